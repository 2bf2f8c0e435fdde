package com.lorrotro.sweetchat.room.poker.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.PokerItemModel;

import java.util.ArrayList;

/**
 * The cards in front of a seat. The seat's own user sees every card face up; other users see a
 * card's face only once it is shown (show == 1), otherwise its back. A face is the drawable
 * "p_&lt;colour&gt;_&lt;number&gt;", as in the seven game.
 */
public class PokerShowAdapter extends BaseQuickAdapter<PokerItemModel, BaseViewHolder> {

    private final Context mContext;
    private int type;
    private boolean self;

    public PokerShowAdapter(Context context) {
        super(R.layout.item_poker_show, new ArrayList<PokerItemModel>());
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PokerItemModel item) {
        ImageView ivPoker = helper.getView(R.id.iv_poker);
        try {
            if ((self || item.getShow() == 1) && item.getColor() > 0 && item.getNum() > 0) {
                int id = mContext.getResources().getIdentifier("p_" + item.getColor() + "_" + item.getNum(), "drawable", mContext.getPackageName());
                ivPoker.setImageResource(id);
            } else {
                ivPoker.setImageResource(R.drawable.p_b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The hand's kind as the server sent it (PokerListModel.type). */
    public void setType(int type) {
        this.type = type;
    }

    /** True when the cards belong to the current user. */
    public void setSelf(boolean self) {
        this.self = self;
    }
}
