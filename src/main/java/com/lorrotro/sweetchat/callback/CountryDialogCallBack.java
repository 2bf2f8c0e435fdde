/*
 * Two no-argument outcomes, selectOk and selectCancel, for a confirm-or-cancel choice.
 */
package com.lorrotro.sweetchat.callback;

public interface CountryDialogCallBack {
    void selectOk();

    void selectCancel();
}
