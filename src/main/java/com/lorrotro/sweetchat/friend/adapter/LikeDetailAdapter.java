/*
 * Binds each LikeRoleModel to a like-detail row showing nickname, ID label, gender icon and
 * circular avatar. Tapping the row opens HUserPageActivity for that user and reports
 * "home_dt_xin_head" through goPoint.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.LikeRoleModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

public class LikeDetailAdapter extends BaseMyQuickAdapter<LikeRoleModel, BaseViewHolder> {

    private BaseActivity mContext;

    public LikeDetailAdapter(BaseActivity mContext, List<LikeRoleModel> list) {
        super(mContext, R.layout.dynamics_like_detail_item, list);
        this.mContext = mContext;

    }


    @Override
    protected void convert(BaseViewHolder helper, final LikeRoleModel item) {
        ImageView iv_user_icon = helper.getView(R.id.iv_user_icon);
        final TextView tvId = helper.getView(R.id.tv_wowo_id);
        TextView nickname = helper.getView(R.id.tv_nickname);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        RelativeLayout rl_all = helper.getView(com.oaks.halan.R.id.rl_all);

        nickname.setText(item.getNickname());
        // The label prefers good_user_id, then exclusive_id, then wowo_id, skipping null or empty
        // ones. With good_user_id empty and exclusive_id "88", it reads "ID:88".
        if (! TextUtils.isEmpty(item.getGood_user_id())) {
            tvId.setText("ID:" + item.getGood_user_id());
        } else if (! TextUtils.isEmpty(item.getExclusive_id())) {
            tvId.setText("ID:" + item.getExclusive_id());
        } else {
            tvId.setText("ID:" + item.getWowo_id());
        }
        // Only sex 1 gets the boy icon; 0 or any other value falls to the other drawable.
        if (item.getSex() == 1) {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        mContext.loadCircleImage(item.getIcon_url(),iv_user_icon);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                // The profile page receives wowo_id under the key "wowoid", whichever ID the label
                // shows.
                intent.putExtra("wowoid", item.getWowo_id());
                launchActivity(intent);
                // The activity is already launched at this point, so a failure in goPoint is only
                // printed and does not undo the navigation.
                try {
                    mContext.goPoint("home_dt_xin_head");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
