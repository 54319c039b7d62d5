// Stand-in for the Huawei HMS push SDK (not served by Maven Central; needs HMS Core): the base of the
// app's push service. Nothing delivers to it on these machines (OSUtils answers "other": MiPush).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
