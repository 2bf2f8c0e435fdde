/*
 * Shows a title, a message and up to two buttons. The dialog can't be closed by back or by
 * touching outside, only by a button. Each button runs its optional callback, then dismisses.
 * Setters return the dialog so calls can be chained before show. Each right-button setter makes
 * that button visible. The left setters change its text and, in two overloads, its tint and text
 * color.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogAristocracyPurchaseLayoutBinding;

public class AristocracyPurchaseDialog extends Dialog {
    private DialogAristocracyPurchaseLayoutBinding mBinding;

    private Context mContext;

    /**
     * Optional; when null, the matching button only dismisses.
     */
    private View.OnClickListener mLeftCallBack;
    private View.OnClickListener mRightCallBack;

    public AristocracyPurchaseDialog(Activity context, String title, String content) {
        super(context, R.style.dialog_style);
        mContext = context;

        mBinding = DialogAristocracyPurchaseLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Both flags are false, so a button press is the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mBinding.tvTitle.setText(title);
        mBinding.tvContent.setText(content);

        mBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, while the dialog is still showing.
                if (mLeftCallBack != null) {
                    mLeftCallBack.onClick(view);
                }

                // Dismisses even when no callback was set.
                dismiss();
            }
        });

        mBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRightCallBack != null) {
                    mRightCallBack.onClick(view);
                }

                dismiss();
            }
        });
    }

    /**
     * The callback is read at click time, so it may be set before or after show.
     */
    public AristocracyPurchaseDialog setLeftCallBack(View.OnClickListener mLeftCallBack) {
        this.mLeftCallBack = mLeftCallBack;

        return this;
    }

    public AristocracyPurchaseDialog setRightCallBack(View.OnClickListener mRightCallBack) {
        this.mRightCallBack = mRightCallBack;

        return this;
    }

    /**
     * Changes only the label; the left button keeps its layout colors and visibility.
     */
    public AristocracyPurchaseDialog setLeftBtnStr(String left) {
        mBinding.tvLeft.setText(left);

        return this;
    }

    /**
     * Makes the right button visible while keeping its layout colors.
     */
    public AristocracyPurchaseDialog setRightBtnStr(String right) {
        mBinding.tvRight.setText(right);
        mBinding.tvRight.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * bgColor is a color resource id resolved through ColorUtils.getColor; the text color is fixed
     * to opaque grey 0xff7f7f7f.
     */
    public AristocracyPurchaseDialog setLeftBtnStr(String left, int bgColor) {
        mBinding.tvLeft.setText(left);
        mBinding.tvLeft.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(bgColor)));
        mBinding.tvLeft.setTextColor(0xff7f7f7f);

        return this;
    }

    /**
     * Both colors are resource ids resolved through ColorUtils.getColor.
     */
    public AristocracyPurchaseDialog setLeftBtnStr(String left, int bgColor, int textColor) {
        mBinding.tvLeft.setText(left);
        mBinding.tvLeft.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(bgColor)));
        mBinding.tvLeft.setTextColor(ColorUtils.getColor(textColor));

        return this;
    }

    /**
     * The background is a resource id; the text is always the white color resource.
     */
    public AristocracyPurchaseDialog setRightBtnStr(String right, int bgColor) {
        mBinding.tvRight.setText(right);
        mBinding.tvRight.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(bgColor)));
        mBinding.tvRight.setTextColor(ColorUtils.getColor(R.color.white));
        mBinding.tvRight.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Like the two-argument form, but the text color is also a resource id.
     */
    public AristocracyPurchaseDialog setRightBtnStr(String right, int bgColor, int textColor) {
        mBinding.tvRight.setText(right);
        mBinding.tvRight.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(bgColor)));
        mBinding.tvRight.setTextColor(ColorUtils.getColor(textColor));
        mBinding.tvRight.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Receives the checked state as a Boolean.
     */
    public interface DialogCallBack {
        void onClickRemind(Boolean isChecked);
    }
}
