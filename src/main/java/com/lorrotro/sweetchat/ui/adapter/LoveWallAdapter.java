/*
 * A plain RecyclerView adapter over fastjson JSONObject rows. setData replaces the whole list and
 * redraws it. onBindViewHolder reads every field by its key. Both avatars get listeners from the
 * static openUser, which starts HUserPageActivity for the given wowo_id through the hosting
 * BaseActivity.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the love wall: who gave (left) whom (right) which gift how many times; either avatar
 * opens that user's page. Items are the wall's JSON entries (from_/to_ wowo_id, nickname and
 * icon_url, gift_icon, gift_num).
 */
public class LoveWallAdapter extends RecyclerView.Adapter<LoveWallAdapter.MyViewHolder> {

    private final BaseActivity mContext;
    /**
     * The adapter's own list; setData copies the given elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<JSONObject> mData = new ArrayList<>();

    public LoveWallAdapter(BaseActivity context) {
        mContext = context;
    }

    public void setData(List<JSONObject> data) {
        mData.clear();
        // Passing null just empties the wall.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_love_wall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        JSONObject item = mData.get(position);
        mContext.loadCircleImage(item.getString("from_icon_url"), holder.ivLeftIcon);
        mContext.loadCircleImage(item.getString("to_icon_url"), holder.ivRightIcon);
        holder.tvLeftNickname.setText(item.getString("from_nickname"));
        holder.tvRightNickname.setText(item.getString("to_nickname"));
        GlideUtils.loadImage(mContext, item.getString("gift_icon"), holder.ivGiftIcon);
        // getIntValue yields 0 for a missing gift_num, so the count shows "0" rather than failing.
        holder.tvGiftNum.setText(String.valueOf(item.getIntValue("gift_num")));
        // Listeners are set again on every bind, so a recycled row opens the user of the item it
        // now shows.
        holder.ivLeftIcon.setOnClickListener(openUser(mContext, item.getString("from_wowo_id")));
        holder.ivRightIcon.setOnClickListener(openUser(mContext, item.getString("to_wowo_id")));
    }

    /** A tap that opens the user's page; the relation ranking's pair rows use it too. */
    public static View.OnClickListener openUser(final BaseActivity context, final String wowoId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wowo_id travels under the "wowoid" extra, the same key MainCpAdapter uses
                // for this page.
                Intent intent = new Intent(context, HUserPageActivity.class);
                intent.putExtra("wowoid", wowoId);
                context.launchActivity(intent);
            }
        };
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Row views, set by LoveWallAdapter$MyViewHolder$$ViewBinder. */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLeftIcon;
        TextView tvLeftNickname;
        ImageView ivGiftIcon;
        TextView tvGiftNum;
        ImageView ivRightIcon;
        TextView tvRightNickname;
        RelativeLayout rlAll;
        SVGAImageView svgaLeftHead;
        SVGAImageView svgaRightHead;
        ImageView ivNum;
        TextView tvNum;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from the row view; it must run after super so
            // itemView is set.
            ButterKnife.bind(this, itemView);
        }
    }
}
