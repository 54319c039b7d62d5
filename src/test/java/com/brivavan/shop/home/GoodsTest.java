/*
 * Checks the goods browsing screens: the class tabs of the goods list, keyword search with
 * pull-down refresh, and a refresh while the server is down. It also covers the goods detail page,
 * whose script bridge opens the business page with its own tabs. Rows are read through `list` and
 * `row` from the shared base. Each check first waits for the adapter count, because loading
 * happens after the Activity opens.
 */
package com.brivavan.shop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Adapter;
import android.widget.TextView;

import com.brivavan.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class GoodsTest extends ShopTestBase {
    @Test
    public void classTabsSwitchTheListAndARowOpensTheDetail() {
        // An empty class code makes the screen choose its first class tab, whose list holds three
        // goods.
        GoodsListActivity a = open(GoodsListActivity.class, new Intent().putExtra("goodsClassCode", ""));
        Adapter lv = list(a);
        idleUntil(() -> lv.getCount() == 3);   // first class 日用百货 chosen by itself
        LinearLayout tabs = a.findViewById(R.id.ll_goodsType);
        assertEquals("居家服务", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The second tab lists two goods, and its first row opens the detail with that goods' code
        // g-4 in the Intent.
        tabs.getChildAt(1).performClick();
        idleUntil(() -> lv.getCount() == 2);
        assertEquals("上门保洁2小时", text(row(lv, 0), R.id.tv_goodsName));
        row(lv, 0).findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g-4", next.getStringExtra("goodsCode"));
    }

    @Test
    public void searchFindsByKeywordAndAnEmptyPullDownSendsNothing() throws Exception {
        GoodsSearchActivity a = open(GoodsSearchActivity.class, new Intent());
        Adapter lv = list(a);
        PullToRefreshListView p = a.findViewById(R.id.pull_refresh_list);
        pullDown(p);   // with an empty key it ends the refresh and asks nothing
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!p.isRefreshing() && lv.getCount() == 0);
        ((EditText) a.findViewById(R.id.et_key)).setText("米");
        // A one-character key matches a single goods.
        a.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> lv.getCount() == 1);
        assertEquals("东北大米5kg", text(row(lv, 0), R.id.tv_goodsName));
        ((EditText) a.findViewById(R.id.et_key)).setText("");
        pullDown(p);   // clearing the key and pulling down also clears the rows found before
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!p.isRefreshing() && lv.getCount() == 0);
    }

    @Test
    public void aPullDownThatCannotReachTheServerEndsTheRefresh() throws Exception {
        GoodsListActivity a = open(GoodsListActivity.class, new Intent().putExtra("goodsClassCode", ""));
        Adapter lv = list(a);
        idleUntil(() -> lv.getCount() == 3);
        // Stopping the fake backend makes the pull-down's request fail; the refresh must still
        // end, and the three rows loaded earlier must stay.
        backend.stop();
        PullToRefreshListView p = a.findViewById(R.id.pull_refresh_list);
        pullDown(p);
        idleUntil(() -> !p.isRefreshing());
        assertEquals(3, lv.getCount());
    }

    @Test
    public void detailShowsTheGoodsAndItsBusinessLinkOpensTheBusinessPage() throws Exception {
        GoodsDetailActivity d = open(GoodsDetailActivity.class, new Intent().putExtra("goodsCode", "g-1"));
        android.webkit.WebView wv = d.findViewById(R.id.wv_main);
        idleUntil(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(wv).getLastLoadDataWithBaseURL().data;
        // The page HTML carries the business link as an escaped script call with the business code
        // and name.
        assertTrue(html.contains("东北大米5kg") && html.contains("39.9") && html.contains("dd(&quot;b-1&quot;,&quot;便民超市&quot;)"));
        Object js = shadowOf(wv).getJavascriptInterface("imoocLaucher");
        // Calling setValue on the bridge by reflection does what a tap on that link does, starting
        // the business page.
        js.getClass().getMethod("setValue", String.class, String.class).invoke(js, "b-1", "便民超市");
        BusinessHomeActivity b = open(BusinessHomeActivity.class, shadowOf(d).getNextStartedActivity());
        Adapter lv = list(b);
        idleUntil(() -> lv.getCount() == 2);   // first tab 粮油
        assertEquals("便民超市", ((TextView) b.findViewById(R.id.tv_business_name)).getText().toString());
        ((LinearLayout) b.findViewById(R.id.ll_goodsType)).getChildAt(1).performClick();
        idleUntil(() -> lv.getCount() == 2 && text(row(lv, 0), R.id.tv_goodsName).equals("洗衣液2kg"));
    }
}
