/*
 * Tests the address book: adding an address through a three-level area picker, deleting one after
 * a confirm dialog, and choosing an address while confirming an order. rows returns only once a
 * screen's lv_main adapter exists and holds exactly n rows, so it serves as both a loading wait
 * and a count check. next takes the last intent an activity started, which the tests pass to open
 * to reach the next screen.
 */
package com.brivavan.shop.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.brivavan.shop.R;
import com.brivavan.shop.home.ConfirmNowActivity;
import com.brivavan.shop.home.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends ShopTestBase {
    static ListView rows(Activity a, int n) {
        ListView lv = a.findViewById(R.id.lv_main);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n);
        return lv;
    }

    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    @Test
    public void addAnAddressPickingTheAreaLevelByLevel() {
        // Built with a controller instead of open so the test can later pause and resume the list
        // and see the new address.
        ActivityController<ListAddressActivity> c = Robolectric.buildActivity(ListAddressActivity.class, new Intent()).setup();
        rows(c.get(), 1);
        c.get().findViewById(R.id.ib_add).performClick();
        AddressAddActivity add = open(AddressAddActivity.class, next(c.get()));
        ((EditText) add.findViewById(R.id.et_name)).setText("张小明");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) add.findViewById(R.id.et_address)).setText("经四路20号");
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting before an area is picked is expected to be refused with a toast asking for an
        // area.
        assertEquals("选择地区", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.et_area_path).performClick();
        Activity level = open(SelectAreaActivity.class, next(add));
        for (int pick : new int[]{0, 0, 1}) {   // 山东省, 济南市, 市中区
            // The picks are 0, 0 and 1. Only the third level is expected to show two rows, and its
            // second row is chosen, so two rows are awaited only when pick is 1.
            ListView lv = rows(level, pick == 1 ? 2 : 1);
            lv.getAdapter().getView(pick, null, lv).findViewById(R.id.rl_item).performClick();
            // Each row click starts the next level's screen. After the last pick, level is the
            // leaf screen, which is expected to close by itself.
            level = open(SelectAreaActivity.class, next(level));
        }
        Activity leaf = level;
        idleUntil(leaf::isFinishing);   // 市中区 has no children: its path goes back to the form
        // The picked path comes back to the form joined with commas. The list further down shows
        // the same parts run together, followed by the street.
        assertEquals("山东省,济南市,市中区", text(add.findViewById(R.id.et_area_path), -1));
        add.findViewById(R.id.btn_submit).performClick();
        idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the list screen is what makes it show the saved address as a second
        // row.
        c.pause().resume();
        ListView lv = rows(c.get(), 2);
        assertEquals("山东省济南市市中区经四路20号", text(lv.getAdapter().getView(1, null, lv), R.id.tv_address));
    }

    @Test
    public void deleteAnAddressAfterTheDialog() {
        ListAddressActivity a = open(ListAddressActivity.class, new Intent());
        ListView lv = rows(a, 1);
        // A long click on the row opens the delete dialog. After it is confirmed, both the list
        // and the backend's addresses collection must be empty.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_address).performLongClick();
        confirm();
        rows(a, 0);
        assertEquals(0, backend.col("addresses").size());
    }

    @Test
    public void selectAnAddressForAnOrder() {
        // The stored address loses its default flag and a second non-default one is added, so the
        // order screen starts with no address and a first submit is refused.
        backend.first("addresses", "userAddressCode", "ad-1").addProperty("defaultStatus", 0);
        backend.add("addresses", json("{userAddressCode:'ad-2',userCode:'u-elderly-1',areaNamePath:'山东省济南市市中区',receiveName:'张小明',receivePhone:'13800000002',receiveAddress:'经四路20号',defaultStatus:0}"));
        ConfirmNowActivity c = open(ConfirmNowActivity.class, new Intent().putExtra("goodsCode", "g-3").putExtra("number", 1)
                .putExtra("planTime", "2030-01-01 09:00").putExtra("codeArr", "[]"));
        idleUntil(() -> text(c.findViewById(R.id.tv_all_balance), -1).startsWith("账户余额"));
        c.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.rl_address).performClick();
        SelectAddressActivity s = open(SelectAddressActivity.class, next(c));
        ListView lv = rows(s, 2);
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.rl_address).performClick();
        // Idling the main looper delivers the selection back to the order screen before its name
        // and phone are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("张小明13800000002", text(c.findViewById(R.id.tv_name_phone), -1));
        c.findViewById(R.id.btn_submit).performClick();
        // One order already exists, so the new order is the second entry, and it must carry ad-2.
        idleUntil(() -> backend.col("orders").size() == 2);
        assertEquals("ad-2", backend.col("orders").get(1).getAsJsonObject().get("userAddressCode").getAsString());
    }
}
