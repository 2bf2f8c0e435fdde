/*
 * Shows square messages as either text rows or audio rows. A MultiTypeDelegate picks the layout
 * from the message's content type. convert then fills the shared header (avatar, VIP-colored name,
 * background chosen by effect type, gender, time, room status and owner-or-visitor buttons), then
 * the body for the row type, and finally calls setQp to apply a custom chat bubble. Bubble
 * backgrounds are cached in AllQpCacheManager under the bubble URL. The headwear SVGA animation is
 * loaded in onViewAttachedToWindow rather than in convert, and a view tag drops results that
 * arrive after the view has moved on.
 */
package com.lorrotro.sweetchat.ui.adapter.square;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.sayhi.SayHiBtnClickEvent;
import com.lorrotro.sweetchat.interfaces.BitmapCacheCallBack;
import com.lorrotro.sweetchat.model.square.LabaMessageModel;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lorrotro.sweetchat.utils.AudioPlayUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class SquareListAdapter extends BaseQuickAdapter<LabaMessageModel, BaseViewHolder> {

    /**
     * Activity used to read the signed-in user and to reach the bubble bitmap cache.
     */
    private BaseActivity mContent;
    /**
     * View type 1 is also the fallback when a message's content type is 0 or negative.
     */
    private final int type_text = 1;
    private final int type_audio = 2;

    public SquareListAdapter(BaseActivity content) {
        // Created with no data; the owner supplies the list later.
        super(null);
        mContent = content;
        setMultiTypeDelegate(new MultiTypeDelegate<LabaMessageModel>() {
            @Override
            protected int getItemType(LabaMessageModel model) {
                // A positive content type is used directly as the view type. For example, 2
                // selects the audio layout, while 0 or -1 falls back to the text layout.
                if (model.getContetn_type() > 0) {
                    return model.getContetn_type();
                } else {
                    return type_text;
                }

            }
        });
        getMultiTypeDelegate()
                .registerItemType(type_text, R.layout.fragment_square_list_item_text)
                .registerItemType(type_audio, R.layout.fragment_square_list_item_audio);


    }

    @Override
    protected void convert(BaseViewHolder helper, final LabaMessageModel item) {
        GlideUtils.loadCircleImage(mContext, item.getIcon_url(), (ImageView) (helper.getView(R.id.iv_user_photo)));
        helper.setText(R.id.tv_user_name, item.getNickname());

        ImageView iv_vip_icon = helper.getView(R.id.iv_vip_icon);
        // With VIP info, the name gets the VIP gradient and the level icon is shown. Without it,
        // the icon is hidden and the name color is reset, so a recycled row does not keep another
        // user's gradient.
        if (item.getUser_vip_info_model() != null) {
            UserNameColorUtils.userNameColorLinearGradient(helper.getView(R.id.tv_user_name), item.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), iv_vip_icon);
            iv_vip_icon.setVisibility(View.VISIBLE);
        } else {
            iv_vip_icon.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean(helper.getView(R.id.tv_user_name));
        }

        // Effect type 1 selects one background image; any other value selects the other.
        if (item.getEffect_type() == 1) {
            helper.setImageResource(R.id.iv_item_bg, R.drawable.icon_square_xiaolaba_bg);
        } else {
            helper.setImageResource(R.id.iv_item_bg, R.drawable.icon_square_dalaba_bg);
        }

        if (item.getSex() == 1) {
            helper.setImageResource(R.id.iv_sex, R.drawable.ic_chatroom_gender_boy);
        } else {
            helper.setImageResource(R.id.iv_sex, R.drawable.ic_chatroom_gender_gril);
        }
        helper.setText(R.id.tv_item_time, item.getAdd_time());
        helper.addOnClickListener(R.id.iv_user_photo);
        // BRVAH's setGone shows the view when the flag is true and hides it otherwise. Room status
        // 1 shows both room indicators and loads the waiting image into one of them.
        helper.setGone(R.id.iv_in_room, item.getRoom_online_status() == 1);
        helper.setGone(R.id.iv_room, item.getRoom_online_status() == 1);
        if (item.getRoom_online_status() == 1) {
            GlideUtils.loadImage(mContext, R.drawable.dynamicstate_btn_ic_wait
                    , (ImageView) (helper.getView(R.id.iv_room)));
        }

        helper.addOnClickListener(R.id.iv_item_bg);
        // All three action views are hidden first because rows are recycled; only the ones that
        // apply to this message are shown again below.
        helper.setGone(R.id.tv_bnt_delete, false);
        helper.setGone(R.id.tv_follow, false);
        helper.setGone(R.id.iv_btn_more, false);

        // For the signed-in user's own message, only delete is offered and say-hi is hidden. For
        // anyone else, "more" is shown, follow appears only when follow_status is 0, and say-hi
        // appears only when sayhi is 1.
        if (mContent.getSafeUser().getWowo_id().equals(item.getUser_id())) {
            helper.setGone(R.id.tv_bnt_delete, true);
            helper.addOnClickListener(R.id.tv_bnt_delete);
            LinearLayout ll_btn_say_hi = helper.getView(R.id.ll_btn_say_hi);
            ll_btn_say_hi.setVisibility(View.GONE);
        } else {

            helper.setGone(R.id.iv_btn_more, true);
            helper.addOnClickListener(R.id.iv_btn_more);
            if (item.getFollow_status() == 0) {

                helper.setGone(R.id.tv_follow, true);
                helper.addOnClickListener(R.id.tv_follow);
            }
            LinearLayout ll_btn_say_hi = helper.getView(R.id.ll_btn_say_hi);
            if (item.getSayhi() == 1) {//打招呼
                ll_btn_say_hi.setVisibility(View.VISIBLE);
                // The debouncing listener ignores rapid repeat taps, so one press posts a single
                // SayHiBtnClickEvent for this author, tagged "dynamic".
                ll_btn_say_hi.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View view) {
                        EventUtil.post(new SayHiBtnClickEvent(item.getUser_id(), "dynamic"));

                    }
                });
            } else {
                ll_btn_say_hi.setVisibility(View.GONE);
            }


        }
        // getItemViewType returns the value chosen by the delegate's getItemType, so the same 1/2
        // rule picks the body here.
        switch (helper.getItemViewType()) {
            case type_text:
                helper.setText(com.oaks.halan.R.id.tv_msg, item.getContent());
                break;

            case type_audio:
                TextView tv_voice_time = helper.getView(R.id.tv_voice_time);

                // Duration is treated as milliseconds and shown in whole seconds.
                setTime(tv_voice_time, item.getDuration());
                helper.getView(R.id.ll_audio_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The animation drawable and time view are fetched at tap time from this
                        // holder. The holder's current layout position is passed along with the
                        // audio URL stored in content.
                        AnimationDrawable imgPlaying = (AnimationDrawable) helper.getView(R.id.iv_voice_view).getBackground();
                        playVoice(imgPlaying, helper.getView(R.id.tv_voice_time), item.getContent(), item.getDuration(), helper.getLayoutPosition());
                    }
                });
                break;
        }
        // Runs for both row types after the body is filled, so the bubble styling goes over the
        // default views.
        setQp(helper, item);
    }


    /******************************************************* 
     * @Description:播放声音
     * @param @param imgPlaying
     * @param @param tv_voice_time
     * @param @param resUrl
     * @param @param duration
     * @return void    返回类型 
     ******************************************************/
    private void playVoice(AnimationDrawable imgPlaying, TextView tv_voice_time, String resUrl, long duration, int layoutPosition) {
        // Any failure from the shared player is printed and swallowed, so a bad tap leaves the row
        // unchanged.
        try {
            AudioPlayUtils.getInstance().playVoice(mContext, imgPlaying, tv_voice_time, resUrl, duration, layoutPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     *  设置语音到时
     * @param tv_voice_time
     * @param duration
     */
    private void setTime(TextView tv_voice_time,int duration) {
        try {
            // Integer division truncates: 15500 ms shows 15'' and anything under 1000 ms shows
            // 0''.
            tv_voice_time.setText(duration/1000+"''");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the small-layout views. When a bubble with a background URL is present, qp_type
     * "1" switches every reference to its big-layout twin and shows rl_big; any other value keeps
     * rl_small. Text color, the nine-patch background and four corner decorations are then applied
     * to whichever set was chosen.
     */
    private void setQp(BaseViewHolder helper, LabaMessageModel item) {
        try {
            View view_msg=helper.getView(com.oaks.halan.R.id.tv_msg);
            View view_draw=helper.getView(R.id.ll_audio_content);
            RelativeLayout rl_small=helper.getView(R.id.rl_small);
            RelativeLayout rl_big=helper.getView(R.id.rl_big);
            ImageView iv_right_top_icon=helper.getView(R.id.iv_right_top_icon);
            ImageView iv_left_bottom_icon=helper.getView(R.id.iv_left_bottom_icon);
            ImageView iv_right_bottom_icon=helper.getView(R.id.iv_right_bottom_icon);
            ImageView iv_left_top_icon=helper.getView(R.id.iv_left_top_icon);
            // A missing bubble or an empty background URL falls to the else branch, which restores
            // the default bubble, white text, transparent corners and the default audio
            // background.
            if (item.getBubble()!=null&& !StringUtils.isEmpty(item.getBubble().getMsg_bg())){
                if ("1".equals(item.getBubble().getQp_type())){
                    view_msg=helper.getView(R.id.tv_msg_big);
                    view_draw=helper.getView(R.id.ll_audio_content_big);
                    iv_right_top_icon=helper.getView(R.id.iv_right_top_icon_big);
                    iv_right_bottom_icon=helper.getView(R.id.iv_right_bottom_icon_big);
                    iv_left_top_icon=helper.getView(R.id.iv_left_top_icon_big);
                    iv_left_bottom_icon=helper.getView(R.id.iv_left_bottom_icon_big);
                    rl_small.setVisibility(View.GONE);
                    rl_big.setVisibility(View.VISIBLE);
                }else {
                    rl_big.setVisibility(View.GONE);
                    rl_small.setVisibility(View.VISIBLE);
                }

                String url=item.getBubble().getMsg_bg();
                // Only a text body gets a color. A malformed msg_color makes Color.parseColor
                // throw IllegalArgumentException, which the outer handler catches, skipping the
                // remaining bubble steps.
                if (view_msg instanceof TextView){
                    if (!StringUtils.isEmpty(item.getBubble().getMsg_color())){
                        ((TextView)view_msg).setTextColor(Color.parseColor(item.getBubble().getMsg_color()));
                    }else {
                        ((TextView)view_msg).setTextColor(Color.WHITE);
                    }
                }
                if (view_draw!=null){
                    // Removes the default audio background that an earlier bind without a bubble
                    // may have left, so the bubble shows alone.
                    view_draw.setBackground(null);
                }
                // The cache is keyed by the msg_bg URL. A hit draws the nine-patch at once. A miss
                // starts a load whose callback stores the bitmap under the URL it reports, so the
                // next bind of any row with the same bubble hits the cache.
                Bitmap bitmap= AllQpCacheManager.getInstance(mContent).getBitmapCache().get(item.getBubble().getMsg_bg());
                if (bitmap!=null){
                    LogUtil.e("test_msg","手撸缓存生效！！！");
                    try {
                        UtilsHelper.SetNinePicBitmap(mContext, view_msg, bitmap);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    LogUtil.e("test_msg","当前URL图片无缓存，开始加载！！！");
                    try {
                        UtilsHelper.setNinePathImage(mContext, view_msg, url, new BitmapCacheCallBack() {
                            @Override
                            public void onBitmapCallBack(String url, Bitmap bitmap) {
                                try {
                                    AllQpCacheManager.getInstance(mContent).addCache(url,bitmap);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Each corner works the same way: a non-empty URL is loaded as a GIF or a still
                // image, and an empty one loads the transparent drawable so a recycled row drops
                // the previous corner art.
                if (!StringUtils.isEmpty(item.getBubble().getMsg_r_t())){
                    GlideUtils.loadGifOrNormalImage(mContext,item.getBubble().getMsg_r_t(),iv_right_top_icon);
                }else {
                    GlideUtils.loadImage(mContext, com.lorrotro.sweetchat.R.drawable.touming, iv_right_top_icon);
                }
                if (!StringUtils.isEmpty(item.getBubble().getMsg_l_b())){
                    GlideUtils.loadGifOrNormalImage(mContext,item.getBubble().getMsg_l_b(),iv_left_bottom_icon);
                }else {
                    GlideUtils.loadImage(mContext, com.lorrotro.sweetchat.R.drawable.touming, iv_left_bottom_icon);
                }
                if (!StringUtils.isEmpty(item.getBubble().getMsg_r_b())){
                    GlideUtils.loadGifOrNormalImage(mContext,item.getBubble().getMsg_r_b(),iv_right_bottom_icon);
                }else {
                    GlideUtils.loadImage(mContext, com.lorrotro.sweetchat.R.drawable.touming, iv_right_bottom_icon);
                }
                if (!StringUtils.isEmpty(item.getBubble().getMsg_l_t())){
                    GlideUtils.loadGifOrNormalImage(mContext,item.getBubble().getMsg_l_t(),iv_left_top_icon);
                }else {
                    GlideUtils.loadImage(mContext, com.lorrotro.sweetchat.R.drawable.touming, iv_left_top_icon);
                }
            }else {
                rl_big.setVisibility(View.GONE);
                rl_small.setVisibility(View.VISIBLE);
                if (view_msg instanceof TextView){
                    ((TextView)view_msg).setTextColor(Color.WHITE);
                }
                view_msg.setBackgroundResource(com.lorrotro.sweetchat.R.drawable.queare_bth_ic_bubble_default);
                GlideUtils.loadImage(mContext, com.lorrotro.sweetchat.R.drawable.touming, iv_right_top_icon);
                GlideUtils.loadImage(mContext, com.lorrotro.sweetchat.R.drawable.touming, iv_left_bottom_icon);
                GlideUtils.loadImage(mContext, com.lorrotro.sweetchat.R.drawable.touming, iv_right_bottom_icon);
                GlideUtils.loadImage(mContext, com.lorrotro.sweetchat.R.drawable.touming, iv_left_top_icon);
                if (view_draw!=null){
                    view_draw.setBackgroundResource(R.drawable.bg_square_audo_msg);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setSvga(BaseViewHolder helper, LabaMessageModel item) {
        try {
            // The view is always stopped and cleared first; without a headwear SVGA URL nothing is parsed.
            SVGAImageView svgaHead= helper.getView(R.id.svga_head);
            // The item is stored on the view under its own id, so a parse that finishes after the
            // view was rebound to another message is ignored in onComplete.
            svgaHead.setTag(R.id.svga_head, item);
            svgaHead.stopAnimation();
            svgaHead.setImageDrawable(null);
            if (item.getHeadwear()==null||TextUtils.isEmpty(item.getHeadwear().getSvga())){
                return;
            }
            SVGAParser parser = new SVGAParser(mContext);
            // An unparsable URL string makes new URL throw, and the outer handler catches it. A
            // failed parse reaches the empty onError and leaves the view cleared.
            parser.decodeFromURL(new URL(item.getHeadwear().getSvga()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        // The check compares references, so a different model object with equal
                        // content also counts as stale.
                        if (svgaHead.getTag(R.id.svga_head) != item) {
                            return;
                        }
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaHead.setImageDrawable(drawable);
                        svgaHead.startAnimation();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError() {}
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // Looks the item up by the holder's current layout position each time it is attached,
            // so scrolling back to a row reloads its headwear from scratch. A position outside
            // mData throws, and the exception is caught here.
            setSvga(holder, mData.get(holder.getLayoutPosition()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Detaching only defers to the base class; the headwear view is stopped and cleared the
        // next time this holder is attached.
        super.onViewDetachedFromWindow(holder);
    }
}
