/*
 * Asks the user for a verification code in a dialog with confirm and cancel buttons and reports
 * the choice to a DialogOnClickListener. The dialog handles both button clicks itself, and it
 * refuses confirm with a short toast while the trimmed input is empty.
 */
package com.brivorio.player.demo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.brivorio.player.demo.R;

/**
 * 自定义 - 弹框布局
 */

public class CustomValidateCodeDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private EditText etValidateCode;
    private DialogOnClickListener listener;
    private Button btnConfirm, btnCancel;

    public CustomValidateCodeDialog(Context context, DialogOnClickListener listener) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_validate_code);

        initView();
    }

    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    private void initView() {
        etValidateCode = findViewById(R.id.etValidateCode);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnCancel = findViewById(R.id.btnCancel);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        //背景点击不取消
        setCanceledOnTouchOutside(false);
        //点击返回按钮可以取消
        setCancelable(true);
    }

    /**
     * Returns the input with surrounding spaces removed, so input of only spaces counts as empty.
     */
    public String getValidateCode() {
        String validateCode = etValidateCode.getText().toString().trim();
        return TextUtils.isEmpty(validateCode) ? "" : validateCode;
    }

    public void clearEditText() {
        if (etValidateCode != null) {
            etValidateCode.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消
            case R.id.btnCancel:
                // The dialog closes only when a listener is set; with none, Cancel leaves it open.
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
                break;
            //确定
            case R.id.btnConfirm:
                String key = getValidateCode();
                // Empty input keeps the dialog open and skips the listener.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showShort(R.string.toast_msg_verify_code_none);
                    return;
                }
                if (listener != null) {
                    // onConfirm gets no argument; the code can still be read through
                    // getValidateCode because the field is not cleared here, and the listener runs
                    // before dismiss.
                    listener.onConfirm();
                    dismiss();
                }
                break;
        }
    }

}
