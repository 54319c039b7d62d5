/*
 * Checks the device tab for ELDERLY. Row 1 is the watch, and tapping row 2 opens the blood
 * pressure detail with the device rows as a JSON array in the list extra. Each of the four
 * shortcuts on row 0 starts its own screen.
 */
package com.brivavan.shop.device;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.health.HealthAlarmActivity;
import com.brivavan.shop.health.PanelActivity;

import org.json.JSONArray;
import org.junit.Test;

public class DeviceTabTest extends DeviceTestBase {
    @Test
    public void tabListsBoundDevicesByKindAndItsShortcutsOpenTheirScreens() throws Exception {
        BaseTabNewActivity main = deviceTab(ELDERLY, 3);
        assertEquals("4G智能手表", ((TextView) row(main, 1).findViewById(R.id.tv_name)).getText().toString());
        row(main, 2).findViewById(R.id.tv_name).performClick();
        // The list extra is JSON array text, and its first element's sn must be AAL0001.
        JSONArray bp = new JSONArray(started(main, BloodPressaalActivity.class).getStringExtra("list"));
        assertEquals("AAL0001", bp.getJSONObject(0).getString("sn"));

        int[] ids = {R.id.ll_add_device, R.id.ll_health_data, R.id.ll_device_sos_data, R.id.ll_health_sos_data};
        Class<?>[] screens = {DeviceAddActivity.class, PanelActivity.class, DeviceAlarmActivity.class, HealthAlarmActivity.class};
        // ids and screens are paired by index, so both arrays must keep the same length and order.
        for (int i = 0; i < 4; i++) {
            row(main, 0).findViewById(ids[i]).performClick();
            started(main, screens[i]);
        }
    }
}
