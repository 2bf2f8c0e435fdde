/*
 * Binds each mic seat of a chat room into a list item, reading room state from the HChatRoomDialog
 * it is given. convert decides per item. Position 1 shows either the special seat frame (goSeat)
 * or a normal seat (refreshMic), depending on seatUserId; every other position uses refreshMic.
 * refreshMic draws the avatar, head animation, nickname, VIP, likes, leave state and mute control,
 * then calls refreshGame to overlay the flag timer and poker state from maps held by the dialog.
 * The seat fields are plain shared state read only during binding and clicks, so a new value set
 * through a setter appears after the item is rebound.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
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
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.poker.adapter.PokerShowAdapter;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * Items are MicPlaceModel seats. getIs_null() == 0 is drawn as an occupied seat with a user. Any
 * other value is drawn as an empty seat, with either a lock image or an empty image.
 */
public class RoomMicAdapter extends BaseQuickAdapter<MicPlaceModel, BaseViewHolder> {
    /**
     * Used for Glide loads, string resources, toasts, launching activities and the current user
     * via getSafeUser().
     */
    private BaseActivity mContext;
    /**
     * Supplies roomModel, admin_ids, XDZ_Turn_OnOff and the flag and poker maps, and receives seat
     * actions such as goSetMicPlace, bossRule and showBottomDialog.
     */
    private HChatRoomDialog roomDialog;
    /**
     * One parser built in the constructor and reused by showSeat for asset animations. The head
     * animation in refreshMic creates its own parser on each bind.
     */
    private SVGAParser parserSeat;
    /**
     * Set from outside and read by convert, goSeat and the seat frame click. A blank id, photo or
     * type makes goSeat draw the default seat.
     */
    private String seatUserId, seatPhoto, seatType;
    /**
     * May stay null; both poker listeners check it before calling go.
     */
    private PokerLIstCallBack lIstCallBack;


    /**
     * Each item inflates item_room_mic. The parser is created here so that showSeat can use it on
     * any bind.
     */
    public RoomMicAdapter(BaseActivity mContext, HChatRoomDialog roomDialog, List<MicPlaceModel> datas) {
        super(R.layout.item_room_mic, datas);
        this.mContext = mContext;
        this.roomDialog = roomDialog;
        parserSeat = new SVGAParser(mContext);
    }

    /**
     * Position 1 gets refreshMic when seatUserId is non-empty and, because && binds tighter than
     * ||, one of two cases holds. Either the seat is occupied by that id, or the seat is empty and
     * that id is the current user. Example with seatUserId "A": seat held by "A" gives refreshMic;
     * seat held by "B" gives goSeat; an empty seat while the current user is "A" gives refreshMic.
     * An empty seatUserId always gives goSeat.
     */
    @Override
    protected void convert(BaseViewHolder helper, MicPlaceModel item) {
        if (helper.getAbsoluteAdapterPosition() == 1) {
            if (!StringUtils.isEmpty(seatUserId)) {
                if (item.getIs_null() == 0 && seatUserId.equals(item.getMic_wowo_id()) || item.getIs_null() != 0 && seatUserId.equals(mContext.getSafeUser().getWowo_id())) {
                    refreshMic(helper, item);
                } else {
                    goSeat(helper);
                }
            } else {
                goSeat(helper);
            }

        } else {
            refreshMic(helper, item);
        }
    }

    /**
     * Stored only; it is used when the current user's poker list or croupier icon is tapped.
     */
    public void setlIstCallBack(PokerLIstCallBack lIstCallBack) {
        this.lIstCallBack = lIstCallBack;
    }

    /**
     * None of the seat setters triggers a rebind; the caller must refresh the adapter for the
     * change to be drawn.
     */
    public void setSeatUserId(String seatUserId) {
        this.seatUserId = seatUserId;
    }

    public void setSeatPhoto(String seatPhoto) {
        this.seatPhoto = seatPhoto;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    /**
     * Undoes what goSeat hid first, because the position-1 holder can switch between the two
     * layouts across binds. The seat state is then drawn from the item and the dialog.
     */
    private void refreshMic(BaseViewHolder helper, MicPlaceModel item) {

        helper.getView(R.id.fl_seat).setVisibility(View.GONE);
        helper.getView(com.oaks.halan.R.id.rl_all).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_nickname).setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of tv_xdz in the layout when the switch is
        // off.
        if (roomDialog.XDZ_Turn_OnOff) {
            helper.getView(R.id.tv_xdz).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_xdz, "" + UtilsHelper.formatString(item.getHeart_num()));
        } else {
            helper.getView(R.id.tv_xdz).setVisibility(View.INVISIBLE);
        }

        // The position is read at click time, so a moved item reports its current slot. Slot 1
        // passes 777 to showUserDialog and every other slot passes 999.
        helper.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == helper.getAbsoluteAdapterPosition()) {
                    showUserDialog(777, item);
                } else {
                    showUserDialog(999, item);
                }
            }
        });

        ImageView iv_seat_boss_rule = helper.getView(R.id.iv_seat_boss_rule);
        iv_seat_boss_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomDialog.bossRule();
            }
        });

        // Cancels any earlier Glide request on the recycled icon view so that an old load cannot
        // land on this seat. It is skipped for a destroyed activity, where Glide.with refuses to
        // start.
        try {
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).clear((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView ivMicStatus = helper.getView(R.id.iv_mic_status);
        // Mic state 0 shows the icon selected to every viewer. The click listener is attached only
        // for the room owner or an admin.
        if (item.getMic_state() == 0) {
            ivMicStatus.setSelected(true);
            ivMicStatus.setVisibility(View.VISIBLE);
            try {
                // The owner test and the admin-list test are joined by ||. Either one grants
                // control, and a null roomModel, owner id or admin list simply fails that side.
                if (roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())
                        || roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id())) {
                    ivMicStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int mic_num = 999;
                                if (helper.getAbsoluteAdapterPosition() == 1) {
                                    mic_num = 777;
                                } else {
                                    mic_num = 999;
                                }
                                // The selected state is read when clicked. A selected icon sends
                                // "1" and an unselected one sends "0", together with 777 for slot
                                // 1 or 999 otherwise.
                                if (ivMicStatus.isSelected()) {
                                    roomDialog.goSetMicPlace(mic_num, "1");
                                } else {
                                    roomDialog.goSetMicPlace(mic_num, "0");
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

            try {
                // For any other mic state, owners and admins see an unselected icon whose click
                // sends "0". Everyone else, or any exception in the check, hides the icon.
                if (roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())
                        || roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id())) {
                    ivMicStatus.setSelected(false);
                    ivMicStatus.setVisibility(View.VISIBLE);
                    ivMicStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int mic_num = 999;
                                if (helper.getAbsoluteAdapterPosition() == 1) {
                                    mic_num = 777;
                                } else {
                                    mic_num = 999;
                                }
                                if (ivMicStatus.isSelected()) {
                                    roomDialog.goSetMicPlace(mic_num, "1");
                                } else {
                                    roomDialog.goSetMicPlace(mic_num, "0");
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

        SVGAImageView svga_head = helper.getView(R.id.svga_head);
        int position = helper.getAbsoluteAdapterPosition();
        // Occupied seat: shows the speaking ring, avatar, head animation, nickname, VIP marks,
        // likes and leave state.
        if (item.getIs_null() == 0) {
            helper.getView(R.id.sv_speak_cricle).setVisibility(View.VISIBLE);

            // The avatar loads only when both nickname and icon are non-empty. Otherwise the icon
            // keeps the state left after the clear above.
            if (!StringUtils.isEmpty(item.getMic_nickname()) && !StringUtils.isEmpty(item.getMic_icon())) {


                GlideUtils.loadCircleImage(mContext, item.getMic_icon(), (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon), R.drawable.ic_defalt_head);
            }

            SVGAParser parser = new SVGAParser(mContext);
            // mic_head_id is split on "###" and the second part is used as the URL; for "a###b"
            // the URL is "b". A value with no separator throws on index 1, and a malformed URL
            // also throws. Both are caught and hide the animation view.
            if (!StringUtils.isEmpty(item.getMic_head_id())) {
                try {
                    svga_head.setVisibility(View.VISIBLE);
                    String url = item.getMic_head_id().split("###")[1];
                    // The tag records which URL this bind asked for, so a decode that finishes
                    // after the view has been rebound for another seat can be detected.
                    svga_head.setTag(R.id.svga_head, url);
                    parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            try {
                                // Drops the result when the view now expects a different URL, so a
                                // recycled view does not show a stale head animation.
                                if (!url.equals(svga_head.getTag(R.id.svga_head))) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svga_head.setImageDrawable(drawable);
                                svga_head.startAnimation();

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        // Decode errors are ignored, so the view keeps whatever it showed before.
                        @Override
                        public void onError() {
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    svga_head.setVisibility(View.GONE);
                }
            } else {
                svga_head.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_nickname, item.getMic_nickname());
            ImageView iv_vip_icon = helper.getView(R.id.iv_vip_icon);

            // With VIP info, the nickname gets a gradient from the VIP name color and the level
            // image is shown. Without it, the color is reset so that a recycled view loses the
            // previous user's styling.
            if (item.getUser_vip_info_model() != null) {
                UserNameColorUtils.userNameColorLinearGradient((TextView) helper.getView(R.id.tv_nickname), item.getUser_vip_info_model().getVip_name_color());
                GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), iv_vip_icon);
                iv_vip_icon.setVisibility(View.VISIBLE);
            } else {
                iv_vip_icon.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean((TextView) helper.getView(R.id.tv_nickname));
            }

            // The like count and its container appear only for a count above zero.
            if (item.getMic_like() > 0) {
                helper.setText(R.id.tv_like, "" + item.getMic_like());
                helper.getView(R.id.ll_like).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_like).setVisibility(View.GONE);
            }

            // A leaving user shows the leave icon with the "likai" string at text size 13.
            if (item.isIs_leave()) {
                TextView textView = helper.getView(R.id.tv_leave_time);
                textView.setTextSize(13);
                textView.setText(mContext.getStrRes(R.string.likai));
                helper.getView(R.id.iv_leave_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);
            }

            // The boss-rule button is shown only on the occupied seat in slot 1.
            if (1 == position) {
                iv_seat_boss_rule.setVisibility(View.VISIBLE);
            } else {
                iv_seat_boss_rule.setVisibility(View.GONE);
            }

        } else {

            ((ImageView) helper.getView(R.id.iv_vip_icon)).setVisibility(View.GONE);
            // Empty seat: every per-user decoration is hidden or reset, so nothing from a
            // previously bound user remains visible.
            UserNameColorUtils.userNameColorClean((TextView) helper.getView(R.id.tv_nickname));

            iv_seat_boss_rule.setVisibility(View.GONE);

            helper.getView(R.id.sv_speak_cricle).setVisibility(View.INVISIBLE);

            helper.getView(R.id.ll_like).setVisibility(View.GONE);

            helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);
            try {
                // Passing true to stopAnimation also clears the frame, not just the playback.
                svga_head.stopAnimation(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.chatroom_but_ic_empty_wheat);
            svga_head.setVisibility(View.GONE);

            // The lock flag decides the final icon: 1 gives the lock image and any other value
            // gives the empty image.
            if (item.getIs_lock() == 1) {
                ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.chatroom_but_ic_lock_whaet);
            } else {
                ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.chatroom_but_ic_empty_wheat);
            }

            // Slot 1 is labelled "BOSS" and the others by position, so position 3 shows "3".
            if (1 == position) {
                helper.setText(R.id.tv_nickname, "BOSS");
            } else {
                helper.setText(R.id.tv_nickname, position + "");
            }

        }

        // Runs for both occupied and empty seats, so the game overlays are reset either way.
        refreshGame(helper, item);
    }

    /**
     * Draws the flag timer and poker state for the seat's user from maps owned by roomDialog. Any
     * exception hides the ok, croupier and poker views.
     */
    private void refreshGame(BaseViewHolder helper, MicPlaceModel item) {
        ImageView ivOk = helper.getView(R.id.iv_ok);
        ImageView ivCroupier = helper.getView(R.id.iv_croupier);
        RecyclerView rvPoker = helper.getView(R.id.rv_poker);
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        ImageView iv_flag_rod = helper.getView(R.id.iv_flag_rod);
        TextView tv_flag = helper.getView(R.id.tv_flag);
        // Listeners are cleared first so that a recycled holder never keeps the poker or croupier
        // actions of the seat it showed before.
        rvPoker.setOnTouchListener(null);
        ivCroupier.setOnClickListener(null);
        ivCroupier.setClickable(false);
        try {
            String mic_wowo_id = item.getMic_wowo_id();
            int is_null = item.getIs_null();
            Map<String, FlagUserModel> map = roomDialog.getFlagUserMap();
            // Flags appear only on occupied seats whose user id is a key in the flag map.
            if (is_null == 1 || !map.containsKey(mic_wowo_id)) {
                iv_flag.setVisibility(View.GONE);
                iv_flag_rod.setVisibility(View.GONE);
                tv_flag.setVisibility(View.GONE);
            } else {
                FlagUserModel data = map.get(mic_wowo_id);
                // A flag needs a positive pk_invite_time and a non-blank country image. The time
                // is shown through getTimeShow, so 3725 becomes "01:02:05".
                if (data == null || data.getPk_invite_time() <= 0 || StringUtil.isBlank(data.getCountry_image())) {
                    iv_flag.setVisibility(View.GONE);
                    iv_flag_rod.setVisibility(View.GONE);
                    tv_flag.setVisibility(View.GONE);
                } else {
                    GlideUtils.loadImage(mContext, data.getCountry_image(), iv_flag);
                    iv_flag.setVisibility(View.VISIBLE);
                    iv_flag_rod.setVisibility(View.VISIBLE);
                    tv_flag.setText(getTimeShow(data.getPk_invite_time()));
                    tv_flag.setVisibility(View.VISIBLE);
                }
            }

            Map<String, String> gamemap = roomDialog.getPokerMap();
            Map<String, PokerListModel> pokerListMap = roomDialog.getPokerListMap();
            // The poker map is checked before the poker list map. A user present in both is drawn
            // from the poker map only, and the card list stays hidden.
            if (is_null != 1) {

                if (gamemap.containsKey(mic_wowo_id)) {
                    String type = gamemap.get(mic_wowo_id);
                    rvPoker.setVisibility(View.GONE);
                    if (type != null) {

                        // Type "1" shows the ok icon unselected, "3" shows it selected, and "2"
                        // shows the croupier icon. "4", any other value or null hides both.
                        if ("1".equals(type)) {
                            ivOk.setSelected(false);
                            ivCroupier.setVisibility(View.GONE);
                            ivOk.setVisibility(View.VISIBLE);
                        } else if ("2".equals(type)) {
                            ivOk.setVisibility(View.GONE);
                            ivCroupier.setVisibility(View.VISIBLE);
                        } else if ("3".equals(type)) {
                            ivOk.setSelected(true);
                            ivCroupier.setVisibility(View.GONE);
                            ivOk.setVisibility(View.VISIBLE);
                        } else if ("4".equals(type)) {
                            ivOk.setVisibility(View.GONE);
                            ivCroupier.setVisibility(View.GONE);
                        } else {
                            ivOk.setVisibility(View.GONE);
                            ivCroupier.setVisibility(View.GONE);
                        }
                    } else {
                        ivOk.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.GONE);
                    }
                } else if (pokerListMap.containsKey(mic_wowo_id)) {
                    PokerListModel pokerListModel = pokerListMap.get(mic_wowo_id);
                    ivOk.setVisibility(View.GONE);
                    // A non-empty show list is drawn in a new horizontal PokerShowAdapter built on
                    // every bind. The croupier icon is hidden in this case.
                    if (pokerListModel != null && pokerListModel.getShowList() != null && pokerListModel.getShowList().size() > 0) {
                        rvPoker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        rvPoker.setHasFixedSize(true);
                        PokerShowAdapter adapter = new PokerShowAdapter(mContext);
                        adapter.setType(pokerListModel.getType());
                        // Only the current user's own cards get the self flag and a touch handler.
                        if (mContext.getSafeUser().getWowo_id().equals(mic_wowo_id)) {
                            adapter.setSelf(true);
                            rvPoker.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    try {
                                        if (lIstCallBack != null) {
                                            // On finger up, the callback gets the list's type and
                                            // model, and the item's click is fired. Returning
                                            // false leaves the touch unconsumed, so the list still
                                            // handles it.
                                            if (event.getAction() == MotionEvent.ACTION_UP) {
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
                            adapter.setSelf(false);
                        }
                        adapter.setNewData(pokerListModel.getShowList());
                        adapter.bindToRecyclerView(rvPoker);
                        ivCroupier.setVisibility(View.GONE);
                        rvPoker.setVisibility(View.VISIBLE);
                    } else {

                        // An empty list with type 2 shows the croupier icon instead. It responds
                        // to taps only for the current user, who then receives the callback.
                        if (pokerListModel != null && pokerListModel.getType() == 2) {
                            rvPoker.setVisibility(View.GONE);
                            ivCroupier.setVisibility(View.VISIBLE);
                            if (mContext.getSafeUser().getWowo_id().equals(mic_wowo_id)) {
                                ivCroupier.setOnClickListener(new View.OnClickListener() {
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
                            ivCroupier.setVisibility(View.GONE);
                            rvPoker.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A user in neither map gets no game overlay.
                    ivOk.setVisibility(View.GONE);
                    ivCroupier.setVisibility(View.GONE);
                    rvPoker.setVisibility(View.GONE);
                }
            } else {
                ivOk.setVisibility(View.GONE);
                ivCroupier.setVisibility(View.GONE);
                rvPoker.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ivOk.setVisibility(View.GONE);
            ivCroupier.setVisibility(View.GONE);
            rvPoker.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * An occupied seat opens RoomUserDialog with the item's own mic number; the mic_num argument
     * is used only for empty seats. On an empty seat, owners and admins get the bottom dialog.
     * Other users request an unlocked seat through ToPermission with "0", or see a toast when the
     * seat is locked.
     */
    private void showUserDialog(int mic_num, MicPlaceModel item) {
        try {
            if (item.getIs_null() != 1) {
                new RoomUserDialog(mContext, item.getMic_wowo_id(), item.getMic_num(), roomDialog.roomModel, roomDialog.admin_ids).show();
            } else {
                if (roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())
                        || roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id())) {
                    roomDialog.showBottomDialog(item, mic_num);
                } else {
                    if (item.getIs_lock() == 0) {
                        roomDialog.ToPermission(mic_num, "0");
                    } else {
                        mContext.showToast(mContext.getStrRes(R.string.maiweiyishangsuo_19fd0610b07743feeee7b92d6afd34f0));
                    }
                }
            }
            // Runs after whichever branch was taken, including the toast. Its own try keeps a
            // failure there from being treated as a dialog failure.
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
     * Replaces the normal seat with the seat frame by hiding rl_all and tv_nickname, which
     * refreshMic shows again on a later bind.
     */
    private void goSeat(BaseViewHolder helper) {
        try {
            helper.getView(com.oaks.halan.R.id.rl_all).setVisibility(View.GONE);
            helper.getView(R.id.tv_nickname).setVisibility(View.GONE);
            helper.getView(R.id.fl_seat).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_xdz).setVisibility(View.INVISIBLE);
            FrameLayout flSeat = helper.getView(R.id.fl_seat);
            ImageView ivSeat = helper.getView(R.id.iv_seat);
            ImageView ivSeatPhoto = helper.getView(R.id.iv_seat_photo);
            SVGAImageView svSeat = helper.getView(R.id.sv_seat);
            ImageView ivSeatRule = helper.getView(R.id.iv_seat_rule);
            // The fields are read at click time. A blank id or photo opens the boss rule;
            // otherwise the user page opens with the id under the "wowoid" extra.
            flSeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isBlank(seatUserId) || StringUtil.isBlank(seatPhoto)) {
                        roomDialog.bossRule();
                    } else {
                        Intent intent = new Intent(mContext, HUserPageActivity.class);
                        intent.putExtra("wowoid", seatUserId);
                        mContext.launchActivity(intent);
                    }
                }
            });
            ivSeatRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    roomDialog.bossRule();
                }
            });
            // Any blank seat field draws the default seat image with no photo, rule button or
            // animation. The animation is stopped so that a running one does not continue behind
            // the hidden view.
            if (StringUtil.isBlank(seatUserId) || StringUtil.isBlank(seatPhoto) || StringUtil.isBlank(seatType)) {
                ivSeat.setImageResource(R.drawable.threeseat);
                ivSeatPhoto.setVisibility(View.GONE);
                ivSeatRule.setVisibility(View.GONE);
                svSeat.setVisibility(View.GONE);
                try {
                    svSeat.stopAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Type "1" uses threeseat, "2" uses twoseat and "3" uses oneseat, each with its
                // matching .svga asset. Any other type falls back to the blank-field look.
                switch (seatType) {
                    case "1":
                        ivSeat.setImageResource(R.drawable.threeseat);
                        GlideUtils.loadCircleImage(mContext, seatPhoto, ivSeatPhoto);
                        ivSeatPhoto.setVisibility(View.VISIBLE);
                        ivSeatRule.setVisibility(View.VISIBLE);
                        showSeat(svSeat, "svthreeseat.svga");
                        break;
                    case "2":
                        ivSeat.setImageResource(R.drawable.twoseat);
                        GlideUtils.loadCircleImage(mContext, seatPhoto, ivSeatPhoto);
                        ivSeatPhoto.setVisibility(View.VISIBLE);
                        ivSeatRule.setVisibility(View.VISIBLE);
                        showSeat(svSeat, "svtwoseat.svga");
                        break;
                    case "3":
                        ivSeat.setImageResource(R.drawable.oneseat);
                        GlideUtils.loadCircleImage(mContext, seatPhoto, ivSeatPhoto);
                        ivSeatPhoto.setVisibility(View.VISIBLE);
                        ivSeatRule.setVisibility(View.VISIBLE);
                        showSeat(svSeat, "svoneseat.svga");
                        break;
                    default:
                        ivSeat.setImageResource(R.drawable.threeseat);
                        ivSeatPhoto.setVisibility(View.GONE);
                        ivSeatRule.setVisibility(View.GONE);
                        svSeat.setVisibility(View.GONE);
                        try {
                            svSeat.stopAnimation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 帧动画
     */
    private void showSeat(SVGAImageView svSeat, String page) {
        // Decodes the named asset with the shared parser and makes the view visible only once the
        // drawable is set. A decode error, a failure while applying the drawable, or a failure to
        // start the decode hides the view instead.
        try {
            parserSeat.decodeFromAssets(page, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svSeat.setImageDrawable(drawable);
                        svSeat.startAnimation();
                        svSeat.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            svSeat.setVisibility(View.GONE);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError() {
                    try {
                        svSeat.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            try {
                svSeat.setVisibility(View.GONE);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }


    /**
     * Formats a count of seconds as two-digit hours, minutes and seconds. For example, 125 gives
     * hour 0, minute 2, second 5, and so returns "00:02:05".
     */
    private String getTimeShow(int time) {
        try {
            //秒
            int second = time % 3600 % 60;
            //分
            int minute = time % 3600 / 60;
            //时
            int hour = time / 3600;

            String disSecond = "";
            String disMinute = "";
            String disHour = "";

            // Each part below 10 gets a leading zero. Parts of 10 or more are used as they are, so
            // 100 hours or more gives a three-digit hour field.
            if (second < 10) {
                disSecond = "0" + second;
            } else {
                disSecond = second + "";
            }
            if (minute < 10) {
                disMinute = "0" + minute;
            } else {
                disMinute = minute + "";
            }
            if (hour < 10) {
                disHour = "0" + hour;
            } else {
                disHour = hour + "";
            }
            String returns = "";
            // Both branches give the same text for hour 0, because disHour is already "00" then.
            if (hour > 0) {
                returns = disHour + ":" + disMinute + ":" + disSecond;
                // 需要时分秒的展示
            } else {
                returns = "00" + ":" + disMinute + ":" + disSecond;
            }
            return returns;
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the caller still gets a displayable zero time.
            return "00:00:00";
        }
    }

}
