/*
 * Wraps one SDK detector record as a Parcelable, with every getter and setter passing straight
 * through to the single wrapped info field. Instances are built by
 * YunDeviceInfo.getDetectorInfoList or rebuilt from a Parcel via CREATOR, and parceling carries
 * only the wrapped record.
 */
package com.hi.yun.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.bean.EZDetectorInfo;

public class YunDetectorInfo implements Parcelable {

    /**
     * Creates instances from a Parcel using the protected constructor, mirroring writeToParcel.
     */
    public static final Parcelable.Creator<YunDetectorInfo> CREATOR = new Parcelable.Creator<YunDetectorInfo>() {
        public YunDetectorInfo createFromParcel(Parcel source) {
            return new YunDetectorInfo(source);
        }


        public YunDetectorInfo[] newArray(int size) {
            return new YunDetectorInfo[size];
        }
    };
    /**
     * Stays null after the public no-argument constructor, and no accessor here checks for that,
     * so any getter or setter then throws NullPointerException.
     */
    private EZDetectorInfo info;

    public YunDetectorInfo() {

    }

    /**
     * Keeps a reference to the given SDK object rather than a copy, so setters on this wrapper
     * change that same object.
     */
    protected YunDetectorInfo(EZDetectorInfo info) {
        this.info = info;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the record as one nested Parcelable; the Parcel constructor must read back this
        // single value in the same way.
        dest.writeParcelable(info, flags);
    }

    protected YunDetectorInfo(Parcel in) {
        // Passes the SDK class's loader so the nested record's creator can be resolved.
        info = in.readParcelable(EZDetectorInfo.class.getClassLoader());
    }

    public String getLocation() {
        return info.getLocation();
    }

    public void setLocation(String location) {
        info.setLocation(location);
    }

    public void setDetectorSerial(String detectorSerial) {
        info.setDetectorSerial(detectorSerial);
    }

    public void setDetectorType(String detectorType) {
        info.setDetectorType(detectorType);
    }

    public void setDetectorState(int detectorState) {
        info.setDetectorState(detectorState);
    }

    public void setDetectorTypeName(String detectorTypeName) {
        info.setDetectorTypeName(detectorTypeName);
    }

    public void setFaultZoneStatus(int faultZoneStatus) {
        info.setFaultZoneStatus(faultZoneStatus);
    }

    public void setUnderVoltageStatus(int underVoltageStatus) {
        info.setUnderVoltageStatus(underVoltageStatus);
    }

    public void setWirelessInterferenceStatus(int wirelessInterferenceStatus) {
        info.setWirelessInterferenceStatus(wirelessInterferenceStatus);
    }

    public void setOfflineStatus(int offlineStatus) {
        info.setOfflineStatus(offlineStatus);
    }

    public void setAtHomeEnable(int atHomeEnable) {
        info.setAtHomeEnable(atHomeEnable);
    }

    public void setOuterEnable(int outerEnable) {
        info.setOuterEnable(outerEnable);
    }

    public void setSleepEnable(int sleepEnable) {
        info.setSleepEnable(sleepEnable);
    }

    /**
     * Getters return the raw SDK values unchanged; states and status flags stay as ints with no
     * translation here.
     */
    public String getDetectorSerial() {
        return info.getDetectorSerial();
    }

    public String getDetectorType() {
        return info.getDetectorType();
    }

    public int getDetectorState() {
        return info.getDetectorState();
    }

    public String getDetectorTypeName() {
        return info.getDetectorTypeName();
    }

    public int getFaultZoneStatus() {
        return info.getFaultZoneStatus();
    }

    public int getUnderVoltageStatus() {
        return info.getUnderVoltageStatus();
    }

    public int getWirelessInterferenceStatus() {
        return info.getWirelessInterferenceStatus();
    }

    public int getOfflineStatus() {
        return info.getOfflineStatus();
    }

    public int getAtHomeEnable() {
        return info.getAtHomeEnable();
    }

    public int getOuterEnable() {
        return info.getOuterEnable();
    }

    public int getSleepEnable() {
        return info.getSleepEnable();
    }


}
