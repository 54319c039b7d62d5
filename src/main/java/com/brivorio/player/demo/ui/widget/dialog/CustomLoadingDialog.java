/*
 * Shows a loading dialog with an animated image and a prompt text; the back key can close it, but
 * a touch outside cannot.
 */
package com.brivorio.player.demo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivorio.player.demo.R;

/**
 * 自定义 - 加载对话框
 */

public class CustomLoadingDialog extends Dialog {

    private Context context;
    private ImageView ivLoading;
    private Animation loadingAnim;
    private TextView tvLoadingText;

    /**
     * The layout is set before initView, because its findViewById calls search that content view.
     */
    public CustomLoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        setContentView(R.layout.dialog_loading);

        initView();
    }

    private void initView() {
        ivLoading = findViewById(R.id.ivLoading);
        tvLoadingText = findViewById(R.id.tvLoadingText);
        //加载动画
        loadingAnim = AnimationUtils.loadAnimation(context,R.anim.dialog_loading_animation);
        //背景点击不取消
        setCanceledOnTouchOutside(false);
        //点击返回按钮可以取消
        setCancelable(true);
    }

    public void setPromptText(int resId) {
        tvLoadingText.setText(resId);
    }

    /**
     * A null text is ignored and the previous prompt stays.
     */
    public void setPromptText(String content) {
        if (content == null) {
            return;
        }
        tvLoadingText.setText(content);
    }

    @Override
    public void show() {
        // The animation starts after super.show so the image is in a showing window; the same
        // loaded Animation is restarted on each show.
        super.show();
        ivLoading.startAnimation(loadingAnim);
    }

    @Override
    public void dismiss() {
        // Clearing first stops the animation from running on the hidden image.
        ivLoading.clearAnimation();
        super.dismiss();
    }

}
