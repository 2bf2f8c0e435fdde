/*
 * Carries one voice flag.
 */
package com.lorrotro.sweetchat.event;

public class RoomOpenEvent {
    /**
     * The single constructor always replaces this true initializer with its argument.
     */
    private boolean isOpenVoice = true;

    public RoomOpenEvent(boolean isOpenVoice) {
        this.isOpenVoice = isOpenVoice;
    }

    public boolean isOpenVoice() {
        return isOpenVoice;
    }

    public void setOpenVoice(boolean openVoice) {
        isOpenVoice = openVoice;
    }
}
