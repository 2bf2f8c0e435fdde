/*
 * Binds one list row per UserModel in a mic-related user list. Each row gets the avatar, the
 * nickname (coloured by the VIP gradient when one exists), the signature, a check mark that
 * follows the model's select flag, and a gender icon. It also gets a horizontal strip of badges:
 * getMedalInfoList builds the badge list and showMedalInfo puts it on the row's RecyclerView.
 * Tapping the avatar opens the user's profile page. A tap on the whole row is only registered here
 * and is handled by whoever listens for item-child clicks on this adapter.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class BaoMicAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    /**
     * Held as BaseActivity rather than a plain Context because the avatar click calls its
     * launchActivity; it is also the context for each row's layout manager and MedalInfoAdapter.
     */
    BaseActivity mContext;

    List<MicPlaceModel> micPlaceModels;

    /**
     * These initial values never survive construction: the only constructor assigns every field
     * from its arguments.
     */
    String action = "userlist";
    int micnum = -999;
    String roomid;
    List<String> admin_ids;
    List<String> lineup_list;
    int room_type = 0;

    public BaoMicAdapter(BaseActivity context, List<UserModel> list, List<MicPlaceModel> models,
                         String action, int micnum, String roomid, List<String> admin_ids,
                         List<String> lineup_list, int room_type) {
        // Every row is inflated from item_bao_mic_list, and the list passed here becomes the
        // adapter data, one UserModel per row.
        super(context, R.layout.item_bao_mic_list, list);
        this.mContext = context;
        this.micPlaceModels = models;
        this.action = action;
        this.micnum = micnum;
        this.roomid = roomid;
        this.admin_ids = admin_ids;
        this.lineup_list = lineup_list;
        this.room_type = room_type;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserModel item) {
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        loadCircleImage(item.getIcon_url(), holder.getView(com.oaks.halan.R.id.iv_icon));
        holder.setText(R.id.tv_nickname, item.getNickname());
        // Rows are recycled, so the colour is cleared whenever there is no VIP info or no colour
        // list; otherwise a reused view would keep the previous user's gradient.
        if (item.getUser_vip_info_model() != null) {
            List<String> user_vip_name_color = item.getUser_vip_info_model().getVip_name_color();
            if (user_vip_name_color != null) {
                UserNameColorUtils.userNameColorLinearGradient(holder.getView(R.id.tv_nickname), user_vip_name_color);
            } else {
                UserNameColorUtils.userNameColorClean(holder.getView(R.id.tv_nickname));
            }
        } else {
            UserNameColorUtils.userNameColorClean(holder.getView(R.id.tv_nickname));
        }
        holder.setText(R.id.tv_sign, item.getUser_sign());
        // Visibility is set in both branches for the same reuse reason: a row that showed the
        // check for a selected user must hide it for an unselected one.
        if (item.isSelect()) {
            holder.getView(R.id.rl_checked).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rl_checked).setVisibility(View.GONE);
        }
        // Only sex 1 gets the boy icon; any other value, including 0 or an unset field, gets the
        // other icon.
        if (item.getSex() == 1) {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        // The badge strip is rebuilt on every bind from this user's level images and medals.
        RecyclerView rv_level = holder.getView(R.id.rv_level);
        List<MedalInfoModel> info_model_list = getMedalInfoList(item);
        showMedalInfo(info_model_list, rv_level);

        for (int i = 0; i < micPlaceModels.size(); i++) {
            if (micPlaceModels.get(i).getIs_null() == 1) {

            } else {
                String micWowoId = micPlaceModels.get(i).getMic_wowo_id();
                if (micWowoId.equals(item.getWowo_id())) {

                }
            }
        }

        for (int i = 0; i < micPlaceModels.size(); i++) {
            if (micPlaceModels.get(i).getIs_null() == 1) {

            } else {
                String micWowoId = micPlaceModels.get(i).getMic_wowo_id();
                if (micWowoId.equals(item.getWowo_id())) {

                }
            }
        }

        // The listener is replaced on each bind and captures this row's item, so a tap opens the
        // profile of the user currently shown, passing wowo_id under the extra key wowoid.
        holder.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", item.getWowo_id());
                mContext.launchActivity(intent);
            }
        });
        // Registers ll_all as a child-click view with the base adapter; the tap goes to the
        // item-child click listener set by this adapter's owner, not to code in this class.
        holder.addOnClickListener(R.id.ll_all);
    }

    /**
     * Builds badges in a fixed order: the VIP level image, then the wealth, charm and online level
     * images, then the user's own medals. Any image string that is null, empty or whitespace is
     * skipped. Example: no VIP info, a wealth image, a blank charm image, an online image and two
     * medals give four entries, in the order wealth, online, medal one, medal two. A null user
     * gives an empty list, never null.
     */
    private List<MedalInfoModel> getMedalInfoList(UserModel item_model) {
        List<MedalInfoModel> info_model_list = new ArrayList<>();
        if (item_model != null) {
            if (item_model.getUser_vip_info_model() != null) {

                String vip_level_img = item_model.getUser_vip_info_model().getVip_level_img();
                if (!StringUtil.isBlank(vip_level_img)) {
                    MedalInfoModel vip_temp_medal_info_model = new MedalInfoModel();
                    vip_temp_medal_info_model.setImg(vip_level_img);
                    info_model_list.add(vip_temp_medal_info_model);
                }
            }
            String wealth_level_img = item_model.getWealth_level_img();
            if (!StringUtil.isBlank(wealth_level_img)) {
                MedalInfoModel wealth_temp_medal_info_model = new MedalInfoModel();
                wealth_temp_medal_info_model.setImg(wealth_level_img);
                info_model_list.add(wealth_temp_medal_info_model);
            }
            String charm_level_img = item_model.getCharm_level_img();
            if (!StringUtil.isBlank(charm_level_img)) {
                MedalInfoModel charm_temp_medal_info_model = new MedalInfoModel();
                charm_temp_medal_info_model.setImg(charm_level_img);
                info_model_list.add(charm_temp_medal_info_model);
            }
            String online_level_img = item_model.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_img)) {
                MedalInfoModel online_temp_medal_info_model = new MedalInfoModel();
                online_temp_medal_info_model.setImg(online_level_img);
                info_model_list.add(online_temp_medal_info_model);
            }
            List<MedalInfoModel> medal_info_model_list = item_model.getUser_medal();
            if (medal_info_model_list != null) {
                if (medal_info_model_list.size() > 0) {
                    info_model_list.addAll(medal_info_model_list);
                }
            }
        }
        return info_model_list;
    }

    /**
     * Does nothing when the row has no rv_level. Otherwise it creates a fresh horizontal layout
     * manager and MedalInfoAdapter on each call and shows the strip even when the list is empty.
     */
    private void showMedalInfo(List<MedalInfoModel> info_model_list, RecyclerView rv_level) {
        if (rv_level != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_level.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView that its own size does not depend on the adapter contents, so
            // data changes need not trigger a relayout of the strip itself.
            rv_level.setHasFixedSize(true);
            MedalInfoAdapter medalInfoAdapter = new MedalInfoAdapter(mContext);
            // The adapter is attached to rv_level first, then setNewData hands it the badge list
            // to display.
            medalInfoAdapter.bindToRecyclerView(rv_level);
            medalInfoAdapter.setNewData(info_model_list);
            rv_level.setVisibility(View.VISIBLE);
        }
    }

}
