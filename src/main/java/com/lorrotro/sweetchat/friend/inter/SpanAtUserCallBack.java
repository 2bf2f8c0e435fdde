package com.lorrotro.sweetchat.friend.inter;

import android.view.View;

import com.lorrotro.sweetchat.model.FriendAtModel;

/**
 * Click on an "@nickname" span of a dynamic's text.
 */
public interface SpanAtUserCallBack {

    void onClick(View widget, FriendAtModel model);
}
