/*
 * Lists the users who visited, showing their level icons, avatar, nickname, gender icon and visit
 * time. Tapping a row opens that user's page with their wowo_id passed as "wowoid". All binding
 * sits in one try block, so an exception leaves the rest of that row unbound and is only logged.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

public class VisitListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    BaseActivity mContext;

    public VisitListAdapter(BaseActivity mContext , List<UserModel> list) {
        super(mContext,R.layout.item_visit_list, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {
        try {
            //等级icon

            ImageView ml_level = helper.getView(R.id.iv_ml_level);
            ImageView cf_level = helper.getView(R.id.iv_cf_level);
            ImageView iv_online_level = helper.getView(R.id.iv_online_level);
            loadImage(item.getCharm_level_img(), ml_level);
            loadImage(item.getOnline_level_img(), iv_online_level);
            loadImage(item.getWealth_level_img(), cf_level);

            ImageView iv_icon = helper.getView(com.oaks.halan.R.id.iv_icon);
            TextView nickname = helper.getView(R.id.tv_nickname);
            ImageView iv_sex = helper.getView(R.id.iv_sex);
            LinearLayout ll_all = helper.getView(R.id.ll_all);
            TextView tv_visit_time = helper.getView(R.id.tv_visit_time);

            // The avatar is loaded as a circle, while the three level icons use the plain loader.
            loadCircleImage(item.getIcon_url(), iv_icon);
            nickname.setText(item.getNickname());
            LogUtil.e("xxx","Vist性别====="+item.getSex());
            // Sex 1 shows the boy icon; every other value, including 0, shows the girl icon.
            if (item.getSex() == 1) {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            tv_visit_time.setText(item.getLast_time());

            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Intent is built from the activity passed to the constructor and started
                    // through its launchActivity.
                    Intent toUserpage = new Intent(mContext, HUserPageActivity.class);
                    toUserpage.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(toUserpage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
