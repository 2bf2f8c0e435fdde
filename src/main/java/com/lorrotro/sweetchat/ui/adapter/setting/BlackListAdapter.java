/*
 * A plain RecyclerView adapter that owns its row list; setData replaces or extends the list and
 * redraws everything. Each bind fills one row from a UserModel and sets two click listeners. One
 * hands the user to the OnCancelListener; the other opens HUserPageActivity with the user's
 * getWowo_id value. Rows change only through setData or through the list that getData returns.
 */
package com.lorrotro.sweetchat.ui.adapter.setting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the personal blacklist: avatar, name, sex, when blocked, and an "Unblock" button that
 * asks the OnCancelListener; a row opens the user's page.
 */
public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.MyViewHolder> {

    private final BaseActivity mContext;
    /**
     * Final and never replaced, so the list returned by getData is always the one being shown.
     */
    private final List<UserModel> mData = new ArrayList<>();
    private final OnCancelListener mListener;

    public BlackListAdapter(BaseActivity context, OnCancelListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * With append false the list is cleared first, so setData(null, false) empties it. With append
     * true and null, the rows stay and are only redrawn.
     */
    public void setData(List<UserModel> data, boolean append) {
        if (!append) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        // Redraws everything even when appending, so existing rows are rebound too.
        notifyDataSetChanged();
    }

    public List<UserModel> getData() {
        // Returns the adapter's own list, not a copy. Changing it without a notify call leaves the
        // screen stale.
        return mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_black_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final UserModel item = mData.get(position);
        mContext.loadCircleImage(item.getIcon_url(), holder.ivIcon);
        holder.tvNickname.setText(item.getNickname());
        // Only sex 1 gets the boy icon. Any other value, including 0, gets the other icon.
        holder.ivSex.setBackgroundResource(item.getSex() == 1 ? R.drawable.ic_chatroom_gender_boy : R.drawable.ic_chatroom_gender_gril);
        holder.tvJoinTime.setText(item.getLast_time());
        // Listeners are reset on each bind and capture this row's item, so a recycled row reports
        // the user it now shows.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel(item);
                }
            }
        });
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                // The id travels under the extra key "wowoid".
                intent.putExtra("wowoid", item.getWowo_id());
                mContext.launchActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Told when a row's "Unblock" is pressed. */
    public interface OnCancelListener {

        void onCancel(UserModel user);
    }

    /** Row views, set by BlackListAdapter$MyViewHolder$$ViewBinder. */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvNickname;
        ImageView ivSex;
        TextView tvJoinTime;
        TextView tvCancel;
        LinearLayout llAll;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
