/*
 * Exercises the login screen and the screens reached from it. launch builds a Login, and tryLogin
 * fills and submits its form and returns the resulting Toast text. The tests cover saved
 * credentials, notification channels, the stored login data, input checks, password reset, the
 * agreement links and push registration after consent. State lives in backend rows, the
 * application object, MyCommon's database and SharedPreferences. Tests that depend on an earlier
 * change, such as a reset password or given consent, make that change first in the same method.
 */
package com.brivavan.shop.RegisterLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.myApplication.MyApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class SignInTest extends AppTestBase {
    /**
     * setup() takes Login through its start-up lifecycle, so whatever the screen does on start has
     * run before a test reads its views.
     */
    static Login launch() { return Robolectric.buildActivity(Login.class).setup().get(); }

    /** Types phone and password, ticks the terms (when asked), taps log in; returns the Toast that follows. */
    static String tryLogin(Login login, String phone, String pwd, boolean tick) {
        // Clearing earlier toasts makes the wait below end only on a toast caused by this tap, not
        // on one left by a previous call.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_gou)).setChecked(tick);
        login.findViewById(R.id.btn_dl).performClick();
        // Input checks toast at once and server answers toast later; waiting for any toast covers
        // both.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void launchFillsPhoneAndPasswordFromTheLastLogin() {
        // The first sign-in stores the credentials, and a second launch must show both fields
        // filled with them.
        signIn(launch(), ELDERLY, PWD);
        Login again = launch();
        assertEquals(ELDERLY, ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(PWD, ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void launchCreatesTheSosAndFenceAlarmChannels() {
        // Only launching is needed here; the two channel ids are checked literally.
        NotificationManager nm = (NotificationManager) launch().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("sos"));
        assertNotNull(nm.getNotificationChannel("weilan"));
    }

    @Test
    public void logInOpensTheMainScreenAndKeepsTheLoginData() throws Exception {
        Login login = launch();
        assertEquals(BaseTabNewActivity.class.getName(), signIn(login, ELDERLY, PWD).getComponent().getClassName());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals("u-elderly-1", app.getUserCode());
        // Besides the application object, user code and type are persisted through MyCommon's
        // database helper. The whole response is kept as JSON in the FrontUser preferences under
        // data_str.
        assertEquals("u-elderly-1", MyCommon.get_db_col_value(login, MyCommon.db_tag, new String[]{"UserCode"}, "UserCode"));
        assertEquals("1", MyCommon.get_db_col_value(login, MyCommon.db_tag, new String[]{"UserType"}, "UserType"));
        JSONObject data = new JSONObject(MyCommon.get_sp(login, "FrontUser", "data_str"));
        assertEquals("张大爷", data.getJSONObject("user").getString("name"));
        assertEquals("u-elderly-1", data.getJSONObject("elderlyChildrenRelDTO").getString("elderlyUserCode"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Login login = launch();
        // 654321 is not ELDERLY's password, so backend replies with its error text, which the
        // screen shows unchanged, and no screen is started.
        assertEquals("密码错误", tryLogin(login, ELDERLY, "654321", true));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneEmptyPasswordAndUntickedTermsToastAndSendNothing() throws Exception {
        Login login = launch();
        // Each call breaks one rule with the other inputs valid: empty phone, empty password, then
        // unticked terms.
        assertEquals("输入手机号", tryLogin(login, "", PWD, true));
        assertEquals("输入密码", tryLogin(login, ELDERLY, "", true));
        assertEquals("请阅读并勾选用户条款", tryLogin(login, ELDERLY, PWD, false));
        long end = System.currentTimeMillis() + 500;   // a sent request would answer within this with a Toast or the main screen
        while (System.currentTimeMillis() < end) idleUntil(() -> true);
        // The count is taken since the last reset in tryLogin, so exactly 1 means only the terms
        // toast appeared and no late server answer added another.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordResetMakesTheNewPasswordWork() {
        Login login = launch();
        login.findViewById(R.id.tv_get_pwd).performClick();
        GetPwdActivity get = open(GetPwdActivity.class, shadowOf(login).getNextStartedActivity());
        ((TextView) get.findViewById(R.id.phone)).setText(ELDERLY);
        // The code is requested first, because smsCode waits until backend holds a code for this
        // phone.
        get.findViewById(R.id.send).performClick();
        ((TextView) get.findViewById(R.id.et_code)).setText(RegisterTest.smsCode(backend, ELDERLY));
        ((TextView) get.findViewById(R.id.et_newPwd)).setText("654321");
        get.findViewById(R.id.submit).performClick();
        // The reset screen finishes itself on success; the wait keys on that before the toast text
        // is read.
        idleUntil(get::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The old password must now fail and the new one succeed, which shows the change reached
        // backend.
        assertEquals("密码错误", tryLogin(launch(), ELDERLY, PWD, true));
        signIn(launch(), ELDERLY, "654321");
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPagesWhichTheBackendServes() throws Exception {
        Login login = launch();
        Spanned links = (Spanned) ((TextView) login.findViewById(R.id.sendAgree)).getText();
        String[] titles = {"用户协议", "隐私政策"};
        // The spans are taken by index and paired with titles, so the agreement link must come
        // first and the privacy link second.
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(login.findViewById(R.id.sendAgree));
            Intent it = shadowOf(login).getNextStartedActivity();
            HrefActivity page = open(HrefActivity.class, it);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.headerTitle)).getText().toString());
            String href = it.getStringExtra("href");
            // The WebView must load exactly the href extra. The same URL fetched over HTTP must
            // answer 200 with a body that contains the page title.
            assertEquals(href, shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_main)).getLastLoadedUrl());
            HttpURLConnection c = (HttpURLConnection) new URL(href).openConnection();
            assertEquals(200, c.getResponseCode());
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains(titles[i]));
        }
    }

    @Test
    public void consentOnTheAgreementPageLetsLoginRegisterForPush() {
        Login login = launch();
        login.findViewById(R.id.sendAgree).performClick();
        AgreementActivity agree = open(AgreementActivity.class, shadowOf(login).getNextStartedActivity());
        // The consent flag must start false, so the push registration checked later is caused by
        // this tap.
        assertFalse(MyCommon.get_sp_bool(agree, "AgreeTag", "hadAgree"));
        agree.findViewById(R.id.btn_ok).performClick();
        assertTrue(agree.isFinishing());
        signIn(launch(), ELDERLY, PWD);   // Login now reads the consent, registers with MiPush and sends the regId
        // The regId written to the mipush preferences must be non-empty and equal to the regId
        // backend stored on ELDERLY's user row.
        String regId = agree.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("regId", "");
        assertFalse(regId.isEmpty());
        assertEquals(regId, backend.first("users", "phone", ELDERLY).get("regId").getAsString());
    }
}
