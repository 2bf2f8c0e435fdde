/*
 * Shows a two-button warning dialog with a title and message, plus an optional toggle row for not
 * being reminded again. Each button runs its optional callback and then dismisses, and a tap
 * outside also closes the dialog. The chainable setters restyle the buttons with color resources.
 * setRemindCallBack enables the toggle: each tap flips isNotRemind, redraws the row to match and
 * reports the new flag to the caller.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogLoginWarningLayoutBinding;

public class HOkWarningDialog extends Dialog {
    private Context mContext;
    private DialogLoginWarningLayoutBinding mBinding;
    private View.OnClickListener mLeftCallBack;
    private View.OnClickListener mRightCallBack;
    /**
     * Starts false, so the reminder row first shows its unselected state.
     */
    private boolean isNotRemind = false;

    public HOkWarningDialog(Activity context, String title, String contentStr) {
        // Uses the app's dialog_style theme; the binding is inflated right away, so setters can be
        // chained straight after construction.
        super(context,R.style.dialog_style);
        mContext = context;
        mBinding = DialogLoginWarningLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Unlike the sign-in warning dialog, this one closes on an outside tap without running
        // either button callback.
        setCanceledOnTouchOutside(true);
        mBinding.tvTitle.setText(title);
        mBinding.tvContent.setText(contentStr);
        mBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftCallBack != null) {
                    mLeftCallBack.onClick(v);
                }
                HOkWarningDialog.this.dismiss();
            }
        });
        mBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightCallBack != null) {
                    mRightCallBack.onClick(v);
                }
                HOkWarningDialog.this.dismiss();
            }
        });
    }

    /**
     * The two states differ in drawable and color: selected uses renwu_kaiqi with the select
     * color, unselected uses qindao_tiixing_wu with the default color.
     */
    private void refreshRemindUI() {
        if (isNotRemind) {
            mBinding.tvRemind.setCompoundDrawablesWithIntrinsicBounds(R.drawable.renwu_kaiqi,0,0,0);
            mBinding.tvRemind.setTextColor(ContextCompat.getColor(mContext,R.color.color_square_jump_not_hint_select));
            // setCompoundDrawableTintList exists only from API 23, so older devices keep the
            // drawable's own colors and change only the text color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBinding.tvRemind.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.color_square_jump_not_hint_select)));
            }
        } else {
            mBinding.tvRemind.setCompoundDrawablesWithIntrinsicBounds(R.drawable.qindao_tiixing_wu,0,0,0);
            mBinding.tvRemind.setTextColor(ContextCompat.getColor(mContext,R.color.color_square_jump_not_hint_default));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBinding.tvRemind.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.color_square_jump_not_hint_default)));
            }
        }
    }

    /**
     * Until this is called the reminder row stays in its layout default state; calling it attaches
     * the toggle, draws the current state and makes the row visible.
     */
    public HOkWarningDialog setRemindCallBack(DialogCallBack callBack) {
        mBinding.tvRemind.setOnClickListener((v)->{
            // The flag flips before the redraw and the callback, so both see the new value; e.g.
            // the first tap reports true.
            isNotRemind = !isNotRemind;
            refreshRemindUI();
            if (callBack != null) {
                callBack.onClickRemind(isNotRemind);
            }
        });
        refreshRemindUI();
        mBinding.tvRemind.setVisibility(View.VISIBLE);
        return this;
    }

    public HOkWarningDialog setRemindStr(String remindStr) {
        // An empty or null string keeps the row's current text.
        if (!TextUtils.isEmpty(remindStr)) {
            mBinding.tvRemind.setText(remindStr);
        }
        return this;
    }

    public HOkWarningDialog setLeftCallBack(View.OnClickListener leftCallBack) {
        mLeftCallBack = leftCallBack;
        return this;
    }

    public HOkWarningDialog setRightCallBack(View.OnClickListener rightCallBack) {
        mRightCallBack = rightCallBack;
        return this;
    }

    public HOkWarningDialog setLeftBtnStr(String str) {
        mBinding.tvLeft.setText(str);
        return this;
    }

    public HOkWarningDialog setRightBtnStr(String str) {
        mBinding.tvRight.setText(str);
        mBinding.tvRight.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * color is a color resource id resolved by ColorUtils.getColor. This variant also fixes the
     * text to opaque gray 0xff7f7f7f.
     */
    public HOkWarningDialog setLeftBtnStr(String str, int color) {
        mBinding.tvLeft.setText(str);
        mBinding.tvLeft.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(color)));
        mBinding.tvLeft.setTextColor(0xff7f7f7f);
        return this;
    }

    /**
     * Both colors are resource ids, resolved and applied as the background tint and the text
     * color.
     */
    public HOkWarningDialog setLeftBtnStr(String str, int backColor, int textColor) {
        mBinding.tvLeft.setText(str);
        mBinding.tvLeft.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(backColor)));
        mBinding.tvLeft.setTextColor(ColorUtils.getColor(textColor));
        return this;
    }

    /**
     * Tints the background with the given color resource, forces white text and reveals the right
     * button.
     */
    public HOkWarningDialog setRightBtnStr(String str, int color) {
        mBinding.tvRight.setText(str);
        mBinding.tvRight.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(color)));
        mBinding.tvRight.setTextColor(ColorUtils.getColor(R.color.white));
        mBinding.tvRight.setVisibility(View.VISIBLE);
        return this;
    }

    public HOkWarningDialog setRightBtnStr(String str, int backColor, int textColor) {
        mBinding.tvRight.setText(str);
        mBinding.tvRight.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(backColor)));
        mBinding.tvRight.setTextColor(ColorUtils.getColor(textColor));
        mBinding.tvRight.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The click handler passes isNotRemind as isRemind, so true means the user chose not to be
     * reminded.
     */
    public interface DialogCallBack {
        void onClickRemind(Boolean isRemind);
    }
}
