/*
 * Single-method listener whose sheetCancel takes no arguments and returns nothing.
 */
package com.lorrotro.sweetchat.callback;

public interface OnSheetItemCancelCallBack {

    void sheetCancel();
}
