/*
 * Binds each CommentModel to a comment row: avatar, nickname with optional VIP styling, time,
 * gender icon, expandable body, an optional first-reply preview, and the comment and like counts.
 * Every tap is forwarded to the CommentItemCallBack given at construction, together with the item
 * and a position adjusted by changePosition. The adapter position is read once per bind and
 * captured by the listeners, so a tap reports the position the row had when it was last bound.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ezreal.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.CommentModel;
import com.lorrotro.sweetchat.friend.inter.CommentItemCallBack;
import com.lorrotro.sweetchat.friend.util.UrlUtils;
import com.lorrotro.sweetchat.friend.views.ExpandTextView;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class CommentAdapter extends BaseMyQuickAdapter<CommentModel, BaseViewHolder> {

    private CommentItemCallBack mCommentItemCallBack;
    private BaseActivity mContext;

    public final static int REFRESH_LIKE = 1001;

    /**
     * The context must be a BaseActivity because convert calls its loadCircleImage. The callback
     * must be non-null, because every listener calls it directly.
     */
    public CommentAdapter(BaseActivity context, List<CommentModel> data, CommentItemCallBack commentItemCallBack) {
        super(context, R.layout.dynamics_item_comment, data);
        mContext = context;
        mCommentItemCallBack = commentItemCallBack;

    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentModel item) {
        // Read here rather than at tap time, so inserts or removals above this row are not seen by
        // its listeners until the row is bound again.
        final int position = helper.getAdapterPosition();
        ImageView ivIcon = helper.getView(com.oaks.halan.R.id.iv_icon);
        mContext.loadCircleImage(item.getIcon_url(), ivIcon);
       ivIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

                   mCommentItemCallBack.onEnterUserInfo(item.getWowo_id());

           }
       });

        TextView tvName = helper.getView(R.id.tv_nickname);
        tvName.setText(item.getNickname());

        ImageView vipAvatar = helper.getView(R.id.iv_vip_icon);
        // Both branches set the name style and the VIP icon visibility, because a recycled row
        // otherwise keeps whatever the previous item applied.
        if (item.getUser_vip_info_model() != null) {
            UserNameColorUtils.userNameColorLinearGradient(tvName, item.getUser_vip_info_model().getVip_name_color());
            GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), vipAvatar);
            vipAvatar.setVisibility(View.VISIBLE);
        } else {
            vipAvatar.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean(tvName);
        }

        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(item.getComment_time());

        ImageView ivSex = helper.getView(R.id.iv_sex);
        // A sex value of 1 selects the boy icon; any other value, including 0 or an unknown code,
        // gets the girl icon.
        if (item.getSex() == 1) {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }
        final ExpandTextView msgExpandTv = (ExpandTextView) helper.getView(R.id.commentEtv);
        // Reapplies the view's own current expand state, so a recycled view keeps the state it had
        // for its previous item instead of being reset.
        msgExpandTv.setExpand(msgExpandTv.isExpand());
        msgExpandTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {
                msgExpandTv.setExpand(isExpand);
            }
        });
        msgExpandTv.setText(UrlUtils.formatUrlString(item.getComment_content()));

        RelativeLayout more_rel_id = helper.getView(R.id.more_rel_id);
        more_rel_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentItemCallBack.onReport(item.getWowo_id(), item.getId(), changePosition(position));
            }
        });

        RelativeLayout digCommentBody = helper.getView(R.id.digCommentBody);
        CommentModel firstReply = item.getFirstReply();
        if (firstReply != null) {
            digCommentBody.setVisibility(View.VISIBLE);
            TextView tvOneComment = (TextView) helper.getView(R.id.one_comment_tv);
            // For example, nickname "Ann" and content "hi" give "Ann:hi". The grey span covers
            // indices 0 to 4, so only "Ann:" is recoloured. This assumes the title still occupies
            // the first showTitle.length() characters after emoji conversion.
            String showTitle = firstReply.getNickname() + ":";
            SpannableString showContent = EmojiUtils.text2Emoji(mContext, showTitle + firstReply.getComment_content(), tvOneComment.getTextSize());
            showContent.setSpan(new ForegroundColorSpan(Color.parseColor("#747474")), 0, showTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvOneComment.setText(showContent);
        } else {
            digCommentBody.setVisibility(View.GONE);
        }
        // The listener is attached even when the preview is hidden, though a GONE view receives no
        // taps. This listener and the comment icon make the same onComment call, with 0 as the
        // third argument.
        digCommentBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentItemCallBack.onComment(item, changePosition(position), 0);

            }
        });


        // 评论的操作
        ImageView ivComment = helper.getView(R.id.iv_comment);
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentItemCallBack.onComment(item, changePosition(position), 0);
            }
        });

        TextView tvCommentNu = helper.getView(R.id.tv_comment_num);
        // Concatenating with "" passes a String, so setText shows the number itself; a bare int
        // argument would select the resource-id overload of setText.
        tvCommentNu.setText(item.getComment_num() + "");

        ImageView ivAssist = helper.getView(R.id.iv_like);

        // Only an is_like value of 1 shows the filled like icon; every other value shows the
        // default icon.
        if (item.getIs_like() == 1) {
            ivAssist.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
        } else {
            ivAssist.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
        }
        ivAssist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentItemCallBack.onAssist(v, item, changePosition(position));
            }
        });

        TextView tvAssist = helper.getView(R.id.tv_like_num);
        tvAssist.setText(item.getLike_num() + "");

    }

    /**
     * Shifts any positive adapter position down by one, so 3 becomes 2, while 0 stays 0; rows 0
     * and 1 therefore both map to 0. Negative values, such as the -1 RecyclerView uses for no
     * position, pass through unchanged.
     */
    private int changePosition(int position) {
        if (position > 0) {
            position--;
        }
        return position;
    }


}
