/*
 * One shared instance tracks a single drag. down records the bubble's centre on screen, move keeps
 * the latest raw touch point, and up measures the straight-line distance between the two.
 * setCurrentId must be called before up for a drop to clear anything. Once a drag ends, up forgets
 * both the bubble and the id, so each drag needs a new setCurrentId.
 */
package com.lorrotro.sweetchat.msg.manager;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Drag-to-clear of a conversation's unread bubble: a bubble dragged farther than three times its
 * own size from where it was touched is dropped, and that conversation's unread count is cleared.
 */
public class DropManager {
    private static DropManager sInstance;

    private Object mCurrentId;
    private View mBubble;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    /**
     * True between down and up; move and up do nothing outside that span.
     */
    private boolean mDown;

    public static synchronized DropManager getInstance() {
        if (sInstance == null) {
            sInstance = new DropManager();
        }
        return sInstance;
    }

    /** What the next drop clears (a RecentContact). */
    public void setCurrentId(Object id) {
        mCurrentId = id;
    }

    public void down(View bubble, CharSequence text) {
        mBubble = bubble;
        int[] location = new int[2];
        bubble.getLocationOnScreen(location);
        // The start point is the bubble's centre, not where the finger touched.
        mDownX = location[0] + bubble.getWidth() / 2f;
        mDownY = location[1] + bubble.getHeight() / 2f;
        mLastX = mDownX;
        mLastY = mDownY;
        mDown = true;
    }

    public void move(float rawX, float rawY) {
        if (mDown) {
            mLastX = rawX;
            mLastY = rawY;
        }
    }

    public void up() {
        if (!mDown) {
            return;
        }
        mDown = false;
        // The threshold uses the larger side: for a 20 by 30 px bubble, size is 30, so the drag
        // must exceed 90 px.
        float size = Math.max(mBubble.getWidth(), mBubble.getHeight());
        double distance = Math.hypot(mLastX - mDownX, mLastY - mDownY);
        // A short drag or an id that is not a RecentContact leaves both the bubble and the unread
        // count unchanged.
        if (distance > size * 3 && mCurrentId instanceof RecentContact) {
            RecentContact recent = (RecentContact) mCurrentId;
            mBubble.setVisibility(View.GONE);
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), recent.getSessionType());
        }
        mBubble = null;
        mCurrentId = null;
    }
}
