// Stand-in for LoopRotarySwitch (com.dalong.library), not served by any registry: only the members this app calls.
package com.dalong.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dalong.library.adapter.LoopViewAdapter;
import com.dalong.library.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A carousel: the adapter's views stand on a horizontal circle of radius r, the selected one in
 * front; items further back are smaller (by the multiple factor) and, with alpha on, fainter.
 * A horizontal swipe or setSelectItem turns it; each new selection is reported.
 */
public class LoopViewLayout extends FrameLayout {

    /** Direction of automatic turning. */
    public enum AutoScrollDirection {
        LEFT, RIGHT
    }

    private static final long TURN_MS = 300;

    private LoopViewAdapter adapter;
    private final List<View> views = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private float r = 200;
    private float multiple = 2f;
    private int loopRotationX;
    private boolean alphaEnabled = true;
    private boolean autoRotation;
    private AutoScrollDirection autoScrollDirection = AutoScrollDirection.LEFT;
    private long autoRotationTime = 3000;
    private int selectItem;
    /** Current turn in items (fractional while animating); item i sits at i - angleItems. */
    private float angleItems;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    private final Runnable autoTurn = new Runnable() {
        @Override
        public void run() {
            if (!autoRotation || views.size() < 2) {
                return;
            }
            int step = autoScrollDirection == AutoScrollDirection.LEFT ? 1 : -1;
            setSelectItem((selectItem + step + views.size()) % views.size());
            postDelayed(this, autoRotationTime);
        }
    };

    public LoopViewLayout(Context context) {
        this(context, null);
    }

    public LoopViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    public void setAdapter(LoopViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        views.clear();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i, null, this);
                views.add(view);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }
        if (selectItem >= views.size()) {
            selectItem = 0;
        }
        angleItems = selectItem;
        arrange();
    }

    /** Tilt of the circle in degrees; positive raises the back of it. */
    public void setLoopRotationX(int loopRotationX) {
        this.loopRotationX = loopRotationX;
        arrange();
    }

    /** Whether items further back are drawn fainter. */
    public void setAlpha(boolean alpha) {
        this.alphaEnabled = alpha;
        arrange();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /** Turns to the item and reports it. */
    public void setSelectItem(int item) {
        if (views.isEmpty()) {
            selectItem = item;
            return;
        }
        int count = views.size();
        int target = ((item % count) + count) % count;
        // Turn the short way round.
        float from = angleItems;
        float delta = target - (((Math.round(from) % count) + count) % count);
        if (delta > count / 2f) {
            delta -= count;
        } else if (delta < -count / 2f) {
            delta += count;
        }
        final float start = from;
        final float end = Math.round(from) + delta;
        selectItem = target;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(TURN_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angleItems = start + (end - start) * (float) animation.getAnimatedValue();
                arrange();
            }
        });
        animator.start();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.selected(target, views.get(target));
        }
    }

    public LoopViewLayout setR(float r) {
        this.r = r;
        arrange();
        return this;
    }

    /** How much larger the front item is than the one at the back. */
    public LoopViewLayout setMultiple(float multiple) {
        this.multiple = multiple;
        arrange();
        return this;
    }

    public LoopViewLayout setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        removeCallbacks(autoTurn);
        if (autoRotation) {
            postDelayed(autoTurn, autoRotationTime);
        }
        return this;
    }

    public LoopViewLayout setAutoScrollDirection(AutoScrollDirection direction) {
        this.autoScrollDirection = direction;
        return this;
    }

    public LoopViewLayout setAutoRotationTime(long autoRotationTime) {
        this.autoRotationTime = autoRotationTime;
        return this;
    }

    /** Places every item for the current turn and draws the front ones on top. */
    private void arrange() {
        int count = views.size();
        if (count == 0) {
            return;
        }
        final float[] depth = new float[count];
        double tilt = Math.toRadians(loopRotationX);
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * (i - angleItems) / count;
            float x = (float) (Math.sin(angle) * r);
            float z = (float) Math.cos(angle);
            depth[i] = z;
            float scale = (1 + (multiple - 1) * (z + 1) / 2) / multiple;
            View view = views.get(i);
            view.setTranslationX(x);
            view.setTranslationY((float) (-z * r * Math.sin(tilt)));
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(alphaEnabled ? 0.4f + 0.6f * (z + 1) / 2 : 1f);
        }
        List<View> order = new ArrayList<>(views);
        Collections.sort(order, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return Float.compare(depth[views.indexOf(a)], depth[views.indexOf(b)]);
            }
        });
        for (View view : order) {
            view.bringToFront();
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && !views.isEmpty()) {
                    // Swiping left brings the next item to the front.
                    setSelectItem(selectItem + (dx < 0 ? 1 : -1));
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoTurn);
        if (animator != null) {
            animator.cancel();
        }
    }
}
