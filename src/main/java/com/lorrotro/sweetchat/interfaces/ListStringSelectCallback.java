/*
 * Single-method callback that reports a selection as a plain String.
 */
package com.lorrotro.sweetchat.interfaces;

/**房间筛选回调*/
public interface ListStringSelectCallback {

    public void selectCall(String select );

}
