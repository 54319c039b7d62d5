/*
 * Tests the message tab of the main screen: its message list, opening a message into its detail
 * page, and loading more messages by pulling up. messages signs in and switches to the second tab.
 * It waits for MessageFragment to fill fl_content and keeps the pull-to-refresh view in pull. The
 * adapter it returns is taken out of the HeaderViewListAdapter that the ListView wraps around it.
 */
package com.brivavan.shop.message;

import static com.brivavan.shop.home.NewsAndAlarmsTest.pullUp;
import static com.brivavan.shop.home.ServiceScreensTest.page;
import static com.brivavan.shop.home.ServiceScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class MessageTabTest extends AppTestBase {
    private BaseTabNewActivity main;
    private PullToRefreshListView pull;

    /**
     * Must be called before pull is read, because it assigns both main and pull.
     */
    private ListAdapter messages() {
        main = signInToMain(ELDERLY);
        main.findViewById(R.id.two_layout).performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MessageFragment);
        pull = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.pull_refresh_list);
        return ((HeaderViewListAdapter) pull.getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    @Test
    public void messageRowOpensItsDetail() {
        ListAdapter list = messages();
        // Three messages are expected. The top one is the device alarm with code n-2, whose detail
        // page must contain its text.
        idleUntil(() -> list.getCount() == 3);
        View first = list.getView(0, null, pull.getRefreshableView());
        assertEquals("设备报警", text(first, R.id.tv_name));
        first.findViewById(R.id.ll_item).performClick();
        MessageDetailActivity detail = open(MessageDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("n-2", detail.getIntent().getStringExtra("newsCode"));
        WebView web = detail.findViewById(R.id.particulars);
        // The detail body arrives later through loadDataWithBaseURL, so the test waits until the
        // shadow has recorded it.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(web).contains("手表发出SOS求救"));
    }

    @Test
    public void messagesComePageByPage() {
        // Ten copies of n-1 with later create times make 13 messages in all. The first page shows
        // ten, and pulling up loads the other three.
        for (int i = 0; i < 10; i++) {
            JsonObject n = backend.first("news", "newsCode", "n-1").deepCopy();
            n.addProperty("createTime", "2099-01-01 00:00:" + (10 + i));
            backend.add("news", n);
        }
        ListAdapter list = messages();
        idleUntil(() -> list.getCount() == 10);
        pullUp(pull);
        idleUntil(() -> list.getCount() == 13);
        // Row 12 is the last of the 13 and is expected to be one of the original messages.
        assertEquals("您的订单已送达", text(list.getView(12, null, new ListView(main)), R.id.tv_content));
    }
}
