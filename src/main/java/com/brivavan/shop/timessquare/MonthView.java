package com.brivavan.shop.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the month layout: the month's title and its day grid; no screen fills it.
 */
public class MonthView extends LinearLayout {
    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
