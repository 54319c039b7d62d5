/*
 * Launches the app for a manual look and asserts nothing. It signs in as ELDERLY and builds the
 * main screen from the Intent that sign-in returns. After letting the screen settle, it prints the
 * four tab labels and every shown, non-empty text under the home content.
 */
package com.brivavan.shop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavan.shop.RegisterLogin.Login;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start command (not part of the test run): mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false */
public class StartApp extends AppTestBase {
    @Test
    public void start() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        System.out.println("launcher: " + login.getClass().getSimpleName() + ", signing in as " + ELDERLY + " / " + PWD);
        BaseTabNewActivity main = Robolectric.buildActivity(BaseTabNewActivity.class, signIn(login, ELDERLY, PWD)).setup().get();
        // Each round advances the main looper's clock by 50 ms and also sleeps 50 ms of real time,
        // so work on other threads can finish and post back. Forty rounds give about two seconds
        // of each.
        for (int i = 0; i < 40; i++) {   // lets the home tab's requests answer and its list lay out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        System.out.println("main screen: " + main.getClass().getSimpleName());
        StringBuilder tabs = new StringBuilder();
        for (int id : new int[]{R.id.one_text, R.id.two_text, R.id.three_text, R.id.fourth_text})
            tabs.append(" [").append(((TextView) main.findViewById(id)).getText()).append("]");
        System.out.println("tabs:" + tabs);
        System.out.println("home tab shows:");
        print(main.findViewById(R.id.fl_content));
    }

    /**
     * Walks the tree depth first and prints each non-empty TextView text with a two-space indent.
     * A view that is not shown returns at once, so none of its children are printed.
     */
    static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
