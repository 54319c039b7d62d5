/*
 * A second shared activity stack, kept apart from xj_AM, for root screens. There is no
 * single-remove method, so entries stay until popAllActivity empties the stack and finishes them
 * together.
 */
package com.brivavan.shop.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 主页面栈：记录首页等根页面，退出登录时一起关闭
 */
public class xj_AM_Base {
    private static xj_AM_Base instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    public static xj_AM_Base getScreenManager() {
        if (instance == null) {
            instance = new xj_AM_Base();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    //关闭栈内所有页面
    public void popAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // As in xj_AM, an activity that is already finishing is only popped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
