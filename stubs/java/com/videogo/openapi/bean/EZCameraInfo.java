// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): one channel (camera) of a device,
// its values kept in a Bundle so that it parcels.
package com.videogo.openapi.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.List;

public class EZCameraInfo implements Parcelable {

    private Bundle b = new Bundle();

    public String getDeviceSerial() { return b.getString("deviceSerial"); }
    public void setDeviceSerial(String v) { b.putString("deviceSerial", v); }
    public int getCameraNo() { return b.getInt("cameraNo"); }
    public void setCameraNo(int v) { b.putInt("cameraNo", v); }
    public String getCameraName() { return b.getString("cameraName"); }
    public void setCameraName(String v) { b.putString("cameraName", v); }
    public int getIsShared() { return b.getInt("isShared"); }
    public void setIsShared(int v) { b.putInt("isShared", v); }
    public String getCameraCover() { return b.getString("cameraCover"); }
    public void setCameraCover(String v) { b.putString("cameraCover", v); }
    public int getPermission() { return b.getInt("permission"); }
    public void setPermission(int v) { b.putInt("permission", v); }
    public void setVideoLevel(int v) { b.putInt("videoLevel", v); }

    public EZConstants.EZVideoLevel getVideoLevel() {
        return EZConstants.EZVideoLevel.values()[b.getInt("videoLevel")];
    }

    @SuppressWarnings("unchecked")
    public List<EZVideoQualityInfo> getVideoQualityInfos() {
        return (List<EZVideoQualityInfo>) b.getSerializable("videoQualityInfos");
    }

    public void setVideoQualityInfos(ArrayList<EZVideoQualityInfo> v) { b.putSerializable("videoQualityInfos", v); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeBundle(b); }

    public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
        public EZCameraInfo createFromParcel(Parcel in) {
            EZCameraInfo info = new EZCameraInfo();
            info.b = in.readBundle(EZCameraInfo.class.getClassLoader());
            return info;
        }

        public EZCameraInfo[] newArray(int size) { return new EZCameraInfo[size]; }
    };
}
