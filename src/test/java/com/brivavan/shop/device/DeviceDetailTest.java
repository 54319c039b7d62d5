/*
 * Tests each device kind's detail screen and unbinding. bound inserts a device row for u-elderly-2
 * whose code field holds "c-" plus the kind, and confirm checks and accepts the latest dialog. The
 * tests open a detail from the device tab or a list, unbind through the dialog, and check
 * backend's devices. A detail given no readable device is also checked: it must refuse without
 * asking.
 */
package com.brivavan.shop.device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class DeviceDetailTest extends DeviceTestBase {
    /** Taps 确认 on the CustomDialog the screen shows, after checking its question. */
    static void confirm(String question) {
        // The dialog used is the latest one shown; checking tv_msg first makes sure the OK tapped
        // belongs to the expected question.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) d.findViewById(R.id.tv_msg)).getText().toString());
        d.findViewById(R.id.btn_ok).performClick();
    }

    /** A device bound earlier to 李奶奶 (u-elderly-2): kind, code field, number field, number. */
    JsonObject bound(String kind, String codeField, String numberField, String number) {
        JsonObject d = new JsonObject();
        d.addProperty("kind", kind);
        // The code value "c-" plus the kind is what the unbind test looks up afterwards to prove
        // the row is gone.
        d.addProperty(codeField, "c-" + kind);
        d.addProperty(numberField, number);
        d.addProperty("userCode", "u-elderly-2");
        d.addProperty("bindTime", "2026-01-02 10:00:00");
        d.addProperty("createTime", "2026-01-02 10:00:00");
        d.addProperty("tdh", "1");
        d.addProperty("yzm", "ABCDEF");
        return backend.add("devices", d);
    }

    @Test
    public void eachKindsDetailShowsTheDeviceAndUnbindsItAfterTheDialog() {
        Object[][] kinds = {{"Xiaodou", "deviceXiaodouCode", "imeiAll", WatchActivity.class}, {"XYJAAL", "deviceXyjAiaoleCode", "sn", BloodPressaalActivity.class},
                {"Yjgateway", "deviceYjgatewayCode", "gatewayId", GatewayyjActivity.class}, {"Yjsbjian", "deviceYjsbjianCode", "deviceId", MattressyjActivity.class},
                {"QzXuetangyi", "deviceQzXuetangyiCode", "sn", BloodSugarsnActivity.class}, {"Camera", "deviceCameraCode", "sn", CamerahkActivity.class},
                {"NanXue", "deviceNanXueCode", "imei", NanxueActivity.class}};
        // Rows are added in the order of kinds, and the loop below expects the tab to list them in
        // that order, the next one always at row 1 as earlier ones are removed.
        for (Object[] k : kinds) bound((String) k[0], (String) k[1], (String) k[2], "N-" + k[0]);
        BaseTabNewActivity main = deviceTab(DeviceBindTest.OTHER, 7);
        for (int i = 0; i < 7; i++) {
            // Before device i is unbound, the tab shows the 7 - i remaining devices plus the
            // shortcut row: 8 items for i = 0 and 2 items for i = 6.
            int left = 7 - i;
            idleUntil(() -> list(main).getCount() == left + 1);
            row(main, 1).findViewById(R.id.tv_name).performClick();
            @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) kinds[i][3];
            Activity detail = open(c, started(main, c));
            // The number field was filled with "N-" plus the kind, and each detail must show it in
            // tv_sn.
            assertEquals("N-" + kinds[i][0], ((TextView) detail.findViewById(R.id.tv_sn)).getText().toString());
            detail.findViewById(R.id.tv_delete).performClick();
            confirm("确认解绑设备吗?");
            idleUntil(detail::isFinishing);
            // After unbinding, no row with this kind's code is left.
            assertEquals(null, backend.first("devices", (String) kinds[i][1], "c-" + kinds[i][0]));
        }
        idleUntil(() -> list(main).getCount() == 1);
    }

    @Test
    public void aDetailWhoseDeviceCouldNotBeReadAsksNothingAndUnbindsNothing() {
        for (Class<? extends Activity> c : Arrays.asList(WatchActivity.class, GatewayyjActivity.class, MattressyjActivity.class,
                BloodSugarsnActivity.class, CamerahkActivity.class)) {
            // Clearing dialogs for each screen keeps a dialog from an earlier screen from
            // counting.
            ShadowDialog.reset();
            // An empty JSON array gives the screen no device to read, so tapping delete must only
            // toast and never show the confirmation. The class name serves as the assertion
            // message.
            open(c, new Intent().putExtra("list", "[]")).findViewById(R.id.tv_delete).performClick();
            assertEquals(c.getSimpleName(), "设备信息读取失败,无法解绑", ShadowToast.getTextOfLatestToast());
            assertEquals(c.getSimpleName(), null, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void nbSensorsListAndASensorsDetailUnbindsIt() {
        for (String[] k : new String[][]{{"NB0001", "紧急按钮", "卧室"}, {"NB0002", "门磁探测器", "大门"}}) {
            JsonObject d = bound("OWon", "deviceOWonCode", "imei", k[0]);
            // bound would give both sensors the code c-OWon, so each gets a code built from its
            // serial.
            d.addProperty("deviceOWonCode", "c-" + k[0]);
            d.addProperty("deviceName", k[1]);
            d.addProperty("placeName", k[2]);
        }
        // The tab is expected to show the two sensors as a single entry at row 1, which opens the
        // sensor list.
        BaseTabNewActivity main = deviceTab(DeviceBindTest.OTHER, 1);
        row(main, 1).findViewById(R.id.tv_name).performClick();
        DeviceOWonActivity sensors = open(DeviceOWonActivity.class, started(main, DeviceOWonActivity.class));
        assertEquals(2, list(sensors).getCount());
        // The list row joins the device name and the place name with a space.
        assertEquals("门磁探测器 大门", ((TextView) row(sensors, 1).findViewById(R.id.tv_device_name)).getText().toString());
        row(sensors, 1).findViewById(R.id.rl_item).performClick();
        DeviceOWonInfoActivity info = open(DeviceOWonInfoActivity.class, started(sensors, DeviceOWonInfoActivity.class));
        assertEquals("NB0002", ((TextView) info.findViewById(R.id.tv_sn)).getText().toString());
        info.findViewById(R.id.tv_view_data).performClick();
        started(info, com.brivavan.shop.health.PanelActivity.class);
        info.findViewById(R.id.tv_delete).performClick();
        confirm("确认解绑设备吗?");
        // Unbinding must close both the sensor detail and the sensor list, leaving only NB0001 of
        // kind OWon.
        idleUntil(() -> info.isFinishing() && sensors.isFinishing());
        assertEquals(null, backend.first("devices", "imei", "NB0002"));
        assertEquals(1, backend.where("devices", "kind", "OWon").size());
    }
}
