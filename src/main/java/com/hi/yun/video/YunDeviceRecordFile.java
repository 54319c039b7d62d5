/*
 * Wraps an SDK recording stored on the device so its start and stop times can be read and set;
 * YunPlayer.startPlayback unwraps it via getFile, and the setters change the wrapped object in
 * place.
 */
package com.hi.yun.video;

import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class YunDeviceRecordFile {

    private EZDeviceRecordFile file;

    public YunDeviceRecordFile(EZDeviceRecordFile file) {
        this.file = file;
    }

    public EZDeviceRecordFile getFile() {
        return file;
    }


    public Calendar getStartTime() {
        return file.getStartTime();
    }

    public void setStartTime(Calendar startTime) {
        file.setStartTime(startTime);
    }

    public Calendar getStopTime() {
        return file.getStopTime();
    }

    public void setStopTime(Calendar stopTime) {
        file.setStopTime(stopTime);
    }


}
