package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import java.util.List;

/**
 * A new gift list for the room.
 */
public class UpdateGiftListEvent {
    private List<GiftModel> giftlist;

    public List<GiftModel> getGiftlist() {
        return giftlist;
    }
}
