/*
 * Checks the cart: adding goods from the detail screen through its popup, and the cart grouping
 * goods by business with plan times and a total price. It also covers changing counts, deleting
 * only after a dialog, and refusing an empty cart. `addToCart` waits for the detail WebView before
 * tapping and for a fresh success toast afterwards, so calls can follow one another. `openCart`
 * waits until the adapter has the expected number of business rows.
 */
package com.brivavan.shop.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brivavan.shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends ShopTestBase {
    /** Opens the goods' detail, taps 加入购物车, raises the count to n in the popup, picks a plan time on the 11th of May 2031 at hour h if h > 0, and confirms. */
    void addToCart(String goodsCode, int n, int h) {
        GoodsDetailActivity d = open(GoodsDetailActivity.class, new Intent().putExtra("goodsCode", goodsCode));
        idleUntil(() -> org.robolectric.Shadows.shadowOf((android.webkit.WebView) d.findViewById(R.id.wv_main)).getLastLoadDataWithBaseURL() != null);
        d.findViewById(R.id.btn_join_cart).performClick();
        View pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup count starts at one, so n−1 taps on plus reach n; an n of 1 or less taps
        // nothing.
        for (int i = 1; i < n; i++) pop.findViewById(R.id.btn_add).performClick();
        if (h > 0) {
            pop.findViewById(R.id.tv_plan_time).performClick();
            pickTime(2031, 5, 11, h, 0);
        }
        // Counting toasts first makes the wait need a new toast, not one with the same text left
        // over from an earlier add.
        int toasts = ShadowToast.shownToastCount();
        pop.findViewById(R.id.tv_join_cart).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts && "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    }

    static View goods(View businessRow, int i) { return ((LinearLayout) businessRow.findViewById(R.id.ll_goods_out)).getChildAt(i); }

    ListView openCart(CartActivity c, int rows) {
        ListView lv = c.findViewById(R.id.lv_main);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
        return lv;
    }

    @Test
    public void addToCartFromTheDetailAndTheCartGroupsItByBusiness() {
        addToCart("g-1", 2, 0);
        // g-5 is added with a plan time at hour 8 and must appear under its own business, the
        // second of the two rows.
        addToCart("g-5", 1, 8);
        CartActivity c = open(CartActivity.class, new Intent());
        ListView lv = openCart(c, 2);
        View r = lv.getAdapter().getView(0, null, lv);
        assertEquals("便民超市", text(r, R.id.tv_business_name));
        assertEquals("2", text(goods(r, 0), R.id.tv_number));
        assertEquals("阳光旅居山庄 预约时间：2031-05-11 08:00", text(lv.getAdapter().getView(1, null, lv), R.id.tv_business_name) + " "
                + text(lv.getAdapter().getView(1, null, lv), R.id.tv_plan_time));
        assertEquals("2078.80", screenText(c, R.id.tv_price, R.id.lv_main));
    }

    @Test
    public void cartCountChangeDeleteAfterTheDialogAndPlanTime() {
        // Seeds one business for the elderly user holding two goods, with counts 2 and 1.
        backend.add("cartBusiness", json("{cartBusinessCode:'cb-1',userCode:'u-elderly-1',businessCode:'b-1',planTime:'2030-01-01 09:00:00'}"));
        backend.add("cartGoods", json("{cartGoodsCode:'cg-1',cartBusinessCode:'cb-1',userCode:'u-elderly-1',goodsCode:'g-1',number:2}"));
        backend.add("cartGoods", json("{cartGoodsCode:'cg-2',cartBusinessCode:'cb-1',userCode:'u-elderly-1',goodsCode:'g-3',number:1}"));
        CartActivity c = open(CartActivity.class, new Intent());
        ListView lv = openCart(c, 1);
        // Each check rebuilds the row from the adapter so it reads the data after the last change.
        goods(lv.getAdapter().getView(0, null, lv), 0).findViewById(R.id.btn_add).performClick();
        idleUntil(() -> text(goods(lv.getAdapter().getView(0, null, lv), 0), R.id.tv_number).equals("3"));
        // Deleting the second goods asks first, and the backend still holds both until confirm().
        goods(lv.getAdapter().getView(0, null, lv), 1).findViewById(R.id.btn_del).performClick();
        assertEquals(2, backend.col("cartGoods").size());   // nothing is deleted before the dialog
        confirm();
        idleUntil(() -> ((LinearLayout) lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_goods_out)).getChildCount() == 1);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_plan_time).performClick();
        pickTime(2031, 5, 6, 14, 30);
        idleUntil(() -> text(lv.getAdapter().getView(0, null, lv), R.id.tv_plan_time).equals("预约时间：2031-05-06 14:30"));
        // After g-1 rises to 3 and g-3 is deleted, the total is 3 × 39.90 = 119.70.
        assertEquals("119.70", screenText(c, R.id.tv_price, R.id.lv_main));
    }

    @Test
    public void anEmptyCartIsNotSubmitted() {
        CartActivity c = open(CartActivity.class, new Intent());
        openCart(c, 0);
        // With no rows, submit shows a toast and starts no Activity.
        c.findViewById(R.id.btn_submit).performClick();
        assertEquals("购物车为空，不能提交", ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(c).getNextStartedActivity());
    }
}
