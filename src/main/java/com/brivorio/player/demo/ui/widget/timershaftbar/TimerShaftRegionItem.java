/*
 * One recording's span on the time axis, start and end in epoch milliseconds, set once in the
 * constructor; TimerShaftBar colours it blue when its type equals TYPE_CLOUD and green otherwise.
 */
package com.brivorio.player.demo.ui.widget.timershaftbar;

/**
 * 时间轴上的一段录像区域
 */
public class TimerShaftRegionItem {

    /* 录像类型: 云存储 */
    public static final int TYPE_CLOUD = 1;

    private long startTime;

    private long endTime;

    /* 1 云存储, 2 设备存储 */
    private int recordType;

    public TimerShaftRegionItem(long startTime, long endTime, int recordType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.recordType = recordType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRecordType() {
        return recordType;
    }
}
