/*
 * Checks push handling after sign-in: the registration id reaches the user record, and a pushed
 * alarm shows a notification whose tap leads through the main screen to the alarm list. It also
 * checks that another push opens the incoming call screen. Each test first marks the terms as
 * agreed, since Login registers for push only then.
 */
package com.brivavan.shop.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.RegisterLogin.Login;
import com.brivavan.shop.VideoCall2Activity;
import com.brivavan.shop.home.AlarmSumActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MiPushTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String read(File f) {
        // Any read failure, such as the file not existing yet, gives "", so the polls in idleUntil
        // keep waiting instead of throwing.
        try { return new String(Files.readAllBytes(f.toPath())); } catch (Exception e) { return ""; }
    }

    /** The terms accepted before: Login then registers for push. */
    private void agree() {
        // commit writes at once, so the Login screen built next already sees the flag.
        app.getSharedPreferences("AgreeTag", Context.MODE_PRIVATE).edit().putBoolean("hadAgree", true).commit();
    }

    @Test
    public void theRegIdReachesTheBackendAtSignIn() {
        agree();
        signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD);
        String regId = app.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("regId", "");
        // The stored id is 36 characters long, and the backend's user row must hold the same
        // value.
        assertEquals(36, regId.length());
        assertEquals(regId, backend.first("users", "phone", ELDERLY).get("regId").getAsString());
    }

    @Test
    public void aPushedAlarmRingsUntilTappedAndTheTapRoutesToTheAlarms() {
        // Each media source reports a 100 ms duration with no preparation delay, so the alarm
        // sound can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        agree();
        signInToMain(ELDERLY);
        backend.push("u-elderly-1", "SOS报警", "", "{\"notifyType\":\"watchMessage\",\"userCodeSend\":\"u-elderly-1\",\"userCodeReceive\":\"u-child-1\","
                + "\"message\":\"imei-1\",\"messageType\":\"sos\",\"type\":\"sos\",\"fileName\":\"p-1\",\"messageCode\":\"w-1\"}", 0);
        // The flag file is named after the payload's fileName, p-1.
        File flag = new File(app.getFilesDir(), "shop/p-1");
        // While the alarm rings, the file reads 0, a dash and a positive count, e.g. "0-3"; after
        // the tap it must read "1-0".
        idleUntil(() -> read(flag).matches("0-[1-9]\\d*"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // Sending the content intent acts as the user's tap; PendingIntent.send throws a checked
        // exception, so it is wrapped here.
        try { n.contentIntent.send(); } catch (Exception e) { throw new RuntimeException(e); }
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("1-0", read(flag));
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseTabNewActivity.class.getName(), tapped.getComponent().getClassName());
        BaseTabNewActivity main = open(BaseTabNewActivity.class, tapped);
        // Opening the main screen with the tapped intent makes it start the alarm list straight
        // away.
        assertEquals(AlarmSumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPassThroughMessageOpensTheIncomingCallScreen() {
        agree();
        signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD);
        // An empty payload is enough to open the call screen.
        backend.push("u-elderly-1", "", "", "{}", 1);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(VideoCall2Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
