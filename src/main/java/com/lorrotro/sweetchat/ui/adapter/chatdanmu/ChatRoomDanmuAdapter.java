/*
 * Builds the views for an XAdapter danmaku display. getView inflates a text-row layout for type 1
 * or view_danmaku for type 2, and reuses a supplied view through a ViewHolder kept in its tag.
 * Type 1 rows also get an optional avatar frame and bubble styling from setQp. setQp picks the
 * small or big bubble group and the text color, then applies a nine-patch background, taken from
 * AllQpCacheManager's bitmap cache or loaded and then cached, and four corner images.
 * getSingleLineHeight reports the taller of two measured layouts as the line height.
 */
package com.lorrotro.sweetchat.ui.adapter.chatdanmu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.BitmapCacheCallBack;
import com.lorrotro.sweetchat.model.DanmakuModel;
import com.lorrotro.sweetchat.model.square.SquareMsgDanmuModel;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.orzangleli.xdanmuku.XAdapter;

public class ChatRoomDanmuAdapter extends XAdapter<DanmakuModel> {

    /**
     * Used as the inflation context, as the Glide context and to reach the bubble cache singleton.
     */
    private BaseActivity mContext;


    public ChatRoomDanmuAdapter(BaseActivity context) {
        this.mContext = context;
    }

    @Override
    public View getView(DanmakuModel item, View position) {
        ViewHolder viewHolder = null;
        // With no view to reuse, the layout is chosen by item type and a new holder is stored as
        // the view's tag. Otherwise the tag's holder is read back and used as is.
        if (position == null) {
            switch (item.getType()) {
                case 1:
                    position = LayoutInflater.from(mContext).inflate(R.layout.item_square_msg_danmu_layout_text, null);
                    viewHolder = new ViewHolder();
                    viewHolder.itemView = position;
                    position.setTag(viewHolder);
                    break;
                case 2:
                    position =LayoutInflater.from(mContext).inflate(R.layout.view_danmaku,null);
                    viewHolder = new ViewHolder();
                    viewHolder.itemView = position;
                    position.setTag(viewHolder);
                // Case 2 falls through into an empty default, so it ends the switch just as a
                // break would.
                default:
                    break;
            }

        } else {
            viewHolder = (ViewHolder) position.getTag();
        }

        // Both item types load their avatar into iv_user_photo, so both inflated layouts are
        // expected to contain that id.
        GlideUtils.loadCircleImage(mContext,item.getIcon_url(), (ImageView) viewHolder.getView(R.id.iv_user_photo));

        switch (item.getType()) {
            case 1:
                // A null or empty head_url hides the frame view, so a recycled row never shows the
                // previous item's frame.
                if (!TextUtils.isEmpty(item.getHead_url())) {
                    GlideUtils.loadCircleImage(mContext, item.getHead_url(), ((ImageView) viewHolder.getView(R.id.iv_user_photo_kuang)));
                    viewHolder.getView(R.id.iv_user_photo_kuang).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_user_photo_kuang).setVisibility(View.GONE);
                }
                ((TextView) viewHolder.getView(com.oaks.halan.R.id.tv_msg)).setText(item.getContent());
                // Only type 1 rows get bubble styling; type 2 rows receive just their text.
                setQp(viewHolder, item);
                break;
            case 2:
                ((TextView)viewHolder.getView(com.oaks.halan.R.id.tv_msg)).setText(item.getContent());
            default:break;
        }
        return position;
    }

    @Override
    public int[] getViewTypeArray() {
        // Lists the type values that getView handles, here 1 and 2.
        return new int[]{1, 2};
    }

    @Override
    public int getSingleLineHeight() {
        // Each layout is measured with no constraints, and the larger height wins; for example,
        // 40px and 56px give a line height of 56px.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_square_msg_danmu_layout_text, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        View view_audio = LayoutInflater.from(mContext).inflate(R.layout.item_square_msg_danmu_layout_audio, null);
        view_audio.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return Math.max(view.getMeasuredHeight(),view_audio.getMeasuredHeight());
    }

    /**
     * Lookups start with the small-bubble views. Every exception is printed, and the row is left
     * as far as styling got.
     */
    private void setQp(final ViewHolder viewHolder, final DanmakuModel message) {
        try {
            View tv_msg = viewHolder.getView(com.oaks.halan.R.id.tv_msg);
            View ll_audio_content = viewHolder.getView(R.id.ll_audio_content);
            RelativeLayout rl_small = (RelativeLayout) viewHolder.getView(R.id.rl_small);
            RelativeLayout rl_big = (RelativeLayout) viewHolder.getView(R.id.rl_big);
            ImageView iv_right_top_icon = (ImageView)viewHolder.getView(R.id.iv_right_top_icon);
            ImageView iv_left_bottom_icon = (ImageView)viewHolder.getView(R.id.iv_left_bottom_icon);
            ImageView iv_right_bottom_icon = (ImageView)viewHolder.getView(R.id.iv_right_bottom_icon);
            ImageView iv_left_top_icon = (ImageView)viewHolder.getView(R.id.iv_left_top_icon);

            //判断是否有气泡框，并切换大小气泡布局
            if (message.getQpModel()!=null&& !StringUtils.isEmpty(message.getQpModel().getMsg_bg())){

                // "1".equals(...) keeps a null qp_type from throwing and sends it to the small
                // group. The big group's views then replace the local references, so the color,
                // background and corner code below targets whichever group is visible.
                if ("1".equals(message.getQpModel().getQp_type())){
                    tv_msg = viewHolder.getView(R.id.tv_msg_big);
                    ll_audio_content = viewHolder.getView(R.id.ll_audio_content_big);
                    iv_right_top_icon = (ImageView)viewHolder.getView(R.id.iv_right_top_icon_big);
                    iv_right_bottom_icon = (ImageView)viewHolder.getView(R.id.iv_right_bottom_icon_big);
                    iv_left_top_icon = (ImageView)viewHolder.getView(R.id.iv_left_top_icon_big);
                    iv_left_bottom_icon = (ImageView)viewHolder.getView(R.id.iv_left_bottom_icon_big);

                    rl_small.setVisibility(View.GONE);
                    rl_big.setVisibility(View.VISIBLE);
                }else {
                    rl_big.setVisibility(View.GONE);
                    rl_small.setVisibility(View.VISIBLE);
                }

                String numberUrl = message.getQpModel().getMsg_bg();

                if (tv_msg instanceof TextView){
                    // Color.parseColor throws IllegalArgumentException on an unrecognized color
                    // string. The outer catch then skips the background and corner steps for this
                    // row.
                    if (!StringUtils.isEmpty(message.getQpModel().getMsg_color())){
                        ((TextView) tv_msg).setTextColor(Color.parseColor(message.getQpModel().getMsg_color()));
                    }else {
                        ((TextView) tv_msg).setTextColor(Color.WHITE);
                    }
                }

                if (ll_audio_content!=null){
                    // The audio container's background is cleared here, while the default branch
                    // gives it bg_square_audo_msg. Either way a recycled row doesn't keep the
                    // other state's background.
                    ll_audio_content.setBackground(null);
                }

                //气泡缓存中是否有气泡
                Bitmap bitmapCache = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(message.getQpModel().getMsg_bg());
                if (bitmapCache!=null){
                    LogUtil.e("test_msg","手撸缓存生效！！！");

                    try {
                        UtilsHelper.SetNinePicBitmap(mContext,tv_msg,bitmapCache);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    //气泡缓存中没有，开始加载
                    LogUtil.e("test_msg","当前URL图片无缓存，开始加载！！！");
                    try {
                        // On a miss, setNinePathImage loads the URL, and the callback stores the
                        // bitmap under the URL it reports, so later rows with the same bubble take
                        // the cache path. Each step has its own catch, so a load or cache failure
                        // doesn't skip the corner images.
                        UtilsHelper.setNinePathImage(mContext, tv_msg, numberUrl, new BitmapCacheCallBack() {
                            @Override
                            public void onBitmapCallBack(String imgUrl, Bitmap bitmap) {
                                try {
                                    AllQpCacheManager.getInstance(mContext).addCache(imgUrl,bitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //设置四角
                if (!StringUtils.isEmpty(message.getQpModel().getMsg_r_t())){
                    GlideUtils.loadGifOrNormalImage(mContext, message.getQpModel().getMsg_r_t(), iv_right_top_icon);
                }else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top_icon);
                }

                if (!StringUtils.isEmpty(message.getQpModel().getMsg_l_b())){
                    GlideUtils.loadGifOrNormalImage(mContext, message.getQpModel().getMsg_l_b(), iv_left_bottom_icon);
                }else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom_icon);
                }

                if (!StringUtils.isEmpty(message.getQpModel().getMsg_r_b())){
                    GlideUtils.loadGifOrNormalImage(mContext, message.getQpModel().getMsg_r_b(), iv_right_bottom_icon);
                }else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom_icon);
                }

                if (!StringUtils.isEmpty(message.getQpModel().getMsg_l_t())){
                    GlideUtils.loadGifOrNormalImage(mContext, message.getQpModel().getMsg_l_t(), iv_left_top_icon);
                }else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top_icon);
                }


            }else {
                // The default look shows the small group with white text and
                // queare_top_bth_ic_bubble_default as the tv_msg background. All four corners get
                // R.drawable.touming.
                rl_big.setVisibility(View.GONE);
                rl_small.setVisibility(View.VISIBLE);

                if (tv_msg instanceof TextView){
                    ((TextView) tv_msg).setTextColor(Color.WHITE);
                }

                tv_msg.setBackgroundResource(R.drawable.queare_top_bth_ic_bubble_default);
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top_icon);
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom_icon);
                GlideUtils.loadImage(mContext, R.drawable.touming,iv_right_bottom_icon);
                GlideUtils.loadImage(mContext, R.drawable.touming,iv_left_top_icon);

                if (ll_audio_content!=null){
                    ll_audio_content.setBackgroundResource(R.drawable.bg_square_audo_msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置时间
     */
    private void setTime(TextView tv_time, int milliseconds){
        try {
            // Integer division truncates, so 12500 ms shows as 12'' and 999 ms shows as 0''.
            tv_time.setText(milliseconds/1000+"''");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 弹幕点击回调
     */
    public interface DanmuClickCallBack {
        void onItemClickBack(SquareMsgDanmuModel msgDanmuModel);

        void onItemPlayAudioClickBack(SquareMsgDanmuModel msgDanmuModel);
    }

    private DanmuClickCallBack mCallBack;

    public void setCallBack(DanmuClickCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Kept in the row view's tag. getView makes an unchecked generic cast, so asking for the wrong
     * view type fails with ClassCastException at the assignment.
     */
    class ViewHolder {
        public View itemView;

        public <T extends View> T getView(int id) {
            return (T) itemView.findViewById(id);
        }
    }

}
