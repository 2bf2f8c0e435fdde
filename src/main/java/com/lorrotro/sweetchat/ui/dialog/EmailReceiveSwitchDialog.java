/*
 * Shows a two-button dialog for switching email receiving on or off, with the button for the
 * current state highlighted. The constructor builds the whole view at once, so the chainable
 * callback setters can be called any time before the user taps. Each tap runs its callback, if one
 * is set, and then dismisses the dialog.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogEmailReceiveSwitchLayoutBinding;

public class EmailReceiveSwitchDialog extends BaseDialog {

    private DialogEmailReceiveSwitchLayoutBinding mBinding;
    private boolean receiveState;
    private View.OnClickListener mLeftCallBack, mRightCallBack;

    public EmailReceiveSwitchDialog(BaseActivity context, boolean receiveState) {
        super(context);
        this.receiveState = receiveState;
        initView();
    }

    private void initView() {
        mBinding = DialogEmailReceiveSwitchLayoutBinding.inflate(mContext.getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Only the button for the current state gets the highlight background; the other keeps
        // whatever its layout gives it.
        if (receiveState) {
            mBinding.ivBtnOpen.setBackgroundResource(R.drawable.icon_email_emoji_bg);
        } else {
            mBinding.ivBtnClose.setBackgroundResource(R.drawable.icon_email_emoji_bg);
        }
        mBinding.ivBtnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss; with no callback set, the tap only closes the
                // dialog.
                if (null != mLeftCallBack) mLeftCallBack.onClick(view);
                dismiss();
            }
        });
        mBinding.ivBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mRightCallBack) mRightCallBack.onClick(view);
                dismiss();
            }
        });
    }


    public EmailReceiveSwitchDialog setLeftCallBack(View.OnClickListener callBack) {
        this.mLeftCallBack = callBack;
        return this;
    }

    public EmailReceiveSwitchDialog setRightCallBack(View.OnClickListener callBack) {
        this.mRightCallBack = callBack;
        return this;
    }

    @Override
    public void initNetCallback() {

    }
}
