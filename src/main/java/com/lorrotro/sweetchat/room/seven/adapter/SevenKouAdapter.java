/*
 * Shows each card in its own item_seven_kou row, with the drawable chosen by a name built from the
 * card's color and number.
 */
package com.lorrotro.sweetchat.room.seven.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.SevenPokerModel;

public class SevenKouAdapter extends BaseQuickAdapter<SevenPokerModel, BaseViewHolder> {
    private Context mContext;
    public SevenKouAdapter(Context context) {
        super(R.layout.item_seven_kou);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SevenPokerModel item) {
        ImageView im_Type = helper.getView(R.id.iv_seven_kou);
        int color = item.getColor();
        int num = item.getNum();
        // Needs color and num above zero; color 3, num 5 resolves p_3_5, and anything else falls
        // back to p_b. Unlike the other card adapters, no try block wraps this lookup.
        if(color>0&&num>0){
            int id = mContext.getResources().getIdentifier("p_" + color + "_" + num, "drawable", mContext.getPackageName());
            im_Type.setImageResource(id);
        }else {
            im_Type.setImageResource(R.drawable.p_b);
        }
    }
}
