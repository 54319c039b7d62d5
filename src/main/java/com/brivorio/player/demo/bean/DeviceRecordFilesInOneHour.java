/*
 * Groups device-storage recording files under one hour value. The list starts empty, and callers
 * add to the public field directly.
 */
package com.brivorio.player.demo.bean;

import com.hi.yun.video.YunDeviceRecordFile;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecordFilesInOneHour {

    /**
     * 小时
     */
    private int hour;

    /**
     * 每个录像的详细信息
     */
    public List<YunDeviceRecordFile> mDeviceRecords;

    public int getHour() {
        return hour;
    }

    public DeviceRecordFilesInOneHour(int hour){
        this.hour = hour;
        mDeviceRecords = new ArrayList<>();
    }
}
