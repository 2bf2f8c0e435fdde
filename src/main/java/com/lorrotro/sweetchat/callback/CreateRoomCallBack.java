/*
 * Two no-argument outcomes, createOk and createCancel, for a confirm-or-cancel choice.
 */
package com.lorrotro.sweetchat.callback;

public interface CreateRoomCallBack {
    void createOk();

    void createCancel();
}
