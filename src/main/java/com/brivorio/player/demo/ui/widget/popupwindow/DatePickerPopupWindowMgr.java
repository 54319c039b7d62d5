/*
 * Shows a calendar popup at the bottom of the screen and reports the day the user taps, as a
 * Calendar, through DatePickerCallback. The constructor inflates and wires the calendar right
 * away. The PopupWindow itself is built on the first showPopupWindow call and then reused. The
 * preselected day and the latest selectable day both come from one Calendar, taken when the
 * manager is constructed.
 */
package com.brivorio.player.demo.ui.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.brivorio.player.demo.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;

public class DatePickerPopupWindowMgr implements OnDateSelectedListener {

    public Context context;

    /* 选择某天回调 */
    public DatePickerCallback callback;

    private View contentView;

    public PopupWindow popupWindow;

    private ImageButton ibClose;

    private MaterialCalendarView mcvDatePicker;

    /* 默认选中日期（当前日期） */
    private Calendar currentCalendar = Calendar.getInstance();

    public DatePickerPopupWindowMgr(Context context, DatePickerCallback callback) {
        this.context = context;
        this.callback = callback;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_date_picker, null);
        ibClose = contentView.findViewById(R.id.ibClose);
        mcvDatePicker = contentView.findViewById(R.id.mcvDatePicker);
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        mcvDatePicker.setOnDateChangedListener(this);
        // Preselection and the maximum date both use the instant captured at construction, so a
        // manager kept past midnight still treats the earlier day as today.
        mcvDatePicker.setSelectedDate(currentCalendar.getTime());
        // 设置日历选中日期颜色
        mcvDatePicker.setSelectionColor(context.getResources().getColor(R.color.blue1495EB));
        // 设置日历不能选择大于当前时间的日期
        mcvDatePicker.state().edit().setMaximumDate(currentCalendar.getTime()).commit();
    }

    /**
     * 弹出PopupWindow
     */
    public void showPopupWindow() {
        if (this.popupWindow == null) {
            // The constructor marks the window focusable, but the next line turns focus off again;
            // with outside touch also off, a tap elsewhere does not close it.
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setFocusable(false);
            // 设置此项，使得点击屏幕时PopupWindow不会自动消失
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.popupWindowUpAnim);
        }

        // This guard keeps repeated calls from showing an already visible window a second time.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 关闭PopupWindow
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 重置选中日期为当前时间
     */
    public void resetSelectDate() {
        // The selection resets to the instant captured when this manager was built, not to the
        // time of this call.
        mcvDatePicker.setSelectedDate(currentCalendar.getTime());
    }


    /**
     * 选择某天回调
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        Calendar calendar = Calendar.getInstance();
        // Each selection converts CalendarDay into a new java.util.Calendar, so the callback gets
        // a fresh object every time.
        calendar.setTime(date.getDate());
        // With no callback, a tap only changes the calendar's selection and the popup stays open.
        if (callback != null) {
            callback.onDateSelected(calendar);
            dismissPopupWindow();
        }
    }


    public interface DatePickerCallback {
        void onDateSelected(Calendar calendar);
    }
}
