package com.brivavan.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivavan.backend.Backend;
import com.brivavan.shop.RegisterLogin.Login;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts a fresh backend stand-in for each test, on the port MyCommon names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String ELDERLY = "13800000001", CHILD = "13800000002", PWD = "123456";
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(18080);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until cond holds: Volley posts its answers there from its own threads. */
    public static void idleUntil(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Types into Login, ticks the terms, taps log in; returns the main screen's Intent that Login starts. */
    public static Intent signIn(Login login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_gou)).setChecked(true);
        login.findViewById(R.id.btn_dl).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null
                && BaseTabNewActivity.class.getName().equals(shadowOf(login).peekNextStartedActivity().getComponent().getClassName()));
        return shadowOf(login).getNextStartedActivity();
    }

    /** Signs in from the launcher as the given account and opens the main screen. */
    protected BaseTabNewActivity signInToMain(String phone) {
        Intent main = signIn(Robolectric.buildActivity(Login.class).setup().get(), phone, PWD);
        return Robolectric.buildActivity(BaseTabNewActivity.class, main).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }
}
