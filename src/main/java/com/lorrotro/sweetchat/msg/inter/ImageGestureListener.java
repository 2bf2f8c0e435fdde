package com.lorrotro.sweetchat.msg.inter;

/**
 * Gestures of the zoomable image viewer.
 */
public interface ImageGestureListener {
    void onImageGestureSingleTapConfirmed();

    void onImageGestureLongPress();

    void onImageGestureFlingDown();
}
