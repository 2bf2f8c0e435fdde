/*
 * Binds UserModel entries into follow-list rows showing avatar, nickname, gender icon, signature
 * and a horizontal strip of level and medal badges. On each bind, getMedalInfoList builds the
 * badge list and showMedalInfo attaches a fresh MedalInfoAdapter to the row's nested RecyclerView.
 * Tapping a row opens HUserPageActivity for that user and records a tracking point. The tracking
 * key depends on followType, which is set through setFollowType.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class NewFollowListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {

    private BaseActivity mContext;

    public NewFollowListAdapter(BaseActivity context, List<UserModel> data) {
        super(context, R.layout.item_follow_list_new, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {

        // Any exception during binding is printed and swallowed. The row is left partly bound
        // instead of crashing the list.
        try {

            RecyclerView rvLevel = helper.getView(R.id.rv_level);
            // Badges are rebuilt on every bind because a recycled row may still hold another
            // user's strip.
            showMedalInfo(getMedalInfoList(item), rvLevel);

            ImageView iv_icon = helper.getView(com.oaks.halan.R.id.iv_icon);
            TextView tv_nickname = helper.getView(R.id.tv_nickname);
            ImageView ivSex = helper.getView(R.id.iv_sex);
            LinearLayout ll_all = helper.getView(R.id.ll_all);
            TextView tvUserInfo = helper.getView(R.id.tv_user_info);

            loadCircleImage(item.getIcon_url(), iv_icon);
            tv_nickname.setText(item.getNickname());
            LogUtil.e("xxx", "Vist性别=====" + item.getSex());
            // Only sex 1 shows the boy icon; any other value, 0 included, shows the girl icon.
            if (item.getSex() == 1) {
                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }

            // An empty signature still sets empty text, so a recycled row does not keep the
            // previous user's signature.
            if (!StringUtils.isEmpty(item.getUser_sign())) {
                tvUserInfo.setText(item.getUser_sign());
            } else {
                tvUserInfo.setText("");
            }

            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    // The profile screen receives the user's wowo_id under the key wowoid.
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(intent);

                    // Tracking is wrapped in its own try block, so a failure there cannot disturb
                    // the navigation already launched.
                    try {
                        // A followType of 1 records own_fensi_head. Any other value records
                        // own_guanzhu_head, including the default 0 when setFollowType was never
                        // called.
                        if (followType == 1) {
                            mContext.goPoint("own_fensi_head");
                        } else {
                            mContext.goPoint("own_guanzhu_head");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds badges in a fixed order. The wealth, charm and online level images each add one entry
     * only when they are non-blank, and then all user medals are appended. Example: a user with a
     * charm image, an online image and two medals yields four entries. A null user yields an empty
     * list.
     */
    private List<MedalInfoModel> getMedalInfoList(UserModel userModel) {
        List<MedalInfoModel> list = new ArrayList<>();
        if (userModel == null) {
            return list;
        }
        //从model中取出等级、勋章信息，填充到list集合中
        String wealth_level_img = userModel.getWealth_level_img();
        if (!StringUtil.isBlank(wealth_level_img)) {
            MedalInfoModel infoModel = new MedalInfoModel();
            infoModel.setImg(wealth_level_img);
            list.add(infoModel);
        }

        String charm_level_img = userModel.getCharm_level_img();
        if (!StringUtil.isBlank(charm_level_img)) {
            MedalInfoModel infoModel = new MedalInfoModel();
            infoModel.setImg(charm_level_img);
            list.add(infoModel);
        }

        String online_level_img = userModel.getOnline_level_img();
        if (!StringUtil.isBlank(online_level_img)) {
            MedalInfoModel infoModel = new MedalInfoModel();
            infoModel.setImg(online_level_img);
            list.add(infoModel);
        }

        List<MedalInfoModel> user_medal = userModel.getUser_medal();

        //勋章
        if (null != user_medal && user_medal.size() > 0) {
            list.addAll(user_medal);
        }
        return list;
    }

    /**
     * Each call creates a new horizontal layout manager and a new MedalInfoAdapter, replacing
     * whatever the recycled row held. A row without an rv_level view is skipped. setHasFixedSize
     * tells RecyclerView that content changes will not resize the strip.
     */
    private void showMedalInfo(List<MedalInfoModel> medalInfoModels, RecyclerView mRecyclerView) {
        if (null != mRecyclerView) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            MedalInfoAdapter medalInfoAdapter = new MedalInfoAdapter(mContext);
            medalInfoAdapter.bindToRecyclerView(mRecyclerView);
            medalInfoAdapter.setNewData(medalInfoModels);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Read when a row is clicked, not when it is bound, so changing it also affects rows that are
     * already on screen.
     */
    private int followType;

    public void setFollowType(int followType) {
        this.followType = followType;
    }
}
