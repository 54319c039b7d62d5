/*
 * Robolectric tests for checkout, both from the cart and through buy-now on a goods detail, paying
 * from the elderly fund balance or by the ali and wx routes. Each test seeds the backend store,
 * opens the confirm screen, waits until its async parts have loaded, and then taps submit. It then
 * checks the toast, the orders screen that opens and what changed in the store. Sign-in comes from
 * the base class before each test.
 */
package com.brivavan.shop.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brivavan.shop.R;
import com.brivavan.shop.mine.ListOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Checkout of the cart and buy-now, paid from the balance, Alipay or WeChat. */
public class PayTest extends ShopTestBase {
    /**
     * Seeds one cart business and one cart line for the signed-in user. Both codes are derived
     * from goodsCode, so seeding the same goods twice would give duplicate codes.
     */
    void cartHolds(String goodsCode, int n) {
        String cb = "cb-" + goodsCode;
        backend.add("cartBusiness", json("{cartBusinessCode:'" + cb + "',userCode:'u-elderly-1',businessCode:'b-1',planTime:'2030-01-01 09:00:00'}"));
        backend.add("cartGoods", json("{cartGoodsCode:'cg-" + goodsCode + "',cartBusinessCode:'" + cb + "',userCode:'u-elderly-1',goodsCode:'" + goodsCode + "',number:" + n + "}"));
    }

    /** Opens the cart's checkout and waits until the cart, the default address and the balance have arrived. */
    CartConfirmActivity checkout() {
        CartConfirmActivity c = open(CartConfirmActivity.class, new Intent());
        // The balance, the cart rows and the default address load separately, so all three are
        // awaited. tv_price is read outside ll_out so that a row's own price is not taken for the
        // total.
        idleUntil(() -> text(c.findViewById(R.id.tv_all_balance), -1).startsWith("账户余额") && !screenText(c, R.id.tv_price, R.id.ll_out).isEmpty()
                && !text(c.findViewById(R.id.tv_name_phone), -1).isEmpty());
        return c;
    }

    JsonObject fund() { return backend.first("users", "userCode", "u-elderly-1").getAsJsonObject("elderlyFund"); }

    /**
     * The most recently added order is the last element of the orders collection.
     */
    JsonObject lastOrder() { return backend.col("orders").get(backend.col("orders").size() - 1).getAsJsonObject(); }

    /**
     * Waits for the success toast, checks that the orders screen was started, and returns its
     * Intent so the caller can open it.
     */
    static Intent paidAndOrdersOpened(Activity a) {
        idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ListOrderActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void cartCheckoutFromTheBalanceCreatesThePaidOrderThatTheOrdersListShows() {
        cartHolds("g-1", 2);
        CartConfirmActivity c = checkout();
        assertEquals("账户余额[500.00]", text(c.findViewById(R.id.tv_all_balance), -1));
        assertEquals("79.80", screenText(c, R.id.tv_price, R.id.ll_out));
        c.findViewById(R.id.btn_submit).performClick();
        ListOrderActivity l = open(ListOrderActivity.class, paidAndOrdersOpened(c));
        // 500.00 minus the 79.80 total for two of g-1 leaves 420.20.
        assertEquals(420.2, fund().get("balance").getAsDouble(), 0.001);
        // A paid checkout empties the cart.
        assertEquals(0, backend.col("cartGoods").size());
        // The orders list then shows two orders, with the new paid one first.
        idleUntil(() -> list(l).getCount() == 2);
        View r = row(list(l), 0);
        assertEquals("便民超市 已支付 总价：¥79.80 x 2", text(r, R.id.tv_business_name) + " " + text(r, R.id.tv_status) + " " + ownText(r, R.id.tv_price, R.id.ll_goods_out)
                + " " + text(((android.view.ViewGroup) r.findViewById(R.id.ll_goods_out)).getChildAt(0), R.id.tv_number));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidAndSaySo() {
        cartHolds("g-1", 1);
        CartConfirmActivity c = checkout();
        c.findViewById(R.id.cb_ali).performClick();
        c.findViewById(R.id.btn_submit).performClick();
        // Even after the failure toast, the orders screen is still started.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ListOrderActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // Status 0 marks the order unpaid, and payType records the route chosen.
        assertEquals("0 ali", lastOrder().get("status").getAsInt() + " " + lastOrder().get("payType").getAsString());
        cartHolds("g-2", 1);
        CartConfirmActivity w = checkout();
        w.findViewById(R.id.cb_wx).performClick();
        w.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> "监测到手机没有安装微信，请先安装再继续支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0 wx", lastOrder().get("status").getAsInt() + " " + lastOrder().get("payType").getAsString());
        // Neither route touched the balance, which stays at 500.
        assertEquals(500, fund().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void checkoutIsRefusedWhenTheBalanceIsShortOrNoAddressIsChosen() {
        // A balance of 10 is below one g-1, which costs half of 79.80, or 39.90.
        fund().addProperty("balance", 10);
        cartHolds("g-1", 1);
        CartConfirmActivity c = checkout();
        c.findViewById(R.id.btn_submit).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Clearing the default flag leaves no address chosen, so the second screen waits only for
        // the balance.
        backend.first("addresses", "userAddressCode", "ad-1").addProperty("defaultStatus", 0);
        CartConfirmActivity d = open(CartConfirmActivity.class, new Intent());
        idleUntil(() -> text(d.findViewById(R.id.tv_all_balance), -1).startsWith("账户余额"));
        d.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Only the order already in the store remains, so neither refused checkout created one.
        assertEquals(1, backend.col("orders").size());
    }

    @Test
    public void buyNowFromTheDetailPaysFromTheBalance() {
        GoodsDetailActivity d = open(GoodsDetailActivity.class, new Intent().putExtra("goodsCode", "g-2"));
        // The buy button is tapped only after the detail page has loaded its description.
        idleUntil(() -> shadowOf((android.webkit.WebView) d.findViewById(R.id.wv_main)).getLastLoadDataWithBaseURL() != null);
        d.findViewById(R.id.btn_buy_now).performClick();
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Raises the quantity in the popup from 1 to 2.
        pop.findViewById(R.id.btn_add).performClick();
        pop.findViewById(R.id.tv_submit).performClick();
        ConfirmNowActivity c = open(ConfirmNowActivity.class, shadowOf(d).getNextStartedActivity());
        idleUntil(() -> text(c.findViewById(R.id.tv_all_balance), -1).startsWith("账户余额") && !text(c.findViewById(R.id.tv_all_price), -1).isEmpty()
                && !text(c.findViewById(R.id.tv_name_phone), -1).isEmpty());
        // Two of g-2 come to 118.00, so 500 − 118 leaves 382 in the balance.
        assertEquals("总价：118.00", text(c.findViewById(R.id.tv_all_price), -1));
        c.findViewById(R.id.btn_submit).performClick();
        paidAndOrdersOpened(c);
        assertEquals(382, fund().get("balance").getAsDouble(), 0.001);
        // The order line records g-2 with number 2, and the order has status 1.
        assertEquals("g-2 2 1", lastOrder().getAsJsonArray("listOrderGoodsDTO").get(0).getAsJsonObject().get("goodsCode").getAsString() + " "
                + lastOrder().getAsJsonArray("listOrderGoodsDTO").get(0).getAsJsonObject().get("number").getAsInt() + " " + lastOrder().get("status").getAsInt());
    }
}
