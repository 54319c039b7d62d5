/*
 * Plays back a camera's recordings for yesterday, from the cloud and from the device. The day is
 * chosen in the calendar popup and a time by dragging the ruler; the ruler's cursorTime shows
 * where playback stands. Steps are spaced with elapse so the player's time moves on, and ruler
 * times are checked within a ten second window. Other tests capture a picture and a clip while
 * playing, see a capture fail while paused, switch orientation and recover from a wrong verify
 * code.
 */
package com.brivorio.player.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.brivorio.player.demo.ui.playback.CameraPlaybackActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class CameraPlaybackTest extends CameraTestBase {

    /**
     * The date one day back from now; only its day is used, through CalendarDay.from.
     */
    private final Calendar yesterday = Calendar.getInstance();
    {
        yesterday.add(Calendar.DATE, -1);
    }

    /** Opens the day's calendar from the title and taps yesterday. */
    private void pickYesterday(Activity a, int title) {
        click(a, title);
        assertTrue(tapDay(popup()));
        // %tF formats yyyy-MM-dd, the form the title must show after the pick.
        assertEquals(String.format("%tF", yesterday), text(a, title));
    }

    /**
     * Depth-first search of the popup's views for a visible DayView dated yesterday; it clicks the
     * first match and stops, and returns false if there is none.
     */
    private boolean tapDay(View v) {
        if (v.getClass().getSimpleName().equals("DayView") && v.getVisibility() == View.VISIBLE
                && CalendarDay.from(yesterday).equals(ReflectionHelpers.callInstanceMethod(v, "getDate"))) {
            click(v);
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tapDay(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** Drags the ruler by dx pixels (320 px hold two hours) and lets go. */
    private static void drag(Activity a, int ruler, float dx) {
        View bar = a.findViewById(ruler);
        // The touch starts at x 100, so a negative dx drags left. At 320 px for two hours, 40 px
        // is 15 minutes, 8 px is 3 minutes and 200 px is 75 minutes.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
        click(bar.getRootView());
    }

    /** Seconds of yesterday at the ruler's centre line: the time it shows. */
    private long shows(Activity a, int ruler) {
        long t = ReflectionHelpers.getField(a.findViewById(ruler), "cursorTime");
        // cursorTime is in milliseconds; subtracting the start of yesterday and dividing by 1000
        // gives seconds into the day, e.g. 00:15:00 gives 900.
        return (t - CalendarDay.from(yesterday).getCalendar().getTimeInMillis()) / 1000;
    }

    /** The ruler shows a time from secs on: the player's time moves on while the test runs. */
    private void showsFrom(Activity a, int ruler, long secs) {
        long t = shows(a, ruler);
        // On failure the message shows the value read and the window start.
        assertTrue(t + " from " + secs, secs <= t && t <= secs + 10);
    }

    private boolean playing(Activity a) {
        // Playing means the control bar shows and every loading view is hidden.
        return shown(a, R.id.viewPlaybackControl) && !shown(a, R.id.ivLoadingPlay) && !shown(a, R.id.ivLoadingAnim) && !shown(a, R.id.tvLoadingHint);
    }

    @Test
    public void cloudRecordsOfAPickedDayPlayFromTheDraggedTime() throws Exception {
        CameraPlaybackActivity a = open(CameraPlaybackActivity.class, camera(CameraPlaybackActivity.class, "E60932751", "HKVSQA"));
        pickYesterday(a, R.id.tvCloudDateTitle);
        assertTrue(shown(a, R.id.tfbCloudRecordList));
        // A fresh pick puts the cursor at the day's start.
        assertEquals(0, shows(a, R.id.tfbCloudRecordList));
        drag(a, R.id.tfbCloudRecordList, -40);
        assertTrue(playing(a));
        elapse(1100);
        // After the 40 px drag and a second of play, the ruler must read between 900 and 910
        // seconds.
        showsFrom(a, R.id.tfbCloudRecordList, 15 * 60);
        drag(a, R.id.tfbCloudRecordList, -8);
        elapse(1100);
        assertTrue(playing(a));
        // The 8 px drag adds 3 minutes, so it must read from 1080 seconds on.
        showsFrom(a, R.id.tfbCloudRecordList, 18 * 60);

        click(a, R.id.ibPlaybackPause);
        long paused = shows(a, R.id.tfbCloudRecordList);
        elapse(1100);
        assertTrue(shown(a, R.id.ivLoadingPlay));
        // While paused, the ruler does not move.
        assertEquals(paused, shows(a, R.id.tfbCloudRecordList));
        click(a, R.id.ivLoadingPlay);
        elapse(2100);   // the ruler moves on once a second, on the player's tick: over two of them it has passed the paused second
        assertTrue(playing(a));
        assertTrue(shows(a, R.id.tfbCloudRecordList) > paused);
        drag(a, R.id.tfbCloudRecordList, -200);
        elapse(1100);
        assertTrue("no record at 01:33: the record plays on", playing(a));
        // The 200 px drag lands 75 minutes past the paused time.
        showsFrom(a, R.id.tfbCloudRecordList, paused + 75 * 60);
    }

    @Test
    public void aPlayingRecordIsCapturedRecordedAndTurnedFullscreen() throws Exception {
        ActivityController<CameraPlaybackActivity> c = Robolectric.buildActivity(CameraPlaybackActivity.class, camera(CameraPlaybackActivity.class, "E60932751", "HKVSQA")).setup();
        CameraPlaybackActivity a = c.get();
        pickYesterday(a, R.id.tvCloudDateTitle);
        drag(a, R.id.tfbCloudRecordList, -40);
        assertTrue(playing(a));
        click(a, R.id.ibPlaybackCapture);
        idleUntil(() -> ShadowToast.getLatestToast() != null && toast().startsWith("图片已保存至"));
        // The toast text after its prefix is the saved picture's path; the file must end in .jpg
        // and be non-empty.
        String jpg = toast().replace("图片已保存至", "");
        assertTrue(jpg, jpg.endsWith(".jpg") && new File(jpg).length() > 0);
        click(a, R.id.ibPlaybackRecord);
        idleUntil(() -> !text(a, R.id.tvRecordTime).isEmpty());
        elapse(1100);
        assertTrue(shown(a, R.id.ibPlaybackRecording));
        assertNotEquals("00:00", text(a, R.id.tvRecordTime));
        click(a, R.id.ibPlaybackRecording);
        // Stopping the recording toasts the clip's path straight away.
        String mp4 = toast().replace("录像已保存至", "");
        assertTrue(mp4, mp4.endsWith(".mp4") && new File(mp4).length() > 0);

        click(a, R.id.ibPlaybackPause);
        click(a, R.id.ibPlaybackCapture);
        // Capturing while paused fails with a toast.
        idleUntil(() -> "截图失败！".equals(toast()));

        click(a, R.id.ibPlaybackFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        // Robolectric switches the configuration to landscape, so the screen is laid out rotated
        // before fullscreen is toggled back.
        c.configurationChange();
        click(a, R.id.ibPlaybackFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    @Test
    public void deviceRecordsPlayFromTheDraggedTime() throws Exception {
        CameraPlaybackActivity a = open(CameraPlaybackActivity.class, camera(CameraPlaybackActivity.class, "E60932752", "ZQRTXM"));
        // Switches to device records, which hides the cloud panel.
        click(a, R.id.llDeviceRecord);
        assertTrue(shown(a, R.id.llDevice) && !shown(a, R.id.llCloud));
        pickYesterday(a, R.id.tvDeviceDateTitle);
        drag(a, R.id.tfbDeviceRecordList, -40);
        elapse(1100);
        assertTrue(playing(a));
        showsFrom(a, R.id.tfbDeviceRecordList, 15 * 60);
        // The source control returns to cloud records.
        click(a, R.id.llRecordSource);
        assertTrue(shown(a, R.id.llCloud) && !shown(a, R.id.llDevice));
    }

    @Test
    public void wrongVerifyCodeAsksAgainAndTheRightOnePlays() {
        CameraPlaybackActivity a = open(CameraPlaybackActivity.class, camera(CameraPlaybackActivity.class, "E60932752", "BAD"));
        pickYesterday(a, R.id.tvCloudDateTitle);
        drag(a, R.id.tfbCloudRecordList, -8);
        // A wrong code stops playback with a hint asking for the verify code.
        assertEquals("设备已加密，请输入设备验证码(400036)", text(a, R.id.tvLoadingHint));
        assertEquals("nothing plays: the button offers play", R.drawable.selector_player_control_play,
                shadowOf(((ImageButton) a.findViewById(R.id.ibPlaybackPause)).getDrawable()).getCreatedFromResId());
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etValidateCode)).setText("ZQRTXM");
        click(d.findViewById(R.id.btnConfirm));
        assertTrue(playing(a));
    }
}
