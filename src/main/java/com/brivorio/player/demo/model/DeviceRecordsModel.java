/*
 * Queries one day's recordings stored on the device on a background thread, groups them by hour
 * for the caller, and keeps the raw list so getSelDevRecord can find the recording that covers a
 * moment. The callback's showLoading runs first, and queryDeviceRecordSuccess gets the hour
 * buckets and the raw list once the search ends. Unlike the cloud model, a selection neither
 * changes the file nor is remembered.
 */
package com.brivorio.player.demo.model;

import android.os.AsyncTask;

import com.brivorio.player.demo.bean.DeviceRecordFilesInOneHour;
import com.hi.yun.video.YunDeviceRecordFile;
import com.hi.yun.video.YunException;
import com.hi.yun.video.YunVideoSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 设备存储(SD卡)录像: 查询一天的录像并按小时分组, 选出包含某一时刻的录像
 */
public class DeviceRecordsModel {

    private List<YunDeviceRecordFile> deviceRecordFiles = new ArrayList<>();

    public interface QueryPlayBackListTaskCallback {
        void showLoading();

        void queryDeviceRecordSuccess(List<DeviceRecordFilesInOneHour> records, List<YunDeviceRecordFile> yunDeviceRecordFiles);
    }

    /**
     * 查询 day 当天的设备录像, 结果在主线程回调; 查询失败时回调空列表
     */
    public void queryRecordList(final String deviceSerial, final Integer chanNum, Calendar day, final QueryPlayBackListTaskCallback callback) {
        final Calendar startTime = RecordDay.start(day);
        final Calendar endTime = RecordDay.end(day);
        callback.showLoading();
        new AsyncTask<Void, Void, List<YunDeviceRecordFile>>() {
            @Override
            protected List<YunDeviceRecordFile> doInBackground(Void... voids) {
                // A missing SDK instance and a search error both yield an empty list, so the
                // caller still gets a result, with no buckets.
                if (YunVideoSDK.getInstance() == null) {
                    return new ArrayList<>();
                }
                try {
                    return YunVideoSDK.getInstance().searchRecordFileFromDevice(deviceSerial, chanNum, startTime, endTime);
                } catch (YunException e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }
            }

            @Override
            protected void onPostExecute(List<YunDeviceRecordFile> files) {
                deviceRecordFiles = files;
                List<DeviceRecordFilesInOneHour> hours = new ArrayList<>();
                for (YunDeviceRecordFile file : files) {
                    // A file spanning several hours is added to each of them: 09:40 to 11:05 goes
                    // into buckets 9, 10 and 11. A new bucket opens only when the hour exceeds the
                    // last bucket's hour.
                    for (int hour : RecordDay.hours(startTime, endTime, file.getStartTime(), file.getStopTime())) {
                        if (hours.isEmpty() || hours.get(hours.size() - 1).getHour() < hour) {
                            hours.add(new DeviceRecordFilesInOneHour(hour));
                        }
                        hours.get(hours.size() - 1).mDeviceRecords.add(file);
                    }
                }
                callback.queryDeviceRecordSuccess(hours, files);
            }
        }.execute();
    }

    /**
     * 包含 time 的录像; 没有时返回 null
     */
    public YunDeviceRecordFile getSelDevRecord(Calendar time) {
        for (YunDeviceRecordFile file : deviceRecordFiles) {
            // Testing with before and after makes both ends inclusive; the first file in list
            // order that covers time is returned.
            if (!time.before(file.getStartTime()) && !time.after(file.getStopTime())) {
                return file;
            }
        }
        return null;
    }
}
