package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A gift-sending message in a room, carried inside chat messages and SendGiftEvent.
 */
public class SendGiftModelAll extends BaseModel {
}
