/*
 * Callback reporting a selection as two indexes, a title position and an item position.
 */
package com.lorrotro.sweetchat.interfaces;

/**房间筛选回调*/
public interface TitleSelectCallback {

    public void selectCall(int titlePosition ,int position);

}
