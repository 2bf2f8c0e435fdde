/*
 * Shows one row per CommentMineModel: sender avatar, preview image, a message chosen by the item's
 * type, sender name, time, and a play marker for video items. MyViewHodler's constructor fills the
 * holder fields through ButterKnife, and convert then writes into them. Tapping the avatar opens
 * HUserPageActivity for the sender unless Util.isDoubleClick reports a repeated tap.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.CommentMineModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.Util;

import java.util.List;

public class CommentItemMineAdapter extends BaseMyQuickAdapter<CommentMineModel, CommentItemMineAdapter.MyViewHodler> {
    private BaseActivity mContext;

    public CommentItemMineAdapter(BaseActivity context, List<CommentMineModel> data) {
        super(context, R.layout.item_dt_msg_my, data);
        mContext = context;
    }

    @Override
    protected void convert(MyViewHodler hodler, final CommentMineModel item) {

        loadCircleImage(item.getFrom_user_icon(), hodler.ivIcon, R.drawable.ic_defalt_head);
        // 显示图片
        loadRoundImage(item.getPreview(), hodler.ivToIcon, 10);

        // 显示回复内容
        if ("like_post".equals(item.getType())) {
            // Each type string is compared with the literal on the left, so a null type falls
            // through to the final branch and shows only the content. The like and at types show
            // fixed text without the content; comment and reply put a label in front of it.
            hodler.tvMsg.setText(mContext.getStrRes(R.string.jinidongtaidianzanle));
        } else

        if ("like_comment".equals(item.getType())) {
            hodler.tvMsg.setText(mContext.getStrRes(R.string.jinipinglundianzanle_caec28b3a3ba9362da95e355874b7ce6));
        } else

        if ("at".equals(item.getType())) {
            hodler.tvMsg.setText(mContext.getStrRes(R.string.tidaoleni));
        } else

        if ("comment".equals(item.getType())) {
            hodler.tvMsg.setText(mContext.getStrRes(R.string.pinglunleni_9ebb005b622cd6113312c77fe2220f7d) + item.getContent());
        } else if ("reply".equals(item.getType())) {
            hodler.tvMsg.setText(mContext.getStrRes(R.string.huifuleni) + item.getContent());
        }else {
            hodler.tvMsg.setText( item.getContent());
        }

        // 显示回复人
        hodler.tvNickname.setText(item.getFrom_nickname());
        // 显示回复时间
        hodler.tvTime.setText(item.getTime());

        // 显示是否是视频
        if ("1".equals(item.getIs_video())) {
            // Only the exact string "1" shows the play icon. Both branches set visibility, so a
            // recycled row never keeps the previous item's state.
            hodler.ivPlay.setVisibility(View.VISIBLE);
        } else {
            hodler.ivPlay.setVisibility(View.GONE);
        }


        // Fetched again by id, although hodler.ivIcon already holds this view through the binder;
        // each bind replaces the listener.
        ImageView ivIcon = (ImageView) hodler.getView(com.oaks.halan.R.id.iv_icon);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeated tap does nothing. Otherwise the sender's id is sent under "wowoid",
                // with fromChat set to 0.
                if (Util.isDoubleClick()) {
                } else {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getFrom_user());
                    intent.putExtra("fromChat", 0);
                    mContext.launchActivity(intent);
                }

            }
        });
    }

    /**
     * Non-static inner class whose six fields are filled by ButterKnife.bind in the constructor,
     * so convert can use them on any constructed holder.
     */
    class MyViewHodler extends BaseViewHolder {

        ImageView ivIcon;
        TextView tvNickname;
        TextView tvMsg;
        TextView tvTime;
        ImageView ivToIcon;
        ImageView ivPlay;

        public MyViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
