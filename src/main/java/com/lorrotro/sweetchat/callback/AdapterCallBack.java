/*
 * Single-method listener that receives a clicked item as an untyped Object, together with its
 * position.
 */
package com.lorrotro.sweetchat.callback;

public interface AdapterCallBack {
    void OnClickItem(Object object, int position);
}
