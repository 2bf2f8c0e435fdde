package com.lorrotro.sweetchat.interfaces;

/**
 * The gift count chosen in the count pop-up.
 */
public interface GiftNumSelectCallBack {

    void SelectNum(int num);

}
