/*
 * Holds an open type, a gift map and a gift status. The constructor sets all three together, and
 * setters can change them later.
 */
package com.lorrotro.sweetchat.event;

import java.util.HashMap;

public class GiftSendDialogEvent {
    private int openType;
    /**
     * A raw HashMap with no key or value types. The caller's reference is stored as is, so later
     * changes to that map show through getGiftMap.
     */
    private HashMap giftMap;

    /**
     * The single constructor always overwrites this 0 initializer.
     */
    private int isGiftStatus = 0;

    public GiftSendDialogEvent(int openType, HashMap giftMap,int isGiftStatus) {
        this.openType = openType;
        this.giftMap = giftMap;
        this.isGiftStatus = isGiftStatus;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public HashMap getGiftMap() {
        return giftMap;
    }

    public void setGiftMap(HashMap giftMap) {
        this.giftMap = giftMap;
    }

    public int getIsGiftStatus() {
        return isGiftStatus;
    }

    public void setIsGiftStatus(int isGiftStatus) {
        this.isGiftStatus = isGiftStatus;
    }
}
