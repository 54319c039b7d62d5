// Stand-in for the old Android-PickerView TimePickerView (not served by Maven Central): a dialog with
// Android's DatePicker and TimePicker that hands the chosen date and time to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the date and time in a plain Android Dialog with a DatePicker and a 24-hour TimePicker,
 * unlike Android-PickerView, whose picker is built from scrolling wheel columns; this stub has no
 * seconds column, so type[5] is never read.
 */
public class TimePickerView {
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    private TimePickerView(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        //type: 年 月 日 时 分 秒
        datePicker.setVisibility(builder.type[0] || builder.type[1] || builder.type[2] ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(builder.type[3] || builder.type[4] ? View.VISIBLE : View.GONE);
        Button btn_cancel = button(context, builder.cancelText, builder.cancelColor, builder.textSize);
        Button btn_submit = button(context, builder.submitText, builder.submitColor, builder.textSize);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // Clearing first leaves seconds and milliseconds at zero, so the chosen Date never
                // carries seconds, where Android-PickerView's seconds wheel can set them.
                calendar.clear();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                builder.listener.onTimeSelect(calendar.getTime(), null);
                dismiss();
            }
        });
        LinearLayout ll_buttons = new LinearLayout(context);
        ll_buttons.addView(btn_cancel);
        ll_buttons.addView(btn_submit);
        LinearLayout ll_main = new LinearLayout(context);
        ll_main.setOrientation(LinearLayout.VERTICAL);
        ll_main.addView(ll_buttons);
        ll_main.addView(datePicker);
        ll_main.addView(timePicker);
        dialog.setContentView(ll_main);
    }

    private static Button button(Context context, String text, int color, int size) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(size);
        return button;
    }

    public void setDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String submitText = "确定", cancelText = "取消";
        private int submitColor = Color.BLACK, cancelColor = Color.BLACK, textSize = 17;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubCalSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        //单位标签只在选中行显示与否, 系统控件没有这项
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
