/*
 * Fills the rows of a room background picker from RoomBgModel items, each row showing a rounded
 * image, a name, a checked marker and, for some types, an expiry text. setChooseId stores an id,
 * and the next convert call for the row with that id shows the marker and clears the stored id. So
 * the marker shows once per setChooseId call, and the row loses it when it is bound again. Taps on
 * the image are registered as child clicks for the host screen to handle.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.RoomBgModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.List;

public class RoomBgAdapter extends BaseMyQuickAdapter<RoomBgModel, RoomBgAdapter.MyAdapterViewHolder> {

    /**
     * An empty value means no selection is pending; setChooseId sets it and convert consumes it.
     */
    private String chooseId = "";
    BaseActivity mContext;

    public RoomBgAdapter(BaseActivity context, List<RoomBgModel> data) {
        super(context, R.layout.item_room_bg, data);
        mContext = context;
    }

    @Override
    protected void convert(MyAdapterViewHolder helper, RoomBgModel item) {

        String bgName = MyCommonUtil.goS(item.getName());
        // Rows are recycled, so any border left from an earlier bind is cleared first; only the
        // user-upload branch sets it again.
        helper.ivRoomBg.setBackgroundResource(0);
        // The contains check already covers the equals case; a name holding the default label gets
        // the bundled drawable instead of item.getImage().
        if (bgName.equals(mContext.getStrRes(R.string.room_bg_default)) || bgName.contains(mContext.getStrRes(R.string.room_bg_default))) {
            loadRoundImage(R.drawable.new_img_chatroom_bg, helper.ivRoomBg, SizeUtils.dp2px(10));
        } else if ("userupload".equals(bgName) || bgName.contains("userupload")) {
            // User-uploaded backgrounds get an extra border background
            loadRoundImage(item.getImage(), helper.ivRoomBg, SizeUtils.dp2px(10), R.color.main_touming_color);
            helper.ivRoomBg.setBackgroundResource(R.drawable.room_bg_update_item_bg);
        } else {
            loadRoundImage(item.getImage(), helper.ivRoomBg, SizeUtils.dp2px(10), R.color.main_touming_color);
        }
        helper.tvBgName.setText(bgName);


        if (chooseId.equals(item.getId())) {
            helper.rlChecked.setVisibility(View.VISIBLE);
            // Because it is reset here, a later rebind of the same row, for example after
            // scrolling, hides the marker again.
            chooseId = "";
        } else {
            helper.rlChecked.setVisibility(View.INVISIBLE);
        }

        helper.addOnClickListener(helper.ivRoomBg.getId());

        // A bg_type of 1 hides the expiry text; any other value shows getExpires_time().
        if (item.getBg_type() == 1) {
            helper.tvExpiresTime.setVisibility(View.GONE);
        } else {
            helper.tvExpiresTime.setText(item.getExpires_time());
            helper.tvExpiresTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes effect on the next convert call for the row whose id equals this value.
     */
    public void setChooseId(String id) {
        chooseId = id;
    }

    public class MyAdapterViewHolder extends BaseViewHolder {


        ImageView ivRoomBg;
        RelativeLayout rlChecked;
        TextView tvBgName;
        TextView tvExpiresTime;

        public MyAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
