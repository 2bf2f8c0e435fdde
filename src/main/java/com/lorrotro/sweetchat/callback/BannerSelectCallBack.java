/*
 * Listener for five separate actions on a UserItemModel, each passed with its position. An
 * implementer must supply all five, including onSpeedcClickListener and onLockClickListener, even
 * where it only needs one.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.user.UserItemModel;

public interface BannerSelectCallBack {
    /**
     * 选中回调
     */
    void OnSelectListener(UserItemModel model, int position);
    void onAddClickListener(UserItemModel model, int position);
    void onSpeedcClickListener(UserItemModel model, int position);
    void OnImageClickListener(UserItemModel model, int position);
    void onLockClickListener(UserItemModel model, int position);
}
