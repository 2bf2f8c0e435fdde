/*
 * Pairs a gift model with a count of that gift.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.GiftModel;

public class PkStartGiftEvent {
    private GiftModel giftModel;
    private int giftnum;


    /**
     * Stores the given GiftModel reference as is and accepts any giftnum, including zero or
     * negative values.
     */
    public PkStartGiftEvent(GiftModel giftModel, int giftnum) {
        this.giftModel = giftModel;
        this.giftnum = giftnum;
    }

    public GiftModel getGiftModel() {
        return giftModel;
    }

    public void setGiftModel(GiftModel giftModel) {
        this.giftModel = giftModel;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }
}
