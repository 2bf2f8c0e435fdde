package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The feed's expandable text: an ExpandTextView whose collapsed line count can be set and which
 * tells its text size (emoji images are scaled to it).
 */
public class MyExpandTextView extends ExpandTextView {

    public MyExpandTextView(Context context) {
        super(context);
    }

    public MyExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getContentTextSize() {
        return contentText.getTextSize();
    }

    public void setShowLines(int lines) {
        showLines = lines;
        updateToggle();
    }
}
