/*
 * Renders a backpack list in which section title rows are mixed with item cards. getItemViewType
 * sends entries flagged isBackpackListTitle to type_one, which onCreateViewHolder inflates as a
 * title row; every other entry becomes a card. A title row shows only a category name that getType
 * derives from dress_type. A card binds its images through Glide and turns the JSON tips string
 * into a ShopTipsModel for its tag label. Data arrives through setDatas, and a card tap goes to
 * the listener set by setOnItemClickListener.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.ShopTipsModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class MyBackpackHomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. While it is null, getItemCount reports zero rows, so the
     * adapter can be attached before setDatas is called.
     */
    private List<ShopHeadModel> mDatas;
    /**
     * View-type ids returned by getItemViewType: type_one marks a section title row and type_two
     * marks an item card.
     */
    private final int type_one = 1;
    private final int type_two = 2;
    /**
     * Gives the context for image loading and for the localized strings that getType returns.
     */
    private BaseActivity mActivity;
    public MyBackpackHomePageAdapter(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }
    /**
     * Replaces the whole list and rebinds every row. The caller must pass the full list, with
     * title entries placed in display order among the items.
     */
    public void setDatas(List<ShopHeadModel> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Only card rows call this listener, and they call it directly, so it must be set before any
     * card is tapped.
     */
    public OnItemClickListener mOnItemClickListerer;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListerer = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than type_one, including type_two, gets the card layout.
        if (viewType == type_one) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list_title_layout, parent, false);
            return new OneViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list_layout, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopHeadModel shopHeadModel = mDatas.get(position);
        // Title rows set only their text, which is the category name that getType derives from
        // dress_type.
        if (holder.getItemViewType() == type_one) {
            ((OneViewHolder) holder).tv_name.setText(getType(shopHeadModel.getDress_type()));
        } else {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The corner tag image is hidden when tag_url is empty. Otherwise it is loaded over a
            // transparent placeholder.
            if (StringUtils.isEmpty(shopHeadModel.getTag_url())) {
                myViewHolder.iv_tag.setVisibility(View.GONE);
            } else {
                GlideUtils.loadImage(mActivity, shopHeadModel.getTag_url(), myViewHolder.iv_tag, R.drawable.touming);
                myViewHolder.iv_tag.setVisibility(View.VISIBLE);
            }

            // Cancels any background load still pending on this recycled holder, so a late result
            // from a previously bound item cannot paint this row's tag. Clearing also runs
            // onLoadCleared, which resets the background.
            Glide.with(myViewHolder.tv_tag).clear(myViewHolder.tagTarget);
            if (StringUtils.isEmpty(shopHeadModel.getTips())) {
                myViewHolder.tv_tag.setVisibility(View.GONE);
            } else {
                // The tips field holds ShopTipsModel JSON. LanguageUtil chooses the label text
                // from its Arabic, default and English names, and bg_url supplies the label's
                // background.
                ShopTipsModel shopTipsModel = GsonUtils.fromJson(shopHeadModel.getTips(), ShopTipsModel.class);
                myViewHolder.tv_tag.setText(LanguageUtil.getLanguageString(shopTipsModel.getName_ar(), shopTipsModel.getName(), shopTipsModel.getName_en()));
                // The request target is kept so the next bind of this holder can clear it. The
                // label becomes visible only when the background drawable is ready.
                myViewHolder.tagTarget = Glide.with(myViewHolder.tv_tag)
                        .asDrawable()
                        .load(shopTipsModel.getBg_url())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                myViewHolder.tv_tag.setBackground(resource);
                                myViewHolder.tv_tag.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                myViewHolder.tv_tag.setBackground(placeholder);
                            }
                        });
            }
            // The checked state swaps the card background and shows the selection mark. Both
            // branches set both views because holders are recycled.
            if (shopHeadModel.isIschecked()) {
                myViewHolder.rl_liwu_bg_layout.setBackgroundResource(R.drawable.shangchang_liwu_bg_select);
                myViewHolder.iv_select_view.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rl_liwu_bg_layout.setBackgroundResource(R.drawable.shangchang_liwu_bg);
                myViewHolder.iv_select_view.setVisibility(View.GONE);
            }

            GlideUtils.loadImage(mActivity, shopHeadModel.getImg(), myViewHolder.iv_icon, R.drawable.touming);
            myViewHolder.tv_name.setText(shopHeadModel.getName());
            // String.valueOf always hands setText a string form of the info value.
            myViewHolder.tv_price_time.setText(String.valueOf(shopHeadModel.getInfo()));
            // The position captured at bind time is passed to the listener.
            myViewHolder.itemView.setOnClickListener(view -> mOnItemClickListerer.onItemClick(view, position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: an entry with isBackpackListTitle true becomes a title row, while a normal
        // dress item becomes a card.
        if (mDatas != null && mDatas.get(position).isBackpackListTitle()) {
            return type_one;
        }
        return type_two;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds a card's views plus tagTarget, the Glide request for the tip background, which
     * onBindViewHolder clears on every rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_liwu_bg_layout;
        ImageView iv_select_view;
        ImageView iv_icon;
        TextView tv_name, tv_price_time;
        ImageView iv_tag;
        TextView tv_tag;
        ImageView ivPrice;
        TextView tv_vip_tag;
        CustomTarget<Drawable> tagTarget;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_liwu_bg_layout = itemView.findViewById(R.id.rl_liwu_bg_layout);
            iv_select_view = itemView.findViewById(R.id.iv_select_view);
            iv_icon = itemView.findViewById(com.oaks.halan.R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price_time = itemView.findViewById(R.id.tv_price_time);

            iv_tag = itemView.findViewById(R.id.iv_tag);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            ivPrice = itemView.findViewById(R.id.iv_price);
            tv_vip_tag = itemView.findViewById(R.id.tv_vip_view);
        }
    }

    /**
     * Title row holder; only tv_name is bound.
     */
    public class OneViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public OneViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }


    /**
     * Receives the tapped card's view and the position that was captured when the card was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Maps dress_type to a localized category title. For example, 3 gives R.string.vehicle and 9
     * gives R.string.text_yinbo. Values outside 1 to 9 match no case and return the empty string.
     */
    private String getType(int dressType) {
        String type = "";
        switch (dressType) {
            //头饰
            case 1:
                type = mActivity.getString(R.string.headwear);
                break;
            //气泡
            case 2:
                type = mActivity.getString(R.string.bubble);
                break;
            //座驾
            case 3:
                type = mActivity.getString(R.string.vehicle);
                break;
            //飘屏
            case 4:
                type = mActivity.getString(R.string.shop_flutter);
                break;
            //主题
            case 5:
                type = mActivity.getString(R.string.theme);
                break;
            //工具
            case 6:
                type = mActivity.getString(R.string.shop_tool);
                break;
            //资料背景
            case 7:
                type = mActivity.getString(R.string.info_background);
                break;
            //强光
            case 8:
                type = mActivity.getString(R.string.shop_light);
                break;
            //音波
            case 9:
                type = mActivity.getString(R.string.text_yinbo);
                break;

        }
        return type;
    }
}
