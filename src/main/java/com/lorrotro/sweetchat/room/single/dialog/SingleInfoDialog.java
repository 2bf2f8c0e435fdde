/*
 * Builds a message prompt from strings and a show type stored by setters, and reports the choice
 * through a SingleInfoCallBack. All text and the presence of the cancel button are applied once in
 * onCreate, so values set after the first show do not reach the views. onStart only stretches the
 * window to full width and centres it each time it appears. Both buttons call the callback first
 * and dismiss afterwards.
 */
package com.lorrotro.sweetchat.room.single.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.SingleInfoCallBack;
import com.lorrotro.sweetchat.model.InfoCallBackModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

/**
 * Prompt with a message and an OK button (show type 0), or OK and cancel buttons (show type 1),
 * e.g. when the balance is too low for a paid barrage. The setters must be called before show().
 */
public class SingleInfoDialog extends Dialog {

    private SingleInfoCallBack callBack;
    /**
     * Each string is passed through MyCommonUtil.goS before display, and strCancel is used only
     * when showType is 1.
     */
    private String strInfo, strOk, strCancel;
    /**
     * 1 shows the cancel button next to OK; any other value shows OK only.
     */
    private int showType;

    public SingleInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // A tap outside the window closes the prompt without calling either infoOk or infoCancel.
        this.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A colour value of zero is fully transparent, so only the inflated layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        View dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_single_info, null);
        this.setContentView(dialogView);

        TextView tv_single_info = (TextView) dialogView.findViewById(R.id.tv_single_info);
        TextView tv_single_cancel = (TextView) dialogView.findViewById(R.id.tv_single_cancel);
        TextView tv_single_ok = (TextView) dialogView.findViewById(R.id.tv_single_ok);

        tv_single_info.setText(MyCommonUtil.goS(strInfo));
        tv_single_ok.setText(MyCommonUtil.goS(strOk));
        tv_single_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    // OK always sends a new, empty InfoCallBackModel; nothing from the dialog is
                    // put into it.
                    callBack.infoOk(new InfoCallBackModel());
                }
                dismiss();
            }
        });

        // Any showType other than 1, including the default 0, hides cancel and leaves it without a
        // listener.
        if (showType == 1) {
            tv_single_cancel.setVisibility(View.VISIBLE);
            tv_single_cancel.setText(MyCommonUtil.goS(strCancel));
            tv_single_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.infoCancel();
                    }
                    dismiss();
                }
            });
        } else {
            tv_single_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // Applied on every start: the width fills the screen and the height follows the
            // content.
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }

    public void setCallBack(SingleInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public void setInfo(String strInfo) {
        this.strInfo = strInfo;
    }

    public void setOkStr(String strOk) {
        this.strOk = strOk;
    }

    public void setCancelStr(String strCancel) {
        this.strCancel = strCancel;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
