/*
 * Callback pair for taps and long presses on a chat message row, passing its view holder, message
 * and an extra string.
 */
package com.lorrotro.sweetchat.msg.inter;

import com.lorrotro.sweetchat.msg.holder.RViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface OnItemClickListener {
    public void onItemClick(RViewHolder holder, IMMessage message, String extra);

    public void onItemLongClick(RViewHolder holder, IMMessage message, String extra);
}
