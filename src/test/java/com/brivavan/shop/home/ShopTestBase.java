package com.brivavan.shop.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.Login;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shop screens read the elderly person that sign-in stores, so each test signs in as 张大爷 first. */
public abstract class ShopTestBase extends AppTestBase {
    @Before
    public void logIn() { signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD); }

    /** A loading box still up when a test ends would be dismissed in the next test's looper. */
    @After
    public void closeLoading() { com.brivavan.shop.common.CustomLoading.dis(); }

    /** The screen's own adapter under the list's header and footer. */
    public static Adapter list(Activity a) {
        return ((HeaderViewListAdapter) ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    public static View row(Adapter a, int i) { return a.getView(i, null, null); }

    /** The text of view id under v (id -1: v itself). */
    public static String text(View v, int id) { return ((TextView) (id == -1 ? v : v.findViewById(id))).getText().toString(); }

    /** What a pull-down gesture does on release: refreshing state, then the screen's listener. */
    @SuppressWarnings("unchecked")
    public static void pullDown(PullToRefreshListView p) throws Exception {
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        p.setRefreshing(false);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(p)).onPullDownToRefresh(p);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Predicate<View> p) {
        if (p.test(v)) return (T) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), p);
            if (r != null) return (T) r;
        }
        return null;
    }

    /** Sets the open time picker to the given day and time and taps 确定. */
    public static void pickTime(int y, int mo, int d, int h, int mi) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(root, v -> v instanceof DatePicker)).updateDate(y, mo - 1, d);
        TimePicker t = find(root, v -> v instanceof TimePicker);
        t.setCurrentHour(h);
        t.setCurrentMinute(mi);
        find(root, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
    }

    /** The text of the screen's own view id, not one of the same id in the rows under container. */
    public static String screenText(Activity a, int id, int container) { return ownText(a.getWindow().getDecorView(), id, container); }

    /** The text of root's view id that is not under root's view container. */
    public static String ownText(View root, int id, int container) {
        View c = root.findViewById(container);
        return text(find(root, v -> {
            if (v.getId() != id) return false;
            for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == c) return false;
            return true;
        }), -1);
    }

    /** A store row written leniently, e.g. {code:'c-1',number:2}. */
    public static com.google.gson.JsonObject json(String s) { return new com.google.gson.JsonParser().parse(s).getAsJsonObject(); }

    /** Taps 确认 on the latest CustomDialog. */
    public static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_ok).performClick();
    }
}
