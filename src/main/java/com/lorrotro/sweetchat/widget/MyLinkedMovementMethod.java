/*
 * onTouchEvent handles only down and up events, using findSpan to map the touch point to a span
 * under it. A down on a span selects that span's text and stores the time in downTime. The
 * matching up clears the selection and clicks only if the press was shorter than the long-press
 * timeout.
 */
package com.lorrotro.sweetchat.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Link handling for chat rows: a tap on a ClickableSpan runs its onClick, while touches elsewhere
 * are left to the row (its own click and long click, list scrolling). A press held for a long
 * click does not also run the span's onClick.
 */
public class MyLinkedMovementMethod extends LinkMovementMethod {

    /**
     * Created on the first getInstance call and shared by all callers, so every TextView using it
     * also shares downTime.
     */
    private static MyLinkedMovementMethod sInstance;

    private long downTime;

    public static MyLinkedMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new MyLinkedMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves and cancels go unconsumed, so the parents keep scrolling.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        ClickableSpan span = findSpan(widget, buffer, event);
        if (span == null) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
        } else {
            Selection.removeSelection(buffer);
            // With a 400 ms timeout, a down at 1000 and an up at 1300 give 300, so the span is
            // clicked; an up at 1500 does not click.
            if (System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()) {
                span.onClick(widget);
            }
        }
        return true;
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns view coordinates into layout coordinates by removing the padding and adding the
        // scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // getOffsetForHorizontal clamps to the line, so without this check a tap in the blank
        // space beside a link at the end of a line would still hit it.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
