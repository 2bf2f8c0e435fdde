/*
 * Builds one row view per given prop from the item layout, loading its image through GlideUtils
 * and its text from the model's info, then puts the first three in the top row and the rest in the
 * bottom row. The bottom row stays hidden when there are three or fewer props. The dialog spans
 * the window width, and touching outside it does not close it; the close button dismisses it.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogWelfareHintLayoutBinding;
import com.lorrotro.sweetchat.databinding.ItemWelfareHintLayoutBinding;
import com.lorrotro.sweetchat.model.GivePropsModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

/**
 * Lists the props the server gave the user (image and text of each), three on the top row and
 * the rest below. Closing it lets the caller report the ids as seen.
 */
public class HWelfareHintDialog extends BaseDialog {
    /**
     * Index boundary between the rows: items 0 to 2 go on top, so with five models items 3 and 4
     * go to the bottom row.
     */
    private static final int TOP_ROW_COUNT = 3;

    private final List<GivePropsModel> mModels;

    public HWelfareHintDialog(BaseActivity context, List<GivePropsModel> models) {
        super(context);
        this.mModels = models;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWelfareHintLayoutBinding binding = DialogWelfareHintLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // The full-width layout is applied only when the dialog has a window.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both rows are emptied before filling, so only the item views added below are shown even
        // if the layout defines children of its own.
        binding.llTopImageLayout.removeAllViews();
        binding.llBottomImageLayout.removeAllViews();
        if (mModels != null) {
            for (int i = 0; i < mModels.size(); i++) {
                GivePropsModel model = mModels.get(i);
                LinearLayout row = i < TOP_ROW_COUNT ? binding.llTopImageLayout : binding.llBottomImageLayout;
                // Inflated with the row as parent but not attached, so the item gets the row's
                // layout params; addView attaches it afterwards.
                ItemWelfareHintLayoutBinding item = ItemWelfareHintLayoutBinding.inflate(getLayoutInflater(), row, false);
                GlideUtils.loadImage(mContext, model.getGift_img(), item.ivWelfarePhoto);
                item.tvWelfareName.setText(model.getInfo());
                row.addView(item.getRoot());
            }
        }
        // Null or up to three models leaves the bottom row gone; four or more show it.
        binding.llBottomImageLayout.setVisibility(mModels != null && mModels.size() > TOP_ROW_COUNT ? View.VISIBLE : View.GONE);
        binding.tvBntClose.setOnClickListener(v -> dismiss());
    }

    /** No requests of its own. */
    public void initNetCallback() {
    }
}
