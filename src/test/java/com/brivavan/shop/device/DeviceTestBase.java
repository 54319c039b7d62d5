package com.brivavan.shop.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** What the device tests share: the tab, list rows and the next screen an Activity starts. */
abstract class DeviceTestBase extends AppTestBase {
    /** Signs in, opens the device tab and waits for its list: top bar plus `rows` device rows. */
    BaseTabNewActivity deviceTab(String phone, int rows) {
        BaseTabNewActivity main = signInToMain(phone);
        main.findViewById(R.id.three_layout).performClick();
        idleUntil(() -> list(main).getCount() == rows + 1);
        return main;
    }

    static Adapter list(Activity a) {
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Adapter ad = lv.getAdapter();
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    static View row(Activity a, int i) { return list(a).getView(i, null, null); }

    /** The Intent `a` started last, checked to be for `c`. */
    static Intent started(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        org.junit.Assert.assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }
}
