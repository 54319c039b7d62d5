/*
 * Wraps an SDK storage status and reads its index, name, status and format rate, tolerating a null
 * wrapped object.
 */
package com.hi.yun.video;

import com.videogo.openapi.bean.EZStorageStatus;

public class YunStorageStatus {


    private EZStorageStatus ezStorageStatus;

    public YunStorageStatus(EZStorageStatus status) {
        this.ezStorageStatus = status;

    }


    /**
     * A null wrapped status gives -1 from each int getter and null from getName, so -1 marks
     * absent data.
     */
    public int getIndex() {
        if (null != ezStorageStatus) {
            return ezStorageStatus.getIndex();
        }
        return -1;
    }

    public String getName() {

        if (null != ezStorageStatus) {
            return ezStorageStatus.getName();
        }
        return null;
    }

    public int getStatus() {
        if (null != ezStorageStatus) {
            return ezStorageStatus.getStatus();
        }
        return -1;
    }

    public int getFormatRate() {
        if (null != ezStorageStatus) {
            return ezStorageStatus.getFormatRate();
        }
        return -1;
    }
}
