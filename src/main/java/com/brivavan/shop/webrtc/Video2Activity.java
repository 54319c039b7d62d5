/*
 * Runs a one-to-one video call screen whose role comes from the intent's step extra: "start" posts
 * a new video message and then polls its status, while "send" polls an existing message and waits
 * for the answer button. Either side builds the WebRTC client only inside addGLSurfaceView, whose
 * GL callback runs init. The client's onCallReady then either stores the new call id on the server
 * ("send"), whose reply starts the camera, or answers that stored id ("start", renamed "back" once
 * the poll reports step "send"). Server requests share a signed timeStr/sign body and are told
 * apart by a numeric request type in receive_data_json. Stream callbacks move the local picture
 * between full screen and a small corner view.
 */
package com.brivavan.shop.webrtc;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import org.webrtc.VideoRendererGui.ScalingType;

/**
 * Registered as the WebRtcClient listener in init, so the call and stream callbacks below come
 * from the client. onAddRemoteStream posts its view changes through runOnUiThread rather than
 * touching views directly.
 */
@SuppressWarnings("deprecation")
public class Video2Activity extends BaseActivity implements WebRtcClient.RtcListener {
    private static final String VIDEO_CODEC_VP9 = "VP9";
    private static final String AUDIO_CODEC_OPUS = "opus";
    private VideoRenderer.Callbacks localRender;
    private VideoRenderer.Callbacks remoteRender;
    /**
     * Crops each video to fill its rectangle without distortion. Used for every renderer create
     * and update below.
     */
    private ScalingType scalingType = ScalingType.SCALE_ASPECT_FILL;
    /**
     * Null until init runs from the GL callback, so onPause, onResume and onDestroy check it
     * before use.
     */
    private WebRtcClient client;
    protected PermissionChecker permissionChecker = new PermissionChecker();
    /**
     * Camera and microphone. They are requested on create and checked again by startCam before the
     * client starts.
     */
    private static final String[] RequiredPermissions = new String[]{ Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
    private SurfaceView sv_main;
    private GLSurfaceView glsv_main;
    private LinearLayout ll_hangup;
    private LinearLayout ll_answer;
    private LinearLayout ll_switch;
    private LinearLayout ll_speaker;
    private RelativeLayout rl_hangup;
    private RelativeLayout rl_answer;
    private RelativeLayout rl_switch;
    private RelativeLayout rl_speaker;
    RelativeLayout rl_out;
    private ImageView iv_speaker;
    private ImageView iv_userHeadImg;
    private TextView tv_userName;
    private LinearLayout ll_user;
    private String mSocketAddress;
    private String userCodeReceive = "";
    private String userCodeSend = "";
    private String stepArg = "";
    private String messageCode = "";
    private String callerId;
    /**
     * Tracks the speaker icon state. It starts true, so the first tap on the speaker button turns
     * the speakerphone off.
     */
    private Boolean openSpeaker = true;
    /**
     * Set by init once the client exists. It guards glsv_main in onPause and onResume, since that
     * view is only created when a call is accepted.
     */
    boolean isInit = false;
    private SoundPool mSoundPool;
    /**
     * Stream id returned by the most recent SoundPool.play in the ring loop.
     */
    private int mCurrentStreamId;
    private int playCount = 0;
    /**
     * Keeps the ring loop in rePlay going. It is cleared when the remote stream arrives or the
     * screen is destroyed.
     */
    private Boolean play= true;
    /**
     * Maps the local key 1 to the sound id that SoundPool.load returns.
     */
    private HashMap<Integer,Integer> mSoundMap = new HashMap<>();
    // 本地画面的每角坐标和宽高
    private static final int LOCAL_X_CONNECTING = 0;
    private static final int LOCAL_Y_CONNECTING = 0;
    private static final int LOCAL_WIDTH_CONNECTING = 100;
    private static final int LOCAL_HEIGHT_CONNECTING = 100;
    // 本地画面连接后的每角坐标和宽高
    private static final int LOCAL_X_CONNECTED = 72;
    /**
     * Values are percentages of the GL view, as VideoRendererGui takes them. x 72 plus width 25
     * ends at 97, so the small picture sits near the top right with a 3% right margin and a 2% top
     * margin.
     */
    private static final int LOCAL_Y_CONNECTED = 2;
    private static final int LOCAL_WIDTH_CONNECTED = 25;
    private static final int LOCAL_HEIGHT_CONNECTED = 25;
    // 远端画面的每角坐标和宽高
    private static final int REMOTE_X = 0;
    private static final int REMOTE_Y = 0;
    private static final int REMOTE_WIDTH = 100;
    private static final int REMOTE_HEIGHT = 100;
    private static final int VIDEO_CALL_SENT = 666;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, which follows the window flags.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags keep the screen on, turn it on and show the activity over the lock screen,
        // so the call appears even when the device is locked.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                       |WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        |WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        |WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_video2);
        // Signalling server address handed to WebRtcClient in init: plain http on port 3000 of the
        // configured host.
        mSocketAddress = "http://"+ MyCommon.getServerHost +":3000";
        rl_out = findViewById(R.id.rl_out);
        // The launching intent must carry step, because stepArg.equals is called below without a
        // null check. A missing messageCode is tolerated only by the hangup handler.
        userCodeSend = getIntent().getStringExtra("userCodeSend");
        userCodeReceive = getIntent().getStringExtra("userCodeReceive");
        messageCode = getIntent().getStringExtra("messageCode");
        stepArg = getIntent().getStringExtra("step");
        // Asks for camera and microphone up front. The call itself starts later in startCam, which
        // checks the grant again.
        checkPermissions();
        sv_main = findViewById(R.id.sv_main);
        iv_speaker = findViewById(R.id.iv_speaker);
        ll_hangup = findViewById(R.id.ll_hangup);
        ll_answer = findViewById(R.id.ll_answer);
        ll_switch = findViewById(R.id.ll_switch);
        ll_speaker = findViewById(R.id.ll_speaker);
        rl_hangup = findViewById(R.id.rl_hangup);
        rl_answer = findViewById(R.id.rl_answer);
        rl_switch = findViewById(R.id.rl_switch);
        rl_speaker = findViewById(R.id.rl_speaker);
        ll_user = findViewById(R.id.ll_user);
        iv_userHeadImg = findViewById(R.id.iv_userHeadImg);
        tv_userName = findViewById(R.id.tv_userName);
        rl_hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller ("start") leaves at once. If a messageCode is known (it is null when
                // the launching intent carried none), a close request is sent, and its reply
                // (type 4) finishes the activity.
                if (stepArg.equals("start")){
                finish();}
                if (messageCode != null && !messageCode.equals("")){
                    sendClose(messageCode);}
            }
        });
//        初始化摄像头
        rl_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the receiving side ("send") reacts here. Building the GL view creates the
                // client, and its onCallReady then reports the new call id.
                if (stepArg.equals("send")){
                    addGLSurfaceView();
                    ll_answer.setVisibility(View.GONE);
                    ll_switch.setVisibility(View.VISIBLE);
                    ll_speaker.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // client is only set once init has run from addGLSurfaceView.
                client.switchCamera();
            }
        });
        rl_speaker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the stored state first, then the audio route, then the icon, so the icon
                // always shows the new state.
                if (openSpeaker) {
                    openSpeaker = false;
                    closeSpeaker();
                    iv_speaker.setImageResource(R.mipmap.close_speaker);
                } else {
                    openSpeaker = true;
                    openSpeaker();
                    iv_speaker.setImageResource(R.mipmap.open_speaker);
                }
            }
        });
        // The peer's name and avatar are fetched for every step (request type 5).
        getUserInfo();
        // Caller: the Message/Add reply (type 1) supplies the messageCode and starts polling.
        // Switch and speaker stay hidden until onAddRemoteStream shows them.
        if (stepArg.equals("start")) {
            startVideo();
            ll_answer.setVisibility(View.GONE);
            ll_switch.setVisibility(View.GONE);
            ll_speaker.setVisibility(View.GONE);
        }
        // Receiver: the messageCode is already known, so polling starts at once. The controls
        // appear when the answer button is pressed.
        if (stepArg.equals("send")){
            ll_switch.setVisibility(View.GONE);
            ll_speaker.setVisibility(View.GONE);
            getConnectStatusByMessageCode(messageCode);
        }
    }

    private void checkPermissions(){
        // The grant callback does nothing, and a denial only shows a message, so the screen stays
        // open either way.
        permissionChecker.verifyPermissions(Video2Activity.this, RequiredPermissions, new PermissionChecker.VerifyPermissionsCallback() {
            @Override
            public void onPermissionAllGranted() {

            }
            @Override
            public void onPermissionDeny(String[] permissions) {
                show_msg("Please grant required permissions.");
            }
        });
    }

    private void addGLSurfaceView(){
        // Created on demand so no GL surface or client exists before a call is accepted.
        glsv_main = new GLSurfaceView(mContext);
       RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        glsv_main.setLayoutParams(layoutParams);
        // Asks GLSurfaceView to keep its EGL context across pause, so the renderers tied to it can
        // survive onPause and onResume.
        glsv_main.setPreserveEGLContextOnPause(true);
        glsv_main.setKeepScreenOn(true);
        rl_out.addView(glsv_main);
        // VideoRendererGui calls this runnable once the view's EGL context exists, and init needs
        // that context for the client.
        VideoRendererGui.setView(glsv_main,new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
        // Both renderers start full screen (0, 0, 100, 100 in percent). The local one is created
        // last, so it is drawn over the remote one, and it is the only one created mirrored.
        remoteRender = VideoRendererGui.create(0, 0, 100, 100, scalingType, false);
        localRender = VideoRendererGui.create(0, 0, 100, 100, scalingType, true);

    }


    private void init(){
        /**
         * videoWidth 视频宽度
         * videoHeight 视频高度
         * frameRate 视频帧率
         */
        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);
        PeerConnectionParameters params = new PeerConnectionParameters(true,false,displaySize.x, displaySize.y, 30, 1, VIDEO_CODEC_VP9, true, 1, AUDIO_CODEC_OPUS, true);
        // Uses the EGL context VideoRendererGui now holds. That is why this runs inside the
        // setView callback and not directly in addGLSurfaceView.
        client = new WebRtcClient(Video2Activity.this,mSocketAddress,params, VideoRendererGui.getEGLContext());
        isInit = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // glsv_main exists only after addGLSurfaceView; isInit becomes true only after that, in
        // init.
        if (isInit){
        glsv_main.onPause();}
        if(client != null){
            client.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit){
        glsv_main.onResume();}
        if(client != null){
            client.onResume();
        }
    }

    @Override
    public void onDestroy() {
        Log.e("onDestroy","onDestroy");
        if(client != null){
            client.onDestroy();
        }
        // Stops the ring loop, because rePlay checks play before each replay.
        if (play){
            play=false;
        }
        super.onDestroy();
    }

    /**
     * 初始化播放
     */

    private void initPlay() {
        // At most two simultaneous streams on the system stream, with quality argument 0. load
        // runs asynchronously, and its returned sound id is stored under key 1.
        mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM,0);
        mSoundMap.put(1,mSoundPool.load(mContext,R.raw.phonering,1));
        playSound(1);
    }

    private void playSound(final int soundID) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Plays once (loop 0) at full volume on both channels with rate 1. Repetition
                // comes only from rePlay, so rings start at 50 ms, then 3050 ms, 6050 ms and so
                // on.
                mCurrentStreamId = mSoundPool.play(mSoundMap.get(soundID),1, 1, 0, 0, 1);
               rePlay(soundID);
            }
        }, 50);
    }

    private void rePlay(final int soundID) {
        playCount++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // play is checked at each tick, so after it is cleared, the one pending callback
                // runs and plays nothing.
                if (play){
                mCurrentStreamId = mSoundPool.play(mSoundMap.get(soundID),1, 1, 0, 0, 1);
                rePlay(soundID);}
            }
        }, 3000);
    }
    @Override
    public void onCallReady(String callId) {
        Log.e("onCallReady",callId);
        // "send" stores its own call id on the server (type 6), and that reply calls call().
        // "back" answers the call id it read from the status poll.
        if (stepArg.equals("send")){
        updateVideoCallId(messageCode,callId);}
        if (stepArg.equals("back")) {
            try {
                answer(callerId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onStatusChanged(final String newStatus) {

        Log.e("onStatusChanged",newStatus);

    }
    @Override
    public void onLocalStream(MediaStream localStream) {
        Log.e("onLocalStream","onLocalStream");
        // Only the stream's first video track is rendered.
        localStream.videoTracks.get(0).addRenderer(new VideoRenderer(localRender));
        // While no remote video exists, the local camera fills the whole view.
        VideoRendererGui.update(localRender, LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING, scalingType, false);
    }
    @Override
    public void onAddRemoteStream(MediaStream remoteStream, int endPoint) {
        Log.e("onAddRemoteStream","onAddRemoteStream");
        remoteStream.videoTracks.get(0).addRenderer(new VideoRenderer(remoteRender));
        // The remote video takes the whole view, and the local one shrinks to the top right corner
        // defined by the CONNECTED constants.
        VideoRendererGui.update(remoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
        VideoRendererGui.update(localRender, LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED, scalingType, false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reveals the call controls, hides the peer card and stops the ring loop.
                ll_switch.setVisibility(View.VISIBLE);
                ll_speaker.setVisibility(View.VISIBLE);
                ll_user.setVisibility(View.GONE);
                if (play){
                    play=false;}
            }
        });
    }
    @Override
    public void onRemoveRemoteStream(int endPoint) {
        Log.e("onRemoveRemoteStream","onRemoveRemoteStream");
        // With the remote stream gone, the local picture returns to full screen.
        VideoRendererGui.update(localRender, LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING, scalingType, false);
    }

    private void addRender(MediaStream stream, int position){
        Log.e("addRender position is ",""+position);
        VideoRenderer.Callbacks render;
        // Position 0 reuses the local renderer. Others fill a two-column grid of 50% squares:
        // position 1 goes to (50, 0), 2 to (0, 50) and 3 to (50, 50).
        if (position == 0){
            render = localRender;
        } else {
            render = VideoRendererGui.create(position % 2 == 0 ? 0 : 50, (position / 2) * 50, 50, 50, scalingType, false);
        }
        stream.videoTracks.get(0).addRenderer(new VideoRenderer(render));
    }

    public void answer(String callerId) throws JSONException {
        // Sends "init" to the caller id through the client, then starts the local camera with
        // startCam.
        client.sendMessage(callerId, "init", null);
        startCam();
    }
    public void call() {
        startCam();
    }

    public void startCam() {
        // When either permission is missing, client.start is not called and no call begins.
        if (PermissionChecker.hasPermissions(this, RequiredPermissions)) {
            client.start("android_test");
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 打开扬声器
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // In-call mode is set even when the speaker is already on, so the mode holds in both
            // branches.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                // Voice-call volume is raised to its maximum; flag 0 shows no volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                Log.e("ac", "single chat room speaker close,now is going to open it..." + audioManager.isSpeakerphoneOn());
            } else {
                Log.e("ac", "single chat room speaker have open..." + audioManager.isSpeakerphoneOn());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 关闭扬声器
     */

    public void closeSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    // Turning the speaker off still sets voice-call volume to its maximum,
                    // matching openSpeaker.
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getUserInfo(){
        // Every request below carries this timestamp and the sign MyCommon derives from it.
        String timeStr=MyCommon.getTimestr();
        String sign=MyCommon.getSign(timeStr);
        JSONObject postDataJSON = new JSONObject();
        try {
            postDataJSON.put("timeStr", timeStr);
            postDataJSON.put("sign", sign);
            postDataJSON.put("userCode", userCodeSend);
            postDataJSON.put("userCodeUser", userCodeReceive);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reply type 5 fills the avatar and the name.
        com_post_data_json_hidden(MyCommon.getHttpUrl("User/InfoUser"), postDataJSON,5);
    }

        private void startVideo(){
            String timeStr = MyCommon.getTimestr();
            String sign = MyCommon.getSign(timeStr);
            JSONObject postDataJSON = new JSONObject();
            try {
                postDataJSON.put("timeStr", timeStr);
                postDataJSON.put("sign", sign);
                postDataJSON.put("userCodeSend", userCodeSend);
                postDataJSON.put("userCodeReceive", userCodeReceive);
                // The message body is a fresh timestamp, and messageType marks the message as a
                // video call.
                postDataJSON.put("message", MyCommon.getTimestr());
                postDataJSON.put("messageType", "video");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reply type 1 carries the new messageCode.
            com_post_data_json_hidden(MyCommon.getHttpUrl("Message/Add"), postDataJSON, 1);
        }


        private void getConnectStatusByMessageCode(String messageCode){
            String timeStr = MyCommon.getTimestr();
            String sign = MyCommon.getSign(timeStr);
            JSONObject postDataJSON = new JSONObject();
            try {
                postDataJSON.put("timeStr", timeStr);
                postDataJSON.put("sign", sign);
                postDataJSON.put("messageCode", messageCode);
                // The post is inside the try, so if building the body throws, no request goes out
                // and the 100 ms polling loop in receive_data_json ends.
                com_post_data_json_hidden(MyCommon.getHttpUrl("Message/MessageVideoInfo"), postDataJSON, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void receipt(String messageCode){
            String timeStr = MyCommon.getTimestr();
            String sign = MyCommon.getSign(timeStr);
            JSONObject postDataJSON = new JSONObject();
            try {
                postDataJSON.put("timeStr", timeStr);
                postDataJSON.put("sign", sign);
                postDataJSON.put("messageCode", messageCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reply type 3 is read but causes no action.
            com_post_data_json_hidden(MyCommon.getHttpUrl("Message/MessageVideoReceipt"), postDataJSON, 3);
        }

        private void sendClose(String messageCode){
            String timeStr = MyCommon.getTimestr();
            String sign = MyCommon.getSign(timeStr);
            JSONObject postDataJSON = new JSONObject();
            try {
                postDataJSON.put("timeStr", timeStr);
                postDataJSON.put("sign", sign);
                postDataJSON.put("messageCode", messageCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reply type 4 finishes the screen.
            com_post_data_json_hidden(MyCommon.getHttpUrl("Message/MessageVideoClose"), postDataJSON, 4);
        }
        private void updateVideoCallId(String messageCode,String newCallID){
            String timeStr = MyCommon.getTimestr();
            String sign = MyCommon.getSign(timeStr);
            JSONObject postDataJSON = new JSONObject();
            try {
                postDataJSON.put("timeStr", timeStr);
                postDataJSON.put("sign", sign);
                postDataJSON.put("messageCode", messageCode);
                postDataJSON.put("newCallId", newCallID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reply type 6 starts the camera through call().
            com_post_data_json_hidden(MyCommon.getHttpUrl("Message/MessageVideoUpdateCallId"), postDataJSON,6);
        }

    @Override
    protected void receive_data_json(Object dataJSON, int requestType) {
        // Reads message.messageCode and starts polling. If parsing fails, no poll starts.
        if (requestType == 1){
            try {
                JSONObject jsonObject = (JSONObject) dataJSON;
                JSONObject jo=jsonObject.getJSONObject("message");
                messageCode =  jo.getString("messageCode");
            getConnectStatusByMessageCode(messageCode);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (requestType == 2){
            try {
                JSONObject jsonObject = (JSONObject) dataJSON;
                JSONObject jo = jsonObject.getJSONObject("messageVideo");
                String connectStatus = jo.getString("connectStatus");
                String callId = jo.getString("callId");
                String step = jo.getString("step");
                // Any of the four cancel or close statuses closes the screen. finish() does not
                // return, so the step check and the next poll below still run.
                if (connectStatus.equals("sendCancel")) {
                    finish();
                }
                if (connectStatus.equals("sendClose")) {
                    finish();
                }
                if (connectStatus.equals("receiveCancel")) {
                    finish();
                }
                if (connectStatus.equals("receiveClose")) {
                    finish();
                }
                // The caller sees that the receiver stored its call id under step "send". Renaming
                // stepArg to "back" makes this branch run only once, and callerId is what
                // onCallReady later answers. The GL view is added on the UI thread because this
                // adds a view.
                if (step.equals("send")&&stepArg.equals("start")) {
                    stepArg="back";
                    callerId=callId;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addGLSurfaceView();
                        }
                    });

                }
                // Every reply to the status query schedules the next one 100 ms later on a new
                // thread, so the status is polled for as long as replies keep arriving; finish()
                // does not end this loop, but onDestroy stops the screen's request queue, after
                // which no reply arrives.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            getConnectStatusByMessageCode(messageCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestType == 3){
            try {
                JSONObject jsonObject = (JSONObject) dataJSON;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestType == 4){
            try {
                JSONObject jsonObject = (JSONObject) dataJSON;
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestType == 5){
            try {
                JSONObject jsonObject = (JSONObject) dataJSON;
                JSONObject jUser=jsonObject.getJSONObject("user");
                // A JSON null remark comes back as JSONObject.NULL, whose toString is "null", so
                // the check below keeps the user's own name in that case.
                Object remarkObject = jsonObject.get("remark");
                String headImg=jUser.getString("headImg");
                RequestOptions options = new RequestOptions().error(R.mipmap.def_none);
                RequestOptions transformations = RequestOptions.bitmapTransform(
                        new RoundedCorners(10)).dontAnimate();
                // The avatar URL is the image API base plus headImg, the "_64x64." suffix and the
                // extension MyCommon.getExtensionName returns. It is drawn with 10-pixel rounded
                // corners.
                Glide.with(mContext).load(MyCommon.getImgApi +headImg+"_64x64."+ MyCommon.getExtensionName(headImg)).apply(transformations)
                        .into(iv_userHeadImg);
                tv_userName.setText(jUser.getString("name"));
                // When a remark object exists, its name replaces the user's name.
                if (!remarkObject.toString().equals("null")){
                    JSONObject jRemark=(JSONObject) remarkObject;
                    tv_userName.setText(jRemark.getString("name"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (requestType == 6){
            try {
                JSONObject jsonObject = (JSONObject) dataJSON;
                // The server has stored the call id, so the camera and the call can start.
                call();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void receive_data_json1(String dataJSON, int requestType) {
        // If the Message/Add reply arrives through this string callback instead of
        // receive_data_json, no messageCode can be read and polling cannot start, so the screen
        // closes.
        if (requestType == 1){
            finish();
        }
    }
}
