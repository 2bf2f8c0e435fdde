/*
 * Single-method callback that hands a selected RoomListLabaTypeModel back to its listener.
 */
package com.lorrotro.sweetchat.interfaces;

import com.lorrotro.sweetchat.model.square.RoomListLabaTypeModel;

/**房间筛选回调*/
public interface ListLabaCallback {

    public void selectCall(RoomListLabaTypeModel roomListScreeningTypeModel );

}
