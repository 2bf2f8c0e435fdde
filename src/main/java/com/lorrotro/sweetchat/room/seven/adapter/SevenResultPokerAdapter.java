/*
 * Draws the cards inside one result row; SevenResultAdapter creates one of these for each bound
 * row and feeds it that row's sorted cards. Like the center adapter, it starts empty with no
 * layout id, so holders come from onCreateDefViewHolder.
 */
package com.lorrotro.sweetchat.room.seven.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.SevenPokerModel;

import java.util.ArrayList;

public class SevenResultPokerAdapter extends BaseQuickAdapter<SevenPokerModel, BaseViewHolder> {
    private BaseActivity mActivity;

    public SevenResultPokerAdapter(BaseActivity context) {
        super(new ArrayList());
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SevenPokerModel item) {
        ImageView im_Type = helper.getView(R.id.iv_poker);
        try {
            int color = item.getColor();
            int num = item.getNum();
            // A non-positive color or num shows p_b; otherwise, for example color 1 and num 7, the
            // name p_1_7 is resolved in the activity's package.
            if(color>0&&num>0){
                int id = mActivity.getResources().getIdentifier("p_" + color + "_" + num, "drawable", mActivity.getPackageName());
                im_Type.setImageResource(id);
            }else {
                im_Type.setImageResource(R.drawable.p_b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) return createBaseViewHolder(parent, R.layout.item_seven_result_poker_left);
        return createBaseViewHolder(parent, R.layout.item_seven_result_poker);
    }

    /**
     * Only position 0 uses item_seven_result_poker (type 0); every later card uses
     * item_seven_result_poker_left.
     */
    @Override
    protected int getDefItemViewType(int position) {
        if (position == 0) return 0;
        return 1;
    }
}
