/*
 * Shows a live camera stream in a SurfaceView through the YunPlayer SDK, with controls for sound,
 * video level, pan-tilt, voice talk, screenshots and local recording. Start-up reads the device
 * serial, channel, verification code, app key and token from the intent, and initializes the SDK
 * if no instance exists. It then fetches device info on a background task, and that task's
 * completion enables the supported buttons, loads the channel's video level and starts playback.
 * Playback and talk results arrive on playHandler. The screenshot, recording, video-level and
 * one-second timer threads report through controlHandler, so view changes run on the main thread.
 * The status field decides what start, stop and pause do, while isRecording, isSoundOn and
 * currentVideoLevel carry the remaining state between these paths.
 */
package com.brivorio.player.demo.ui.preview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hi.yun.video.VideoLevelInfo;
import com.hi.yun.video.YunCameraInfo;
import com.hi.yun.video.YunDeviceInfo;
import com.hi.yun.video.YunErrorInfo;
import com.hi.yun.video.YunException;
import com.hi.yun.video.YunPlayer;
import com.hi.yun.video.YunVideoSDK;
import com.brivorio.player.demo.R;
import com.brivorio.player.demo.R2;
import com.brivorio.player.demo.constant.Constant;
import com.brivorio.player.demo.ui.widget.dialog.CustomLoadingDialog;
import com.brivorio.player.demo.ui.widget.dialog.CustomValidateCodeDialog;
import com.brivorio.player.demo.ui.widget.dialog.DialogOnClickListener;
import com.brivorio.player.demo.ui.widget.popupwindow.PTZPopupWindowMgr;
import com.brivorio.player.demo.ui.widget.popupwindow.VideoLevelPopupWindowMgr;
import com.brivorio.player.demo.ui.widget.popupwindow.VoiceTalkPopupWindowMgr;
import com.brivorio.player.demo.util.FileUtil;
import com.brivorio.player.demo.util.RotateViewUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设备预览
 */
public class CameraPreviewActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private final static String TAG = "CameraPreviewActivity";

    /**
     * Flags for setLoadingView that pick which of the loading animation, hint text or play image
     * is visible; ALL_GONE hides all three once the stream plays.
     */
    private static final int STATUS_LOADING_ALL_GONE = 100;
    private static final int STATUS_LOADING_ANIM_VISIBLE = 101;
    private static final int STATUS_LOADING_TEXT_VISIBLE = 102;
    private static final int STATUS_LOADING_IMAGE_VISIBLE = 103;

    /**
     * The first value is the bytes since the previous one-second tick shown in K, the second is
     * the total bytes shown in MB; see setStreamFlowText.
     */
    private final static String STREAM_FLOW_FORMAT = "%.2f K/s  %.2f MB";

    @BindView(R2.id.iv_loading_anim)
    ImageView ivLoadingAnim;
    @BindView(R2.id.tv_loading_hint)
    TextView tvLoadingHint;
    @BindView(R2.id.iv_loading_play)
    ImageView ivLoadingPlay;

    @BindView(R2.id.tv_play_speed)
    TextView tvPlaySpeed;

    @BindView(R2.id.ib_control_pause)
    ImageButton ibControlPause;
    @BindView(R2.id.ib_control_sound)
    ImageButton ibControlSound;
    @BindView(R2.id.tv_control_videoLevel)
    TextView tvControlVideoLevel;

    @BindView(R2.id.view_function_control)
    RelativeLayout viewFunctionControl;
    @BindView(R2.id.ib_control_ptz)
    ImageButton ibControlPTZ;    //云台控制
    @BindView(R2.id.ib_control_talk)
    ImageButton ibControlTalk;  //对讲控制
    @BindView(R2.id.ib_control_screenshot)
    ImageButton ibControlScreenshot;   // 截图控制
    @BindView(R2.id.ib_control_record)
    ImageButton ibControlRecord;    //录制控制
    @BindView(R2.id.ib_control_record_start)
    ImageButton ibControlRecordStart;   //录制开始控制
    @BindView(R2.id.fl_control_record_container)
    FrameLayout flControlRecordContainer;
    @BindView(R2.id.view_player_control)
    LinearLayout viewPlayerControl;
    @BindView(R2.id.rl_toolbar)
    RelativeLayout rlToolBar;
    @BindView(R2.id.ib_full_screen_back)
    ImageButton ibFullScreenBack;

    @BindView(R2.id.iv_record_icon)
    ImageView ivRecordIcon;
    @BindView(R2.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R2.id.view_player_record)
    LinearLayout viewPlayerRecord;

    @BindView(R2.id.sv_play)
    SurfaceView svPlay;

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; startRealPlay hands the player
     * whatever holder is stored at that moment.
     */
    private SurfaceHolder surfaceHolder;
    private String deviceSerial;
    private YunPlayer yunPlayer;
    /**
     * Channel number from the intent, 1 when absent; used to create the player, match the camera
     * in loadVideoLevel, name saved files and set the level.
     */
    private Integer chanNum;
    private String validateCode;
    /**
     * Written by GetDeviceInfoTask on its worker thread; stays null if the SDK is missing or the
     * lookup throws, and then updateAbilityUI disables every feature button.
     */
    private YunDeviceInfo deviceInfo;
    String appKey;
    String accessToken;
    private Animation anim_2;
    private int screenWidth;
    private int screenHeight;
    /**
     * Pixel height taken off the screen height in portrait before the video is sized, computed as
     * ceil(25 × density); a density of 2.75 gives 69.
     */
    private int navigationBarHeight;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Level code shown by setVideoLevel(); 2 falls into its default branch, so the label reads
     * high until the device's own level is loaded.
     */
    private int currentVideoLevel = 2;
    private ArrayList<VideoLevelInfo> videoLevelList;
    private CustomValidateCodeDialog validateCodeDialog;
    private CustomLoadingDialog loadingDialog;
    private VideoLevelPopupWindowMgr videoLevelWindow;
    private VoiceTalkPopupWindowMgr voiceTalkWindow;
    private PTZPopupWindowMgr ptzWindow;
    private int status = 0; //0 未播放 1 播放loading中 2 已停止/播放失败  3 播放中
    private boolean isSoundOn = true;
    private boolean isTalk = false;
    private boolean isRecording = false;
    /**
     * Recorded seconds, counted by the timer thread from changes in the device's OSD time and
     * reset to 0 in doRecordSuccess.
     */
    private int recordSecond = 0;
    /**
     * Last OSD time string seen, in HH:mm:ss, so a second is counted only when the string changes.
     */
    private String recordTime;
    private String screenShotFilePath;
    private String recordFilePath;
    private RotateViewUtil recordRotateUtil;
    private Timer updateTimer;
    private TimerTask updateTimerTask;
    /**
     * Total stream bytes at the previous timer tick; the difference to the new total gives the
     * per-second figure.
     */
    private long previousStreamFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        ButterKnife.bind(this);
        // initData starts the device info task, and only that task's completion starts playback;
        // initView registers the surface callback and lays out the views in the meantime.
        initData();
        initView();
    }

    @Override
    protected void onPause() {
        // Stopping play also ends any local recording and the update timer, so neither keeps
        // running while the activity is paused.
        stopRealPlay();
        closeVoiceTalkPopupWindow();
        closePTZPopupWindow();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (yunPlayer != null) {
            yunPlayer.release();
        }
        // Nulling the handler makes sendControlMessage and the timer task drop any later results
        // from worker threads.
        if (controlHandler != null) {
            controlHandler.removeMessages(MSG_UPDATE_TIMER_START);
            controlHandler = null;
        }
        super.onDestroy();
    }

    private void initLib() {
        // 初始化SDK
        if (YunVideoSDK.getInstance() == null) {
            // Only a first initialization applies the token; when an SDK instance already exists,
            // this intent's appKey and accessToken are not used here.
            boolean flag = YunVideoSDK.initLib(CameraPreviewActivity.this.getApplication(), appKey);
            if (flag) {
                if (YunVideoSDK.getInstance() != null) {
                    YunVideoSDK.getInstance().setAccessToken(accessToken);
                }
            } else {
                ToastUtils.showShort("SDK初始化失败！请重试！");
            }
        }
    }

    private void initData() {
        Intent intent = getIntent();
        deviceSerial = intent.getStringExtra("intent_camera_info");
        chanNum = intent.getIntExtra("intent_chan_num", 1);
        validateCode = intent.getStringExtra("intent_validate_code");
        appKey = intent.getStringExtra("appKey");
        accessToken = intent.getStringExtra("accessToken");
        initLib();
        // 屏幕宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        navigationBarHeight = (int) Math.ceil(25 * dm.density);

        anim_2 = AnimationUtils.loadAnimation(this, R.anim.dialog_loading_animation);
        // The serial becomes params[0] of the task's background lookup.
        new GetDeviceInfoTask().execute(deviceSerial);
    }

    private void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SurfaceHolder holder = svPlay.getHolder();
        holder.addCallback(this);
        updateOrientationUI();
        // The speed label starts at 0.00 K/s and 0.00 MB before any stream exists.
        setStreamFlowText(0, 0);
        // Shows the label for the default level until loadVideoLevel replaces it.
        setVideoLevel();
    }

    private void setStreamFlowText(float flowK, float flow) {
        // Example: 104,448 bytes in the last tick and 2,201,600 in total give "102.00 K/s  2.10
        // MB".
        String str = String.format(STREAM_FLOW_FORMAT, flowK / 1024, flow / 1048576);
        tvPlaySpeed.setText(str);
    }

    private void setPlayerSvLayout() {
        // The portrait height argument is screenWidth × ratio, and the landscape height loses
        // navigationBarHeight only while portrait; every size comes from the metrics read once in
        // initData.
        RelativeLayout.LayoutParams svLp = getPlayViewLp(Constant.LIVE_VIEW_RATIO, orientation, screenWidth, (int) (screenWidth * Constant.LIVE_VIEW_RATIO), screenWidth, (orientation == Configuration.ORIENTATION_PORTRAIT ? (screenHeight - navigationBarHeight) : screenHeight));
        svPlay.setLayoutParams(svLp);
    }

    private void loadVideoLevel() {
        if (deviceInfo == null) {
            return;
        }
        // With no camera list the method returns before setVideoLevel, so the default level and
        // label stay in place.
        if (deviceInfo.getCameraInfoList() == null || deviceInfo.getCameraInfoList().size() == 0) {
            return;
        }
        for (YunCameraInfo cameraInfo : deviceInfo.getCameraInfoList()) {
            if (cameraInfo == null) {
                continue;
            }
            // The first camera whose number matches the channel supplies the level and, when
            // present, the quality list that the level popup offers.
            if (chanNum == cameraInfo.getCameraNo()) {
                currentVideoLevel = cameraInfo.getVideoLevel();
                if (cameraInfo.getVideoQualityInfos() != null) {
                    videoLevelList = cameraInfo.getVideoQualityInfos();
                }
                break;
            }
        }
        setVideoLevel();
    }

    private void setVideoLevel() {
        // Codes 0, 1 and 3 have their own labels; every other value, including the default 2,
        // shows the high label.
        switch (currentVideoLevel) {
            case 0:
                tvControlVideoLevel.setText(R.string.video_level_fluent);
                break;
            case 1:
                tvControlVideoLevel.setText(R.string.video_level_balance);
                break;
            case 3:
                tvControlVideoLevel.setText(R.string.video_level_super_clear);
                break;
            default:
                tvControlVideoLevel.setText(R.string.video_level_high);
                break;
        }
    }

    private void updateAbilityUI() {
        if (deviceInfo == null) {
            ibControlPTZ.setEnabled(false);
            ibControlTalk.setEnabled(false);
            ibControlScreenshot.setEnabled(false);
            ibControlRecord.setEnabled(false);
            return;
        }
        boolean isSupportPTZ = deviceInfo.isSupportPTZ();
        // Talk is offered only when the device reports 1 or 3 for talk support.
        boolean isSupportTalk = deviceInfo.isSupportTalk() == 1 || deviceInfo.isSupportTalk() == 3;
        //云台控制
        if (isSupportPTZ) {
            ibControlPTZ.setEnabled(true);
        } else {
            ibControlPTZ.setEnabled(false);
        }
        //对讲控制
        if (isSupportTalk) {
            ibControlTalk.setEnabled(true);
        } else {
            ibControlTalk.setEnabled(false);
        }
        //截图控制
        ibControlScreenshot.setEnabled(true);
        // Record, like the screenshot button, is enabled whenever device info exists, whatever the
        // play state.
        ibControlRecord.setEnabled(true);
    }

    private void startRealPlay() {
        Log.i(TAG, "startRealPlay......");
        // While playing there is nothing to do; a loading, idle or stopped state falls through and
        // starts again.
        if (status == 3) {
            return;
        }
        // Status and spinner are set before the player exists, so loading shows even when the SDK
        // check below then fails and resets status to 2.
        status = 1;
        setLoadingView(STATUS_LOADING_ANIM_VISIBLE, null);
        ibControlPause.setImageResource(R.drawable.player_control_stop);
        // The player is created once and reused; later calls only re-apply the verification code,
        // handler and surface before starting.
        if (yunPlayer == null) {
            if (YunVideoSDK.getInstance() == null) {
                status = 2;
                setLoadingView(STATUS_LOADING_TEXT_VISIBLE, "SDK初始化失败！请重试！");
                ibControlPause.setImageResource(R.drawable.player_control_play);
                return;
            }
            yunPlayer = YunVideoSDK.getInstance().createPlayer(deviceSerial, chanNum);
            Log.e("CameraPreviewActivity", "RealPlay createPlayer......");
        }

        // Only whether the code is empty is logged, never the code itself.
        Log.i(TAG, "validateCode:" + (TextUtils.isEmpty(validateCode) ? "empty" : "******"));
        yunPlayer.setPlayVerifyCode(validateCode);
        // The result of this start comes back on playHandler, which moves status to 3 or 2.
        yunPlayer.setHandler(playHandler);
        yunPlayer.setSurfaceHold(surfaceHolder);
        yunPlayer.startRealPlay();
    }

    private void stopRealPlay() {
        Log.i(TAG, "stopRealPlay......");
        // Without a player there is nothing to stop, and status stays unchanged.
        if (yunPlayer == null) {
            return;
        }
        // Any recording ends first, with its save toast and the record button rotated back, before
        // the stream itself stops.
        stopLocalRecord();
        yunPlayer.stopRealPlay();
        status = 2;
        stopUpdateTimer();
        // The play image lets the user restart from the loading area.
        setLoadingView(STATUS_LOADING_IMAGE_VISIBLE, null);
        ibControlPause.setImageResource(R.drawable.player_control_play);
    }

    private void openSound() {
        if (yunPlayer == null) {
            return;
        }
        yunPlayer.openSound();
        // The preference changes only when a player exists, and handleRealPlaySuccess re-applies
        // it after each start.
        isSoundOn = true;
        ibControlSound.setImageResource(R.drawable.player_control_sound_on);
    }

    private void closeSound() {
        if (yunPlayer == null) {
            return;
        }
        yunPlayer.closeSound();
        isSoundOn = false;
        ibControlSound.setImageResource(R.drawable.player_control_sound_off);
    }

    private void setLoadingView(int flag, String text) {
        // Clearing first stops a running spinner whenever the view switches to text, image or
        // nothing.
        ivLoadingAnim.clearAnimation();
        switch (flag) {
            case STATUS_LOADING_ANIM_VISIBLE:
                ivLoadingAnim.startAnimation(anim_2);
                ivLoadingAnim.setVisibility(View.VISIBLE);
                tvLoadingHint.setVisibility(View.GONE);
                ivLoadingPlay.setVisibility(View.GONE);
                break;
            case STATUS_LOADING_TEXT_VISIBLE:
                // Null or empty text shows as an empty hint.
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                ivLoadingAnim.setVisibility(View.GONE);
                tvLoadingHint.setText(text);
                tvLoadingHint.setVisibility(View.VISIBLE);
                ivLoadingPlay.setVisibility(View.GONE);
                break;
            case STATUS_LOADING_IMAGE_VISIBLE:
                ivLoadingAnim.setVisibility(View.GONE);
                tvLoadingHint.setVisibility(View.GONE);
                ivLoadingPlay.setVisibility(View.VISIBLE);
                break;
            case STATUS_LOADING_ALL_GONE:
                ivLoadingAnim.setVisibility(View.GONE);
                tvLoadingHint.setVisibility(View.GONE);
                ivLoadingPlay.setVisibility(View.GONE);
                break;
            // Unknown flags only clear the animation and leave visibility as it was.
            default:
                break;
        }
    }

    /**
     * 横竖屏切换
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(TAG, "onConfigurationChanged..." + newConfig.orientation);
        // The stored orientation drives both this UI switch and the next request from the
        // fullscreen buttons.
        orientation = newConfig.orientation;
        updateOrientationUI();
    }

    private void updateOrientationUI() {
        // Portrait shows the toolbar, speed text and both control bars; landscape sets fullscreen,
        // hides them and shows only the back button.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlToolBar.setVisibility(View.VISIBLE);
            tvPlaySpeed.setVisibility(View.VISIBLE);
            viewPlayerControl.setVisibility(View.VISIBLE);
            viewFunctionControl.setVisibility(View.VISIBLE);
            ibFullScreenBack.setVisibility(View.GONE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlToolBar.setVisibility(View.GONE);
            tvPlaySpeed.setVisibility(View.GONE);
            viewPlayerControl.setVisibility(View.GONE);
            viewFunctionControl.setVisibility(View.GONE);
            ibFullScreenBack.setVisibility(View.VISIBLE);
        }
        // The video view is resized for the new orientation after the controls change.
        setPlayerSvLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    private void handleRealPlaySuccess() {
        status = 3;
        // All loading overlays hide once the stream plays.
        setLoadingView(STATUS_LOADING_ALL_GONE, null);
        // The remembered sound choice is applied to each new stream.
        if (isSoundOn) {
            openSound();
        } else {
            closeSound();
        }
        // 更新状态UI
        startUpdateTimer();
    }

    private void handleRealPlayFail(YunErrorInfo yunErrorInfo) {
        status = 2;
        //更新状态 ui
        stopUpdateTimer();
        String text = "";
        if (yunErrorInfo != null) {
            int errorCode = yunErrorInfo.errorCode;
            Log.e(TAG, errorCode + "---" + yunErrorInfo.description + "---" + yunErrorInfo.solution);
            // The hint is the SDK description followed by the error code in parentheses.
            text = yunErrorInfo.description + "(" + errorCode + ")";
            // For these two codes the hint asks for the device verification code and the input
            // dialog opens; confirming it retries play with the entered code.
            if (errorCode == 400035 || errorCode == 400036) {
                text = "设备已加密，请输入设备验证码(" + errorCode + ")";
                showValidateCodeDialog();
            }
        } else {
            // Without error info a generic failure hint is shown.
            text = "预览失败！";
        }
        setLoadingView(STATUS_LOADING_TEXT_VISIBLE, text);
        ibControlPause.setImageResource(R.drawable.player_control_play);
    }

    private void showValidateCodeDialog() {
        // One dialog is built on first use; later failures reuse it with its input cleared.
        if (validateCodeDialog == null) {
            validateCodeDialog = new CustomValidateCodeDialog(this, new DialogOnClickListener() {
                @Override
                public void onConfirm() {
                    // After a failure status is 2, so this start runs instead of returning early.
                    validateCode = validateCodeDialog.getValidateCode();
                    startRealPlay();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            validateCodeDialog.clearEditText();
        }
        validateCodeDialog.show();
    }

    private void doRecordSuccess() {
        if (recordRotateUtil == null) {
            recordRotateUtil = new RotateViewUtil();
        }
        // Rotates the container to swap the plain record button for the record-start button;
        // stopLocalRecord swaps them back.
        recordRotateUtil.applyRotation(flControlRecordContainer, ibControlRecord, ibControlRecordStart, 0, 90);
        isRecording = true;
        viewPlayerRecord.setVisibility(View.VISIBLE);
        String time = "00:00";
        tvRecordTime.setText(time);
        // Counting restarts from zero, and the timer thread increments it as the OSD time changes.
        recordSecond = 0;
        dismissLoadingDialog();
    }

    private void doRecordFail() {
        ToastUtils.showShort("录像失败！");
        // An active recording is stopped normally; otherwise the level and talk controls disabled
        // by startLocalRecord are re-enabled here.
        if (isRecording) {
            stopLocalRecord();
        } else {
            tvControlVideoLevel.setEnabled(true);
            updateAbilityUI();
        }
        dismissLoadingDialog();
    }

    private void updateTimerUI() {
        updateStreamFlow();
        // Runs on the main thread once per timer tick; the record time refreshes only while
        // recording.
        if (isRecording) {
            updateRecordTime();
        }
    }

    private void updateStreamFlow() {
        YunPlayer player = yunPlayer;
        if (player == null) {
            return;
        }
        long streamFlow = player.getStreamFlow();
        // A negative difference shows as 0 K/s, while the total shows as read.
        long streamFlowK = streamFlow - previousStreamFlow;
        setStreamFlowText(streamFlowK < 0 ? 0 : streamFlowK, streamFlow);
        previousStreamFlow = streamFlow;
    }

    private void updateRecordTime() {
        // Toggling the icon on each one-second tick makes it blink while recording.
        if (ivRecordIcon.getVisibility() == View.VISIBLE) {
            ivRecordIcon.setVisibility(View.INVISIBLE);
        } else {
            ivRecordIcon.setVisibility(View.VISIBLE);
        }

        int hour = 0;
        int minute = 0;
        int second = 0;
        // Minutes and seconds come from the remainder within one hour, so whole hours drop out of
        // the label; 3725 seconds gives 125, then 02:05.
        hour = recordSecond % (60 * 60);
        minute = hour / 60;
        second = hour % 60;
        String time = String.format("%02d:%02d", minute, second);
        tvRecordTime.setText(time);
    }

    private void setVideoLevelSuccess() {
        // The worker thread set currentVideoLevel before sending this message, so the label shows
        // the new level.
        dismissVideoLevelPopupWindow();
        setVideoLevel();
        dismissLoadingDialog();
        // startRealPlay returns at once while playing, so a playing stream is stopped first to
        // reconnect at the new level.
        if (status == 3) {
            stopRealPlay();
        }
        startRealPlay();
    }

    private void setVideoLevelFail() {
        dismissVideoLevelPopupWindow();
        dismissLoadingDialog();
        ToastUtils.showShort(R.string.player_set_video_level_fail);
    }

    /**
     * Created during activity construction on the main thread, so SDK messages are handled there
     * and may touch views.
     */
    private Handler playHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e(TAG, "playHandler message:----------" + msg.what);
            switch (msg.what) {
                case 102:
                    Log.i(TAG, "MSG_REALPLAY_PLAY_SUCCESS......");
                    handleRealPlaySuccess();
                    break;
                case 103:
                    Log.e(TAG, "MSG_REALPLAY_PLAY_FAIL......");
                    // The failure payload in msg.obj becomes error info, which may be null.
                    YunErrorInfo yunErrorInfo = YunErrorInfo.get(msg.obj);
                    handleRealPlayFail(yunErrorInfo);
                    break;
                case 113:
                    // Closes the dialog opened by startVoiceTalk and opens the talk window, which
                    // mutes sound.
                    dismissLoadingDialog();
                    openVoiceTalkPopupWindow();
                    break;
                case 114:
                    // Closes the talk window and shows the SDK description with its code, or a
                    // generic text when no error info arrives.
                    dismissLoadingDialog();
                    closeVoiceTalkPopupWindow();
                    YunErrorInfo errorInfo = YunErrorInfo.get(msg.obj);
                    String text = "开启对讲失败！";
                    if (errorInfo != null) {
                        Log.e(TAG, errorInfo.errorCode + "---" + errorInfo.description + "---" + errorInfo.solution);
                        text = errorInfo.description + "(" + errorInfo.errorCode + ")";
                    }
                    ToastUtils.showShort(text);
                    break;
                case 115:
                    // Sound returns to the remembered choice only while playing, but the sound
                    // button disabled in openVoiceTalkPopupWindow is enabled in any state.
                    if (status == 3) {
                        if (isSoundOn) {
                            yunPlayer.openSound();
                        } else {
                            yunPlayer.closeSound();
                        }
                    }
                    ibControlSound.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Receives results from the screenshot, record, video-level and timer threads and runs them on
     * the main thread.
     */
    private Handler controlHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 105:
                    setVideoLevelSuccess();
                    break;
                case 106:
                    setVideoLevelFail();
                    break;
                case 107:
                    doRecordSuccess();
                    break;
                case 108:
                    doRecordFail();
                    break;
                case MSG_UPDATE_TIMER_START:
                    updateTimerUI();
                    break;
                case MSG_SCREEN_SHOT_SUCCESS:
                    ToastUtils.showShort("图片已保存至" + screenShotFilePath);
                    break;
                case MSG_SCREEN_SHOT_FAIL:
                    ToastUtils.showShort("截图失败！");
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R2.id.iv_back)
    public void onBindClickBack(View view) {
        finish();
    }

    @OnClick(R2.id.sv_play)
    public void onBindClickPlay(View view) {
        // Tapping the video toggles the speed text.
        if (tvPlaySpeed.getVisibility() == View.VISIBLE) {
            tvPlaySpeed.setVisibility(View.GONE);
        } else {
            tvPlaySpeed.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.ib_control_pause)
    public void onBindClickPause(View view) {
        // Loading or playing stops; stopped or failed starts; status 0, before the device info
        // task finishes, ignores the tap.
        if (status == 3 || status == 1) {
            //播放中，暂停
            stopRealPlay();
        } else if (status == 2) {
            //已停止或播放失败，开始播放
            startRealPlay();
        }
    }

    @OnClick(R2.id.iv_loading_play)
    public void onBindClickLoadingPlay(View view) {
        // startRealPlay itself ignores this call while playing.
        startRealPlay();
    }

    @OnClick(R2.id.ib_control_sound)
    public void onBindClickSound(View view) {
        if (isSoundOn) {
            closeSound();
        } else {
            openSound();
        }
    }

    @OnClick(R2.id.tv_control_videoLevel)
    public void onBindClickVideoLevel(View view) {
        showVideoLevelPopupWindow();
    }

    @OnClick(R2.id.ib_control_ptz)
    public void onBindClickPTZ(View view) {
        openPTZPopupWindow();
    }

    @OnClick(R2.id.ib_control_talk)
    public void onBindClickTalk(View view) {
        startVoiceTalk();
    }

    @OnClick(R2.id.ib_control_screenshot)
    public void onBindClickScreenshot(View view) {
        doLocalScreenShot();
    }

    @OnClick(R2.id.ib_control_record)
    public void onBindClickRecord(View view) {
        // Both record buttons call the same method, which stops an active recording and otherwise
        // starts one.
        startLocalRecord();
    }

    @OnClick(R2.id.ib_control_record_start)
    public void onBindClickRecordStart(View view) {
        startLocalRecord();
    }

    @OnClick(R2.id.ib_control_fullscreen)
    public void onBindClickFullscreen(View view) {
        // Requests the orientation opposite to the stored one; the fullscreen-back button below
        // uses the same logic.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R2.id.ib_full_screen_back)
    public void onBindClickScreenBack(View view) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // 语音对讲
    private void startVoiceTalk() {
        if (yunPlayer == null) {
            return;
        }
        // The dialog stays up until playHandler receives the talk result.
        showLoadingDialog(R.string.control_start_talk);
        yunPlayer.startVoiceTalk();
    }

    private void stopVoiceTalk() {
        if (yunPlayer == null) {
            return;
        }
        yunPlayer.stopVoiceTalk();
    }

    /**
     * Codes the screenshot thread posts to controlHandler.
     */
    private static final int MSG_SCREEN_SHOT_SUCCESS = 0x97;
    private static final int MSG_SCREEN_SHOT_FAIL = 0x98;
    /**
     * 本地截图接口调用，通过接口获取本地截图文件存储路径
     */
    private void doLocalScreenShot() {
        if (yunPlayer == null) {
            return;
        }
        // The capture runs on its own thread; only the message it posts leads to view changes.
        Runnable screenShotTask = new Runnable() {
            @Override
            public void run() {
                //获取文件名
                String fileName = FileUtil.getFileName(deviceSerial, chanNum) + ".jpg";
                //获取文件路径
                screenShotFilePath = FileUtil.getAlbumDir(CameraPreviewActivity.this).getAbsolutePath() + File.separator + fileName;
                Log.e(TAG, "screenShotFilePath:" + screenShotFilePath);

                // A return of 0 counts as success; the success toast reads screenShotFilePath,
                // which this thread writes before sending the message.
                int ret = yunPlayer.capturePicture(screenShotFilePath);
                if (ret == 0) {
                    sendControlMessage(MSG_SCREEN_SHOT_SUCCESS);
                } else {
                    sendControlMessage(MSG_SCREEN_SHOT_FAIL);
                }
            }
        };
        Thread localScreenShotTask = new Thread(screenShotTask);
        localScreenShotTask.start();
    }

    private void sendControlMessage(int what) {
        // The field is read once, so the null check and the send use the same reference even if
        // onDestroy clears it meanwhile.
        Handler handler = controlHandler;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * 本地录像接口调用，通过接口获取本地录像文件存储路径
     */
    private void startLocalRecord() {
        // While recording, the method stops the recording and returns.
        if (isRecording) {
            stopLocalRecord();
            return;
        }
        if (yunPlayer == null) {
            return;
        }
        // Video level and talk stay disabled during recording. stopLocalRecord enables them again
        // when the stop succeeds, and a failed start enables them at once.
        tvControlVideoLevel.setEnabled(false);
        ibControlTalk.setEnabled(false);
        // doRecordSuccess or doRecordFail dismisses this dialog.
        showLoadingDialog(R.string.player_control_start_record);

        Runnable recordTask = new Runnable() {
            @Override
            public void run() {
                //获取文件名
                String fileName = FileUtil.getFileName(deviceSerial, chanNum) + ".mp4";
                //获取文件路径
                recordFilePath = FileUtil.getAlbumDir(CameraPreviewActivity.this).getAbsolutePath() + File.separator + fileName;
                Log.e(TAG, "recordFilePath:" + recordFilePath);
                try {
                    File file = new File(recordFilePath);
                    // A missing file is created empty before the SDK is told to write it; an
                    // IOException here counts as a failed start.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // 107 leads to doRecordSuccess and 108 to doRecordFail through controlHandler.
                    boolean ret = yunPlayer.startLocalRecordWithFile(recordFilePath);
                    if (ret) {
                        sendControlMessage(107);
                    } else {
                        sendControlMessage(108);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    sendControlMessage(108);
                }
            }
        };
        Thread localRecordTask = new Thread(recordTask);
        localRecordTask.start();
    }

    private void stopLocalRecord() {
        // Without an active recording nothing happens, so stopRealPlay can call it on every stop.
        if (yunPlayer == null || !isRecording) {
            return;
        }
        if (recordRotateUtil == null) {
            recordRotateUtil = new RotateViewUtil();
        }

        boolean ret = yunPlayer.stopLocalRecord();
        // On success the buttons rotate back, the overlay hides and the disabled controls are
        // re-enabled; on failure isRecording stays true and those controls stay disabled.
        if (ret) {
            ToastUtils.showShort("录像已保存至" + recordFilePath);
            recordRotateUtil.applyRotation(flControlRecordContainer, ibControlRecordStart, ibControlRecord, 0, 90);
            viewPlayerRecord.setVisibility(View.GONE);
            isRecording = false;
            tvControlVideoLevel.setEnabled(true);
            updateAbilityUI();
        } else {
            ToastUtils.showShort("结束录像失败！");
        }
    }

    private void startUpdateTimer() {
        // Cancelling any earlier timer first keeps a single timer ticking.
        stopUpdateTimer();

        updateTimer = new Timer();
        updateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread. A second counts only when the formatted OSD time
                // differs from the last one, so two ticks reading 10:00:05 count once, and a jump
                // from 10:00:05 to 10:00:07 also counts once.
                if (yunPlayer != null && isRecording) {
                    Calendar calendar = yunPlayer.getOSDTime();
                    if (calendar != null) {
                        String time = OSD2Time(calendar);
                        if (!TextUtils.equals(time, recordTime)) {
                            recordSecond++;
                            recordTime = time;
                        }
                    }
                }

                // View updates are left to controlHandler on the main thread.
                if (controlHandler != null) {
                    controlHandler.sendEmptyMessage(MSG_UPDATE_TIMER_START);
                }
            }
        };
        // The first run is immediate, then one every 1000 ms.
        updateTimer.schedule(updateTimerTask, 0, 1000);
    }

    private void stopUpdateTimer() {
        if (controlHandler != null) {
            // Pending tick messages are removed so no update follows the stop.
            controlHandler.removeMessages(MSG_UPDATE_TIMER_START);
        }

        if (updateTimer != null) {
            updateTimer.cancel();
        }
        if (updateTimerTask != null) {
            updateTimerTask.cancel();
        }
        // The speed reads 0 K/s while the last total stays shown.
        setStreamFlowText(0, previousStreamFlow);
    }

    // 操作控制
    private static final int MSG_UPDATE_TIMER_START = 150;//定时更新UI Message
    private void showVideoLevelPopupWindow() {
        // The window is built on first use with the quality list held then, and reused on later
        // calls.
        if (videoLevelWindow == null) {
            videoLevelWindow = new VideoLevelPopupWindowMgr(this, videoLevelList, new VideoLevelPopupWindowMgr.VideoLevelSelectCallback() {
                @Override
                public void onVideoLevelSelected(int videoLevel) {
                    setVideoLevel(videoLevel);       //清晰度流畅、满意、高清、超清
                }
            });
        }
        videoLevelWindow.showPopupWindow(tvControlVideoLevel);
    }

    private void dismissVideoLevelPopupWindow() {
        if (videoLevelWindow != null) {
            videoLevelWindow.dismissPopupWindow();
        }
    }

    private void openVoiceTalkPopupWindow() {
        // Sound is muted and its button disabled while talking; playHandler's 115 branch enables
        // the button again.
        yunPlayer.closeSound();
        ibControlSound.setEnabled(false);
        if (voiceTalkWindow == null) {
            // The device's talk support value goes to the window, whose callbacks switch duplex
            // mode and stop talk through this player.
            voiceTalkWindow = new VoiceTalkPopupWindowMgr(this, deviceInfo.isSupportTalk(), new VoiceTalkPopupWindowMgr.VoiceTalkCallback() {
                @Override
                public void setHalfTalkStatus(boolean isDuplex) {
                    //设置是否双向对讲
                    if (yunPlayer != null) {
                        yunPlayer.setVoiceTalkStatus(isDuplex);
                    }
                }

                @Override
                public void stopTalk() {
                    stopVoiceTalk();
                }
            });
        }
        voiceTalkWindow.showPopupWindow(viewFunctionControl);
    }

    private void closeVoiceTalkPopupWindow() {
        if (voiceTalkWindow != null) {
            voiceTalkWindow.dismissPopupWindow();
        }
    }

    private void openPTZPopupWindow() {
        if (ptzWindow == null) {
            // Built once with this activity's serial and channel, then reused.
            ptzWindow = new PTZPopupWindowMgr(this, deviceSerial, chanNum);
        }
        ptzWindow.showPopupWindow(viewFunctionControl);
    }

    private void closePTZPopupWindow() {
        if (ptzWindow != null) {
            ptzWindow.dismissPopupWindow();
        }
    }

    private void setVideoLevel(final int videoLevel) {
        // setVideoLevelSuccess or setVideoLevelFail dismisses this dialog.
        showLoadingDialog(R.string.player_set_video_level);
        Runnable videoLevelTask = new Runnable() {
            @Override
            public void run() {
                try {
                    YunVideoSDK sdk = YunVideoSDK.getInstance();
                    // A missing SDK counts as failure; the new level is stored before 105 is
                    // posted, so setVideoLevelSuccess can show it.
                    boolean ret = sdk != null && sdk.setVideoLevel(deviceSerial, chanNum, videoLevel);
                    if (ret) {
                        currentVideoLevel = videoLevel;
                        sendControlMessage(105);
                    } else {
                        sendControlMessage(106);
                    }
                } catch (YunException e) {
                    sendControlMessage(106);
                    e.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(videoLevelTask);
        thread.start();
    }

    private void showLoadingDialog(int resId) {
        // A single dialog is reused, and dismissing it first lets the prompt change even when it
        // is already showing.
        dismissLoadingDialog();
        if (loadingDialog == null) {
            loadingDialog = new CustomLoadingDialog(this);
        }
        loadingDialog.setPromptText(resId);
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 预览区域布局参数
     *
     * @param ratio        RATIO
     * @param orientation  横竖屏
     * @param portraitWpx  竖屏状态-宽，拉伸预览画面时需要的宽
     * @param portraitHpx  竖屏状态-高，拉伸预览画面时需要的高
     * @param landscapeWpx 横屏状态-宽，拉伸预览画面时需要的宽
     * @param landscapeHpx 横屏状态-高，拉伸预览画面时需要的高
     * @return LayoutParams
     */
    public static RelativeLayout.LayoutParams getPlayViewLp(double ratio, int orientation, int portraitWpx, int portraitHpx, int landscapeWpx, int landscapeHpx) {
        RelativeLayout.LayoutParams svLp;
        // realRatio is landscape width over height; ratioS below is portrait height over width, or
        // 0 when the width is 0.
        double realRatio = (double) landscapeWpx / (double) landscapeHpx;
        double ratioS = (portraitWpx == 0) ? 0 : ((float) portraitHpx / (float) portraitWpx);
        int w, h;
        // With ratio 0 the size follows ratioS: at or below 0.5625 the width comes from the
        // height, so a height of 600 gives 800; otherwise the full width with an even,
        // 0.5625-scaled height, so a width of 1090 gives 613, rounded down to 612.
        if (ratio == 0) {
            if (ratioS <= 0.5625f) {
                w = portraitHpx * 4 / 6 * 2;
                h = portraitHpx;
            } else {
                w = portraitWpx;
                h = (int) (portraitWpx * 0.5625f) / 2 * 2;
            }
        } else {
            // In portrait the width stays, and the height is width × ratio capped at the width;
            // 1080 at 0.5625 gives 607.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                w = portraitWpx;
                h = Math.min((int) (portraitWpx * ratio), portraitWpx);
            } else {
                // In landscape the height always takes landscapeWpx; the width takes landscapeHpx
                // when width over height exceeds ratio, and landscapeWpx ÷ ratio otherwise.
                if (realRatio > ratio) {
                    w = landscapeHpx;
                } else {
                    w = (int) (landscapeWpx / ratio);
                }
                h = landscapeWpx;
            }
        }
        svLp = new RelativeLayout.LayoutParams(w, h);
        // The view is centred in its parent at any size.
        svLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return svLp;
    }

    public static String OSD2Time(Calendar time) {
        // A new formatter on each call means the timer thread shares no formatter state; the
        // device's default time zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(time.getTimeInMillis());
    }

    /**
     * Runs the device info lookup off the main thread and, on completion, drives the start-up
     * sequence.
     */
    class GetDeviceInfoTask extends AsyncTask<String, Integer, YunDeviceInfo> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected YunDeviceInfo doInBackground(String... params) {
            try {
                YunVideoSDK sdk = YunVideoSDK.getInstance();
                if (sdk != null) {
                    // The result goes straight into the activity field, so onPostExecute's
                    // parameter and the field hold the same value.
                    deviceInfo = sdk.getDeviceInfo(params[0]);
                }
            } catch (YunException e) {
                e.printStackTrace();
            }
            if (deviceInfo != null) {
                Log.i(TAG, "GetDeviceInfo success!");
            } else {
                Log.e(TAG, "GetDeviceInfo fail!");
            }
            return deviceInfo;
        }

        @Override
        protected void onPostExecute(YunDeviceInfo deviceInfo) {
            super.onPostExecute(deviceInfo);
            // Runs even when the lookup failed: buttons are set, the level is loaded and playback
            // is attempted, and with no SDK startRealPlay shows its init failure hint.
            updateAbilityUI();
            loadVideoLevel();
            startRealPlay();
        }
    }
}
