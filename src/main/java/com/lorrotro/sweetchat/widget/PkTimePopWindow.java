/*
 * A dropdown popup that lists the given strings in a RecyclerView. Tapping a row passes that
 * string to the callback and closes the popup.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.PkStartSelectCallBack;
import com.lorrotro.sweetchat.ui.adapter.PkStartTimeAdapter;

import java.util.List;

public class PkTimePopWindow extends PopupWindow {

    public PkTimePopWindow(Context context, List<String> list, PkStartSelectCallBack callBack) {
        // Width is fixed at 82dp and height wraps the list. The final true makes the popup
        // focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_pk_time, null), SizeUtils.dp2px(82), LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // A non-null, fully transparent background lets outside touches dismiss the popup on older
        // Android versions without drawing anything.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.update();

        setTouchable(true);
        setOutsideTouchable(true);


        View contentView = getContentView();
        contentView.setFocusableInTouchMode(true);

        RecyclerView rv_pick_time_list = contentView.findViewById(R.id.rv_pick_time_list);
        rv_pick_time_list.setLayoutManager(new LinearLayoutManager(context));

        // The adapter gets "1" here, while PkTypePopWindow passes "2" to the same adapter.
        PkStartTimeAdapter adapter = new PkStartTimeAdapter("1");
        rv_pick_time_list.setAdapter(adapter);

        // A null list leaves the popup empty, with no click handling.
        if (list != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {

                    // Guards index and null. A tap at pos 2 on a 2-item list, or on a null entry,
                    // is ignored and the popup stays open.
                    if (list.size() > pos && list.get(pos) != null) {
                        String item = list.get(pos);

                        if (callBack != null) {
                            callBack.select(item);
                        }
                        dismiss();
                    }

                }
            });


            // The same list object is both displayed and read by the click handler, so row
            // positions map directly to entries.
            adapter.setNewData(list);
        }
    }

}
