/*
 * Feeds user cards to a banner carousel, one card per UserModel with avatar, nickname and an ID
 * line. The banner library calls onCreateHolder to inflate a card and onBindView to fill it. PkVH
 * looks up its three views once, so binding only sets values.
 */
package com.lorrotro.sweetchat.room.pk.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PkSmallAdapter extends BannerAdapter<UserModel, PkSmallAdapter.PkVH> {

    /**
     * Context for loading avatars through GlideUtils.
     */
    private BaseActivity mActivity;

    public PkSmallAdapter(BaseActivity activity, List<UserModel> mList) {
        super(mList);
        mActivity = activity;
    }

    @Override
    public PkVH onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_small, parent, false);
        return new PkVH(view);
    }

    @Override
    public void onBindView(PkVH holder, UserModel data, int position, int size) {
        holder.tvName.setText(MyCommonUtil.goS(data.getNickname()));
        // A non-empty good_user_id takes precedence: "88" shows "ID:88", while a null or empty one
        // with wowo_id "123" shows "ID:123".
        if(!TextUtils.isEmpty(data.getGood_user_id())){
            holder.tvId.setText("ID:"+data.getGood_user_id());
        }else {
            holder.tvId.setText("ID:"+data.getWowo_id());
        }
        GlideUtils.loadCircleImage(mActivity, data.getIcon_url(), holder.ivPhoto);
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    class PkVH extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;
        TextView tvId;

        public PkVH(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_pk_right_photo);
            tvName = itemView.findViewById(R.id.tv_pk_right_name);
            tvId = itemView.findViewById(R.id.tv_pk_right_id);
        }
    }
}
