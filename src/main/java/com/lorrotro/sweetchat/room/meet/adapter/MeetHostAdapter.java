/*
 * Binds the seat rows of a meet room's mic list, drawing each seat from a MicPlaceModel together
 * with room state read from the owning MeetRoomDialog. Each bind goes through convert to
 * refreshMic, which draws the heart counter, lock toggle, avatar, animated frame, VIP styling and
 * leave badge. On the second row it also draws the scene-dependent selection controls and hat,
 * then refreshGame draws the flag and poker overlays. Taps on seats, the lock icon, selection
 * icons and cards either call MeetRoomDialog directly or post events through EventUtil. The host,
 * give-up, seat, sex and selection values are plain fields that only take effect on the next bind,
 * so callers set them and then refresh the list.
 */
package com.lorrotro.sweetchat.room.meet.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PokerLIstCallBack;
import com.lorrotro.sweetchat.event.MeetSelectEvent;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.MeetHotModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.meet.dialog.MeetHelpDialog;
import com.lorrotro.sweetchat.room.meet.dialog.MeetRoomDialog;
import com.lorrotro.sweetchat.room.poker.adapter.PokerShowAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * Row 0 uses the host layout and every other row the boss layout, so both layouts must contain
 * every view id that refreshMic and refreshGame look up.
 */
public class MeetHostAdapter extends BaseQuickAdapter<MicPlaceModel, BaseViewHolder> {
    /**
     * Activity used for Glide loads, string resources, toasts and the current user's id from
     * getSafeUser.
     */
    private BaseActivity mContext;
    /**
     * Source of shared room state read on each bind (heart-counter switch, roomModel, admin_ids,
     * game_scence, parserHead, hat_list, flag and poker maps) and the target of seat actions such
     * as goSetMicPlace, ToPermission and showBottomDialog.
     */
    private MeetRoomDialog roomDialog;
    /**
     * Invoked with the poker type and model when the current user lifts a finger on their own
     * cards or taps their croupier icon; may stay null, in which case those gestures do nothing.
     */
    private PokerLIstCallBack lIstCallBack;
    //是否是主持，是那么展示选中图标
    private boolean meIsHost;
    //弃麦
    private boolean fangQi;

    /**
     * Mic number of the current user's own seat. The default -1 sends the mutual-selection scene
     * into its host/listener display, and the existing branch comment marks 999 as the audience
     * value.
     */
    private int meMeet=-1;
    /**
     * Compared with each seat's sex in the mutual-selection scene; equal values hide the select
     * icon.
     */
    private int meSex = 0;
    /**
     * Mic number the current user has already picked; the matching seat shows the selected icon
     * with no click listener. The default -1 matches no seat with a normal mic number.
     */
    private int meSelect = -1;

    /**
     * Only stores the flag; rows already on screen keep their old look until they are bound again.
     */
    public void setMeIsHost(boolean meIsHost) {
        this.meIsHost = meIsHost;
    }

    /**
     * When true, the mutual-selection branch hides every selection control on the second row, just
     * as it does for the user's own seat.
     */
    public void setFangQi(boolean fangQi) {
        this.fangQi = fangQi;
    }

    /**
     * Read on every bind of the second row; changing it without a notify leaves drawn rows stale.
     */
    public void setMeMeet(int meMeet) {
        this.meMeet = meMeet;
    }

    /**
     * Stores the picked seat; the list must be rebound for the selected icon to move.
     */
    public void setMeSelect(int meSelect) {
        this.meSelect = meSelect;
    }

    public void setMeSex(int meSex) { this.meSex = meSex; }

    /**
     * Starts with an empty list; seat data is supplied later through the base adapter's data
     * methods.
     */
    public MeetHostAdapter(BaseActivity context, MeetRoomDialog dialog) {
        super(new ArrayList<MicPlaceModel>());
        this.mContext = context;
        this.roomDialog = dialog;
    }

    /**
     * All binding work lives in refreshMic so every rebind redraws each view from scratch.
     */
    @Override
    protected void convert(BaseViewHolder helper, MicPlaceModel item) {
        refreshMic(helper, item);
    }

    public void setlIstCallBack(PokerLIstCallBack lIstCallBack) {
        this.lIstCallBack = lIstCallBack;
    }

    /**
     * The view type comes from getDefItemViewType, so position 0 gets the host layout and every
     * other position the boss layout.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return createBaseViewHolder(parent, R.layout.item_room_mic_meet_host);
        }
        return createBaseViewHolder(parent, R.layout.item_room_mic_meet_boss);
    }

    /**
     * Redraws every view of a recycled row. Each branch sets visibility and listeners on both
     * sides because the holder may still carry state from a different seat.
     */
    private void refreshMic(BaseViewHolder helper, MicPlaceModel item) {
        // INVISIBLE rather than GONE keeps the counter's space in the layout when the switch is
        // off.
        if (roomDialog.XDZ_Turn_OnOff){
            helper.getView(R.id.tv_xdz).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_xdz, ""+ UtilsHelper.formatString(item.getHeart_num()));
        }else {
            helper.getView(R.id.tv_xdz).setVisibility(View.INVISIBLE);
        }
        // Reassigned on each bind so the listener captures the current item, not the one the
        // holder showed before.
        helper.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserDialog(item);
            }
        });
        // Clears any pending avatar request so a load started for the holder's previous seat
        // cannot land on this one. The isDestroyed guard is there because Glide.with rejects a
        // destroyed activity.
        try {
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).clear((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The icon's selected state mirrors the lock: mic_state 0 sets it selected, and the click
        // handlers read it back to choose the value sent.
        final ImageView ivMicStatus = helper.getView(R.id.iv_mic_status);
        //判断麦位锁定
        int type = item.getMic_state();
        // Locked seats show the icon to everyone, but only the owner or an admin gets a click
        // listener.
        if (type == 0) {//锁麦
            ivMicStatus.setSelected(true);
            ivMicStatus.setVisibility(View.VISIBLE);
            try {
                // Owner-or-admin test: the room owner id equals the current user's id, or
                // admin_ids contains it. A null roomModel or admin list simply fails that half.
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null
                        && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id()))
                        || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    // A selected (locked) icon sends "1" for this mic number and an unselected one
                    // sends "0". The icon is not toggled locally, so it changes only when new seat
                    // data is bound.
                    ivMicStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (ivMicStatus.isSelected()) {
                                    roomDialog.goSetMicPlace(item.getMic_num(), "1");
                                } else {
                                    roomDialog.goSetMicPlace(item.getMic_num(), "0");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//不锁麦
            try {
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null
                        && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id()))
                        || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    // Unlocked seats show the unselected icon only to the owner or admins.
                    ivMicStatus.setSelected(false);
                    ivMicStatus.setVisibility(View.VISIBLE);
                    ivMicStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (ivMicStatus.isSelected()) {
                                    roomDialog.goSetMicPlace(item.getMic_num(), "1");
                                } else {
                                    roomDialog.goSetMicPlace(item.getMic_num(), "0");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Everyone else sees no lock icon on an unlocked seat.
                    ivMicStatus.setVisibility(View.GONE);
                }
            } catch (Exception e1) {
                // If the permission check throws, for example because the current user is
                // unavailable, the icon is hidden instead of left in its recycled state.
                ivMicStatus.setVisibility(View.GONE);
                e1.printStackTrace();
            }
        }
        // Taken once so every second-row check below uses the same value; position 1 is the second
        // row.
        final int absoluteAdapterPosition = helper.getAbsoluteAdapterPosition();
        final SVGAImageView svga_head = helper.getView(R.id.svga_head);
        // Tags the frame view with this exact item so the asynchronous SVGA callback can tell
        // whether the holder has been rebound meanwhile.
        svga_head.setTag(R.id.svga_head, item);
        final SVGAImageView sv_speak_cricle = helper.getView(R.id.sv_speak_cricle);
        ImageView iv_bg_icon = helper.getView(R.id.iv_bg_icon);
        RelativeLayout rl_all = helper.getView(com.oaks.halan.R.id.rl_all);
        FrameLayout fl_name = helper.getView(R.id.fl_name);
        FrameLayout fl_xin = helper.getView(R.id.fl_xin);
        // Only is_null 0 draws an occupied seat here; any other value takes the empty-seat branch.
        // showUserDialog and refreshGame, by contrast, treat only 1 as empty.
        if (item.getIs_null() == 0) {
            rl_all.setVisibility(View.VISIBLE);
            fl_name.setVisibility(View.VISIBLE);
            fl_xin.setVisibility(View.VISIBLE);
            sv_speak_cricle.setVisibility(View.VISIBLE);
            // Both nickname and icon must be non-empty; otherwise the image stays as cleared
            // above.
            if (!StringUtils.isEmpty(item.getMic_nickname()) && !StringUtils.isEmpty(item.getMic_icon())) {
                GlideUtils.loadCircleImage(mContext, item.getMic_icon(), (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon), R.drawable.ic_defalt_head);
            }
            //展示头像框
            if (!StringUtils.isEmpty(item.getMic_head_id())) {
                try {
                    // Mic 555 keeps its static background visible under the animated frame; other
                    // seats hide it.
                    if (item.getMic_num() == 555) {
                        //MVP麦位
                        iv_bg_icon.setVisibility(View.VISIBLE);
                    } else {
                        iv_bg_icon.setVisibility(View.GONE);
                    }
                    svga_head.setVisibility(View.VISIBLE);
                    // The id is split on "###" and part [1] is the SVGA URL. A value with no
                    // separator throws ArrayIndexOutOfBounds, and a bad URL throws
                    // MalformedURLException; both fall to the catch, which shows the static
                    // background instead.
                    String[] headIdArray = item.getMic_head_id().split("###");//1:svag播放地址
                    roomDialog.parserHead.decodeFromURL(new URL(headIdArray[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            try {
                                // Reference comparison against the tag: if the holder now shows
                                // another item, the decoded frame is dropped instead of animating
                                // on the wrong seat.
                                if (svga_head.getTag(R.id.svga_head) != item) {
                                    return;
                                }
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
                    iv_bg_icon.setVisibility(View.VISIBLE);
                    svga_head.setVisibility(View.GONE);
                }
            } else {
                iv_bg_icon.setVisibility(View.VISIBLE);
                svga_head.setVisibility(View.GONE);
            }

            // Set before the VIP step below so the gradient or colour reset applies to the current
            // name.
            helper.setText(R.id.tv_nickname, item.getMic_nickname());

            //贵族
            ImageView iv_vip_icon = helper.getView(R.id.iv_vip_icon);
            // With VIP info, the name gets the gradient colour and the level badge is shown;
            // without it, the colour is cleared so a recycled row does not keep another user's
            // styling.
            if (item.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient((TextView) helper.getView(R.id.tv_nickname), item.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), iv_vip_icon);
                iv_vip_icon.setVisibility(View.VISIBLE);
            } else {
                iv_vip_icon.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean((TextView) helper.getView(R.id.tv_nickname));
            }

            //展示离开状态
            if (item.isIs_leave()) {
                // Text size is reset each time because the view is shared with recycled rows.
                TextView tv_leave_time = helper.getView(R.id.tv_leave_time);
                tv_leave_time.setTextSize(13);
                tv_leave_time.setText(mContext.getStrRes(R.string.likai));
                helper.getView(R.id.iv_leave_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);
            }

            //第2个麦位展示选择状态
            if (absoluteAdapterPosition == 1) {
                // The selection views exist only in the second row's layout, so they are looked up
                // only for position 1.
                TextView tv_mic_step = helper.getView(R.id.tv_mic_step);
                ImageView iv_mic_gong = helper.getView(R.id.iv_mic_gong);
                ImageView iv_mic_select = helper.getView(R.id.iv_mic_select);
                TextView tv_mic_gong = helper.getView(R.id.tv_mic_gong);
                SVGAImageView sv_hat = helper.getView(R.id.sv_hat);
                // Copied into finals so the click listeners below post the values of this bind.
                final int micNum = item.getMic_num();
                final int sex = item.getSex();

                // The help icon opens MeetHelpDialog and is shown for every occupied second-row
                // seat.
                final View iv_mvp_help = helper.getView(R.id.iv_mvp_help);
                iv_mvp_help.setVisibility(View.VISIBLE);
                iv_mvp_help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MeetHelpDialog(mContext).show();
                    }
                });

                // Scene "1002". When meMeet is set, the user's own position decides what is shown;
                // when it is -1, only the host sees each seat's chosen or unchosen label.
                if (roomDialog != null && "1002".equals(roomDialog.game_scence)) {
                    //互选模式
                    if(meMeet > -1){
                        // Both conditions must hold: it is not the user's own seat and the user
                        // has not given up the mic.
                        if (meMeet != micNum && !fangQi) {//不支持选择自己
                            // Audience users may pick any seat regardless of sex. The branch below
                            // applies the opposite-sex rule to seated users.
                            if (meMeet == 999) {
                                //自己是观众
                                tv_mic_step.setVisibility(View.GONE);
                                iv_mic_gong.setVisibility(View.GONE);
                                iv_mic_select.setVisibility(View.VISIBLE);
                                tv_mic_gong.setVisibility(View.GONE);
                                // The already chosen seat shows the chosen icon, female when sex
                                // is 2 and male for any other value, and its listener is removed
                                // so it cannot be picked twice.
                                if (meSelect == micNum) {
                                    iv_mic_select.setOnClickListener(null);
                                    if (sex==2) {
                                        iv_mic_select.setImageResource(R.drawable.xuanzhongnv_icon);
                                    }else {
                                        iv_mic_select.setImageResource(R.drawable.xuanzhongnan_icon);
                                    }
                                } else {
                                    //未选中，可点击选择
                                    if (sex==2) {
                                        iv_mic_select.setImageResource(R.drawable.weixuannv_icon);
                                    }else {
                                        iv_mic_select.setImageResource(R.drawable.weixuannan_icon);
                                    }
                                    // An unchosen seat posts a type 1 MeetSelectEvent carrying
                                    // this seat's mic number and user id; the selected icon moves
                                    // only after meSelect is updated and the list rebound.
                                    iv_mic_select.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MeetSelectEvent event = new MeetSelectEvent();
                                            event.setMic_num(micNum);
                                            event.setWowo_id(item.getMic_wowo_id());
                                            event.setType(1);
                                            EventUtil.post(event);
                                        }
                                    });
                                }

                            } else {
                                // Equal sex values hide every selection control; for example meSex
                                // 1 and seat sex 1 shows nothing.
                                if (meSex == sex) {
                                    //男男女女不可以选择
                                    tv_mic_step.setVisibility(View.GONE);
                                    iv_mic_gong.setVisibility(View.GONE);
                                    iv_mic_select.setVisibility(View.GONE);
                                    tv_mic_gong.setVisibility(View.GONE);
                                } else {
                                    //性别不同才可以选择
                                    tv_mic_step.setVisibility(View.GONE);
                                    iv_mic_gong.setVisibility(View.GONE);
                                    iv_mic_select.setVisibility(View.VISIBLE);
                                    tv_mic_gong.setVisibility(View.GONE);
                                    // Same chosen/unchosen logic as the audience case, reached
                                    // only when the sexes differ.
                                    if (meSelect == micNum) {
                                        iv_mic_select.setOnClickListener(null);
                                        if (sex==2) {
                                            iv_mic_select.setImageResource(R.drawable.xuanzhongnv_icon);
                                        }else {
                                            iv_mic_select.setImageResource(R.drawable.xuanzhongnan_icon);
                                        }
                                    } else {
                                        //未选中，可点击选择
                                        if (sex==2) {
                                            iv_mic_select.setImageResource(R.drawable.weixuannv_icon);
                                        }else {
                                            iv_mic_select.setImageResource(R.drawable.weixuannan_icon);
                                        }
                                        // Type 1 marks a pick, the same as in the audience case.
                                        iv_mic_select.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                MeetSelectEvent event = new MeetSelectEvent();
                                                event.setMic_num(micNum);
                                                event.setWowo_id(item.getMic_wowo_id());
                                                event.setType(1);
                                                EventUtil.post(event);
                                            }
                                        });
                                    }
                                }
                            }
                        } else {
                            //自己的麦位或已弃麦，不可以选择
                            tv_mic_step.setVisibility(View.GONE);
                            iv_mic_gong.setVisibility(View.GONE);
                            iv_mic_select.setVisibility(View.GONE);
                            tv_mic_gong.setVisibility(View.GONE);
                        }
                    }else{
                        // With no seat set, the host sees a text label; love_select must equal the
                        // exact string "true" to show as chosen.
                        if (meIsHost) {
                            iv_mic_gong.setVisibility(View.GONE);
                            iv_mic_select.setVisibility(View.GONE);
                            tv_mic_gong.setVisibility(View.GONE);
                            tv_mic_step.setVisibility(View.VISIBLE);
                            if ("true".equals(item.getLove_select())) {
                                tv_mic_step.setText(R.string.meet_yixuan);
                                if (sex==2) {
                                    // The background follows the seat's sex: "three" for 2
                                    // (chosen) and "one" otherwise; "four" and "two" are the
                                    // unchosen pair.
                                    tv_mic_step.setBackgroundResource(R.drawable.meet_mic_select_three);
                                }else {
                                    tv_mic_step.setBackgroundResource(R.drawable.meet_mic_select_one);
                                }
                            } else {
                                tv_mic_step.setText(R.string.meet_weixuan);
                                if (sex==2) {
                                    tv_mic_step.setBackgroundResource(R.drawable.meet_mic_select_four);
                                }else {
                                    tv_mic_step.setBackgroundResource(R.drawable.meet_mic_select_two);
                                }
                            }
                        }else{
                            //非主持不展示
                            tv_mic_step.setVisibility(View.GONE);
                            iv_mic_gong.setVisibility(View.GONE);
                            iv_mic_select.setVisibility(View.GONE);
                            tv_mic_gong.setVisibility(View.GONE);
                        }
                    }
                } else if (roomDialog != null && "1003".equals(roomDialog.game_scence)) {
                    //轮流上麦
                    if ("true".equals(item.getLove_publish())) {
                        //已公布
                        iv_mic_select.setVisibility(View.GONE);
                        // Scene "1003": once love_publish is "true", everyone sees the result
                        // label and no select icon.
                        tv_mic_gong.setVisibility(View.GONE);
                        tv_mic_step.setVisibility(View.VISIBLE);
                        // A published choice shows the chosen seat's number.
                        if ("true".equals(item.getLove_select())) {
                            //已选择
                            int select_pos = item.getLove_select_num();
                            // 555 shows the MVP label; any other value shows select_pos + 1, so a
                            // stored 0 reads as seat 1 and 3 reads as seat 4.
                            if (select_pos == 555) {
                                tv_mic_step.setText(mContext.getString(R.string.meet_xuan) + mContext.getString(R.string.meet_mvp));
                            } else {
                                tv_mic_step.setText(mContext.getString(R.string.meet_xuan) + (select_pos + 1));
                            }
                            if (sex==2) {
                                tv_mic_step.setBackgroundResource(R.drawable.meet_mic_select_three);
                            }else {
                                tv_mic_step.setBackgroundResource(R.drawable.meet_mic_select_one);
                            }
                            iv_mic_gong.setVisibility(View.GONE);
                        } else {
                            // Published with no choice: the gong icon appears next to the unchosen
                            // label.
                            iv_mic_gong.setVisibility(View.VISIBLE);
                            tv_mic_step.setText(R.string.meet_weixuan);
                            if (sex==2) {
                                tv_mic_step.setBackgroundResource(R.drawable.meet_mic_select_four);
                            }else {
                                tv_mic_step.setBackgroundResource(R.drawable.meet_mic_select_two);
                            }
                        }
                    } else {
                        //未公布
                        if (meIsHost) {
                            //主持人有权限
                            iv_mic_select.setVisibility(View.VISIBLE);
                            // Before publishing, only the host gets the heart icon and its label.
                            tv_mic_gong.setVisibility(View.VISIBLE);
                            tv_mic_step.setVisibility(View.GONE);
                            iv_mic_gong.setVisibility(View.GONE);
                            iv_mic_select.setImageResource(R.drawable.xin_icon);
                            // Posts a type 2 MeetSelectEvent for this seat, distinguishing it from
                            // the type 1 picks in scene 1002.
                            iv_mic_select.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MeetSelectEvent event = new MeetSelectEvent();
                                    event.setMic_num(micNum);
                                    event.setWowo_id(item.getMic_wowo_id());
                                    event.setType(2);
                                    EventUtil.post(event);
                                }
                            });
                        } else {
                            //听众，不让点击
                            tv_mic_step.setVisibility(View.GONE);
                            // Non-hosts see no controls before publishing.
                            iv_mic_gong.setVisibility(View.GONE);
                            iv_mic_select.setVisibility(View.GONE);
                            tv_mic_gong.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //正常模式
                    tv_mic_step.setVisibility(View.GONE);
                    // Any other scene shows no selection controls at all.
                    iv_mic_gong.setVisibility(View.GONE);
                    iv_mic_select.setVisibility(View.GONE);
                    tv_mic_gong.setVisibility(View.GONE);
                }
                // The hat comes from the room's hat list by user id; an empty result hides the hat
                // view.
                final String hatSvag = getHat(item.getMic_wowo_id());
                if (!StringUtils.isEmpty(hatSvag)) {
                    try {
                        sv_hat.setVisibility(View.VISIBLE);
                        // Unlike the frame decode, this callback does not check a tag, so it
                        // animates whichever holder sv_hat belongs to when decoding finishes.
                        roomDialog.parserHead.decodeFromURL(new URL(hatSvag), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    sv_hat.setImageDrawable(drawable);
                                    sv_hat.startAnimation();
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
                        // A malformed hat URL hides the view instead of leaving it visible but
                        // empty.
                        sv_hat.setVisibility(View.GONE);
                    }
                } else {
                    sv_hat.setVisibility(View.GONE);
                }
            }

        } else {
            // Empty seat: clears VIP badge and name colour left over from a previously bound
            // occupant.
            ImageView iv_vip_icon = helper.getView(R.id.iv_vip_icon);
            iv_vip_icon.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean((TextView) helper.getView(R.id.tv_nickname));

            //判断第二个麦位是主持还是嘉宾
            if (absoluteAdapterPosition == 1) {
                TextView tv_mic_step = helper.getView(R.id.tv_mic_step);
                ImageView iv_mic_gong = helper.getView(R.id.iv_mic_gong);
                ImageView iv_mic_select = helper.getView(R.id.iv_mic_select);
                TextView tv_mic_gong = helper.getView(R.id.tv_mic_gong);
                SVGAImageView sv_hat = helper.getView(R.id.sv_hat);
                // Selection controls and the help icon are always hidden on an empty second row.
                tv_mic_step.setVisibility(View.GONE);
                iv_mic_gong.setVisibility(View.GONE);
                iv_mic_select.setVisibility(View.GONE);
                tv_mic_gong.setVisibility(View.GONE);
                helper.getView(R.id.iv_mvp_help).setVisibility(View.GONE);
                // In scenes "1002" and "1003", an empty second row hides its avatar, name and
                // heart areas entirely; other scenes show a placeholder seat.
                if ("1002".equals(roomDialog.game_scence) || "1003".equals(roomDialog.game_scence)) {
                    rl_all.setVisibility(View.GONE);
                    fl_name.setVisibility(View.GONE);
                    fl_xin.setVisibility(View.GONE);
                } else {
                    rl_all.setVisibility(View.VISIBLE);
                    fl_name.setVisibility(View.VISIBLE);
                    fl_xin.setVisibility(View.VISIBLE);
                    sv_speak_cricle.setVisibility(View.GONE);
                    helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
                    helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);

                    sv_hat.setVisibility(View.GONE);
                    svga_head.setVisibility(View.GONE);
                    // The placeholder uses the MVP label and sofa image for mic 555, and the host
                    // label and sofa for every other mic number.
                    if (item.getMic_num() == 555) {
                        helper.setText(R.id.tv_nickname, mContext.getString(R.string.meet_mvp));
                        ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.mvp_shafa_icon);
                    }else{
                        helper.setText(R.id.tv_nickname, mContext.getString(R.string.sing_zhuchiren));
                        ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.zhuchi_shafa_icon);
                    }
                }

                //关闭动画
                try {
                    // Stops the frame, hat and speaking animations and clears their frames so a
                    // recycled empty row does not keep playing the previous occupant's effects.
                    svga_head.stopAnimation(true);
                    sv_hat.stopAnimation(true);
                    sv_speak_cricle.stopAnimation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //其他空麦位
                rl_all.setVisibility(View.VISIBLE);
                // Other empty rows always show a placeholder seat whatever the scene.
                fl_name.setVisibility(View.VISIBLE);
                fl_xin.setVisibility(View.VISIBLE);
                sv_speak_cricle.setVisibility(View.GONE);
                helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);
                //关闭动画
                try {
                    // Only frame and speaking animations are stopped here; the hat view is handled
                    // solely on the second row.
                    svga_head.stopAnimation(true);
                    sv_speak_cricle.stopAnimation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                svga_head.setVisibility(View.GONE);
                // Same placeholder choice as the second row: mic 555 gets the MVP sofa, all others
                // the host sofa.
                if (item.getMic_num() == 555) {
                    helper.setText(R.id.tv_nickname, mContext.getString(R.string.meet_mvp));
                    ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.mvp_shafa_icon);
                }else{
                    helper.setText(R.id.tv_nickname, mContext.getString(R.string.sing_zhuchiren));
                    ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.zhuchi_shafa_icon);
                }
            }
        }

        // Runs for every row, occupied or empty, after the seat drawing above.
        refreshGame(helper, item);

    }

    //获取帽子特效地址
    private String getHat(String wowo_id) {
        // Scans hat_list for entries with the given user id. There is no break, so with duplicate
        // ids the last entry's SVGA wins. An empty id, a null dialog or an empty list returns "",
        // which the caller treats as no hat.
        try {
            String hats_svga = "";
            if (!StringUtils.isEmpty(wowo_id) && roomDialog != null && roomDialog.hat_list != null && roomDialog.hat_list.size() > 0) {
                for (MeetHotModel hatModel : roomDialog.hat_list) {
                    if (wowo_id.equals(hatModel.getWowo_id())) {
                        hats_svga = hatModel.getLevel_svag();
                    }
                }
            }
            return hats_svga;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    //刷新游戏
    private void refreshGame(final BaseViewHolder helper, MicPlaceModel model) {
        // Draws the flag and poker overlays for one row. It reads three maps from roomDialog keyed
        // by the seat's user id, and an exception anywhere hides the poker views.
        ImageView iv_ok = helper.getView(R.id.iv_ok);
        final ImageView iv_croupier = helper.getView(R.id.iv_croupier);
        final RecyclerView rv_poker = helper.getView(R.id.rv_poker);
        // Touch and click handlers are removed first because a recycled holder may still have
        // handlers for another seat's cards.
        rv_poker.setOnTouchListener(null);
        iv_croupier.setOnClickListener(null);
        iv_croupier.setClickable(false);
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        ImageView iv_flag_rod = helper.getView(R.id.iv_flag_rod);
        TextView tv_flag = helper.getView(R.id.tv_flag);
        try {
            String wowoId = model.getMic_wowo_id();
            int isNull = model.getIs_null();
            //获取国旗
            Map<String, FlagUserModel> flagMap = roomDialog.getFlagUserMap();
            // Empty seats (is_null 1) never show a flag, even if the map has their id.
            if (isNull != 1 && flagMap.containsKey(wowoId)) {
                //展示国旗
                final FlagUserModel flagUserModel = flagMap.get(wowoId);
                // A flag shows only when the invite time is positive and the image is not blank;
                // the time is formatted by getTimeShow, for example 90 shows "00:01:30".
                if (flagUserModel != null && flagUserModel.getPk_invite_time() > 0 && !StringUtil.isBlank(flagUserModel.getCountry_image())) {
                    GlideUtils.loadImage(mContext, flagUserModel.getCountry_image(), iv_flag);
                    iv_flag.setVisibility(View.VISIBLE);
                    iv_flag_rod.setVisibility(View.VISIBLE);
                    tv_flag.setText(getTimeShow(flagUserModel.getPk_invite_time()));
                    tv_flag.setVisibility(View.VISIBLE);
                } else {
                    iv_flag.setVisibility(View.GONE);
                    iv_flag_rod.setVisibility(View.GONE);
                    tv_flag.setVisibility(View.GONE);
                }
            } else {
                iv_flag.setVisibility(View.GONE);
                iv_flag_rod.setVisibility(View.GONE);
                tv_flag.setVisibility(View.GONE);
            }


            // The status map takes precedence: a user id present in getPokerMap never reaches the
            // card-list branch, even if getPokerListMap also has it.
            Map<String, String> pokerMap = roomDialog.getPokerMap();
            final Map<String, PokerListModel> pokerShowMap = roomDialog.getPokerListMap();
            if (isNull != 1 && pokerMap.containsKey(wowoId)) {
                String pokerType = pokerMap.get(wowoId);
                rv_poker.setVisibility(View.GONE);
                if (pokerType != null) {
                    // Status "1" shows the ok icon unselected and "3" selected, "2" shows the
                    // croupier icon, and "4" or any other value hides both; the card list is
                    // always hidden in this branch.
                    if ("1".equals(pokerType)) {
                        iv_ok.setSelected(false);
                        iv_croupier.setVisibility(View.GONE);
                        iv_ok.setVisibility(View.VISIBLE);
                    } else if ("2".equals(pokerType)) {
                        iv_ok.setVisibility(View.GONE);
                        iv_croupier.setVisibility(View.VISIBLE);
                    } else if ("3".equals(pokerType)) {
                        iv_ok.setSelected(true);
                        iv_croupier.setVisibility(View.GONE);
                        iv_ok.setVisibility(View.VISIBLE);
                    } else if ("4".equals(pokerType)) {
                        iv_ok.setVisibility(View.GONE);
                        iv_croupier.setVisibility(View.GONE);
                    } else {
                        iv_ok.setVisibility(View.GONE);
                        iv_croupier.setVisibility(View.GONE);
                    }
                } else {
                    iv_ok.setVisibility(View.GONE);
                    iv_croupier.setVisibility(View.GONE);
                }
            } else if (isNull != 1 && pokerShowMap.containsKey(wowoId)) {
                final PokerListModel pokerListModel = pokerShowMap.get(wowoId);
                iv_ok.setVisibility(View.GONE);
                if (pokerListModel != null && pokerListModel.getShowList() != null && pokerListModel.getShowList().size() > 0) {
                    // A new layout manager and PokerShowAdapter are built on every bind, so no
                    // card adapter state carries over between seats.
                    rv_poker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rv_poker.setHasFixedSize(true);
                    PokerShowAdapter pokerShowAdapter = new PokerShowAdapter(mContext);
                    pokerShowAdapter.setType(pokerListModel.getType());
                    // Only the current user's own row gets the self flag and the touch handler.
                    if (mContext.getSafeUser().getWowo_id().equals(wowoId)) {
                        pokerShowAdapter.setSelf(true);//自己的牌，抬起时回调
                        // Returning false lets the RecyclerView still scroll and deliver touches.
                        // On ACTION_UP the callback gets the model's type and model, then the
                        // row's click is performed.
                        rv_poker.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                try {
                                    if (lIstCallBack != null) {
                                        if (MotionEvent.ACTION_UP == event.getAction()) {
                                            lIstCallBack.go(pokerListModel.getType(), pokerListModel);
                                            helper.itemView.performClick();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        });
                    } else {
                        pokerShowAdapter.setSelf(false);
                    }
                    pokerShowAdapter.setNewData(pokerListModel.getShowList());
                    pokerShowAdapter.bindToRecyclerView(rv_poker);
                    iv_croupier.setVisibility(View.GONE);
                    rv_poker.setVisibility(View.VISIBLE);
                } else {
                    // Type 2 with no cards shows the croupier icon, which is tappable only on the
                    // current user's own row; any other case hides both.
                    if (pokerListModel != null && pokerListModel.getType() == 2) {
                        rv_poker.setVisibility(View.GONE);
                        iv_croupier.setVisibility(View.VISIBLE);
                        if (mContext.getSafeUser().getWowo_id().equals(wowoId)) {
                            iv_croupier.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if (lIstCallBack != null) {
                                            lIstCallBack.go(pokerListModel.getType(), pokerListModel);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } else {
                        iv_croupier.setVisibility(View.GONE);
                        rv_poker.setVisibility(View.GONE);
                    }
                }
            } else {
                iv_ok.setVisibility(View.GONE);
                iv_croupier.setVisibility(View.GONE);
                rv_poker.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure, such as a null map or missing current user, hides the ok, croupier and
            // card views; flag views keep whatever was set before the failure.
            iv_ok.setVisibility(View.GONE);
            iv_croupier.setVisibility(View.GONE);
            rv_poker.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    //点击头像
    private void showUserDialog(MicPlaceModel selectModel) {
        // Any is_null other than 1 opens the occupant's card by posting a SingUserShowEvent. Empty
        // seats go to owner or admin handling, and plain users may only request the free mic 555
        // seat.
        try {
            if (selectModel.getIs_null() != 1) {
                SingUserShowEvent event = new SingUserShowEvent();
                event.setWowo_id(selectModel.getMic_wowo_id());
                event.setMic_num(selectModel.getMic_num());
                EventUtil.post(event);
            } else {
                //没有人的位置
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null
                        && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id()))
                        || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    //房主或者管理员，可上麦
                    if (selectModel.getMic_num() == 999) {
                        roomDialog.showBottomDialog(selectModel, selectModel.getMic_num());
                    } else {
                        roomDialog.ToPermission(selectModel.getMic_num(), "0");
                    }
                } else {
                    //普通人只能上MVP麦位
                    if (selectModel.getMic_num() == 555) {
                        // is_lock 0 lets a plain user request the 555 seat; any other value only
                        // shows a toast, and other empty seats do nothing.
                        if (selectModel.getIs_lock() == 0) {
                            roomDialog.ToPermission(selectModel.getMic_num(), "0");
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.maiweiyishangsuo_19fd0610b07743feeee7b92d6afd34f0));
                        }
                    }
                }
            }
            try {
                // Runs after every branch above, including taps that did nothing; its own try
                // keeps a failure here from reaching the outer handler.
                mContext.goPoint("room_mic");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description 将秒数格式化为 时:分:秒
     */
    private String getTimeShow(int leaver_cul_time) {
        // Hours, minutes and seconds are zero-padded to two digits. For example 3725 gives 1 h, 2
        // min and 5 s, so "01:02:05"; 125 gives "00:02:05"; hours above 99 print all their digits.
        try {
            int hours = leaver_cul_time / 3600;
            int minutes = (leaver_cul_time % 3600) / 60;
            int seconds = leaver_cul_time % 3600 % 60;
            String time = "";
            String ho = "";
            if (hours < 10) {
                ho = "0" + hours;
            } else {
                ho = "" + hours;
            }
            String mi = "";
            if (minutes < 10) {
                mi = "0" + minutes;
            } else {
                mi = "" + minutes;
            }
            String se = "";
            if (seconds < 10) {
                se = "0" + seconds;
            } else {
                se = "" + seconds;
            }
            // With zero hours the padded hours are already "00", so both branches produce the same
            // HH:MM:SS form.
            if (hours > 0) {
                time = ho + ":" + mi + ":" + se;
            } else {
                time = "00:" + mi + ":" + se;
            }
            return time;
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00:00";
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Only the first row gets type 0, which onCreateDefViewHolder maps to the host layout;
        // every other position is type 1.
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
