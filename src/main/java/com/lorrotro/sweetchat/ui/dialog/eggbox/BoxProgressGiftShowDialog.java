/*
 * Shows a progress gift's image and price. When the model has a winner, it also shows that user's
 * round avatar and nickname and a hint naming them. All content is filled once in onCreate from
 * the model given to the constructor. onStart sizes the window to its content and centres it, and
 * outside taps or back dismiss it.
 */
package com.lorrotro.sweetchat.ui.dialog.eggbox;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogBoxProgressGiftLayoutBinding;
import com.lorrotro.sweetchat.model.box.BoxGiftProgressItemMode;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class BoxProgressGiftShowDialog extends BaseDialog {
    /**
     * Must be non-null by the time onCreate runs, because initView reads it without checks.
     */
    private BoxGiftProgressItemMode mItemMode;

    public BoxProgressGiftShowDialog(BaseActivity mContext, BoxGiftProgressItemMode itemMode) {
        super(mContext);
        this.mItemMode = itemMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBoxProgressGiftLayoutBinding mBinding = DialogBoxProgressGiftLayoutBinding.inflate(getLayoutInflater());
        initView(mBinding);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mBinding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(DialogBoxProgressGiftLayoutBinding mBinding) {

        GlideUtils.loadImage(mContext, mItemMode.getImg(), mBinding.ivGiftPhoto);
        mBinding.tvGiftZuanshi.setText(String.valueOf(mItemMode.getPrice()));

        // With no winner, the user row keeps the visibility set in its layout and the hint keeps
        // its layout text.
        if (mItemMode.getWin_user() != null) {
            GlideUtils.loadCircleImage(mContext, mItemMode.getWin_user().getIcon_url(), mBinding.ivUserPhoto);
            mBinding.tvUserName.setText(mItemMode.getWin_user().getNickname());
            mBinding.llUserLayout.setVisibility(View.VISIBLE);
            // The winner's nickname is formatted into the hint resource, the same name shown in
            // the user row.
            mBinding.tvHintView.setText(mContext.getString(R.string.text_box_progress_hint_2, mItemMode.getWin_user().getNickname()));
        }
    }

    @Override
    public void initNetCallback() {

    }
}
