package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Room data carried in an MQTT message (unlike room_info, which is a RoomModel).
 */
public class RoomDataModel extends BaseModel {
}
