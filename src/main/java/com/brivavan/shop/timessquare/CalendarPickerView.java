package com.brivavan.shop.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The month list of the time square layout (activity_time_square); no screen fills it.
 */
public class CalendarPickerView extends ListView {
    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
