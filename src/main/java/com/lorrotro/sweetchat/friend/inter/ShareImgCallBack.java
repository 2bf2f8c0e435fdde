package com.lorrotro.sweetchat.friend.inter;

import com.lorrotro.sweetchat.friend.entity.ShareImgModel;

/**
 * The picked-photo grid of the post screen: add a photo, look at one, remove one.
 */
public interface ShareImgCallBack {

    void onAddShareImg();

    void onLookUpShareImg(int position);

    void onRemoveShareImg(ShareImgModel model);
}
