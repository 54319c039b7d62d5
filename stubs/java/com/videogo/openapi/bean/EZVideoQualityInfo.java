// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): one video level a camera offers.
package com.videogo.openapi.bean;

import java.io.Serializable;

public class EZVideoQualityInfo implements Serializable {

    private String videoQualityName;
    private int videoLevel;

    public EZVideoQualityInfo(String videoQualityName, int videoLevel) {
        this.videoQualityName = videoQualityName;
        this.videoLevel = videoLevel;
    }

    public String getVideoQualityName() { return videoQualityName; }
    public int getVideoLevel() { return videoLevel; }
}
