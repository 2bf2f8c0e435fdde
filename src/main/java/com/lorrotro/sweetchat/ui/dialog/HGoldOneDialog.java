package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;

/**
 * One-button notice of the gold screens (e.g. "exchange succeeded"): a text and an OK button that
 * closes it.
 */
public class HGoldOneDialog extends Dialog {
    private TextView tvInfo;
    private TextView tvOk;

    public HGoldOneDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_gold_one);
        tvInfo = findViewById(R.id.tv_info);
        tvOk = findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setInfo(String info) {
        tvInfo.setText(info);
    }

    public void setStrOk(String strOk) {
        tvOk.setText(strOk);
    }
}
