/*
 * Shows a row of cards, each mapped to a drawable named from its color and number, with a
 * different layout for the first, second and remaining positions. The adapter starts with an empty
 * list and no layout id, so every holder comes from the overridden onCreateDefViewHolder, chosen
 * by getDefItemViewType.
 */
package com.lorrotro.sweetchat.room.seven.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.SevenPokerModel;

import java.util.ArrayList;

public class SevenCenterAdapter extends BaseQuickAdapter<SevenPokerModel, BaseViewHolder> {
    private Context mContext;
    public SevenCenterAdapter(Context context) {
        super(new ArrayList());
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SevenPokerModel item) {
        // All three layouts must carry iv_poker, since every position binds through this same
        // lookup.
        ImageView im_Type = helper.getView(R.id.iv_poker);
        try {
            int color = item.getColor();
            int num = item.getNum();
            // Both values must be above zero to build a name; color 2, num 11 looks up p_2_11, and
            // anything else shows p_b.
            if(color>0&&num>0){
                int id = mContext.getResources().getIdentifier("p_" + color + "_" + num, "drawable", mContext.getPackageName());
                im_Type.setImageResource(id);
            }else {
                im_Type.setImageResource(R.drawable.p_b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 0 gets type 0 and the default item_seven_center layout, position 1 gets type 1 and
     * the _one layout, and every later position gets type 2 and the _two layout.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createBaseViewHolder(parent, R.layout.item_seven_center_one);
        if (viewType == 2) return createBaseViewHolder(parent, R.layout.item_seven_center_two);
        return createBaseViewHolder(parent, R.layout.item_seven_center);
    }

    @Override
    protected int getDefItemViewType(int position) {
        if (position == 0) return 0;
        if (position == 1) return 1;
        return 2;
    }
}
