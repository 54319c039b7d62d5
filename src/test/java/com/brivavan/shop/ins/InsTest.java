/*
 * Robolectric tests for the institution screens: a menu that starts six screens, check-in
 * assessments with their classes, nursing and ward-round records, the meal plan, and medication
 * plans and records. Each test signs in as a role through the HealthTest helpers and opens a
 * screen. It waits with idleUntilLoaded until the screen's data has come from the test backend,
 * then reads the screen's ListView rows by view id. The counts and texts asserted here come from
 * the backend's stored data, so they must change whenever that data changes.
 */
package com.brivavan.shop.ins;

import static com.brivavan.shop.health.HealthTest.idleUntilLoaded;
import static com.brivavan.shop.health.HealthTest.list;
import static com.brivavan.shop.health.HealthTest.rows;
import static com.brivavan.shop.health.HealthTest.signInAs;
import static com.brivavan.shop.health.HealthTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.R;

import java.time.LocalDate;

import org.junit.Test;

public class InsTest extends AppTestBase {
    /**
     * Opens the activity with the given intent, which may be null. It returns the list only after
     * idleUntilLoaded, so callers can read rows at once. It is used both for fresh screens and for
     * intents captured from a click.
     */
    static ListView load(Class<? extends Activity> c, Intent i) {
        Activity a = open(c, i);
        idleUntilLoaded();
        return list(a);
    }

    @Test
    public void institutionMenuOpensItsSixScreens() {
        InstitutionActivity a = open(InstitutionActivity.class, null);
        // ids and screens are parallel arrays: a click on ids[i] must start screens[i]. A new
        // entry must be added to both arrays at the same index.
        int[] ids = {R.id.ll_pg_record, R.id.ll_nursing_record, R.id.ll_check_ward, R.id.ll_dishes_plan, R.id.ll_medication_plan, R.id.ll_medication_record};
        Class<?>[] screens = {CheckinAssessActivity.class, NursingRecordActivity.class, CheckWardActivity.class, DishesInsActivity.class,
                MedicationPlanActivity.class, MedicationRecordActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass checks only the
            // intent that its own click started.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void checkinAssessmentsListAndARowOpensItsClassesWithTheirItems() {
        signInAs(CHILD);
        CheckinAssessActivity a = open(CheckinAssessActivity.class, null);
        idleUntilLoaded();
        ListView lv = list(a);
        assertEquals(1, rows(lv).getCount());
        assertEquals("张大爷", text(lv, 0, R.id.tv_userName));
        assertEquals("85分", text(lv, 0, R.id.tv_fen));
        // Clicking the row's ll_out starts the class screen. That started intent is passed to
        // load, so the class screen gets the same extras the app put in it.
        rows(lv).getView(0, null, lv).findViewById(R.id.ll_out).performClick();
        ListView classes = load(CheckinAssessClassActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals(2, rows(classes).getCount());
        assertEquals("日常生活能力", text(classes, 0, R.id.tv_className));
        assertEquals("45", text(classes, 0, R.id.tv_fen));
        // Each class row holds its items as child views inside ll_out, so the item count is that
        // container's child count, not an adapter count.
        ViewGroup items = rows(classes).getView(0, null, classes).findViewById(R.id.ll_out);
        assertEquals(2, items.getChildCount());
        assertEquals("独立完成(10)", ((TextView) items.getChildAt(0).findViewById(R.id.tv_itemName)).getText().toString());
    }

    @Test
    public void nursingAndWardRoundRecordsListNewestFirst() {
        signInAs(CHILD);
        ListView nursing = load(NursingRecordActivity.class, null);
        assertEquals(2, rows(nursing).getCount());
        assertEquals("刘护士", text(nursing, 0, R.id.tv_userName));
        assertEquals("协助洗浴，皮肤无异常", text(nursing, 0, R.id.tv_remarks));
        ListView ward = load(CheckWardActivity.class, null);
        assertEquals(2, rows(ward).getCount());
        assertEquals("精神好，血压略高，继续服药", text(ward, 0, R.id.tv_remarks));
        // The second ward row's time is today minus three days, so the stored record must be dated
        // relative to the day the test runs.
        assertEquals(LocalDate.now().minusDays(3) + " 09:30", text(ward, 1, R.id.tv_time));
    }

    @Test
    public void mealPlanShowsTheInstitutionDishesOfTheComingDays() {
        signInAs(ELDERLY);
        ListView lv = load(DishesInsActivity.class, null);
        assertEquals(1, rows(lv).getCount());
        View row = rows(lv).getView(0, null, lv);
        // Only the first ten characters are compared, the length of LocalDate.toString's
        // yyyy-MM-dd form, so the label may carry more text after the date.
        assertEquals(LocalDate.now().toString(), ((TextView) row.findViewById(R.id.tv_text)).getText().toString().substring(0, 10));
        ViewGroup noon = row.findViewById(R.id.ll_out_noon);
        assertEquals("清蒸鸡", ((TextView) noon.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void medicationPlanShowsEachPeriodsGroupsAndHidesAnEmptyPeriod() {
        signInAs(ELDERLY);
        ListView lv = load(MedicationPlanActivity.class, null);
        View row = rows(lv).getView(0, null, lv);
        assertEquals("早晨用药：降压药", ((TextView) row.findViewById(R.id.tv_morning)).getText().toString());
        // A period with no medication groups must be GONE, not shown empty, while the night period
        // in the same row stays VISIBLE.
        assertEquals(View.GONE, row.findViewById(R.id.ll_noon).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_night).getVisibility());
    }

    @Test
    public void medicationRecordsListWhatWasTakenNewestFirst() {
        signInAs(ELDERLY);
        ListView lv = load(MedicationRecordActivity.class, null);
        assertEquals(2, rows(lv).getCount());
        assertEquals("张大爷[晚]", text(lv, 0, R.id.tv_title));
        // The expected text keeps the comma inside the brackets and the separator after them, so
        // it pins the exact string the adapter builds.
        assertEquals("钙片[碳酸钙,]，", text(lv, 0, R.id.tv_desc));
        assertEquals("降压药[硝苯地平,]，", text(lv, 1, R.id.tv_desc));
    }
}
