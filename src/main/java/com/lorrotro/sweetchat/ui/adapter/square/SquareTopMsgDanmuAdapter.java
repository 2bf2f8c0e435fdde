/*
 * Shows square messages as scrolling bullet-comment items in two kinds, text (type 1) and voice
 * (type 2), each inflated from its own layout and reused through a tag-held ViewHolder. getView
 * binds the avatar, frame, text or voice length and click handlers, then setQp styles the bubble
 * from the item's bubble data. The bubble is a nine-patch background fetched by URL and kept in
 * the shared AllQpCacheManager bitmap cache, with four optional corner decorations. Taps go out
 * through DanmuClickCallBack, which the host sets with setCallBack; voice taps also start playback
 * through AudioPlayUtils.
 */
package com.lorrotro.sweetchat.ui.adapter.square;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.BitmapCacheCallBack;
import com.lorrotro.sweetchat.model.square.SquareMsgDanmuModel;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lorrotro.sweetchat.utils.AudioPlayUtils;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.orzangleli.xdanmuku.XAdapter;

/**
 * Description:顶部弹幕
 */
public class SquareTopMsgDanmuAdapter extends XAdapter<SquareMsgDanmuModel> {
    /**
     * Used both for inflating layouts and as the context for image loading, playback and the
     * bubble cache.
     */
    private BaseActivity mContext;
    /**
     * May stay null; every tap handler checks it before calling out.
     */
    private DanmuClickCallBack mCallBack;

    public SquareTopMsgDanmuAdapter(BaseActivity context) {
        mContext = context;
    }

    @Override
    public int[] getViewTypeArray() {
        // These view type ids match the values of getType() that getView handles, 1 for text and 2
        // for voice.
        return new int[]{1, 2};
    }

    @Override
    public View getView(final SquareMsgDanmuModel danmuEntity, View convertView) {
        // A reused convertView already carries its ViewHolder as its tag, so inflation and holder
        // creation happen only for a new view.
        ViewHolder holder;
        if (convertView == null) {
            switch (danmuEntity.getType()) {
                case 1:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_square_msg_danmu_layout_text, null);
                    holder = new ViewHolder();
                    holder.itemView = convertView;
                    convertView.setTag(holder);
                    break;
                case 2:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_square_msg_danmu_layout_audio, null);
                    holder = new ViewHolder();
                    holder.itemView = convertView;
                    convertView.setTag(holder);
                    break;
                default:
                    holder = null;
                    break;
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stays null unless the room is online, and null is still passed to setOnClickListener
        // below, which replaces any listener left on a reused view by an earlier entity.
        ClickUtils.OnDebouncingClickListener clickListener = null;
        GlideUtils.loadCircleImage(mContext, danmuEntity.getIcon_url(), (ImageView) holder.getView(R.id.iv_user_photo));
        // The frame image is shown or hidden for every item, so a reused view never keeps the
        // frame of the previous entity.
        if (danmuEntity.getHeadwear() != null) {
            GlideUtils.loadCircleImage(mContext, danmuEntity.getHeadwear().getImg(), (ImageView) holder.getView(R.id.iv_user_photo_kuang));
            holder.getView(R.id.iv_user_photo_kuang).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_user_photo_kuang).setVisibility(View.GONE);
        }
        // Only entities whose room_online_status is 1 get a tap that reaches onItemClickBack; for
        // any other value the head and content taps do nothing here.
        if (danmuEntity.getRoom_online_status() == 1) {
            clickListener = new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.onItemClickBack(danmuEntity);
                    }
                }
            };
        }
        switch (danmuEntity.getType()) {
            case 1:
                //文字弹幕
                TextView tv_msg = holder.getView(com.oaks.halan.R.id.tv_msg);
                tv_msg.setText(danmuEntity.getContent());
                holder.getView(R.id.head_click_view).setOnClickListener(clickListener);
                holder.getView(R.id.content_click_view).setOnClickListener(clickListener);
                break;
            case 2:
                //语音弹幕
                holder.getView(R.id.head_click_view).setOnClickListener(clickListener);
                final TextView tv_voice_time = holder.getView(R.id.tv_voice_time);
                final ImageView iv_voice_view = holder.getView(R.id.iv_voice_view);
                // setTime divides this by 1000, and the same value goes to the player below.
                final int audioTime = danmuEntity.getDuration();
                setTime(tv_voice_time, audioTime);
                // The callback is notified first and playback starts afterwards, even when no
                // callback is set.
                View.OnClickListener audioClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null) {
                            mCallBack.onItemPlayAudioClickBack(danmuEntity);
                        }
                        // The voice icon's background must be an AnimationDrawable, since it is
                        // cast and handed to the player to animate while the clip plays.
                        final AnimationDrawable frameAnim = (AnimationDrawable) iv_voice_view.getBackground();
                        AudioPlayUtils.getInstance().playVoice(mContext, frameAnim, tv_voice_time, danmuEntity.getContent(), danmuEntity.getDuration(), danmuEntity.getId());
                    }
                };
                // Both the small and the big audio containers get the same listener because setQp
                // shows only one of them, depending on the bubble type.
                holder.getView(R.id.ll_audio_content).setOnClickListener(audioClickListener);
                holder.getView(R.id.ll_audio_content_big).setOnClickListener(audioClickListener);
                break;
            default:
                break;
        }
        // Styling runs last, after the content is bound, and it runs for every bind so recycled
        // views are restyled.
        setQp(holder, danmuEntity);
        return convertView;
    }


    @Override
    public int getSingleLineHeight() {
        // Inflates a new copy of each layout on every call and measures it with no size limits, so
        // the line height fits the taller of the two item kinds; for example, text measuring 40
        // and voice measuring 56 gives 56.
        int textHeight = 0;
        View textView = LayoutInflater.from(mContext).inflate(R.layout.item_square_msg_danmu_layout_text, null);
        textView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED); //计算宽高
        textHeight = textView.getMeasuredHeight();

        int audioHeight = 0;
        View audioView = LayoutInflater.from(mContext).inflate(R.layout.item_square_msg_danmu_layout_audio, null);
        audioView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED); //计算宽高
        audioHeight = audioView.getMeasuredHeight();

        return Math.max(textHeight, audioHeight);
    }

    /**
     * Picks the small or big bubble views and applies the bubble background, text colour and
     * corner icons, or restores the default look when the item has no bubble background. Any
     * exception, such as a colour string Color.parseColor rejects, is caught here and ends styling
     * for that item partway.
     */
    private void setQp(ViewHolder holder, SquareMsgDanmuModel item) {
        try {
            View tv_msg = holder.getView(com.oaks.halan.R.id.tv_msg);
            View ll_audio_content = holder.getView(R.id.ll_audio_content);
            RelativeLayout rlSmall = holder.getView(R.id.rl_small);
            RelativeLayout rlBig = holder.getView(R.id.rl_big);
            ImageView iv_right_top_icon = holder.getView(R.id.iv_right_top_icon);
            ImageView iv_left_bottom_icon = holder.getView(R.id.iv_left_bottom_icon);
            ImageView iv_right_bottom_icon = holder.getView(R.id.iv_right_bottom_icon);
            ImageView iv_left_top_icon = holder.getView(R.id.iv_left_top_icon);
            // A custom bubble needs both a bubble object and a non-empty msg_bg URL; anything else
            // falls to the default branch.
            if (item.getBubble() != null && !StringUtils.isEmpty(item.getBubble().getMsg_bg())) {
                // Qp_type "1" moves every later step onto the big variants of the message, audio
                // container and corner views, and hides the small container; any other value keeps
                // the small views.
                if ("1".equals(item.getBubble().getQp_type())) {
                    tv_msg = holder.getView(R.id.tv_msg_big);
                    ll_audio_content = holder.getView(R.id.ll_audio_content_big);
                    iv_right_top_icon = holder.getView(R.id.iv_right_top_icon_big);
                    iv_right_bottom_icon = holder.getView(R.id.iv_right_bottom_icon_big);
                    iv_left_top_icon = holder.getView(R.id.iv_left_top_icon_big);
                    iv_left_bottom_icon = holder.getView(R.id.iv_left_bottom_icon_big);
                    rlSmall.setVisibility(View.GONE);
                    rlBig.setVisibility(View.VISIBLE);
                } else {
                    rlBig.setVisibility(View.GONE);
                    rlSmall.setVisibility(View.VISIBLE);
                }
                String bgUrl = item.getBubble().getMsg_bg();
                //文字颜色
                if (tv_msg instanceof TextView) {
                    if (!StringUtils.isEmpty(item.getBubble().getMsg_color())) {
                        ((TextView) tv_msg).setTextColor(Color.parseColor(item.getBubble().getMsg_color()));
                    } else {
                        ((TextView) tv_msg).setTextColor(Color.WHITE);
                    }
                }
                //显示背景图
                if (ll_audio_content != null) {
                    // The audio container's own background is cleared so only the nine-patch
                    // bubble shows.
                    ll_audio_content.setBackground(null);
                }
                // The cache is keyed by the msg_bg URL, so items sharing a bubble URL load it from
                // the network once and then reuse the stored bitmap.
                Bitmap bitmap = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(item.getBubble().getMsg_bg());
                if (bitmap != null) {
                    LogUtil.e("test_msg", "手撸缓存生效！！！");
                    //之前有过网络加载，这时从缓存加载
                    try {
                        UtilsHelper.SetNinePicBitmap(mContext, tv_msg, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.e("test_msg", "当前URL图片无缓存，开始加载！！！");
                    try {
                        // On a miss the image loads by URL, and the callback stores the loaded
                        // bitmap in the shared cache for the next item with the same URL.
                        UtilsHelper.setNinePathImage(mContext, tv_msg, bgUrl, new BitmapCacheCallBack() {
                            @Override
                            public void onBitmapCallBack(String url, Bitmap bitmap) {
                                try {
                                    AllQpCacheManager.getInstance(mContext).addCache(url, bitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //右上角
                if (!StringUtils.isEmpty(item.getBubble().getMsg_r_t())) {
                    GlideUtils.loadGifOrNormalImage(mContext, item.getBubble().getMsg_r_t(), iv_right_top_icon);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top_icon);
                }
                //左下角
                if (!StringUtils.isEmpty(item.getBubble().getMsg_l_b())) {
                    GlideUtils.loadGifOrNormalImage(mContext, item.getBubble().getMsg_l_b(), iv_left_bottom_icon);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom_icon);
                }
                //右下角
                if (!StringUtils.isEmpty(item.getBubble().getMsg_r_b())) {
                    GlideUtils.loadGifOrNormalImage(mContext, item.getBubble().getMsg_r_b(), iv_right_bottom_icon);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom_icon);
                }
                //左上角
                if (!StringUtils.isEmpty(item.getBubble().getMsg_l_t())) {
                    GlideUtils.loadGifOrNormalImage(mContext, item.getBubble().getMsg_l_t(), iv_left_top_icon);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top_icon);
                }
            } else {
                //清除掉之前的数据
                rlBig.setVisibility(View.GONE);
                rlSmall.setVisibility(View.VISIBLE);
                if (tv_msg instanceof TextView) {
                    ((TextView) tv_msg).setTextColor(Color.WHITE);
                }
                tv_msg.setBackgroundResource(R.drawable.queare_top_bth_ic_bubble_default);
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top_icon);
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom_icon);
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom_icon);
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top_icon);
                if (ll_audio_content != null) {
                    ll_audio_content.setBackgroundResource(R.drawable.bg_square_audo_msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setTime(TextView tv_voice_time, int duration) {
        try {
            // Whole units only, since integer division drops the remainder; for example 3500 shows
            // 3'' and 999 shows 0''.
            tv_voice_time.setText((duration / 1000) + "''");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the item root so views can be looked up by id on demand; nothing is cached between
     * lookups.
     */
    class ViewHolder {
        public View itemView;

        public <T extends View> T getView(int resId) {
            // The cast is unchecked, so a mismatch between the requested type and the real view
            // fails with ClassCastException at the caller's assignment.
            return (T) itemView.findViewById(resId);
        }
    }

    public void setCallBack(DanmuClickCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * onItemClickBack fires only for online rooms; onItemPlayAudioClickBack fires on each voice
     * tap, before playback starts.
     */
    public interface DanmuClickCallBack {
        void onItemClickBack(SquareMsgDanmuModel danmuEntity);

        void onItemPlayAudioClickBack(SquareMsgDanmuModel danmuEntity);
    }
}
