/*
 * Runs one side of a peer-to-peer video call: it sets up OpenGL renderers, creates a WebRtcClient
 * once the GL view is ready, and reacts to its stream callbacks by moving the local and remote
 * video between full screen and a corner preview. The "callerId" intent extra decides the role.
 * Without it, onCallReady posts the new call id to Message/Add, and the reply sets callerId and
 * starts the camera. With it, the answer button sends "init" to the peer and starts the camera.
 * Server replies arrive in receive_data_json keyed by request types 1 to 5, and type 2 keeps
 * polling the call status every second while it is pending; a looping ring tone plays until a
 * remote stream arrives or the activity is destroyed.
 */
package com.brivavan.shop.webrtc;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;

/**
 * Receives WebRtcClient events through the RtcListener callbacks and sends the call-status HTTP
 * requests through com_post_data_json_hidden, whose replies come back in receive_data_json.
 */
public class VideoActivity extends BaseActivity implements WebRtcClient.RtcListener {
    private final static String AUDIO_CODEC_OPUS = "opus";
    private final static String VIDEO_CODEC_VP9 = "VP9";

    ImageView iv_speaker,iv_userHeadImg;
    LinearLayout ll_hangup,ll_answer,ll_switch,ll_speaker,ll_user;
    RelativeLayout rl_hangup,rl_answer,rl_switch,rl_speaker;
    TextView tv_userName;
    SurfaceView sv_main;
    private GLSurfaceView glsv_main;
    private String mSocketAddress;
    /**
     * Shared scaling type for every renderer created or updated here, so video fills its rectangle
     * and is cropped rather than letterboxed.
     */
    private VideoRendererGui.ScalingType scalingType = VideoRendererGui.ScalingType.SCALE_ASPECT_FILL;
    private WebRtcClient client;
    private String callerId;
    private VideoRenderer.Callbacks localRender,remoteRender;
    /**
     * True while the remote video owns the full screen; switch_sv flips it together with the two
     * renderer rectangles.
     */
    boolean remoteFullScreen = true;
    protected PermissionChecker permissionChecker = new PermissionChecker();
    private static final String[] RequiredPermissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    };
    /**
     * Codes of the two users in the call, read from the intent extras; messageCode is filled from
     * the Message/Add reply.
     */
    private String userCodeReceive= "",userCodeSend= "",messageCode= "";;
    /**
     * openSpeaker mirrors the speakerphone state shown by the toggle icon. play stays true while
     * the ring tone should keep repeating and is cleared either when the remote stream arrives or
     * on destroy, which also stops the current stream.
     */
    private Boolean openSpeaker=true,play=true;
    private int playCount=0;
    private SoundPool  mSoundPool;
    private HashMap<Integer, Integer> mSoundMap = new HashMap<Integer, Integer>();
    /**
     * Stream id returned by the latest SoundPool.play, kept because stop works on stream ids
     * rather than sound ids.
     */
    private int mCurrentStreamId;
    private static final int VIDEO_CALL_SENT = 666;
    /**
     * Rectangles for VideoRendererGui are in percent of the GL view; while connecting, the local
     * preview covers the whole view (0,0,100,100).
     */
    private static final int LOCAL_X_CONNECTING = 0;
    private static final int LOCAL_Y_CONNECTING = 0;
    private static final int LOCAL_WIDTH_CONNECTING = 100;
    private static final int LOCAL_HEIGHT_CONNECTING = 100;
    /**
     * Once connected, the local preview shrinks to a 25 by 25 percent box starting 72 percent from
     * the left and 2 from the top, so it spans 72 to 97 percent across and 2 to 27 down.
     */
    private static final int LOCAL_X_CONNECTED = 72;
    private static final int LOCAL_Y_CONNECTED = 2;
    private static final int LOCAL_WIDTH_CONNECTED = 25;
    private static final int LOCAL_HEIGHT_CONNECTED = 25;
    /**
     * The remote video always uses the whole view; these values also put the local video full
     * screen when it is shown alone.
     */
    private static final int REMOTE_X = 0;
    private static final int REMOTE_Y = 0;
    private static final int REMOTE_WIDTH = 100;
    private static final int REMOTE_HEIGHT = 100;

    /**
     * Sets up the window, renderers, buttons and initial visibility, then starts the profile
     * lookup and the ring tone; the WebRtcClient itself is created later, in init, once the GL
     * view is ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags wake the screen and show the call above the lock screen, so an incoming call
        // is visible without unlocking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        // Signaling address passed to WebRtcClient, using plain http on port 3001 of the
        // configured server host.
        mSocketAddress = "http://" + MyCommon.getServerHost + ":3001";
        glsv_main = findViewById(R.id.glsv_main);
        // Keeping the EGL context across a pause avoids losing the renderers' GL state when the
        // activity goes to the background.
        glsv_main.setPreserveEGLContextOnPause(true);
        glsv_main.setKeepScreenOn(true);
        // The runnable runs once the GL surface has a context, so client stays null until then;
        // that is why onPause, onResume and onDestroy check for null.
        VideoRendererGui.setView(glsv_main, new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
        // Both renderers are created only after setView has bound the GL view; the local one
        // starts full screen with its mirror flag set.
        remoteRender = VideoRendererGui.create(REMOTE_X, REMOTE_Y,
                REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
        localRender = VideoRendererGui.create(LOCAL_X_CONNECTING,
                LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING,
                LOCAL_HEIGHT_CONNECTING, scalingType, true);
        final Intent intent = getIntent();
        callerId = intent.getStringExtra("callerId");
        userCodeSend = intent.getStringExtra("userCodeSend");
        userCodeReceive = intent.getStringExtra("userCodeReceive");
        // The permission request starts early. If it is still pending when the call is ready,
        // startCam sets camWaiting and the grant callback starts the camera later.
        checkPermissions();
        // Calls start on the speakerphone, and the flag is set to match, so the first tap on the
        // toggle turns it off.
        openSpeaker();
        openSpeaker = true;

        sv_main = (SurfaceView) this.findViewById(R.id.sv_main);
        iv_speaker = (ImageView) this.findViewById(R.id.iv_speaker);
        ll_hangup = (LinearLayout) this.findViewById(R.id.ll_hangup);
        ll_answer = (LinearLayout) this.findViewById(R.id.ll_answer);
        ll_switch = (LinearLayout) this.findViewById(R.id.ll_switch);
        ll_speaker = (LinearLayout) this.findViewById(R.id.ll_speaker);
        rl_hangup = (RelativeLayout) this.findViewById(R.id.rl_hangup);
        rl_answer = (RelativeLayout) this.findViewById(R.id.rl_answer);
        rl_switch = (RelativeLayout) this.findViewById(R.id.rl_switch);
        rl_speaker = (RelativeLayout) this.findViewById(R.id.rl_speaker);
        ll_user = (LinearLayout) this.findViewById(R.id.ll_user);
        iv_userHeadImg = (ImageView) this.findViewById(R.id.iv_userHeadImg);
        tv_userName = (TextView) this.findViewById(R.id.tv_userName);
        sv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Hanging up only posts Message/MessageAvClose, and the activity finishes when the type 4
        // reply arrives. On the calling side callerId stays null until the Message/Add reply sets
        // it, so an earlier tap does nothing.
        rl_hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callerId != null) {
                    sendClose(callerId);
                }
            }
        });

        // Answering tells the peer to start negotiation, starts the camera, swaps the answer
        // button for the switch and speaker controls and posts a receipt (type 3). A JSONException
        // from sending is printed, and the UI still changes.
        rl_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callerId != null) {
                    try {
                        answer(callerId);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ll_answer.setVisibility(View.GONE);
                    ll_switch.setVisibility(View.VISIBLE);
                    ll_speaker.setVisibility(View.VISIBLE);
                    receipt(callerId);
                }
            }
        });

        rl_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                client.switchCamera();
            }
        });

        // Keeps the flag, the actual speakerphone state and the icon in step on each tap.
        rl_speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(openSpeaker){
                    openSpeaker = false;
                    closeSpeaker();
                    iv_speaker.setImageResource(R.mipmap.close_speaker);
                }else{
                    openSpeaker = true;
                    openSpeaker();
                    iv_speaker.setImageResource(R.mipmap.open_speaker);
                }
            }
        });


        // Calling side: only the hang-up button shows, since there is nothing to answer and no
        // stream yet.
        if (callerId == null) {
            ll_answer.setVisibility(View.GONE);
            ll_switch.setVisibility(View.GONE);
            ll_speaker.setVisibility(View.GONE);
        }

        // Answering side: switch and speaker stay hidden until answer or a remote stream shows
        // them, and status polling starts at once so a cancelled call closes the screen.
        if (callerId != null) {
            ll_switch.setVisibility(View.GONE);
            ll_speaker.setVisibility(View.GONE);
            getConnectStatusByCallId(callerId);
        }
        getUserInfo();

        initPlay();
    }

    /**
     * Requests camera and microphone through PermissionChecker; a denial does nothing, so
     * camWaiting stays set and the camera does not start.
     */
    private void checkPermissions() {
        permissionChecker.verifyPermissions(this, RequiredPermissions, new PermissionChecker.VerifyPermissionsCallback() {
            @Override
            public void onPermissionAllGranted() {
                // A grant that comes after the call was ready starts the camera it held back.
                if (camWaiting) {
                    camWaiting = false;
                    startCam();
                }
            }

            @Override
            public void onPermissionDeny(String[] permissions) {
            }
        });
    }

    /**
     * Runs from the GL setup callback. It passes the display size in pixels and the VP9 and opus
     * codec names to PeerConnectionParameters, and gives the client the renderer's EGL context.
     */
    private void init() {
        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);
        PeerConnectionParameters params = new PeerConnectionParameters(true, false, displaySize.x, displaySize.y, 30, 1, VIDEO_CODEC_VP9, true, 1, AUDIO_CODEC_OPUS, true);
        client = new WebRtcClient(this, mSocketAddress, params, VideoRendererGui.getEGLContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        glsv_main.onPause();
        if (client != null) client.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        glsv_main.onResume();
        if (client != null) client.onResume();
    }

    /**
     * If the ring tone is still on, clearing play stops pending rePlay runnables from
     * rescheduling, and the current stream is stopped.
     */
    @Override
    public void onDestroy() {
        Log.e("onDestroy","onDestroy");
        if (client != null) client.onDestroy();
        if( play){
            play = false;
            mSoundPool.stop(mCurrentStreamId);
        }

        super.onDestroy();
    }
    /**
     * Creates a SoundPool with up to two streams on the system stream, stores the ring sound under
     * key 1 in mSoundMap and starts playing it right away.
     */
    private void initPlay(){
        mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
        mSoundMap.put(1, mSoundPool.load(mContext, R.raw.phonering, 1));
        playSound(1);

    }

    private void playSound(int soundId){

        // The first play runs 50 ms later on the thread that created the Handler, then hands off
        // to rePlay for the repeats.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        mCurrentStreamId = mSoundPool.play(mSoundMap.get(soundId), 1.0F, 1.0F, 0, 0, 1.0F);
                        rePlay(soundId);
                    }
                },
                50);
    }

    // Replays the ring tone every 3 seconds until play is cleared
    private void rePlay(int soundId){
        // playCount counts the scheduled replays. Clearing play ends the chain at the next 3000 ms
        // tick, since that pending callback then neither plays nor reschedules.
        playCount ++;
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if(play) {
                            mCurrentStreamId = mSoundPool.play(mSoundMap.get(soundId), 1.0F, 1.0F, 0, 0, 1.0F);
                            rePlay(soundId);
                        }
                    }
                },
                3000);
    }

    /**
     * The client calls this once it has a call id. Only the calling side, which has no callerId
     * extra, announces it, through Message/Add as a video message; the type 1 reply carries the
     * call id back.
     */
    @Override
    public void onCallReady(String callId) {
        Log.e("onCallReady",callId);
        if (callerId == null) {
            sendVideo(callId);
        }
    }

    @Override
    public void onStatusChanged(final String newStatus) {
        Log.e("onStatusChanged",newStatus);
    }

    /**
     * The local camera is first shown full screen, using the remote rectangle, while no peer is
     * connected.
     */
    @Override
    public void onLocalStream(MediaStream localStream) {
        Log.e("onLocalStream","onLocalStream");

        localStream.videoTracks.get(0).addRenderer(new VideoRenderer(localRender));
        VideoRendererGui.update(localRender,
                REMOTE_X, REMOTE_Y,
                REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
    }

    /**
     * A connected peer puts the remote video full screen and moves the local preview to the
     * top-right corner. The button and ring-tone changes are posted to the UI thread because they
     * touch views.
     */
    @Override
    public void onAddRemoteStream(MediaStream remoteStream, int endPoint) {
        Log.e("onAddRemoteStream","onAddRemoteStream");

        remoteStream.videoTracks.get(0).addRenderer(new VideoRenderer(remoteRender));
        VideoRendererGui.update(remoteRender,
                REMOTE_X, REMOTE_Y,
                REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
        VideoRendererGui.update(localRender,
                LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED,
                scalingType, false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ll_switch.setVisibility(View.VISIBLE);
                ll_speaker.setVisibility(View.VISIBLE);
                ll_user.setVisibility(View.GONE);
                if( play){
                    play = false;
                    mSoundPool.stop(mCurrentStreamId);
                }
            }
        });
    }

    /**
     * When the peer leaves, the local preview goes back to full screen; the remote renderer keeps
     * its rectangle.
     */
    @Override
    public void onRemoveRemoteStream(int endPoint) {
        Log.e("onRemoveRemoteStream","onRemoveRemoteStream");
        VideoRendererGui.update(localRender,
                LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING,
                LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING,scalingType, false);
    }

    /**
     * Picks a renderer by endPoint. 0 reuses the local one, and any other value gets a new 50 by
     * 50 percent tile in a two-column grid: endPoint 1 at (50,0), 2 at (0,50), 3 at (50,50).
     */
    private void addRender(MediaStream remoteStream, int endPoint) {
        Log.e("addRender position is ", endPoint + "");
        VideoRenderer.Callbacks remoteRender = endPoint == 0 ? localRender :
                VideoRendererGui.create((endPoint%2 ==0)?0:50, (endPoint/2)*50, 50, 50, scalingType, false);
        remoteStream.videoTracks.get(0).addRenderer(new VideoRenderer(remoteRender));
    }

    // Swaps which stream fills the screen and which one is shown small
    private void switch_sv() {
        // Both branches keep the small box in the connected corner; only which renderer gets full
        // screen and which gets the corner changes.
        if(remoteFullScreen){
            remoteFullScreen = false;
            VideoRendererGui.update(localRender,
                    REMOTE_X, REMOTE_Y,
                    REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
            VideoRendererGui.update(remoteRender,
                    LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                    LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED,
                    scalingType, false);
        }else{
            remoteFullScreen = true;
            VideoRendererGui.update(remoteRender,
                    REMOTE_X, REMOTE_Y,
                    REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
            VideoRendererGui.update(localRender,
                    LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                    LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED,
                    scalingType, false);
        }
    }


    // start to connect
    public void answer(String callerId) throws JSONException {
        // The "init" message starts negotiation with the peer at callerId; startCam then starts
        // the local client, or waits for permissions.
        client.sendMessage(callerId, "init", null);
        startCam();
    }

    // start to call
    public void call(String callerId) {
        // Builds a share intent holding the signaling address followed by the call id, then starts
        // the camera; this is the calling side's path after the Message/Add reply.
        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.putExtra(Intent.EXTRA_TEXT, mSocketAddress + callerId);
        msg.setType("text/plain");
        startCam();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for VIDEO_CALL_SENT start the camera.
        if (requestCode == VIDEO_CALL_SENT) {
            startCam();
        }
    }

    // The call is ready but the permissions are not granted yet.
    private boolean camWaiting = false;

    public void startCam() {
        // client.start gets a name built from "android_test-" and the current timestamp string.
        if (PermissionChecker.hasPermissions(this, RequiredPermissions)) {
            client.start("android_test-" + MyCommon.getTimestr());
        } else {
            camWaiting = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionChecker fire its granted or denied callback for the request it
        // made.
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Switches audio to in-call mode and, only if the speakerphone is off, turns it on and raises
     * the voice call stream to its maximum; any exception is printed and swallowed.
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = ((AudioManager) getSystemService("audio")); //Context.AUDIO_SERVICE

            audioManager.setMode(AudioManager.MODE_IN_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                Log.e("ac","single chat room speaker close,now is going to open it..." + audioManager.isSpeakerphoneOn());
            } else {
                Log.e("ac","single chat room speaker have open..." + audioManager.isSpeakerphoneOn());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the speakerphone off if it is on and keeps the voice call volume at maximum; nothing
     * changes when it is already off.
     */
    public void closeSpeaker() {

        try {
            AudioManager audioManager = ((AudioManager) getSystemService("audio")); //Context.AUDIO_SERVICE
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each request below sends timeStr plus the sign MyCommon derives from it. This one asks
     * User/InfoUser for the receiving user's profile, and the reply is handled as type 5.
     */
    private void getUserInfo(){
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            json.put("sign", sign);
            json.put("userCode", userCodeReceive);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.com_post_data_json_hidden(MyCommon.getHttpUrl("User/InfoUser"), json,5);

    }

    /**
     * Posts the new call id as a "video" message from userCodeSend to userCodeReceive; the type 1
     * reply starts the call and the status polling.
     */
    private void sendVideo(String s) {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            json.put("sign", sign);
            json.put("userCodeSend", userCodeSend);
            json.put("userCodeReceive", userCodeReceive);
            json.put("message", s);
            json.put("messageType", "video");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.com_post_data_json_hidden(MyCommon.getHttpUrl("Message/Add"), json,1);

    }

    /**
     * Asks Message/MessageAvInfo for the state of call s, and the type 2 reply decides whether to
     * finish or poll again. Unlike the other requests, a JSON error here skips the post.
     */
    private void getConnectStatusByCallId(String s) {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            json.put("sign", sign);
            json.put("callId", s);
            this.com_post_data_json_hidden(MyCommon.getHttpUrl("Message/MessageAvInfo"), json,2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells Message/MessageAvReceipt that the current user picked up the call; the type 3 reply is
     * not acted on.
     */
    private void receipt(String callId) {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            json.put("sign", sign);
            json.put("userCode", MyCommon.get_user_code(mContext));
            json.put("callId", callId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.com_post_data_json_hidden(MyCommon.getHttpUrl("Message/MessageAvReceipt"), json,3);
    }

    /**
     * Reports the hang-up for the current user to Message/MessageAvClose; finish happens on the
     * type 4 reply.
     */
    private void sendClose(String callId) {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject json = new JSONObject();
        try {
            json.put("timeStr", timeStr);
            json.put("sign", sign);
            json.put("userCode", MyCommon.get_user_code(mContext));
            json.put("callId", callId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.com_post_data_json_hidden(MyCommon.getHttpUrl("Message/MessageAvClose"), json,4);
    }

    // 当HTTP请求正确得到返回时，并且返回的数据是json格式的字符串，则该函数被调用
    // data,是服务器的返回值的json字符串
    // requestType,HTTP请求的类别

    @Override
    protected void receive_data_json(Object data, int requestType) {
        // Dispatches by requestType: 1 Message/Add, 2 MessageAvInfo, 3 MessageAvReceipt, 4
        // MessageAvClose, 5 User/InfoUser. An error in any branch is printed and ignored.
        if (requestType == 1) {
            try {
                // The reply's message object holds the server's messageCode and, in "message", the
                // call id that becomes callerId for hang-up and polling.
                JSONObject messageObj = ((JSONObject) data).getJSONObject("message");
                messageCode = messageObj.getString("messageCode");
                callerId = messageObj.getString("message");
                call(callerId);
                getConnectStatusByCallId(callerId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestType == 2) {
            try {
                JSONObject messageAvObj = ((JSONObject) data).getJSONObject("messageAv");
                String connectStatus = messageAvObj.getString("connectStatus");
                String messageCodeInfo = messageAvObj.getString("messageCode");
                // Any of these four statuses means one side ended the call, so the screen closes.
                if(connectStatus.equals("sendCancel")){
                    finish();
                }
                if(connectStatus.equals("sendClose")){
                    finish();
                }
                if(connectStatus.equals("receiveCancel")){
                    finish();
                }
                if(connectStatus.equals("receiveClose")){
                    finish();
                }

                // Poll the call status again after one second while it is still pending
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The wait and the check run on a worker thread so the reply handler
                            // is not blocked. Only waitReceipt and hadReceipt poll again, so any
                            // other status, including the four finishing ones, ends the loop.
                            Thread.sleep(1000);
                            if (connectStatus.equals("waitReceipt") || connectStatus.equals("hadReceipt") ) {
                                // Polls with the current callerId field rather than with the id of
                                // the reply just handled.
                                getConnectStatusByCallId(callerId);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestType == 3) {
            try {
                JSONObject object = ((JSONObject) data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Any reply to the hang-up closes the activity, provided the data casts to a JSONObject;
        // otherwise the exception is printed and the screen stays open.
        if (requestType == 4) {
            try {
                JSONObject object = ((JSONObject) data);
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestType == 5) {
            try {
                JSONObject userObj = ((JSONObject) data).getJSONObject("user");
                String headImgStr = userObj.getString("headImg");
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.bmh);
                RequestOptions cropOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                        .dontAnimate();

                // The head image URL is the image base, the stored path, "_64x64." and the path's
                // extension. The bmh image shows while loading and on failure, and corners are
                // rounded with radius 10 without animation.
                Glide
                        .with(mContext)
                        .load(MyCommon.getImgApi + headImgStr+  "_64x64." + MyCommon.getExtensionName(headImgStr))
                        .apply(cropOptions)
                        .placeholder(R.mipmap.bmh)
                        .error(R.mipmap.bmh)
                        .into(iv_userHeadImg);
                tv_userName.setText(userObj.getString("name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 当HTTP请求正确得到返回时，并且返回的数据不是json格式的字符串，则该函数被调用
    // String data字符串
    @Override
    protected void receive_data_json1(String data,int requestType){
        // Only a non-JSON reply to Message/Add (type 1) closes the screen; other request types are
        // ignored here.
        if(requestType == 1){
            finish();
        }
    }
}
