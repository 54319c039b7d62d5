/*
 * Receives heytap push data messages and hands each one unchanged to the base
 * DataMessageCallbackService handling.
 */
package com.brivavan.shop.pushoppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
    }
}
