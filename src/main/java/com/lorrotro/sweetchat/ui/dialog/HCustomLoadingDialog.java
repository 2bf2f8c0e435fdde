package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;

/**
 * Small "loading" dialog shown while a request runs. The one-argument form can be closed with
 * the back key or a touch outside; the other form decides that with its cancelable flag.
 */
public class HCustomLoadingDialog extends Dialog {

    public HCustomLoadingDialog(Context context) {
        this(context, true);
    }

    public HCustomLoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.msg_theme_audio_record_button);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h_custom_loading, null);
        ((TextView) view.findViewById(R.id.tv_loading)).setText(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c);
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
