/*
 * Dialog with a title, a message and two buttons, built through its Builder. The setters store
 * texts and listeners, and create inflates the layout, fills it and wires both buttons through
 * set_button. CreateOk builds the same dialog and hides the negative button. Neither builder
 * method shows the dialog; the caller must call show on the result.
 */
package com.brivavan.shop.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brivavan.shop.R;

/**
 * 提示对话框：标题、内容、确定和取消按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * Either listener may stay null; set_button then makes that button just dismiss.
         */
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        //确定和取消两个按钮
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Window features must be requested before setContentView, so this order is required.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_agreement_dialog2);
            ((TextView) dialog.findViewById(R.id.headerTitle)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_msg)).setText(message);
            set_button(dialog, (Button) dialog.findViewById(R.id.btn_ok), positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            set_button(dialog, (Button) dialog.findViewById(R.id.btn_no), negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            // A title or message that was never set is passed as null, which leaves that TextView
            // empty.
            return dialog;
        }

        //只有确定按钮
        public CustomDialog CreateOk() {
            // GONE removes the negative button from the layout, so it takes no space.
            CustomDialog dialog = create();
            dialog.findViewById(R.id.btn_no).setVisibility(View.GONE);
            return dialog;
        }

        private void set_button(final CustomDialog dialog, Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog is not dismissed automatically; the listener
                    // gets the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE and must close it
                    // itself.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
