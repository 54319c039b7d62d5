/*
 * Checks the health measure screens: the panel that opens each of the seven measure lists, and
 * each list's readings for the family member's current elderly person. It also covers paging on
 * pull-up, the empty state and the health alarm list. MEASURES pairs each screen with its seed
 * collection in the fake backend and with the expected first row, and the panel test needs its
 * order to match the panel rows. Lists are read through `rows`, which unwraps the pull-to-refresh
 * adapter, and each request is awaited by watching its loading dialog close.
 */
package com.brivavan.shop.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.Login;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HealthTest extends AppTestBase {
    /**
     * Each entry holds the screen class, seed collection, value field, a view id in a row and that
     * view's expected text in the first row. Entries are listed in the panel's row order.
     */
    static final Object[][] MEASURES = {   // screen, seed collection, value field, row view, first row of the seed
            {BloodPressureActivity.class, "DataXueya", "gaoYa", R.id.tv_high, "高压：150"},
            {HeartRateActivity.class, "DataXinlv", "heartBeats", R.id.tv_heart_rate, "心率：72"},
            {BloodSugarActivity.class, "DataXuetang", "bloodSugar", R.id.tv_heart_rate, "血糖：5.6"},
            {OxygenActivity.class, "DataXueYang", "oxygen", R.id.tv_heart_rate, "血氧：97"},
            {BloodFatActivity.class, "DataGanyousanzhi", "triglyceride", R.id.tv_heart_rate, "血脂：1.5"},
            {CholesterolActivity.class, "DataDanguchun", "cholesterol", R.id.tv_heart_rate, "胆固醇：4.8"},
            {UricAcidActivity.class, "DataNiaosuan", "uricAcid", R.id.tv_heart_rate, "尿酸：350"}};

    /**
     * Signs in through a freshly set-up Login Activity with the shared test password.
     */
    public static void signInAs(String phone) { signIn(Robolectric.buildActivity(Login.class).setup().get(), phone, PWD); }

    public static ListView list(Activity a) { return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView(); }

    /** The screen's own adapter, under the pull-to-refresh header and footer rows. */
    public static ListAdapter rows(ListView lv) { return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter(); }

    /**
     * Builds the row view anew from the wrapped adapter on every call, so it reflects the current
     * data.
     */
    public static String text(ListView lv, int row, int id) {
        return ((TextView) rows(lv).getView(row, null, lv).findViewById(id)).getText().toString();
    }

    /** Idles until the loading dialog of the last request is gone, i.e. its answer has arrived. */
    public static void idleUntilLoaded() { idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()); }

    /** Scrolls to the last row and drags the list up past its footer, as a finger does. */
    public static void pullUp(Activity a) {
        // Mimics a finger with one timestamp throughout: down near the bottom, moves 50, 60 and
        // 600 pixels up, then release at the last height.
        PullToRefreshListView p = a.findViewById(R.id.pull_refresh_list);
        ListView lv = p.getRefreshableView();
        lv.setSelection(lv.getCount() - 2);   // the last row of data (not in touch mode: the footer is not selectable)
        // Measuring and laying out again applies the selection, so the list counts as scrolled to
        // its end when the drag begins.
        lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
        float x = p.getWidth() / 2f, y = p.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 50}, {MotionEvent.ACTION_MOVE, y - 60},
                {MotionEvent.ACTION_MOVE, y - 600}, {MotionEvent.ACTION_UP, y - 600}})
            p.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, e[1], 0));
    }

    @Test
    public void panelListsTheSevenMeasuresAndEachOpensItsList() {
        // The panel needs no Intent and no sign-in to list its rows.
        PanelActivity panel = open(PanelActivity.class, null);
        ListView lv = list(panel);
        assertEquals(7, rows(lv).getCount());
        for (int i = 0; i < 7; i++) {
            // getNextStartedActivity pops the Intent each click started, so every iteration checks
            // only its own row's target.
            rows(lv).getView(i, null, lv).findViewById(R.id.tv_name).performClick();
            assertEquals(((Class<?>) MEASURES[i][0]).getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachListShowsTheCurrentElderlyReadingsNewestFirstAndPagesOnPullUp() {
        signInAs(CHILD);   // the family member's current elderly person is 张大爷
        for (Object[] m : MEASURES) {
            // Adds twenty copies of the first seed reading, dated 100 to 119 days back. With the
            // seed's two readings that makes 22: the first page shows 20 and a pull-up adds the
            // last 2.
            for (int i = 0; i < 20; i++) {   // older readings: a second page
                JsonObject r = backend.store.getAsJsonArray((String) m[1]).get(0).getAsJsonObject().deepCopy();
                r.addProperty("createTime", LocalDate.now().minusDays(100 + i) + " 08:00:00");
                backend.store.getAsJsonArray((String) m[1]).add(r);
            }
            Activity a = open((Class<? extends Activity>) m[0], null);
            idleUntilLoaded();
            ListView lv = list(a);
            assertEquals(20, rows(lv).getCount());
            assertEquals("张大爷", text(lv, 0, R.id.tv_name));
            assertEquals(m[4], text(lv, 0, (int) m[3]));
            pullUp(a);
            idleUntil(() -> rows(lv).getCount() == 22);
            // Each time must be strictly later than the next, so the list is newest first, and the
            // last row is the oldest copy, 119 days back.
            for (int i = 1; i < 22; i++) assertTrue(text(lv, i - 1, R.id.tv_time).compareTo(text(lv, i, R.id.tv_time)) > 0);
            assertEquals(LocalDate.now().minusDays(119) + " 08:00", text(lv, 21, R.id.tv_time));
        }
    }

    @Test
    public void aPersonWithNoReadingsSeesTheEmptyState() {
        // A user with no readings gets an empty list and the visible empty label.
        signInAs("13800000003");
        Activity a = open(HeartRateActivity.class, null);
        idleUntilLoaded();
        assertEquals(0, rows(list(a)).getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("暂无数据", ((TextView) a.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void healthAlarmsListTheElderlyHealthAlarmsPaged() {
        signInAs(ELDERLY);
        // Adds twenty copies of seed alarm 2, dated 10 to 29 days back; after the first page of
        // 20, the second pull-up brings only one more health alarm.
        for (int i = 0; i < 20; i++) {
            JsonObject r = backend.store.getAsJsonArray("alarms").get(2).getAsJsonObject().deepCopy();
            r.addProperty("createTime", LocalDate.now().minusDays(10 + i) + " 08:00:00");
            backend.store.getAsJsonArray("alarms").add(r);
        }
        HealthAlarmActivity a = open(HealthAlarmActivity.class, null);
        idleUntilLoaded();
        ListView lv = list(a);
        assertEquals(20, rows(lv).getCount());
        assertEquals("爱奥乐血压计", text(lv, 0, R.id.tv_name));
        assertEquals("血压偏高 150/95", text(lv, 0, R.id.tv_remarks));
        pullUp(a);
        idleUntil(() -> rows(lv).getCount() == 21);   // the watch's device alarms are not health alarms
        pullUp(a);   // a short page ended the paging: nothing is asked, the footer just closes
        PullToRefreshListView p = a.findViewById(R.id.pull_refresh_list);
        // The pull starts a refresh, and advancing the looper 100 ms must end it with no new rows.
        assertTrue(p.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(p.isRefreshing());
        assertEquals(21, rows(lv).getCount());
    }
}
