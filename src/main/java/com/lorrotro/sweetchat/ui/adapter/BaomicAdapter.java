package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

/**
 * The seats a user can be invited onto: the seat number (666 is the host seat), the sitter's
 * avatar on a taken seat, and a check mark on the chosen one. Taps go to the child click
 * listener, which only lets empty seats be chosen.
 */
public class BaomicAdapter extends BaseMyQuickAdapter<MicPlaceModel, BaseViewHolder> {
    BaseActivity mContext;

    public BaomicAdapter(BaseActivity context, List<MicPlaceModel> data) {
        super(context, R.layout.item_baomic, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicPlaceModel item) {
        if (item.getMic_num() == 666) {
            helper.setText(R.id.tv_seat_num, mContext.getString(R.string.sing_zhuchiren));
        } else {
            helper.setText(R.id.tv_seat_num, String.valueOf(item.getMic_num() + 1));
        }
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        if (item.getIs_null() == 1) {
            iv_icon.setImageResource(R.drawable.ic_defalt_head);
        } else {
            mContext.loadCircleImage(item.getMic_icon(), iv_icon);
        }
        helper.getView(R.id.iv_checked).setVisibility(item.isIschecked() ? View.VISIBLE : View.INVISIBLE);
        helper.addOnClickListener(R.id.ll_seat);
    }
}
