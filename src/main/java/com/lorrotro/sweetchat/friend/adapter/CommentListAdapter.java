/*
 * Binds each CommentModel into a comment row: avatar, gender icon, nickname with optional VIP name
 * colour and level badge, time, and the comment body rendered through EmojiUtils. When the comment
 * replies to someone, the body is prefixed with the reply label and an "@name" clickable span that
 * opens that user's page. Taps on the row or the text post a ReMsgEvent, the avatar and "more"
 * area call CommentItemCallBack, and the inner item calls the optional CommentListItemListener.
 * Positions sent to callbacks first pass through changePosition, which shifts them down by one.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ezreal.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.ReMsgEvent;
import com.lorrotro.sweetchat.friend.entity.CommentModel;
import com.lorrotro.sweetchat.friend.inter.CommentItemCallBack;
import com.lorrotro.sweetchat.friend.inter.CommentListItemListener;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class CommentListAdapter extends BaseMyQuickAdapter<CommentModel, BaseViewHolder> {

    /**
     * Optional; it stays null until setListener is called, and the inner item click is ignored
     * while it is null.
     */
    private CommentListItemListener listener;

    /**
     * Kept as BaseActivity rather than a plain Context because convert needs its loadCircleImage
     * helper as well as string lookups.
     */
    private BaseActivity mContext;

    /**
     * Called without a null check for avatar and "more" taps, so the constructor's callback must
     * not be null.
     */
    private CommentItemCallBack mCommentItemCallBack;


    public CommentListAdapter(BaseActivity context, List<CommentModel> newDataList, CommentItemCallBack callback) {
        super(context, R.layout.dynamics_item_list_comment, newDataList);
        mContext = context;
        this.mCommentItemCallBack = callback;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentModel item) {
        ImageView ivIcon = (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon);
        mContext.loadCircleImage(item.getIcon_url(), ivIcon);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentItemCallBack.onEnterUserInfo(item.getWowo_id());
            }
        });
        ImageView ivSex = helper.getView(R.id.iv_sex);
        // Only the value 1 picks the boy icon; every other value, including 0 or an unset sex,
        // picks the other icon.
        if (item.getSex() == 1)
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        else
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);

        TextView tvNickname = (TextView) helper.getView(R.id.tv_nickname);
        tvNickname.setText(item.getNickname());
        // 等级
        ImageView ivLevelIcon = helper.getView(R.id.iv_vip_icon);
        // Both branches set the badge visibility and the name colour because rows are recycled;
        // without the else branch a reused row would keep the previous user's VIP styling.
        if (item.getUser_vip_info_model() != null) {
            // 用户名处理
            UserNameColorUtils.userNameColorLinearGradient(tvNickname,
                    item.getUser_vip_info_model().getVip_name_color());
            GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), ivLevelIcon);
            ivLevelIcon.setVisibility(View.VISIBLE);
        } else {
            ivLevelIcon.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean(tvNickname);
        }
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        tvTime.setText(item.getComment_time());
        TextView commentEtv = (TextView) helper.getView(R.id.commentEtv);

        LinearLayout allLayout = helper.getView(R.id.ll_all);

        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击回复
                EventUtil.post(new ReMsgEvent(item.getNickname(), item.getWowo_id(), item.getId() + ""));
            }
        });
        commentEtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击回复
                EventUtil.post(new ReMsgEvent(item.getNickname(), item.getWowo_id(), item.getId() + ""));
            }
        });

        String comment_content = item.getComment_content();
        //可点击的玩家
        if (!TextUtils.isEmpty(item.getReply_nickname())) {

            String atName = "@" + item.getReply_nickname();
            // For a reply label "Reply" and reply nickname "Ann", result is "Reply @Ann:hello" and
            // atName is "@Ann".
            String result = mContext.getString(R.string.reply) + " " + atName + ":" + comment_content;
            SpannableString spannableString = EmojiUtils.text2Emoji(mContext, result, commentEtv.getTextSize());
            // The span runs from the first indexOf(atName) to its end, for example 6 to 10 in
            // "Reply @Ann:hello", so only the "@name" part is tappable.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    LogUtil.e("test_click","接收到点击事件");
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getReply_wowo_id());
                    // Opens the page of the user being replied to, not the comment's author,
                    // passing that id under the "wowoid" extra.
                    launchActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // Opaque colour with underline removed so the name reads as coloured text
                    // instead of a default link.
                    ds.setColor(0xff5F53FF);
                }
            }, result.indexOf(atName), result.indexOf(atName) + atName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentEtv.setText(spannableString);
            //设置可点击的核心代码
            commentEtv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            commentEtv.setText(EmojiUtils.text2Emoji(mContext, comment_content, commentEtv.getTextSize()));
        }

        // 三点
        RelativeLayout rlMore = helper.getView(R.id.more_rel_id);
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported position is shifted by changePosition, so callers receive the
                // offset index rather than the raw adapter position.
                mCommentItemCallBack.onReport(item.getWowo_id(), item.getId(), changePosition(helper.getAdapterPosition()));
            }
        });


        // 回复评论
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int postion = changePosition(helper.getAdapterPosition());
                    listener.getItemClick(postion, item.getWowo_id(), item.getNickname());
                }
            }
        });

    }


    public void setListener(CommentListItemListener listener) {
        this.listener = listener;
    }

    /**
     * Lowers any positive position by one: 3 becomes 2 and 1 becomes 0, while 0 and negative
     * values such as -1 are returned unchanged.
     */
    private int changePosition(int adapterPosition) {
        if (adapterPosition > 0) {
            adapterPosition--;
        }
        return adapterPosition;
    }
}
