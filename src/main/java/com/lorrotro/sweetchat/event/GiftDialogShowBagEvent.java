package com.lorrotro.sweetchat.event;

/**
 * Screen bounds of the first bag gift, used to place the gift guide popup.
 */
public class GiftDialogShowBagEvent {
    private int x;
    private int y;
    private int width;
    private int height;

    public GiftDialogShowBagEvent(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
