package com.brivavan.shop.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The day grid of the month layout; no screen fills it.
 */
public class CalendarGridView extends View {
    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
