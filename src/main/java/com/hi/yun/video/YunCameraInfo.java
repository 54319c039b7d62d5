/*
 * Wraps one SDK camera record so it can be parceled and read through app-level getters and
 * setters. Every accessor delegates to the single wrapped info field, and parceling writes and
 * reads only that field. Instances come from the protected constructor, for example in
 * YunDeviceInfo.getCameraInfoList, or are rebuilt from a Parcel through CREATOR.
 */
package com.hi.yun.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import java.util.ArrayList;
import java.util.List;

public class YunCameraInfo implements Parcelable {

    /**
     * Rebuilds instances on the receiving side of a Parcel through the protected Parcel
     * constructor, which must read exactly what writeToParcel wrote.
     */
    public static final Parcelable.Creator<com.hi.yun.video.YunCameraInfo> CREATOR = new Parcelable.Creator<com.hi.yun.video.YunCameraInfo>() {
        public com.hi.yun.video.YunCameraInfo createFromParcel(Parcel source) {
            return new com.hi.yun.video.YunCameraInfo(source);
        }


        public com.hi.yun.video.YunCameraInfo[] newArray(int size) {
            return new com.hi.yun.video.YunCameraInfo[size];
        }
    };
    /**
     * Null after the no-argument constructor; only getVideoLevel, getPermission and setPermission
     * check for that, and every other accessor dereferences it directly.
     */
    private EZCameraInfo info;

    public YunCameraInfo() {

    }

    protected YunCameraInfo(EZCameraInfo info) {
        this.info = info;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wrapped record is written as a nested Parcelable, so its own class decides the field
        // layout; a null info is written as null and reads back as null.
        dest.writeParcelable(info, flags);
    }

    protected YunCameraInfo(Parcel in) {
        // Uses the SDK class's loader so the nested Parcelable's creator can be resolved.
        info = in.readParcelable(EZCameraInfo.class.getClassLoader());
    }


    public String getDeviceSerial() {
        return info.getDeviceSerial();
    }

    public int getCameraNo() {
        return info.getCameraNo();
    }

    public String getCameraName() {
        return info.getCameraName();
    }

    public int getIsShared() {
        return info.getIsShared();
    }

    public String getCameraCover() {
        return info.getCameraCover();
    }

    public void setDeviceSerial(String deviceSerial) {
        info.setDeviceSerial(deviceSerial);
    }

    public void setCameraNo(int cameraNo) {
        info.setCameraNo(cameraNo);
    }

    public void setCameraName(String cameraName) {
        info.setCameraName(cameraName);
    }

    public void setIsShared(int isShared) {
        info.setIsShared(isShared);
    }

    public void setCameraCover(String cameraCover) {
        info.setCameraCover(cameraCover);
    }

    public void setVideoLevel(int videoLevel) {
        info.setVideoLevel(videoLevel);
    }


    /**
     * Builds a new list on each call, one VideoLevelInfo per SDK quality entry holding its name
     * and level, in the SDK's order; a null or empty SDK list yields an empty list, never null.
     */
    public ArrayList<com.hi.yun.video.VideoLevelInfo> getVideoQualityInfos() {
        List<EZVideoQualityInfo> ezVideoQualityInfos = info.getVideoQualityInfos();
        ArrayList<com.hi.yun.video.VideoLevelInfo> levelInfos = new ArrayList<>();

        if (ezVideoQualityInfos != null && ezVideoQualityInfos.size() > 0) {
            for (EZVideoQualityInfo qualityInfo : ezVideoQualityInfos) {
                levelInfos.add(new com.hi.yun.video.VideoLevelInfo(qualityInfo.getVideoQualityName(), qualityInfo.getVideoLevel()));
            }
        }
        return levelInfos;
    }

    private void setVideoLevel(EZConstants.EZVideoLevel videoLevel) {

        if (videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
            setVideoLevel(0);
        } else if (videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
            setVideoLevel(1);
        } else if (videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) {
            setVideoLevel(2);
        } else if (videoLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR) {
            setVideoLevel(3);
        }

    }

    /**
     * Unwraps the SDK level enum to its int value; -1 means no camera info is set.
     */
    public int getVideoLevel() {
        if (null != info) {
            return info.getVideoLevel().getVideoLevel();
        } else {
            return -1;
        }
    }


    /**
     * @return the camera permission, or -1 if no camera info is set
     */
    public int getPermission() {
        if (null != info) {
            return info.getPermission();
        } else {
            return -1;
        }

    }

    /**
     * Without wrapped info the permission is dropped and only an error is logged, so callers get
     * no failure signal.
     */
    public void setPermission(int permission) {

        if (null != info) {
            info.setPermission(permission);
        } else {
            Log.e("VideoYun", "info NULL Pointer error");
        }
    }


}
