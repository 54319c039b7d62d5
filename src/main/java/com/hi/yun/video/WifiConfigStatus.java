/*
 * Holds one platform SDK Wi-Fi configuration status, set once in the constructor.
 */
package com.hi.yun.video;

import com.videogo.openapi.EZConstants;

/**
 * 配网状态, 包装平台SDK的状态
 */
public class WifiConfigStatus {

    private EZConstants.EZWifiConfigStatus status;

    public WifiConfigStatus(EZConstants.EZWifiConfigStatus status) {
        this.status = status;
    }
}
