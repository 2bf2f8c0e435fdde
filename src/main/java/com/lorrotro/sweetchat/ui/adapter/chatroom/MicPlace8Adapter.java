/*
 * Binds each seat row of a chat room's mic grid, where a seat is empty, locked or occupied by a
 * user. convert disables recycling for the holder, then refreshMic sets the heart count, the
 * mic-status toggle, the avatar, an animated frame, the name, the VIP badge, likes and the leave
 * marker. It then hands off to refreshGame, which overlays a country flag with a timer and poker
 * state. Room state is read from the shared HChatRoomDialog: owner id, admin ids, the SVGA parser,
 * and maps keyed by the seat user's id. Taps lead to user dialogs, mic-state requests or the poker
 * callback.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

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
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.poker.adapter.PokerShowAdapter;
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

public class MicPlace8Adapter extends BaseQuickAdapter<MicPlaceModel , BaseViewHolder> {



    /**
     * Shared room state read on every bind: the heart-count switch, roomModel, admin_ids,
     * parserHead, and the flag and poker maps.
     */
    private HChatRoomDialog roomDialog;
    private BaseActivity mContext;
    /**
     * Stays null until setlIstCallBack is called; the poker touch and croupier handlers check for
     * null before calling it.
     */
    private PokerLIstCallBack lIstCallBack;


    public MicPlace8Adapter(BaseActivity mContext, HChatRoomDialog roomDialog, List<MicPlaceModel> data) {
        super(R.layout.item_mic_place_new, data);
        this.mContext = mContext;
        this.roomDialog = roomDialog;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MicPlaceModel item) {
        // Keeps this holder out of the recycled pool, so its views stay with one row; the
        // frame-load callback below relies on this.
        helper.setIsRecyclable(false);
        refreshMic(helper,item);
    }

    /**
     * 游戏点击回调函数
     * @param lIstCallBack
     */
    public void setlIstCallBack(PokerLIstCallBack lIstCallBack) {
        this.lIstCallBack = lIstCallBack;
    }


    /**
     * 刷新麦位
     *
     * @param helper
     * @param item
     */

    private void refreshMic(final BaseViewHolder helper, final MicPlaceModel item) {

        // 星动值
        if (roomDialog.XDZ_Turn_OnOff) {
            // Shown only while the room dialog's heart-count switch is on; INVISIBLE instead of
            // GONE keeps the slot's space in the layout.
            helper.getView(R.id.tv_xdz).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_xdz, UtilsHelper.formatString(item.getHeart_num()) + "");
        } else {
            helper.getView(R.id.tv_xdz).setVisibility(View.INVISIBLE);
        }


        // 点击头像
        helper.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time rather than at bind time, so a row that has
                // moved since binding still reports its current index.
                showUserDialog(helper.getAbsoluteAdapterPosition(), item);
            }
        });
        try {
            // Clears any earlier avatar load before the new one. The destroyed check comes first
            // because Glide refuses to start requests for a destroyed activity.
            if (!mContext.isDestroyed()) {
                // 清除头像图片
                Glide.with(mContext).clear((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // 麦位状态
        final ImageView ivMicStatus = (ImageView) helper.getView(R.id.iv_mic_status);
        // For mic_state 0 the icon is always shown and marked selected. For any other state it is
        // shown only to the owner or an admin, unselected, and hidden from everyone else.
        if (item.getMic_state() == 0) {
            ivMicStatus.setSelected(true);
            ivMicStatus.setVisibility(View.VISIBLE);
            try {
                // The current user counts as privileged when their wowo id equals the room owner
                // id or appears in admin_ids; only then does the toggle get a click handler.
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    ivMicStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int position = helper.getAbsoluteAdapterPosition();
                                // The selected flag picks the request value: selected (state 0)
                                // asks goSetMicPlace for "1", unselected asks for "0".
                                if (ivMicStatus.isSelected()) {
                                    roomDialog.goSetMicPlace(position, "1");
                                } else {
                                    roomDialog.goSetMicPlace(position, "0");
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


        } else{
            try {
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    ivMicStatus.setSelected(false);
                    ivMicStatus.setVisibility(View.VISIBLE);
                    ivMicStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int position = helper.getAbsoluteAdapterPosition();
                                if (ivMicStatus.isSelected()) {
                                    roomDialog.goSetMicPlace(position, "1");
                                } else {
                                    roomDialog.goSetMicPlace(position, "0");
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
                // If the permission check throws, for example on a missing user, the toggle is
                // hidden rather than left in a half-set state.
                ivMicStatus.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }


        final  SVGAImageView svga_head = (SVGAImageView) helper.getView(R.id.svga_head);
        // The tag records which frame this bind expects: the mic_head_id for an occupied seat,
        // null otherwise. The async callback compares against this tag.
        svga_head.setTag(R.id.svga_head, item.getIs_null() == 0 ? item.getMic_head_id() : null);
        if (item.getIs_null() == 0) {
            // 麦位是否有人(麦位 用户信息展示)

            // 显示说话光圈
            helper.getView(R.id.sv_speak_cricle).setVisibility(View.VISIBLE);
            // 头像
            if (!StringUtils.isEmpty(item.getMic_nickname()) && !StringUtils.isEmpty(item.getMic_icon())) {
                // The avatar is loaded only when both nickname and icon are non-empty; otherwise
                // the view keeps whatever was left after the clear above.
                GlideUtils.loadCircleImage(mContext, item.getMic_icon(), (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon), R.drawable.ic_defalt_head);
            }
            // 头像框
            if (!StringUtils.isEmpty(item.getMic_head_id())) {
                try {
                    svga_head.setVisibility(View.VISIBLE);
                    // The frame URL is the part after the first "###". Without a separator, index
                    // 1 throws; that exception, like a malformed URL, is caught below and hides
                    // the frame.
                    String[] urlArr = item.getMic_head_id().split("###");
                    roomDialog.parserHead.decodeFromURL(new URL(urlArr[1]),new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                // The callback can arrive after this row was bound again. It draws
                                // only if the svga view of this same holder still belongs to this
                                // frame, because holders are not recycled.
                                if (!item.getMic_head_id().equals(svga_head.getTag(R.id.svga_head))) {
                                    return;
                                }
                                // 设置参数
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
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
            } else {
                svga_head.setVisibility(View.GONE);
            }
            // 名字

            helper.setText(R.id.tv_nickname, item.getMic_nickname());
            // vip

            ImageView iv_vip_icon = (ImageView) helper.getView(R.id.iv_vip_icon);
            if (item.getUser_vip_info_model() != null) {
                // A VIP user gets a gradient name colour and a level badge. The else branch clears
                // the colour so a non-VIP name does not keep an earlier gradient.
                UserNameColorUtils.userNameColorLinearGradient((TextView) helper.getView(R.id.tv_nickname), item.getUser_vip_info_model().getVip_name_color());

                GlideUtils.loadImage(mContext, item.getUser_vip_info_model().getVip_level_img(), iv_vip_icon);
                iv_vip_icon.setVisibility(View.VISIBLE);
            } else {

                iv_vip_icon.setVisibility(View.GONE);

                UserNameColorUtils.userNameColorClean((TextView) helper.getView(R.id.tv_nickname));

            }

            // The like counter is shown only for a positive count, e.g. 3 shows "3", and 0 hides
            // ll_like.
            if (item.getMic_like() > 0) {
                helper.setText(R.id.tv_like, item.getMic_like() + "");
                helper.getView(R.id.ll_like).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_like).setVisibility(View.GONE);
            }
            // 离开时间
            if (item.isIs_leave()) {
                TextView txt_leave_time = (TextView) helper.getView(R.id.tv_leave_time);
                // Text size is set on each bind that shows the leave marker, so the label always
                // renders at 13.
                txt_leave_time.setTextSize(13);
                txt_leave_time.setText(mContext.getStrRes(R.string.likai));
                helper.getView(R.id.iv_leave_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.VISIBLE);

            } else {
                helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);
            }


        } else {
            // 空麦或者锁麦
            // 隐藏vip
            ((ImageView) helper.getView(R.id.iv_vip_icon)).setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean((TextView) helper.getView(R.id.tv_nickname));
            // 头像光圈
            helper.getView(R.id.sv_speak_cricle).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_like).setVisibility(View.GONE);
            helper.getView(R.id.iv_leave_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_leave_time).setVisibility(View.GONE);
            try {
                // Stops the frame animation and clears it (the true argument) so an emptied seat
                // shows no leftover frame.
                svga_head.stopAnimation(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.chatroom_but_ic_empty_wheat);
            svga_head.setVisibility(View.GONE);
            // The icon is set to the empty-seat image first, then replaced by the lock image when
            // is_lock is 1.
            if (item.getIs_lock() == 1) {
                // 锁麦
                ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.chatroom_but_ic_lock_whaet);
            } else {
                ((ImageView) helper.getView(com.oaks.halan.R.id.iv_icon)).setImageResource(R.drawable.chatroom_but_ic_empty_wheat);

            }
            // An empty seat shows its 1-based seat number instead of a name, e.g. adapter position
            // 0 shows "1".
            helper.setText(R.id.tv_nickname, (helper.getAbsoluteAdapterPosition() + 1) + "");
        }

        // 刷新游戏图标、牌、旗帜
        refreshGame(helper, item);
    }

    /**
     * 刷新游戏图标与牌、旗帜
     * @param helper
     * @param model
     */
    private void refreshGame(BaseViewHolder helper, MicPlaceModel model){
        // Shows game extras on a seat. A flag is shown only for an occupied seat whose user has an
        // entry with a positive invite time and a non-blank country image. Poker state follows,
        // and pokerMap takes precedence over pokerListMap for the same user.
        ImageView ivOk = helper.getView(R.id.iv_ok);
        ImageView ivCroupier = helper.getView(R.id.iv_croupier);
        RecyclerView rvPoker = helper.getView(R.id.rv_poker);
        ImageView ivFlag = helper.getView(R.id.iv_flag);
        ImageView ivFlagRod = helper.getView(R.id.iv_flag_rod);
        TextView tvFlag = helper.getView(R.id.tv_flag);
        // Listeners from a previous bind are dropped first, so a seat that no longer shows cards
        // or the croupier does not react to touches.
        rvPoker.setOnTouchListener(null);
        ivCroupier.setOnClickListener(null);
        ivCroupier.setClickable(false);
        try {
            final String userId = model.getMic_wowo_id();
            final int isNull = model.getIs_null();
            // Both the flag map and the poker maps are keyed by the seat user's wowo id. isNull !=
            // 1 excludes empty seats even if a stale entry exists.
            Map<String, FlagUserModel> flagUserMap = roomDialog.getFlagUserMap();
            // 先判断旗帜
            if(isNull != 1 && flagUserMap.containsKey(userId)){
                // 匹配成功
                FlagUserModel flagUserModel = flagUserMap.get(userId);
                // 检测数据
                if(flagUserModel != null && flagUserModel.getPk_invite_time() > 0 && !StringUtil.isBlank(flagUserModel.getCountry_image())){
                    // 显示旗帜
                    GlideUtils.loadImage(mContext,flagUserModel.getCountry_image(),ivFlag);
                    ivFlag.setVisibility(View.VISIBLE);
                    ivFlagRod.setVisibility(View.VISIBLE);
                    // 显示时间
                    tvFlag.setText(getTimeShow(flagUserModel.getPk_invite_time()));
                    tvFlag.setVisibility(View.VISIBLE);
                }else {
                    ivFlag.setVisibility(View.GONE);
                    ivFlagRod.setVisibility(View.GONE);
                    tvFlag.setVisibility(View.GONE);
                }
            }else {
                ivFlag.setVisibility(View.GONE);
                ivFlagRod.setVisibility(View.GONE);
                tvFlag.setVisibility(View.GONE);
            }
            // 再显示游戏
            Map<String, String> pokerMap = roomDialog.getPokerMap();
            Map<String, PokerListModel> pokerListMap = roomDialog.getPokerListMap();
            if(isNull != 1 && pokerMap.containsKey(userId)) {
                // 显示扑克游戏
                String value = pokerMap.get(userId);
                // Cards are hidden whenever pokerMap has an entry; the value then picks the badge:
                // "1" is an unselected OK, "2" is the croupier badge, "3" is a selected OK, and
                // "4" or anything else hides both.
                rvPoker.setVisibility(View.GONE);
                if(value != null){
                    if("1".equals(value)){
                        // 展示OK
                        ivOk.setSelected(false);
                        ivCroupier.setVisibility(View.GONE);
                        ivOk.setVisibility(View.VISIBLE);
                    }else if("2".equals(value)){
                        // 抢庄
                        ivOk.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.VISIBLE);
                    }else if("3".equals(value)){
                        // 选中状态的OK
                        ivOk.setSelected(true);
                        ivCroupier.setVisibility(View.GONE);
                        ivOk.setVisibility(View.VISIBLE);
                    }else if("4".equals(value)){
                        ivOk.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.GONE);
                    }else {
                        // 其它情况游戏不显示
                        ivOk.setVisibility(View.GONE);
                        ivCroupier.setVisibility(View.GONE);
                    }
                }else {
                    // 其它情况游戏不显示
                    ivOk.setVisibility(View.GONE);
                    ivCroupier.setVisibility(View.GONE);
                }
            }else if(isNull != 1 && pokerListMap.containsKey(userId)){
                // 已展示扑克
                final PokerListModel pokerListModel = pokerListMap.get(userId);
                ivOk.setVisibility(View.GONE);
                // A non-empty show list wins over the croupier case. A fresh PokerShowAdapter is
                // built on each bind and attached to the horizontal list.
                if(pokerListModel != null && (pokerListModel.getShowList() != null && pokerListModel.getShowList().size()>0)){
                    rvPoker.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                    rvPoker.setHasFixedSize(true);
                    PokerShowAdapter adapter = new PokerShowAdapter(mContext);
                    adapter.setType(pokerListModel.getType());
                    // Only the current user's own seat gets the touch handler, and setSelf tells
                    // the card adapter which seat it is drawing.
                    if(mContext.getSafeUser().getWowo_id().equals(userId)){
                        // 是自己，添加触摸操作
                        adapter.setSelf(true);
                        rvPoker.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                try {
                                    // Action 1 is MotionEvent.ACTION_UP, so each tap fires once on
                                    // release. Returning false leaves the event unconsumed for the
                                    // list itself.
                                    if(lIstCallBack != null && event.getAction() == 1){
                                        // 通知手牌展示操作
                                        lIstCallBack.go(pokerListModel.getType(), pokerListModel);
                                        // 并触发麦位点击事件
                                        helper.itemView.performClick();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        });
                    }else {
                        adapter.setSelf(false);
                    }
                    adapter.setNewData(pokerListModel.getShowList());
                    adapter.bindToRecyclerView(rvPoker);
                    ivCroupier.setVisibility(View.GONE);
                    rvPoker.setVisibility(View.VISIBLE);
                }else if(pokerListModel != null && pokerListModel.getType() == 2){
                    // 显示庄家
                    rvPoker.setVisibility(View.GONE);
                    ivCroupier.setVisibility(View.VISIBLE);
                    if(mContext.getSafeUser().getWowo_id().equals(userId)) {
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
                }else {
                    ivCroupier.setVisibility(View.GONE);
                    rvPoker.setVisibility(View.GONE);
                }
            }else {
                // 恢复到常规状态
                ivOk.setVisibility(View.GONE);
                ivCroupier.setVisibility(View.GONE);
                rvPoker.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // 异常隐藏所有游戏要素
            ivOk.setVisibility(View.GONE);
            ivCroupier.setVisibility(View.GONE);
            rvPoker.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * 弹出user信息
     */
    private void showUserDialog(int postion, MicPlaceModel item) {
        try {
            if (item.getIs_null() != 1) {
                new RoomUserDialog(mContext, item.getMic_wowo_id(), item.getMic_num(), roomDialog.roomModel, roomDialog.admin_ids).show();
            } else {
                if ((roomDialog.roomModel != null && roomDialog.roomModel.getOwner_id() != null && roomDialog.roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) || (roomDialog.admin_ids != null && roomDialog.admin_ids.contains(mContext.getSafeUser().getWowo_id()))) {
                    roomDialog.showBottomDialog(item, postion);
                } else {
                    if (item.getIs_lock() == 0) {
                        roomDialog.ToPermission(postion, "0");
                    } else {
                        mContext.showToast(mContext.getStrRes(R.string.maiweiyishangsuo_19fd0610b07743feeee7b92d6afd34f0));
                    }
                }
            }
            try {
                // Runs in its own try after the dialog step, so a failure here cannot undo what
                // the tap already opened.
                mContext.goPoint("room_mic");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats seconds as HH:MM:SS. For example, 3725 gives h=1, m=125/60=2, s=125%60=5, so
     * "01:02:05". 125 gives h=0, so "00:02:05".
     */
    private String getTimeShow(int time){
        try {
            int h = time / 60/ 60;
            int m = time % (60*60) / 60;
            int s = time % (60*60) % 60;
            String hour;
            if(h < 10){
                hour = "0"+h;
            }else {
                hour = h+"";
            }
            String str;
            if(m < 10){
                str = "0"+m;
            }else {
                str = m+"";
            }
            if(s < 10){
                str = str + ":0"+s;
            }else {
                str = str + ":"+s;
            }
            return h > 0 ? hour + ":" + str : "00:"+str;
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00:00";
        }
    }

}
