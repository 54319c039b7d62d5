/*
 * Handles heytap pass-through data messages through the compatible callback base, passing it the
 * application context, then reads the message content into a local string.
 */
package com.brivavan.shop.pushoppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {//自定义透传消息
        super.processMessage(context.getApplicationContext(), message);
        String messageStr = message.getContent();
    }
}
