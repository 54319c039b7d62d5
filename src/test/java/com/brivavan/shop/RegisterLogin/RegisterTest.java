/*
 * Drives registration end to end from the login screen, then checks what backend stored and which
 * user the app ends up acting as. register goes from Login to RegActivity to the chosen form,
 * fills it, and requests an SMS code. It reads that code from backend's smsCodes through smsCode,
 * submits, and returns the Intent the form starts. The two tests then check backend's users and
 * rels rows and the application's user code.
 */
package com.brivavan.shop.RegisterLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivavan.backend.Backend;
import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.myApplication.MyApplication;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegisterTest extends AppTestBase {
    /**
     * The phone and password the form is filled with; the elderly test later signs in with exactly
     * these.
     */
    static final String NEW = "13900000009", NEW_PWD = "654321";

    /** The SMS code the backend stand-in issued to this phone. */
    static String smsCode(Backend backend, String phone) {
        // The smsCodes row exists only once the send tap's request has reached backend, so the
        // lookup is polled first. Both reads hold backend's monitor, so they cannot interleave
        // with other code that locks it.
        idleUntil(() -> { synchronized (backend) { return backend.first("smsCodes", "phone", phone) != null; } });
        synchronized (backend) { return backend.first("smsCodes", "phone", phone).get("code").getAsString(); }
    }

    /** Login -> 注册 -> the chosen kind; fills the form, gets the SMS code, submits; returns the main screen's Intent. */
    Intent register(int kind, Class<? extends Activity> screen, int extraField, String extra) {
        Login login = SignInTest.launch();
        login.findViewById(R.id.tv_reg).performClick();
        RegActivity reg = open(RegActivity.class, shadowOf(login).getNextStartedActivity());
        reg.findViewById(kind).performClick();
        Activity a = open(screen, shadowOf(reg).getNextStartedActivity());
        ((TextView) a.findViewById(R.id.et_name)).setText("李四");
        ((TextView) a.findViewById(R.id.phone)).setText(NEW);
        // Passing 0 skips the extra field; the family-member form uses it for the elderly person's
        // phone.
        if (extraField != 0) ((TextView) a.findViewById(extraField)).setText(extra);
        // The code has to be requested before smsCode below runs, because smsCode waits for a
        // smsCodes row for NEW.
        a.findViewById(R.id.send).performClick();
        ((TextView) a.findViewById(R.id.et_code)).setText(smsCode(backend, NEW));
        ((TextView) a.findViewById(R.id.et_newPwd)).setText(NEW_PWD);
        ((CheckBox) a.findViewById(R.id.cb_gou)).setChecked(true);
        a.findViewById(R.id.submit).performClick();
        // Submitting answers asynchronously, so this waits with peek, which leaves the Intent
        // queued, before getNextStartedActivity takes it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void registerAsElderlyThenTheNewAccountLogsIn() {
        Intent main = register(R.id.rl_reg_elderly, RegElderlyActivity.class, 0, null);
        assertEquals(BaseTabNewActivity.class.getName(), main.getComponent().getClassName());
        JsonObject u = backend.first("users", "phone", NEW);
        // This registration path must store userType 1 on the new row.
        assertEquals(1, u.get("userType").getAsInt());
        // Signing in with the typed credentials proves the password was saved; the application's
        // user code must then be the new row's userCode.
        signIn(SignInTest.launch(), NEW, NEW_PWD);
        assertEquals(u.get("userCode").getAsString(), ((MyApplication) RuntimeEnvironment.getApplication()).getUserCode());
    }

    @Test
    public void registerAsFamilyMemberBindsTheElderlyPhone() {
        Intent main = register(R.id.rl_reg_children, RegChildren2Activity.class, R.id.et_elderly_phone, ELDERLY);
        assertEquals(BaseTabNewActivity.class.getName(), main.getComponent().getClassName());
        String child = backend.first("users", "phone", NEW).get("userCode").getAsString();
        // rels must link the new account's userCode to u-elderly-1, the account whose phone
        // ELDERLY was typed into et_elderly_phone.
        assertNotNull(backend.first("rels", "childrenUserCode", child, "elderlyUserCode", "u-elderly-1"));
        // a family account acts for its bound elderly person
        assertEquals("u-elderly-1", ((MyApplication) RuntimeEnvironment.getApplication()).getUserCode());
    }
}
