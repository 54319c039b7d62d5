// Stand-in for the Xiaomi push SDK (not served by Maven Central): the push service the manifest
// declares and BaseTabNewActivity starts by name. Messages reach the app through MiPushClient.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
