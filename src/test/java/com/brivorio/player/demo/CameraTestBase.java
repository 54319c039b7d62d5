package com.brivorio.player.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivavan.shop.AppTestBase;
import com.hi.yun.video.YunVideoSDK;
import com.videogo.openapi.EZOpenSDK;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The camera screens over the Ezviz stand-in: each test starts with the SDK not yet set up, as in a fresh app. */
public abstract class CameraTestBase extends AppTestBase {

    @Before
    public void freshSdk() {
        ReflectionHelpers.setStaticField(YunVideoSDK.class, "yunVideoSDK", null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The extras CamerahkActivity gives the module's screens. */
    protected static Intent camera(Class<? extends Activity> c, String sn, String code) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("intent_camera_info", sn).putExtra("intent_chan_num", 1)
                .putExtra("intent_validate_code", code).putExtra("appKey", "standin-camera-appkey").putExtra("accessToken", "at.dc-1.1");
    }

    protected static EZOpenSDK.Device device(String sn) {
        return EZOpenSDK.getInstance().devices.get(sn);
    }

    /** Runs the main looper for that long, every 10 ms: the screens' timers tick on their own threads and each tick is handled as it comes. */
    protected static void elapse(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** ToastUtils puts its text in its own view. */
    protected static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }
}
