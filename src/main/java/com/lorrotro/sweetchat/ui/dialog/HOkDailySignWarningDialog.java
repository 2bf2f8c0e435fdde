/*
 * Shows a titled warning dialog whose body is either a caller-supplied view or a text string,
 * chosen by constructor. Below it are left and right buttons and an optional close icon. The
 * layout is inflated in the constructor, so the chainable setters can change the buttons right
 * after construction. Button listeners read the callback fields at click time, so callbacks can be
 * attached in any order before the user taps. Each button runs its callback, if any, and then
 * dismisses.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogDailySignWrningLayoutBinding;

public class HOkDailySignWarningDialog extends BaseDialog {
    private DialogDailySignWrningLayoutBinding mBinding;
    private BaseActivity mContext;
    private String mTitle;
    private View mContentView;
    private String mContentStr;
    private View.OnClickListener mLeftCallBack;
    private View.OnClickListener mRightCallBack;

    /**
     * This constructor reveals the content container and puts the given view in it, leaving the
     * text body in its layout default state.
     */
    public HOkDailySignWarningDialog(BaseActivity context, String title, View contentView) {
        super(context);
        mContext = context;
        mTitle = title;
        mContentView = contentView;
        initView();
        // contentView must not already have a parent, since adding a view that already has one
        // throws.
        mBinding.flContentLayout.addView(mContentView);
        mBinding.flContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This constructor fills and reveals the text body instead of the view container.
     */
    public HOkDailySignWarningDialog(BaseActivity context, String title, String contentStr) {
        super(context);
        mContext = context;
        mTitle = title;
        mContentStr = contentStr;
        initView();
        mBinding.tvContent.setText(mContentStr);
        mBinding.tvContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void initNetCallback() {

    }

    private void initView() {
        mBinding = DialogDailySignWrningLayoutBinding.inflate(mContext.getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.tvTitle.setText(mTitle);
        // The close icon only dismisses; it runs neither button callback.
        mBinding.ivBtnClose.setOnClickListener(v -> {
            HOkDailySignWarningDialog.this.dismiss();
        });
        mBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, so its work happens while the dialog is still showing.
                if (mLeftCallBack != null) {
                    mLeftCallBack.onClick(v);
                }
                HOkDailySignWarningDialog.this.dismiss();
            }
        });
        mBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightCallBack != null) {
                    mRightCallBack.onClick(v);
                }
                HOkDailySignWarningDialog.this.dismiss();
            }
        });
    }

    public HOkDailySignWarningDialog setLeftCallBack(View.OnClickListener leftCallBack) {
        mLeftCallBack = leftCallBack;
        return this;
    }

    public HOkDailySignWarningDialog setRightCallBack(View.OnClickListener rightCallBack) {
        mRightCallBack = rightCallBack;
        return this;
    }

    public HOkDailySignWarningDialog setLeftBtnStr(String str) {
        mBinding.tvLeft.setText(str);
        return this;
    }

    /**
     * The right button appears only after this is called.
     */
    public HOkDailySignWarningDialog setRightBtnStr(String str) {
        mBinding.tvRight.setText(str);
        mBinding.tvRight.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Hides the whole button row, leaving the close icon as the only way to dismiss from inside
     * the dialog.
     */
    public HOkDailySignWarningDialog hiddenBottomBtnLayout(){
        mBinding.llBottomLayout.setVisibility(View.GONE);
        return this;
    }

    public HOkDailySignWarningDialog showCloseBtn(){
        mBinding.ivBtnClose.setVisibility(View.VISIBLE);
        return this;
    }
}
