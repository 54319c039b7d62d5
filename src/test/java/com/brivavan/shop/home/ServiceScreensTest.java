/*
 * Robolectric tests for the service screens reached from the home tab, each run after a sign-in
 * that happens before every test. They cover institutions, training courses and their videos, care
 * homes and their phone row, travel stays, activities and canteen meal plans. Each test opens a
 * list screen, waits for its rows, taps a row and opens the screen that the row's Intent starts.
 * The public static helpers here are also used by other test classes.
 */
package com.brivavan.shop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.Login;
import com.brivavan.shop.common.MyCommon;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

public class ServiceScreensTest extends AppTestBase {
    @Before
    public void logIn() {
        // Screens read the user that sign-in stores, so each test signs in first.
        signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD);
    }

    /** The list of a screen's pull_refresh_list, once its first answer has rows. */
    public static ListAdapter rows(Activity a, int atLeast) {
        // Unwraps the header adapter, then polls until the first answer has put at least atLeast
        // rows in it. The same adapter object is returned, so later reads see later data.
        ListAdapter r = ((HeaderViewListAdapter) ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter()).getWrappedAdapter();
        idleUntil(() -> r.getCount() >= atLeast);
        return r;
    }

    public static View row(Activity a, int i) {
        // Waits for at least i + 1 rows, then builds row i fresh with a throwaway ListView as its
        // parent.
        return rows(a, i + 1).getView(i, null, new ListView(a));
    }

    public static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /**
     * Searches the whole window, so an id that also appears in a row can match that row instead.
     */
    public static String text(Activity a, int id) { return text(a.getWindow().getDecorView(), id); }

    /** Taps the view and returns the Intent it started from the screen. */
    public static Intent tap(Activity a, View v) {
        v.performClick();
        // Takes the Intent off the queue, so a second call returns the next Intent or null.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Valid only after the view has loaded data with a base URL, otherwise the load record is
     * null.
     */
    public static String page(WebView w) { return shadowOf(w).getLastLoadDataWithBaseURL().data; }

    @Test
    public void switchingTheInstitutionSavesItAndSignsOut() {
        GovListActivity gov = open(GovListActivity.class, new Intent());
        // Picks the second institution row, which is stored as gov-2.
        View second = row(gov, 1);
        assertEquals("幸福街道服务中心", text(second, R.id.tv_name));
        second.findViewById(R.id.ll_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Signing out starts Login only after the change has been answered, so the test waits for
        // the Intent without taking it.
        idleUntil(() -> shadowOf(gov).peekNextStartedActivity() != null);
        assertEquals(Login.class.getName(), shadowOf(gov).getNextStartedActivity().getComponent().getClassName());
        assertEquals("gov-2", backend.first("users", "userCode", "u-elderly-1").get("governmentCode").getAsString());
        // The saved user preference and the local database user code are both cleared to empty.
        assertEquals("", MyCommon.get_sp(gov, "FrontUser", "data_str"));
        assertEquals("", MyCommon.get_db_col_value(gov, MyCommon.db_tag, new String[]{"UserCode"}, "UserCode"));
        // Signing out also broadcasts close_socket.
        assertTrue(shadowOf(gov.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "close_socket".equals(i.getAction())));
        assertTrue(gov.isFinishing());
    }

    @Test
    public void trainingClassOpensItsCoursesAndACourseVideo() {
        TrainListActivity list = open(TrainListActivity.class, new Intent());
        View first = row(list, 0);
        assertEquals("课程:2节", text(first, R.id.tv_count));
        TrainDetailActivity detail = open(TrainDetailActivity.class, tap(list, first.findViewById(R.id.ll_item)));
        assertEquals("书法入门班", text(detail, R.id.tv_name));
        LinearLayout courses = detail.findViewById(R.id.ll_out);
        assertEquals(2, courses.getChildCount());
        // Taps the second course, so its title and video must reach the player.
        TrainVideoActivity video = open(TrainVideoActivity.class, tap(detail, courses.getChildAt(1).findViewById(R.id.ll_item)));
        assertEquals("第二课 横竖", text(video, R.id.tv_name));
        // The course keeps a relative file name, and the player gets it appended to the image
        // server base.
        assertEquals(MyCommon.getImgApi + "course2.mp4", shadowOf((VideoView) video.findViewById(R.id.vv_main)).getVideoURIString());
    }

    @Test
    public void aCourseVideoWhosePreviewCannotBeFetchedStillOpensAndPlays() {
        String url = MyCommon.getImgApi + "course2.mp4";
        // Makes fetching the preview frame for this URL throw, so the test shows that the player
        // still gets the URL and starts playing.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(url), new IllegalArgumentException("setDataSource failed"));
        TrainVideoActivity video = open(TrainVideoActivity.class, new Intent().putExtra("title", "第二课 横竖").putExtra("videoUrl", "course2.mp4"));
        VideoView view = video.findViewById(R.id.vv_main);
        assertEquals(url, shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }

    @Test
    public void institutionDetailShowsStaffAndItsPhoneRowDials() {
        InsListActivity list = open(InsListActivity.class, new Intent());
        View first = row(list, 0);
        assertEquals("养老院机构", text(first, R.id.tv_type));
        InsDetailActivity detail = open(InsDetailActivity.class, tap(list, first.findViewById(R.id.ll_item)));
        idleUntil(() -> text(detail, R.id.tv_nurse).equals("护士:2人"));
        assertEquals("阳光养老院", text(detail, R.id.tv_name));
        // Without the call permission, tapping the phone row requests it first instead of
        // dialling.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(detail, detail.findViewById(R.id.rl_phone)).getAction());
        String[] call = {Manifest.permission.CALL_PHONE};
        assertEquals(call[0], shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // A denial only toasts, and only the grant that follows leads to a dial Intent.
        detail.onRequestPermissionsResult(InsDetailActivity.REQUEST_CALL_PERMISSION, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许拨号权限后再试", ShadowToast.getTextOfLatestToast());
        detail.onRequestPermissionsResult(InsDetailActivity.REQUEST_CALL_PERMISSION, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent carries the number as tel: data.
        assertEquals("tel:053188888888", dial.getDataString());
    }

    @Test
    public void travelStayRowOpensThatBusinessPage() {
        TripListActivity list = open(TripListActivity.class, new Intent());
        // Exactly one travel stay row comes back.
        assertEquals(1, rows(list, 1).getCount());
        BusinessHomeActivity shop = open(BusinessHomeActivity.class, tap(list, row(list, 0).findViewById(R.id.ll_item)));
        assertEquals("阳光旅居山庄", text(shop, R.id.tv_business_name));
        assertEquals("旅居套餐7天", text(row(shop, 0), R.id.tv_goodsName));
    }

    @Test
    public void activityOrderOpensItsRecords() {
        ActionListActivity list = open(ActionListActivity.class, new Intent());
        View first = row(list, 0);
        assertEquals("重阳节游园", text(first, R.id.tv_name));
        ActionDetailActivity detail = open(ActionDetailActivity.class, tap(list, first.findViewById(R.id.ll_item)));
        WebView web = detail.findViewById(R.id.details_content);
        // The detail body loads as data into the WebView, so the test waits for it before reading
        // the page.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(web).contains("志愿者陪同老人游园赏菊。"));
        assertTrue(page(web).contains("青年志愿者服务队"));
    }

    @Test
    public void mealPlanShowsEachCanteenTabWithItsDays() {
        DishesActivity dishes = open(DishesActivity.class, new Intent());
        // The first canteen tab shows two days.
        ListAdapter days = rows(dishes, 2);
        assertEquals(2, days.getCount());
        // Each day has separate containers for morning, noon and night meals.
        assertEquals("小米粥", dish(days.getView(0, null, null), R.id.ll_out_morning));
        assertEquals("面条", dish(days.getView(0, null, null), R.id.ll_out_night));
        TextView other = (TextView) ((LinearLayout) dishes.findViewById(R.id.ll_businessName)).getChildAt(1);
        assertEquals("颐养中心餐厅", other.getText().toString());
        // Tapping the second tab reloads the same adapter with that canteen's single day and marks
        // the tab in red.
        other.performClick();
        idleUntil(() -> days.getCount() == 1);
        assertEquals("清炖牛肉", dish(days.getView(0, null, null), R.id.ll_out_noon));
        assertEquals(Color.RED, other.getCurrentTextColor());
    }

    /**
     * Reads the first dish shown in the given meal container of a day row.
     */
    private static String dish(View day, int meal) { return text(((LinearLayout) day.findViewById(meal)).getChildAt(0), R.id.tv_text); }
}
