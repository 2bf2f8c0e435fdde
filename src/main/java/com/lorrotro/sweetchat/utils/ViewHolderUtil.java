package com.lorrotro.sweetchat.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * View-holder pattern for convertView-style adapters: the child views found in a row are kept in
 * a SparseArray stored as the row's tag, so findViewById runs once per row and id.
 */
public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
