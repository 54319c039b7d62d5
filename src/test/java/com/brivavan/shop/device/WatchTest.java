/*
 * Drives the elderly user's watch screens through Robolectric: voice-clip chat, geofences on a
 * map, locating and tracks, and the phone book and whitelist pages rendered in a WebView. Each
 * test opens the watch screen, clicks a menu entry and opens the Activity that click started. It
 * then checks both what the screen shows and what the fake backend stored. Waits use `idleUntil`,
 * so backend checks run only after the screen reflects the change. `setFence`, `page` and `find`
 * are shared helpers for the fence editor, the WebView content and dialog widgets.
 */
package com.brivavan.shop.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.google.gson.JsonObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

public class WatchTest extends DeviceTestBase {
    /** Signs in as 张大爷 and opens his watch's screen from the device tab. */
    WatchActivity watch() {
        // Waits for three device rows, which is four adapter entries with the top bar; row 1 is
        // the one that opens the watch screen.
        BaseTabNewActivity main = deviceTab(ELDERLY, 3);
        row(main, 1).findViewById(R.id.tv_name).performClick();
        return open(WatchActivity.class, started(main, WatchActivity.class));
    }

    /**
     * Both event times come from uptimeMillis, so a DOWN followed at once by an UP spans almost no
     * time; the last part of the chat test relies on that to get the too-short toast.
     */
    static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Test
    public void holdToRecordReleaseToUploadTheClipListsAndPlays() throws Exception {
        WatchActivity watch = watch();
        watch.findViewById(R.id.tv_chat).performClick();
        WatchChatActivity chat = open(WatchChatActivity.class, started(watch, WatchChatActivity.class));
        ListView lv = chat.findViewById(R.id.lv_main);
        // The chat list starts with one message from the backend; after the upload it must reach
        // two.
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        View btn = chat.findViewById(R.id.btn_sound);
        // Pressing the button starts recording, and by now the recorder has chosen the directory
        // and file name that the next lines read back.
        touch(btn, MotionEvent.ACTION_DOWN);
        // Robolectric's MediaRecorder writes no file: write the clip where the recorder was told to
        byte[] clip = "#!AMR\n clip".getBytes("ISO-8859-1");
        File f = new File(chat.mRecordUtil.getAUDIO_DIR(), chat.mRecordUtil.getmName() + ".amr");
        Files.write(f.toPath(), clip);
        // Sleeps just over a second of real time, then advances the main looper 100 ms so the
        // countdown ticks once. The first recording then shows 9 of its 10 seconds left.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("the first recording counts down", "剩余:9秒", ((TextView) chat.findViewById(R.id.tv_info)).getText().toString());
        // Releasing the button uploads the clip; the list reaching two rows shows the upload's
        // answer has arrived.
        touch(btn, MotionEvent.ACTION_UP);
        idleUntil(() -> lv.getAdapter().getCount() == 2);

        // Index 1 of the amrs collection is the new clip, after the one seeded entry; its stored
        // path must end with the recorder's file name.
        String path = backend.col("amrs").get(1).getAsJsonObject().get("amrPath").getAsString();
        assertTrue(path.endsWith(f.getName()));
        // Reads the file back through the same base URL the app uses for device files, checking
        // that the bytes written above were uploaded unchanged.
        try (InputStream in = new URL(MyCommon.getDeviceImgApi + path).openStream()) { assertArrayEquals(clip, in.readAllBytes()); }
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // and play it; here it gets 1000 ms for exactly the URL the row will play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MyCommon.getDeviceImgApi + path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("amr文件", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
        row.findViewById(R.id.tv_msg).performClick();
        // The player field is private in the record helper, so reflection reads it; any error
        // while reading counts as not playing yet.
        java.lang.reflect.Field player = chat.mRecordUtil.getClass().getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        idleUntil(() -> { try { return ((MediaPlayer) player.get(chat.mRecordUtil)).isPlaying(); } catch (Exception e) { return false; } });

        // A second DOWN and UP with no time between them counts as too short: a toast shows and
        // nothing new is stored, so the collection still holds two clips.
        touch(btn, MotionEvent.ACTION_DOWN);
        touch(btn, MotionEvent.ACTION_UP);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.col("amrs").size());
    }

    /** Opens the fence editor the list screen started, pans its map there, sets radius and address, submits. */
    WatchWeiLanSetActivity setFence(WatchWeiLanActivity list, double lat, double lon, int radius, String address) {
        // The editor is the Activity the list screen started last, so callers must click tv_name
        // or tv_add just before calling this.
        WatchWeiLanSetActivity set = open(WatchWeiLanSetActivity.class, started(list, WatchWeiLanSetActivity.class));
        TencentMap map = ((SupportMapFragment) set.getSupportFragmentManager().findFragmentById(R.id.frag_map)).getMap();
        // Moving the camera sets the fence centre; the test later checks that the saved lat equals
        // the latitude passed here.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 15f));
        ((SeekBar) set.findViewById(R.id.seekBar)).setProgress(radius);
        // Setting the seek bar redraws the single fence circle on the map, whose radius must equal
        // the progress exactly.
        assertEquals(radius, map.getCircles().get(0).getRadius(), 0);
        ((EditText) set.findViewById(R.id.et_address)).setText(address);
        set.findViewById(R.id.btn_submit).performClick();
        // Waits for the editor to finish, then for the list screen to reload and show the new
        // address, so the backend holds the saved fence by the time this returns.
        idleUntil(set::isFinishing);
        idleUntil(() -> address.equals(((TextView) list.findViewById(R.id.tv_name)).getText().toString()));
        return set;
    }

    @Test
    public void fenceIsShownEditedOnTheMapSwitchedDeletedAndAdded() {
        WatchActivity watch = watch();
        watch.findViewById(R.id.tv_weilan).performClick();
        WatchWeiLanActivity list = open(WatchWeiLanActivity.class, started(watch, WatchWeiLanActivity.class));
        // The seeded fence shows first with its alert switch off; one click must make the backend
        // store alertType "in".
        idleUntil(() -> "和平路小区".equals(((TextView) list.findViewById(R.id.tv_name)).getText().toString()));
        Switch alert = list.findViewById(R.id.s_alert);
        assertFalse(alert.isChecked());
        alert.performClick();
        idleUntil(() -> "in".equals(backend.first("fences").get("alertType").getAsString()));

        list.findViewById(R.id.tv_name).performClick();
        setFence(list, 36.66, 117.13, 800, "大明湖");
        JsonObject f = backend.first("fences");
        assertEquals("800", f.get("distance").getAsString());
        assertEquals(36.66, f.get("lat").getAsDouble(), 1e-9);

        // Deleting asks first. The empty view appears, and the fences collection reaches zero,
        // only after the dialog is confirmed.
        list.findViewById(R.id.tv_delete).performClick();
        DeviceDetailTest.confirm("确认删除围栏吗?");
        idleUntil(() -> list.findViewById(R.id.ll_have_no).getVisibility() == View.VISIBLE);
        assertEquals(0, backend.col("fences").size());

        list.findViewById(R.id.tv_add).performClick();
        setFence(list, 36.65, 117.12, 300, "泉城广场");
        // A newly added fence is tied to the signed-in elderly user's code and gets the alert type
        // "in".
        assertEquals("u-elderly-1", backend.first("fences").get("userCode").getAsString());
        assertEquals("in", backend.first("fences").get("alertType").getAsString());
    }

    static String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void positionAsksTheWatchAndTrackListsThePositionsBetweenTwoTimes() {
        WatchActivity watch = watch();
        watch.findViewById(R.id.tv_position).performClick();
        WatchPositionActivity pos = open(WatchPositionActivity.class, started(watch, WatchPositionActivity.class));
        // The position screen shows the seeded address, and startsWith allows text after it.
        // Opening the screen also queues a locate command keyed by the watch's IMEI.
        idleUntil(() -> text(pos, R.id.address).startsWith("济南市历下区和平路1号"));
        assertEquals("locate", backend.first("deviceCommands", "imeiAll", "860000000000001").get("command").getAsString());

        watch.findViewById(R.id.tv_guiji).performClick();
        WatchGuiJiActivity track = open(WatchGuiJiActivity.class, started(watch, WatchGuiJiActivity.class));
        // With no start time picked, the track screen shows its empty label.
        idleUntil(() -> text(track, R.id.tv_label).equals("暂无轨迹"));
        track.findViewById(R.id.tv_startTime).performClick();
        // The date and time picker is the latest dialog; `find` searches its decor view for the
        // first DatePicker, TimePicker and Button.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Sets the start to midnight of the day before today, and the next check expects the
        // screen to format it as that date plus 00:00.
        find(picker, DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        find(picker, TimePicker.class).setCurrentHour(0);
        find(picker, TimePicker.class).setCurrentMinute(0);
        ((ViewGroup) find(picker, Button.class).getParent()).getChildAt(1).performClick();   // 确定
        assertEquals(new SimpleDateFormat("yyyy-MM-dd 00:00").format(day.getTime()), text(track, R.id.tv_startTime));
        track.findViewById(R.id.tv_search).performClick();
        // Once the search returns, the label must hold three lines, one of which names the seeded
        // place checked next.
        idleUntil(() -> text(track, R.id.tv_label).split("\n").length == 3);
        assertTrue(text(track, R.id.tv_label).contains("泉城广场"));
    }

    static String page(AddPhoneActivity a) {
        // Returns the last HTML loaded with a base URL into the page's WebView, or an empty string
        // before any load, so `contains` can be polled without a null.
        ShadowWebView.LoadDataWithBaseURL l = shadowOf((WebView) a.findViewById(R.id.addPhone)).getLastLoadDataWithBaseURL();
        return l == null ? "" : l.data;
    }

    @Test
    public void phoneBookAddsAndDeletesNumbersAndTheWhitelistKeepsItsOwn() {
        WatchActivity watch = watch();
        watch.findViewById(R.id.tv_lxr).performClick();
        AddPhoneActivity book = open(AddPhoneActivity.class, started(watch, AddPhoneActivity.class));
        idleUntil(() -> page(book).contains("张小明 13800000002"));
        // The JavaScript bridge is fetched from the shadow under the name Android and called
        // directly, as the page's script would.
        AddPhoneActivity.WebAppInterface js = (AddPhoneActivity.WebAppInterface) shadowOf((WebView) book.findViewById(R.id.addPhone)).getJavascriptInterface("Android");
        // An empty name is refused with a toast; idling the looper lets the toast show.
        js.addPhone("", "13900000000", "phone");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        js.addPhone("李四", "13900000000", "phone");
        idleUntil(() -> page(book).contains("李四 13900000000"));
        // Deleting by entry code asks for confirmation first, and the number leaves the page only
        // after the dialog is confirmed.
        js.delPhone("wp-1");
        shadowOf(Looper.getMainLooper()).idle();
        DeviceDetailTest.confirm("确认删除号码吗?");
        idleUntil(() -> !page(book).contains("13800000002"));

        watch.findViewById(R.id.tv_bmd).performClick();
        XLAddBmdActivity bmd = open(XLAddBmdActivity.class, started(watch, XLAddBmdActivity.class));
        // The whitelist page uses the same bridge type but keeps its own list. The number added to
        // the phone book does not appear here, and a number added with type bmd is stored with
        // that type.
        idleUntil(() -> page(bmd).contains("<h4>白名单</h4>"));
        assertFalse(page(bmd).contains("李四"));
        ((AddPhoneActivity.WebAppInterface) shadowOf((WebView) bmd.findViewById(R.id.addPhone)).getJavascriptInterface("Android")).addPhone("王五", "13700000000", "bmd");
        idleUntil(() -> page(bmd).contains("王五 13700000000"));
        assertEquals("bmd", backend.first("watchPhones", "name", "王五").get("type").getAsString());
    }

    @Test
    public void anOfflineWatchIsNotLocatedAFenceNeedsAnAddressAndANumberIsAddedOnce() {
        JsonObject w = new JsonObject();   // 李奶奶's watch, bound earlier, switched off
        w.addProperty("kind", "Xiaodou");
        w.addProperty("deviceXiaodouCode", "dx-2");
        w.addProperty("imeiAll", "860000000000002");
        w.addProperty("userCode", "u-elderly-2");
        // onLine2 false marks the watch as offline, so locating it must show a toast and queue no
        // command.
        w.addProperty("onLine2", false);
        backend.add("devices", w);
        // This family member has one device, this watch, at index 1 after the top bar.
        BaseTabNewActivity main = deviceTab(DeviceBindTest.OTHER, 1);
        row(main, 1).findViewById(R.id.tv_name).performClick();
        WatchActivity watch = open(WatchActivity.class, started(main, WatchActivity.class));
        watch.findViewById(R.id.tv_position).performClick();
        open(WatchPositionActivity.class, started(watch, WatchPositionActivity.class));
        idleUntil(() -> "手表不在线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.col("deviceCommands").size());

        watch.findViewById(R.id.tv_weilan).performClick();
        WatchWeiLanActivity fences = open(WatchWeiLanActivity.class, started(watch, WatchWeiLanActivity.class));
        idleUntil(() -> fences.findViewById(R.id.ll_have_no).getVisibility() == View.VISIBLE);
        fences.findViewById(R.id.tv_add).performClick();
        WatchWeiLanSetActivity set = open(WatchWeiLanSetActivity.class, started(fences, WatchWeiLanSetActivity.class));
        // Submitting with an empty address shows a toast and keeps the editor open.
        set.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入地点", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        watch.findViewById(R.id.tv_lxr).performClick();
        AddPhoneActivity book = open(AddPhoneActivity.class, started(watch, AddPhoneActivity.class));
        idleUntil(() -> page(book).contains("SOS号码"));
        AddPhoneActivity.WebAppInterface js = (AddPhoneActivity.WebAppInterface) shadowOf((WebView) book.findViewById(R.id.addPhone)).getJavascriptInterface("Android");
        js.addPhone("李小红", "13911111111", "sos");
        idleUntil(() -> page(book).contains("李小红 13911111111"));
        // Adding the same name and number again is refused with a toast, so the elderly user keeps
        // exactly one stored number.
        js.addPhone("李小红", "13911111111", "sos");
        idleUntil(() -> "该号码已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.where("watchPhones", "userCode", "u-elderly-2").size());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> c) {
        // Depth-first search that checks the view itself before its children in order; it returns
        // the first match, or null when nothing below matches.
        if (c.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }
}
