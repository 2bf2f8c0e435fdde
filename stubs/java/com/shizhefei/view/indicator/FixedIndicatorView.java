// Stand-in for ViewPagerIndicator (com.shizhefei.view), not served by any registry: only the members this app calls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Tabs laid out side by side without scrolling. The selected tab view is marked selected, so
 * state-list drawables and colours follow it.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    /** Tabs share the width equally. */
    public static final int SPLITMETHOD_EQUALS = 0;
    /** Tabs share the width by their own measured width. */
    public static final int SPLITMETHOD_WEIGHT = 1;
    /** Tabs keep their own width. */
    public static final int SPLITMETHOD_WRAP = 2;

    private IndicatorAdapter adapter;
    private int splitMethod = SPLITMETHOD_EQUALS;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public FixedIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public void setSplitMethod(int splitMethod) {
        this.splitMethod = splitMethod;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    private LayoutParams tabParams() {
        if (splitMethod == SPLITMETHOD_WRAP) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (splitMethod == SPLITMETHOD_WEIGHT) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    /** Makes the tab views match the adapter, reusing the existing ones as convertView. */
    private void rebuild() {
        if (adapter == null) {
            removeAllViews();
            return;
        }
        int count = adapter.getCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getView(i, old, this);
            if (tab != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                if (tab.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tab.getParent()).removeView(tab);
                }
                addView(tab, i, tabParams());
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIndicatorItemClickListener != null && onIndicatorItemClickListener.onItemClick(v, position)) {
                        return;
                    }
                    select(position);
                }
            });
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        markSelected();
    }

    private void select(int position) {
        int previous = currentItem;
        setCurrentItem(position);
        if (onItemSelectedListener != null && position < getChildCount()) {
            onItemSelectedListener.onItemSelected(getChildAt(position), position, previous);
        }
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentItem);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        markSelected();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.onIndicatorItemClickListener = listener;
    }
}
