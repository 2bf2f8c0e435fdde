package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

/**
 * Notice dialog with a message and a single OK button. It can only be closed with OK, which
 * calls the callback's onClickOK (when there is one) and then dismisses.
 */
public class HOkDialog extends Dialog {
    private DialogOKCallBack mCallBack;

    public HOkDialog(Context context, String msg) {
        this(context, msg, null);
    }

    public HOkDialog(Context context, String msg, DialogOKCallBack callBack) {
        super(context, R.style.dialog_style);
        mCallBack = callBack;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h_ok, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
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
    }
}
