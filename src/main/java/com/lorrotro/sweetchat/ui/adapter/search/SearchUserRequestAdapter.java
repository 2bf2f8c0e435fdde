/*
 * Renders user search results. For each user it builds a horizontal strip of level icons and
 * medals, loads the avatar, nickname, gender icon and signature, and makes the row open that
 * user's profile page. getMedalInfoList assembles the icon list and showMedalInfo attaches a fresh
 * MedalInfoAdapter to the row's nested RecyclerView. After navigating, point() reports a tracking
 * event. Any exception while binding is printed, and the row stays partly bound.
 */
package com.lorrotro.sweetchat.ui.adapter.search;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class SearchUserRequestAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Activity passed in at construction; it launches the profile screen, receives the tracking
     * call and serves as the context of the medal strip.
     */
    BaseActivity mActivity;

    public SearchUserRequestAdapter(BaseActivity baseActivity, List<UserModel> users) {
        super(baseActivity, R.layout.item_user_search_request, users);
        mActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {
        // Any exception in the bind is printed instead of crashing the list, but the steps after
        // the failing one are skipped for this row.
        try {
            RecyclerView rv_level = helper.getView(R.id.rv_level);
            showMedalInfo(getMedalInfoList(item), rv_level);
            loadCircleImage(item.getIcon_url(), (ImageView) (helper.getView(R.id.iv_user_icon)));
            helper.setText(R.id.tv_nickname, item.getNickname());
            // Sex 1 shows the boy icon. Any other value, including 0, shows the girl icon.
            if (item.getSex() == 1) {
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            // A null signature shows empty text rather than the word "null".
            helper.setText(R.id.tv_user_sign, item.getUser_sign() == null ? "" : item.getUser_sign() + "");
            helper.getView(com.oaks.halan.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, HUserPageActivity.class);
                    // The profile screen receives the user's wowo_id under the "wowoid" extra.
                    intent.putExtra("wowoid",item.getWowo_id());
                    mActivity.launchActivity(intent);
                    point();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void point() {
        try {
            // Tracking is skipped when the activity is null or already finishing, so a tap that
            // lands during teardown reports nothing.
            if (mActivity!=null&&!mActivity.isFinishing()) {
                mActivity.goPoint("home_search_click_user_inRoom");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*******************************************************
     * @param @param user  用户信息扩展模型
     * @return 勋章信息列表
     * @Description: 收集等级图标与勋章信息
     ******************************************************/
    private List<MedalInfoModel> getMedalInfoList(UserModel user) {
        // Items are added in a fixed order: wealth, charm, online level, then the user's medals.
        // Blank image strings are left out, and a null user gives an empty list. Example: a blank
        // charm image and two medals gives [wealth, online, medal1, medal2].
        List<MedalInfoModel> datas = new ArrayList<>();
        if (user != null) {
            String wealthLevelImg = user.getWealth_level_img();
            if (!StringUtil.isBlank(wealthLevelImg)) {
                MedalInfoModel wealth = new MedalInfoModel();
                wealth.setImg(wealthLevelImg);
                datas.add(wealth);
            }

            String charmLevelImg = user.getCharm_level_img();
            if (!StringUtil.isBlank(charmLevelImg)) {
                MedalInfoModel charm = new MedalInfoModel();
                charm.setImg(charmLevelImg);
                datas.add(charm);
            }
            String onlineLevelImg = user.getOnline_level_img();
            if (!StringUtil.isBlank(onlineLevelImg)) {
                MedalInfoModel onlineTimeLevel = new MedalInfoModel();
                onlineTimeLevel.setImg(onlineLevelImg);
                datas.add(onlineTimeLevel);
            }

            List<MedalInfoModel> medals = user.getUser_medal();
            if (medals != null && medals.size() > 0) {
                datas.addAll(medals);
            }
        }
        return datas;
    }

    /**
     * A new horizontal layout manager and a new MedalInfoAdapter are created on every bind, so a
     * recycled row never keeps the previous user's medals. The strip is made visible even when the
     * list is empty. A null RecyclerView makes this a no-op.
     */
    private void showMedalInfo(List<MedalInfoModel> medals, RecyclerView rv_medal) {
        if (rv_medal != null) {
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_medal.setLayoutManager(manager);
            rv_medal.setHasFixedSize(true);
            MedalInfoAdapter adapter = new MedalInfoAdapter(mActivity);
            // The adapter is bound to this RecyclerView before its data is set, so setNewData
            // feeds this strip.
            adapter.bindToRecyclerView(rv_medal);
            adapter.setNewData(medals);
            rv_medal.setVisibility(View.VISIBLE);
        }


    }


}
