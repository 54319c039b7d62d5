/*
 * Exercises video calls between the elderly and family users against the backend and a signalling
 * server started fresh on port 3001 for each test. Calls are placed from the family or elderly
 * list screens, or by opening the video screen directly, and are answered through the startVideo
 * broadcast. They are checked through the stored video message's connectStatus, the names the
 * signalling server holds and which views each screen shows. Camera and microphone permissions are
 * granted, refused or granted late to see when a name reaches the signalling server.
 */
package com.brivavan.shop.webrtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brivavan.backend.Backend;
import com.brivavan.backend.Signal;
import com.brivavan.shop.AppTestBase;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.RegisterLogin.Login;
import com.brivavan.shop.home.ChildrenListActivity;
import com.brivavan.shop.home.ElderlyListActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class VideoCallTest extends AppTestBase {
    /**
     * The permissions granted to the app, and also the exact array the video screen must request.
     */
    private static final String[] AV = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private Signal signal;

    @Before
    public void startSignal() throws Exception {
        signal = Signal.start(3001);
    }

    /** Closes the calls left open, so the screens' status polls end before the next test's backend starts. */
    @After
    public void stopSignal() {
        // Locks the backend as call() does while marking every video message cancelled, then lets
        // the looper run two seconds so the polls see it.
        synchronized (backend) { for (JsonObject m : backend.where("messages", "messageType", "video")) m.addProperty("connectStatus", "sendCancel"); }
        idleFor(2000);
        signal.stop();
    }

    /** Runs the main looper for that many milliseconds: the screens' polls answer on it meanwhile. */
    private static void idleFor(long ms) {
        // A wall-clock deadline, so the looper keeps running for the whole span even when nothing
        // is queued.
        long until = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    /** Taps the first row of a list screen once its list has come. */
    private static void tapFirstRow(Activity list) {
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // A count over 2 is taken as at least one data row beyond the two extra views the
        // header-wrapping adapter counts.
        idleUntil(() -> lv.getAdapter().getCount() > 2);
        ListAdapter a = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        // The view comes from the wrapped adapter, so index 0 is the first data row, not a header.
        a.getView(0, null, lv).findViewById(R.id.ll_item).performClick();
    }

    private JsonObject call(String from) {
        // The first video message that user sent, read under the backend lock; it is null until
        // the caller's screen has placed the call.
        synchronized (backend) { return backend.first("messages", "userCodeSend", from, "messageType", "video"); }
    }

    private static String status(JsonObject m) { return m.get("connectStatus").getAsString(); }

    /**
     * The caller-info panel hides once a call is connected, on either side.
     */
    private static boolean connected(Activity a) { return a.findViewById(R.id.ll_user).getVisibility() == View.GONE; }

    /** The family member calls from the elderly list; the elderly person answers on the screen the startVideo broadcast opens. */
    private VideoActivity[] connectedCall() {
        // Granted before any screen opens, so neither side stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AV);
        signIn(Robolectric.buildActivity(Login.class).setup().get(), CHILD, PWD);
        ElderlyListActivity list = open(ElderlyListActivity.class, new Intent());
        tapFirstRow(list);
        VideoActivity caller = open(VideoActivity.class, shadowOf(list).getNextStartedActivity());
        // The elderly side needs the call's message value as callerId, so the call must be stored
        // first.
        idleUntil(() -> call("u-child-1") != null);
        BaseTabNewActivity main = signInToMain(ELDERLY);
        // The broadcast is built by hand from the stored call's ids; the main screen answers it by
        // starting the answering video screen.
        main.sendBroadcast(new Intent("startVideo").putExtra("userCodeSend", "u-child-1").putExtra("userCodeReceive", "u-elderly-1")
                .putExtra("callerId", call("u-child-1").get("message").getAsString()));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        VideoActivity callee = open(VideoActivity.class, shadowOf(main).getNextStartedActivity());
        callee.findViewById(R.id.rl_answer).performClick();
        idleUntil(() -> connected(caller) && connected(callee));
        return new VideoActivity[]{caller, callee};
    }

    @Test
    public void theFamilyListPlacesACallThatWaitsForAnAnswer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AV);
        signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD);
        ChildrenListActivity list = open(ChildrenListActivity.class, new Intent());
        tapFirstRow(list);
        // The confirm dialog's OK places the call and closes the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(list.isFinishing());
        VideoActivity caller = open(VideoActivity.class, shadowOf(list).getNextStartedActivity());
        // One name on the signalling server, equal to the call's message value, shows the caller's
        // side has started.
        idleUntil(() -> call("u-elderly-1") != null && signal.names.size() == 1);
        JsonObject m = call("u-elderly-1");
        assertEquals("u-child-1", m.get("userCodeReceive").getAsString());
        assertEquals("waitReceipt", status(m));
        assertTrue(signal.names.containsKey(m.get("message").getAsString()));
        assertEquals(1, backend.where("socketQueue", "userCodeTo", "u-child-1", "messageType", "video").size());
        assertEquals(View.GONE, caller.findViewById(R.id.ll_answer).getVisibility());
        assertFalse(caller.isFinishing() || connected(caller));
    }

    @Test
    public void leavingAWaitingCallWithBackEndsItsStatusPolls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AV);
        // Replaces the AV-info route with a wrapper that counts each request and then runs the
        // original handler, so the screen's status polls can be counted.
        Map<String, Backend.H> routes = ReflectionHelpers.getField(backend, "routes");
        Backend.H info = routes.get("api/Message/MessageAvInfo");
        AtomicInteger polls = new AtomicInteger();
        routes.put("api/Message/MessageAvInfo", b -> { polls.incrementAndGet(); return info.run(b); });
        signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD);
        ActivityController<VideoActivity> caller = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("userCodeSend", "u-elderly-1").putExtra("userCodeReceive", "u-child-1")).setup();
        // Two polls show the polling loop is running.
        idleUntil(() -> polls.get() > 1);
        caller.get().onBackPressed();
        // Back first, then the lifecycle down to destroy, as the system would drive it.
        caller.pause().stop().destroy();
        int left = polls.get();
        idleFor(3000);
        // Leaving a waiting call keeps its status waitReceipt.
        assertEquals("waitReceipt", status(call("u-elderly-1")));
        // One poll may already be in flight when the screen goes; any more would mean polling went
        // on.
        assertTrue(polls.get() - left <= 1);
    }

    @Test
    public void answeringJoinsTheCallOnBothSides() {
        VideoActivity[] both = connectedCall();
        // Answering sets the stored status to hadReceipt; the callee then shows its camera switch
        // and hides its answer panel.
        assertEquals("hadReceipt", status(call("u-child-1")));
        assertEquals(View.VISIBLE, both[1].findViewById(R.id.ll_switch).getVisibility());
        assertEquals(View.GONE, both[1].findViewById(R.id.ll_answer).getVisibility());
    }

    @Test
    public void hangingUpEndsTheCallOnBothSides() {
        VideoActivity[] both = connectedCall();
        assertFalse(both[0].isFinishing() || both[1].isFinishing());
        // Hanging up on the callee closes both screens and leaves receiveClose on the message.
        both[1].findViewById(R.id.rl_hangup).performClick();
        idleUntil(() -> both[0].isFinishing() && both[1].isFinishing());
        assertEquals("receiveClose", status(call("u-child-1")));
    }

    @Test
    public void refusingCameraAndMicrophoneStartsNoCamera() {
        signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD);
        VideoActivity caller = open(VideoActivity.class, new Intent().putExtra("userCodeSend", "u-elderly-1").putExtra("userCodeReceive", "u-child-1"));
        // Opened without the permissions, the screen asks for both at once.
        assertArrayEquals(AV, shadowOf(caller).getLastRequestedPermission().requestedPermissions);
        // Request code 1, with both permissions refused.
        caller.onRequestPermissionsResult(1, AV, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idleUntil(() -> call("u-elderly-1") != null);
        idleFor(1500);
        // The call is still placed, but after 1.5 s no name has reached the signalling server, no
        // toast shows and the screen stays open.
        assertTrue(signal.names.isEmpty());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(caller.isFinishing());
    }

    @Test
    public void grantingAfterTheCallIsPlacedStartsTheCameraThen() {
        signIn(Robolectric.buildActivity(Login.class).setup().get(), ELDERLY, PWD);
        VideoActivity caller = open(VideoActivity.class, new Intent().putExtra("userCodeSend", "u-elderly-1").putExtra("userCodeReceive", "u-child-1"));
        idleUntil(() -> call("u-elderly-1") != null);
        // A second's wait shows nothing starts while the permission request is unanswered.
        idleFor(1000);
        assertTrue(signal.names.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AV);
        // The late grant alone makes the screen register the call's message value with the
        // signalling server.
        caller.onRequestPermissionsResult(1, AV, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> signal.names.size() == 1);
        assertTrue(signal.names.containsKey(call("u-elderly-1").get("message").getAsString()));
    }
}
