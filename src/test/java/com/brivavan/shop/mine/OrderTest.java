/*
 * Drives the order list and the appraisal screen against the test backend. It adds an unpaid order
 * and checks how each row shows its status and remark button. It then appraises the paid order and
 * checks that the text reaches the stored order, and reaches the list after a resume.
 */
package com.brivavan.shop.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brivavan.shop.R;
import com.brivavan.shop.home.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends ShopTestBase {
    /**
     * Joins the status text with the remark button's visibility code, e.g. "已支付 0" when the button
     * shows (View.VISIBLE is 0) or "待支付 8" when it is gone (View.GONE is 8).
     */
    static String state(View row) { return text(row, R.id.tv_status) + " " + row.findViewById(R.id.btn_remark).getVisibility(); }

    @Test
    public void ordersListShowsEachOrderAndAPaidOneIsAppraised() {
        // Status 0 shows as unpaid. The list waits for two rows, so one order, the paid o-1 in row
        // 1, is already in the backend.
        backend.add("orders", json("{orderBusinessCode:'o-2',userCode:'u-elderly-1',businessName:'阳光旅居山庄',price:1999,status:0,planTime:'2030-01-02 10:00:00',"
                + "createTime:'2030-01-01 10:00:00',listOrderGoodsDTO:[{goodsName:'旅居套餐7天',goodsHead:'slide1.png',price:1999,number:1}]}"));
        ActivityController<ListOrderActivity> c = Robolectric.buildActivity(ListOrderActivity.class, new Intent()).setup();
        ListOrderActivity l = c.get();
        idleUntil(() -> list(l).getCount() == 2);
        // The plan time drops its seconds on screen, and the unpaid row hides its remark button.
        assertEquals("阳光旅居山庄 服务时间：2030-01-02 10:00 待支付 " + View.GONE,
                text(row(list(l), 0), R.id.tv_business_name) + " " + text(row(list(l), 0), R.id.tv_plan_time) + " " + state(row(list(l), 0)));
        assertEquals("已支付 " + View.VISIBLE, state(row(list(l), 1)));
        row(list(l), 1).findViewById(R.id.btn_remark).performClick();
        Intent next = shadowOf(l).getNextStartedActivity();
        assertEquals("o-1", next.getStringExtra("orderBusinessCode"));
        AppraiseActivity a = open(AppraiseActivity.class, next);
        // An empty submit only toasts and keeps the screen open.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_remarks)).setText("送货很快");
        a.findViewById(R.id.btn_submit).performClick();
        // Saving is asynchronous, so the toast and the stored appraise are checked only once the
        // screen is finishing.
        idleUntil(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("送货很快", backend.first("orders", "orderBusinessCode", "o-1").get("appraise").getAsString());
        // Pausing and resuming makes the list load again; the appraised row then hides its remark
        // button.
        c.pause().resume();
        idleUntil(() -> state(row(list(l), 1)).equals("已评价 " + View.GONE));
    }
}
