/*
 * Shows a dialog with a title, text and an image that GlideUtils loads from photoUrl, all set once
 * in the constructor. The close button or a tap outside dismisses it, and onStart stretches the
 * window to full width with a height that wraps the content.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogAristocracyTqDescribeLayoutBinding;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class AristocracyTQDescribeDialog extends Dialog {
    private Context mContext;
    private DialogAristocracyTqDescribeLayoutBinding mBinding;

    public AristocracyTQDescribeDialog(Activity mContext, String title, String content, String photoUrl) {
        super(mContext, R.style.dialog_style);
        this.mContext = mContext;
        mBinding = DialogAristocracyTqDescribeLayoutBinding.inflate(mContext.getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        mBinding.tvTitle.setText(title);
        mBinding.tvContent.setText(content);
        GlideUtils.loadImage(mContext, photoUrl, mBinding.ivPhoto);

        mBinding.ivBtnClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                // This runs in onStart, so the size is applied again each time the dialog starts,
                // after the theme has set up the window.
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
