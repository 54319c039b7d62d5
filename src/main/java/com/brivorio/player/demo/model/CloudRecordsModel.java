/*
 * Queries one day's cloud recordings on a background thread, groups them into hour buckets for the
 * caller, and later picks the recording that covers a chosen moment. queryRecordList replaces the
 * shared list of files and the parallel list of their original start and stop times;
 * getSelCloudRecord reads both, so it finds nothing until a query has finished. The callback's
 * showLoading runs before the search and queryDeviceRecordSuccess after it, both on the calling
 * thread.
 */
package com.brivorio.player.demo.model;

import android.os.AsyncTask;

import com.brivorio.player.demo.bean.CloudRecordFilesInOneHour;
import com.hi.yun.video.YunCloudRecordFile;
import com.hi.yun.video.YunException;
import com.hi.yun.video.YunVideoSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 云存储录像: 查询一天的录像并按小时分组, 选出包含某一时刻的录像
 */
public class CloudRecordsModel {

    /* 当天录像, 与各段原来的开始、结束时间 */
    private List<YunCloudRecordFile> cloudRecordFiles = new ArrayList<>();
    /**
     * Each entry holds one file's start and stop in milliseconds, at the same index as the file,
     * taken before any selection changes that file's start time.
     */
    private List<long[]> recordTimes = new ArrayList<>();

    /* 选中的录像 */
    private YunCloudRecordFile selRecord;

    public interface QueryPlayBackListTaskCallback {
        void showLoading();

        void queryDeviceRecordSuccess(List<CloudRecordFilesInOneHour> records, List<YunCloudRecordFile> yunCloudRecordFiles);
    }

    /**
     * 查询 day 当天的云存储录像, 结果在主线程回调; 查询失败时回调空列表
     */
    public void queryRecordList(final String deviceSerial, final Integer chanNum, Calendar day, final QueryPlayBackListTaskCallback callback) {
        final Calendar startTime = RecordDay.start(day);
        final Calendar endTime = RecordDay.end(day);
        callback.showLoading();
        new AsyncTask<Void, Void, List<YunCloudRecordFile>>() {
            @Override
            protected List<YunCloudRecordFile> doInBackground(Void... voids) {
                // A missing SDK instance and a failed search both give an empty list, so the
                // callback still runs, with no hour buckets.
                if (YunVideoSDK.getInstance() == null) {
                    return new ArrayList<>();
                }
                try {
                    return YunVideoSDK.getInstance().searchRecordFileFromCloud(deviceSerial, chanNum, startTime, endTime);
                } catch (YunException e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }
            }

            @Override
            protected void onPostExecute(List<YunCloudRecordFile> files) {
                // Both lists are replaced together here on the main thread, so they stay the same
                // length for getSelCloudRecord.
                cloudRecordFiles = files;
                recordTimes = new ArrayList<>();
                List<CloudRecordFilesInOneHour> hours = new ArrayList<>();
                for (YunCloudRecordFile file : files) {
                    recordTimes.add(new long[]{file.getStartTime().getTimeInMillis(), file.getStopTime().getTimeInMillis()});
                    // 跨小时的录像归入它经过的每一个小时
                    for (int hour : RecordDay.hours(startTime, endTime, file.getStartTime(), file.getStopTime())) {
                        // A bucket opens only when the hour passes the last bucket's hour;
                        // otherwise the file joins the last bucket. A file from 10:50 to 11:10
                        // followed by one from 11:20 to 11:40 makes buckets 10 and 11, and bucket
                        // 11 holds both files.
                        if (hours.isEmpty() || hours.get(hours.size() - 1).getHour() < hour) {
                            hours.add(new CloudRecordFilesInOneHour(hour));
                        }
                        hours.get(hours.size() - 1).mDetailRecords.add(file);
                    }
                }
                callback.queryDeviceRecordSuccess(hours, files);
            }
        }.execute();
    }

    /**
     * 包含 time 的录像, 从 time 开始播放; 没有录像包含它时返回 null
     */
    public YunCloudRecordFile getSelCloudRecord(Calendar time) {
        for (int i = 0; i < cloudRecordFiles.size(); i++) {
            // Both ends are inclusive, so a moment equal to a file's stop time still selects it;
            // the first matching file in list order wins.
            if (recordTimes.get(i)[0] <= time.getTimeInMillis() && time.getTimeInMillis() <= recordTimes.get(i)[1]) {
                selRecord = cloudRecordFiles.get(i);
                // Moving the file's start to the chosen moment makes playback begin there; the
                // check above uses the saved times, so a later selection still sees the file's
                // original span.
                selRecord.setStartTime(time);
                return selRecord;
            }
        }
        return null;
    }

    /**
     * Clears only the remembered selection; the query results and the saved times stay.
     */
    public void resetSelRecord() {
        selRecord = null;
    }
}
