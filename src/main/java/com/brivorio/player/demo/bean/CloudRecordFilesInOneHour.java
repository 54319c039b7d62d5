/*
 * Groups cloud recording files under one hour value. The constructor starts an empty, mutable
 * list, and callers fill it directly through the public field.
 */
package com.brivorio.player.demo.bean;

import com.hi.yun.video.YunCloudRecordFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个小时内的录像文件实体类
 */
public class CloudRecordFilesInOneHour {
    /**
     * 小时
     */
    private int hour;

    /**
     * 每个录像的详细信息
     */
    public List<YunCloudRecordFile> mDetailRecords;

    public int getHour() {
        return hour;
    }

    public CloudRecordFilesInOneHour(int hour){
        this.hour = hour;
        mDetailRecords = new ArrayList<>();
    }
}
