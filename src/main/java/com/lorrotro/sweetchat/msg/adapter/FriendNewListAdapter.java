/*
 * Binds the main friend list with online and offline header rows and detailed friend rows. The
 * host sets the online and offline counts, which the headers show against their sum. Each friend
 * row shows the avatar, signature, a nickname coloured from VIP data, a sex icon, and either a
 * room button or the offline time. It also shows a horizontal strip of medal images, built by
 * getMedalInfoList and displayed by showMedalInfo. Tapping the avatar or the row opens
 * HUserPageActivity; tapping the room button posts a ReadyJoinRoomEvent with the friend's room id.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

//好友列表（在线 & 不在线 item）item
public class FriendNewListAdapter extends BaseMyMultiRecyclerAdapter<FriendBean, BaseViewHolder> {

    BaseActivity mActivity;
    private int mOnLineNum;
    private int mOffLineNum;

    public FriendNewListAdapter(BaseActivity context, List<FriendBean> data) {
        super(context, data);
        mActivity = context;
        // Type 0 is a friend row with its own layout; types 1 and 2 share the header layout.
        addItemType(0, R.layout.msg_item_friend_list);
        addItemType(1, R.layout.msg_item_friend_list_new);
        addItemType(2, R.layout.msg_item_friend_list_new);
    }

    /**
     * 设置在线好友
     *
     * @param onlineNum
     */
    public void setOnLineFriendNum(int onlineNum) {
        mOnLineNum = onlineNum;
    }

    /**
     * 设置离线好友
     *
     * @param offlineNum
     */
    public void setOffLineFriendNum(int offlineNum) {
        mOffLineNum = offlineNum;
    }

    /**
     * Public sum of the two counts, so the host can read the same total the headers display. Both
     * counts start at 0.
     */
    public int getToTal() {
        return mOnLineNum + mOffLineNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        try {
            if (item.getItemType() == 1) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                // For example, 7 online and 13 offline give the online label followed by (7/20);
                // the offline header then shows (13/20).
                textView.setText(mActivity.getStrRes(R.string.online_contacts) + "(" + mOnLineNum + "/" + getToTal() + ")");
            } else if (item.getItemType() == 2) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                textView.setText(mActivity.getStrRes(R.string.offline_contacts) + "(" + mOffLineNum + "/" + getToTal() + ")");
            } else {
                ImageView imageView = helper.getView(R.id.iv_user_icon);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                        mIntent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(mIntent);
                    }
                });

                if (!StringUtils.isEmpty(item.getUser_sign())) {
                    helper.setText(R.id.tv_sign, item.getUser_sign());
                } else {
                    helper.setText(R.id.tv_sign, "");
                }


                RelativeLayout rlAll = (RelativeLayout) helper.getView(com.oaks.halan.R.id.rl_all);
                // The whole row and the avatar both open the friend's page with the same wowo id
                // extra.
                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                        mIntent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(mIntent);
                    }
                });

                loadCircleImage(item.getIcon_url(), imageView);

                TextView nickanme = (TextView) helper.getView(R.id.tv_nickname);
                ImageView ivVipIcon = (ImageView) helper.getView(R.id.iv_vip_icon);
                nickanme.setText(item.getNickname());
                // A gradient is applied only when both the VIP model and its colour are present.
                // Otherwise the colour is reset, so a reused TextView drops an earlier
                // gradient.
                if (item.getUser_vip_info_model() != null
                        && item.getUser_vip_info_model().getVip_name_color() != null) {
                    UserNameColorUtils.userNameColorLinearGradient(nickanme,
                            item.getUser_vip_info_model().getVip_name_color());
                } else {
                    UserNameColorUtils.userNameColorClean(nickanme);
                }

                if (item.getSex() == 1) {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
                } else {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
                }
                ImageView roomButton = (ImageView) helper.getView(R.id.btn_list_room_id);
                // An empty or null room id hides the room button and any other value shows it.
                // Visibility is set in both branches because rows are reused.
                if (TextUtils.isEmpty(item.getIn_room_id())) {
                    roomButton.setVisibility(View.GONE);
                } else {
                    roomButton.setVisibility(View.VISIBLE);
                }
                roomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomModel roomModel = new RoomModel();
                        roomModel.setRoom_id(item.getIn_room_id());
                        EventUtil.post(new ReadyJoinRoomEvent(mActivity, BaseJson.toJson(roomModel)));
                    }
                });
                TextView liveTimeTextView = (TextView) helper.getView(R.id.live_time_id);
                // The offline time shows only when the room button is hidden and the time is
                // non-empty.
                if (roomButton.getVisibility() == View.VISIBLE) {
                    liveTimeTextView.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getOffline_time())) {
                        liveTimeTextView.setVisibility(View.VISIBLE);
                        liveTimeTextView.setText(item.getOffline_time());
                    } else {
                        // Only the visibility is reset here; the old text stays in the hidden view
                        // until a later bind sets new text.
                        liveTimeTextView.setVisibility(View.GONE);
                    }
                }

                // The medal strip is rebuilt on every bind from the current item.
                RecyclerView             medalList       = helper.getView(R.id.rv_level);
                List<MedalInfoModel> medalInfoModels = getMedalInfoList(item);
                showMedalInfo(medalInfoModels, medalList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects medal images in a fixed order: the VIP level image, then the wealth, charm and
     * online level images, then the friend's own medal list appended as is. URLs that jsoup's
     * StringUtil.isBlank treats as blank, null included, are skipped. For example, a friend with a
     * VIP image, no wealth image, a charm image and two medals yields four entries. A null bean
     * yields an empty list.
     */
    private List<MedalInfoModel> getMedalInfoList(FriendBean friendBean) {
        List<MedalInfoModel> models = new ArrayList<>();
        if (friendBean != null) {
            if (friendBean.getUser_vip_info_model() != null) {
                String url = friendBean.getUser_vip_info_model().getVip_level_img();
                if (!StringUtil.isBlank(url)) {
                    MedalInfoModel infoModel = new MedalInfoModel();
                    infoModel.setImg(url);
                    models.add(infoModel);
                }
            }

            String url = friendBean.getWealth_level_img();
            if (!StringUtil.isBlank(url)) {
                MedalInfoModel infoModel = new MedalInfoModel();
                infoModel.setImg(url);
                models.add(infoModel);
            }
            url = friendBean.getCharm_level_img();
            if (!StringUtil.isBlank(url)) {
                MedalInfoModel infoModel = new MedalInfoModel();
                infoModel.setImg(url);
                models.add(infoModel);
            }

            url = friendBean.getOnline_level_img();
            if (!StringUtil.isBlank(url)) {
                MedalInfoModel infoModel = new MedalInfoModel();
                infoModel.setImg(url);
                models.add(infoModel);
            }

            // User medals are appended unchanged after the level images, so level images always
            // come first.
            List<MedalInfoModel> medalInfoModels = friendBean.getUser_medal();
            if (medalInfoModels != null && medalInfoModels.size() > 0) {
                models.addAll(medalInfoModels);
            }
        }
        return models;
    }


    /**
     * Each call creates a new horizontal layout manager and a new MedalInfoAdapter bound to the
     * RecyclerView, replacing whatever the reused view held before. The strip is made visible even
     * when the list is empty, and a null RecyclerView is ignored.
     */
    private void showMedalInfo(List<MedalInfoModel> list, RecyclerView recyclerView) {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            recyclerView.setLayoutManager(layoutManager);
            // Tells RecyclerView that changes to its content do not change its own size, so
            // adapter updates need not trigger a relayout of the strip.
            recyclerView.setHasFixedSize(true);
            MedalInfoAdapter medalInfoAdapter = new MedalInfoAdapter(mActivity);
            medalInfoAdapter.bindToRecyclerView(recyclerView);
            medalInfoAdapter.setNewData(list);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
