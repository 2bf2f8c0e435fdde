package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

/**
 * The CP row of the "me" tab: one cell per related user (avatar, name, relation tag); a cell
 * with is_wait "1" is the empty place waiting for a CP. A user's cell opens their page.
 */
public class MainCpAdapter extends BaseMyQuickAdapter<UserItemModel, BaseViewHolder> {

    public MainCpAdapter(BaseActivity context) {
        super(context, R.layout.item_main_cp, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserItemModel item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        if ("1".equals(item.getIs_wait())) {
            ivIcon.setImageResource(R.drawable.touming);
            helper.setText(R.id.tv_nickname, "");
            helper.setText(R.id.tv_tag, "");
            helper.getView(R.id.ll_all).setOnClickListener(null);
            return;
        }
        loadCircleImage(item.getIcon_url(), ivIcon);
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_tag, item.getTag_right());
        helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                launchActivity(intent);
            }
        });
    }
}
