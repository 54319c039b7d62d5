/*
 * Runs the background service against the backend's socket. A queued watch alarm must become a
 * notification and leave the queue. A queued video chat message must start the answering video
 * screen with the ids swapped into place. startSocket opens the socket, signs in and creates the
 * service in that order, and the service is destroyed after every test.
 */
package com.brivavan.shop.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.home.AlarmSumActivity;
import com.brivavan.shop.webrtc.VideoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class ServiceMainTest extends AppTestBase {
    private ServiceController<ServiceMain> service;

    /**
     * The socket listens on 18081 before sign-in, and the service is created last, once a user is
     * signed in.
     */
    private BaseTabNewActivity startSocket(String phone) throws Exception {
        backend.startSocket(18081);
        BaseTabNewActivity main = signInToMain(phone);
        service = Robolectric.buildService(ServiceMain.class).create();
        return main;
    }

    @After
    public void stopService() {
        // service is still null when a test fails before startSocket creates it.
        if (service != null) service.destroy();
    }

    @Test
    public void aQueuedWatchAlarmBecomesItsNotificationAndIsAcknowledged() throws Exception {
        BaseTabNewActivity main = startSocket(ELDERLY);
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        backend.queue("u-elderly-1", "watchMessage", "sos", "u-elderly-1", "imei-1", "w-1");
        idleUntil(() -> shadowOf(nm).size() == 1);
        // The emptied queue shows the service acknowledged the message.
        idleUntil(() -> backend.col("socketQueue").size() == 0);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification's pending intent opens the alarm list.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AlarmSumActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void anIncomingVideoCallOpensTheAnsweringSide() throws Exception {
        BaseTabNewActivity main = startSocket(ELDERLY);
        backend.queue("u-elderly-1", "chatMessage", "video", "u-child-1", "call-7", "m-7");
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), call.getComponent().getClassName());
        // From the queued values, call-7 becomes callerId, u-child-1 becomes userCodeReceive, and
        // u-elderly-1, the first value, becomes userCodeSend.
        assertEquals("call-7", call.getStringExtra("callerId"));
        assertEquals("u-child-1", call.getStringExtra("userCodeReceive"));
        assertEquals("u-elderly-1", call.getStringExtra("userCodeSend"));
    }
}
