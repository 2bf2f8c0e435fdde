/*
 * Binds each Rank3Model row to a circular avatar that opens HUserPageActivity for that entry's
 * wowo id when tapped. The host activity is kept so the click can launch the page through its
 * launchActivity method.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.Rank3Model;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class RoomOnline5Adapter extends BaseMyQuickAdapter<Rank3Model, BaseViewHolder> {
    /**
     * Host activity, used to build the profile intent and to launch it.
     */
    BaseActivity mActivity;

    public RoomOnline5Adapter(BaseActivity mActivity, List<Rank3Model> model) {
        super(mActivity, R.layout.item_room_online5, model);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, Rank3Model item) {
        // Logs the adapter position on every bind, so it fires again each time a row is recycled
        // or refreshed.
        LogUtil.e("test_position", "重绘=====" + holder.getAdapterPosition());
        GlideUtils.loadCircleImage(mContext, item.getIcon_url(), holder.getView(com.oaks.halan.R.id.iv_icon));
        holder.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HUserPageActivity.class);
                // The profile page receives the id under the "wowoid" extra key.
                intent.putExtra("wowoid", item.getWowo_id());
                mActivity.launchActivity(intent);
            }
        });
    }
}
