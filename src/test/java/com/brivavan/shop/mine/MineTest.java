/*
 * Tests the fourth tab of the main screen and the settings it leads to. mineRow signs in, taps the
 * tab and waits until MineFragment fills fl_content and its list holds its single row. That row
 * carries the user's details and the entry buttons, and the signed-in role decides which entries
 * are visible. opens clicks an entry and checks the class of the activity it started. The settings
 * tests cover the version label, the agreement and policy links, the notification switches,
 * dialling after a permission request, and declining cancellation versus logging out.
 */
package com.brivavan.shop.mine;

import static com.brivavan.shop.health.HealthTest.rows;
import static com.brivavan.shop.health.HealthTest.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.HrefActivity;
import com.brivavan.shop.RegisterLogin.Login;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.home.CartActivity;
import com.brivavan.shop.ins.InstitutionActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the settings it opens. */
public class MineTest extends AppTestBase {
    /** Signs in, taps the fourth tab and returns its one row once the tab has loaded. */
    View mineRow(String phone, BaseTabNewActivity[] main) {
        // main is handed back through a one-element array because the return value is already the
        // row. Callers need main to read the intents it started.
        main[0] = signInToMain(phone);
        main[0].findViewById(R.id.fourth_layout).performClick();
        idleUntil(() -> main[0].getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MineFragment
                && rows(list(main[0])).getCount() == 1);
        return rows(list(main[0])).getView(0, null, list(main[0]));
    }

    static ListView list(Activity a) {
        // The fragment's ListView sits inside a PullToRefreshListView; getRefreshableView returns
        // the ListView whose adapter rows reads.
        return ((PullToRefreshListView) a.findViewById(R.id.fl_content).findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    static void opens(Activity from, View entry, Class<?> screen) {
        entry.performClick();
        // getNextStartedActivity consumes the intent. If an entry started nothing it returns null,
        // and the test fails on getComponent rather than on the assert.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    @Test
    public void elderlyTabShowsTheUserAndItsEntriesEachOpeningItsScreen() {
        BaseTabNewActivity[] main = new BaseTabNewActivity[1];
        View row = mineRow(ELDERLY, main);
        assertEquals("昵称：张大爷", text(row, R.id.tv_name));
        assertEquals("手机：13800000001", text(row, R.id.tv_phone));
        // The elderly-relation block is hidden for an elderly user.
        assertEquals(View.GONE, row.findViewById(R.id.ll_elderly_rel).getVisibility());
        // ids and screens pair by index. Every click comes from the same inflated row, whose
        // listeners start activities from main.
        int[] ids = {R.id.ll_nav_cart, R.id.ll_nav_order, R.id.ll_nav_balance, R.id.ll_nav_ins, R.id.rl_ask, R.id.rl_tousu, R.id.rl_address,
                R.id.rl_integration, R.id.rl_set};
        Class<?>[] screens = {CartActivity.class, ListOrderActivity.class, BalanceActivity.class, InstitutionActivity.class, AskActivity.class,
                ConsultActivity.class, ListAddressActivity.class, GoodsListIntegrationActivity.class, SetActivity.class};
        for (int i = 0; i < ids.length; i++) opens(main[0], row.findViewById(ids[i]), screens[i]);
    }

    @Test
    public void familyTabShowsTheCurrentElderlyAndTheBindingEntriesButNoInstitution() {
        BaseTabNewActivity[] main = new BaseTabNewActivity[1];
        View row = mineRow(CHILD, main);
        assertEquals("关联老人：张大爷", text(row, R.id.tv_current_elderly));
        // For a family account the institution entry is hidden, while the two binding entries open
        // their screens.
        assertEquals(View.GONE, row.findViewById(R.id.ll_nav_ins).getVisibility());
        opens(main[0], row.findViewById(R.id.rl_elderly), ListBindElderlyActivity.class);
        opens(main[0], row.findViewById(R.id.rl_elderly_add), BindElderly2Activity.class);
    }

    @Test
    public void settingsShowTheVersionAndOpenTheAgreementPolicyNotificationsAndDial() {
        SetActivity set = open(SetActivity.class, null);
        // The decor view is passed so that text searches the whole window for tv_ver.
        assertEquals("1.0.41", text(set.getWindow().getDecorView(), R.id.tv_ver));
        set.findViewById(R.id.rl_xieyi).performClick();
        Intent href = shadowOf(set).getNextStartedActivity();
        assertEquals(HrefActivity.class.getName(), href.getComponent().getClassName());
        assertEquals("用户协议", href.getStringExtra("title"));
        assertEquals(MyCommon.getHrefXieYi, href.getStringExtra("href"));
        set.findViewById(R.id.rl_zhengce).performClick();
        assertEquals(MyCommon.getHrefYinSi, shadowOf(set).getNextStartedActivity().getStringExtra("href"));
        opens(set, set.findViewById(R.id.rl_msg), SetMsgNotifyActivity.class);
        set.findViewById(R.id.rl_phone).performClick();   // asks for the call permission first
        // The tap only records a permission request. The test then passes results to
        // onRequestPermissionsResult itself, first denied and then granted.
        assertEquals(SetActivity.REQUEST_CALL_PERMISSION, shadowOf(set).getLastRequestedPermission().requestCode);
        set.onRequestPermissionsResult(SetActivity.REQUEST_CALL_PERMISSION, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许拨号权限后再试", ShadowToast.getTextOfLatestToast());
        set.onRequestPermissionsResult(SetActivity.REQUEST_CALL_PERMISSION, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, a dial intent must start with a tel: URI for the
        // customer service number.
        Intent dial = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + MyCommon.customer_service_phone, dial.getDataString());
    }

    @Test
    public void notificationSwitchesToggle() {
        SetMsgNotifyActivity a = open(SetMsgNotifyActivity.class, null);
        // Each switch is clicked once and must flip from whatever state it started in.
        for (int id : new int[]{R.id.s_notify, R.id.s_video, R.id.s_push}) {
            Switch s = a.findViewById(id);
            boolean was = s.isChecked();
            s.performClick();
            assertEquals(!was, s.isChecked());
        }
    }

    @Test
    public void cancelAskedThenDeclinedKeepsTheLoginWhileLogoutClearsItAndOpensLogin() {
        signInAs(ELDERLY);
        SetActivity set = open(SetActivity.class, null);
        set.findViewById(R.id.rl_destroy).performClick();
        assertEquals("确认注销吗?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
        // Declining the cancel dialog must leave the stored user code unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals("u-elderly-1", MyCommon.get_user_code(set));
        set.findViewById(R.id.rl_out).performClick();
        // The logout entry opens the same kind of dialog, and confirming it must start Login and
        // finish settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(Login.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
        // Logout must reset both the saved preference and the database user code to empty strings.
        assertEquals("", MyCommon.get_sp(set, "FrontUser", "data_str"));
        assertEquals("", MyCommon.get_db_col_value(set, MyCommon.db_tag, new String[]{"UserCode"}, "UserCode"));
        // The last broadcast the application sent must be close_socket, so logout sends it after
        // any earlier broadcast.
        assertEquals("close_socket", shadowOf(set.getApplication()).getBroadcastIntents().get(shadowOf(set.getApplication()).getBroadcastIntents().size() - 1).getAction());
    }
}
