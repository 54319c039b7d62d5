/*
 * Binds devices through the device tab's add flow and checks backend's devices collection.
 * addScreen taps add on the tab's first row and waits for DeviceAddActivity's eight kinds. It then
 * taps the named kind and opens whatever screen that starts. type fills an EditText, and bind taps
 * tv_bind and waits for the screen to finish. The tests bind every kind, check local and backend
 * refusals, check that an already bound kind is refused on the list, and check the camera's extras
 * after binding.
 */
package com.brivavan.shop.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.Login;

import com.brivorio.player.demo.ui.playback.CameraPlaybackActivity;
import com.brivorio.player.demo.ui.preview.CameraPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DeviceBindTest extends DeviceTestBase {
    static final String OTHER = "13800000003";   // an elderly account with no devices

    /** From the tab: 添加设备, then the row named `name`; returns the add screen it opens. */
    Activity addScreen(BaseTabNewActivity main, String name) {
        row(main, 0).findViewById(R.id.ll_add_device).performClick();
        DeviceAddActivity add = open(DeviceAddActivity.class, started(main, DeviceAddActivity.class));
        // The add list is expected to hold exactly 8 kinds, and the loop below looks only at those
        // rows.
        idleUntil(() -> list(add).getCount() == 8);
        for (int i = 0; i < 8; i++) {
            TextView tv = row(add, i).findViewById(R.id.tv_name);
            // Every row is compared, not just the first match; the next started activity is taken
            // either way.
            if (tv.getText().toString().equals(name)) tv.performClick();
        }
        Intent next = shadowOf(add).getNextStartedActivity();
        // The started class is resolved by name, so one helper can open any kind's add screen.
        return open(classOf(next.getComponent().getClassName()), next);
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> classOf(String n) {
        // A missing class becomes a RuntimeException, so the test fails with the cause attached.
        try { return (Class<Activity>) Class.forName(n); } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
    }

    static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    static void bind(Activity a) {
        a.findViewById(R.id.tv_bind).performClick();
        // A bind counts as done only when the screen finishes itself; a refused bind leaves it
        // open.
        idleUntil(a::isFinishing);
    }

    @Test
    public void bindADeviceOfEachKindAndTheTabListsIt() {
        BaseTabNewActivity main = deviceTab(OTHER, 0);
        // Each pair is the kind's name on the add list and the serial typed into et_sn; these five
        // kinds need only a serial.
        String[][] kinds = {{"爱奥乐血压计", "AAL0002"}, {"宜居网关", "GW0001"}, {"宜居睡倍健", "SBJ0001"}, {"三诺血糖仪", "XTY0001"}, {"南雪一体机", "NX0001"}};
        for (String[] k : kinds) {
            Activity a = addScreen(main, k[0]);
            type(a, R.id.et_sn, k[1]);
            bind(a);
        }
        Activity watch = addScreen(main, "4G智能手表");
        type(watch, R.id.et_sn, "860000000000002");
        watch.findViewById(R.id.rl_xinghao).performClick();
        // The watch also needs a model from the dialog. Item 1 is picked here, and the stored type
        // is later expected to be 2.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        bind(watch);
        Activity cam = addScreen(main, "海康摄像头");
        type(cam, R.id.et_sn, "E60932752");
        type(cam, R.id.et_yzm, "ZQRTXM");
        // The camera needs a serial, a value in et_yzm and a channel in et_tds.
        type(cam, R.id.et_tds, "1");
        bind(cam);
        Activity nb = addScreen(main, "NB报警器");
        nb.findViewById(R.id.tv_type).performClick();
        // NB alarms choose a sensor type on a separate screen. The tapped row's name reaches
        // tv_type only after the main looper has run.
        DeviceOWonTypeActivity types = open(DeviceOWonTypeActivity.class, started(nb, DeviceOWonTypeActivity.class));
        row(types, 2).findViewById(R.id.tv_name).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("门磁探测器", ((TextView) nb.findViewById(R.id.tv_type)).getText().toString());
        type(nb, R.id.et_sn, "NB0002");
        type(nb, R.id.et_place_name, "大门");
        bind(nb);

        // The tab shows eight bound devices plus its first row of shortcuts, which makes 9 items;
        // backend must hold the same 8 devices for u-elderly-2.
        idleUntil(() -> list(main).getCount() == 9);
        assertEquals(8, backend.where("devices", "userCode", "u-elderly-2").size());
        // The sensor chosen from row 2 is stored as deviceType 3, and watch model item 1 is stored
        // as type 2.
        assertEquals("3", backend.first("devices", "imei", "NB0002").get("deviceType").getAsString());
        assertEquals("2", backend.first("devices", "imeiAll", "860000000000002").get("type").getAsString());
    }

    @Test
    public void anEmptyNumberIsCaughtAndTheBackendRefusesABoundOrUnknownNumber() {
        signIn(Robolectric.buildActivity(Login.class).setup().get(), OTHER, PWD);
        // After signing in as OTHER, the add screen is opened directly with an empty Intent,
        // bypassing the tab.
        BloodPressaalAddActivity bp = open(BloodPressaalAddActivity.class, new Intent());
        bp.findViewById(R.id.tv_bind).performClick();
        // The empty serial is caught before any request, so the toast is already there without
        // waiting.
        assertEquals("输入血压计SN号", ShadowToast.getTextOfLatestToast());
        // AAL0001 is already bound to ELDERLY's account and AAL9999 is not in backend. Both
        // refusals come back from backend, so each toast is waited for.
        for (String[] t : new String[][]{{"AAL0001", "该设备已被绑定"}, {"AAL9999", "设备号不存在"}}) {
            type(bp, R.id.et_sn, t[0]);
            bp.findViewById(R.id.tv_bind).performClick();
            idleUntil(() -> t[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(bp.isFinishing());
        WatchAddActivity watch = open(WatchAddActivity.class, new Intent());
        type(watch, R.id.et_sn, "860000000000002");
        watch.findViewById(R.id.tv_bind).performClick();
        // A watch with no model chosen is refused on the screen itself.
        assertEquals("选择手表型号", ShadowToast.getTextOfLatestToast());
        // None of these attempts added a row, so devices still holds its 3 rows.
        assertEquals(3, backend.col("devices").size());
    }

    @Test
    public void aBoundKindIsRefusedOnTheAddListButNbSensorsAlwaysOpen() {
        BaseTabNewActivity main = deviceTab(ELDERLY, 3);
        row(main, 0).findViewById(R.id.ll_add_device).performClick();
        DeviceAddActivity add = open(DeviceAddActivity.class, started(main, DeviceAddActivity.class));
        idleUntil(() -> list(add).getCount() == 8);
        row(add, 2).findViewById(R.id.tv_name).performClick();   // 4G智能手表
        // ELDERLY already has a watch, so its row only toasts and starts nothing, while the NB row
        // still starts DeviceOWonAddActivity.
        assertEquals("4G智能手表已绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(add).getNextStartedActivity());
        row(add, 0).findViewById(R.id.tv_name).performClick();   // NB报警器
        started(add, DeviceOWonAddActivity.class);
    }

    @Test
    public void aCameraBoundOnItsAddScreenHandsSerialChannelAndTokenToLiveViewAndPlayback() {
        BaseTabNewActivity main = deviceTab(OTHER, 0);
        Activity add = addScreen(main, "海康摄像头");
        type(add, R.id.et_sn, "E60932752");
        type(add, R.id.et_yzm, "ZQRTXM");
        type(add, R.id.et_tds, "2");
        bind(add);
        // One bound camera plus the shortcut row.
        idleUntil(() -> list(main).getCount() == 2);
        row(main, 1).findViewById(R.id.tv_name).performClick();
        CamerahkActivity cam = open(CamerahkActivity.class, started(main, CamerahkActivity.class));
        idleUntil(() -> { cam.findViewById(R.id.tv_view_now).performClick(); return shadowOf(cam).peekNextStartedActivity() != null; });
        // The Intent from the tap that waited for the token is taken and dropped, so the loop
        // below starts from an empty queue.
        shadowOf(cam).getNextStartedActivity();
        String token = backend.first("devices", "sn", "E60932752").get("accessToken").getAsString();
        // Both buttons must pass the serial, channel 2 from et_tds, the code from et_yzm, the app
        // key and backend's token.
        for (Object[] v : new Object[][]{{R.id.tv_view_now, CameraPreviewActivity.class}, {R.id.tv_view_back, CameraPlaybackActivity.class}}) {
            cam.findViewById((Integer) v[0]).performClick();
            Intent i = started(cam, (Class<?>) v[1]);
            assertEquals("E60932752", i.getStringExtra("intent_camera_info"));
            assertEquals(2, i.getIntExtra("intent_chan_num", 0));
            assertEquals("ZQRTXM", i.getStringExtra("intent_validate_code"));
            assertEquals("standin-camera-appkey", i.getStringExtra("appKey"));
            assertEquals(token, i.getStringExtra("accessToken"));
        }
    }
}
