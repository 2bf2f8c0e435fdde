/*
 * Listener with two events, clickPayClickListener and clickZengSongClickListener, each of which
 * passes an int postion.
 */
package com.lorrotro.sweetchat.callback;

public interface ShopDialogGoodsPriceCallBack {
    void clickPayClickListener(int postion);
    void clickZengSongClickListener(int postion);
}
