/*
 * Checks the live view of two test cameras, one with verify code HKVSQA and one with ZQRTXM. It
 * covers play, sound, pause, screenshot and recording, PTZ turns while a direction is held, the
 * video level choice, and full-duplex and push-to-talk. Effects on the camera side are read from
 * the test device's record of PTZ commands, level and talk state; the screen side is read through
 * views, drawables and toasts.
 */
package com.brivorio.player.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.brivorio.player.demo.ui.preview.CameraPreviewActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CameraPreviewTest extends CameraTestBase {

    /**
     * Opens the live view for a device serial and verify code.
     */
    private CameraPreviewActivity play(String sn, String code) {
        return open(CameraPreviewActivity.class, camera(CameraPreviewActivity.class, sn, code));
    }

    @Test
    public void liveViewPlaysPausesAndSavesFiles() throws Exception {
        CameraPreviewActivity a = play("E60932751", "HKVSQA");
        // A correct code plays at once, with no loading animation or hint.
        assertFalse(shown(a, R.id.ivLoadingAnim) || shown(a, R.id.tvLoadingHint));
        assertEquals("高清", text(a, R.id.tvControlVideoLevel));
        elapse(1100);
        // After a second of play, the speed readout has moved off 0.00; the message shows its
        // text.
        assertFalse(text(a, R.id.tvPlaySpeed), text(a, R.id.tvPlaySpeed).startsWith("0.00"));
        click(a, R.id.ibControlSound);
        // Muting swaps the button to the sound-off image.
        assertEquals(R.drawable.player_control_sound_off, shadowOf(((ImageButton) a.findViewById(R.id.ibControlSound)).getDrawable()).getCreatedFromResId());
        click(a, R.id.ibControlPause);
        // Pausing shows the big play button, and tapping it resumes.
        assertTrue(shown(a, R.id.ivLoadingPlay));
        click(a, R.id.ivLoadingPlay);
        assertFalse(shown(a, R.id.ivLoadingPlay));

        click(a, R.id.ibControlScreenshot);
        idleUntil(() -> ShadowToast.getLatestToast() != null && toast().startsWith("图片已保存至"));
        // The path follows the toast's prefix; the file must end in .jpg and be non-empty.
        String jpg = toast().replace("图片已保存至", "");
        assertTrue(jpg, jpg.endsWith(".jpg") && new File(jpg).length() > 0);
        click(a, R.id.ibControlRecord);
        // Recording shows its panel; after a second, the timer has left 00:00.
        idleUntil(() -> shown(a, R.id.viewPlayerRecord));
        elapse(1100);
        assertTrue(shown(a, R.id.ibControlRecordStart));
        assertNotEquals("00:00", text(a, R.id.tvRecordTime));
        click(a, R.id.ibControlRecordStart);
        String mp4 = toast().replace("录像已保存至", "");
        assertTrue(mp4, mp4.endsWith(".mp4") && new File(mp4).length() > 0);
        // Stopping saves a non-empty .mp4 and hides the panel.
        assertFalse(shown(a, R.id.viewPlayerRecord));
    }

    @Test
    public void ptzTurnsWhileHeldOnlyOnPtzCameras() throws Exception {
        CameraPreviewActivity a = play("E60932751", "HKVSQA");
        click(a, R.id.ibControlPTZ);
        View up = popup().findViewById(R.id.ibPTZUp);
        // A press and a release send a start and a stop for the up direction.
        touch(up, MotionEvent.ACTION_DOWN);
        touch(up, MotionEvent.ACTION_UP);
        idleUntil(() -> device("E60932751").cameras.get(0).ptz.size() >= 2);
        assertEquals(2, device("E60932751").cameras.get(0).ptz.size());
        // Exactly two commands, start and stop, matched in any order.
        assertTrue(device("E60932751").cameras.get(0).ptz.toString(), device("E60932751").cameras.get(0).ptz.containsAll(Arrays.asList(
                "EZPTZCommandUp EZPTZActionSTART 2", "EZPTZCommandUp EZPTZActionSTOP 2")));
        touch(up, MotionEvent.ACTION_DOWN);
        touch(up, MotionEvent.ACTION_CANCEL);   // the system takes the touch away: the turn stops too
        idleUntil(() -> device("E60932751").cameras.get(0).ptz.size() >= 4);
        // The fourth command, at index 3, is the stop.
        assertEquals("EZPTZCommandUp EZPTZActionSTOP 2", device("E60932751").cameras.get(0).ptz.get(3));
        // The second camera's PTZ button is disabled.
        assertFalse(play("E60932752", "ZQRTXM").findViewById(R.id.ibControlPTZ).isEnabled());
    }

    @Test
    public void videoLevelOffersTheCamerasLevelsAndReplays() throws Exception {
        CameraPreviewActivity a = play("E60932751", "HKVSQA");
        click(a, R.id.tvControlVideoLevel);
        View levels = popup();
        // The super-clear choice is hidden for this camera.
        assertEquals(View.GONE, levels.findViewById(R.id.btnSuperClear).getVisibility());
        levels.findViewById(R.id.btnFluent).performClick();
        idleUntil(() -> "流畅".equals(text(a, R.id.tvControlVideoLevel)));
        assertEquals("流畅", text(a, R.id.tvControlVideoLevel));
        // Fluent sets the camera's level to 0, and playback resumes without a hint.
        assertEquals(0, device("E60932751").cameras.get(0).level);
        assertFalse(shown(a, R.id.ivLoadingPlay) || shown(a, R.id.tvLoadingHint));
    }

    @Test
    public void talkFullDuplexAndPushToTalk() throws Exception {
        CameraPreviewActivity a = play("E60932751", "HKVSQA");
        click(a, R.id.ibControlTalk);
        assertEquals("talking", device("E60932751").talkState);
        // Full-duplex talk disables the sound button until the popup closes and talk returns to
        // idle.
        assertFalse(a.findViewById(R.id.ibControlSound).isEnabled());
        click(popup().findViewById(R.id.ibClose));
        assertEquals("idle", device("E60932751").talkState);
        assertTrue(a.findViewById(R.id.ibControlSound).isEnabled());

        CameraPreviewActivity b = play("E60932752", "ZQRTXM");
        click(b, R.id.ibControlTalk);
        View talk = popup().findViewById(R.id.btnTalk);
        // Held down, the talk button speaks; released, it listens.
        touch(talk, MotionEvent.ACTION_DOWN);
        assertEquals("speaking", device("E60932752").talkState);
        touch(talk, MotionEvent.ACTION_UP);
        assertEquals("listening", device("E60932752").talkState);
    }

    @Test
    public void wrongVerifyCodeAsksAgainAndTheRightOnePlays() throws Exception {
        CameraPreviewActivity a = play("E60932752", "BAD");
        assertEquals("设备已加密，请输入设备验证码(400036)", text(a, R.id.tvLoadingHint));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.etValidateCode)).setText("ZQRTXM");
        click(d.findViewById(R.id.btnConfirm));
        // The right code closes the dialog and clears the loading views.
        assertFalse(d.isShowing() || shown(a, R.id.tvLoadingHint) || shown(a, R.id.ivLoadingAnim));
    }
}
