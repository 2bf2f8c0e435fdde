package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One user waiting in a room's mic queue.
 */
public class LineUpModel extends BaseModel {
}
