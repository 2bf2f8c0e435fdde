/*
 * Confirmation dialog whose question is set by setsInfo and whose two buttons report to a
 * CountryDialogCallBack. Each button dismisses first and then calls the callback if one is set, so
 * the callback runs after the dialog has closed.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.CountryDialogCallBack;

/**
 * Asks to confirm choosing (or clearing) the explore country. OK calls selectOk, cancel calls
 * selectCancel; both close the dialog.
 */
public class HCountryDialog extends Dialog {
    private TextView tvContent;
    private CountryDialogCallBack mCallBack;

    public HCountryDialog(BaseActivity context) {
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h_country, null);
        setContentView(view);
        // Touching outside closes the dialog without calling either callback.
        setCanceledOnTouchOutside(true);
        tvContent = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.selectOk();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.selectCancel();
                }
            }
        });
    }

    /**
     * Only one callback is kept. Setting another replaces it, and null leaves both buttons only
     * closing the dialog.
     */
    public void setCountryDialogCallBack(CountryDialogCallBack countryDialogCallBack) {
        mCallBack = countryDialogCallBack;
    }

    /** The question shown, e.g. "Choose Japan?". */
    public void setsInfo(String sInfo) {
        tvContent.setText(sInfo);
    }
}
