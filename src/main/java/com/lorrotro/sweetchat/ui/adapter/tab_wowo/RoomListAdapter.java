/*
 * Binds each RoomModel in a room list to a row. The row shows the room icon, the country flag, the
 * lock and theme badges, a new tag, up to three game icons and up to four online-member avatars. A
 * row tap is debounced through a timestamp stored in SharedPreferences under "Click_Time". It then
 * posts a ReadyJoinRoomEvent carrying the room as JSON and may report a category-specific tracking
 * point through the hosting BaseActivity. setMinePage and setCallBack control the follow label on
 * each row, and setCategoryModel selects which tracking point a tap reports.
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
import com.lorrotro.sweetchat.callback.AdapterCallBack;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class RoomListAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {
    /**
     * Read only by pointClick at tap time to build the tracking point name. While it is null, taps
     * still join the room but no point is sent.
     */
    private CategoryModel mCategoryModel;
    private BaseActivity mContext;
    /**
     * Read when a row is bound, so changing it affects only rows bound afterwards. When true, the
     * follow label is shown and its clicks go to mCallBack.
     */
    private boolean isMinePage = false;
    private AdapterCallBack mCallBack;

    public RoomListAdapter(BaseActivity mContext, List<RoomModel> data) {
        super(mContext, R.layout.item_room_list_layout, data);
        this.mContext = mContext;
    }

    /**
     * Runs for every bind, including recycled rows. That is why each optional view is set
     * explicitly to VISIBLE or GONE, so nothing left over from a previously bound room stays on
     * screen.
     */
    @Override
    protected void convert(BaseViewHolder helper, RoomModel item) {
        RelativeLayout rl_all = helper.getView(com.oaks.halan.R.id.rl_all);
        ImageView iv_room_icon = helper.getView(R.id.iv_room_icon);
        ImageView iv_game_icon_1 = helper.getView(R.id.iv_game_icon_1);
        ImageView iv_game_icon_2 = helper.getView(R.id.iv_game_icon_2);
        ImageView iv_game_icon_3 = helper.getView(R.id.iv_game_icon_3);
        ImageView iv_lock = helper.getView(R.id.iv_lock);
        TextView tv_hot = helper.getView(R.id.tv_hot);
        TextView tv_my_follow = helper.getView(R.id.tv_my_follow);
        ImageView iv_theme = helper.getView(R.id.iv_theme);
        ImageView iv_new_tag = helper.getView(R.id.iv_new_tag);
        TextView tv_room_name = helper.getView(R.id.tv_room_name);
        TextView tv_master_name = helper.getView(R.id.tv_master_name);
        ImageView iv_hot = helper.getView(R.id.iv_hot);
        ImageView iv_country = helper.getView(R.id.iv_country);
        TextView tv_related_room_people = helper.getView(R.id.tv_related_room_people);
        ImageView[] iv_people = new ImageView[4];
        iv_people[0] = helper.getView(R.id.iv_people_icon_1);
        iv_people[1] = helper.getView(R.id.iv_people_icon_2);
        iv_people[2] = helper.getView(R.id.iv_people_icon_3);
        iv_people[3] = helper.getView(R.id.iv_people_icon_4);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come within 500 ms of the last accepted tap. The default of now
                // minus 600 lets the first tap ever pass. For example, if the last accepted tap
                // was at 10000, a tap at 10400 gives 400 and is dropped, while a tap at 10600
                // gives 600 and goes through. RoomRectListAdapter uses the same key, so the window
                // spans both adapters.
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
        //设置在玩游戏图标
        setPlayIngImg(item.getPalying_all(), iv_game_icon_1, iv_game_icon_2, iv_game_icon_3);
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
        if (!StringUtils.isEmpty(item.getRoom_new_tag_img())) {
            loadImage(item.getRoom_new_tag_img(), iv_new_tag);
            iv_new_tag.setVisibility(View.VISIBLE);
        } else {
            iv_new_tag.setVisibility(View.GONE);
        }
        // Always cleared here, so this adapter never shows the hot icon as selected, even on a
        // recycled row.
        iv_hot.setSelected(false);
        tv_hot.setText(item.getHot() + "");
        tv_related_room_people.setText(item.getOnline_num() + "");
        tv_room_name.setText(item.getRoom_name() + "");
        tv_master_name.setText(item.getRoom_info() + "");
        // Each of the four slots is shown only when a member exists at that index. With two online
        // people, avatars 1 and 2 load and 3 and 4 are hidden; a null list hides all four.
        for (int i = 0; i < 4; i++) {
            if (item.getOnline_people() != null && item.getOnline_people().size() > i) {
                GlideUtils.loadCircleImage(mContext, item.getOnline_people().get(i), iv_people[i]);
                iv_people[i].setVisibility(View.VISIBLE);
            } else {
                iv_people[i].setVisibility(View.GONE);
            }
        }

        if (isMinePage) {
            tv_my_follow.setVisibility(View.VISIBLE);
            // getLayoutPosition is read when the label is clicked, not when the row is bound. The
            // callback therefore gets the row's current position even after items above it are
            // added or removed.
            tv_my_follow.setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.OnClickItem(v, helper.getLayoutPosition());
                }
            });
        } else {
            tv_my_follow.setVisibility(View.GONE);
        }
    }

    /**
     * 默认埋点统计的情况
     */
    private void pointClick() {
        // Sends nothing unless the activity config has point_open equal to 1 and a category with a
        // type is set. Types other than related and explore also send nothing. Exceptions from the
        // config or the tracking call are caught and printed, so the room join already posted is
        // unaffected.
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
                            // The point name embeds the category name; a cate_name of music yields
                            // home_ts_click_music_inRoom.
                            mContext.goPoint("home_ts_click_" + mCategoryModel.getCate_name() + "_inRoom");
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pairs list entries with views by index and hides views that have no entry. With five game
     * images and three views, only the first three images load; with one image, views 2 and 3 are
     * hidden; a null list hides all of them.
     */
    private void setPlayIngImg(List<String> imgList, ImageView... ivImg) {
        for (int a = 0; a < ivImg.length; a++) {
            if (imgList != null && imgList.size() > a) {
                ivImg[a].setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, imgList.get(a), ivImg[a]);
            } else {
                ivImg[a].setVisibility(View.GONE);
            }
        }
    }

    public void setCategoryModel(CategoryModel mCategoryModel) {
        this.mCategoryModel = mCategoryModel;
    }

    public void setMinePage(boolean minePage) {
        isMinePage = minePage;
    }

    public void setCallBack(AdapterCallBack callBack) {
        this.mCallBack = callBack;
    }
}
