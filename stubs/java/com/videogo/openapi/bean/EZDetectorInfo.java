// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): a detector (sensor) attached to a
// device, its values kept in a Bundle so that it parcels. The stand-in's devices have none.
package com.videogo.openapi.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EZDetectorInfo implements Parcelable {

    private Bundle b = new Bundle();

    public String getLocation() { return b.getString("Location"); }
    public void setLocation(String v) { b.putString("Location", v); }
    public String getDetectorSerial() { return b.getString("DetectorSerial"); }
    public void setDetectorSerial(String v) { b.putString("DetectorSerial", v); }
    public String getDetectorType() { return b.getString("DetectorType"); }
    public void setDetectorType(String v) { b.putString("DetectorType", v); }
    public String getDetectorTypeName() { return b.getString("DetectorTypeName"); }
    public void setDetectorTypeName(String v) { b.putString("DetectorTypeName", v); }
    public int getDetectorState() { return b.getInt("DetectorState"); }
    public void setDetectorState(int v) { b.putInt("DetectorState", v); }
    public int getFaultZoneStatus() { return b.getInt("FaultZoneStatus"); }
    public void setFaultZoneStatus(int v) { b.putInt("FaultZoneStatus", v); }
    public int getUnderVoltageStatus() { return b.getInt("UnderVoltageStatus"); }
    public void setUnderVoltageStatus(int v) { b.putInt("UnderVoltageStatus", v); }
    public int getWirelessInterferenceStatus() { return b.getInt("WirelessInterferenceStatus"); }
    public void setWirelessInterferenceStatus(int v) { b.putInt("WirelessInterferenceStatus", v); }
    public int getOfflineStatus() { return b.getInt("OfflineStatus"); }
    public void setOfflineStatus(int v) { b.putInt("OfflineStatus", v); }
    public int getAtHomeEnable() { return b.getInt("AtHomeEnable"); }
    public void setAtHomeEnable(int v) { b.putInt("AtHomeEnable", v); }
    public int getOuterEnable() { return b.getInt("OuterEnable"); }
    public void setOuterEnable(int v) { b.putInt("OuterEnable", v); }
    public int getSleepEnable() { return b.getInt("SleepEnable"); }
    public void setSleepEnable(int v) { b.putInt("SleepEnable", v); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeBundle(b); }

    public static final Creator<EZDetectorInfo> CREATOR = new Creator<EZDetectorInfo>() {
        public EZDetectorInfo createFromParcel(Parcel in) {
            EZDetectorInfo info = new EZDetectorInfo();
            info.b = in.readBundle(EZDetectorInfo.class.getClassLoader());
            return info;
        }

        public EZDetectorInfo[] newArray(int size) { return new EZDetectorInfo[size]; }
    };
}
