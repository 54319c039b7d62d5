/*
 * Wraps an SDK device record as a Parcelable and exposes its fields, capability flags and child
 * lists. Scalar accessors pass straight through to the wrapped info field, while getCameraInfoList
 * and getDetectorInfoList build fresh lists of YunCameraInfo and YunDetectorInfo wrappers around
 * the SDK's child objects, reaching those wrappers' protected constructors through the shared
 * package. Parceling carries only the wrapped record, and instances are rebuilt through CREATOR.
 */
package com.hi.yun.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class YunDeviceInfo implements Parcelable {

    /**
     * Reconstructs a device from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<com.hi.yun.video.YunDeviceInfo> CREATOR = new Parcelable.Creator<com.hi.yun.video.YunDeviceInfo>() {
        public com.hi.yun.video.YunDeviceInfo createFromParcel(Parcel source) {
            return new com.hi.yun.video.YunDeviceInfo(source);
        }


        public com.hi.yun.video.YunDeviceInfo[] newArray(int size) {
            return new com.hi.yun.video.YunDeviceInfo[size];
        }
    };
    /**
     * Null after the no-argument constructor; no method here guards against that, so every
     * accessor would then throw NullPointerException.
     */
    private EZDeviceInfo info;

    public YunDeviceInfo() {

    }

    /**
     * Keeps a reference to the given SDK object without copying, so setters on this wrapper change
     * that object.
     */
    protected YunDeviceInfo(EZDeviceInfo info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole SDK record as one nested Parcelable; the Parcel constructor reads it
        // back with the SDK class's loader.
        dest.writeParcelable(info, flags);
    }

    protected YunDeviceInfo(Parcel in) {
        info = in.readParcelable(EZDeviceInfo.class.getClassLoader());
    }

    public String getDeviceSerial() {
        return info.getDeviceSerial();
    }


    public void setDetectorNum(int detectorNum) {
        info.setDetectorNum(detectorNum);
    }

    public void setDeviceSerial(String deviceSerial) {
        info.setDeviceSerial(deviceSerial);
    }

    public void setDeviceName(String deviceName) {
        info.setDeviceName(deviceName);
    }

    public void setDeviceType(String deviceType) {
        info.setDeviceType(deviceType);
    }


    public int getStatus() {
        return info.getStatus();
    }

    public void setStatus(int status) {
        info.setStatus(status);
    }

    public void setIsEncrypt(int isEncrypt) {
        info.setIsEncrypt(isEncrypt);
    }

    public void setDefence(int defence) {
        info.setDefence(defence);
    }

    public void setDeviceVersion(String deviceVersion) {
        info.setDeviceVersion(deviceVersion);
    }

    public void setDeviceCover(String deviceCover) {
        info.setDeviceCover(deviceCover);
    }

    public void setCameraNum(int cameraNum) {
        info.setCameraNum(cameraNum);
    }

    public String getDeviceName() {
        return info.getDeviceName();
    }


    public String getDeviceType() {
        return info.getDeviceType();
    }


    public int getIsEncrypt() {
        return info.getIsEncrypt();
    }


    public int getDefence() {
        return info.getDefence();
    }

    public String getDeviceVersion() {
        return info.getDeviceVersion();
    }

    public String getDeviceCover() {
        return info.getDeviceCover();
    }

    public int getCameraNum() {
        return info.getCameraNum();
    }

    public int getDetectorNum() {
        return info.getDetectorNum();
    }


    /**
     * @return the talk capability value reported by the device
     */
    public int isSupportTalk() {
        return info.isSupportTalk().getCapability();
    }


    /**
     * The boolean capability flags are passed through unchanged from the SDK record; only
     * isSupportTalk converts an object to an int.
     */
    public boolean isSupportDefence() {
        return info.isSupportDefence();
    }


    public boolean isSupportDefencePlan() {
        return info.isSupportDefencePlan();
    }

    public boolean isSupportPTZ() {
        return info.isSupportPTZ();
    }

    public boolean isSupportZoom() {
        return info.isSupportZoom();
    }

    public boolean isSupportUpgrade() {
        return info.isSupportUpgrade();
    }

    public boolean isSupportMirrorCenter() {
        return info.isSupportMirrorCenter();

    }

    public boolean isSupportAudioOnOff() {
        return info.isSupportAudioOnOff();
    }


    public boolean isSupportSoundWave() {
        return info.isSupportSoundWave();
    }

    /**
     * Returns null when the SDK has no camera list, unlike getDetectorInfoList, which returns an
     * empty list, so callers must check for null here; otherwise each SDK camera becomes a new
     * YunCameraInfo in the same order.
     */
    public List<com.hi.yun.video.YunCameraInfo> getCameraInfoList() {
        ArrayList<com.hi.yun.video.YunCameraInfo> infos = new ArrayList<>();
        List<EZCameraInfo> cameraInfoList = info.getCameraInfoList();
        if (cameraInfoList == null) {
            return null;
        }
        for (EZCameraInfo cameraInfo : cameraInfoList) {
            infos.add(new com.hi.yun.video.YunCameraInfo(cameraInfo));
        }
        return infos;
    }


    /**
     * A missing detector list gives an empty list, never null; each SDK detector is wrapped in a
     * new YunDetectorInfo, order is preserved, and a new list is built on every call.
     */
    public List<com.hi.yun.video.YunDetectorInfo> getDetectorInfoList() {
        ArrayList<com.hi.yun.video.YunDetectorInfo> infos = new ArrayList<>();
        List<EZDetectorInfo> cameraInfoList = info.getDetectorInfoList();
        if (cameraInfoList == null) {
            return infos;
        }
        for (EZDetectorInfo detectorInfo : cameraInfoList) {
            infos.add(new com.hi.yun.video.YunDetectorInfo(detectorInfo));
        }
        return infos;
    }

    /**
     * Category and add time are plain pass-throughs; the add time keeps whatever unit the SDK
     * record stores.
     */
    public String getCategory() {
        return info.getCategory();
    }

    public void setCategory(String category) {
        info.setCategory(category);
    }

    /**
     * @return the time the device was added
     */
    public long getAddTime() {
        return info.getAddTime();
    }

    public void setAddTime(long addTime) {
        info.setAddTime(addTime);
    }


    /**
     * @return the number of supported channels
     */
    public int getSupportChannelNums() {
        return info.getSupportChannelNums();
    }

    public void setSupportChannelNums(int supportChannelNums) {
        info.setSupportChannelNums(supportChannelNums);
    }

}
