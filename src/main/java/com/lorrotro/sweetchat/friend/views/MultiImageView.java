/*
 * Builds a grid of image cells for a list of URLs. setList copies the list into imagesList, and
 * initView then removes all children and rebuilds them, starting a new horizontal row every
 * PER_ROW items. Sizes are dp values converted with the display density: a list of exactly one URL
 * gets a 180dp square, and any other count gets 100dp squares. Each cell loads its URL through
 * Glide, and its click listener carries its index.
 */
package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a dynamic in rows of three (a single photo takes a wider cell); a tap reports
 * the photo's index to the OnItemClickListener.
 */
public class MultiImageView extends LinearLayout {

    private static final int PER_ROW = 3;

    /**
     * The view keeps its own copy. Later changes to the caller's list do not reach the grid until
     * setList is called again.
     */
    private final List<String> imagesList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> lists) {
        imagesList.clear();
        // A null list counts as empty: the grid is cleared and no rows are added.
        if (lists != null) {
            imagesList.addAll(lists);
        }
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void initView() {
        removeAllViews();
        // At density 2.0 this gives gap 8px, single 360px and cell 200px. The cast truncates any
        // fraction.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        int single = (int) (180 * getResources().getDisplayMetrics().density);
        int cell = (int) (100 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < imagesList.size(); i++) {
            // Rows start at i = 0, 3, 6..., so seven URLs give rows of 3, 3 and 1. Since i = 0
            // always starts a row, row is set before the first cell is added.
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            int size = imagesList.size() == 1 ? single : cell;
            LayoutParams params = new LayoutParams(size, size);
            // Every cell gets the right margin, the last of a row included.
            params.rightMargin = gap;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The index is copied into a final local for the listener. mOnItemClickListener is
            // read at tap time, so a listener set after setList still receives taps.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            row.addView(imageView, params);
            Glide.with(getContext()).load(imagesList.get(i)).into(imageView);
        }
    }

    /** Told which photo was tapped. */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
