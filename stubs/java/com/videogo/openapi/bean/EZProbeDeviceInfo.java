// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): how a device not yet added can
// be put on the network.
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {

    private int supportSoundWave;
    private int supportAP;
    private int supportWifi;

    public EZProbeDeviceInfo(int supportSoundWave, int supportAP, int supportWifi) {
        this.supportSoundWave = supportSoundWave;
        this.supportAP = supportAP;
        this.supportWifi = supportWifi;
    }

    public int getSupportSoundWave() { return supportSoundWave; }
    public int getSupportAP() { return supportAP; }
    public int getSupportWifi() { return supportWifi; }
}
