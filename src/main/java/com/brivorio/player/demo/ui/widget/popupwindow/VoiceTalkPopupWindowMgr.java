/*
 * Shows a voice talk panel at the bottom of the screen in one of two modes, chosen by the
 * capability value: push-to-talk when it is 3, otherwise continuous talk that starts as soon as
 * the panel opens. In push-to-talk mode, touches on the talk button switch half-duplex talk on and
 * off through VoiceTalkCallback and swap the button animation and hint text. Closing the panel
 * stops any running animation and asks the callback to stop talking. The PopupWindow is built on
 * the first show and reused.
 */
package com.brivorio.player.demo.ui.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivorio.player.demo.R;

public class VoiceTalkPopupWindowMgr implements View.OnClickListener, View.OnTouchListener {

    private Context context;

    /* 口头对讲回调 */
    private VoiceTalkCallback callback;

    /* 内容视图 */
    private View contentView;

    /* 底部菜单 */
    private PopupWindow popupWindow;

    /* 按住说话按钮 */
    private Button btnTalk;

    /* 提示信息 */
    private TextView tvTalkHint;

    /* 对讲图片动画 */
    private AnimationDrawable talkAnimation;

    /**
     * This value is only compared against 3 when the panel is shown; any other value selects
     * continuous talk.
     */
    private int capability;

    public VoiceTalkPopupWindowMgr(Context context, int capability, VoiceTalkCallback callback) {
        this.context = context;
        this.capability = capability;
        this.callback = callback;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_voice_talk, null);
        btnTalk = contentView.findViewById(R.id.btnTalk);
        tvTalkHint = contentView.findViewById(R.id.tvTalkHint);
        ImageButton ibClose = contentView.findViewById(R.id.ibClose);

        // The talk button gets its touch listener in showPopupWindow, and only in push-to-talk
        // mode.
        ibClose.setOnClickListener(this);
    }

    /**
     * 弹出PopupWindow
     */
    public void showPopupWindow(View parent) {
        // 能力值为3时使用按住对讲，否则直接进入对讲
        if (capability == 3) {
            // The mode setup runs on every show, before the window check, so the button and hint
            // are set again even when the window already exists.
            btnTalk.setEnabled(true);
            btnTalk.setOnTouchListener(this);
            tvTalkHint.setText("按住对讲");
        } else {
            btnTalk.setEnabled(false);
            tvTalkHint.setText("对讲中...");
            btnTalk.setBackgroundResource(R.drawable.anim_full_talk);
            // The cast relies on anim_full_talk being an animation-list drawable; the reference is
            // kept so dismissPopupWindow can stop it.
            talkAnimation = (AnimationDrawable) btnTalk.getBackground();
            talkAnimation.setOneShot(false);
            talkAnimation.start();
        }
        // parent为参考View
        int height = parent.getHeight();
        if (this.popupWindow == null) {
            // The parent's height is used only when the window is first created.
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            popupWindow.setFocusable(false);
            // 设置此项，使得点击屏幕时PopupWindow不会自动消失
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.popupWindowUpAnim);
        }

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 关闭PopupWindow
     */
    public void dismissPopupWindow() {
        // This stops whichever animation was started last, from either mode.
        if (talkAnimation != null) {
            talkAnimation.stop();
        }
        // 停止对讲
        callback.stopTalk();
        // stopTalk has already been sent before this check, so it goes out even when the window
        // was not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibClose) {
            dismissPopupWindow();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btnTalk) {
            // Down starts talk before the visuals change; up and cancel both end it, so an
            // interrupted press still stops talking.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //点击事件响应开始
                callback.setHalfTalkStatus(true);
                // 设置对讲中的按钮背景和提示信息
                btnTalk.setBackgroundResource(R.drawable.anim_half_talk);
                talkAnimation = (AnimationDrawable) btnTalk.getBackground();
                talkAnimation.setOneShot(false);
                talkAnimation.start();
                tvTalkHint.setText("对讲中...");
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //点击事件响应结束
                callback.setHalfTalkStatus(false);
                // 设置对讲按钮背景和提示信息
                if (talkAnimation != null) {
                    talkAnimation.stop();
                }
                // The default image replaces the animation, and talkAnimation keeps pointing at
                // the stopped one until the next press.
                btnTalk.setBackgroundResource(R.drawable.talk_half_default);
                tvTalkHint.setText("按住对讲");
            }
        }
        // Returning true keeps the button receiving the up or cancel that ends talk.
        return true;
    }

    /**
     * 对讲回调定义
     */
    public interface VoiceTalkCallback {
        /**
         * 启动半双工对讲
         *
         * @param isTalking 开头标志（true：开始对讲，false：结束对讲）
         */
        void setHalfTalkStatus(boolean isTalking);

        /**
         * 停止对讲
         */
        void stopTalk();
    }
}
