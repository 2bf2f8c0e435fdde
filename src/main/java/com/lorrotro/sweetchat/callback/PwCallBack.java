/*
 * pwOk delivers the entered pw string, while pwCancel takes no arguments.
 */
package com.lorrotro.sweetchat.callback;

public interface PwCallBack {
    void pwOk(String pw);
    void pwCancel();
}
