// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): the Wi-Fi configuration callback.
package com.videogo.openapi;

public class EZOpenSDKListener {

    public static abstract class EZStartConfigWifiCallback {
        public abstract void onStartConfigWifiCallback(String deviceSerial, EZConstants.EZWifiConfigStatus status);
    }
}
