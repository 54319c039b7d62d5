/*
 * Drives the main screen through Robolectric against the backend that AppTestBase starts on port
 * 18080 for each test. One test walks the four tabs, checking the fragment shown and the
 * highlighted icon. Another changes the user's regId on the backend after sign-in and expects a
 * forced logout; the last publishes a newer version and follows the download, the permission
 * request and the install intent.
 */
package com.brivavan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;

import com.brivavan.shop.RegisterLogin.Login;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.device.DeviceFragment;
import com.brivavan.shop.home.HomeFragment;
import com.brivavan.shop.message.MessageFragment;
import com.brivavan.shop.mine.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTestBase {
    /**
     * Returns the resource id the tab image's drawable was created from, so icons are compared by
     * id.
     */
    private static int icon(BaseTabNewActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The CustomDialog showing (not a loading dialog), or null. */
    private static Dialog customDialog() {
        // Loading dialogs have no btn_ok, so finding that button singles out the confirmation
        // dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btn_ok) != null) return d;
        return null;
    }

    @Test
    public void theFourTabsSwitchTheirFragmentAndIcon() {
        BaseTabNewActivity main = signInToMain(ELDERLY);
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
        // The four arrays line up by index: clicking tabs[i] must show shown[i] and set images[i]
        // to blue[i]. The order starts away from Home, so each click is a real switch, and it ends
        // back on Home.
        int[] tabs = {R.id.two_layout, R.id.three_layout, R.id.fourth_layout, R.id.one_layout};
        Class<?>[] shown = {MessageFragment.class, DeviceFragment.class, MineFragment.class, HomeFragment.class};
        int[] blue = {R.mipmap.tab_classify_blue, R.mipmap.tab_zhixiang_blue, R.mipmap.tab_mine_blue, R.mipmap.tab_home_blue};
        int[] images = {R.id.two_image, R.id.three_image, R.id.fourth_image, R.id.one_image};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(main.getMainLooper()).idle();
            assertEquals(shown[i], main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
            assertEquals(blue[i], icon(main, images[i]));
        }
        // After leaving it, the first clicked tab must be back to its gray icon.
        assertEquals(R.mipmap.tab_classify_gray, icon(main, R.id.two_image));
    }

    @Test
    public void signingInElsewhereForcesTheLogoutToLogin() {
        Intent mainIntent = signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD);
        // Gives the user record a different regId after sign-in but before the main screen opens;
        // the test expects this to bring up the forced-logout dialog.
        backend.first("users", "phone", ELDERLY).addProperty("regId", "another-phone");
        BaseTabNewActivity main = open(BaseTabNewActivity.class, mainIntent);
        idleUntil(() -> customDialog() != null);
        customDialog().findViewById(R.id.btn_ok).performClick();
        // Confirming must start Login, clear the saved user data and the stored UserCode, and
        // broadcast close_socket.
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyCommon.get_sp(main, "FrontUser", "data_str"));
        assertEquals("", MyCommon.get_db_col_value(main, MyCommon.db_tag, new String[]{"UserCode"}, "UserCode"));
        assertTrue(shadowOf(main.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "close_socket".equals(i.getAction())));
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() {
        // tag_for_downloading is static, so it is reset here to keep a value left by an earlier
        // test from affecting this one.
        BaseTabNewActivity.tag_for_downloading = "";
        byte[] apk = new byte[100_000];
        // The 100,000-byte file is served under the URL given in the version record, which names
        // version 9.0.0.
        backend.uploads.put("app-9.0.0.apk", apk);
        JsonObject v = new JsonObject();
        v.addProperty("name", "app");
        v.addProperty("version", "9.0.0");
        v.addProperty("url", "http://127.0.0.1:18080/img/app-9.0.0.apk");
        backend.col("versions").add(v);
        BaseTabNewActivity main = signInToMain(ELDERLY);
        idleUntil(() -> customDialog() != null);
        customDialog().findViewById(R.id.btn_ok).performClick();
        // Waits for the download to finish; each progress dialog shown must then read 100.
        idleUntil(() -> "downloaded".equals(BaseTabNewActivity.tag_for_downloading));
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ProgressDialog) assertEquals(100, ((ProgressDialog) d).getProgress());
        // Before installing, the screen opens the unknown-sources setting for a result; granting
        // the permission and returning RESULT_OK lets the install go on.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        // The install intent carries the APK MIME type, and the cached update.apk must have the
        // uploaded file's length.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.length, new java.io.File(main.getCacheDir(), "update.apk").length());
    }
}
