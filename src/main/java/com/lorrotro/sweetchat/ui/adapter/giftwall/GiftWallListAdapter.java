/*
 * Shows a list of gift-giving records, where each row pairs a sender and a receiver with the gift
 * between them. setData swaps in a new list and redraws every row. onBindViewHolder then fills one
 * row from its model: it formats the timestamp, loads both avatars and the gift image, and tints
 * each name with its VIP colour or clears the tint. Tapping either avatar opens HUserPageActivity
 * for that user through the hosting BaseActivity.
 */
package com.lorrotro.sweetchat.ui.adapter.giftwall;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ItemGiftWallLayoutBinding;
import com.lorrotro.sweetchat.model.giftwall.GiftWallListModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 赠送记录
 */
public class GiftWallListAdapter extends RecyclerView.Adapter<GiftWallListAdapter.MyViewHolder> {

    /**
     * Host activity, used as the Glide context, as the Intent context and as the launcher for user
     * pages.
     */
    private BaseActivity mActivity;
    private List<GiftWallListModel> mData;
    private SimpleDateFormat mSimpleDateFormat;

    public GiftWallListAdapter(BaseActivity activity) {
        mActivity = activity;
        // Locale.US keeps the date digits in ASCII whatever the device language is; the time zone
        // is still the device default.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show only after another
     * setData or notify call.
     */
    public void setData(List<GiftWallListModel> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(ItemGiftWallLayoutBinding
                .inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so that the two click listeners below can capture this row's model.
        final GiftWallListModel item = mData.get(position);
        // If add_time is null or not numeric, the exception is swallowed. tvTime is then cleared
        // so a recycled holder does not show a previous row's time.
        try {
            String add_time = item.getAdd_time();
            // A 13-digit value is taken as milliseconds as it stands; any other length gets three
            // zeros appended, so a 10-digit seconds value such as 1234567890 becomes
            // 1234567890000.
            if (add_time.length() != 13) {
                add_time += "000";
            }

            Date date = new Date();
            date.setTime(Long.parseLong(add_time));
            holder.mBinding.tvTime.setText(mSimpleDateFormat.format(date));
        } catch (Exception e) {
            e.printStackTrace();
            holder.mBinding.tvTime.setText("");
        }

        GlideUtils.loadCircleImage(mActivity, item.getSend_user_info().getIcon_url(), holder.mBinding.ivUserPhotoLeft);
        GlideUtils.loadCircleImage(mActivity, item.getTo_user_info().getIcon_url(), holder.mBinding.ivUserPhotoRight);
        GlideUtils.loadGifOrNormalImage(mActivity, item.getGift_img(), holder.mBinding.ivGiftPhoto);

        holder.mBinding.tvLeftUserName.setText(item.getSend_user_info().getNickname());
        // Both branches are needed because holders are recycled: without the clean call, a non-VIP
        // name could keep the gradient left by an earlier row.
        if (item.getSend_user_info().getUser_vip_info_model() != null) {
            UserNameColorUtils.userNameColorLinearGradient(holder.mBinding.tvLeftUserName, item.getSend_user_info().getUser_vip_info_model().getVip_name_color());
        } else {
            UserNameColorUtils.userNameColorClean(holder.mBinding.tvLeftUserName);
        }
        holder.mBinding.tvRightUserName.setText(item.getTo_user_info().getNickname());
        if (item.getTo_user_info().getUser_vip_info_model() != null) {
            UserNameColorUtils.userNameColorLinearGradient(holder.mBinding.tvRightUserName, item.getTo_user_info().getUser_vip_info_model().getVip_name_color());
        } else {
            UserNameColorUtils.userNameColorClean(holder.mBinding.tvRightUserName);
        }
        holder.mBinding.tvGiftName.setText(item.getGift_name());
        // The debouncing listener drops rapid repeat taps, so one tap opens a single profile page.
        holder.mBinding.ivUserPhotoLeft.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Intent mIntent = new Intent(mActivity, HUserPageActivity.class);
                mIntent.putExtra("wowoid", item.getSend_user_info().getWowo_id());
                mActivity.launchActivity(mIntent);
            }
        });
        holder.mBinding.ivUserPhotoRight.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Intent mIntent = new Intent(mActivity, HUserPageActivity.class);
                mIntent.putExtra("wowoid", item.getTo_user_info().getWowo_id());
                mActivity.launchActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData has been called with a list.
        return mData != null ? mData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated binding for the row layout, giving typed access to its views.
         */
        private ItemGiftWallLayoutBinding mBinding;

        public MyViewHolder(@NonNull ItemGiftWallLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

}
