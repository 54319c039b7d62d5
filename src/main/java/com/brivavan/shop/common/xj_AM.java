/*
 * One shared stack of the activities in a flow. Each screen pushes itself when it opens and
 * removes itself when it is destroyed. popAllActivity then finishes every screen still on the
 * stack, so the whole flow closes at once.
 */
package com.brivavan.shop.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 页面栈：记录流程中的页面，流程结束时一起关闭
 */
public class xj_AM {
    private static xj_AM instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    public static xj_AM getScreenManager() {
        if (instance == null) {
            instance = new xj_AM();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    //页面销毁时移出栈
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //关闭栈内所有页面
    public void popAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // Activities that are already finishing are popped but not finished a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
