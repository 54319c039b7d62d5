/*
 * Loading dialog held in one static field, so at most one is tracked at a time. init closes and
 * replaces the current one, show_rect or show_rect_text sets the layout and shows it, and the
 * static dis closes the current box whichever caller opened it.
 */
package com.brivavan.shop.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.brivavan.shop.R;

/**
 * 加载框：init后show_rect/show_rect_text显示，dis关闭
 */
public class CustomLoading extends Dialog {
    /**
     * The single tracked instance; it is set only by init and cleared by dis.
     */
    private static CustomLoading loading;

    private CustomLoading(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // cancelable decides whether the back key closes the box. Touches outside it never do.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public static CustomLoading init(Context context, boolean cancelable) {
        // Closing first means a box replaced by a new init does not stay on screen untracked.
        dis();
        loading = new CustomLoading(context, cancelable);
        return loading;
    }

    //方形加载框
    public void show_rect() {
        setContentView(R.layout.loading_rect);
        show();
    }

    //带文字的方形加载框
    public void show_rect_text() {
        setContentView(R.layout.loading_rect_text);
        show();
    }

    public static void dis() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when the box was not showing, so a second dis call does nothing.
        loading = null;
    }
}
