// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): a device as getDeviceInfo
// reports it, its values kept in a Bundle so that it parcels.
package com.videogo.openapi.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.List;

public class EZDeviceInfo implements Parcelable {

    private Bundle b = new Bundle();

    public String getDeviceSerial() { return b.getString("deviceSerial"); }
    public void setDeviceSerial(String v) { b.putString("deviceSerial", v); }
    public String getDeviceName() { return b.getString("deviceName"); }
    public void setDeviceName(String v) { b.putString("deviceName", v); }
    public String getDeviceType() { return b.getString("deviceType"); }
    public void setDeviceType(String v) { b.putString("deviceType", v); }
    public String getDeviceVersion() { return b.getString("deviceVersion"); }
    public void setDeviceVersion(String v) { b.putString("deviceVersion", v); }
    public String getDeviceCover() { return b.getString("deviceCover"); }
    public void setDeviceCover(String v) { b.putString("deviceCover", v); }
    public String getCategory() { return b.getString("category"); }
    public void setCategory(String v) { b.putString("category", v); }
    public int getStatus() { return b.getInt("status"); }
    public void setStatus(int v) { b.putInt("status", v); }
    public int getIsEncrypt() { return b.getInt("isEncrypt"); }
    public void setIsEncrypt(int v) { b.putInt("isEncrypt", v); }
    public int getDefence() { return b.getInt("defence"); }
    public void setDefence(int v) { b.putInt("defence", v); }
    public int getCameraNum() { return b.getInt("cameraNum"); }
    public void setCameraNum(int v) { b.putInt("cameraNum", v); }
    public int getDetectorNum() { return b.getInt("detectorNum"); }
    public void setDetectorNum(int v) { b.putInt("detectorNum", v); }
    public int getSupportChannelNums() { return b.getInt("supportChannelNums"); }
    public void setSupportChannelNums(int v) { b.putInt("supportChannelNums", v); }
    public long getAddTime() { return b.getLong("addTime"); }
    public void setAddTime(long v) { b.putLong("addTime", v); }
    public boolean isSupportPTZ() { return b.getBoolean("supportPTZ"); }
    public void setSupportPTZ(boolean v) { b.putBoolean("supportPTZ", v); }
    public void setSupportTalk(int capability) { b.putInt("supportTalk", capability); }

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        for (EZConstants.EZTalkbackCapability c : EZConstants.EZTalkbackCapability.values()) {
            if (c.getCapability() == b.getInt("supportTalk")) {
                return c;
            }
        }
        return EZConstants.EZTalkbackCapability.EZTalkbackNoSupport;
    }

    // 替身设备没有以下能力
    public boolean isSupportDefence() { return false; }
    /**
     * Like isSupportDefence above, these return a fixed false whatever the device, while the SDK
     * class answers them from the capabilities the device reports.
     */
    public boolean isSupportDefencePlan() { return false; }
    public boolean isSupportZoom() { return false; }
    public boolean isSupportUpgrade() { return false; }
    public boolean isSupportMirrorCenter() { return false; }
    public boolean isSupportAudioOnOff() { return false; }
    public boolean isSupportSoundWave() { return false; }

    public List<EZCameraInfo> getCameraInfoList() { return b.getParcelableArrayList("cameraInfoList"); }
    public void setCameraInfoList(ArrayList<EZCameraInfo> v) { b.putParcelableArrayList("cameraInfoList", v); }
    public List<EZDetectorInfo> getDetectorInfoList() { return b.getParcelableArrayList("detectorInfoList"); }
    public void setDetectorInfoList(ArrayList<EZDetectorInfo> v) { b.putParcelableArrayList("detectorInfoList", v); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeBundle(b); }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        public EZDeviceInfo createFromParcel(Parcel in) {
            EZDeviceInfo info = new EZDeviceInfo();
            info.b = in.readBundle(EZDeviceInfo.class.getClassLoader());
            return info;
        }

        public EZDeviceInfo[] newArray(int size) { return new EZDeviceInfo[size]; }
    };
}
