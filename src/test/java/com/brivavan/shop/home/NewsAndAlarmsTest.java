/*
 * Robolectric tests for the news list, whose rows open an article in a WebView, and for the alarm
 * record screen. The alarm tests cover paging by a pull-up, rows reused as convert views and a
 * first page with no data. Each test signs in through the Login screen before opening a screen,
 * and waits with idleUntil for the answers to arrive.
 */
package com.brivavan.shop.home;

import static com.brivavan.shop.home.ServiceScreensTest.page;
import static com.brivavan.shop.home.ServiceScreensTest.row;
import static com.brivavan.shop.home.ServiceScreensTest.rows;
import static com.brivavan.shop.home.ServiceScreensTest.tap;
import static com.brivavan.shop.home.ServiceScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.Login;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class NewsAndAlarmsTest extends AppTestBase {
    /** What a pull-up on the list does: its refresh listener's onPullUpToRefresh. */
    public static void pullUp(PullToRefreshListView p) {
        // The listener sits in a private field of the pull-to-refresh view, so it is read by
        // reflection and called directly without any touch events.
        PullToRefreshBase.OnRefreshListener2<ListView> l = ReflectionHelpers.getField(p, "mOnRefreshListener2");
        l.onPullUpToRefresh(p);
    }

    private void logIn(String phone) {
        // Signs in through a real Login screen so that later screens find the stored user.
        signIn(Robolectric.buildActivity(Login.class).setup().get(), phone, PWD);
    }

    @Test
    public void newsRowOpensItsArticle() {
        logIn(ELDERLY);
        NewsListActivity news = open(NewsListActivity.class, new Intent());
        View first = row(news, 0);
        assertEquals("冬季老年人防寒指南", text(first, R.id.tv_name));
        NewsDetailActivity detail = open(NewsDetailActivity.class, tap(news, first.findViewById(R.id.ll_item)));
        WebView web = detail.findViewById(R.id.details_content);
        // The article body is loaded as data rather than as a URL, so the test waits for that load
        // before reading the page.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(web).contains("<h3>冬季老年人防寒指南</h3>"));
        assertTrue(page(web).contains("注意保暖，适量运动。"));
    }

    @Test
    public void alarmsComePageByPage() {
        // Adds 22 copies of an existing alarm, each with its own createTime, so the total exceeds
        // one page.
        for (int i = 0; i < 22; i++) {
            JsonObject a = backend.first("alarms", "alarmRecordCode", "a-1").deepCopy();
            a.addProperty("createTime", "2099-01-01 00:00:" + (10 + i));
            backend.add("alarms", a);
        }
        logIn(ELDERLY);
        AlarmSumActivity alarms = open(AlarmSumActivity.class, new Intent());
        // The first page holds 20 rows, and the pull-up below must add the remaining 5 to reach
        // 25.
        ListAdapter list = rows(alarms, 20);
        assertEquals(20, list.getCount());
        pullUp(alarms.findViewById(R.id.pull_refresh_list));
        idleUntil(() -> list.getCount() == 25);
        assertEquals("离开电子围栏", text(row(alarms, 24), R.id.tv_remarks));
    }

    @Test
    public void aRecycledAlarmRowShowsItsLocationAgain() {
        logIn(ELDERLY);
        ListAdapter list = rows(open(AlarmSumActivity.class, new Intent()), 3);
        // Row 1 has no location, so its location line is hidden.
        View v = list.getView(1, null, null);
        assertEquals(View.GONE, v.findViewById(R.id.tv_location).getVisibility());
        // Reusing row 1's view for row 0 must show the location line again, since a reused view
        // keeps its GONE state unless the adapter resets it.
        v = list.getView(0, v, null);
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_location).getVisibility());
        assertEquals("地点：济南市历下区和平路1号", text(v, R.id.tv_location));
    }

    @Test
    public void anEmptyFirstAlarmPageToasts() {
        // This user has no alarms, so the first page is empty and only the toast shows.
        logIn("13800000003");
        open(AlarmSumActivity.class, new Intent());
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
