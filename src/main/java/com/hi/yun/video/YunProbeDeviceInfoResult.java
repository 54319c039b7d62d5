/*
 * Wraps an SDK device-probe result and reads from it an exception, an error code, or a numeric
 * configuration type.
 */
package com.hi.yun.video;

import android.util.Log;

import com.videogo.openapi.bean.EZProbeDeviceInfoResult;

public class YunProbeDeviceInfoResult {

    /**
     * Must not be null: every method dereferences it first.
     */
    private EZProbeDeviceInfoResult result;


    public YunProbeDeviceInfoResult(EZProbeDeviceInfoResult result) {
        this.result = result;
    }

    /**
     * Returns null when the probe carried no exception, so null means no error here; otherwise it
     * returns a fresh YunException on each call.
     */
    public YunException getYunException() {
        if (result.getBaseException() == null) {
            return null;
        }
        return new YunException(result.getBaseException());
    }


    /**
     * @return the error code if the base exception is not null, otherwise -1<br>
     */
    public int getErrorCode() {

        if (result.getBaseException() == null) {
            Log.e("VideoYun", "YunProbeDeviceInfoResult exception Null Pointer error");
            return -1;
        } else {
            return result.getBaseException().getErrorCode();
        }


    }


    /**
     * @return -1: no probe info, 0: unknown, 1: sound wave, 2: AP, 3: Wi-Fi<br>
     */
    public int getConfigType() {

        // Stays 0 when probe info exists but none of the checks below match.
        int type = 0;
        if (result.getEZProbeDeviceInfo() == null) {
            return -1;
        } else {

            // Sound wave is checked first, so a device reporting it gets 1 even if other flags
            // also match.
            if (result.getEZProbeDeviceInfo().getSupportSoundWave() == 1) {
                type = 1;
            } else {
                if (result.getEZProbeDeviceInfo().getSupportAP() == 2) {
                    type = 2;
                } else if (result.getEZProbeDeviceInfo().getSupportWifi() == 3) {
                    type = 3;
                }
            }
        }

        return type;
    }

}
