/*
 * Two no-argument outcomes, goOk and goCancel, for a confirm-or-cancel choice.
 */
package com.lorrotro.sweetchat.callback;

public interface PkInfoCallBack {
    void goOk();

    void goCancel();
}
