package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.GiftModel;

/**
 * A gift was picked in the gift dialog.
 */
public class SelectGiftEvent {
    private GiftModel giftModel;

    public SelectGiftEvent(GiftModel giftModel) {
        this.giftModel = giftModel;
    }

    public GiftModel getGiftModel() {
        return giftModel;
    }
}
