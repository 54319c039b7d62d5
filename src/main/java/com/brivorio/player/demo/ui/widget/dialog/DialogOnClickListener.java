package com.brivorio.player.demo.ui.widget.dialog;

/**
 * 自定义 - 监听器
 */

public interface DialogOnClickListener {

    //确定
    void onConfirm();

    //取消
    void onCancel();

}
