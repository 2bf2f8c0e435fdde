// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh container around one content view. Pulling down while the content is at its
 * top reveals the header; releasing past the header's height starts a refresh (as does
 * autoRefresh()), which reports onRefresh and keeps the header shown until finishRefresh().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_MS = 250;

    private View mHeaderView;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mRefreshing = false;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private float mOffset;
    /** Bumped by every offset animation, so an older one stops. */
    private int mAnimationId;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        // A header that is not itself a View is dropped here, which leaves no header; the library
        // instead adds the view that the header returns from getView().
        mHeaderView = header instanceof View ? (View) header : null;
        if (mHeaderView != null) {
            addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            applyOffset(mOffset);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Whether the content moves down with the header (otherwise the header overlays it). */
    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        applyOffset(mOffset);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // success is ignored here; in the library it is passed on to the header's onFinish so the
        // header can show a success or failure state.
        mRefreshing = false;
        animateOffsetTo(0);
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled: shows the header and calls onRefresh.
     *
     * @return false when a refresh is already running
     */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing) {
            return false;
        }
        ensureHeader();
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    private void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        animateOffsetTo(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void ensureHeader() {
        if (mHeaderView == null) {
            setRefreshHeader(new MaterialHeader(getContext()));
        }
    }

    private int headerHeight() {
        if (mHeaderView == null) {
            return 0;
        }
        if (mHeaderView.getMeasuredHeight() == 0) {
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return mHeaderView.getMeasuredHeight();
    }

    /** The first child that is not the header. */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        if (mHeaderView != null) {
            int height = headerHeight();
            mHeaderView.setTranslationY(offset - height);
            mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            mHeaderView.bringToFront();
        }
        View content = contentView();
        if (content != null) {
            content.setTranslationY(mEnableHeaderTranslationContent ? offset : 0);
        }
    }

    private void animateOffsetTo(final float target) {
        final float start = mOffset;
        final long startTime = System.currentTimeMillis();
        final int animationId = ++mAnimationId;
        post(new Runnable() {
            @Override
            public void run() {
                if (animationId != mAnimationId) {
                    return;
                }
                float fraction = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ANIMATION_MS);
                applyOffset(start + (target - start) * fraction);
                if (fraction < 1f) {
                    postOnAnimation(this);
                }
            }
        });
    }

    /**
     * Whether the view under (x, y), or any view containing it inside view, can still scroll
     * towards its top; (x, y) is in view's parent's coordinates.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()) {
                    return canScrollUp(child, localX, localY);
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || !isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = contentView();
                if (dy > mTouchSlop && !canScrollUp(content, ev.getX(), ev.getY())) {
                    ensureHeader();
                    mDownY = ev.getY();
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return true;
                }
                mAnimationId++;
                float offset = Math.max(0, (event.getY() - mDownY) * DRAG_RATE);
                // The pull is capped at half of this layout's height here; the library caps it at
                // a multiple of the header height, which setHeaderMaxDragRate sets.
                applyOffset(Math.min(offset, getHeight() / 2f));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && mOffset >= headerHeight() && headerHeight() > 0) {
                        startRefresh();
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
