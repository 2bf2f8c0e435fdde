/*
 * A 135dp-wide popup offering two options chosen by roomType. Tapping a row reports its 1-based
 * position and label to the callback, then dismisses the popup.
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
import com.lorrotro.sweetchat.callback.RoomCreateSingCallBack;
import com.lorrotro.sweetchat.room.sing.adapter.RoomCreateSingPopAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomCreateSingPopWindow extends PopupWindow {

    public RoomCreateSingPopWindow(Context context, int roomType, RoomCreateSingCallBack callBack) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_room_create_sing, null), SizeUtils.dp2px(135), LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // A transparent but non-null background lets outside touches dismiss the popup on older
        // Android versions.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.update();

        setTouchable(true);
        setOutsideTouchable(true);


        View contentView = getContentView();
        contentView.setFocusableInTouchMode(true);

        RecyclerView rv_pick_type_list = contentView.findViewById(R.id.rv_pick_type_list);
        rv_pick_type_list.setLayoutManager(new LinearLayoutManager(context));

        RoomCreateSingPopAdapter adapter = new RoomCreateSingPopAdapter();
        rv_pick_type_list.setAdapter(adapter);

        // Always holds exactly two labels, so callers receive position "1" or "2".
        List<String> list = new ArrayList<>();

        // Only roomType 1 shows the two sing labels; every other value, including 0, shows the
        // other two.
        if(roomType==1){
            list.add(context.getString(R.string.sing_tou_one));
            list.add(context.getString(R.string.sing_tou_duo));
        }else {
            list.add(context.getString(R.string.room_create_ziyou));
            list.add(context.getString(R.string.room_create_bisai));
        }

        // Reports the position rather than the label as the key. For example, the second row sends
        // ("2", its label).
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {

                // Guards index and null; an ignored tap leaves the popup open.
                if (list.size() > pos && list.get(pos) != null) {
                    String item = list.get(pos);

                    if (callBack != null) {
                        callBack.select(String.valueOf((pos+1)), item);
                    }
                    dismiss();
                }
            }
        });

        // The same two-item list is shown and read by the click handler, keeping positions
        // aligned.
        adapter.setNewData(list);
    }

}
