/*
 * Tests how a family account binds elderly people by phone and switches the current one. bind
 * opens the bind screen, types a phone and taps submit without waiting. Callers then wait for the
 * screen to finish, wait for loading, or do not wait at all when the input is refused on the
 * device. Results are checked through toasts and through the backend's rels collection, which
 * links a child code to elderly codes.
 */
package com.brivavan.shop.mine;

import static com.brivavan.shop.health.HealthTest.idleUntilLoaded;
import static com.brivavan.shop.health.HealthTest.list;
import static com.brivavan.shop.health.HealthTest.rows;
import static com.brivavan.shop.health.HealthTest.signInAs;
import static com.brivavan.shop.health.HealthTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding elderly people to a family account and switching the current one. */
public class ElderlyTest extends AppTestBase {
    BindElderly2Activity bind(String phone) {
        BindElderly2Activity a = open(BindElderly2Activity.class, null);
        ((EditText) a.findViewById(R.id.et_elderly_phone)).setText(phone);
        a.findViewById(R.id.btn_submit).performClick();
        return a;
    }

    @Test
    public void familyMemberBindsAnElderlyPersonByPhone() {
        // Removing the stored link to u-elderly-2 leaves the child bound to one person, so phone
        // 13800000003 can be bound again.
        backend.remove("rels", "elderlyUserCode", "u-elderly-2");   // bound to 张大爷 only
        signInAs(CHILD);
        BindElderly2Activity a = bind("13800000003");
        idleUntil(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李奶奶", backend.first("rels", "childrenUserCode", "u-child-1", "elderlyUserCode", "u-elderly-2").get("elderlyName").getAsString());
    }

    @Test
    public void anEmptyPhoneIsCaughtAndAnUnknownOrBoundOneIsRefusedWithTheServersMessage() {
        signInAs(CHILD);
        // Input of only spaces is refused on the device, which is why no wait follows.
        bind("  ");
        assertEquals("输入老人手机号", ShadowToast.getTextOfLatestToast());
        BindElderly2Activity a = bind("13900000000");
        idleUntilLoaded();
        assertEquals("未找到该手机号的老人", ShadowToast.getTextOfLatestToast());
        // Each bind call opens a fresh screen. a, opened for the unknown number, must still be
        // open after the refusals.
        bind("13800000001");
        idleUntilLoaded();
        assertEquals("已绑定该老人", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Only the two links that existed before remain; neither refusal added one.
        assertEquals(2, backend.where("rels", "childrenUserCode", "u-child-1").size());
    }

    @Test
    public void switchingTheCurrentElderlyMakesLaterScreensAskForTheNewPerson() {
        signInAs(CHILD);
        ListBindElderlyActivity a = open(ListBindElderlyActivity.class, null);
        idleUntilLoaded();
        ListView lv = list(a);
        assertEquals(2, rows(lv).getCount());
        assertEquals("张大爷", text(lv, 0, R.id.tv_name));
        rows(lv).getView(1, null, lv).findViewById(R.id.ll_item).performClick();
        assertEquals("确认切换当前老人吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        boolean[] redrawn = {false};
        // The observer is registered before the confirm tap so that a data change raised during
        // the tap is caught. The next assert then shows the list redraws without a reload.
        rows(lv).registerDataSetObserver(new DataSetObserver() { public void onChanged() { redrawn[0] = true; } });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue("the check mark moves at once", redrawn[0]);
        // The chosen code is kept locally through MyCommon, and the balance screen opened next is
        // expected to load u-elderly-2's balance of 5.00.
        assertEquals("u-elderly-2", MyCommon.get_elderly_codename(a, "elderlyUserCode"));
        BalanceActivity balance = open(BalanceActivity.class, null);
        idleUntilLoaded();
        assertEquals("5.00", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
    }
}
