/*
 * Draws each PhotoModel as a rounded image: a fixed drawable for the add marker, and the item's
 * image otherwise. Every tap opens the same screen whichever cell was hit, so this grid never
 * edits its own list.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.ui.activity.UserHeadActivity;

/**
 * The photo wall in the profile editor: the photos, then the "add" cell (isAdd "1"); any cell
 * opens the photo wall manager.
 */
public class UserPhotoChangeAdapter extends BaseMyQuickAdapter<PhotoModel, BaseViewHolder> {

    public UserPhotoChangeAdapter(BaseActivity context) {
        // BaseQuickAdapter turns null data into an empty list, so rows come later through its
        // setters.
        super(context, R.layout.item_user_photo, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoModel item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // Only the exact string "1" marks the add cell. A null isAdd is treated as a photo.
        if ("1".equals(item.getIsAdd())) {
            // Both branches use a 10dp corner radius converted to pixels for the screen density,
            // so the add cell and the photos match.
            loadRoundImage(R.drawable.homepage_button_tianjia, ivPhoto, SizeUtils.dp2px(10));
        } else {
            loadRoundImage(item.getImg(), ivPhoto, SizeUtils.dp2px(10));
        }
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No item or position is passed with the launch.
                launchActivity(UserHeadActivity.class);
            }
        });
    }
}
