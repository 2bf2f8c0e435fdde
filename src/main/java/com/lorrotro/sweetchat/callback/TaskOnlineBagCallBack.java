/*
 * onRefreshData takes no arguments, while onOpenBag passes an int position.
 */
package com.lorrotro.sweetchat.callback;

public interface TaskOnlineBagCallBack {
    void onRefreshData();
    void onOpenBag(int position);
}
