// Stand-in for LoopRotarySwitch (com.dalong.library), not served by any registry: only the members this app calls.
package com.dalong.library.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a LoopViewLayout and their views.
 */
public abstract class LoopViewAdapter<T> {

    private final List<T> datas = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();

    public abstract View getView(int position, View convertView, ViewGroup parent);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Replaces the items and rebuilds the carousel. */
    public void setDatas(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
