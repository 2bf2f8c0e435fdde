/*
 * Renders each mic seat of a singing room into a reused list cell and wires its clicks to the
 * owning SingRoomDialog. refreshMic decides everything from the seat model and from state it reads
 * on the dialog: the heart counter switch, roomModel, admin_ids, the SVGA parser and the flag and
 * poker maps. It then fills in the heart count, the mic-lock toggle for the room owner or admins,
 * the avatar, the animated head frame and the leave marker. It picks backgrounds from iType and
 * the room's sing type, and ends with refreshGame for the flag and poker overlays. Taps become
 * dialog calls (goSetMicPlace, showBottomDialog), posted SingUserShowEvents, or calls to the poker
 * callback.
 */
package com.lorrotro.sweetchat.room.sing.adapter;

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
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.poker.adapter.PokerShowAdapter;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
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
 * Cells are recycled, so each bind must set or reset the view state of the seat it now shows, or
 * values left by the previous seat stay visible.
 */
public class RoomMicSingAdapter extends BaseQuickAdapter<MicPlaceModel, BaseViewHolder> {
    /**
     * Dialog holding the room state read on every bind; the adapter dereferences it without a null
     * check, so it must be supplied.
     */
    private SingRoomDialog roomDialog;
    private BaseActivity mContext;
    private PokerLIstCallBack lIstCallBack;

    /**
     * Layout variant for the seats: 1 and 2 are ordinary seat styles, and any other value renders
     * the host seat.
     */
    private int iType;

    /**
     * i is the item layout resource handed to the base adapter. The poker callback is not set here
     * and stays null until setlIstCallBack is called; the poker handlers check for that.
     */
    public RoomMicSingAdapter(BaseActivity context, SingRoomDialog dialog, int i, int type) {
        super(i);
        mContext = context;
        roomDialog = dialog;
        iType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicPlaceModel item) {
        refreshMic(helper, item);
    }

    public void setlIstCallBack(PokerLIstCallBack lIstCallBack) {
        this.lIstCallBack = lIstCallBack;
    }

    /**
     * Splits on is_null: 0 renders a seated user, and any other value renders an empty placeholder
     * seat. Both paths finish with refreshGame.
     */
    private void refreshMic(BaseViewHolder holder, MicPlaceModel item) {
        // INVISIBLE rather than GONE keeps the counter's space in the layout when hearts are
        // switched off, so the cell does not shift.
        if (roomDialog.XDZ_Turn_OnOff) {
            holder.getView(R.id.tv_xdz).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_xdz, "" + UtilsHelper.formatString(item.getHeart_num()));
        }else {
            holder.getView(R.id.tv_xdz).setVisibility(View.INVISIBLE);
        }
        //点击麦位头像
        holder.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserDialog(item);
            }
        });
        //清理防止图片加载混乱
        try {
            // Cancels any image load still pending on this reused avatar view before a new one
            // starts. Glide.with throws for a destroyed activity, hence the guard and the catch.
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_icon));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivMicStatus = holder.getView(R.id.iv_mic_status);
        //可用
        if (item.getMic_state() == 0) {
            ivMicStatus.setSelected(true);
            ivMicStatus.setVisibility(View.VISIBLE);
            try {
                // Owner test: roomModel's owner id equals the current user's id. Admin test: that
                // id is in admin_ids. Either one grants control.
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id()))
                        || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    ivMicStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Sends the opposite of the shown state. A selected icon
                                // (mic_state 0) requests "1", and an unselected one requests "0".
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
        } else {
            // For any non-zero mic_state, owners and admins see the icon unselected and can send
            // "0", while other users have it hidden. If the permission check throws, the icon is
            // hidden too.
            try {
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id()))
                        || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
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
                    ivMicStatus.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ivMicStatus.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }


        SVGAImageView svga_head = holder.getView(R.id.svga_head);//头像框
        // The tag ties this view to the item being bound, so the async SVGA callbacks can detect
        // that the cell has since been rebound.
        svga_head.setTag(R.id.svga_head, item);
        SVGAImageView svSpeakCricle = holder.getView(R.id.sv_speak_cricle);
        ImageView ivBgIcon = holder.getView(R.id.iv_bg_icon);
        if (item.getIs_null() == 0) {
            svSpeakCricle.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_nickname, item.getMic_nickname());

            //显示用户vip等级
            showVipIcon(holder, item);
            // The avatar is only loaded when both nickname and icon are non-empty. Otherwise the
            // view keeps whatever was there after the Glide clear above.
            if (!StringUtils.isEmpty(item.getMic_nickname()) && !StringUtils.isEmpty(item.getMic_icon())) {
                GlideUtils.loadCircleImage(mContext, item.getMic_icon(), (ImageView) holder.getView(R.id.iv_icon), R.drawable.ic_defalt_head);
            }
            if (!StringUtils.isEmpty(item.getMic_head_id())) {
                try {
                    ivBgIcon.setVisibility(View.GONE);
                    svga_head.setVisibility(View.VISIBLE);
                    // The frame id is split on "###", and the second part is parsed as the
                    // animation URL; for "a###b" it loads b. A value with no "###" makes ss[1]
                    // throw, and the catch below falls back to the static background.
                    String[] ss = item.getMic_head_id().split("###");
                    roomDialog.parserHead.decodeFromURL(new URL(ss[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                // Compared by reference: if the cell now carries another model
                                // object, even a fresh object for the same seat, the parsed
                                // animation is dropped.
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

                        @Override
                        public void onError() {
                            // Same staleness check, so a failed load for an old item cannot hide
                            // the frame of the seat now shown.
                            if (svga_head.getTag(R.id.svga_head) != item) {
                                return;
                            }
                            svga_head.setVisibility(View.GONE);
                            ivBgIcon.setVisibility(View.VISIBLE);
                        }

                    });
                } catch (Exception e) {
                    // Covers a malformed URL or a missing split part: the animated frame is hidden
                    // and the static background is shown.
                    e.printStackTrace();
                    svga_head.setVisibility(View.GONE);
                    ivBgIcon.setVisibility(View.VISIBLE);
                }
            } else {
                svga_head.setVisibility(View.GONE);
                ivBgIcon.setVisibility(View.VISIBLE);
            }

            // A seated user who is away gets the leave icon and a fixed "left" text at size 13;
            // otherwise both views are hidden.
            if (item.isIs_leave()) {
                TextView tvTitme = holder.getView(R.id.tv_leave_time);
                tvTitme.setTextSize(13);
                tvTitme.setText(mContext.getStrRes(R.string.likai));
                holder.getView(R.id.iv_leave_time).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_leave_time).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_leave_time).setVisibility(View.GONE);
                holder.getView(R.id.tv_leave_time).setVisibility(View.GONE);
            }

            // Types 1 and 2 both choose the background from sing type "2" (style two) or anything
            // else, including a null roomModel (style one). Type 1 also hides tv_sing_top. Other
            // types show the host frame and host background.
            switch (iType) {
                case 1:
                    holder.getView(R.id.tv_sing_top).setVisibility(View.GONE);
                    if (roomDialog.roomModel != null) {
                        if ("2".equals(roomDialog.roomModel.getSing_type())) {
                            ivBgIcon.setImageResource(R.drawable.bg_sing_mic_two);
                        } else {
                            ivBgIcon.setImageResource(R.drawable.bg_sing_mic_one);
                        }
                    } else {
                        ivBgIcon.setImageResource(R.drawable.bg_sing_mic_one);
                    }
                    break;
                case 2:
                    if (roomDialog.roomModel != null) {
                        if ("2".equals(roomDialog.roomModel.getSing_type())) {
                            ivBgIcon.setImageResource(R.drawable.bg_sing_mic_two);
                        } else {
                            ivBgIcon.setImageResource(R.drawable.bg_sing_mic_one);
                        }
                    } else {
                        ivBgIcon.setImageResource(R.drawable.bg_sing_mic_one);
                    }
                    break;
                default:
                    holder.getView(R.id.fl_sing_host).setVisibility(View.VISIBLE);
                    ivBgIcon.setImageResource(R.drawable.bg_sing_mic_host);
                    break;
            }
            refreshGame(holder, item);
        } else {
            svSpeakCricle.setVisibility(View.GONE);
            holder.getView(R.id.iv_leave_time).setVisibility(View.GONE);
            holder.getView(R.id.tv_leave_time).setVisibility(View.GONE);

            try {
                // Animations are stopped before hiding, so a reused cell does not keep playing the
                // prior user's frame or speaking effect.
                svga_head.stopAnimation(true);
                svSpeakCricle.stopAnimation(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            svga_head.setVisibility(View.GONE);
            ivBgIcon.setVisibility(View.VISIBLE);


            switch (iType) {
                case 1:
                    holder.getView(R.id.tv_sing_top).setVisibility(View.VISIBLE);
                    // The label falls back to the seat number when the nickname is empty; for
                    // example, mic_num 3 shows "3".
                    holder.setText(R.id.tv_nickname, StringUtils.isEmpty(item.getMic_nickname()) ? "" + item.getMic_num() : item.getMic_nickname());
                    showVipIcon(holder, item);
                    if (roomDialog.roomModel != null) {
                        // Placeholder avatar and background follow the sing type: "2" uses the
                        // match-style pair, and anything else or a missing roomModel uses the
                        // free-style pair.
                        if ("2".equals(roomDialog.roomModel.getSing_type())) {
                            ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(R.drawable.sing_bisai_weizhi);
                            ivBgIcon.setImageResource(R.drawable.bg_sing_mic_two);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(R.drawable.sing_ziyou_weizhi);
                            ivBgIcon.setImageResource(R.drawable.bg_sing_mic_one);
                        }
                    } else {
                        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(R.drawable.sing_ziyou_weizhi);
                        ivBgIcon.setImageResource(R.drawable.bg_sing_mic_one);
                    }
                    break;
                case 2:
                    holder.setText(R.id.tv_nickname, StringUtils.isEmpty(item.getMic_nickname()) ? "" + item.getMic_num() : item.getMic_nickname());
                    showVipIcon(holder, item);
                    if (roomDialog.roomModel != null) {
                        if ("2".equals(roomDialog.roomModel.getSing_type())) {
                            ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(R.drawable.sing_bisai_weizhi);
                            ivBgIcon.setImageResource(R.drawable.bg_sing_mic_two);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(R.drawable.sing_ziyou_weizhi);
                            ivBgIcon.setImageResource(R.drawable.bg_sing_mic_one);
                        }
                    } else {
                        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(R.drawable.sing_ziyou_weizhi);
                        ivBgIcon.setImageResource(R.drawable.bg_sing_mic_one);
                    }
                    break;

                default:
                    // The host seat falls back to a fixed host label string instead of a seat
                    // number.
                    holder.setText(R.id.tv_nickname, StringUtils.isEmpty(item.getMic_nickname()) ? mContext.getString(R.string.sing_zhuchiren) : item.getMic_nickname());
                    showVipIcon(holder, item);
                    holder.getView(R.id.fl_sing_host).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(R.drawable.chatroom_but_ic_empty_wheat);
                    ivBgIcon.setImageResource(R.drawable.bg_sing_mic_host);
                    break;
            }
            refreshGame(holder, item);
        }
    }

    /**
     * Called on both seat paths. With VIP info present, the nickname gets a gradient and the level
     * badge is loaded; otherwise the badge is hidden and the name color is cleared, so a recycled
     * cell does not keep a previous VIP's styling.
     */
    private void showVipIcon(BaseViewHolder holder, MicPlaceModel item) {
        ImageView ivVipIcon = holder.getView(R.id.iv_vip_icon);
        if (item.getUser_vip_info_model() != null) {
            //渐变
            UserNameColorUtils.userNameColorLinearGradient((TextView) holder.getView(R.id.tv_nickname), item.getUser_vip_info_model().getVip_name_color());
            GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), ivVipIcon);
            ivVipIcon.setVisibility(View.VISIBLE);
        } else {
            ivVipIcon.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean((TextView) holder.getView(R.id.tv_nickname));
        }
    }

    /**
     * Draws two independent overlays, the flag and the poker state, keyed by the seat user's id.
     * The catch hides only the poker views, leaving the flag views as already set.
     */
    private void refreshGame(BaseViewHolder holder, MicPlaceModel item) {
        ImageView iv_ok = holder.getView(R.id.iv_ok);
        ImageView iv_croupier = holder.getView(R.id.iv_croupier);
        RecyclerView rv_poker = holder.getView(R.id.rv_poker);
        ImageView ivFlag = holder.getView(R.id.iv_flag);
        ImageView ivFlagRod = holder.getView(R.id.iv_flag_rod);
        TextView tv_flag = holder.getView(R.id.tv_flag);
        try {
            //王国展示
            String wowoId = item.getMic_wowo_id();
            int intNull = item.getIs_null();
            Map<String, FlagUserModel> flagUserModelMap = roomDialog.getFlagUserMap();
            // The flag appears only for a non-empty seat whose user is in the flag map, has a
            // positive pk_invite_time and has a non-blank country image; every other case hides
            // flag, rod and timer.
            if (intNull != 1 && flagUserModelMap.containsKey(wowoId)) {
                FlagUserModel flagUserModel = flagUserModelMap.get(wowoId);
                if (flagUserModel != null && flagUserModel.getPk_invite_time() > 0
                        && !StringUtil.isBlank(flagUserModel.getCountry_image())) {
                    GlideUtils.loadImage(mContext, flagUserModel.getCountry_image(), ivFlag);
                    ivFlag.setVisibility(View.VISIBLE);
                    ivFlagRod.setVisibility(View.VISIBLE);
                    // Formats the invite time in seconds as a clock string, such as 125 becoming
                    // "00:02:05".
                    String pkTime = getTimeShow(flagUserModel.getPk_invite_time());
                    tv_flag.setText(pkTime);
                    tv_flag.setVisibility(View.VISIBLE);
                } else {
                    ivFlag.setVisibility(View.GONE);
                    ivFlagRod.setVisibility(View.GONE);
                    tv_flag.setVisibility(View.GONE);
                }
            } else {
                ivFlag.setVisibility(View.GONE);
                ivFlagRod.setVisibility(View.GONE);
                tv_flag.setVisibility(View.GONE);
            }
            Map<String, String> pokerMap = roomDialog.getPokerMap();
            Map<String, PokerListModel> pokerListModelMap = roomDialog.getPokerListMap();
            // pokerMap takes precedence: a user listed there never reaches the card list branch,
            // even if present in pokerListModelMap, and the card list is hidden.
            if (intNull != 1 && pokerMap.containsKey(wowoId)) {
                String pokerType = pokerMap.get(wowoId);
                rv_poker.setVisibility(View.GONE);
                //摆放
                if (pokerType != null) {
                    // Maps the status code to icons: "1" shows the OK icon unselected, "2" shows
                    // the croupier icon, "3" shows the OK icon selected, and "4", any other value
                    // or null hides both.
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

            } else if (intNull != 1 && pokerListModelMap.containsKey(wowoId)) {
                PokerListModel pokerListModel = pokerListModelMap.get(wowoId);
                iv_ok.setVisibility(View.GONE);
                // Cards show only when the show list is non-empty. Each bind creates a new layout
                // manager and PokerShowAdapter for this cell's RecyclerView.
                if (pokerListModel != null && pokerListModel.getShowList() != null && pokerListModel.getShowList().size() > 0) {
                    rv_poker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rv_poker.setHasFixedSize(true);
                    PokerShowAdapter adapter = new PokerShowAdapter(mContext);
                    adapter.setType(pokerListModel.getType());
                    //玩家触摸扑克牌
                    if (mContext.getSafeUser().getWowo_id().equals(wowoId)) {
                        adapter.setSelf(true);
                        rv_poker.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                try {
                                    if (lIstCallBack != null) {
                                        // On finger lift the callback gets the model's type and
                                        // the model itself. The item click is then triggered, and
                                        // returning false still lets the RecyclerView handle the
                                        // touch.
                                        if (event.getAction() == MotionEvent.ACTION_UP) {
                                            lIstCallBack.go(pokerListModel.getType(), pokerListModel);
                                            //执行点击事件
                                            holder.itemView.performClick();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return false;
                            }
                        });
                    } else {
                        adapter.setSelf(false);
                        rv_poker.setOnTouchListener(null);
                    }
                    adapter.setNewData(pokerListModel.getShowList());
                    adapter.bindToRecyclerView(rv_poker);
                    iv_croupier.setVisibility(View.GONE);
                    rv_poker.setVisibility(View.VISIBLE);
                } else if (pokerListModel != null && pokerListModel.getType() == 2) {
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
                    } else {
                        // Both calls are needed on recycled cells: the old listener is removed and
                        // the icon stops taking taps.
                        iv_croupier.setOnClickListener(null);
                        iv_croupier.setClickable(false);
                    }
                } else {
                    iv_croupier.setVisibility(View.GONE);
                    rv_poker.setVisibility(View.GONE);
                }
            } else {
                iv_ok.setVisibility(View.GONE);
                iv_croupier.setVisibility(View.GONE);
                rv_poker.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            iv_ok.setVisibility(View.GONE);
            iv_croupier.setVisibility(View.GONE);
            rv_poker.setVisibility(View.GONE);
            e.printStackTrace();
        }


    }

    /**
     * A seated user (is_null not 1) leads to a posted SingUserShowEvent with the user id and seat
     * number. An empty seat opens the bottom dialog only for the owner or an admin, and does
     * nothing for others. goPoint runs in both cases in its own try, so its failure does not
     * affect the rest.
     */
    private void showUserDialog(MicPlaceModel item) {
        try {
            if (item.getIs_null() != 1) {
                //显示用户弹层
                SingUserShowEvent event = new SingUserShowEvent();
                event.setWowo_id(item.getMic_wowo_id());
                event.setMic_num(item.getMic_num());
                EventUtil.post(event);
            } else {
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id()))
                        || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    //有资格上麦
                    roomDialog.showBottomDialog(item, item.getMic_num());
                }
            }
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
     * Splits seconds into hours, minutes and seconds, each padded to two digits: 3725 becomes
     * "01:02:05" and 125 becomes "00:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    private String getTimeShow(int second) {
        try {
            int durHour = second / 3600;
            int durMin = second % 3600 / 60;
            int durSecond = second % 3600 % 60;
            String pkTimeShow = "";
            String hourShow = durHour < 10 ? "0" + durHour : "" + durHour;
            String minuteShow = durMin < 10 ? "0" + durMin : "" + durMin;
            String secondShow = durSecond < 10 ? "0" + durSecond : "" + durSecond;
            if (durHour > 0) {
                pkTimeShow = hourShow + ":" + minuteShow + ":" + secondShow;
            } else {
                // With zero hours the prefix is the literal "00", matching what the padded hour
                // would give.
                pkTimeShow = "00:" + minuteShow + ":" + secondShow;
            }
            return pkTimeShow;
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00:00";
        }
    }
}
