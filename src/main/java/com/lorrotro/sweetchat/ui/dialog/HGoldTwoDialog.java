/*
 * A plain Dialog inflated from dialog_gold_two in the constructor, so the setters can be called at
 * any time after construction to change the message, the button labels and the callback. Each
 * button dismisses first and then calls goldOk or goldCancel. The callBack field is read at click
 * time, so a callback set after the dialog is shown is still used.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.GoldDialogCallBack;

/**
 * Two-button question of the gold screens: a text, OK and cancel. Either button closes it and
 * tells the callback, when one is set.
 */
public class HGoldTwoDialog extends Dialog {
    private TextView tvInfo;
    private TextView tvOk;
    private TextView tvCancel;
    /**
     * Stays null until setCallBack is called; until then both buttons only close the dialog.
     */
    private GoldDialogCallBack callBack;

    public HGoldTwoDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_gold_two);
        tvInfo = findViewById(R.id.tv_info);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.goldOk();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.goldCancel();
                }
            }
        });
    }

    public void setInfo(String info) {
        tvInfo.setText(info);
    }

    public void setStrOk(String strOk) {
        tvOk.setText(strOk);
    }

    public void setStrCancel(String strCancel) {
        tvCancel.setText(strCancel);
    }

    public void setCallBack(GoldDialogCallBack callBack) {
        this.callBack = callBack;
    }
}
