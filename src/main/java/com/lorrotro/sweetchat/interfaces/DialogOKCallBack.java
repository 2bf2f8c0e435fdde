package com.lorrotro.sweetchat.interfaces;

/**
 * The confirm and cancel buttons of a dialog.
 */
public interface DialogOKCallBack {

    void onClickOK();

    void onClickCancel();

}
