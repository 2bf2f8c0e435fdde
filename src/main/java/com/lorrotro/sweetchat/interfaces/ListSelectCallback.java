/*
 * Single-method callback that hands the chosen RoomListScreeningTypeModel back to its listener.
 */
package com.lorrotro.sweetchat.interfaces;

import com.lorrotro.sweetchat.model.RoomListScreeningTypeModel;

/**房间筛选回调*/
public interface ListSelectCallback {

    public void selectCall(RoomListScreeningTypeModel roomListScreeningTypeModel );

}
