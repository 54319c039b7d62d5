// Stand-in for the Xiaomi push SDK (not served by Maven Central): the receiver base class; it hands
// what MiPushClient broadcasts to the callbacks the app overrides.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Each message broadcast whose action is not the arrived one and whose pass-through flag is not 1
 * goes to onNotificationMessageClicked, with no user tap. Register results reach both
 * onCommandResult and onReceiveRegisterResult.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable m = intent.getSerializableExtra(MiPushClient.EXTRA_MESSAGE);
        if (m instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) m;
            onCommandResult(context, command);
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
        } else if (m instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage) m;
            if (MiPushClient.ACTION_ARRIVED.equals(intent.getAction())) {
                onNotificationMessageArrived(context, message);
            } else if (message.getPassThrough() == 1) {
                onReceivePassThroughMessage(context, message);
            } else {
                onNotificationMessageClicked(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
