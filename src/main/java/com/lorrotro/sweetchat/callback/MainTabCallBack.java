/*
 * Single-method listener that is handed a TextView through initMsgRedView for the implementer to
 * set up.
 */
package com.lorrotro.sweetchat.callback;

import android.widget.TextView;

public interface MainTabCallBack {
    void initMsgRedView(TextView btn);
}
