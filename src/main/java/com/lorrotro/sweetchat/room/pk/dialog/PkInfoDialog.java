/*
 * Centered confirm dialog that shows one message with OK and cancel buttons, each reporting to a
 * PkInfoCallBack and then closing. The message is read once while the views are wired in onCreate.
 * The callback is read at click time, so it can be set at any point before a tap.
 */
package com.lorrotro.sweetchat.room.pk.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PkInfoCallBack;
import com.lorrotro.sweetchat.databinding.DialogPkInfoBinding;

public class PkInfoDialog extends Dialog {

    private DialogPkInfoBinding mBinding;
    private BaseActivity mActivity;
    /**
     * Read once in initView during onCreate; setting it after the dialog has been created does not
     * change the text shown.
     */
    private String sInfo;
    private PkInfoCallBack callBack;

    public PkInfoDialog(@NonNull BaseActivity baseActivity) {
        super(baseActivity);
        mActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A touch outside cancels the dialog without passing through either button handler, so
        // neither goCancel nor goOk runs from here.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        mBinding = DialogPkInfoBinding.inflate(LayoutInflater.from(mActivity));

        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window win = getWindow();
            if (null != win) {
                WindowManager.LayoutParams layoutParams = win.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // Full width, wrapped height and centered; applied again on every onStart.
                    layoutParams.gravity = Gravity.CENTER;
                    win.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing; without a
                // callback the button just closes it.
                if (callBack != null) {
                    callBack.goCancel();
                }
                dismiss();
            }
        });

        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.goOk();
                }
                dismiss();
            }
        });

        // A null or empty message keeps the layout's own text.
        if (!StringUtils.isEmpty(sInfo)) {
            mBinding.tvInfo.setText(sInfo);
        }
    }

    public void setCallBack(PkInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public void setsInfo(String sInfo) {
        this.sInfo = sInfo;
    }
}
