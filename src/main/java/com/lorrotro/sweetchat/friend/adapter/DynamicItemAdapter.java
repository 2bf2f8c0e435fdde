/*
 * Binds a social feed list in which each FriendItemModel is drawn with one of six layouts chosen
 * by its view type: 0 single image, 1 several images, 2 voice, 3 video, 4 text and 999 default.
 * For every type except 999, convert first fills the parts all post layouts share: content text,
 * author header, counters, room badge, say-hi, report, comment and like buttons, avatar frame and
 * light badge. It then fills the area specific to the type. Most taps are forwarded to the
 * DynamicItemCallBack passed to the constructor, while image and mention taps open activities
 * directly. Callers can notify a row with a REFRESH_LIKE or REFRESH_COMMENT_NUM payload to update
 * only those counters, and some modules change with the class of the hosting activity.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ezreal.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.event.sayhi.SayHiBtnClickEvent;
import com.lorrotro.sweetchat.friend.activity.HFriendItemDetailsActivity;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.entity.VideoInfoModel;
import com.lorrotro.sweetchat.friend.inter.DynamicItemCallBack;
import com.lorrotro.sweetchat.friend.inter.DynamicVideoPlayCallBack;
import com.lorrotro.sweetchat.friend.inter.SpanAtUserCallBack;
import com.lorrotro.sweetchat.friend.util.UrlUtils;
import com.lorrotro.sweetchat.friend.views.JZMediaIjk;
import com.lorrotro.sweetchat.friend.views.JzvdStdVolumeAfterFullscreen;
import com.lorrotro.sweetchat.friend.views.MultiImageView;
import com.lorrotro.sweetchat.friend.views.MyExpandTextView;
import com.lorrotro.sweetchat.model.FriendAtModel;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.msg.share.ImageUtils;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HLookPhotoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class DynamicItemAdapter extends BaseMyMultiRecyclerAdapter<FriendItemModel, BaseViewHolder> {

    /**
     * Payload codes for notifyItemChanged(position, payload). They only matter inside the payload
     * branch of onBindViewHolder, so they never clash with the view-type numbers registered in the
     * constructor.
     */
    public static final int REFRESH_LIKE = 1000;
    public static final int REFRESH_COMMENT_NUM = 1001;
    /**
     * Hosting activity, used to load images, to launch activities and, through instanceof checks,
     * to decide which modules a row shows.
     */
    BaseActivity mContext;
    /**
     * Receives every user action that this adapter does not handle itself: room entry, user info,
     * report, comment, like, sound and video playback.
     */
    DynamicItemCallBack mFriendItemCallBack;
    /**
     * Decides whether the more/report button and its separator are visible; the constructor always
     * overwrites the default.
     */
    boolean need_jubao = true;
    public DynamicItemAdapter(BaseActivity context, List<FriendItemModel> data, DynamicItemCallBack itemCallBack, boolean need_jubao) {
        super(context, data);
        mContext = context;
        this.need_jubao = need_jubao;
        mFriendItemCallBack = itemCallBack;
        // The view type returned for each item selects one of these layouts; rows of type 999 get
        // a layout that convert leaves untouched.
        addItemType(0, R.layout.item_dynamic_one_pic);
        addItemType(1, R.layout.item_dynamic_muti_pic);
        addItemType(2, R.layout.item_dynamic_sound);
        addItemType(3, R.layout.item_dynamic_video);
        addItemType(4, R.layout.item_dynamic_text);
        addItemType(999,R.layout.item_muti_default);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Partial-refresh path. Each Integer payload is applied in turn, so coalesced
        // notifications such as REFRESH_LIKE plus REFRESH_COMMENT_NUM update both counters.
        // Payloads of other types are ignored, and no full rebind happens while the list is
        // non-empty.
        if (payloads != null && payloads.size() > 0) {
            for (Object obj : payloads
                 ) {
                if (obj instanceof Integer) {
                    // Reads the model at the current position, so the caller must update the model
                    // before notifying. For example, after setting is_like to 1 and like_num to 8,
                    // notifyItemChanged(pos, REFRESH_LIKE) shows the filled heart and the
                    // formatted 8.
                    FriendItemModel itemModel = getItem(position);
                    if (itemModel != null) {
                        int flag = (int) obj;
                        if (flag == REFRESH_LIKE) {
                            ImageView iv_like = holder.getView(R.id.iv_like);
                            if (itemModel.getIs_like()== 1) {
                                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
                            }else {
                                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
                            }
                            TextView tv_like_num =holder.getView(R.id.tv_like_num);
                            tv_like_num.setText("" + UtilsHelper.formatString(itemModel.getLike_num()));

                        }else if(flag == REFRESH_COMMENT_NUM){
                            TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
                            tv_comment_num.setText("" + UtilsHelper.formatString(itemModel.getComment_num()));
                        }
                    }

                }
            }
        }else {
            // A null or empty payload list means a full bind through the two-argument overload.
            onBindViewHolder(holder,position);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The full bind is left to the base adapter.
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, FriendItemModel item) {
        // The default layout has none of the views used below, so type 999 rows are not filled at
        // all.
        if (helper.getItemViewType() != 999){
            LogUtil.e("eee","复用控件==="+helper.getAdapterPosition());
            // The expand state lives in the recycled view itself, and the listener writes each
            // toggle back to it.
            final MyExpandTextView msgExpandTv = helper.getView(R.id.contentTv);
            msgExpandTv.setExpand(msgExpandTv.isExpand());
            msgExpandTv.setExpandStatusListener(new MyExpandTextView.ExpandStatusListener() {

                @Override
                public void statusChange(boolean isExpand) {
                    msgExpandTv.setExpand(isExpand);
                }
            });
            // Content is built in steps: URLs are formatted first, then emoji codes are turned
            // into images at the view's text size. When mentions exist, getAtText adds clickable @
            // spans over that text plus a trailing space.
            SpannableStringBuilder spBuilder = UrlUtils.formatUrlString(item.getContent());
            List<FriendAtModel> at = item.getAt();
            if (at != null && at.size() > 0) {
                String orign = spBuilder + "";
                String target = "" + EmojiUtils.text2Emoji(mContext, orign + "", msgExpandTv.getContentTextSize());
                msgExpandTv.setText(UrlUtils.getAtText(mContext, at, target + " ", new SpanAtUserCallBack() {
                    @Override
                    public void onClick(View widget, FriendAtModel model) {
                        // A mention opens the user page only when it carries a non-blank id,
                        // passed as the "wowoid" extra. Any exception is caught so that a bad span
                        // cannot crash the tap.
                        try {
                            if (model != null && !StringUtil.isBlank(model.getWowo_id())) {
                                Intent intent = new Intent(mContext, HUserPageActivity.class);
                                intent.putExtra("wowoid", model.getWowo_id());
                                launchActivity(intent);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
            } else {
                msgExpandTv.setText( EmojiUtils.text2Emoji(mContext, spBuilder + "", msgExpandTv.getContentTextSize()));
            }

            // Only the post detail screen passes 10 to setShowLines; other hosts keep the view's
            // own setting.
            if (mContext != null && mContext instanceof HFriendItemDetailsActivity) {
                msgExpandTv.setShowLines(10);
            }

            //性别
            ImageView iv_sex = helper.getView(R.id.iv_sex);
            // Sex 1 shows the boy icon, and any other value, including 0, shows the girl icon.
            if (item.getSex() == 1) {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                iv_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            //主页置顶
            ImageView iv_top = helper.getView(R.id.iv_top);
            // The pinned marker is only updated inside HMainActivity; in other hosts it keeps
            // whatever visibility the layout or an earlier bind left.
            if (mContext != null && mContext instanceof HMainActivity) {
                if (1 == item.getTop()) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }


            //头像，昵称，时间，城市
            ImageView headIcon = helper.getView(com.oaks.halan.R.id.iv_icon);
            // Tapping the avatar enters the author's current room when in_room_id is non-empty,
            // and otherwise opens the author's user info.
            headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(item.getIn_room_id())) {
                        mFriendItemCallBack.onEnterRoom(item.getIn_room_id());
                    } else {
                        mFriendItemCallBack.onEnterUserInfo(item.getWowoid());
                    }
                }
            });
            ImageUtils.loadCircleImage(mContext, item.getIcon_url(), headIcon);

            TextView tv_nickName = helper.getView(R.id.tv_nickname);
            tv_nickName.setText(item.getNickname());

            ImageView iv_vip_icon = helper.getView(R.id.iv_vip_icon);
            // With VIP info the nickname gets a gradient colour and the level badge is loaded.
            // Without it, the colour is cleared so that a recycled view does not keep the previous
            // row's gradient.
            if (item.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient(tv_nickName, item.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), iv_vip_icon);
                iv_vip_icon.setVisibility(View.VISIBLE);
            }else {
                iv_vip_icon.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean(tv_nickName);
            }

            TextView tv_time = helper.getView(R.id.tv_time);
            tv_time.setText(item.getAdd_time());

            TextView tv_city = helper.getView(R.id.tv_city);
            // A blank city hides the label instead of showing an empty gap.
            if (StringUtil.isBlank(item.getCity())) {
                tv_city.setVisibility(View.GONE);
            } else {
                tv_city.setText(item.getCity());
                tv_city.setVisibility(View.VISIBLE);
            }


            //评论数量
            TextView tv_commint_num = helper.getView(R.id.tv_comment_num);
            // Both counters go through UtilsHelper.formatString; the "" prefix turns its result
            // into a String for setText.
            tv_commint_num.setText("" + UtilsHelper.formatString(item.getComment_num()));

            //点赞数量
            TextView tv_like_num = helper.getView(R.id.tv_like_num);
            tv_like_num.setText("" + UtilsHelper.formatString(item.getLike_num()));

            //房间模块
            ImageView iv_room = helper.getView(R.id.iv_room);
            // The room badge only shows when in_room_id is set. An id starting with "w" sets the
            // selected state, which lets a state-aware drawable look different for that room kind.
            if (TextUtils.isEmpty(item.getIn_room_id())) {
                iv_room.setVisibility(View.GONE);
            } else {
                if (item.getIn_room_id().startsWith("w")){
                    iv_room.setSelected(true);
                }else {
                    iv_room.setSelected(false);
                }
                GlideUtils.loadImage(mContext, R.drawable.dynamicstate_btn_ic_wait, iv_room);
                iv_room.setVisibility(View.VISIBLE);
                // Tapping the room badge enters the same room as tapping the avatar.
                iv_room.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFriendItemCallBack.onEnterRoom(item.getIn_room_id());
                    }
                });

            }

            //打招呼模块
            if (mContext != null && mContext instanceof HMainActivity) {
                LinearLayout ll_btn_say_hi = helper.getView(R.id.ll_btn_say_hi);
                //如果当前登录用户是提问者,则隐藏打招呼模块,否则显示
                if (item.getSayhi() == 1 && !(mContext.getSafeUser().getWowo_id().equals(item.getWowoid()))) {
                    ll_btn_say_hi.setVisibility(View.VISIBLE);
                    ll_btn_say_hi.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            EventUtil.post(new SayHiBtnClickEvent(item.getWowo_id(), "dynamic"));
                        }
                    });
                } else {
                    ll_btn_say_hi.setVisibility(View.GONE);
                }
            }

            //举报按钮
            RelativeLayout rl_more = helper.getView(R.id.rl_more);
            // Every callback reads getAdapterPosition at click time rather than at bind time, so
            // the index stays correct after rows are inserted or removed above it.
            rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFriendItemCallBack.onReport(item, helper.getAdapterPosition());
                }
            });
            LinearLayout ll_v_line = helper.getView(R.id.ll_v_line);

            // need_jubao shows or hides the button together with its separator line.
            if (need_jubao) {
                rl_more.setVisibility(View.VISIBLE);
                ll_v_line.setVisibility(View.VISIBLE);
            } else {
                rl_more.setVisibility(View.GONE);
                ll_v_line.setVisibility(View.GONE);
            }

            //评论按钮
            final ImageView iv_commint = helper.getView(R.id.iv_comment);
            iv_commint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFriendItemCallBack.onComment(item, helper.getAdapterPosition());
                    UmengEventUtils.onEvent(mContext,"tj_comein_comment");
                }
            });

            //点赞按钮
            ImageView iv_like = helper.getView(R.id.iv_like);
            if (item.getIs_like() == 1) {
                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_xihuan);
            } else {
                iv_like.setBackgroundResource(R.drawable.new_dynamic_icn_moren_xihuan);
            }

            // The like button container and the heart icon both call onAssist; the heart itself is
            // repainted later through a REFRESH_LIKE payload.
            helper.getView(R.id.btn_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFriendItemCallBack.onAssist(item, helper.getAdapterPosition());
                }
            });
            iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFriendItemCallBack.onAssist(item, helper.getAdapterPosition());
                }
            });

            // Animated avatar frame. mic_head_id is split on "###", and its second part is the
            // SVGA URL.
            try {
                SVGAImageView svga_head = helper.getView(R.id.svga_head);
                SVGAParser parser = new SVGAParser(mContext);
                // The tag is cleared before each bind and set to the new URL. A parse that
                // finishes after the view was recycled then finds a different tag and is dropped.
                // For example, a frame for url1 arriving after the row was rebound to url2 returns
                // without drawing.
                svga_head.setTag(R.id.svga_head, null);

                if(!StringUtils.isEmpty(item.getMic_head_id())){
                    try {
                        svga_head.setVisibility(View.VISIBLE);
                        // A value without "###" has no index 1 and throws; the catch below hides
                        // the frame. A malformed URL is handled the same way.
                        String[] s_img = item.getMic_head_id().split("###");
                        final String headUrl = s_img[1];
                        svga_head.setTag(R.id.svga_head, headUrl);
                        parser.decodeFromURL(new URL(headUrl), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    if (!headUrl.equals(svga_head.getTag(R.id.svga_head))) {
                                        return;
                                    }
                                    // The drawable is only set and animated while the tag still
                                    // matches, so a stale animation never lands on another row.
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svga_head.setImageDrawable(drawable);
                                    svga_head.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        svga_head.setVisibility(View.GONE);
                    }
                }else{
                    svga_head.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                ImageView iv_light = helper.getView(R.id.iv_light);
                // The light badge is handled in its own try block so that a failure there cannot
                // stop the type-specific binding below.
                LogUtil.rd(item.getWd_ids());
                showLight(iv_light,item.getWd_ids());
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (helper.getItemViewType()) {
                // Single image: the first URL is drawn with rounded corners of 10 over a
                // placeholder. A tap opens the viewer with a one-element list at index 0, even
                // when the post holds more URLs.
                case 0://一图
                {
                    ImageView iv_big_img = helper.getView(R.id.iv_big_img);
                    final List<String> imgList = item.getImg_list();
                    if (imgList != null && imgList.size() > 0) {
                        //图片
                        GlideUtils.loadRoundImage(mContext, imgList.get(0), iv_big_img, 10, R.drawable.bg_amallzhanweitu);

                    }
                    iv_big_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (imgList != null && imgList.size() > 0) {
                                List<String> firstImgList = new ArrayList<>();
                                firstImgList.add(imgList.get(0));
                                lookImage(firstImgList, 0);
                            }
                        }
                    });
                }
                break;
                case 1: {//多张图
                    // Multiple images: the grid receives the whole list, and a tap opens the
                    // viewer at the tapped position within that list.
                    try {
                        if (item.getImg_list() != null && item.getImg_list().size() > 0) {
                            MultiImageView multiImageView = helper.getView(R.id.multiImagView);
                            multiImageView.setVisibility(View.VISIBLE);
                            multiImageView.setList(item.getImg_list());
                            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    lookImage(item.getImg_list(), position);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Voice post: sound_time is in seconds. The label shows it through
                // getStandardTime, and the callback gets milliseconds, so 15 becomes 15000.
                case 2:
                    //语音
                    final TextView tv_sound_time = helper.getView(R.id.tv_sound_time);
                    final ImageView iv_sound_anim = helper.getView(R.id.iv_sound_anim);
                    final ImageView iv_sound_photo = helper.getView(R.id.iv_sound_photo);
                    final ImageView iv_play = helper.getView(R.id.iv_sound_play);
                    final ImageView iv_back = helper.getView(R.id.iv_sound_back);
                    final int time = item.getSound_time();
                    tv_sound_time.setText(MyCommonUtil.getStandardTime(time));
                    // The cast needs the layout to give iv_sound_anim an animation-list
                    // background; the callback drives that animation during playback.
                    final AnimationDrawable drawable = (AnimationDrawable) iv_sound_anim.getBackground();
                    // The author's avatar is drawn twice: as a blurred-size backdrop with 27dp
                    // corners and as a photo with 6dp corners, both without GIF animation.
                    GlideUtils.loadRoundImageNoGif(mContext, item.getIcon_url(), iv_back, SizeUtils.dp2px(27), R.drawable.touming);
                    GlideUtils.loadRoundImageNoGif(mContext, item.getIcon_url(), iv_sound_photo, SizeUtils.dp2px(6), R.drawable.touming);
                    iv_sound_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The play icon is marked selected before the callback starts
                            // playback, so the playing state shows right away.
                            iv_play.setSelected(true);
                            mFriendItemCallBack.onPlaySound(view, drawable, iv_play, tv_sound_time, item.getSound_url(), time * 1000, helper.getAdapterPosition());
                        }
                    });
                    break;
                case 3:
                    //视频
                    try {
                        // Video post: nothing is set up without video_info, and sizing and player
                        // setup also need a non-blank video URL.
                        VideoInfoModel video_info = item.getVideo_info();
                        if (video_info != null) {
                            final FrameLayout fl_video = helper.getView(R.id.fl_video);
                            final JzvdStdVolumeAfterFullscreen player = helper.getView(R.id.videoplayer);
                            player.setDynamicVideoPlayCallBack(new DynamicVideoPlayCallBack() {
                                @Override
                                public void onStartPlay() {
                                    mFriendItemCallBack.onPlayVideo(item, true);
                                }
                            });


                            ViewGroup.LayoutParams layoutParams = fl_video.getLayoutParams();
                            ViewGroup.LayoutParams layoutParams1 = player.getLayoutParams();

                            if (!StringUtil.isBlank(item.getVideo())) {
                                //视频长宽
                                int w = video_info.getWidth();
                                int h = video_info.getHeight();
                                // A landscape video (width greater than height) gets a 226x150 dp
                                // box. Any other shape, including a square, gets the portrait
                                // 154x234 dp box. The frame and the player are both resized so
                                // that they match.
                                if (w > h) {
                                    layoutParams.width = SizeUtils.dp2px(226);
                                    layoutParams.height = SizeUtils.dp2px(150);
                                    fl_video.setLayoutParams(layoutParams);

                                    layoutParams1.width = SizeUtils.dp2px(226);
                                    layoutParams1.height = SizeUtils.dp2px(150);
                                    player.setLayoutParams(layoutParams1);
                                } else {
                                    layoutParams.width = SizeUtils.dp2px(154);
                                    layoutParams.height = SizeUtils.dp2px(234);
                                    fl_video.setLayoutParams(layoutParams);

                                    layoutParams1.width = SizeUtils.dp2px(154);
                                    layoutParams1.height = SizeUtils.dp2px(234);
                                    player.setLayoutParams(layoutParams1);

                                }
                                // FULLSCREEN_ORIENTATION is a static field of Jzvd, so this
                                // portrait setting applies to every player in the app, not just
                                // this row.
                                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                // The player receives the proxy URL returned by the application's
                                // proxy instead of the raw video URL. The source loops, and
                                // playback uses the IJK media engine.
                                String proxyUrl = HalanApplication.getProxy(mContext).getProxyUrl(item.getVideo());
                                JZDataSource dataSource = new JZDataSource(proxyUrl, "");
                                dataSource.looping = true;
                                player.setUp(dataSource, 0, JZMediaIjk.class);
                                // Stores the row index on the player, which keeps it linked to its
                                // list position.
                                player.positionInList = helper.getAdapterPosition();

                                // Glide cannot load into a destroyed activity, so the cover is
                                // skipped once the host is finishing.
                                if (!StringUtil.isBlank(video_info.getCover()) && !mContext.isDestroyed()) {
                                    GlideUtils.loadImage(mContext, video_info.getCover(), player.thumbImageView);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }


    /**
     * Opens the photo viewer. Empty URLs are dropped, and for each one dropped before the tapped
     * position the index moves back by one. For example, ["a", "", "b"] tapped at 2 sends [a, b]
     * with index 1. When every URL is empty, nothing is launched.
     */
    private void lookImage(List<String> imgList, int position) {
        Intent intent = new Intent(mContext, HLookPhotoActivity.class);
        List<PhotoModel> photoModelsList = new ArrayList<>();
        int index = position;
        for (int i = 0; i < imgList.size(); i++) {
            PhotoModel model = new PhotoModel();
            model.setImg(imgList.get(i));
            if (!StringUtils.isEmpty(imgList.get(i))) {
                photoModelsList.add(model);
            } else if (i < position) {
                index--;
            }
        }

        if (photoModelsList.size() > 0) {
            // The viewer receives the photos as a JSON list under "img_json", plus an empty
            // "who_wowoid".
            intent.putExtra("img_json", BaseJson.toJson(photoModelsList));
            // The index points at the tapped image among the non-empty URLs.
            intent.putExtra("index", index);
            intent.putExtra("who_wowoid", "");
            mContext.launchActivity(intent);
        }
    }

    /**
     * Shows the light badge from wd_ids, which uses the same "###" layout as the avatar frame: the
     * image URL is the second part. A null view is ignored. An empty value, or one without a
     * separator, hides the badge, so recycled rows do not keep an old image.
     */
    public void showLight(ImageView lightImage, String wd_ids){
        if (lightImage!=null){
            try {
                if(!StringUtils.isEmpty(wd_ids)){

                    String[] s_img = wd_ids.split("###");
                    if(s_img.length>1){
                        String url = s_img[1];
                        // The loader picks GIF or still image playback from the URL, with a
                        // transparent placeholder.
                        GlideUtils.loadGifOrNormalImage(mContext,url,lightImage,R.drawable.touming);
                        lightImage.setVisibility(View.VISIBLE);
                    }else{
                        lightImage.setVisibility(View.GONE);
                    }

                }else{
                    lightImage.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
