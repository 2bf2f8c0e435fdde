/*
 * Builds the dialog in the constructor from dialog_h_look_gzh, with msg as its content. Both
 * buttons dismiss before calling the callback, so anything the callback opens appears after this
 * dialog has closed. A tap outside also closes it, and then neither callback method runs.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

/**
 * Shows the official account to follow (task "look at the official account") with copy and
 * cancel; copy calls onClickOK, cancel onClickCancel, and both close the dialog.
 */
public class HLookGZHDialog extends Dialog {
    /**
     * May be null; the buttons then only close the dialog.
     */
    private DialogOKCallBack mCallBack;

    public HLookGZHDialog(Context context, String msg, DialogOKCallBack callBack) {
        super(context, R.style.dialog_style);
        mCallBack = callBack;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h_look_gzh, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        ((TextView) view.findViewById(R.id.tv_content)).setText(msg);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onClickOK();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onClickCancel();
                }
            }
        });
    }
}
