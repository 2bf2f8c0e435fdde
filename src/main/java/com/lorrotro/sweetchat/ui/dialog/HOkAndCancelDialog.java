package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

/**
 * Question dialog with a message, an OK and a Cancel button. The button texts can be replaced;
 * an empty text keeps the default. Each button dismisses the dialog and then calls the matching
 * callback method. Touching outside or the back key does not close it, so one of the two answers
 * is always given.
 */
public class HOkAndCancelDialog extends Dialog {
    private DialogOKCallBack mCallBack;

    public HOkAndCancelDialog(Context context, String msg, DialogOKCallBack callBack) {
        this(context, msg, null, null, callBack);
    }

    public HOkAndCancelDialog(Context context, String msg, String okStr, DialogOKCallBack callBack) {
        this(context, msg, okStr, null, callBack);
    }

    public HOkAndCancelDialog(Context context, String msg, String okStr, String cancelStr, DialogOKCallBack callBack) {
        super(context, R.style.dialog_style);
        mCallBack = callBack;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h_ok_and_cancel, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(msg);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(okStr)) {
            tvOk.setText(okStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            tvCancel.setText(cancelStr);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onClickOK();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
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
