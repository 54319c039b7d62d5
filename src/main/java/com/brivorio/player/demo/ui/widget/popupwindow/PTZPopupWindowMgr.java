/*
 * Shows a pan/tilt control pad for one device channel at the bottom of the screen and turns
 * press-and-hold on its four arrow buttons into start and stop commands sent through YunVideoSDK.
 * A touch down on an arrow highlights that direction on the pad background and queues a start
 * command. Lifting or cancelling restores the plain background and queues a stop for the same
 * direction. Commands run on one static worker thread shared by every instance, so the UI thread
 * never waits on the SDK. The PopupWindow is created on the first show and reused afterwards.
 */
package com.brivorio.player.demo.ui.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.hi.yun.video.YunAction;
import com.hi.yun.video.YunCommand;
import com.hi.yun.video.YunException;
import com.hi.yun.video.YunVideoSDK;
import com.brivorio.player.demo.R;

public class PTZPopupWindowMgr implements View.OnTouchListener, View.OnClickListener {

    private static final String TAG = "PTZPopupWindowMgr";

    /* PTZ云台移动速度 */
    private static final int PTZ_CONTROL_SPEED = 2;

    /* Runs SDK commands one after another, in the order they were issued */
    private static final ExecutorService PTZ_EXECUTOR = Executors.newSingleThreadExecutor();

    private Context context;

    /* 设备序列号 */
    private String deviceSerial;

    /* 摄像机通道 */
    private int cameraNo;

    private View contentView;

    /**
     * This is the pad whose background image is swapped to show which direction is being pressed.
     */
    private LinearLayout llPTZControl;

    private PopupWindow popupWindow;

    public PTZPopupWindowMgr(Context context, String deviceSerial, int cameraNo) {
        this.context = context;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_ptz_control, null);
        llPTZControl = contentView.findViewById(R.id.llPTZControl);
        ImageButton ibPTZUp = contentView.findViewById(R.id.ibPTZUp);
        ImageButton ibPTZLeft = contentView.findViewById(R.id.ibPTZLeft);
        ImageButton ibPTZRight = contentView.findViewById(R.id.ibPTZRight);
        ImageButton ibPTZDown = contentView.findViewById(R.id.ibPTZDown);
        ImageButton ibPTZClose = contentView.findViewById(R.id.ibPTZClose);
        // 为上下左右方向添加长按事件监听器
        // 由于需要同时监听ACTION_DOWN和ACTION_UP事件，因此使用OnTouchListener来区分这两个事件
        ibPTZUp.setOnTouchListener(this);
        // All four arrows share this one listener, and onTouch tells them apart by view id.
        ibPTZLeft.setOnTouchListener(this);
        ibPTZRight.setOnTouchListener(this);
        ibPTZDown.setOnTouchListener(this);
        // Close uses a click listener because it only needs the completed tap, not separate down
        // and up events.
        ibPTZClose.setOnClickListener(this);
    }

    /**
     * 弹出PopupWindow
     */
    public void showPopupWindow(View anchor) {
        // anchor为参考View
        int height = anchor.getHeight();
        if (this.popupWindow == null) {
            // The anchor's height is read only here, when the window is first created; later calls
            // keep that first height even if the anchor's size changes, and an anchor not yet laid
            // out gives 0.
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            popupWindow.setFocusable(false);
            // 设置此项，使得点击屏幕时PopupWindow不会自动消失
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.popupWindowUpAnim);
        }

        if (!popupWindow.isShowing()) {
            // The anchor only supplies the window token and height; Gravity.BOTTOM places the
            // popup at the bottom of that window, not next to the anchor.
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 关闭PopupWindow
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 为上下左右方向添加长按事件监听器
     * 由于需要同时监听ACTION_DOWN和ACTION_UP事件，因此使用OnTouchListener来区分这两个事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only down, up and cancel are handled. Other actions fall to default and send nothing.
        int eventAction = event.getAction();
        // For example, holding Left sends a Left start on down and a Left stop on up, and the
        // background goes from ptz_left_sel to ptz_bg.
        switch (eventAction) {
            // 按下事件监听：调用YunVideoSDK.controlPTZ方法控制云台按照指定方向开始转动
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.ibPTZUp) {
                    llPTZControl.setBackgroundResource(R.drawable.ptz_up_sel);
                    startPTZ(YunCommand.CommandUp);
                }
                if (v.getId() == R.id.ibPTZLeft) {
                    llPTZControl.setBackgroundResource(R.drawable.ptz_left_sel);
                    startPTZ(YunCommand.CommandLeft);
                }
                if (v.getId() == R.id.ibPTZRight) {
                    llPTZControl.setBackgroundResource(R.drawable.ptz_right_sel);
                    startPTZ(YunCommand.CommandRight);
                }
                if (v.getId() == R.id.ibPTZDown) {
                    llPTZControl.setBackgroundResource(R.drawable.ptz_down_sel);
                    startPTZ(YunCommand.CommandDown);
                }
                break;
            // 抬起事件监听：调用YunVideoSDK.controlPTZ方法控制云台停止在当前方向的转动
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a gesture ended by a parent view or by the system
            // still sends the stop for that direction.
            case MotionEvent.ACTION_CANCEL:
                if (v.getId() == R.id.ibPTZUp) {
                    llPTZControl.setBackgroundResource(R.drawable.ptz_bg);
                    stopPTZ(YunCommand.CommandUp);
                }
                if (v.getId() == R.id.ibPTZLeft) {
                    llPTZControl.setBackgroundResource(R.drawable.ptz_bg);
                    stopPTZ(YunCommand.CommandLeft);
                }
                if (v.getId() == R.id.ibPTZRight) {
                    llPTZControl.setBackgroundResource(R.drawable.ptz_bg);
                    stopPTZ(YunCommand.CommandRight);
                }
                if (v.getId() == R.id.ibPTZDown) {
                    llPTZControl.setBackgroundResource(R.drawable.ptz_bg);
                    stopPTZ(YunCommand.CommandDown);
                }
                break;
            default:
                break;
        }
        // Returning true consumes every event, ACTION_DOWN included; without that, the button
        // would not receive the later up or cancel that sends the stop.
        return true;
    }

    /**
     * 开始PTZ（启动转动）
     */
    private void startPTZ(final YunCommand command) {
        // The SDK call runs off the UI thread. Press and release commands share one worker thread,
        // so a stop is always sent after the start before it.
        PTZ_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Only YunException is caught, and it is just printed; the command is not retried
                // and nothing is reported back to the UI.
                YunVideoSDK yunVideoSDK = YunVideoSDK.getInstance();
                try {
                    yunVideoSDK.controlPTZ(deviceSerial, cameraNo, command, YunAction.ActionStart, PTZ_CONTROL_SPEED);
                } catch (YunException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 停止PTZ（停止转动）
     */
    private void stopPTZ(final YunCommand command) {
        PTZ_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                YunVideoSDK yunVideoSDK = YunVideoSDK.getInstance();
                try {
                    // The stop repeats the direction and speed of the start; the stop action is
                    // what ends the movement in that direction.
                    yunVideoSDK.controlPTZ(deviceSerial, cameraNo, command, YunAction.ActionStop, PTZ_CONTROL_SPEED);
                } catch (YunException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关闭按钮
     */
    @Override
    public void onClick(View v) {
        // Closing only dismisses the window; no PTZ command is sent from here.
        if (v.getId() == R.id.ibPTZClose) {
            dismissPopupWindow();
        }
    }
}
