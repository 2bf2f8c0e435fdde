/*
 * Shows a dialog with a title, body text and one right-hand button, all taken from a view binding
 * inflated in the constructor. Callers chain the setters, which return this, to set the button's
 * label, colours and click listener. Tapping the button runs that listener if one is set and then
 * always dismisses the dialog.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.ColorRes;

import com.blankj.utilcode.util.ColorUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogAristocracyRenewLayoutBinding;

public class AristocracyRenewDialog extends Dialog {
    private Context mContext;
    private DialogAristocracyRenewLayoutBinding mBinding;
    private View.OnClickListener mRightCallBack;

    public AristocracyRenewDialog(Activity mContext, String title, String content) {
        super(mContext, R.style.dialog_style);
        this.mContext = mContext;
        mBinding = DialogAristocracyRenewLayoutBinding.inflate(mContext.getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Back presses and outside taps are both disabled, so the right button is the only way
        // this class closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mBinding.tvTitle.setText(title);
        mBinding.tvContent.setText(content);

        // The lambda reads mRightCallBack only when the button is clicked, so setRightCallBack
        // works whether it is called before or after show.
        mBinding.tvRight.setOnClickListener(view -> {
            if (mRightCallBack != null) {
                mRightCallBack.onClick(view);
            }
            // Dismiss runs after the callback, so the callback still sees the dialog as showing.
            dismiss();
        });
    }

    public AristocracyRenewDialog setRightCallBack(View.OnClickListener rightCallBack) {
        mRightCallBack = rightCallBack;
        return this;
    }

    public AristocracyRenewDialog setRightBtnStr(String content) {
        mBinding.tvRight.setText(content);
        // Each setRightBtnStr overload makes the button visible, whatever visibility the layout
        // gave it.
        mBinding.tvRight.setVisibility(View.VISIBLE);
        return this;
    }

    public AristocracyRenewDialog setRightBtnStr(String content, @ColorRes int colorRes) {
        mBinding.tvRight.setText(content);
        // The colour resource is resolved once and applied as a single tint for every state, and
        // this overload fixes the text colour to white.
        mBinding.tvRight.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(colorRes)));
        mBinding.tvRight.setTextColor(ColorUtils.getColor(R.color.white));
        mBinding.tvRight.setVisibility(View.VISIBLE);
        return this;
    }

    public AristocracyRenewDialog setRightBtnStr(String content, @ColorRes int bgRes, @ColorRes int txtRes) {
        mBinding.tvRight.setText(content);
        mBinding.tvRight.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(bgRes)));
        mBinding.tvRight.setTextColor(ColorUtils.getColor(txtRes));
        mBinding.tvRight.setVisibility(View.VISIBLE);
        return this;
    }
}
