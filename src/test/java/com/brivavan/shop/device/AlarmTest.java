/*
 * Checks the device alarm list. It adds older alarm rows to backend, opens the alarm screen from
 * the device tab's shortcut row, and verifies the first page, newest-first order, and that pulling
 * up loads the rest.
 */
package com.brivavan.shop.device;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AlarmTest extends DeviceTestBase {
    @Test
    public void deviceAlarmsListNewestFirstAndPageOnPullUp() {
        // Twenty copies of alarm a-2, each with its own code and an older createTime, push the
        // total past one page. The counts below expect 20 rows on the first page and 22 in all.
        for (int i = 10; i < 30; i++) {   // older alarms: a second page
            JsonObject a = backend.first("alarms", "alarmRecordCode", "a-2").deepCopy();
            a.addProperty("alarmRecordCode", "old-" + i);
            a.addProperty("createTime", "2025-01-" + i + " 08:00:00");
            backend.add("alarms", a);
        }
        BaseTabNewActivity main = deviceTab(ELDERLY, 3);
        row(main, 0).findViewById(R.id.ll_device_sos_data).performClick();
        DeviceAlarmActivity alarms = open(DeviceAlarmActivity.class, started(main, DeviceAlarmActivity.class));
        idleUntil(() -> list(alarms).getCount() == 20);
        assertEquals("SOS求救", ((TextView) row(alarms, 0).findViewById(R.id.tv_remarks)).getText().toString());
        pullUp(alarms);
        idleUntil(() -> list(alarms).getCount() == 22);
        // Row 21 must be the copy made with i = 10, the oldest, so the order still holds after the
        // second page is appended.
        assertEquals("2025-01-10", ((TextView) row(alarms, 21).findViewById(R.id.tv_time)).getText().toString().substring(0, 10));
    }
}
