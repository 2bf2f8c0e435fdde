package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.GiftModel;

/**
 * A bag gift was picked: page of the pager, index in the page, and the gift.
 */
public class SelectBagGiftEvent {
    private int page;
    private int index;
    private GiftModel giftModel;

    public SelectBagGiftEvent(int page, int index, GiftModel giftModel) {
        this.page = page;
        this.index = index;
        this.giftModel = giftModel;
    }

    public int getPage() {
        return page;
    }

    public int getIndex() {
        return index;
    }

    public GiftModel getGiftModel() {
        return giftModel;
    }
}
