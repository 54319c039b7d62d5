/*
 * Tests the suggestion and complaint screen, which holds two fragments switched by a segment
 * control, and the consult screen, which lists questions with their replies. submit types text
 * into a fragment's et_remark and taps its submit button. The backend keeps both kinds in one
 * complaints collection, told apart by type: 0 for a suggestion and 1 for a complaint. Empty input
 * is expected to be refused with a toast, and nothing reaches the backend.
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

import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.R;
import com.brivavan.shop.common.SegmentControl;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Suggestions and complaints (AskActivity) and consult questions (ConsultActivity). */
public class FeedbackTest extends AppTestBase {
    static Fragment fragment(AskActivity a, int id) { return a.getSupportFragmentManager().findFragmentById(id); }

    static void submit(Fragment f, String text) {
        ((EditText) f.getView().findViewById(R.id.et_remark)).setText(text);
        f.getView().findViewById(R.id.btn_submit).performClick();
    }

    /** Taps the right half of the segment control (the complaint segment). */
    static void tapRightSegment(AskActivity a) {
        SegmentControl sc = a.findViewById(R.id.segment_control);
        // obtain takes downTime, eventTime, action, x, y and metaState. An ACTION_UP at three
        // quarters of the width and half the height lands in the right half. Only the up event is
        // sent, so the test relies on the control reacting to it alone.
        sc.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, sc.getWidth() * 0.75f, sc.getHeight() / 2f, 0));
    }

    @Test
    public void sendASuggestionAndAComplaintThroughTheTwoSegments() {
        signInAs(ELDERLY);
        AskActivity a = open(AskActivity.class, null);
        // Only the left, suggestion fragment shows when the screen opens.
        assertTrue(fragment(a, R.id.fragement_right).isHidden());
        submit(fragment(a, R.id.fragement_left), "希望多开展义诊");
        idleUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        AskActivity b = open(AskActivity.class, null);
        tapRightSegment(b);
        // Showing and hiding fragments goes through a transaction. Running the pending ones makes
        // isHidden reflect the tap before it is checked.
        b.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragment(b, R.id.fragement_left).isHidden());
        assertFalse(fragment(b, R.id.fragement_right).isHidden());
        submit(fragment(b, R.id.fragement_right), "送餐太晚");
        idleUntil(b::isFinishing);
        // Each of the two submits must have created its own record, found by its type.
        JsonObject s = backend.first("complaints", "type", "0"), c = backend.first("complaints", "type", "1");
        assertEquals("希望多开展义诊", s.get("remarks").getAsString());
        assertEquals("u-elderly-1", s.get("userCode").getAsString());
        assertEquals("送餐太晚", c.get("remarks").getAsString());
    }

    @Test
    public void anEmptySuggestionOrComplaintIsCaughtBeforeSending() {
        signInAs(ELDERLY);
        AskActivity a = open(AskActivity.class, null);
        submit(fragment(a, R.id.fragement_left), "");
        assertEquals("输入建议内容", ShadowToast.getTextOfLatestToast());
        // The right fragment is only hidden, not removed, so its views exist and its empty-input
        // check can run without switching segments.
        submit(fragment(a, R.id.fragement_right), "");
        assertEquals("输入投诉内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.col("complaints").size());
    }

    @Test
    public void aNewQuestionListsUnansweredAboveEarlierAnsweredOnes() {
        signInAs(ELDERLY);
        ConsultActivity a = open(ConsultActivity.class, null);
        idleUntilLoaded();
        ListView lv = list(a);
        assertEquals("在商城选择上门保洁并设定预约时间即可。", text(lv, 0, R.id.tv_reply));
        EditText et = a.findViewById(R.id.et_liuYan);
        et.setText("手表怎么充电？");
        a.findViewById(R.id.bt_submit).performClick();
        // The new question is listed first with an empty reply, the earlier answered question
        // moves to the second row, and the input box is cleared.
        idleUntil(() -> rows(lv).getCount() == 2);
        assertEquals("手表怎么充电？", text(lv, 0, R.id.tv_question));
        assertEquals("", text(lv, 0, R.id.tv_reply));
        assertEquals("上门保洁怎么预约？", text(lv, 1, R.id.tv_question));
        assertEquals("", et.getText().toString());
    }

    @Test
    public void consultCatchesAnEmptyQuestionAndSaysWhenThereIsNone() {
        // This phone has no questions, so the list loads empty and is expected to show a no-data
        // toast.
        signInAs("13800000003");
        ConsultActivity a = open(ConsultActivity.class, null);
        idleUntilLoaded();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // Submitting with nothing typed is refused with a toast.
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
