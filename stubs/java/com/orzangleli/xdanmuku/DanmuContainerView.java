// Stand-in for the XDanmuku fork (com.orzangleli.xdanmuku), not served by any registry: only the members this app calls.
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Danmaku strip: items enter at the right edge on a free line and move left until they leave.
 * Items can be added at once (addDanmu) or put in a cache pool, where each is shown when the
 * progress given to onProgress passes its show time. Gravity is a set of bits choosing the thirds
 * of the height items may use: 1 top, 2 middle, 4 bottom (7 all).
 */
public class DanmuContainerView extends ViewGroup {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL = GRAVITY_TOP | GRAVITY_CENTER | GRAVITY_BOTTOM;

    /** While true the items stand still. */
    public boolean isPause = false;

    private XAdapter adapter;
    private int speed = 3;
    private int gravity = GRAVITY_FULL;
    private int lineHeight = -1;
    private OnItemClickListener onItemClickListener;

    private final List<Model> cachePool = new ArrayList<>();
    private long lastProgress = -1;

    /** Running items: their model, line and left edge (their translationX). */
    private final Map<View, Running> running = new HashMap<>();
    private final SparseArray<Deque<View>> recycled = new SparseArray<>();
    private long lastFrameTime;
    private boolean ticking;

    private static final class Running {
        final Model model;
        final int line;
        float left;

        Running(Model model, int line, float left) {
            this.model = model;
            this.line = line;
            this.left = left;
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            float elapsed = Math.min(100, now - lastFrameTime);
            lastFrameTime = now;
            if (!isPause) {
                float dx = speed * getResources().getDisplayMetrics().density * elapsed / 16f;
                List<View> gone = new ArrayList<>();
                for (Map.Entry<View, Running> entry : running.entrySet()) {
                    Running item = entry.getValue();
                    item.left -= dx;
                    entry.getKey().setTranslationX(item.left);
                    if (item.left + entry.getKey().getMeasuredWidth() < 0) {
                        gone.add(entry.getKey());
                    }
                }
                for (View view : gone) {
                    removeView(view);
                }
            }
            if (running.isEmpty()) {
                ticking = false;
            } else {
                postOnAnimation(this);
            }
        }
    };

    public DanmuContainerView(Context context) {
        super(context);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(XAdapter adapter) {
        this.adapter = adapter;
        this.lineHeight = -1;
        recycled.clear();
    }

    /** How fast items move: roughly dp per frame. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Adds items to the cache pool. */
    public void addDanmuIntoCachePool(List<? extends Model> models) {
        if (models != null) {
            cachePool.addAll(models);
        }
    }

    /** Replaces the cache pool with these items. */
    public void addNewDanmuIntoCachePool(List<? extends Model> models) {
        cachePool.clear();
        addDanmuIntoCachePool(models);
    }

    /**
     * The cycle has reached progress (ms): shows every pooled item whose show time was passed
     * since the previous call.
     */
    public void onProgress(long progress) {
        if (progress < lastProgress) {
            lastProgress = -1;
        }
        for (Model model : new ArrayList<>(cachePool)) {
            if (model.getShowTime() > lastProgress && model.getShowTime() <= progress) {
                addDanmu(model);
            }
        }
        lastProgress = progress;
    }

    /** Starts a new cycle: pooled items are shown again as progress passes their times. */
    public void resetDanmuProgress() {
        lastProgress = -1;
    }

    /** Shows an item now, entering at the right edge. */
    @SuppressWarnings("unchecked")
    public void addDanmu(final Model model) {
        if (adapter == null || model == null) {
            return;
        }
        Deque<View> pool = recycled.get(model.getType());
        View convertView = pool == null ? null : pool.poll();
        View view = adapter.getView(model, convertView);
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (onItemClickListener != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(model);
                    }
                }
            });
        }
        int line = chooseLine();
        running.put(view, new Running(model, line, getWidth()));
        view.setTranslationX(getWidth());
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (!ticking) {
            ticking = true;
            lastFrameTime = System.currentTimeMillis();
            postOnAnimation(tick);
        }
    }

    private int lineHeight() {
        if (lineHeight <= 0 && adapter != null) {
            lineHeight = adapter.getSingleLineHeight();
        }
        return Math.max(1, lineHeight);
    }

    private int lineCount() {
        return Math.max(1, getHeight() / lineHeight());
    }

    /** An allowed line with the most free room at the right edge. */
    private int chooseLine() {
        int lines = lineCount();
        float[] rightmost = new float[lines];
        for (int i = 0; i < lines; i++) {
            rightmost[i] = Float.NEGATIVE_INFINITY;
        }
        for (Map.Entry<View, Running> entry : running.entrySet()) {
            Running item = entry.getValue();
            if (item.line < lines) {
                rightmost[item.line] = Math.max(rightmost[item.line], item.left + entry.getKey().getMeasuredWidth());
            }
        }
        int best = -1;
        for (int i = 0; i < lines; i++) {
            if (!lineAllowed(i, lines)) {
                continue;
            }
            if (best < 0 || rightmost[i] < rightmost[best]) {
                best = i;
            }
        }
        return best < 0 ? 0 : best;
    }

    private boolean lineAllowed(int line, int lines) {
        if ((gravity & GRAVITY_FULL) == 0) {
            return true;
        }
        int third = Math.min(2, line * 3 / lines);
        return (gravity & (1 << third)) != 0;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Running item = running.remove(child);
        if (item != null) {
            Deque<View> pool = recycled.get(item.model.getType());
            if (pool == null) {
                pool = new ArrayDeque<>();
                recycled.put(item.model.getType(), pool);
            }
            pool.add(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineHeight = lineHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Running item = running.get(child);
            if (item == null) {
                continue;
            }
            // The horizontal position is the child's translationX, moved every frame.
            int left = 0;
            int top = item.line * lineHeight + Math.max(0, (lineHeight - child.getMeasuredHeight()) / 2);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * A danmaku item was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(Model model);
    }
}
