package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A room's defence (def) state carried with the room and its chat messages.
 */
public class DefModel extends BaseModel {
}
