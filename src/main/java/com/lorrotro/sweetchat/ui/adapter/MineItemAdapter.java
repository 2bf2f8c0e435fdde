/*
 * Binds rows of the "mine" item list into MyViewHodler. That holder gets its view fields from
 * ButterKnife rather than getView lookups. Each row loads an icon, a title, an optional message
 * and an optional tag image. Tapping the row opens the item's URL in HToWebActivity without a
 * title bar.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MineItemModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class MineItemAdapter extends BaseMyQuickAdapter<MineItemModel, MineItemAdapter.MyViewHodler> {

    BaseActivity mActivity;

    public MineItemAdapter(BaseActivity activity, List<MineItemModel> data) {
        super(activity,R.layout.adapter_mine_item,data);
        mActivity = activity;
    }

    @Override
    protected void convert(MyViewHodler hodler, MineItemModel item) {

        // The icon is loaded with the activity as the Glide context, while the tag image below
        // uses mContext.
        GlideUtils.loadImage(mActivity, item.getItem_icon(),hodler.ivIcon);
        hodler.tvTitle.setText(item.getItem_title());
        // The message is explicitly cleared when empty, so a recycled row never keeps a previous
        // item's text.
        if(!StringUtils.isEmpty(item.getItem_msg())){
            hodler.tvMsg.setText(item.getItem_msg());
        }else {
            hodler.tvMsg.setText("");
        }
        // The R.drawable.touming drawable serves as the placeholder while a tag URL loads, and it
        // is loaded directly when there is no tag. This replaces any image a recycled row still
        // shows.
        if(!StringUtils.isEmpty(item.getItem_tag_url())){
            GlideUtils.loadImage(mContext, item.getItem_tag_url(),hodler.ivTag,R.drawable.touming);
        }else {
            GlideUtils.loadImage(mContext,R.drawable.touming,hodler.ivTag);
        }
        // Each bind installs a new listener capturing the current item, so a recycled row opens
        // the URL of the item it now shows.
        hodler.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HToWebActivity.class);
                intent.putExtra("url",item.getItem_url());
                intent.putExtra("need_title",false);
                mActivity.launchActivity(intent);
            }
        });
    }

    /**
     * The view fields are package-visible rather than private because the generated ViewBinder
     * assigns them directly.
     */
    class MyViewHodler extends BaseViewHolder{
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvMsg;
        ImageView ivTag,ivGo;
        RelativeLayout rlItem;
        public MyViewHodler(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
