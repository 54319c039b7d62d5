// Stand-in for the Huawei HMS push SDK (not served by Maven Central; needs HMS Core): the push token
// of this install, made once and kept.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class HmsInstanceId {
    private final Context mContext;

    private HmsInstanceId(Context context) {
        mContext = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        SharedPreferences sp = mContext.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        String token = sp.getString(appId + scope, "");
        if (token.equals("")) {
            token = UUID.randomUUID().toString();
            sp.edit().putString(appId + scope, token).apply();
        }
        return token;
    }
}
