/*
 * Robolectric tests for the home tab, which sign in, open the main screen and act on it by tapping
 * views and feeding callbacks directly. Each check either reads the Intent the tap started, a
 * toast, the backend store or a view's state. The helper home() must run first in each test,
 * because it fills the main and list fields that the other helpers and the tests read. Several
 * steps poll with idleUntil because the screens fill in only after answers from the backend arrive
 * on the looper.
 */
package com.brivavan.shop.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.health.PanelActivity;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Each test leaves main and list pointing at the main screen that its own sign-in opened.
 */
public class HomeTabTest extends AppTestBase {
    private BaseTabNewActivity main;
    private ListView list;

    /** Signs in to the main screen and waits for the home page's goods answer. */
    private ListAdapter home(String phone) {
        // The main screen is kept in a field so that next() can read what it started.
        main = signInToMain(phone);
        list = ((PullToRefreshListView) main.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The pull-to-refresh list wraps the screen's adapter in a header adapter, so the header
        // view and goods rows are read from the wrapped one.
        ListAdapter a = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        idleUntil(() -> a.getCount() > 0);
        return a;
    }

    /**
     * Takes and removes the next started Intent. It gives the class name for an explicit Intent,
     * the action for an implicit one such as the permission request, and null when nothing was
     * started.
     */
    private String next() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void homePageShowsSlidesEntriesAndGoodsThatOpenTheirScreens() {
        ListAdapter a = home(ELDERLY);
        // One header row holding the slides and entry buttons, then five goods rows.
        assertEquals(1 + 5, a.getCount());
        View head = a.getView(0, null, list), row = a.getView(1, null, list);
        ViewPager slides = head.findViewById(R.id.viewPager);
        assertEquals(2, slides.getAdapter().getCount());
        // With two slides, four idle seconds are enough for the pager to move on by itself from
        // item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, slides.getCurrentItem());
        assertEquals("东北大米5kg", ((TextView) row.findViewById(R.id.tv_goodsName)).getText().toString());
        row.findViewById(R.id.ll_out).performClick();
        assertEquals("g-1", shadowOf(main).getNextStartedActivity().getStringExtra("goodsCode"));
        // Pairs with the next list by index: tapping ids[i] must start to.get(i), so the two lists
        // must stay the same length and in the same order.
        int[] ids = {R.id.ll_nav_goods, R.id.ll_nav_video, R.id.ll_nav_train, R.id.ll_nav_ins, R.id.ll_nav_trip, R.id.ll_nav_news,
                R.id.rl_new_activity, R.id.ll_jkgl, R.id.ll_jjfw, R.id.ll_jjaq, R.id.ll_food};
        List<Class<?>> to = Arrays.asList(GoodsListActivity.class, ChildrenListActivity.class, TrainListActivity.class, InsListActivity.class,
                TripListActivity.class, NewsListActivity.class, ActionListActivity.class, PanelActivity.class, GoodsListActivity.class,
                AlarmSumActivity.class, DishesActivity.class);
        for (int i = 0; i < ids.length; i++) {
            head.findViewById(ids[i]).performClick();
            assertEquals(to.get(i).getName(), next());
        }
        TextView gov = main.findViewById(R.id.tv_position_name);
        assertEquals("阳光社区服务中心", gov.getText().toString());
        gov.performClick();
        assertEquals(GovListActivity.class.getName(), next());
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(), next());
    }

    @Test
    public void oneKeyAlarmIsRecordedAfterTheConfirmDialog() {
        View head = home(ELDERLY).getView(0, null, list);
        // Counts the stored alarms first, so the later checks test only what this flow adds.
        int before = backend.store.getAsJsonArray("alarms").size();
        head.findViewById(R.id.ll_nav_call).performClick();
        // Cancelling the confirm dialog must not write an alarm, so the count stays unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(before, backend.store.getAsJsonArray("alarms").size());
        head.findViewById(R.id.ll_nav_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> "报警成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The new alarm is appended, so it sits at index before.
        JsonElement last = backend.store.getAsJsonArray("alarms").get(before);
        assertEquals("u-elderly-1", last.getAsJsonObject().get("userCode").getAsString());
        head.findViewById(R.id.ll_jjaq).performClick();
        // The alarm record screen shows the new alarm as its first row.
        AlarmSumActivity alarms = open(AlarmSumActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("张大爷发起一键报警", ServiceScreensTest.text(ServiceScreensTest.row(alarms, 0), R.id.tv_remarks));
    }

    @Test
    public void watchPositionShowsTheWatchOnTheMap() {
        View head = home(ELDERLY).getView(0, null, list);
        // The tap is repeated until it starts a screen, because the device info it needs arrives
        // later and taps made before that start nothing. peek leaves the Intent in place for the
        // line below.
        idleUntil(() -> {
            head.findViewById(R.id.ll_nav_position).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        XiaolePositionActivity pos = open(XiaolePositionActivity.class, shadowOf(main).getNextStartedActivity());
        TencentMap map = ((SupportMapFragment) pos.getSupportFragmentManager().findFragmentById(R.id.frag_map)).getMap();
        // Markers appear only after the position answer arrives, and the camera is read after
        // that.
        idleUntil(() -> !map.getMarkers().isEmpty());
        assertEquals(36.6512, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(117.1201, map.getMarkers().get(0).getPosition().longitude, 1e-6);
        assertEquals(15f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void watchPositionSaysWhenTheWatchIsOffline() {
        // Marks the bound watch offline in the store before the home page loads it.
        backend.first("devices", "deviceXiaodouCode", "dx-1").addProperty("onLine2", false);
        View head = home(ELDERLY).getView(0, null, list);
        idleUntil(() -> {
            head.findViewById(R.id.ll_nav_position).performClick();
            return "手表不在线".equals(ShadowToast.getTextOfLatestToast());
        });
        // The offline toast comes without any screen being opened.
        assertEquals(null, next());
    }

    @Test
    public void aWatchUnboundBeforeAPullDownNoLongerOpensItsPosition() throws Exception {
        View head = home(ELDERLY).getView(0, null, list);
        // Here next() consumes each Intent, so the loop ends once the position screen has opened
        // at least once.
        idleUntil(() -> {
            head.findViewById(R.id.ll_nav_position).performClick();
            return next() != null;
        });
        backend.remove("devices", "deviceXiaodouCode", "dx-1");
        // Clears earlier toasts, so the loop below can only end on a toast raised after the
        // refresh.
        ShadowToast.reset();
        ShopTestBase.pullDown((PullToRefreshListView) main.findViewById(R.id.pull_refresh_list));
        idleUntil(() -> {
            next();   // taps made before the new device info arrived still open it
            head.findViewById(R.id.ll_nav_position).performClick();
            return "未绑定手表".equals(ShadowToast.getTextOfLatestToast());
        });
        // After the refresh, tapping the entry shows the unbound toast and starts nothing.
        assertEquals(null, next());
    }

    @Test
    public void scanAsksForTheCameraAndOpensOnlyWhenAllowed() {
        home(ELDERLY);
        main.findViewById(R.id.iv_saoma).performClick();
        // The first tap only shows an explanation dialog and starts nothing.
        assertEquals(null, next());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Request code 100 is the one the results below must carry for the screen to act on them.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next());
        String[] camera = {Manifest.permission.CAMERA};
        // A denial gives a toast and opens no scanner, while a grant with the same code opens it.
        main.onRequestPermissionsResult(100, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限未开通，请到设置里开通权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());
        main.onRequestPermissionsResult(100, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ScanActivity.class.getName(), next());
    }

    @Test
    public void scanReadsAQrCodeFromTheCameraPreview() throws Exception {
        // With the camera already granted, the scan tap goes straight to the scanner and no dialog
        // is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home(ELDERLY);
        main.findViewById(R.id.iv_saoma).performClick();
        ScanActivity scan = open(ScanActivity.class, shadowOf(main).getNextStartedActivity());
        SurfaceHolder holder = ((SurfaceView) scan.findViewById(R.id.preview_view)).getHolder();
        // The fake holder does not create a surface by itself, so each registered callback is told
        // one exists and the scanner opens its camera.
        for (SurfaceHolder.Callback c : shadowOf((SurfaceView) scan.findViewById(R.id.preview_view)).getFakeSurfaceHolder().getCallbacks())
            c.surfaceCreated(holder);
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luminance plane plus chroma at half that size. For example, a
        // 640×480 preview needs 307200 + 153600 = 460800 bytes.
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(blank, (byte) 200);
        shadowOf(camera).invokePreviewCallback(blank);
        // A frame of even grey holds no code, so the scanner keeps running.
        assertEquals(false, scan.isFinishing());
        BitMatrix qr = new QRCodeWriter().encode("device:NB0001", BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        // Only the luminance plane carries the code: dark modules are 0 and light ones 255. The
        // chroma stays at the neutral 128 filled in above.
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++) nv21[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
        shadowOf(camera).invokePreviewCallback(nv21);
        assertEquals("device:NB0001", ShadowToast.getTextOfLatestToast());
        assertEquals(true, scan.isFinishing());
    }
}
