/*
 * Tests the balance screen and the points goods flow: listing points goods, opening a goods detail
 * page, jumping from its page script to a business's goods, and exchanging goods for points.
 * detail opens a detail screen and waits until its WebView has been given HTML. exchange builds on
 * it: it taps the exchange button and the popup's submit, then waits for the confirm screen to
 * show the account points, the receiver and the points needed.
 */
package com.brivavan.shop.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.brivavan.shop.R;
import com.brivavan.shop.home.ShopTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BalancePointsTest extends ShopTestBase {
    @Test
    public void balanceShowsTheFourFundAmounts() {
        BalanceActivity b = open(BalanceActivity.class, new Intent());
        // Waiting for the balance text to read 500.00 makes sure the fund data has arrived before
        // the other three fields are read.
        idleUntil(() -> text(b.findViewById(R.id.tv_balance), -1).equals("500.00"));
        assertEquals("300.00 100.00 50.00", text(b.findViewById(R.id.tv_integration), -1) + " " + text(b.findViewById(R.id.tv_advance), -1)
                + " " + text(b.findViewById(R.id.tv_imprest), -1));
    }

    static GoodsDetailIntegrationActivity detail(Intent i) {
        GoodsDetailIntegrationActivity d = open(GoodsDetailIntegrationActivity.class, i);
        // getLastLoadDataWithBaseURL stays null until the page's HTML has been loaded.
        idleUntil(() -> shadowOf((WebView) d.findViewById(R.id.wv_main)).getLastLoadDataWithBaseURL() != null);
        return d;
    }

    @Test
    public void pointsListOpensTheDetailAndItsBusinessPage() throws Exception {
        GoodsListIntegrationActivity l = open(GoodsListIntegrationActivity.class, new Intent());
        idleUntil(() -> list(l).getCount() == 2);
        assertEquals("纯棉毛巾 积分:100.0", text(row(list(l), 0), R.id.tv_goodsName) + " " + text(row(list(l), 0), R.id.tv_integration));
        row(list(l), 0).findViewById(R.id.ll_item).performClick();
        GoodsDetailIntegrationActivity d = detail(shadowOf(l).getNextStartedActivity());
        WebView wv = d.findViewById(R.id.wv_main);
        assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("纯棉毛巾"));
        // The page's script bridge is registered as imoocLaucher. Calling its setValue by
        // reflection with a business code and name does what a tap inside the page would do, and
        // must start the business home screen.
        Object js = shadowOf(wv).getJavascriptInterface("imoocLaucher");
        js.getClass().getMethod("setValue", String.class, String.class).invoke(js, "b-1", "便民超市");
        BusinessHomeIntegrationActivity b = open(BusinessHomeIntegrationActivity.class, shadowOf(d).getNextStartedActivity());
        Adapter goods = list(b);
        idleUntil(() -> goods.getCount() == 2);
        ((LinearLayout) b.findViewById(R.id.ll_goodsType)).getChildAt(2).performClick();   // 积分兑换
        idleUntil(() -> goods.getCount() == 2 && text(row(goods, 1), R.id.tv_goodsName).equals("保温杯"));
    }

    /** Taps 立即兑换 on the goods' detail and confirms the popup; returns the exchange screen once loaded. */
    static ConfirmIntegrationActivity exchange(String goodsCode) {
        GoodsDetailIntegrationActivity d = detail(new Intent().putExtra("goodsCode", goodsCode));
        d.findViewById(R.id.btn_duihuan).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_submit).performClick();
        ConfirmIntegrationActivity c = open(ConfirmIntegrationActivity.class, shadowOf(d).getNextStartedActivity());
        // The three texts fill in separately, so one being ready does not mean the others are. All
        // three are awaited before returning.
        idleUntil(() -> text(c.findViewById(R.id.tv_all_integration), -1).startsWith("账户积分") && !text(c.findViewById(R.id.tv_name_phone), -1).isEmpty()
                && !text(c.findViewById(R.id.tv_need_integration), -1).isEmpty());
        return c;
    }

    @Test
    public void exchangeTakesThePointsAndTooFewPointsIsRefused() {
        ConfirmIntegrationActivity c = exchange("j-1");
        assertEquals("需要积分：100.00", text(c.findViewById(R.id.tv_need_integration), -1));
        c.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ListOrderActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // The user starts with 300 points (the balance screen shows 300.00) and j-1 needs 100.00,
        // so 200 remain.
        assertEquals(200, backend.first("users", "userCode", "u-elderly-1").getAsJsonObject("elderlyFund").get("integration").getAsInt());
        assertEquals("integration", backend.col("orders").get(1).getAsJsonObject().get("payType").getAsString());
        ConfirmIntegrationActivity short_ = exchange("j-2");
        short_.findViewById(R.id.btn_submit).performClick();
        // j-2 is expected to need more points than the 200 left. The refusal toast is checked
        // right after the click, without waiting.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // One order existed before, and j-1 added the second; the refused exchange adds none.
        assertEquals(2, backend.col("orders").size());
    }
}
