// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): the answer of probeDeviceInfo,
// either an exception (the device is known) or how it can be put on the network.
package com.videogo.openapi.bean;

import com.videogo.exception.BaseException;

public class EZProbeDeviceInfoResult {

    private BaseException baseException;
    private EZProbeDeviceInfo probeDeviceInfo;

    public EZProbeDeviceInfoResult(BaseException baseException, EZProbeDeviceInfo probeDeviceInfo) {
        this.baseException = baseException;
        this.probeDeviceInfo = probeDeviceInfo;
    }

    public BaseException getBaseException() { return baseException; }
    public EZProbeDeviceInfo getEZProbeDeviceInfo() { return probeDeviceInfo; }
}
