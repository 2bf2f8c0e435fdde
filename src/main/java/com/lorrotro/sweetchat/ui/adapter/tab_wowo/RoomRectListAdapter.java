/*
 * Binds each RoomModel to a rectangular room card showing the room icon, the country flag, the
 * lock and theme badges, the hot value, the online count, the name and the info text. A tap
 * follows the same flow as RoomListAdapter. It is debounced by 500 ms against the shared
 * "Click_Time" preference, then posts a ReadyJoinRoomEvent with the room as JSON. It may then
 * report a tracking point chosen from the category set through setmCategoryModel.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class RoomRectListAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {
    private BaseActivity mContext;
    private boolean isXiaoWo;//是小窝还是其他页的长方形adapter
    /**
     * Read only when a card is tapped. While it is null, no tracking point is sent, but the room
     * join still happens.
     */
    private CategoryModel mCategoryModel;


    public RoomRectListAdapter(BaseActivity mContext, List<RoomModel> data) {
        super(mContext, R.layout.item_room_rect, data);
        this.mContext = mContext;
    }

    /**
     * Runs on every bind, including recycled cards. That is why the lock and theme views are set
     * explicitly to VISIBLE or GONE in both branches.
     */
    @Override
    protected void convert(BaseViewHolder helper, RoomModel item) {
        RelativeLayout rl_all = helper.getView(com.oaks.halan.R.id.rl_all);
        ImageView iv_room_icon = helper.getView(R.id.iv_room_icon);
        ImageView iv_lock = helper.getView(R.id.iv_lock);
        TextView tv_hot = helper.getView(R.id.tv_hot);
        ImageView iv_theme = helper.getView(R.id.iv_theme);
        TextView tv_room_name = helper.getView(R.id.tv_room_name);
        TextView tv_master_name = helper.getView(R.id.tv_master_name);
        ImageView iv_hot = helper.getView(R.id.iv_hot);
        ImageView iv_country = helper.getView(R.id.iv_country);
        TextView tv_related_room_people = helper.getView(R.id.tv_related_room_people);

        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap passes only if more than 500 ms have elapsed since the last accepted tap
                // in either room adapter, because both use this key. The default of now minus 600
                // lets the first tap pass. For example, a last tap at 20000 followed by one at
                // 20300 gives 300, so the second tap is ignored.
                if (System.currentTimeMillis() - (long) SharedPreferencesUtils.getParam(mContext, "Click_Time", System.currentTimeMillis() - 600) > 500) {//延迟判断
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    // Only accepted taps refresh the stored time, so a burst of dropped taps does
                    // not extend the window.
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", System.currentTimeMillis());
                    pointClick();
                }
            }
        });
        //加载圆角头像
        GlideUtils.loadRoundImageNoGif(mContext, item.getRoom_icon(), iv_room_icon, SizeUtils.dp2px(8), R.drawable.touming);
        GlideUtils.loadImage(mContext, item.getCountry_icon(), iv_country);
        // An empty or missing password hides the lock; any non-empty password shows it.
        if (!StringUtils.isEmpty(item.getPassword())) {
            iv_lock.setVisibility(View.VISIBLE);
        } else {
            iv_lock.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getRoom_theme_url())) {
            loadImage(item.getRoom_theme_url(), iv_theme);
            iv_theme.setVisibility(View.VISIBLE);
        } else {
            iv_theme.setVisibility(View.GONE);
        }
        // Always cleared here, so the hot icon never appears selected on these cards.
        iv_hot.setSelected(false);
        tv_hot.setText(item.getHot() + "");
        tv_related_room_people.setText(item.getOnline_num() + "");
        tv_room_name.setText(item.getRoom_name() + "");
        tv_master_name.setText(item.getRoom_info() + "");
    }

    /**
     * 默认埋点统计的情况
     */
    private void pointClick() {
        // Requires point_open equal to 1 in the activity config and a category with a non-null
        // type. For the related type, a sub_type of following picks the following point and any
        // other value picks the alternative point. Other types send nothing. Exceptions are caught
        // and printed, so the room join already posted is unaffected.
        try {
            if (mContext.getConfig() != null && mContext.getConfig().getPoint_open() == 1
                    && mCategoryModel != null && mCategoryModel.getType() != null) {
                switch (mCategoryModel.getType()) {
                    case "related":
                        if ("following".equals(mCategoryModel.getSub_type())) {
                            mContext.goPoint("home_xg_click_gz_inRoom");
                        } else {
                            mContext.goPoint("home_xg_click_zj_inRoom");
                        }
                        break;
                    case "explore":
                        if (mCategoryModel.getCate_name() != null) {
                            // A cate_name of games yields home_ts_click_games_inRoom; a null name
                            // sends nothing.
                            mContext.goPoint("home_ts_click_" + mCategoryModel.getCate_name() + "_inRoom");
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setXiaoWo(boolean xiaoWo) {
        isXiaoWo = xiaoWo;
    }

    public void setmCategoryModel(CategoryModel mCategoryModel) {
        this.mCategoryModel = mCategoryModel;
    }
}
