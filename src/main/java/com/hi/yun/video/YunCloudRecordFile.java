/*
 * Wraps an SDK cloud recording entry so its start and stop times can be read and changed;
 * YunPlayer.startPlayback unwraps it through getFile, and the setters modify the wrapped object
 * itself.
 */
package com.hi.yun.video;

import com.videogo.openapi.bean.EZCloudRecordFile;

import java.util.Calendar;

public class YunCloudRecordFile {


    private EZCloudRecordFile file;

    public YunCloudRecordFile(EZCloudRecordFile file) {
        this.file = file;
    }

    public EZCloudRecordFile getFile() {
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
