// Stand-in for the Alipay SDK's PayTask (Maven Central serves com.alipay.sdk:alipaysdk-android, but it
// pays through Alipay's app or servers): a pay service is not rebuilt, so every payment comes back
// unpaid, as when the user cancels.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
