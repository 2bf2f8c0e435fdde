/*
 * Single-method listener whose goAgain takes rType and status, just like
 * SevenGameCallBack.closeGame.
 */
package com.lorrotro.sweetchat.callback;

public interface SevenResultCallBack {
    void goAgain(String rType,String status);

}
