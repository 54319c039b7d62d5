// Stand-in for the vivo push SDK (not served by Maven Central): switching push on and the regId of
// this install, made once and kept.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    private final Context mContext;

    private PushClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Each call builds a new PushClient, where the vivo SDK returns one shared instance.
     */
    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    //检查清单里是否声明了接收推送的 receiver
    public void checkManifest() throws VivoPushException {
        Intent intent = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(mContext.getPackageName());
        if (mContext.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
            throw new VivoPushException("no receiver for com.vivo.pushclient.action.RECEIVE");
        }
    }

    /**
     * This always reports state 0 at once, on the calling thread, and contacts no push service;
     * the SDK reports the vivo service's answer later.
     */
    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(0);
    }

    /**
     * The regId is a local UUID kept in preferences, and onFail is never called, unlike the SDK,
     * which gets the regId from vivo's service.
     */
    public void getRegId(IPushQueryActionListener listener) {
        SharedPreferences sp = mContext.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
        String regId = sp.getString("regId", "");
        if (regId.equals("")) {
            regId = UUID.randomUUID().toString();
            sp.edit().putString("regId", regId).apply();
        }
        listener.onSuccess(regId);
    }
}
