package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;

/**
 * A sent gift to announce in the room.
 */
public class SendGiftEvent {
    private SendGiftModelAll send_all;

    public SendGiftModelAll getSend_all() {
        return send_all;
    }
}
