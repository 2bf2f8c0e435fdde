/*
 * Drives the email detail list as a multi-type adapter. Each EmailMessageItemInfoModel carries its
 * own item_view_type, which selects one of seven registered layouts. createReplyData and
 * createSendData flatten day-grouped messages into that list, inserting a date row before each day
 * and tagging each message and reply with the type its layout needs. convert binds date rows, text
 * or voice bubbles, and header rows with avatar, VIP styling, sex icon, countdown and buttons.
 * Voice taps go to the host EmailBaseActivity, and the reply and IM buttons share this adapter as
 * their listener, finding their row through a position tag.
 */
package com.lorrotro.sweetchat.ui.adapter.email;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.email.EmailMessageDataItemModel;
import com.lorrotro.sweetchat.model.email.EmailMessageFromModel;
import com.lorrotro.sweetchat.model.email.EmailMessageItemInfoModel;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.share.TimeUtil;
import com.lorrotro.sweetchat.ui.activity.email.EmailBaseActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailReplyActivity;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * des:邮件详情列表的适配器
 */
public class EmailDataListAdapter extends BaseQuickAdapter<EmailMessageItemInfoModel, BaseViewHolder> implements View.OnClickListener {
    /**
     * Host activity: launches the reply page and, when it is an EmailBaseActivity, plays voice
     * messages.
     */
    private BaseActivity mActivity;

    /**
     * These ids are both the values stored in item_view_type and the keys passed to
     * registerItemType. Types 4, 5 and 7 share one layout and are told apart inside convert.
     */
    private final int type_one = 1;// 日期
    private final int type_two = 2;// 自己的消息
    private final int type_three = 3; // 对方回复的消息
    private final int type_four = 4;
    private final int type_five = 5;
    private final int type_six = 6; // 对方没有回复信消息
    private final int type_seven = 7;


    public EmailDataListAdapter(BaseActivity mActivity) {
        // Starts with no data; rows arrive later through the base adapter's data methods.
        super(null);
        this.mActivity = mActivity;
        // The model supplies its own type, so a row's layout is fixed by whatever item_view_type
        // was set before it was added.
        setMultiTypeDelegate(new MultiTypeDelegate<EmailMessageItemInfoModel>() {
            @Override
            protected int getItemType(EmailMessageItemInfoModel itemModel) {
                return itemModel.getItem_view_type();
            }
        });

        getMultiTypeDelegate()
                .registerItemType(type_one, R.layout.item_email_data_date_layout)
                .registerItemType(type_two, R.layout.item_email_data_my_send_layout)
                .registerItemType(type_three, R.layout.item_email_data_my_back_layout)
                .registerItemType(type_four, R.layout.item_email_data_not_back_layout)
                .registerItemType(type_five, R.layout.item_email_data_not_back_layout)
                .registerItemType(type_six, R.layout.item_email_data_not_back_hint_layout)
                .registerItemType(type_seven, R.layout.item_email_data_not_back_layout);

    }

    @Override
    public void onClick(View v) {
        try {
            // The tag holds the layout position stored during bind; a missing or non-Integer tag
            // makes this throw, and the catch ends the click.
            int position = (int) v.getTag();
            EmailMessageItemInfoModel model = mData.get(position);
            Intent intent;
            // The reply and IM buttons share this listener. The IM button opens a chat for the
            // row's account id, and any other view opens EmailReplyActivity for the row's inbox
            // id.
            if (v.getId() == R.id.tv_btn_jump_im) { // 跳转到im的点击
                   YxSendMsgManager.getInstance().startSendMsg(mActivity, model.getUser_yunxin_accid());
            } else { // 跳转到邮件回复
                intent = new Intent(mContext, EmailReplyActivity.class);
                intent.putExtra("inbox_id", model.getInbox_id());
                mActivity.launchActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, EmailMessageItemInfoModel model) {
        switch (holder.getItemViewType()) {
            case type_one: // 日期
                try {
                    String date_text;
                    // Date rows keep seconds in content; appending "000" turns them into
                    // milliseconds, e.g. "90" becomes 90000.
                    if ("zh".equals(UtilsHelper.getSystemLanguage())) {
                        // A Chinese system language gets the pattern with Chinese characters in
                        // the default locale; any other language gets MM/dd in the US locale.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
                        date_text = dateFormat.format(Long.valueOf(model.getContent() + "000"));
                    } else {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.US);
                        date_text = dateFormat.format(Long.valueOf(model.getContent() + "000"));
                    }
                    holder.setText(R.id.tv_date, date_text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case type_two: // 我自己发送的消息
            case type_three: // 对方回复给我的
                // Type 1 is text; any other type is shown as voice, with content passed on to the
                // player as its source.
                if (model.getType() == 1) { // 文本
                    holder.setText(R.id.tv_content_text, model.getContent());
                    holder.getView(R.id.tv_content_text).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_content_text).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_content_voice).setVisibility(View.GONE);
                } else {
                    // The drawable is fetched at click time and cast, so iv_voice_view's
                    // background must be an AnimationDrawable.
                    holder.getView(R.id.ll_content_voice).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnimationDrawable drawable = (AnimationDrawable) holder.getView(R.id.iv_voice_view).getBackground();
                            // getLayoutPosition is read when clicked, so the activity gets the
                            // row's current position rather than the one at bind.
                            playVoice(drawable, holder.getView(R.id.tv_voice_time), model.getContent(), model.getDuration(), holder.getLayoutPosition());
                        }
                    });
                    // Duration is in milliseconds; setTime shows it as whole seconds.
                    setTime(holder.getView(R.id.tv_voice_time), model.getDuration());
                    holder.getView(R.id.ll_content_text).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content_voice).setVisibility(View.VISIBLE);
                }
                break;
            case type_four:
            case type_five:
            case type_seven:
               // Header rows (types 4, 5, 7) show the other user's avatar and name before the
               // message body.
               GlideUtils.loadCircleImage(mActivity,model.getUser_icon_url(),(ImageView) holder.getView(R.id.iv_photo) );
                holder.setText(R.id.tv_name, model.getUser_nickname());

                ImageView iv_vip_icon = holder.getView(R.id.iv_vip_icon); // 会员等级
                // With no VIP info the gradient is cleared and the icon hidden, so a recycled row
                // does not keep another user's styling.
                if (model.getUser_vip_info_model() != null) {
                    UserNameColorUtils.userNameColorLinearGradient((TextView) holder.getView(R.id.tv_name), model.getUser_vip_info_model().getVip_name_color()); // 设置名字的颜色
                    GlideUtils.loadImage(mContext,model.getUser_vip_info_model().getVip_level_img(),iv_vip_icon);
                    iv_vip_icon.setVisibility(View.VISIBLE);
                } else {
                    iv_vip_icon.setVisibility(View.GONE);
                    UserNameColorUtils.userNameColorClean((TextView) holder.getView(R.id.tv_name));
                }
                // 设置性别
                if ("1".equals(model.getUser_sex())) {
                    ((TextView) holder.getView(R.id.tv_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_email_nan_img, 0);
                } else {
                    ((TextView) holder.getView(R.id.tv_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_email_nv_img, 0);
                }
                // Same text-or-voice choice as above, except this layout toggles tv_content_text
                // rather than ll_content_text.
                if (model.getType() == 1) { // 文本
                    holder.setText(R.id.tv_content_text, model.getContent());
                    holder.getView(R.id.tv_content_text).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_content_voice).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_content_voice).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnimationDrawable drawable = (AnimationDrawable) holder.getView(R.id.iv_voice_view).getBackground();
                            playVoice(drawable, holder.getView(R.id.tv_voice_time), model.getContent(), model.getDuration(), holder.getLayoutPosition());
                        }
                    });
                    setTime(holder.getView(R.id.tv_voice_time), model.getDuration());
                    holder.getView(R.id.tv_content_text).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content_voice).setVisibility(View.VISIBLE);
                }
                // Only type 4 gets the reply button and countdown; types 5 and 7 get the IM button
                // instead.
                if (model.getItem_view_type() == type_four) { // 回复
                    holder.getView(R.id.iv_btn_reply).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_btn_jump_im).setVisibility(View.GONE);
                    // 设置倒计时
                    holder.getView(R.id.tv_countdown_text).setVisibility(View.VISIBLE);
                    // The expiry value is scaled by 1000 before being formatted for display.
                    holder.setText(R.id.tv_countdown_text, TimeUtil.getElapseTimeForShow(model.getBehind_expir_time() * 1000));
                } else {
                    holder.getView(R.id.iv_btn_reply).setVisibility(View.GONE);
                    holder.getView(R.id.tv_btn_jump_im).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_countdown_text).setVisibility(View.GONE);
                }
                // Type 5 is the only type that shows the sending marker.
                if (model.getItem_view_type() == type_five) { // 发送中的状态
                    holder.getView(R.id.tv_send_view).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_send_view).setVisibility(View.GONE);
                }
                // Position tags let the shared onClick find the model; they are rewritten on every
                // bind so recycled buttons point at their new row.
                holder.getView(R.id.iv_btn_reply).setTag(holder.getLayoutPosition());
                holder.getView(R.id.tv_btn_jump_im).setTag(holder.getLayoutPosition());

                holder.getView(R.id.iv_btn_reply).setOnClickListener(this);
                holder.getView(R.id.tv_btn_jump_im).setOnClickListener(this);
                break;
            // The hint row's layout is static, so nothing is bound.
            case type_six: // 对方没有回复信
                break;
        }
    }

    /**
     * Does nothing unless the host activity is an EmailBaseActivity.
     */
    private void playVoice(AnimationDrawable drawable, TextView textView, String content, long duration, int po) {
        if (mActivity instanceof EmailBaseActivity)
            ((EmailBaseActivity) mActivity).playVoice(drawable, textView, content, duration, po);
    }

    /**
     * Integer division drops the fraction: 2500 ms shows as 2'' and anything under 1000 ms shows
     * as 0''.
     */
    private void setTime(TextView tv, int mTime) {
        try {
            tv.setText((mTime / 1000) + "''");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds rows day by day: a new date row, then each message tagged type 5 followed by its
     * replies tagged type 3. Example: one day with one message and two replies gives types 1, 5,
     * 3, 3. Message and reply objects are the input's own, retagged in place.
     */
    public List<EmailMessageItemInfoModel> createReplyData(List<EmailMessageDataItemModel> model) {
        List<EmailMessageItemInfoModel> list = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            EmailMessageItemInfoModel itemModel = new EmailMessageItemInfoModel();
            itemModel.setContent(model.get(i).getDate_time());
            itemModel.setItem_view_type(type_one);
            list.add(itemModel);

            List<EmailMessageFromModel> model1 = model.get(i).getList();
            // getList and getReply must return lists here; a null one throws, while an empty one
            // just adds no rows.
            for (int k = 0; k < model1.size(); k++) {
                EmailMessageItemInfoModel itemModel2 = model1.get(k).getFrom();

                itemModel2.setItem_view_type(type_five);
                list.add(itemModel2);
                List<EmailMessageItemInfoModel> model3 = model1.get(k).getReply();
                for (int j = 0; j < model3.size(); j++) {
                    model3.get(j).setItem_view_type(type_three);
                    list.add(model3.get(j));
                }
            }
        }
        return list;
    }

    /**
     * Like createReplyData, but messages become type 2 and replies type 7. A message with no
     * replies is followed by a new type-6 hint row. Example: a day with message A (no replies) and
     * B (one reply) gives 1, 2, 6, 2, 7.
     */
    public List<EmailMessageItemInfoModel> createSendData(List<EmailMessageDataItemModel> model) {
        List<EmailMessageItemInfoModel> list = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            EmailMessageItemInfoModel itemModel = new EmailMessageItemInfoModel();
            itemModel.setContent(model.get(i).getDate_time());
            itemModel.setItem_view_type(type_one);
            list.add(itemModel);

            List<EmailMessageFromModel> model1 = model.get(i).getList();
            for (int k = 0; k < model1.size(); k++) {
                EmailMessageItemInfoModel itemModel2 = model1.get(k).getFrom(); // 我自己发送的消息
                itemModel2.setItem_view_type(type_two);
                list.add(itemModel2);
                // The null check runs before isEmpty, so a missing reply list is treated like an
                // empty one.
                if (model1.get(k).getReply() == null || model1.get(k).getReply().isEmpty()) {
                    itemModel2 = new EmailMessageItemInfoModel();
                    itemModel2.setItem_view_type(type_six);
                    list.add(itemModel2);
                } else {
                    List<EmailMessageItemInfoModel> model3 = model1.get(k).getReply();
                    for (int j = 0; j < model3.size(); j++) {
                        model3.get(j).setItem_view_type(type_seven);
                        list.add(model3.get(j));
                    }
                }
            }
        }
        return list;
    }
}
