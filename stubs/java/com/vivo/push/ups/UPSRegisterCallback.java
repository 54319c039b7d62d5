// Stand-in for the vivo push SDK (not served by Maven Central).
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
