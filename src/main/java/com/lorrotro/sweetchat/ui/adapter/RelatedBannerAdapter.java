package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * motion:有关的图片轮播
 */
public class RelatedBannerAdapter extends BaseQuickAdapter<BannerModel, BaseViewHolder> {
    /**
     * The activity is used to launch screens, as the source passed in the join-room event, and as
     * the Glide context.
     */
    private BaseActivity mActivity;

    public RelatedBannerAdapter(BaseActivity activity) {
        super(R.layout.item_related_banner);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerModel item) {
        ImageView iv_related_photo = helper.getView(R.id.iv_related_photo);
        // A new listener is set on every bind, so a recycled view always acts on the item it
        // currently shows.
        iv_related_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 处理跳转链接事件
                    String h5_url = item.getH5_url();
                    if (!StringUtils.isEmpty(h5_url)) {
                        // 针对App跳转做拦截处理，例如跳转到房间等等
                        if (h5_url.startsWith("wowo_dp://")) {
                            if (h5_url.startsWith("wowo_dp://room")) {//房间
                                //wowo_dp://room###房间id
                                try {
                                    String[] split = h5_url.split("###");
                                    RoomModel roomModel = new RoomModel();
                                    roomModel.setRoom_id(split[1]);
                                    EventUtil.post(new ReadyJoinRoomEvent(
                                            mActivity,
                                            BaseJson.toJson(roomModel)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (h5_url.contains("wowo_dp://egg")) {
                                mActivity.launchActivity(HBoxActivity.class);
                            } else {
                                ChatUtils.startUpAppDeepLink(mActivity, h5_url);
                            }
                        } else {
                            // The web screen gets the raw URL as "url" with "need_title" false.
                            // The intent is built with the adapter's context but launched through
                            // mActivity.
                            Intent intent = new Intent(mContext, HToWebActivity.class);
                            intent.putExtra("url", h5_url);
                            intent.putExtra("need_title", false);
                            mActivity.launchActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The corner radius is 6 dp in pixels, for example 18 px at a density of 3.0.
        GlideUtils.loadRoundImage(mActivity, item.getBanner_url(), iv_related_photo, SizeUtils.dp2px(6));
    }
}
