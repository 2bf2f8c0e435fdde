/*
 * Shows a card with the customized item's image. Tapping the open button closes this card and
 * opens the customization form for the same item. The form receives the item's id and its props
 * type converted to a string, and is shown through the activity's fragment manager.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.DialogAristocracyGiftCustomizedCardLayoutBinding;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class AristocracyGiftCustomizedCardDialog extends Dialog {
    private DialogAristocracyGiftCustomizedCardLayoutBinding mBinding;

    private BaseActivity mContext;

    public AristocracyGiftCustomizedCardDialog(BaseActivity context, ShopHeadModel shopModel) {
        super(context, R.style.dialog_style);
        mContext = context;

        mBinding = DialogAristocracyGiftCustomizedCardLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        GlideUtils.loadImage(context, shopModel.getImg(), mBinding.ivPhoto);

        // The debouncing listener ignores quick repeat taps, so a double tap does not open the
        // form twice.
        mBinding.tvBtnOpen.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                dismiss();

                // The form is created with the constructor that takes an activity, so it gets the
                // activity, id and type it needs for its submit request.
                new AristocracyGiftCustomizedDialog(context, shopModel.getId(), String.valueOf(shopModel.getProps_type()))
                        .show(mContext.getSupportFragmentManager(), "gift_customized_dialog");
            }
        });
    }
}
