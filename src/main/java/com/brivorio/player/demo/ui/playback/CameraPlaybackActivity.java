/*
 * Plays back recorded video of one camera channel from either cloud storage or the device's own
 * storage, with the on-screen toggle choosing between them. onCreate reads the intent extras,
 * starts the SDK if needed, sizes the video surface and queries both record lists for today. Each
 * list fills a time-shaft bar, and dragging a bar picks a record and starts or seeks the shared
 * player. The player reports success or failure through playbackHandler. On success, a
 * once-a-second timer posts OSD ticks to controlHandler, which moves the active bar and the
 * local-record counter. status, isCloudRecord, the two current records and yunPlayer are shared by
 * all these paths, and screenshot and local-record work runs on worker threads that report back
 * through controlHandler.
 */
package com.brivorio.player.demo.ui.playback;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import com.hi.yun.video.YunCloudRecordFile;
import com.hi.yun.video.YunDeviceRecordFile;
import com.hi.yun.video.YunErrorInfo;
import com.hi.yun.video.YunPlayer;
import com.hi.yun.video.YunVideoSDK;
import com.brivorio.player.demo.R;
import com.brivorio.player.demo.bean.CloudRecordFilesInOneHour;
import com.brivorio.player.demo.constant.Constant;
import com.brivorio.player.demo.bean.DeviceRecordFilesInOneHour;
import com.brivorio.player.demo.model.CloudRecordsModel;
import com.brivorio.player.demo.model.DeviceRecordsModel;
import com.brivorio.player.demo.ui.preview.CameraPreviewActivity;
import com.brivorio.player.demo.ui.widget.dialog.CustomLoadingDialog;
import com.brivorio.player.demo.ui.widget.dialog.CustomValidateCodeDialog;
import com.brivorio.player.demo.ui.widget.dialog.DialogOnClickListener;
import com.brivorio.player.demo.ui.widget.popupwindow.DatePickerPopupWindowMgr;
import com.brivorio.player.demo.ui.widget.timershaftbar.TimerShaftBar;
import com.brivorio.player.demo.ui.widget.timershaftbar.TimerShaftRegionItem;
import com.brivorio.player.demo.util.FileUtil;
import com.brivorio.player.demo.util.RotateViewUtil;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 回放
 */
public class CameraPlaybackActivity extends AppCompatActivity implements SurfaceHolder.Callback {
	private static final String TAG = "CameraPlaybackActivity";

	/**
	 * Read from the intent in initData, but used by initLib only when no SDK instance exists yet.
	 */
	String appKey;
	String accessToken;

	private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@BindView(R.id.toolBar_back) ImageButton ivToolBarBack;
	@BindView(R.id.sv_playback) SurfaceView svPlayback;
	@BindView(R.id.fl_playback_record_container) FrameLayout flPlaybackRecordContainer;
	@BindView(R.id.led_playback_title) TextView tvTitle;
	@BindView(R.id.iv_loading_anim) ImageView ivLoadingAnim;
	@BindView(R.id.tv_loading_hint) TextView tvLoadingHint;

	@BindView(R.id.iv_loading_play) ImageView ivLoadingPlay;
	@BindView(R.id.view_playback_control) LinearLayout viewPlaybackControl;
	@BindView(R.id.rl_toolBar) RelativeLayout rlToolBar;
	@BindView(R.id.led_playback_control_time) TextView tvRecordTime;
	@BindView(R.id.iv_playback_record_icon) ImageView ivRecordIcon;

	// record
	@BindView(R.id.ib_playback_record) ImageButton ibPlaybackRecord;
	@BindView(R.id.ib_playback_recording) ImageButton ibPlaybackRecording;
	@BindView(R.id.ib_playback_capture) ImageButton ibPlaybackCapture;
	@BindView(R.id.ib_playback_fullscreen) ImageButton ibPlaybackFullscreen;
	@BindView(R.id.ib_playback_pause) ImageButton ibPlaybackPause;
	@BindView(R.id.ib_playback_sound) ImageButton ibPlaybackSound;

	@BindView(R.id.ll_record_source) LinearLayout llRecordSource;
	@BindView(R.id.iv_cloud_record) ImageView ivCloudRecord;
	@BindView(R.id.tv_cloud_record) TextView tvCloudRecord;
	@BindView(R.id.iv_device_record) ImageView ivDeviceRecord;
	@BindView(R.id.tv_device_record) TextView tvDeviceRecord;

	@BindView(R.id.ll_device) LinearLayout llDevice;
	@BindView(R.id.tv_device_date_title) TextView tvDeviceDateTitle;
	@BindView(R.id.rl_device_time_ruler) RelativeLayout rlDeviceTimeRuler;
	@BindView(R.id.tfb_device_record_list) TimerShaftBar tfbDeviceRecordList;
	@BindView(R.id.tv_no_device_records) TextView tvNoDeviceRecords;

	@BindView(R.id.ll_cloud) LinearLayout llCloud;
	@BindView(R.id.tv_cloud_date_title) TextView tvCloudDateTitle;
	@BindView(R.id.rl_cloud_time_ruler) RelativeLayout rlCloudTimeRuler;
	@BindView(R.id.tfb_cloud_record_list) TimerShaftBar tfbCloudRecordList;
	@BindView(R.id.tv_no_cloud_records) TextView tvNoCloudRecords;

	// 设备 || 云盘
	@BindView(R.id.iv_cloud_date_minus) ImageView ivCloudDateMinus;
	@BindView(R.id.ll_cloud_date_minus) LinearLayout llCloudDateMinus;
	@BindView(R.id.iv_cloud_date_plus) ImageView ivCloudDatePlus;
	@BindView(R.id.ll_cloud_date_plus) LinearLayout llCloudDatePlus;

	@BindView(R.id.iv_device_date_minus) ImageView ivDeviceDateMinus;
	@BindView(R.id.ll_device_date_minus) LinearLayout llDeviceDateMinus;
	@BindView(R.id.iv_device_date_plus) ImageView ivDeviceDatePlus;
	@BindView(R.id.ll_device_date_plus) LinearLayout llDeviceDatePlus;

	// record source
	@BindView(R.id.ll_cloud_record) LinearLayout llCloudRecord;
	@BindView(R.id.ll_device_record) LinearLayout llDeviceRecord;

	// time calendar
	private DatePickerPopupWindowMgr cloudDatePopupWindow;
	private DatePickerPopupWindowMgr deviceDatePopupWindow;

	/**
	 * Chooses which record, time bar and list startPlayback and the OSD ticks use; set by the
	 * source toggles and also flipped by the two drag listeners.
	 */
	private boolean isCloudRecord = true;
	/**
	 * Dates whose record lists are queried; both start as the current day and change only through
	 * the date pickers.
	 */
	private Calendar cloudTitleDate = Calendar.getInstance();
	private Calendar deviceTitleDate = Calendar.getInstance();
	private CloudRecordsModel cloudRecordsModel;
	private DeviceRecordsModel deviceRecordsModel;

	private YunPlayer yunPlayer;
	/**
	 * The cloud record is chosen from a drag on the cloud bar, while the device record is set
	 * after its list loads and has its start time overwritten on each device-bar drag.
	 */
	private YunCloudRecordFile currentCloudRecord;
	private YunDeviceRecordFile currentDeviceRecord;

	private int screenWidth;
	private int screenHeight;
	/**
	 * 25 dp rounded up to whole pixels, subtracted from the usable height in portrait only.
	 */
	private int navigationBarHeight;

	private static final int ORIENTATION_PORTRAIT = 1;
	/**
	 * Holds Configuration orientation values after the first rotation, where 1 is portrait, so the
	 * constant above lines up with them.
	 */
	private int orientation = ORIENTATION_PORTRAIT;

	private CustomLoadingDialog loadingDialog;

	// 参数传入
	private String deviceSerial;
	/**
	 * Falls back to channel 1 when the extra is absent.
	 */
	private Integer chanNum;
	private String validateCode;

	// 播放状态
	private int status = STATUS_STOP;
	private static final int STATUS_STOP = 0;
	private static final int STATUS_PLAYING = 1;

	// 停止播放
	private static final int STATUS_END = 2;
	// 播放中
	private static final int STATUS_RUNNING = 3;

	private static final int STATUS_PAUSE = 4;

	// 声音监听，默认开启
	private boolean isSoundOn = true;

	/**
	 * Overlay states understood by setLoadingView.
	 */
	private static final int STATUS_LOADING_ALL_GONE = 100;
	private static final int STATUS_LOADING_ANIM_VISIBLE = 101;
	private static final int STATUS_LOADING_TEXT_VISIBLE = 102;
	private static final int STATUS_LOADING_IMAGE_VISIBLE = 103;
	private Animation loadingAnim;

	/**
	 * Ticks every second on the Timer's own thread and only posts MSG_UPDATE_OSD; the view work
	 * happens in controlHandler.
	 */
	private Timer updateTimer = null;
	private TimerTask updateTimerTask = null;

	/**
	 * Null until the surface is created and again after it is destroyed; startPlayback hands over
	 * whatever is current at that moment.
	 */
	private SurfaceHolder surfaceHolder;

	// 播放器回调消息
	private static final int MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205;
	private static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must run before initView because setPlayerSvLayout needs the screen sizes and
		// setLoadingView needs loadingAnim; loadData runs last because its callbacks touch the
		// views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_playback);
		ButterKnife.bind(this);

		initData();
		initView();
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Pausing here keeps the stream from running in the background, and nothing resumes it on
		// return; the user taps the play image or the pause button.
		if (status == STATUS_RUNNING || status == STATUS_PLAYING) {
			pausePlayback();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stopping before release also ends any local recording while the player can still finish
		// it. Nulling controlHandler makes worker threads and timer ticks that check it stop
		// posting.
		stopPlayback();
		if (yunPlayer != null) {
			yunPlayer.release();
		}
		stopUpdateTimer();
		if (controlHandler != null) {
			controlHandler.removeMessages(MSG_UPDATE_OSD);
			controlHandler = null;
		}
		super.onDestroy();
	}

	/**
	 * 初始化
	 */
	private void initLib() {
		// SDK 初始化
		if (YunVideoSDK.getInstance() == null) {
			// Runs only when no instance exists, and the access token is set only when this init
			// succeeds; an already running SDK keeps its existing token.
			boolean result = YunVideoSDK.initLib(getApplication(), appKey);
			if (result) {
				if (YunVideoSDK.getInstance() != null) {
					YunVideoSDK.getInstance().setAccessToken(accessToken);
				}
			} else {
				ToastUtils.showShort("SDK初始化失败！请重试！");
			}
		}
	}

	private void initData() {
		deviceSerial = getIntent().getStringExtra("intent_camera_info");
		chanNum = getIntent().getIntExtra("intent_chan_num", 1);
		validateCode = getIntent().getStringExtra("intent_validate_code");
		appKey = getIntent().getStringExtra("appKey");
		accessToken = getIntent().getStringExtra("accessToken");
		initLib();
		// 获取屏幕高度
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// For example, a density of 3.0 gives 75 px.
		navigationBarHeight = (int) Math.ceil((25 * dm.density));
		loadingAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_loading_animation);


		cloudRecordsModel = new CloudRecordsModel();
		deviceRecordsModel = new DeviceRecordsModel();
	}

	private void initView() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Without this callback surfaceHolder stays null and the player gets no surface.
		svPlayback.getHolder().addCallback(this);
		setPlayerSvLayout();

		viewPlaybackControl.setVisibility(View.GONE);

		setLoadingView(STATUS_LOADING_ALL_GONE, null);

		tvCloudDateTitle.setText(dateFormat.format(cloudTitleDate.getTime()));
		tvDeviceDateTitle.setText(dateFormat.format(deviceTitleDate.getTime()));

		// Applies the toggle look for the initial cloud selection.
		changeRecordFromCloudOrDevice();

		initShaftTimeBar();
	}

	private void loadData() {
		// Both lists are fetched at start, whichever source is selected.
		getCloudRecordList();
		getDeviceRecordList();
	}

	/**
	 * Only swaps the toggle look and which list panel is visible; playback is left running.
	 */
	private void changeRecordFromCloudOrDevice() {

		if (isCloudRecord) {
			ivCloudRecord.setImageResource(R.drawable.btn_cloud_record_sel);
			tvCloudRecord.setTextColor(getResources().getColor(R.color.blue1495EB));
			ivDeviceRecord.setImageResource(R.drawable.btn_device_record);
			tvDeviceRecord.setTextColor(getResources().getColor(R.color.gray_dark));

			llCloud.setVisibility(View.VISIBLE);
			llDevice.setVisibility(View.GONE);
		} else {
			ivDeviceRecord.setImageResource(R.drawable.btn_device_record_sel);
			tvDeviceRecord.setTextColor(getResources().getColor(R.color.blue1495EB));
			ivCloudRecord.setImageResource(R.drawable.btn_cloud_record);
			tvCloudRecord.setTextColor(getResources().getColor(R.color.gray_dark));

			llDevice.setVisibility(View.VISIBLE);
			llCloud.setVisibility(View.GONE);
		}
	}

	private void showCloudTimeRuler(boolean isShow) {
		if (isShow) {
			tfbCloudRecordList.setVisibility(View.VISIBLE);
			tvNoCloudRecords.setVisibility(View.GONE);
		} else {
			tfbCloudRecordList.setVisibility(View.GONE);
			tvNoCloudRecords.setVisibility(View.VISIBLE);
		}
	}

	private void showDeviceTimeRuler(boolean isShow) {
		if (isShow) {
			tfbDeviceRecordList.setVisibility(View.VISIBLE);
			tvNoDeviceRecords.setVisibility(View.GONE);
		} else {
			tfbDeviceRecordList.setVisibility(View.GONE);
			tvNoDeviceRecords.setVisibility(View.VISIBLE);
		}
	}

	private void showLoadingDialog(String promptText) {
		// Reuses a single dialog instance, dismissing it first so the new prompt text is shown
		// fresh.
		dismissLoadingDialog();
		if (loadingDialog == null) {
			loadingDialog = new CustomLoadingDialog(this);
		}
		loadingDialog.setPromptText(promptText);
		loadingDialog.show();
	}

	private void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	private void initShaftTimeBar() {
		//滚筒 监听
		tfbCloudRecordList.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {
			@Override
			public void onTimerShaftBarPosChanged(Calendar startTime) {
				if (!isCloudRecord) {
					isCloudRecord = true;
				}

				if (currentCloudRecord != null
					&& currentCloudRecord.getStartTime().getTimeInMillis() <= startTime.getTimeInMillis()
					&& currentCloudRecord.getStopTime().getTimeInMillis() >= startTime.getTimeInMillis()) {
					seekPlayback(startTime);
				} else {
					YunCloudRecordFile record = cloudRecordsModel.getSelCloudRecord(startTime);
					if (record != null) {
						currentCloudRecord = record;
						startPlayback();
					}
				}
			}

			@Override
			public void onTimerShaftBarDown() {

			}
		});

		//滚筒 监听
		tfbDeviceRecordList.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {

			@Override
			public void onTimerShaftBarPosChanged(Calendar startTime) {
				if (isCloudRecord) {
					isCloudRecord = false;
				}
				if (currentDeviceRecord != null) {
					currentDeviceRecord.setStartTime(startTime);
					CameraPlaybackActivity.this.startPlayback();
				}
			}

			@Override
			public void onTimerShaftBarDown() {

			}
		});
	}

	/**
	 * Sizes the surface to 16:9 from the screen sizes captured once in initData. For a 1080-wide
	 * portrait screen, srcHeight is (int)(1080 × 0.5625) = 607, and getPlayViewLp returns
	 * 1080×607.
	 */
	private void setPlayerSvLayout() {
		double scale = (9 * 1.0) / (16 * 1.0);
		int srcWidth = screenWidth;
		int maxWidth = screenWidth;
		// Always overwritten by the branch below.
		int maxHeight = screenWidth;

		if (this.orientation == ORIENTATION_PORTRAIT) {
			maxHeight = screenHeight - navigationBarHeight;
		} else {
			maxHeight = screenHeight;
		}
		int srcHeight = (int) (screenWidth * scale);

		// In landscape with sizes captured as 1080×2340, srcScale 0.46 is below 0.5625, so the
		// width becomes (int)(1080 / 0.5625) = 1920 and the height 1080.
		RelativeLayout.LayoutParams lpPlayback = getPlayViewLp(scale, this.orientation, maxWidth, srcHeight, srcWidth, maxHeight);
		svPlayback.setLayoutParams(lpPlayback);
	}

	private void startPlayback() {

		Log.e(TAG, "startPlayback......");
		// Stopping a live stream first also ends local recording.
		if (status == STATUS_PLAYING || status == STATUS_RUNNING) {
			stopPlayback();
		}

		// Status and spinner are set even before the request below. The request is made only when
		// the active source has a selected record.
		status = STATUS_PLAYING;
		setLoadingView(STATUS_LOADING_ANIM_VISIBLE, null);

		// The player is created once and reused. The verify code, handler and surface are
		// re-applied each time because the code may come from the dialog and the surface may have
		// been recreated.
		if (yunPlayer == null) {
			yunPlayer = YunVideoSDK.getInstance().createPlayer(deviceSerial, chanNum);
			Log.e(TAG, "Playback createPlayer......");
		}
		Log.i(TAG, "validateCode:" + validateCode);
		yunPlayer.setPlayVerifyCode(validateCode);
		yunPlayer.setHandler(playbackHandler);
		yunPlayer.setSurfaceHold(surfaceHolder);
		if (isCloudRecord) {
			if (currentCloudRecord != null) {
				yunPlayer.startPlayback(currentCloudRecord);
			}
		} else {
			if (currentDeviceRecord != null) {
				yunPlayer.startPlayback(currentDeviceRecord);
			}
		}
	}

	private void stopPlayback() {
		Log.e(TAG, "stopPlayback......");
		// No-op before the first start has created a player.
		if (yunPlayer == null) {
			return;
		}

		// Recording is ended while the player is still playing, as the preview does.
		stopLocalRecord();
		yunPlayer.stopPlayback();
		// END puts up the play image, whose tap goes through startPlayback rather than resume.
		status = STATUS_END;
		setLoadingView(STATUS_LOADING_IMAGE_VISIBLE, null);
		ibPlaybackPause.setImageResource(R.drawable.selector_player_control_play);
		ibPlaybackSound.setEnabled(false);
		ibPlaybackCapture.setEnabled(false);
		ibPlaybackRecord.setEnabled(false);
	}

	private void seekPlayback(Calendar seekTime) {
		// status is left unchanged; only the spinner is shown.
		Log.e(TAG, "seekPlayback......");

		if (yunPlayer == null) {
			return;
		}
		yunPlayer.seekPlayback(seekTime);
		setLoadingView(STATUS_LOADING_ANIM_VISIBLE, null);
	}

	private void pausePlayback() {
		Log.e(TAG, "pausePlayback......");
		if (yunPlayer == null) {
			return;
		}
		// The update timer keeps ticking, but controlHandler skips OSD work unless status is
		// RUNNING.
		yunPlayer.pausePlayback();
		status = STATUS_PAUSE;
		ibPlaybackPause.setImageResource(R.drawable.selector_player_control_play);
		setLoadingView(STATUS_LOADING_IMAGE_VISIBLE, null);
		ibPlaybackSound.setEnabled(false);
		ibPlaybackCapture.setEnabled(false);
		ibPlaybackRecord.setEnabled(false);
	}

	private void resumePlayback() {
		Log.e(TAG, "resumePlayback......");
		if (yunPlayer == null) {
			return;
		}
		yunPlayer.resumePlayback();
		status = STATUS_RUNNING;
		ibPlaybackPause.setImageResource(R.drawable.selector_player_control_stop);
		setLoadingView(STATUS_LOADING_ALL_GONE, null);
		ibPlaybackSound.setEnabled(true);
		ibPlaybackCapture.setEnabled(true);
		ibPlaybackRecord.setEnabled(true);
	}

	private void openSound() {
		// isSoundOn changes only when a player exists, so a toggle before the first start is
		// dropped.
		if (yunPlayer == null) {
			return;
		}
		yunPlayer.openSound();
		isSoundOn = true;
		ibPlaybackSound.setImageResource(R.drawable.player_control_sound_on);
	}

	private void closeSound() {
		if (yunPlayer == null) {
			return;
		}
		yunPlayer.closeSound();
		isSoundOn = false;
		ibPlaybackSound.setImageResource(R.drawable.player_control_sound_off);
	}

	/**
	 * 设置加载视图
	 * @param visibleState
	 * @param text
	 */
	private void setLoadingView(int visibleState, String text) {

		// Cleared first so the spinner animation stops in every state but ANIM; an unknown state
		// only clears it.
		ivLoadingAnim.clearAnimation();

		switch (visibleState) {
			case STATUS_LOADING_ALL_GONE:
				ivLoadingAnim.setVisibility(View.GONE);
				tvLoadingHint.setVisibility(View.GONE);
				ivLoadingPlay.setVisibility(View.GONE);
				break;
			case STATUS_LOADING_ANIM_VISIBLE:
				ivLoadingAnim.startAnimation(loadingAnim);
				ivLoadingAnim.setVisibility(View.VISIBLE);
				tvLoadingHint.setVisibility(View.GONE);
				ivLoadingPlay.setVisibility(View.GONE);
				break;
			case STATUS_LOADING_TEXT_VISIBLE:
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
		}
	}

	/**
	 * Built during construction on the main thread, so player messages are handled on the UI
	 * thread and may touch views.
	 */
	private Handler playbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.e(TAG, "Playback msg.what:---------------" + msg.what);
			switch (msg.what) {
				case MSG_REMOTEPLAYBACK_PLAY_SUCCUSS:
					Log.i(TAG, "MSG_REMOTEPLAYBACK_PLAY_SUCCUSS......");
					handlePlaybackSuccess();
					break;
				case MSG_REMOTEPLAYBACK_PLAY_FAIL:
					Log.e(TAG, "MSG_REMOTEPLAYBACK_PLAY_FAIL......");
					// The failure payload arrives in msg.obj and is converted here; null handling
					// is left to handlePlaybackFail.
					YunErrorInfo errorInfo = YunErrorInfo.get(msg.obj);
					handlePlaybackFail(errorInfo);
					break;
				default:
					break;
			}
		}
	};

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

	private void handlePlaybackSuccess() {
		status = STATUS_RUNNING;
		setLoadingView(STATUS_LOADING_ALL_GONE, null);
		// Each new stream starts with the SDK's default audio, so the saved preference is applied
		// again.
		if (isSoundOn) {
			openSound();
		} else {
			closeSound();
		}

		startUpdateTimer();

		svPlayback.setEnabled(true);

		setLoadingView(STATUS_LOADING_ALL_GONE, null);

		viewPlaybackControl.setVisibility(View.VISIBLE);
		ibPlaybackPause.setImageResource(R.drawable.selector_player_control_stop);

		// Only the bar of the active source is told about the new playback.
		if (!isCloudRecord) {
			tfbDeviceRecordList.setRefereshPlayTimeWithPlayer();
		} else {
			tfbCloudRecordList.setRefereshPlayTimeWithPlayer();
		}
		ibPlaybackSound.setEnabled(true);
		ibPlaybackCapture.setEnabled(true);
		ibPlaybackRecord.setEnabled(true);
	}

	private void handlePlaybackFail(YunErrorInfo errorInfo) {
		status = STATUS_END;
		stopUpdateTimer();

		String text = "回放失败！";
		if (errorInfo != null) {
			int errorCode = errorInfo.errorCode;
			Log.e(TAG, errorCode + "---" + errorInfo.description + "---" + errorInfo.solution);
			// For example, a code of 400035 gives the verification-code prompt with "(400035)" and
			// also opens the code dialog. Any other code shows its description followed by the
			// code in brackets.
			text = errorInfo.description + "(" + errorCode + ")";
			if (errorCode == 400035 || errorCode == 400036) {
				text = "设备已加密，请输入设备验证码(" + errorCode + ")";
				showVerifyCodeDialog();
			}
		}

		// The text state hides the play image, so a retry goes through the pause button (END leads
		// to startPlayback) or the code dialog.
		setLoadingView(STATUS_LOADING_TEXT_VISIBLE, text);
		ibPlaybackPause.setImageResource(R.drawable.selector_player_control_play);
		ibPlaybackSound.setEnabled(false);
		ibPlaybackCapture.setEnabled(false);
		ibPlaybackRecord.setEnabled(false);
	}

	// 设备验证码弹窗
	private CustomValidateCodeDialog validateCodeDialog;

	private void showVerifyCodeDialog() {
		if (validateCodeDialog == null) {
			// Created once, and later shows only clear the field. Confirm stores the entered code
			// and restarts, which re-applies it to the player; cancel leaves the failure text up.
			validateCodeDialog = new CustomValidateCodeDialog(this, new DialogOnClickListener() {
				@Override
				public void onConfirm() {
					validateCode = validateCodeDialog.getValidateCode();
					CameraPlaybackActivity.this.startPlayback();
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

	private static final int MSG_UPDATE_OSD = 0xa1;
	/**
	 * Runs OSD, recording and screenshot results on the UI thread, since they come from the Timer
	 * and worker threads. An OSD tick moves the active bar to the player's OSD time and advances
	 * the record counter while recording.
	 */
	private Handler controlHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_UPDATE_OSD:
					if (yunPlayer != null && status == STATUS_RUNNING) {
						Calendar cal = yunPlayer.getOSDTime();
						if (cal != null) {
							// 更新定位时间
							if (isCloudRecord) {
								tfbCloudRecordList.setPlayCalendar(cal);
							} else {
								tfbDeviceRecordList.setPlayCalendar(cal);
							}
							if (isRecording) {
								updateRecordTime(cal);
							}
						}
					}
					break;
				case MSG_RECORD_SUCCESS:
					doRecordSuccess();
					break;
				case MSG_RECORD_FAIL:
					doRecordFail();
					break;
				case MSG_SCREEN_SHOT_SUCCESS:
					ToastUtils.showShort("图片已保存至" + screenShotFilePath);
					break;
				case MSG_SCREEN_SHOT_FAIL:
					ToastUtils.showShort("截图失败！");
					break;
			}
		}
	};

	private void startUpdateTimer() {
		// Stopping first keeps a single timer alive. A new Timer is made each time because a
		// cancelled java.util.Timer cannot schedule again.
		stopUpdateTimer();
		updateTimer = new Timer();
		updateTimerTask = new TimerTask() {

			@Override
			public void run() {
				if (controlHandler != null) {
					controlHandler.sendEmptyMessage(MSG_UPDATE_OSD);
				}
			}
		};

		// First tick fires immediately, then every 1000 ms.
		updateTimer.schedule(updateTimerTask, 0, 1000);
	}

	private void stopUpdateTimer() {
		if (controlHandler != null) {
			// Removing queued ticks keeps a late one from updating the bar after the stop.
			controlHandler.removeMessages(MSG_UPDATE_OSD);
		}

		if (updateTimer != null) {
			updateTimer.cancel();
		}
		if (updateTimerTask != null) {
			updateTimerTask.cancel();
		}
	}

	@OnClick(R.id.toolBar_back)
	public void onBindClickBack(View view) {
		finish();
	}

	@OnClick(R.id.sv_playback)
	public void onBindClickPlayback(View view) {
		// Controls toggle only once playback has got past the initial or loading states.
		if (status == STATUS_RUNNING || status == STATUS_PAUSE || status == STATUS_END) {
			if (viewPlaybackControl.getVisibility() == View.VISIBLE) {
				viewPlaybackControl.setVisibility(View.GONE);
			} else {
				viewPlaybackControl.setVisibility(View.VISIBLE);
			}
		}
	}

	@OnClick(R.id.ib_playback_pause)
	public void onBindClickPause(View view) {
		// A stream still loading (PLAYING) is paused as well; STOP and END start a new stream.
		if (status == STATUS_RUNNING || status == STATUS_PLAYING) {
			pausePlayback();
		} else if (status == STATUS_PAUSE) {
			resumePlayback();
		} else {
			startPlayback();
		}
	}

	@OnClick(R.id.ib_playback_sound)
	public void onBindClickSound(View view) {
		if (isSoundOn) {
			closeSound();
		} else {
			openSound();
		}
	}

	@OnClick(R.id.ib_playback_capture)
	public void onBindClickCapture(View view) {
		doLocalScreenShot();
	}

	@OnClick(R.id.ib_playback_record)
	public void onBindClickRecord(View view) {
		startLocalRecord();
	}

	@OnClick(R.id.ib_playback_recording)
	public void onBindClickRecording(View view) {
		// Both record buttons go through startLocalRecord, which stops when already recording.
		startLocalRecord();
	}

	@OnClick(R.id.ib_playback_fullscreen)
	public void onBindClickFullscreen(View view) {
		if (orientation == ORIENTATION_PORTRAIT) {
			// Only requests the rotation; orientation itself is updated in onConfigurationChanged.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The manifest lets this screen handle its own rotation, so only the surface is laid out again.
		super.onConfigurationChanged(newConfig);
		orientation = newConfig.orientation;
		setPlayerSvLayout();
	}

	/**
	 * These share controlHandler with MSG_UPDATE_OSD (0xa1), so all five values must stay
	 * distinct.
	 */
	private static final int MSG_RECORD_SUCCESS = 107;
	private static final int MSG_RECORD_FAIL = 108;
	private static final int MSG_SCREEN_SHOT_SUCCESS = 0x97;
	private static final int MSG_SCREEN_SHOT_FAIL = 0x98;
	/**
	 * Written on a worker thread and read by the handler's toast after the result message.
	 */
	private String screenShotFilePath;
	private String recordFilePath;
	private boolean isRecording = false;
	/**
	 * Counts distinct OSD seconds seen while recording, not wall-clock seconds.
	 */
	private int recordSecond = 0;
	private String recordTime;
	private RotateViewUtil recordRotateUtil;

	/**
	 * 本地截图，存入相册目录
	 */
	private void doLocalScreenShot() {
		if (yunPlayer == null) {
			return;
		}
		// Capture writes a file, so it runs off the UI thread; a return of 0 is treated as
		// success.
		new Thread(new Runnable() {
			@Override
			public void run() {
				screenShotFilePath = FileUtil.getAlbumDir(CameraPlaybackActivity.this).getAbsolutePath() + File.separator + FileUtil.getFileName(deviceSerial, chanNum) + ".jpg";
				int ret = yunPlayer.capturePicture(screenShotFilePath);
				if (controlHandler != null) {
					controlHandler.sendEmptyMessage(ret == 0 ? MSG_SCREEN_SHOT_SUCCESS : MSG_SCREEN_SHOT_FAIL);
				}
			}
		}).start();
	}

	/**
	 * 本地录像，存入相册目录；录像中再点即结束
	 */
	private void startLocalRecord() {
		if (isRecording) {
			stopLocalRecord();
			return;
		}
		if (yunPlayer == null) {
			return;
		}
		showLoadingDialog(getString(R.string.player_control_start_record));
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The empty file is created before recording starts; an IOException there reports
				// failure. The loading dialog is closed by doRecordSuccess or doRecordFail.
				recordFilePath = FileUtil.getAlbumDir(CameraPlaybackActivity.this).getAbsolutePath() + File.separator + FileUtil.getFileName(deviceSerial, chanNum) + ".mp4";
				boolean ret;
				try {
					new File(recordFilePath).createNewFile();
					ret = yunPlayer.startLocalRecordWithFile(recordFilePath);
				} catch (IOException e) {
					e.printStackTrace();
					ret = false;
				}
				if (controlHandler != null) {
					controlHandler.sendEmptyMessage(ret ? MSG_RECORD_SUCCESS : MSG_RECORD_FAIL);
				}
			}
		}).start();
	}

	private void doRecordSuccess() {
		if (recordRotateUtil == null) {
			recordRotateUtil = new RotateViewUtil();
		}
		// Rotates from the idle record button to the recording button; stopLocalRecord rotates
		// back.
		recordRotateUtil.applyRotation(flPlaybackRecordContainer, ibPlaybackRecord, ibPlaybackRecording, 0, 90);
		isRecording = true;
		recordSecond = 0;
		ivRecordIcon.setVisibility(View.VISIBLE);
		tvRecordTime.setText("00:00");
		dismissLoadingDialog();
	}

	private void doRecordFail() {
		ToastUtils.showShort("录像失败！");
		dismissLoadingDialog();
	}

	private void stopLocalRecord() {
		// If the player fails to stop, isRecording stays true, so the next tap or stop tries
		// again.
		if (yunPlayer == null || !isRecording) {
			return;
		}
		if (yunPlayer.stopLocalRecord()) {
			ToastUtils.showShort("录像已保存至" + recordFilePath);
			recordRotateUtil.applyRotation(flPlaybackRecordContainer, ibPlaybackRecording, ibPlaybackRecord, 0, 90);
			isRecording = false;
			ivRecordIcon.setVisibility(View.GONE);
			tvRecordTime.setText("");
		} else {
			ToastUtils.showShort("结束录像失败！");
		}
	}

	/**
	 * 录像时长跟随回放的 OSD 时间: 时间走了一秒才记一秒, 图标每秒闪一次
	 */
	private void updateRecordTime(Calendar cal) {
		// The counter advances only when the OSD string changes, so repeated ticks or a stalled
		// stream add nothing. The display wraps each hour: 3725 s gives 3725 % 3600 = 125, shown
		// as "02:05". Each call also flips the icon's visibility, about once a second.
		String time = CameraPreviewActivity.OSD2Time(cal);
		if (!TextUtils.equals(time, recordTime)) {
			recordSecond++;
			recordTime = time;
		}
		ivRecordIcon.setVisibility(ivRecordIcon.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
		int second = recordSecond % (60 * 60);
		tvRecordTime.setText(String.format("%02d:%02d", second / 60, second % 60));
	}

	@OnClick(R.id.ll_device_record)
	public void onBindClickDeviceRecord(View view) {
		if (isCloudRecord) {
			isCloudRecord = false;
			changeRecordFromCloudOrDevice();
		}
	}

	@OnClick(R.id.ll_record_source)
	public void onBindClickRecordSource(View view) {
		if (!isCloudRecord) {
			isCloudRecord = true;
			changeRecordFromCloudOrDevice();
		}
	}

	@OnClick(R.id.iv_loading_play)
	public void onBindClickLoadingPlay(View view) {
		// Resumes only from PAUSE; any other state starts a fresh stream.
		if (status == STATUS_PAUSE) {
			resumePlayback();
		} else {
			startPlayback();
		}
	}

	@OnClick(R.id.tv_cloud_date_title)
	public void onBindClickCloudDateTitle(View view) {
		selectCloudDate();
	}

	@OnClick(R.id.tv_device_date_title)
	public void onBindClickDeviceDateTitle(View view) {
		selectDeviceDate();
	}

	private void selectCloudDate() {
		// One popup is created and reused; a non-null picked date reloads that date's list.
		if (cloudDatePopupWindow != null) {
			cloudDatePopupWindow.dismissPopupWindow();
		}

		if (cloudDatePopupWindow == null) {
			cloudDatePopupWindow = new DatePickerPopupWindowMgr(this,
				new DatePickerPopupWindowMgr.DatePickerCallback() {
					@Override
					public void onDateSelected(Calendar selDate) {
						if (selDate == null) {
							return;
						}
						cloudTitleDate = selDate;
						String dateStr = dateFormat.format(cloudTitleDate.getTime());
						tvCloudDateTitle.setText(dateStr);
						getCloudRecordList();
					}
				});
		}
		cloudDatePopupWindow.showPopupWindow();
	}

	private void getCloudRecordList() {
		cloudRecordsModel.queryRecordList(deviceSerial, chanNum, cloudTitleDate, new CloudRecordsModel.QueryPlayBackListTaskCallback() {

			@Override
			public void showLoading() {
				showLoadingDialog("正在查询...");
			}

			@Override
			public void queryDeviceRecordSuccess(List<CloudRecordFilesInOneHour> records, List<YunCloudRecordFile> yunCloudRecordFiles) {
				// 停止播放
				stopPlayback();
				cloudRecordsModel.resetSelRecord();
				if (yunCloudRecordFiles != null && yunCloudRecordFiles.size() > 0) {
					ArrayList<TimerShaftRegionItem> items = new ArrayList<>();
					for (YunCloudRecordFile file : yunCloudRecordFiles) {
						items.add(new TimerShaftRegionItem(file.getStartTime().getTimeInMillis(), file.getStopTime().getTimeInMillis(), 1));
					}
					tfbCloudRecordList.setTimeShaftItems(items);
					showCloudTimeRuler(true);
				} else {
					showCloudTimeRuler(false);
				}
				dismissLoadingDialog();
			}

		});
	}

	private void selectDeviceDate() {
		if (deviceDatePopupWindow != null) {
			deviceDatePopupWindow.dismissPopupWindow();
		}

		if (deviceDatePopupWindow == null) {
			deviceDatePopupWindow = new DatePickerPopupWindowMgr(this,
				new DatePickerPopupWindowMgr.DatePickerCallback() {
					@Override
					public void onDateSelected(Calendar selDate) {
						if (selDate == null) {
							return;
						}
						deviceTitleDate = selDate;
						String dateStr = dateFormat.format(deviceTitleDate.getTime());
						tvDeviceDateTitle.setText(dateStr);
						getDeviceRecordList();
					}
				});
		}
		deviceDatePopupWindow.showPopupWindow();
	}

	private void getDeviceRecordList() {
		deviceRecordsModel.queryRecordList(deviceSerial, chanNum, deviceTitleDate, new DeviceRecordsModel.QueryPlayBackListTaskCallback() {
			@Override
			public void showLoading() {
				showLoadingDialog("正在查询数据...");
			}

			@Override
			public void queryDeviceRecordSuccess(List<DeviceRecordFilesInOneHour> records, List<YunDeviceRecordFile> yunDeviceRecordFiles) {
				// Device playback is stopped only when the device source is active.
				if (!isCloudRecord) {
					stopPlayback();
				}
				if (yunDeviceRecordFiles != null && yunDeviceRecordFiles.size() > 0) {
					ArrayList<TimerShaftRegionItem> items = new ArrayList<>();
					for (YunDeviceRecordFile file : yunDeviceRecordFiles) {
						items.add(new TimerShaftRegionItem(file.getStartTime().getTimeInMillis(), file.getStopTime().getTimeInMillis(), 2));
					}
					tfbDeviceRecordList.setTimeShaftItems(items);
					// The record found at the first file's start becomes the current device
					// record. If the model finds none, the ruler is hidden even though its items
					// were set.
					YunDeviceRecordFile yunDeviceRecordFile = deviceRecordsModel.getSelDevRecord(yunDeviceRecordFiles.get(0).getStartTime());
					if (yunDeviceRecordFile != null) {
						currentDeviceRecord = yunDeviceRecordFile;
						showDeviceTimeRuler(true);
					} else {
						showDeviceTimeRuler(false);
					}
				} else {
					showDeviceTimeRuler(false);
				}
				dismissLoadingDialog();
			}
		});
	}

	/**
	 * With a non-zero scale, portrait keeps the full width and a height of maxW × scale, capped at
	 * maxW. Landscape keeps srcW as the height and picks the width from the aspect comparison.
	 * With scale 0 and srcH = 600 on the first branch, the width is 600 × 4 / 6 × 2 = 800 and the
	 * height 600; the other branch rounds the height down to an even number. maxW of 0 is guarded
	 * against division.
	 */
	public static RelativeLayout.LayoutParams getPlayViewLp(double scale, int orientation, int maxW, int srcH, int srcW, int maxH) {
		RelativeLayout.LayoutParams param;
		int destWidth = maxW;
		int destHeight = srcW;
		double srcScale = (srcW * 1.0) / (maxH * 1.0);
		float sScale = maxW == 0 ? 0.0F : (float) srcH / maxW;
		if (scale == 0) {
			if (sScale <= Constant.LIVE_VIEW_RATIO) {
				destWidth = srcH * 4 / 6 * 2;
				destHeight = srcH;
			} else {
				destHeight = (int) (maxW * Constant.LIVE_VIEW_RATIO) / 2 * 2;
			}
		} else {
			if (orientation == ORIENTATION_PORTRAIT) {
				destHeight = Math.min((int) (maxW * scale), maxW);
			} else {
				if (srcScale > scale) {
					destWidth = maxH;
				} else {
					destWidth = (int) (srcW / scale);
				}
			}
		}
		param = new RelativeLayout.LayoutParams(destWidth, destHeight);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		return param;
	}
}
