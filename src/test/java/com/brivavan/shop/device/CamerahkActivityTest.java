/*
 * Tests the camera detail screen opened directly. camera finds the camera row in backend's
 * devices. openCamera hands that row to CamerahkActivity as a one-element JSON array in the list
 * extra. The tests check that live view and playback open only once a token has arrived, both with
 * the same extras, and that a camera missing from backend opens nothing.
 */
package com.brivavan.shop.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivavan.shop.R;
import com.brivorio.player.demo.CameraTestBase;
import com.brivorio.player.demo.ui.playback.CameraPlaybackActivity;
import com.brivorio.player.demo.ui.preview.CameraPreviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CamerahkActivityTest extends CameraTestBase {

    /** The bound camera's row, as the device tab's listDeviceCamera gives it. */
    private JsonObject camera() {
        // Scans devices in order and returns the first row whose kind is Camera, or null when
        // there is none.
        for (int i = 0; i < backend.store.getAsJsonArray("devices").size(); i++) {
            JsonObject d = backend.store.getAsJsonArray("devices").get(i).getAsJsonObject();
            if (d.get("kind").getAsString().equals("Camera")) return d;
        }
        return null;
    }

    private CamerahkActivity openCamera(JsonObject row) {
        JsonArray list = new JsonArray();
        list.add(row);
        return open(CamerahkActivity.class, new Intent().putExtra("list", list.toString()));
    }

    @Test
    public void liveViewAndPlaybackOpenWithTheIssuedToken() {
        CamerahkActivity a = openCamera(camera());
        assertEquals("E60932751", text(a, R.id.tv_sn));
        // the buttons open nothing until the token has come
        idleUntil(() -> { click(a, R.id.tv_view_now); return shadowOf(a).peekNextStartedActivity() != null; });
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraPreviewActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("E60932751", live.getStringExtra("intent_camera_info"));
        assertEquals(1, live.getIntExtra("intent_chan_num", 0));
        assertEquals("HKVSQA", live.getStringExtra("intent_validate_code"));
        assertEquals("standin-camera-appkey", live.getStringExtra("appKey"));
        // The token is read again from backend's row, so the Intent must carry the token stored on
        // the device.
        assertEquals(camera().get("accessToken").getAsString(), live.getStringExtra("accessToken"));
        CameraPreviewActivity p = open(CameraPreviewActivity.class, live);
        // The preview must show neither its loading hint nor its animation, and PTZ control must
        // be enabled.
        assertFalse(shown(p, R.id.tvLoadingHint) || shown(p, R.id.ivLoadingAnim));
        assertTrue(p.findViewById(R.id.ibControlPTZ).isEnabled());

        click(a, R.id.tv_view_back);
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraPlaybackActivity.class.getName(), back.getComponent().getClassName());
        // Comparing the Bundle strings checks that playback receives the same extras as live view.
        assertEquals(live.getExtras().toString(), back.getExtras().toString());
    }

    @Test
    public void aCameraUnboundMeanwhileGetsNoTokenAndOpensNothing() {
        JsonObject row = camera();
        // The row is removed from backend before opening, so the token request fails while the
        // screen still holds the row's data.
        backend.store.getAsJsonArray("devices").remove(row);
        CamerahkActivity a = openCamera(row);
        idleUntil(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.tv_view_now);
        click(a, R.id.tv_view_back);
        // After the failure toast, neither button starts anything.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
