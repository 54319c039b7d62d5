/*
 * Adapts the SDK's Wi-Fi configuration callback to an app-level abstract callback: subclasses
 * implement onStartConfigWifi, other code passes getRealCallback() to the SDK, and each SDK status
 * report is wrapped in a WifiConfigStatus before it is forwarded.
 */
package com.hi.yun.video;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;

public abstract class WifiCallback {

    private EZOpenSDKListener.EZStartConfigWifiCallback callback = new EZOpenSDKListener.EZStartConfigWifiCallback() {

        @Override
        public void onStartConfigWifiCallback(String s, EZConstants.EZWifiConfigStatus ezWifiConfigStatus) {
            WifiCallback.this.onStartConfigWifi(s, new WifiConfigStatus(ezWifiConfigStatus));
        }
    };


    protected EZOpenSDKListener.EZStartConfigWifiCallback getRealCallback() {
        return callback;
    }


    public abstract void onStartConfigWifi(String deviceSerial, WifiConfigStatus configStatus);

}
