/*
 * Binds each MicPlaceModel seat of a meet room to an item_room_mic_meet row, drawing the seat
 * badge, lock toggle, avatar and SVGA frames, nickname styling, per-scene selection controls and
 * game overlays. Room-wide data comes from the MeetRoomDialog on each bind: the scene code, owner
 * and admin ids, the hat list, the flag and poker maps and the SVGA parser. The viewer's own role
 * and choices live in fields that callers set through the setters. convert delegates to
 * refreshMic, which ends by calling refreshGame, so every bind redraws the whole row. User actions
 * leave the adapter as MeetSelectEvent or SingUserShowEvent posts through EventUtil, as calls back
 * into MeetRoomDialog, or through the PokerLIstCallBack.
 */
package com.lorrotro.sweetchat.room.meet.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * Rows are recycled by RecyclerView, so most branches below set the visibility of every overlay
 * view explicitly. That way a reused row does not keep a previous seat's state.
 */
public class MeetMicAdapter extends BaseQuickAdapter<MicPlaceModel, BaseViewHolder> {
    private BaseActivity mContext;
    private MeetRoomDialog roomDialog;
    private boolean meIsHost;
    /**
     * Seat number the viewer sits on. The default -1 means not seated, since refreshMic tests
     * meMeet > -1 before it shows any pick controls. The value 999 is handled as its own case
     * inside the seated branch.
     */
    private int meMeet = -1;
    /**
     * Compared against each seat's type, which is 1 or 2 for non-negative seat numbers. With the
     * default 0 no seat matches, so the different-type branch is always taken.
     */
    private int meSex = 0;
    /**
     * Seat number the viewer has picked. The matching seat draws the picked drawable with no click
     * listener; other seats stay clickable.
     */
    private int meSelect = -1;
    /**
     * When true, a seated viewer sees no selection controls on any occupied seat in scene "1002".
     */
    private boolean fangQi;

    /**
     * Receives taps on the viewer's own poker row or dealer icon. It may stay null, and both
     * places that use it check for that.
     */
    private PokerLIstCallBack lIstCallBack;

    public void setlIstCallBack(PokerLIstCallBack lIstCallBack) {
        this.lIstCallBack = lIstCallBack;
    }

    public void setMeIsHost(boolean meIsHost) {
        this.meIsHost = meIsHost;
    }

    /**
     * The setters only store values and do not redraw anything, so callers must notify the adapter
     * before rows reflect a new value.
     */
    public void setMeMeet(int meMeet) {
        this.meMeet = meMeet;
    }

    public void setMeSelect(int meSelect) {
        this.meSelect = meSelect;
    }

    public void setFangQi(boolean fangQi) {
        this.fangQi = fangQi;
    }

    public void setMeSex(int meSex) {
        this.meSex = meSex;
    }

    public boolean isMeIsHost() {
        return meIsHost;
    }

    public int getMeMeet() {
        return meMeet;
    }

    /**
     * Every row uses the same layout. mContext supplies the current user, strings and the Glide
     * lifecycle, and roomDialog supplies shared room state; binding dereferences both, so neither
     * may be null.
     */
    public MeetMicAdapter(BaseActivity mContext, MeetRoomDialog roomDialog) {
        super(R.layout.item_room_mic_meet);
        this.mContext = mContext;
        this.roomDialog = roomDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicPlaceModel item) {
        refreshMic(helper, item);
    }

    private void refreshMic(BaseViewHolder helper, MicPlaceModel item) {
        ImageView ivNameNum = helper.getView(R.id.iv_name_num);
        // tv_xdz is made INVISIBLE rather than GONE when the feature is off, so it keeps its space
        // in the layout. The count is formatted through UtilsHelper.formatString.
        if (roomDialog.XDZ_Turn_OnOff) {
            helper.getView(R.id.tv_xdz).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_xdz, "" + UtilsHelper.formatString(item.getHeart_num()));
        } else {
            helper.getView(R.id.tv_xdz).setVisibility(View.INVISIBLE);
        }
        // Tapping the avatar either opens the occupant's profile or requests the empty seat; see
        // showUserDialog.
        helper.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(v -> showUserDialog(item));
        try {
            // Clears any pending or shown Glide image on the reused avatar view. The destroyed
            // check avoids calling Glide.with on a destroyed activity, and any failure is only
            // logged.
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).clear(((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        View meet_line = helper.getView(R.id.meet_line);
        int mic_num = item.getMic_num();
        // Seats 1 to 7 each get their own badge, and seats 2, 3, 6 and 7 also show meet_line. Seat
        // 0 and any other number fall to the default badge with the line hidden.
        switch (mic_num) {
            case 1:
                meet_line.setVisibility(View.GONE);
                ivNameNum.setImageResource(R.drawable.xinhaoma2_icon);
                break;
            case 2:
                meet_line.setVisibility(View.VISIBLE);
                ivNameNum.setImageResource(R.drawable.xinhaoma3_icon);
                break;
            case 3:
                meet_line.setVisibility(View.VISIBLE);
                ivNameNum.setImageResource(R.drawable.xinhaoma4_icon);
                break;
            case 4:
                meet_line.setVisibility(View.GONE);
                ivNameNum.setImageResource(R.drawable.xinhaoma5_icon);
                break;
            case 5:
                meet_line.setVisibility(View.GONE);
                ivNameNum.setImageResource(R.drawable.xinhaoma6_icon);
                break;
            case 6:
                meet_line.setVisibility(View.VISIBLE);
                ivNameNum.setImageResource(R.drawable.xinhaoma7_icon);
                break;
            case 7:
                meet_line.setVisibility(View.VISIBLE);
                ivNameNum.setImageResource(R.drawable.xinhaoma8_icon);
                break;
            default:
                meet_line.setVisibility(View.GONE);
                ivNameNum.setImageResource(R.drawable.xinhaoma1_icon);
                break;
        }
        ImageView ivMicStatus = helper.getView(R.id.iv_mic_status);
        // A locked seat always shows the lock icon in its selected state, but only the room owner
        // or an admin gets a click listener. A tap while selected sends "1" to goSetMicPlace;
        // otherwise it sends "0".
        if (item.getMic_state() == 0) {//锁麦
            ivMicStatus.setSelected(true);
            ivMicStatus.setVisibility(View.VISIBLE);
            try {
                // Owner-or-admin test: the current user's wowo_id must equal the room owner id or
                // be contained in admin_ids. Null room data makes the matching half of the test
                // false.
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null &&
                        roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id()))
                        || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    ivMicStatus.setOnClickListener(v -> {
                        try {
                            if (ivMicStatus.isSelected()) {
                                roomDialog.goSetMicPlace(item.getMic_num(), "1");
                            } else {
                                roomDialog.goSetMicPlace(item.getMic_num(), "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // On an open seat, the owner or an admin sees the icon unselected, so their tap sends
            // "0". Everyone else, and any exception during the check, gets the icon hidden.
            try {
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null &&
                        roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id()))
                        || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    ivMicStatus.setSelected(false);
                    ivMicStatus.setVisibility(View.VISIBLE);
                    ivMicStatus.setOnClickListener(v -> {
                        try {
                            if (ivMicStatus.isSelected()) {
                                roomDialog.goSetMicPlace(item.getMic_num(), "1");
                            } else {
                                roomDialog.goSetMicPlace(item.getMic_num(), "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else {
                    ivMicStatus.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ivMicStatus.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }
        SVGAImageView svga_head = helper.getView(R.id.svga_head);
        // The bound item is stored as a tag on each SVGA view, so the asynchronous decode
        // callbacks below can tell whether the view still shows this seat.
        svga_head.setTag(R.id.svga_head, item);
        SVGAImageView sv_hat = helper.getView(R.id.sv_hat);
        sv_hat.setTag(R.id.sv_hat, item);
        SVGAImageView sv_speak_circle = helper.getView(R.id.sv_speak_cricle);
        ImageView ivBgIcon = helper.getView(R.id.iv_bg_icon);
        TextView tvMicStep = helper.getView(R.id.tv_mic_step);
        ImageView tvMicGong = helper.getView(R.id.iv_mic_gong);
        ImageView tvXuan = helper.getView(R.id.iv_mic_select);
        TextView tvXin = helper.getView(R.id.tv_mic_gong);
        // Alternates between 1 and 2 by seat parity: mic_num 3 gives 3 % 2 + 1 = 2, and mic_num 4
        // gives 1. Type 2 picks the nv, woman and three/four drawables; type 1 picks the nan, man
        // and one/two ones.
        int type = mic_num % 2 + 1;
        if (item.getIs_null() == 0) {//麦位上有人
            // Scene "1002": what an occupied seat shows depends on whether the viewer is seated
            // (meMeet), has set fangQi, is host, and which seat is in meSelect.
            if (roomDialog != null && "1002".equals(roomDialog.game_scence)) {//相亲
                if (meMeet > -1) {//自己已经上麦
                    // The viewer's own seat never shows controls, and fangQi hides them on every
                    // seat.
                    if (meMeet == mic_num || fangQi) {
                        tvMicStep.setVisibility(View.GONE);
                        tvMicGong.setVisibility(View.GONE);
                        tvXuan.setVisibility(View.GONE);
                        tvXin.setVisibility(View.GONE);
                    } else {
                        // When meMeet is 999, every other occupied seat gets the pick control
                        // whatever its type.
                        if (meMeet == 999) {//没有选中任何人
                            tvMicStep.setVisibility(View.GONE);
                            tvMicGong.setVisibility(View.GONE);
                            tvXuan.setVisibility(View.VISIBLE);
                            tvXin.setVisibility(View.GONE);
                            // The picked seat loses its listener so it cannot post again. The
                            // other seats post a MeetSelectEvent of type 1 carrying this seat's
                            // number and occupant id.
                            if (meSelect == mic_num) {
                                tvXuan.setOnClickListener(null);
                                if (type == 2) {
                                    tvXuan.setImageResource(R.drawable.xuanzhongnv_icon);
                                } else {
                                    tvXuan.setImageResource(R.drawable.xuanzhongnan_icon);
                                }

                            } else {
                                if (type == 2) {
                                    tvXuan.setImageResource(R.drawable.weixuannv_icon);
                                } else {
                                    tvXuan.setImageResource(R.drawable.weixuannan_icon);
                                }

                                tvXuan.setOnClickListener(view -> {
                                    MeetSelectEvent selectEvent = new MeetSelectEvent();
                                    selectEvent.setMic_num(mic_num);
                                    selectEvent.setWowo_id(item.getMic_wowo_id());
                                    selectEvent.setType(1);
                                    EventUtil.post(selectEvent);
                                });
                            }
                        } else {//选中了人
                            // Here only seats whose type differs from meSex get the pick control.
                            // For example, meSex 1 shows it on odd-numbered seats (type 2) and
                            // hides it on even ones.
                            if (meSex == type) {//同性别
                                tvMicStep.setVisibility(View.GONE);
                                tvMicGong.setVisibility(View.GONE);
                                tvXuan.setVisibility(View.GONE);
                                tvXin.setVisibility(View.GONE);
                            } else {//异性别
                                tvMicStep.setVisibility(View.GONE);
                                tvMicGong.setVisibility(View.GONE);
                                tvXuan.setVisibility(View.VISIBLE);
                                tvXin.setVisibility(View.GONE);
                                if (meSelect == mic_num) {
                                    tvXuan.setOnClickListener(null);
                                    if (type == 2) {
                                        tvXuan.setImageResource(R.drawable.xuanzhongnv_icon);
                                    } else {
                                        tvXuan.setImageResource(R.drawable.xuanzhongnan_icon);
                                    }
                                } else {
                                    if (type == 2) {
                                        tvXuan.setImageResource(R.drawable.weixuannv_icon);
                                    } else {
                                        tvXuan.setImageResource(R.drawable.weixuannan_icon);
                                    }

                                    tvXuan.setOnClickListener(view -> {
                                        MeetSelectEvent selectEvent = new MeetSelectEvent();
                                        selectEvent.setMic_num(mic_num);
                                        selectEvent.setWowo_id(item.getMic_wowo_id());
                                        selectEvent.setType(1);
                                        EventUtil.post(selectEvent);
                                    });
                                }
                            }
                        }
                    }
                } else {
                    // An unseated host sees a status label on each seat: meet_yixuan when
                    // love_select is the string "true", otherwise meet_weixuan, with the
                    // background chosen by type.
                    if (meIsHost) {//自己是主持人
                        tvMicGong.setVisibility(View.GONE);
                        tvXuan.setVisibility(View.GONE);
                        tvXin.setVisibility(View.GONE);
                        tvMicStep.setVisibility(View.VISIBLE);
                        if ("true".equals(item.getLove_select())) {
                            tvMicStep.setText(R.string.meet_yixuan);
                            if (type == 2) {
                                tvMicStep.setBackgroundResource(R.drawable.meet_mic_select_three);
                            } else {
                                tvMicStep.setBackgroundResource(R.drawable.meet_mic_select_one);
                            }
                        } else {
                            tvMicStep.setText(R.string.meet_weixuan);
                            if (type == 2) {
                                tvMicStep.setBackgroundResource(R.drawable.meet_mic_select_four);
                            } else {
                                tvMicStep.setBackgroundResource(R.drawable.meet_mic_select_two);
                            }
                        }

                    } else {
                        // Unseated non-hosts see no selection views in this scene.
                        tvMicStep.setVisibility(View.GONE);
                        tvMicGong.setVisibility(View.GONE);
                        tvXuan.setVisibility(View.GONE);
                        tvXin.setVisibility(View.GONE);
                    }
                }
            } else if (roomDialog != null && "1003".equals(roomDialog.game_scence)) {//公屏
                if ("true".equals(item.getLove_publish())) {//已公屏
                    tvXuan.setVisibility(View.GONE);
                    tvXin.setVisibility(View.GONE);
                    tvMicStep.setVisibility(View.VISIBLE);
                    if ("true".equals(item.getLove_select())) {//已喜欢
                        int love_select_num = item.getLove_select_num();
                        // A love_select_num of 555 shows meet_xuan followed by meet_mvp. Any other
                        // value is shown one-based, so 0 appears as meet_xuan followed by 1.
                        if (love_select_num == 555) {
                            tvMicStep.setText(mContext.getString(R.string.meet_xuan) + mContext.getString(R.string.meet_mvp));
                        } else {
                            tvMicStep.setText(mContext.getString(R.string.meet_xuan) + (love_select_num + 1));
                        }
                        if (type == 2) {
                            tvMicStep.setBackgroundResource(R.drawable.meet_mic_select_three);
                        } else {
                            tvMicStep.setBackgroundResource(R.drawable.meet_mic_select_one);
                        }
                        tvMicGong.setVisibility(View.GONE);
                    } else {//未喜欢
                        // The iv_mic_gong image appears only on published seats whose love_select
                        // is not "true".
                        tvMicGong.setVisibility(View.VISIBLE);
                        tvMicStep.setText(R.string.meet_weixuan);
                        if (type == 2) {
                            tvMicStep.setBackgroundResource(R.drawable.meet_mic_select_four);
                        } else {
                            tvMicStep.setBackgroundResource(R.drawable.meet_mic_select_two);
                        }
                    }
                } else {//未公屏
                    if (meIsHost) {//自己是主持人
                        tvXuan.setVisibility(View.VISIBLE);
                        tvXin.setVisibility(View.VISIBLE);
                        tvMicStep.setVisibility(View.GONE);
                        tvMicGong.setVisibility(View.GONE);
                        tvXuan.setImageResource(R.drawable.xin_icon);
                        // The host's tap posts a MeetSelectEvent of type 2, unlike the type 1
                        // picks in scene "1002".
                        tvXuan.setOnClickListener(view -> {
                            MeetSelectEvent selectEvent = new MeetSelectEvent();
                            selectEvent.setMic_num(mic_num);
                            selectEvent.setWowo_id(item.getMic_wowo_id());
                            selectEvent.setType(2);
                            EventUtil.post(selectEvent);
                        });
                    } else {
                        tvMicStep.setVisibility(View.GONE);
                        tvMicGong.setVisibility(View.GONE);
                        tvXuan.setVisibility(View.GONE);
                        tvXin.setVisibility(View.GONE);
                    }
                }

            } else {
                // Any other scene, or a null roomDialog, hides all four selection views.
                tvMicStep.setVisibility(View.GONE);
                tvMicGong.setVisibility(View.GONE);
                tvXuan.setVisibility(View.GONE);
                tvXin.setVisibility(View.GONE);
            }

            // The speaking-circle view is shown for occupied seats; the empty-seat branch stops
            // its animation instead.
            sv_speak_circle.setVisibility(View.VISIBLE);
            // The avatar is loaded only when both nickname and icon are non-empty. Otherwise it
            // keeps whatever the Glide clear above left.
            if (!StringUtils.isEmpty(item.getMic_nickname()) && !StringUtils.isEmpty(item.getMic_icon())) {

                GlideUtils.loadCircleImage(mContext, item.getMic_icon(), (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon), R.drawable.ic_defalt_head);
            }
            if (!StringUtils.isEmpty(item.getMic_head_id())) {

                try {
                    ivBgIcon.setVisibility(View.GONE);
                    svga_head.setVisibility(View.VISIBLE);
                    // The URL is taken from the part after "###" in mic_head_id. Without that
                    // separator, split[1] throws and the catch falls back to the plain background
                    // icon.
                    String[] split = item.getMic_head_id().split("###");
                    roomDialog.parserHead.decodeFromURL(new URL(split[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                // Identity check against the tag: if the row was rebound to
                                // another seat during decoding, the result is dropped instead of
                                // being drawn on the wrong seat.
                                if (svga_head.getTag(R.id.svga_head) != item) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                svga_head.setImageDrawable(drawable);
                                svga_head.startAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Decode errors are ignored, which leaves svga_head visible without a new
                        // drawable.
                        @Override
                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    svga_head.setVisibility(View.GONE);
                    ivBgIcon.setVisibility(View.VISIBLE);
                }
            } else {
                svga_head.setVisibility(View.GONE);
                ivBgIcon.setVisibility(View.VISIBLE);
            }
            // The hat comes from roomDialog.hat_list, matched by occupant id; an empty result
            // hides sv_hat.
            String hat_svag = getHat(item.getMic_wowo_id());
            if (!StringUtils.isEmpty(hat_svag)) {
                try {
                    sv_hat.setVisibility(View.VISIBLE);
                    roomDialog.parserHead.decodeFromURL(new URL(hat_svag), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                // Same stale-row guard as the head frame, this time using the
                                // sv_hat tag.
                                if (sv_hat.getTag(R.id.sv_hat) != item) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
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
                    sv_hat.setVisibility(View.GONE);
                }
            } else {
                sv_hat.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_nickname, item.getMic_nickname());
            ImageView vip_icon = helper.getView(R.id.iv_vip_icon);
            // With VIP info, the nickname gets the VIP colour gradient and the level image is
            // loaded. Without it, the colour is cleared, which matters because rows are reused.
            if (item.getUser_vip_info_model() != null) {
                //这里动态修改昵称颜色
                UserNameColorUtils.userNameColorLinearGradient(helper.getView(R.id.tv_nickname), item.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), vip_icon);
                vip_icon.setVisibility(View.VISIBLE);
            } else {
                vip_icon.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean(helper.getView(R.id.tv_nickname));
            }
            // A leaving occupant shows the likai label at text size 13, together with its icon.
            if (item.isIs_leave()) {
                TextView tv_leave_time = helper.getView(R.id.tv_leave_time);
                tv_leave_time.setTextSize(13);
                tv_leave_time.setText(mContext.getStrRes(R.string.likai));
                helper.getView(R.id.iv_leave_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);
            }

            if (type == 2) {
                ivBgIcon.setImageResource(R.drawable.meet_mic_two);
            } else {
                ivBgIcon.setImageResource(R.drawable.meet_mic_one);
            }
        } else {
            // Empty seat: every occupant-only view is hidden and the SVGA animations are stopped
            // with true passed, so a recycled row keeps nothing from its former occupant.
            helper.getView(R.id.iv_vip_icon).setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean(helper.getView(R.id.tv_nickname));
            helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);
            try {
                svga_head.stopAnimation(true);
                sv_hat.stopAnimation(true);
                sv_speak_circle.stopAnimation(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivBgIcon.setVisibility(View.GONE);
            svga_head.setVisibility(View.GONE);
            sv_hat.setVisibility(View.GONE);
            tvMicStep.setVisibility(View.GONE);
            tvMicGong.setVisibility(View.GONE);
            tvXuan.setVisibility(View.GONE);
            tvXin.setVisibility(View.GONE);
            // The label shows the seat one-based, so mic_num 0 shows "1".
            helper.setText(R.id.tv_nickname, "" + (item.getMic_num() + 1));

            // An empty seat's avatar is a sofa icon chosen by type.
            if (type == 2) {
                ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.woman_shafa_icon);
            } else {
                ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.man_shafa_icon);
            }
        }
        // Game overlays are drawn after the seat for both occupied and empty seats; refreshGame
        // hides them when the seat is empty.
        refreshGame(helper, item);
    }

    /**
     * Returns the level_svag of the first hat_list entry whose wowo_id equals the given id. It
     * returns an empty string when the id is empty, the list is null or empty, nothing matches, or
     * an exception occurs.
     */
    private String getHat(String wowo_id) {
        String hatUrl = "";
        try {
            if (StringUtils.isEmpty(wowo_id) || roomDialog == null || roomDialog.hat_list == null || !(roomDialog.hat_list.size() > 0)) {
                return hatUrl;
            }
            for (MeetHotModel model : roomDialog.hat_list) {
                if (wowo_id.equals(model.getWowo_id())) {
                    hatUrl = model.getLevel_svag();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hatUrl;
    }

    /**
     * Draws the flag and poker overlays for the occupant from three maps on roomDialog, each keyed
     * by wowo_id. An empty seat (is_null 1) shows none of them. A pokerMap status string takes
     * precedence over a PokerListModel for the same id, and any exception hides the poker views.
     */
    private void refreshGame(BaseViewHolder helper, MicPlaceModel item) {
        ImageView imageView = helper.getView(R.id.iv_ok);
        ImageView ivCroupier = helper.getView(R.id.iv_croupier);
        RecyclerView rvPoker = helper.getView(R.id.rv_poker);
        ImageView ivFlag = helper.getView(R.id.iv_flag);
        ImageView ivFlagRod = helper.getView(R.id.iv_flag_rod);
        TextView tvFlag = helper.getView(R.id.tv_flag);
        // The dealer listener is cleared first because only one branch below sets it again.
        // Without this, a recycled row would keep the previous seat's handler.
        ivCroupier.setOnClickListener(null);
        ivCroupier.setClickable(false);
        try {
            String mic_wowo_id = item.getMic_wowo_id();
            int is_null = item.getIs_null();
            Map<String, FlagUserModel> flagUserMap = roomDialog.getFlagUserMap();
            if (is_null != 1 && flagUserMap.containsKey(mic_wowo_id)) {
                FlagUserModel flagUserModel = flagUserMap.get(mic_wowo_id);
                // The flag needs a positive pk_invite_time and a non-blank country image; the time
                // is shown as hh:mm:ss through getTimeShow.
                if (flagUserModel != null && flagUserModel.getPk_invite_time() > 0 && !StringUtil.isBlank(flagUserModel.getCountry_image())) {
                    GlideUtils.loadImage(mContext, flagUserModel.getCountry_image(), ivFlag);
                    ivFlag.setVisibility(View.VISIBLE);
                    ivFlagRod.setVisibility(View.VISIBLE);
                    tvFlag.setText(getTimeShow(flagUserModel.getPk_invite_time()));
                    tvFlag.setVisibility(View.VISIBLE);
                } else {
                    ivFlag.setVisibility(View.GONE);
                    ivFlagRod.setVisibility(View.GONE);
                    tvFlag.setVisibility(View.GONE);
                }
            } else {
                ivFlag.setVisibility(View.GONE);
                ivFlagRod.setVisibility(View.GONE);
                tvFlag.setVisibility(View.GONE);
            }
            Map<String, String> pokerMap = roomDialog.getPokerMap();
            Map<String, PokerListModel> pokerListModelMap = roomDialog.getPokerListMap();
            if (is_null != 1 && pokerMap.containsKey(mic_wowo_id)) {
                String poker = pokerMap.get(mic_wowo_id);
                rvPoker.setVisibility(View.GONE);
                if (poker != null) {
                    // Status "1" and "3" both show iv_ok, unselected and selected respectively.
                    // "2" shows only the dealer icon. "4", any other string, or null hides both.
                    if ("1".equals(poker)) {
                        imageView.setSelected(false);
                        ivCroupier.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    } else if ("2".equals(poker)) {
                        imageView.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.VISIBLE);
                    } else if ("3".equals(poker)) {
                        imageView.setSelected(true);
                        ivCroupier.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    } else if ("4".equals(poker)) {
                        imageView.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    ivCroupier.setVisibility(View.GONE);
                }
            } else if (is_null != 1 && pokerListModelMap.containsKey(mic_wowo_id)) {
                PokerListModel pokerListModel = pokerListModelMap.get(mic_wowo_id);
                imageView.setVisibility(View.GONE);
                // A non-empty showList is drawn in a horizontal list, with a new PokerShowAdapter
                // built on every bind.
                if (pokerListModel != null && pokerListModel.getShowList() != null && pokerListModel.getShowList().size() > 0) {
                    rvPoker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rvPoker.setHasFixedSize(true);
                    PokerShowAdapter showAdapter = new PokerShowAdapter(mContext);
                    showAdapter.setType(pokerListModel.getType());
                    // Only the viewer's own row is marked self and listens for touches. On
                    // ACTION_UP it passes the model to the callback and then performs a click on
                    // the row; returning false leaves the touch to the RecyclerView.
                    if (mContext.getSafeUser().getWowo_id().equals(mic_wowo_id)) {
                        showAdapter.setSelf(true);
                        rvPoker.setOnTouchListener((v, event) -> {
                            try {
                                if (lIstCallBack != null && event.getAction() == MotionEvent.ACTION_UP) {
                                    lIstCallBack.go(pokerListModel.getType(), pokerListModel);
                                    helper.itemView.performClick();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        });
                    } else {
                        showAdapter.setSelf(false);
                        rvPoker.setOnTouchListener(null);
                    }
                    showAdapter.setNewData(pokerListModel.getShowList());
                    showAdapter.bindToRecyclerView(rvPoker);
                    ivCroupier.setVisibility(View.GONE);
                    rvPoker.setVisibility(View.VISIBLE);
                } else if (pokerListModel != null && pokerListModel.getType() == 2) {
                    /** 庄家*/
                    rvPoker.setVisibility(View.GONE);
                    // A type 2 model with no cards shows the dealer icon. Only the viewer's own
                    // seat gets the click that forwards the model to the callback.
                    ivCroupier.setVisibility(View.VISIBLE);
                    if (mContext.getSafeUser().getWowo_id().equals(mic_wowo_id)) {
                        ivCroupier.setOnClickListener(v -> {
                            try {
                                if (lIstCallBack != null) {
                                    lIstCallBack.go(pokerListModel.getType(), pokerListModel);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                } else {
                    ivCroupier.setVisibility(View.GONE);
                    rvPoker.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
                ivCroupier.setVisibility(View.GONE);
                rvPoker.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception, such as one from a null map, hides the poker views. The flag views
            // keep whatever was already set.
            imageView.setVisibility(View.GONE);
            ivCroupier.setVisibility(View.GONE);
            rvPoker.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /***
     * 打开用户dialog
     */
    private void showUserDialog(MicPlaceModel item) {
        // An occupied seat posts a SingUserShowEvent with the occupant id and seat number. For an
        // empty seat, an is_lock of 0 calls roomDialog.ToPermission with "0"; any other is_lock
        // shows the locked toast.
        try {
            if (item.getIs_null() != 1) {
                SingUserShowEvent event = new SingUserShowEvent();
                event.setWowo_id(item.getMic_wowo_id());
                event.setMic_num(item.getMic_num());
                EventUtil.post(event);
            } else {
                if (item.getIs_lock() == 0) {//上麦
                    roomDialog.ToPermission(item.getMic_num(), "0");
                } else {
                    mContext.showToast(mContext.getStrRes(R.string.maiweiyishangsuo_19fd0610b07743feeee7b92d6afd34f0));
                }
            }
            // goPoint("room_mic") runs after either branch in its own try, so its failure does not
            // affect the event or request already made. It is skipped only if the branch above
            // throws.
            try {
                mContext.goPoint("room_mic");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats seconds as hh:mm:ss with two-digit padding. For example, 3725 gives h 1, m 2 and s
     * 5, so "01:02:05", and 59 gives "00:00:59". Hours above 99 keep all their digits, and an
     * exception returns "00:00:00".
     */
    private String getTimeShow(int second) {
        try {
            int s = (second % 3600) % 60;
            int m = (second % 3600) / 60;
            int h = second / 3600;
            String hp = h < 10 ? "0" + h : "" + h;
            String mp = m < 10 ? "0" + m : "" + m;
            String sp = s < 10 ? "0" + s : "" + s;
            StringBuilder builder = new StringBuilder();
            // When h is 0, the else branch appends the same "00" that hp would hold.
            if (h > 0) {
                builder.append(hp).append(":");
            } else {
                builder.append("00").append(":");
            }
            builder.append(mp).append(":");
            builder.append(sp);
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00:00";
        }
    }
}
