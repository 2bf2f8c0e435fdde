/*
 * Shows an activity notice whose title, text and photo are all set in the constructor. The photo
 * is loaded with rounded corners, and both the text OK button and the image OK button only close
 * the dialog.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogActivitiesJoinLayoutBinding;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * 活动参与弹窗
 */
public class HActivitiesJoinDialog extends BaseDialog {

    private DialogActivitiesJoinLayoutBinding mBinding;

    public HActivitiesJoinDialog(BaseActivity context, String title, String content, String photo) {
        super(context);
        mBinding = DialogActivitiesJoinLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.tvTitle.setText(title);
        mBinding.tvContent.setText(content);
        // The 8dp corner radius is converted to pixels, so the rounding keeps the same physical
        // size on every screen density.
        GlideUtils.loadRoundImage(context, photo, mBinding.ivPhoto, SizeUtils.dp2px(8));
        mBinding.tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.ivBntOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initNetCallback() {

    }

}
