/*
 * Single-method listener whose select passes a RoomJoinListModel to the implementer.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.RoomJoinListModel;

public interface RoomJoinCallBack {
    void select(RoomJoinListModel model);

}
