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

    /** Drags the list up past its last row, as a finger does to load the next page. */
    static void pullUp(Activity a) {
        PullToRefreshListView p = a.findViewById(R.id.pull_refresh_list);
        ListView lv = p.getRefreshableView();
        lv.setSelection(lv.getCount() - 2);   // the last row of data, above the footer
        lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
        float x = p.getWidth() / 2f, y = p.getHeight() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        for (float dy : new float[]{0, 50, 60, 600, -600}) {
            int action = dy == 0 ? android.view.MotionEvent.ACTION_DOWN : dy < 0 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            p.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y - Math.abs(dy), 0));
        }
    }
}
