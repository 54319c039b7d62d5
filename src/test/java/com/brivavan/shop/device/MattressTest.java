/*
 * Seeds a bed mattress for the elderly user in the fake backend, then walks the family member from
 * the device tab to the mattress screen and its data page. From the data page the test opens the
 * heart report, the sleep report with its details and the sleep alarm screens, checking the rows
 * each one shows. Each screen is reached by a click followed by reading the Intent the previous
 * Activity started, so every step depends on the one before it.
 */
package com.brivavan.shop.device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MattressTest extends DeviceTestBase {
    /**
     * Casts the view found by id to TextView, so an id missing from the row fails with a
     * NullPointerException rather than an assertion.
     */
    static String text(android.view.View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

    @Test
    public void dataMenuHeartReportSleepReportsWithDetailsAndSleepAlarms() {
        // The kind field decides which screen a device row opens; here the row goes on to start
        // MattressyjActivity. Its deviceId is the value the data page must show.
        JsonObject m = new JsonObject();   // 张大爷's mattress, bound earlier
        m.addProperty("kind", "Yjsbjian");
        m.addProperty("deviceYjsbjianCode", "dm-1");
        m.addProperty("deviceId", "SBJ0001");
        m.addProperty("userCode", "u-elderly-1");
        m.addProperty("bindTime", "2026-01-02 10:00:00");
        backend.add("devices", m);
        // deviceTab waits for five adapter entries, the top bar plus four devices; index 3 is the
        // entry that opens the mattress screen.
        BaseTabNewActivity main = deviceTab(CHILD, 4);   // the family member sees 张大爷's devices
        row(main, 3).findViewById(R.id.tv_name).performClick();
        MattressyjActivity mattress = open(MattressyjActivity.class, started(main, MattressyjActivity.class));
        mattress.findViewById(R.id.tv_sleep_data).performClick();
        MattressyjDataActivity data = open(MattressyjDataActivity.class, started(mattress, MattressyjDataActivity.class));
        assertEquals("SBJ0001", ((TextView) data.findViewById(R.id.tv_id)).getText().toString());

        data.findViewById(R.id.rl_xlbg).performClick();
        MattressyjHeartReportActivity heart = open(MattressyjHeartReportActivity.class, started(data, MattressyjHeartReportActivity.class));
        // The heart report is expected to hold two entries; only the first is checked against the
        // seeded heart and breathing rates.
        idleUntil(() -> list(heart).getCount() == 2);
        assertEquals("心率:70次/分", text(row(heart, 0), R.id.tv_heartBeat));
        assertEquals("呼吸率:16次/分", text(row(heart, 0), R.id.tv_respiratoryRate));

        data.findViewById(R.id.rl_smbg).performClick();
        MattressyjSleepReportActivity sleep = open(MattressyjSleepReportActivity.class, started(data, MattressyjSleepReportActivity.class));
        idleUntil(() -> list(sleep).getCount() == 1);
        // The single sleep row sums up four segments, and the details screen must list them in
        // order: in bed, light sleep, deep sleep, awake.
        assertEquals("共4段睡眠记录", text(row(sleep, 0), R.id.tv_sleepStatus));
        row(sleep, 0).findViewById(R.id.ll_out).performClick();
        Activity details = open(MattressyjSleepReportDetailsActivity.class, started(sleep, MattressyjSleepReportDetailsActivity.class));
        ListView lv = details.findViewById(R.id.lv_myListView);
        String[] states = {"在床", "浅睡", "深睡", "清醒"};
        // The details screen uses a plain ListView rather than the pull-to-refresh one that `list`
        // unwraps, so rows are built straight from its adapter with the ListView as parent.
        for (int i = 0; i < 4; i++) assertEquals(states[i], text(lv.getAdapter().getView(i, null, lv), R.id.tv_sleepStatus));

        // All three report screens open from the same data Activity, so `started(data, ...)` must
        // follow each click at once to pop that click's Intent.
        data.findViewById(R.id.rl_smbj).performClick();
        MattressyjAlarmActivity alarms = open(MattressyjAlarmActivity.class, started(data, MattressyjAlarmActivity.class));
        idleUntil(() -> list(alarms).getCount() == 2);
        assertEquals("心率异常", text(row(alarms, 0), R.id.tv_alarmType));
    }
}
