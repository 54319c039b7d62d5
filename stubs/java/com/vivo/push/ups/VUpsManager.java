// Stand-in for the vivo push SDK (not served by Maven Central): the UPS entry, over PushClient.
package com.vivo.push.ups;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;

public class VUpsManager {
    private static final VUpsManager instance = new VUpsManager();

    public static VUpsManager getInstance() {
        return instance;
    }

    public void turnOnPush(Context context, final UPSTurnCallback callback) {
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                callback.onResult(new CodeResult(state));
            }
        });
    }

    /**
     * appId, appKey and appSecret are ignored here, whereas the SDK uses them to register with
     * vivo.
     */
    public void registerToken(Context context, String appId, String appKey, String appSecret, final UPSRegisterCallback callback) {
        PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
            @Override
            public void onSuccess(String regId) {
                callback.onResult(new TokenResult(0, regId));
            }

            @Override
            public void onFail(Integer errorCode) {
                callback.onResult(new TokenResult(errorCode, ""));
            }
        });
    }
}
