/*
 * Listener with clickGivingClickListener, which passes an int postion, plus two no-argument
 * selection events.
 */
package com.lorrotro.sweetchat.callback;

public interface ShopDialogGoodsGivingCallBack {
    void clickGivingClickListener(int postion);
    void clickSelectClickListener();
    void clickSelectFriendClickListener();
}
