// Stand-in for Android-PickerView wheelview (com.contrarywind, fork with item clicks), not served by any registry: only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemClickListener;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items with the current item in the middle between two divider lines.
 * Dragging turns it and it settles on the nearest item; tapping an item makes it current and
 * reports the tap.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClickListener onItemClickListener;
    private boolean cyclic = true;
    private int currentItem;
    private String label;
    private int gravity = Gravity.CENTER;
    private int dividerColor = 0xFFd5d5d5;
    private int textColorCenter = 0xFF2a2a2a;
    private int textColorOut = 0xFFa8a8a8;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /** Drag distance in pixels; positive when dragged down (towards earlier items). */
    private float dragOffset;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** Current item when the drag began. */
    private int dragStartItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        dividerPaint.setStrokeWidth(Math.max(1, density));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    /** Text shown after every item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Horizontal placement of the item text: Gravity.LEFT, RIGHT or CENTER. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Makes index current without reporting it. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height > 0) {
            return height / (float) VISIBLE_ITEMS;
        }
        return textPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (textPaint.getTextSize() * 2.2f * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth() + (int) (textPaint.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** Item index at a distance (in items) from the current one, or -1 when there is none. */
    private int indexAt(int distance) {
        int count = itemCount();
        if (count == 0) {
            return -1;
        }
        int index = getCurrentItem() + distance;
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        return label == null || label.isEmpty() ? text : text + label;
    }

    /**
     * This stub draws every item flat, at one text size, spaced evenly. The library's wheel draws
     * items on a curved, cylinder-like surface, so items away from the center are squeezed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        dividerPaint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (itemCount() == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int distance = -half; distance <= half; distance++) {
            int index = indexAt(distance);
            if (index < 0) {
                continue;
            }
            float y = centerY + distance * itemHeight + dragOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setColor(center ? textColorCenter : textColorOut);
            String text = textOf(index);
            float textWidth = textPaint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2;
            }
            canvas.drawText(text, x, y + baselineShift, textPaint);
        }
        textPaint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    dragStartItem = getCurrentItem();
                }
                if (dragging) {
                    dragOffset += event.getY() - lastY;
                    lastY = event.getY();
                    settleWhole(false);
                    invalidate();
                }
                return true;
            // On release, this stub only snaps to the nearest item and has no fling or momentum.
            // The library's wheel keeps turning after a fast swipe before it settles.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settleWhole(true);
                    invalidate();
                } else {
                    tapAt(event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settleWhole(true);
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Turns the drag offset into whole item steps. While dragging, only full steps are taken; on
     * release the nearest item becomes current and is reported if it differs from the one the
     * drag began on.
     */
    private void settleWhole(boolean release) {
        float itemHeight = itemHeight();
        int steps = release ? Math.round(dragOffset / itemHeight) : (int) (dragOffset / itemHeight);
        if (steps != 0) {
            int target = indexAt(-steps);
            if (target < 0) {
                target = steps > 0 ? 0 : itemCount() - 1;
            }
            currentItem = target;
            dragOffset -= steps * itemHeight;
        }
        if (release) {
            dragOffset = 0;
            if (getCurrentItem() != dragStartItem) {
                reportSelected(getCurrentItem());
            }
        }
    }

    /**
     * A tap here makes the item current at once, with no animation. The library's wheel smoothly
     * scrolls the tapped item into the center.
     */
    private void tapAt(float y) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int distance = Math.round((y - centerY) / itemHeight);
        int index = indexAt(distance);
        if (index < 0) {
            return;
        }
        if (index != getCurrentItem()) {
            currentItem = index;
            invalidate();
            reportSelected(index);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClickListener();
        }
    }

    private void reportSelected(int index) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
