/*
 * Shows theme categories as chips whose text color and background follow each CategoryModel's
 * select flag. Tapping a chip marks only that position as selected in the shared data list. It
 * then hands the list back through setNewData so every chip is rebound and repainted. Finally it
 * reports the tap through the host activity's goPoint.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;

import java.util.List;

public class RoomThemeAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {
    /**
     * Host activity, used for color lookups and for the goPoint call made on each tap.
     */
    BaseActivity mContext;

    public RoomThemeAdapter(BaseActivity mContext, List<CategoryModel> list) {
        super(R.layout.item_roomtheme, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel data) {
        TextView tv_content = helper.getView(R.id.tv_theme);
        helper.setText(R.id.tv_theme, data.getCate_name());
        if (data.isSelect()) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_content.setBackgroundResource(R.drawable.bg_themeitem);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.mine_shop_buy));
            tv_content.setBackgroundResource(R.drawable.bg_themeitem_normal);
        }
        tv_content.setOnClickListener((View v) -> {
            // The position is read at click time, not bind time, so the chip that becomes selected
            // matches the row where it now sits; tapping position 2 of 4 leaves the flags false,
            // false, true, false.
            for (int i = 0; i < mData.size(); i++) {
                if (i == helper.getAdapterPosition()) {
                    mData.get(i).setSelect(true);
                } else {
                    mData.get(i).setSelect(false);
                }
            }
            setNewData(mData);
            // goPoint may throw; the catch keeps that exception inside the click handler, after
            // the new selection has already been applied.
            try {
                mContext.goPoint("room_set_zhuti");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
