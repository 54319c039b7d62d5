// Stand-in for the OPPO/HeyTap push SDK (not served by Maven Central): registration, with the
// registerID of this install made once and kept.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        SharedPreferences sp = context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        String registerID = sp.getString(appKey, "");
        if (registerID.equals("")) {
            registerID = UUID.randomUUID().toString();
            sp.edit().putString(appKey, registerID).apply();
        }
        callback.onRegister(0, registerID, context.getPackageName(), "");
    }
}
