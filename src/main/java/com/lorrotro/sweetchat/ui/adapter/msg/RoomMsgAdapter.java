/*
 * Renders the message list of a chat room in a RecyclerView, binding each RoomMsgAndPushModel row
 * to one of many layouts picked by an integer type code. The constructor registers code-to-layout
 * pairs, and convert switches on the holder's view type to fill in text, colored and clickable
 * spans, badges, bubble backgrounds and click handlers for that row. Private helpers build
 * nickname spans, medal lists, the VIP name style and bubble skins, and several cases share them.
 * Taps on users, long presses and follow actions are not acted on here but posted as events
 * through EventUtil. Bubble bitmaps are shared across rows through the AllQpCacheManager singleton
 * cache, keyed by background URL.
 */
package com.lorrotro.sweetchat.ui.adapter.msg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.event.LongClickAtEvnet;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.event.chatroom.AttentRoomEvent;
import com.lorrotro.sweetchat.interfaces.BitmapCacheCallBack;
import com.lorrotro.sweetchat.model.BannerMsgInRoomGift;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.square.LabaMessageModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalRoomInfoAdapter;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.ui.view.MyCenterImageSpan;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lorrotro.sweetchat.utils.AudioPlayUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SpecialMicFaceUtil;
import com.lorrotro.sweetchat.utils.UrlImageSpan;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.lorrotro.sweetchat.widget.MyLinkedMovementMethod;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * Binds one row per RoomMsgAndPushModel. The multi-type base adapter inflates the layout
 * registered for the row's type code, and convert then switches on that same code, so a code shows
 * bound data only when it has both an addItemType entry and a matching case.
 */
public class RoomMsgAdapter extends BaseMyMultiRecyclerAdapter<RoomMsgAndPushModel, BaseViewHolder> {
    /**
     * Activity used for every string lookup, for the logged-in user returned by getSafeUser, for
     * the level thresholds in getConfig, and as the context for Glide and Intents. convert reads
     * the current user on every bind, and rows bound while it is null or has an empty id stay
     * unbound.
     */
    BaseActivity mContext;
    /**
     * Dialog that hosts this list. Only its room_id is read, to keep a LabaMessageModel row from
     * calling RoomMsgUtil.jumpRoomDialog for the room that is already open.
     */
    BaseRoomDialog roomDialog;

    /**
     * Registers each message type code with its row layout. Several codes share one layout and
     * differ only in the text convert writes into it. Adding a code therefore means an addItemType
     * call here plus a case in convert that fills only the ids its layout contains.
     */
    public RoomMsgAdapter(BaseActivity context, List<RoomMsgAndPushModel> mList, BaseRoomDialog roomDialog) {
        super(context, mList);
        this.mContext = context;
        this.roomDialog = roomDialog;
        // Codes 111, 22, 23, 24, 43 and 3 all reuse the coming/leave layout. Their cases read
        // tv_msg, tv_nickname and ll_all, and cases 111 and 43 also read iv_new and iv_welcome, so
        // these ids belong to that shared layout.
        addItemType(6, R.layout.item_room_msg_attent_room);
        addItemType(7, R.layout.item_room_msg_room_attent_over);
        addItemType(111, R.layout.item_room_msg_coming_leave);
        addItemType(22, R.layout.item_room_msg_coming_leave);
        addItemType(23, R.layout.item_room_msg_coming_leave);
        addItemType(24, R.layout.item_room_msg_coming_leave);
        addItemType(43, R.layout.item_room_msg_coming_leave);
        addItemType(9999, R.layout.item_room_msg_default);
        addItemType(4, R.layout.item_room_msg_follow_coming);
        addItemType(49, R.layout.item_room_msg_gift);
        addItemType(3, R.layout.item_room_msg_coming_leave);
        addItemType(0, R.layout.item_room_msg_green_notice);
        addItemType(130, R.layout.item_room_msg_notice);
        addItemType(11, R.layout.item_room_msg_master_control);
        addItemType(8, R.layout.item_room_msg_master_control);
        addItemType(9, R.layout.item_room_msg_master_control);
        addItemType(10, R.layout.item_room_msg_master_control);
        addItemType(12, R.layout.item_room_msg_mic_control);
        addItemType(13, R.layout.item_room_msg_mic_control);
        addItemType(15, R.layout.item_room_msg_welcome);
        addItemType(14, R.layout.item_room_msg_normal_qp);
        addItemType(50, R.layout.item_room_msg_banner);
        addItemType(55, R.layout.item_room_msg_normal);
        addItemType(63, R.layout.item_room_msg_normal);
        addItemType(54, R.layout.item_room_msg_normal);
        addItemType(56, R.layout.item_room_msg_normal_qp);
        addItemType(57, R.layout.item_room_msg_micface);
        addItemType(888, R.layout.item_room_msg_normal);
        addItemType(58, R.layout.item_room_msg_img);

        addItemType(62, R.layout.item_room_msg_lhj_micface);
        addItemType(60, R.layout.item_room_msg_game_ten);

        addItemType(4000, R.layout.item_room_msg_square_text);
        addItemType(4001, R.layout.item_room_msg_square_audio);
        addItemType(4002, R.layout.item_room_msg_open_vip);
    }


    /**
     * Fills one recycled row. Cases set visibility and listeners in both branches of their
     * conditions because the holder may still carry state from a different message of the same
     * type. The whole body sits in one try, so a malformed message leaves its row partly bound
     * instead of crashing the list.
     */
    @Override
    protected void convert(BaseViewHolder helper, RoomMsgAndPushModel item) {
        try {
            // With no logged-in user, or a user with an empty id, nothing is bound and the
            // recycled views keep what they showed before. Several cases below compare against
            // this id, and this guard keeps those comparisons from hitting null.
            if (mContext.getSafeUser() == null || StringUtils.isEmpty(mContext.getSafeUser().getWowo_id())) {
                return;
            }
            // The switch reads the holder's view type, not item.getMsg_type(), so the chosen case
            // always matches the inflated layout and never touches ids from another layout.
            switch (helper.getItemViewType()) {
                case 6://关注房间
                    // The follow button is re-enabled on every bind, because a tap disables it and
                    // the holder may be reused for another follow prompt.
                    helper.getView(R.id.iv_attent).setEnabled(true);
                    helper.getView(R.id.iv_attent).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToast(mContext.getStrRes(R.string.guanzhufangjian_4dd0056fc0c51894bd324e20481a941e));
                            // Disabling the button right after the tap keeps further taps on this
                            // row from posting more AttentRoomEvent instances.
                            helper.getView(R.id.iv_attent).setEnabled(false);
                            // The event carries the adapter position, the value from
                            // getAttent_wowoid and true. Whoever receives AttentRoomEvent does the
                            // follow work; the adapter only reports the tap.
                            EventUtil.post(new AttentRoomEvent(helper.getAdapterPosition(), item.getAttent_wowoid(), true));
                        }
                    });
                    break;
                case 7:
                    // Shows the acting user's nickname next to a fixed follow text. Tapping the
                    // nickname opens that user's card through showRoomUser.
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.follow_the_room));
                    SetClickToUserDialog(helper.getView(R.id.tv_nickname), item.getM_user_info());
                    break;
                case 130:
                    helper.setText(com.oaks.halan.R.id.tv_msg, item.getRoom_notice());
                    break;
                case 888:
                    helper.setText(com.oaks.halan.R.id.tv_msg, item.getMsg());
                    break;
                case 4002:
                    helper.setText(com.oaks.halan.R.id.tv_msg, item.getMsg());
                    break;
                case 4:
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    helper.setText(R.id.tv_follow_nickname, item.getFollow_user_info().getNickname());
                    // follow_position picks the wording: "room" and "square" each have their own
                    // string, and any other value, including null, falls back to the generic
                    // follow text. equals is called on the literal, so a null position cannot
                    // throw.
                    if ("room".equals(item.getFollow_position())) {
                        helper.setText(R.id.tv_follow, R.string.text_room_follow);
                    } else if ("square".equals(item.getFollow_position())) {
                        helper.setText(R.id.tv_follow, R.string.text_square_follow);
                    } else {
                        helper.setText(R.id.tv_follow, mContext.getStrRes(R.string.gensui_7bfe977f7745a4e459071ae96e3ba192));
                    }
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.jinrufangjian_e4d272234f70f37e4803209841e96e2e));
                    break;
                case 111:
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.to_the_room));
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    SetClickToUserDialog(helper.getView(R.id.tv_nickname), item.getM_user_info());
                    // The new badge and the welcome button apply only when getIs_newuser() is 1.
                    // Both are hidden in the else branch, so a recycled row does not keep showing
                    // them for a user with any other value.
                    if (item.getM_user_info().getIs_newuser() == 1) {
                        helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                        // The welcome button shows only when the newcomer is someone other than
                        // the current user and isIs_new_coming() is true. For example, your own
                        // entry, or an entry with isIs_new_coming() false, keeps the button hidden
                        // while the new badge still shows.
                        if (!mContext.getSafeUser().getWowo_id().equals(item.getM_user_info().getWowo_id()) && item.isIs_new_coming()) {
                            helper.getView(R.id.iv_welcome).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.iv_welcome).setVisibility(View.GONE);
                        }
                        // Registers iv_welcome for the library's item-child click dispatch. The
                        // tap reaches whatever OnItemChildClickListener is set on this adapter,
                        // not a listener created here.
                        helper.addOnClickListener(R.id.iv_welcome);
                    } else {
                        helper.getView(R.id.iv_new).setVisibility(View.GONE);
                        helper.getView(R.id.iv_welcome).setVisibility(View.GONE);
                    }
                    // A long press on the row or on the nickname posts an @-mention request for
                    // this user through SetLongClick. The current user's own rows are skipped
                    // inside that helper.
                    SetLongClick(helper.getView(R.id.ll_all), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    SetLongClick(helper.getView(R.id.tv_nickname), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    break;
                case 22:
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.beitichulefangjian));
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    SetClickToUserDialog(helper.getView(R.id.tv_nickname), item.getM_user_info());
                    SetLongClick(helper.getView(R.id.ll_all), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    break;
                case 23:
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.text_beijinyan));
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    SetClickToUserDialog(helper.getView(R.id.tv_nickname), item.getM_user_info());
                    SetLongClick(helper.getView(R.id.ll_all), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    break;
                case 24:
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.text_jinyanjiechu));
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    SetClickToUserDialog(helper.getView(R.id.tv_nickname), item.getM_user_info());
                    SetLongClick(helper.getView(R.id.ll_all), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    break;
                case 15://欢迎
                    // The text is "<sender> @<receiver> <welcome words> ". For sender Ann and
                    // receiver Bob it starts "Ann @Bob ". The spans below cover indices 0..3 for
                    // Ann and 3..8 for " @Bob", with the leading space inside the second span.
                    String strC = item.getM_user_info().getNickname() + " @" + item.getTo_user_info().getNickname() + " " + mContext.getStrRes(R.string.huanyinghuanying) + " ";
                    SpannableString welcome = new SpannableString(strC);
                    // Both spans are added to the same SpannableString before it is set on the
                    // view. This overload only adds a span and never calls setText, so the order
                    // here matters. If a nickname is not found, the helper catches the failure and
                    // that part stays plain.
                    SetNicknameClick(strC, item.getM_user_info().getNickname(), item.getM_user_info(), -1, welcome);
                    SetNicknameClick(strC, " @" + item.getTo_user_info().getNickname(), item.getTo_user_info(), 0xFFFA8787, welcome);
                    TextView tvWelcome = helper.getView(com.oaks.halan.R.id.tv_msg);
                    tvWelcome.setText(welcome);
                    // A TextView passes taps to a ClickableSpan only when a movement method is
                    // set. Without this line neither nickname would respond.
                    tvWelcome.setMovementMethod(MyLinkedMovementMethod.getInstance());
                    break;
                case 11://取消管理员
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.beiquxiaoleguanliyua));
                    break;
                case 9://设为管理员
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.beisheweiguanliyuan));
                    break;
                case 10://设为旁听
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.beisheweipangting_8eee9674431f32ed9b10a6960aea156a));
                    break;
                case 8://踢出房间
                    // Here the nickname comes from to_user_info, while case 22, which shows the
                    // same message text, takes it from m_user_info.
                    helper.setText(R.id.tv_nickname, item.getTo_user_info().getNickname());
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.beitichulefangjian));
                    break;
                case 12:
                    // getString formats the mic number into the resource string, so the number
                    // appears only where that resource has a format placeholder.
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getString(R.string.shanghaomai, item.getMic_num()));
                    break;
                case 13:
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getString(R.string.xiahaomai, item.getMic_num()));
                    break;
                case 43:
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getStrRes(R.string.jinrufangjian_e4d272234f70f37e4803209841e96e2e));
                    // The whole nickname becomes one clickable span in the given color int, and
                    // the true flag lets a tap open the user's card. The rest mirrors case 111
                    // apart from the entry text.
                    SetNicknameClick(item.getM_user_info().getNickname(), (TextView) helper.getView(R.id.tv_nickname), item.getM_user_info(), true, -4539718);
                    if (item.getM_user_info().getIs_newuser() == 1) {
                        helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                        if (!mContext.getSafeUser().getWowo_id().equals(item.getM_user_info().getWowo_id()) && item.isIs_new_coming()) {
                            helper.getView(R.id.iv_welcome).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.iv_welcome).setVisibility(View.GONE);
                        }
                        helper.addOnClickListener(R.id.iv_welcome);
                    } else {
                        helper.getView(R.id.iv_new).setVisibility(View.GONE);
                        helper.getView(R.id.iv_welcome).setVisibility(View.GONE);
                    }
                    SetLongClick(helper.getView(R.id.ll_all), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    SetLongClick(helper.getView(R.id.tv_nickname), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                    break;
                case 3://离开房间
                    helper.setText(com.oaks.halan.R.id.tv_msg, mContext.getString(R.string.likailefangjian));
                    break;
                case 50://广播
                    // This nested try means a null banner model or gift field only stops filling
                    // this row; the outer catch in convert is not reached.
                    try {
                        BannerMsgInRoomGift bannerMsgInRoomGift = item.getBannerMsgInRoomGift();
                        TextView tv_msg = (TextView) helper.getView(com.oaks.halan.R.id.tv_msg);

                        String prefix = mContext.getStrRes(R.string.quanfu_dee3fb9eafef57a2c8fbebae8fcab495);
                        // infoFirst joins the sender nickname, a literal separator, the room name,
                        // a resource string and the gift name, and the whole block is colored
                        // white.
                        String infoFirst = bannerMsgInRoomGift.getNickname() + "  在  " + bannerMsgInRoomGift.getRoom_name() + mContext.getStrRes(R.string.fangjiansongchu_12ad6bac95c2fc19d5a44e9d65b58589) + bannerMsgInRoomGift.getGift_name();
                        String giftNum = "x" + bannerMsgInRoomGift.getQuantity();
                        // The gift icon URL is placed into the text itself as placeholder
                        // characters and then covered by an image span. The visible line reads
                        // prefix, sentence, icon, then "x" and the quantity, for example "x3".
                        String info = prefix + infoFirst + bannerMsgInRoomGift.getGift_icon() + giftNum;
                        SpannableString s = new SpannableString(info);
                        // The prefix always sits at index 0 because info starts with it. The other
                        // spans use indexOf and so mark the first place their text appears in
                        // info.
                        s.setSpan(new ForegroundColorSpan(0xFFFFD84E), info.indexOf(prefix), info.indexOf(prefix) + prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        s.setSpan(new ForegroundColorSpan(0xFFFFFFFF), info.indexOf(infoFirst), info.indexOf(infoFirst) + infoFirst.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // UrlImageSpan draws the icon at 15dp square over the URL characters. It
                        // is given tv_msg, the view the text is set on.
                        s.setSpan(new UrlImageSpan(mContext, bannerMsgInRoomGift.getGift_icon(), tv_msg, SizeUtils.dp2px(15), SizeUtils.dp2px(15)), info.indexOf(bannerMsgInRoomGift.getGift_icon()), info.indexOf(bannerMsgInRoomGift.getGift_icon()) + bannerMsgInRoomGift.getGift_icon().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        s.setSpan(new ForegroundColorSpan(0xFFFFFFFF), info.indexOf(giftNum), info.indexOf(giftNum) + giftNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_msg.setText(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 54: {//恭喜发财红包记录
                    // The fields are read before the try so the catch can still print the same
                    // sentence as plain text if building the spans fails.
                    TextView tvLabaRedpacket = (TextView) helper.getView(com.oaks.halan.R.id.tv_msg);
                    String nickname_1 = item.getM_user_info().getNickname();
                    String strRes_1 = mContext.getStrRes(R.string.fachu_13799f85a0bb7dae6e1341844913222b);
                    String redbag_price = item.getRedBagModel().getRedbag_price();
                    String strRes = mContext.getStrRes(R.string.zuanshihongbao_433e577a0d8313383285a197f41bccee);
                    try {
                        // The trailing "[:!@#HB]" token is only a placeholder; the drawable span
                        // set below replaces its characters on screen. The nickname is colored
                        // 0xFFFA8787 and the price 0xFFF5CC2F, both found with indexOf.
                        String hbStr = nickname_1 + strRes_1 + redbag_price + strRes + "[:!@#HB]";
                        SpannableString s = new SpannableString(hbStr);
                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.WHITE);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFFA8787);
                        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(0xFFF5CC2F);
                        s.setSpan(foregroundColorSpan, hbStr.indexOf(nickname_1), hbStr.indexOf(nickname_1) + nickname_1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        s.setSpan(foregroundColorSpan3, hbStr.indexOf(redbag_price), hbStr.indexOf(redbag_price) + redbag_price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ImageSpan dSpanImage3 = new ImageSpan(mContext, R.drawable.icon_hongbao_gongpingxiaoxi);
                        s.setSpan(dSpanImage3, hbStr.indexOf("[:!@#HB]"), hbStr.indexOf("[:!@#HB]") + "[:!@#HB]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvLabaRedpacket.setText(s);
                        // Tapping the row opens HUserPageActivity for the sender under the
                        // "wowoid" extra. The listener is set on every bind, so a reused holder
                        // always points at the current message's sender.
                        helper.getView(com.oaks.halan.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, HUserPageActivity.class);
                                intent.putExtra("wowoid", item.getM_user_info().getWowo_id());
                                launchActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback prints the same sentence without the placeholder token, so
                        // the message stays readable even if a span range is rejected.
                        tvLabaRedpacket.setText(nickname_1 + strRes_1 + redbag_price + strRes);
                    }
                    break;
                }
                case 55: {//运气王红包记录
                    TextView tvLabaLucky = (TextView) helper.getView(com.oaks.halan.R.id.tv_msg);
                    // The values come from getLuckModel: the sender's nickname, the luck nickname
                    // and the diamond amount. A null model throws here, outside the inner try, and
                    // is caught by the catch around the whole switch.
                    String master_nickname = item.getLuckModel().getMaster_nickname();
                    String strRes_1 = mContext.getStrRes(R.string.fadehongbaoyiqianggu_f9df58ee12e6a57640b7a8003696cc69);
                    String luck_nickname = item.getLuckModel().getLuck_nickname();
                    String num = mContext.getStrRes(R.string.qiangdaole_568dc55ca037f4986bc070737697a74c) + item.getLuckModel().getLuck_diamon() + mContext.getStrRes(R.string.zuanshichengwei);
                    String strRes3 = mContext.getStrRes(R.string.yunqiwang_1c3a7d3c4e0e97f3d425c7c46ffaae96);
                    try {
                        // Built like case 54 but with its own placeholder token at the end.
                        // strRes3 is colored 0xFFFED530 and both nicknames 0xFFFA8787.
                        String hbStr = master_nickname + strRes_1 + luck_nickname + num + strRes3 + "[:!@#YQW]";
                        SpannableString s = new SpannableString(hbStr);

                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.WHITE);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFFA8787);
                        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(0xFFFED530);
                        s.setSpan(foregroundColorSpan, hbStr.indexOf(master_nickname), hbStr.indexOf(master_nickname) + master_nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Each nickname gets its own span object, because setting an
                        // already-attached span again moves it instead of adding a second one.
                        s.setSpan(new ForegroundColorSpan(0xFFFA8787), hbStr.indexOf(luck_nickname), hbStr.indexOf(luck_nickname) + luck_nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        s.setSpan(foregroundColorSpan3, hbStr.indexOf(strRes3), hbStr.indexOf(strRes3) + strRes3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        ImageSpan dSpanImage3 = new ImageSpan(mContext, R.drawable.icon_zhibojian_yunqiwang);
                        s.setSpan(dSpanImage3, hbStr.indexOf("[:!@#YQW]"), hbStr.indexOf("[:!@#YQW]") + "[:!@#YQW]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvLabaLucky.setText(s);
                        helper.getView(com.oaks.halan.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, HUserPageActivity.class);
                                // Unlike case 54, a tap on the row opens the page of the luck user
                                // from getLuck_wowoid, not the sender's page.
                                intent.putExtra("wowoid", item.getLuckModel().getLuck_wowoid());
                                launchActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvLabaLucky.setText(master_nickname + strRes_1 + luck_nickname + num + strRes3);
                    }
                    break;
                }
                case 57: {//麦上表情
                    // Each level badge needs a non-empty image URL and a level at least the
                    // matching threshold from getConfig. For example, wealth level 5 with a
                    // threshold of 10 hides iv_caifu. Each badge is hidden in its else branch so
                    // recycled rows do not keep it.
                    if (!StringUtils.isEmpty(item.getM_user_info().getWealth_level_img()) && item.getM_user_info().getWealth_level() >= mContext.getConfig().getCf_icon_show()) {
                        loadImage(item.getM_user_info().getWealth_level_img(), (ImageView) helper.getView(R.id.iv_caifu));
                        helper.getView(R.id.iv_caifu).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_caifu).setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getM_user_info().getCharm_level_img()) && item.getM_user_info().getCharm_level() >= mContext.getConfig().getMl_icon_show()) {
                        loadImage(item.getM_user_info().getCharm_level_img(), (ImageView) helper.getView(R.id.iv_meili));
                        helper.getView(R.id.iv_meili).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_meili).setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(item.getM_user_info().getOnline_level_img()) && item.getM_user_info().getOnline_level() >= mContext.getConfig().getTime_icon_show()) {
                        loadImage(item.getM_user_info().getOnline_level_img(), (ImageView) helper.getView(R.id.iv_online));
                        helper.getView(R.id.iv_online).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_online).setVisibility(View.GONE);
                    }
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname() + ":");
                    // The nickname ends with a colon that leads into the mic face image, which is
                    // loaded from the model's URL.
                    loadImage(item.getMicFaceModel().getMic_face_img_url(), (ImageView) helper.getView(R.id.iv_mic_face));
                    break;
                }
                case 14:
                case 56: {
                    // Starts with the small-bubble text view. The bubble block below may switch
                    // this variable to tv_msg_big, and the message text is later set on whichever
                    // view it then holds.
                    TextView textView = helper.getView(com.oaks.halan.R.id.tv_msg);
                    try {
                        GlideUtils.loadCircleImage(mContext, item.getM_user_info().getIcon_url(), (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon));
                        helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                        try {
                            if (item.getM_user_info().getSex() == 1) {
                                GlideUtils.loadImage(mContext, R.drawable.msg_ic_chatroom_gender_boy, (ImageView) helper.getView(R.id.iv_sex_icon));
                            } else {
                                GlideUtils.loadImage(mContext, R.drawable.msg_ic_chatroom_gender_gril, (ImageView) helper.getView(R.id.iv_sex_icon));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // setVipSetting handles the name color, the VIP icon and the headwear, and
                        // it swallows its own failures so the rest of this case still runs.
                        setVipSetting(helper, item);
                        RecyclerView rv_level = helper.getView(R.id.rv_level);
                        // The medal strip shows the wealth, charm and online badges that pass
                        // their thresholds, followed by the activity medals, all in one horizontal
                        // list.
                        List<MedalInfoModel> medalInfo = getMedalInfoList(item.getM_user_info());
                        showMedalInfo(medalInfo, rv_level);
                        ImageView iv_light = helper.getView(R.id.iv_light);
                        showLight(iv_light, item.getM_user_info().getWd_ids());

                        try {
                            RelativeLayout rl_small = helper.getView(R.id.rl_small);
                            RelativeLayout rl_big = helper.getView(R.id.rl_big);
                            ImageView iv_right_top = helper.getView(R.id.iv_right_top_icon);
                            ImageView iv_left_bottom = helper.getView(R.id.iv_left_bottom_icon);
                            ImageView iv_right_bottom = helper.getView(R.id.iv_right_bottom_icon);
                            ImageView iv_left_top = helper.getView(R.id.iv_left_top_icon);

                            // With no bubble model or no background URL, the small layout is used,
                            // the text is white and the default qp_normal background is applied.
                            if (item.getM_user_info().getQp_model() == null || StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_bg())) {//无气泡
                                rl_big.setVisibility(View.GONE);
                                rl_small.setVisibility(View.VISIBLE);
                                textView.setTextColor(Color.WHITE);
                                textView.setBackgroundResource(R.drawable.qp_normal);
                                // The corner views are reset to the touming drawable rather than
                                // hidden, so images from a previously bound bubble do not stay on
                                // the recycled row.
                                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top);
                                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom);
                                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom);
                                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top);
                            } else {
                                // qp_type "1" switches every view reference to the big-bubble set
                                // and shows rl_big; any other value keeps the small set. All later
                                // calls in this block then act on the chosen set.
                                if ("1".equals(item.getM_user_info().getQp_model().getQp_type())) {//大气泡
                                    textView = helper.getView(R.id.tv_msg_big);
                                    iv_right_top = helper.getView(R.id.iv_right_top_icon_big);
                                    iv_right_bottom = helper.getView(R.id.iv_right_bottom_icon_big);
                                    iv_left_top = helper.getView(R.id.iv_left_top_icon_big);
                                    iv_left_bottom = helper.getView(R.id.iv_left_bottom_icon_big);
                                    rl_small.setVisibility(View.GONE);
                                    rl_big.setVisibility(View.VISIBLE);
                                } else {
                                    rl_big.setVisibility(View.GONE);
                                    rl_small.setVisibility(View.VISIBLE);
                                }

                                String bg_url = item.getM_user_info().getQp_model().getMsg_bg();

                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_color())) {
                                    // Color.parseColor throws IllegalArgumentException on a string
                                    // it cannot parse. That lands in the catch below, which skips
                                    // the background and corner images but not the text set after
                                    // this block.
                                    textView.setTextColor(Color.parseColor(item.getM_user_info().getQp_model().getMsg_color()));
                                } else {
                                    textView.setTextColor(Color.WHITE);
                                }

                                // Bubble backgrounds are cached by URL in the shared
                                // AllQpCacheManager. On a hit the bitmap is applied at once
                                // through SetNinePicBitmap. On a miss it is loaded and stored
                                // under the callback's key, so later rows with the same bubble hit
                                // the cache.
                                Bitmap bitmap = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(item.getM_user_info().getQp_model().getMsg_bg());
                                if (bitmap != null) {
                                    LogUtil.e("test_msg", "手撸缓存生效！！！");
                                    try {
                                        UtilsHelper.SetNinePicBitmap(mContext, textView, bitmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    LogUtil.e("test_msg", "当前URL图片无缓存，开始加载！！！");
                                    try {
                                        UtilsHelper.setNinePathImage(mContext, textView,
                                                bg_url, new BitmapCacheCallBack() {
                                                    @Override
                                                    public void onBitmapCallBack(String key, Bitmap bitmap) {
                                                        try {
                                                            AllQpCacheManager.getInstance(mContext).addCache(key, bitmap);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                //右上角气泡
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_t())) {
                                    // Each corner decoration is loaded as a GIF or still image
                                    // when its URL is set, and replaced by the touming drawable
                                    // otherwise. The same pattern repeats for all four corners.
                                    GlideUtils.loadGifOrNormalImage(mContext, item.getM_user_info().getQp_model().getMsg_r_t(), iv_right_top);
                                } else {
                                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top);
                                }
                                //左下角气泡
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_b())) {
                                    GlideUtils.loadGifOrNormalImage(mContext, item.getM_user_info().getQp_model().getMsg_l_b(), iv_left_bottom);
                                } else {
                                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom);
                                }
                                //右下角气泡
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_b())) {
                                    GlideUtils.loadGifOrNormalImage(mContext, item.getM_user_info().getQp_model().getMsg_r_b(), iv_right_bottom);
                                } else {
                                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom);
                                }
                                //左上角气泡
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_t())) {
                                    GlideUtils.loadGifOrNormalImage(mContext, item.getM_user_info().getQp_model().getMsg_l_t(), iv_left_top);
                                } else {
                                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Type 14 shows the message as plain text; type 56, in the else branch,
                        // adds clickable @-mentions.
                        if (helper.getItemViewType() == 14) {
                            textView.setText(new SpannableString(item.getMsg()));
                            SetLongClick(helper.getView(com.oaks.halan.R.id.iv_icon), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                            helper.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showRoomUser(item.getM_user_info().getWowo_id());
                                }
                            });

                            //消息长按复制
                            helper.getView(com.oaks.halan.R.id.tv_msg).setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    // Both the small and the big text view get a
                                    // copy-on-long-press listener, because either one may hold the
                                    // text. An empty message copies nothing, and returning true
                                    // keeps the press from also firing a click.
                                    if (!TextUtils.isEmpty(item.getMsg())) {
                                        ClipboardUtils.copyText(item.getMsg());
                                        showToast(mContext.getString(R.string.copy_success));
                                    }
                                    return true;
                                }
                            });
                            //大气泡消息长按复制
                            helper.getView(R.id.tv_msg_big).setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    if (!TextUtils.isEmpty(item.getMsg())) {
                                        ClipboardUtils.copyText(item.getMsg());
                                        showToast(mContext.getString(R.string.copy_success));
                                    }

                                    return true;
                                }
                            });
                        } else {
                            // Each mention becomes "@nickname" and is found with indexOf in the
                            // message. For example, the message "hi @Bob" gets a span over indices
                            // 3..7 that opens Bob's card.
                            String info = item.getMsg();
                            SpannableString s = new SpannableString(info);
                            List<LongClickInfoModel> atSomeoneInfo = item.getAtSomeoneInfoList();

                            String name = "";
                            int color = 0xFFFA8787;
                            // A null mention list throws here and falls to this case's catch,
                            // which prints the nickname and the message as plain text.
                            for (int i = 0; i < atSomeoneInfo.size(); i++) {
                                name = "@" + atSomeoneInfo.get(i).getLong_nickname();
                                // A temporary UserModel carries only the nickname, id and
                                // identity, so the shared span helper can open that user's card on
                                // a tap.
                                UserModel userModel = new UserModel();
                                userModel.setNickname(atSomeoneInfo.get(i).getLong_nickname());
                                userModel.setWowo_id(atSomeoneInfo.get(i).getLong_wowoid());
                                userModel.setIdentity(atSomeoneInfo.get(i).getIdentity());
                                SetNicknameClick(info, name, userModel, color, s);
                            }
                            // The text is set only after the loop, because the helper adds spans
                            // to s without calling setText.
                            textView.setText(s);
                            textView.setMovementMethod(MyLinkedMovementMethod.getInstance());
                            // A long press on the text or the avatar posts an @-mention of the
                            // sender, while a short tap on the avatar opens the sender's card.
                            SetLongClick(textView, item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                            SetLongClick(textView, item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                            SetLongClick(helper.getView(com.oaks.halan.R.id.iv_icon), item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), item.getM_user_info().getIdentity());
                            helper.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showRoomUser(item.getM_user_info().getWowo_id());
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Fallback when any step above fails. If user info exists, the row shows
                        // "name:message", or only the message when the nickname is empty.
                        // Otherwise only a log line is written and the text view keeps its old
                        // content.
                        e.printStackTrace();
                        if (item.getM_user_info() != null) {
                            LogUtil.e("房间测试", "Catch住卡掉的情况1：：" + item.getM_user_info().toString());
                            if (!StringUtils.isEmpty(item.getM_user_info().getNickname())) {
                                textView.setText(item.getM_user_info().getNickname() + ":" + item.getMsg());
                            } else {
                                textView.setText(item.getMsg());
                            }
                        } else {
                            LogUtil.e("房间测试", "Catch住卡掉的情况,但是整个信息体都是空1");
                        }
                    }
                    break;
                }
                case 62: {//老虎机麦上表情
                    try {
                        // Uses the same user header and bubble logic as case 14, but the bubble
                        // content is a LinearLayout holding three slot images instead of text, so
                        // no text color is applied.
                        GlideUtils.loadCircleImage(mContext, item.getM_user_info().getIcon_url(), (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon));
                        helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                        if (item.getM_user_info().getSex() == 1) {
                            GlideUtils.loadImage(mContext, R.drawable.msg_ic_chatroom_gender_boy, (ImageView) helper.getView(R.id.iv_sex_icon));
                        } else {
                            GlideUtils.loadImage(mContext, R.drawable.msg_ic_chatroom_gender_gril, (ImageView) helper.getView(R.id.iv_sex_icon));
                        }
                        setVipSetting(helper, item);
                        RecyclerView rv_level = helper.getView(R.id.rv_level);
                        showMedalInfo(getMedalInfoList(item.getM_user_info()), rv_level);
                        showLight((ImageView) helper.getView(R.id.iv_light), item.getM_user_info().getWd_ids());

                        try {
                            RelativeLayout rl_small = helper.getView(R.id.rl_small);
                            RelativeLayout rl_big = helper.getView(R.id.rl_big);
                            ImageView iv_right_top = helper.getView(R.id.iv_right_top_icon);
                            ImageView iv_left_bottom = helper.getView(R.id.iv_left_bottom_icon);
                            ImageView iv_right_bottom = helper.getView(R.id.iv_right_bottom_icon);
                            ImageView iv_left_top = helper.getView(R.id.iv_left_top_icon);
                            // Typed as LinearLayout here, although the same id is a TextView in
                            // the layouts of cases 14 and 56. Here it only receives a background.
                            LinearLayout tvLabaContent = helper.getView(com.oaks.halan.R.id.tv_msg);
                            ImageView iv_left = helper.getView(R.id.iv_left);
                            ImageView iv_mid = helper.getView(R.id.iv_mid);
                            ImageView iv_right = helper.getView(R.id.iv_right);

                            if (item.getM_user_info().getQp_model() == null || StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_bg())) {//无气泡
                                rl_big.setVisibility(View.GONE);
                                rl_small.setVisibility(View.VISIBLE);
                                tvLabaContent.setBackgroundResource(R.drawable.qp_normal);
                                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top);
                                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom);
                                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom);
                                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top);
                            } else {
                                if ("1".equals(item.getM_user_info().getQp_model().getQp_type())) {//大气泡
                                    // The big bubble also switches the three slot images to their
                                    // _big views, so the results land in the visible layout.
                                    tvLabaContent = helper.getView(R.id.tv_msg_big);
                                    iv_left = helper.getView(R.id.iv_left_big);
                                    iv_mid = helper.getView(R.id.iv_mid_big);
                                    iv_right = helper.getView(R.id.iv_right_big);
                                    iv_right_top = helper.getView(R.id.iv_right_top_icon_big);
                                    iv_right_bottom = helper.getView(R.id.iv_right_bottom_icon_big);
                                    iv_left_top = helper.getView(R.id.iv_left_top_icon_big);
                                    iv_left_bottom = helper.getView(R.id.iv_left_bottom_icon_big);
                                    rl_small.setVisibility(View.GONE);
                                    rl_big.setVisibility(View.VISIBLE);
                                } else {
                                    rl_big.setVisibility(View.GONE);
                                    rl_small.setVisibility(View.VISIBLE);
                                }

                                String bg_url = item.getM_user_info().getQp_model().getMsg_bg();

                                Bitmap bitmap = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(item.getM_user_info().getQp_model().getMsg_bg());
                                if (bitmap != null) {
                                    LogUtil.e("test_msg", "手撸缓存生效！！！");
                                    try {
                                        UtilsHelper.SetNinePicBitmap(mContext, tvLabaContent, bitmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    LogUtil.e("test_msg", "当前URL图片无缓存，开始加载！！！");
                                    try {
                                        UtilsHelper.setNinePathImage(mContext, tvLabaContent,
                                                bg_url, new BitmapCacheCallBack() {
                                                    @Override
                                                    public void onBitmapCallBack(String key, Bitmap bitmap) {
                                                        try {
                                                            AllQpCacheManager.getInstance(mContext).addCache(key, bitmap);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                //右上角气泡
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_t())) {
                                    GlideUtils.loadGifOrNormalImage(mContext, item.getM_user_info().getQp_model().getMsg_r_t(), iv_right_top);
                                } else {
                                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top);
                                }
                                //左下角气泡
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_b())) {
                                    GlideUtils.loadGifOrNormalImage(mContext, item.getM_user_info().getQp_model().getMsg_l_b(), iv_left_bottom);
                                } else {
                                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom);
                                }
                                //右下角气泡
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_r_b())) {
                                    GlideUtils.loadGifOrNormalImage(mContext, item.getM_user_info().getQp_model().getMsg_r_b(), iv_right_bottom);
                                } else {
                                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom);
                                }
                                //左上角气泡
                                if (!StringUtils.isEmpty(item.getM_user_info().getQp_model().getMsg_l_t())) {
                                    GlideUtils.loadGifOrNormalImage(mContext, item.getM_user_info().getQp_model().getMsg_l_t(), iv_left_top);
                                } else {
                                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top);
                                }
                            }

                            try {
                                // getResult() gives indices into SpecialMicFaceUtil.lhj_IDS for
                                // the left, middle and right slots. An index outside that array,
                                // or a result shorter than three, throws and is caught here,
                                // leaving the slots as they were.
                                loadImage(SpecialMicFaceUtil.lhj_IDS[item.getMicFaceModel().getResult()[0]], iv_left);
                                loadImage(SpecialMicFaceUtil.lhj_IDS[item.getMicFaceModel().getResult()[1]], iv_mid);
                                loadImage(SpecialMicFaceUtil.lhj_IDS[item.getMicFaceModel().getResult()[2]], iv_right);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A tap on the avatar opens the user's card. This case sets no long-press
                        // mention.
                        helper.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showRoomUser(item.getM_user_info().getWowo_id());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (item.getM_user_info() != null) {
                            LogUtil.e("房间测试", "Catch住卡掉的情况1：：" + item.getM_user_info().toString());
                        } else {
                            LogUtil.e("房间测试", "Catch住卡掉的情况,但是整个信息体都是空1");
                        }
                    }
                    break;
                }
                case 58: {//图片消息
                    // getMsg() holds the image URL here, not text. The avatar opens the user's
                    // card through SetClickToUserDialog.
                    GlideUtils.loadCircleImage(mContext, item.getM_user_info().getIcon_url(), (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon));
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    try {
                        if (item.getM_user_info().getSex() == 1) {
                            GlideUtils.loadImage(mContext, R.drawable.msg_ic_chatroom_gender_boy, (ImageView) helper.getView(R.id.iv_sex_icon));
                        } else {
                            GlideUtils.loadImage(mContext, R.drawable.msg_ic_chatroom_gender_gril, (ImageView) helper.getView(R.id.iv_sex_icon));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setVipSetting(helper, item);
                    RecyclerView rv_level = helper.getView(R.id.rv_level);
                    showMedalInfo(getMedalInfoList(item.getM_user_info()), rv_level);
                    showLight((ImageView) helper.getView(R.id.iv_light), item.getM_user_info().getWd_ids());
                    SetClickToUserDialog(helper.getView(com.oaks.halan.R.id.iv_icon), item.getM_user_info());
                    ImageView iv_msg_img = (ImageView) helper.getView(R.id.iv_msg_img);
                    // A non-empty URL loads with 6dp rounded corners and room_img_default as the
                    // placeholder. Tapping opens UtilsHelper.lookImage with a one-item list
                    // starting at index 0.
                    if (!StringUtils.isEmpty(item.getMsg())) {
                        GlideUtils.loadRoundImage(mContext, item.getMsg(), iv_msg_img, SizeUtils.dp2px(6), R.drawable.room_img_default);
                        iv_msg_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> images = new ArrayList<>();
                                images.add(item.getMsg());
                                UtilsHelper.lookImage(mContext, images, 0);
                            }
                        });
                    } else {
                        // An empty listener replaces any listener a recycled holder may carry, so
                        // tapping the default image never opens an older message's picture.
                        GlideUtils.loadImage(mContext, R.drawable.room_img_default, iv_msg_img);
                        iv_msg_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                    break;
                }
                case 60: {//游戏结果
                    try {
                        TextView tv_msg = helper.getView(com.oaks.halan.R.id.tv_msg);
                        TextView tv_gold = helper.getView(R.id.tv_gold);
                        RelativeLayout rl_msg = helper.getView(R.id.rl_msg);
                        ImageView iv_left = helper.getView(R.id.iv_left);
                        // Only game types "1" to "4" show the result box. Any other value,
                        // including null, hides rl_msg.
                        if ("1".equals(item.getGame_type()) || "2".equals(item.getGame_type()) || "3".equals(item.getGame_type()) || "4".equals(item.getGame_type())) {
                            rl_msg.setVisibility(View.VISIBLE);
                            String win_wowoid = item.getGame_win_name();
                            String gold = "x" + item.getGame_ten_num();
                            // When LanguageUtil.languageIsAr() is true, the text is right aligned,
                            // the amount goes into the separate tv_gold view, and the sentence
                            // comes from game_ten_msg_win filled with the winner field and the
                            // game title.
                            if (LanguageUtil.languageIsAr()) {
                                tv_msg.setGravity(Gravity.RIGHT);
                                String info = "";
                                if ("1".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.bg_item_room_mag_game_ten);
                                    iv_left.setBackgroundResource(R.drawable.ten_10_gongping_10miao);
                                    info = mContext.getString(R.string.game_ten_msg_win, win_wowoid, mContext.getString(R.string.game_ten_title));
                                    tv_gold.setText(gold);
                                    tv_gold.setVisibility(View.VISIBLE);
                                } else if ("2".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.zhuanpan_gongpingbg);
                                    iv_left.setBackgroundResource(R.drawable.zhuanpan_gongping_zhuanpan);
                                    info = mContext.getString(R.string.game_ten_msg_win, win_wowoid, mContext.getString(R.string.game_turn_title));
                                    tv_gold.setText(gold);
                                    tv_gold.setVisibility(View.VISIBLE);
                                } else if ("3".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.dice_msg_bg);
                                    iv_left.setBackgroundResource(R.drawable.dice_shaizi);
                                    info = mContext.getString(R.string.game_ten_msg_win, win_wowoid, mContext.getString(R.string.game_dice_title));
                                    tv_gold.setText(gold);
                                    tv_gold.setVisibility(View.VISIBLE);
                                } else if ("4".equals(item.getGame_type())) {
                                    tv_gold.setVisibility(View.GONE);
                                    rl_msg.setBackgroundResource(R.drawable.zhuanpan_room_jieugo);
                                    iv_left.setBackgroundResource(R.drawable.zhuanpan_suolue);
                                    // Type "4" shows only the winner field and hides the amount.
                                    info = win_wowoid;
                                }
                                tv_msg.setText(info);
                            } else {
                                // In this branch tv_gold is hidden and the amount goes inline: the
                                // sentence is wrapped by MyCommonUtil.forceL2R, and a coin image
                                // replaces the placeholder just before the amount.
                                tv_gold.setVisibility(View.GONE);
                                tv_msg.setGravity(Gravity.LEFT);
                                String go = mContext.getString(R.string.game_ten_we_go);
                                if ("1".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.bg_item_room_mag_game_ten);
                                    iv_left.setBackgroundResource(R.drawable.ten_10_gongping_10miao);
                                    String info_ar = mContext.getString(R.string.games_win, mContext.getString(R.string.game_ten_title));
                                    try {
                                        // Example: winner Ann with amount 50 gives "Ann <win text>
                                        // [:!@#TEN]x50 <go text>", passed through forceL2R. The
                                        // span indices are then found in the returned string, so
                                        // any characters it adds do not shift the spans.
                                        String info = MyCommonUtil.forceL2R(win_wowoid + " " + info_ar + " [:!@#TEN]" + gold + " " + go);
                                        SpannableString span = new SpannableString(info);
                                        // The amount text, for example "x50", is colored
                                        // 0xFFFFCB1F at its first occurrence in info.
                                        span.setSpan(new ForegroundColorSpan(0xFFFFCB1F), info.indexOf(gold), info.indexOf(gold) + gold.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                        //金币
                                        MyCenterImageSpan dSpanImage3 = new MyCenterImageSpan(mContext, R.drawable.zhuanpan_jinbi);
                                        // MyCenterImageSpan draws the coin drawable over the
                                        // placeholder characters.
                                        span.setSpan(dSpanImage3, info.indexOf("[:!@#TEN]"), info.indexOf("[:!@#TEN]") + "[:!@#TEN]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tv_msg.setText(span);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // The plain fallback drops the placeholder but keeps the
                                        // winner, text, amount and ending in the same order.
                                        tv_msg.setText(MyCommonUtil.forceL2R(win_wowoid + " " + info_ar + " " + gold + " " + go));
                                    }
                                } else if ("2".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.zhuanpan_gongpingbg);
                                    iv_left.setBackgroundResource(R.drawable.zhuanpan_gongping_zhuanpan);
                                    String info_ar = mContext.getString(R.string.games_win, mContext.getString(R.string.game_turn_title));
                                    try {
                                        String info = MyCommonUtil.forceL2R(win_wowoid + " " + info_ar + " [:!@#TEN]" + gold + " " + go);
                                        SpannableString span = new SpannableString(info);
                                        span.setSpan(new ForegroundColorSpan(0xFFFFCB1F), info.indexOf(gold), info.indexOf(gold) + gold.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                        //金币
                                        MyCenterImageSpan dSpanImage3 = new MyCenterImageSpan(mContext, R.drawable.zhuanpan_jinbi);
                                        span.setSpan(dSpanImage3, info.indexOf("[:!@#TEN]"), info.indexOf("[:!@#TEN]") + "[:!@#TEN]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tv_msg.setText(span);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        tv_msg.setText(MyCommonUtil.forceL2R(win_wowoid + " " + info_ar + " " + gold + " " + go));
                                    }
                                } else if ("3".equals(item.getGame_type())) {
                                    rl_msg.setBackgroundResource(R.drawable.dice_msg_bg);
                                    iv_left.setBackgroundResource(R.drawable.dice_shaizi);
                                    String info_ar = mContext.getString(R.string.games_win, mContext.getString(R.string.game_dice_title));
                                    try {
                                        String info = MyCommonUtil.forceL2R(win_wowoid + " " + info_ar + " [:!@#TEN]" + gold + " " + go);
                                        SpannableString span = new SpannableString(info);
                                        span.setSpan(new ForegroundColorSpan(0xFFFFCB1F), info.indexOf(gold), info.indexOf(gold) + gold.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                        //金币
                                        MyCenterImageSpan dSpanImage3 = new MyCenterImageSpan(mContext, R.drawable.zhuanpan_jinbi);
                                        span.setSpan(dSpanImage3, info.indexOf("[:!@#TEN]"), info.indexOf("[:!@#TEN]") + "[:!@#TEN]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tv_msg.setText(span);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        tv_msg.setText(MyCommonUtil.forceL2R(win_wowoid + " " + info_ar + " " + gold + " " + go));
                                    }
                                } else if ("4".equals(item.getGame_type())) {
                                    tv_gold.setVisibility(View.GONE);
                                    rl_msg.setBackgroundResource(R.drawable.zhuanpan_room_jieugo);
                                    iv_left.setBackgroundResource(R.drawable.zhuanpan_suolue);
                                    tv_msg.setText(win_wowoid);
                                }

                            }
                        } else {
                            rl_msg.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 63: {//心动嘉宾结果
                    try {
                        TextView tv_msg = helper.getView(com.oaks.halan.R.id.tv_msg);
                        // meet_type "1" is the selection line: both names in 0xFF00FFF1 and the
                        // linking text in white. For Ann and Bob the text is "Ann <choose> Bob",
                        // with the spaces inside the choose segment.
                        if ("1".equals(item.getMeet_type())) {
                            String selectName = item.getMeet_select_name();
                            String choose = " " + mContext.getString(R.string.meet_xuanzexindongjiabin) + " ";
                            String acceptName = item.getMeet_accept_name();
                            String info = selectName + choose + acceptName;
                            SpannableString s = new SpannableString(info);
                            s.setSpan(new ForegroundColorSpan(0xFF00FFF1), info.indexOf(selectName), info.indexOf(selectName) + selectName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(Color.WHITE), info.indexOf(choose), info.indexOf(choose) + choose.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(0xFF00FFF1), info.indexOf(acceptName), info.indexOf(acceptName) + acceptName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_msg.setText(s);
                        } else if ("2".equals(item.getMeet_type())) {
                            // The first title is the default for every meet_gong_type other than
                            // "2", "3" and "4", including null.
                            String gongName = mContext.getString(R.string.meet_yijianqinxin);
                            if ("2".equals(item.getMeet_gong_type())) {
                                gongName = mContext.getString(R.string.meet_liangqingxiangyue);
                            } else if ("3".equals(item.getMeet_gong_type())) {
                                gongName = mContext.getString(R.string.meet_jinyuliangyuan);
                            } else if ("4".equals(item.getMeet_gong_type())) {
                                gongName = mContext.getString(R.string.meet_tianzaodishe);
                            }
                            String congrats = mContext.getString(R.string.meet_gongxi);
                            // The names are padded with spaces so they stand apart from the
                            // resource strings around them, and indexOf then matches the padded
                            // form.
                            String selectName = " " + item.getMeet_select_name() + " ";
                            String heStr = mContext.getString(R.string.meet_he);
                            String acceptName = " " + item.getMeet_accept_name() + " ";
                            String bless = mContext.getString(R.string.meet_qianshouchenggongchufa) + gongName + mContext.getString(R.string.meet_zhufutamen);
                            String info = congrats + selectName + heStr + acceptName + bless;
                            SpannableString s = new SpannableString(info);
                            s.setSpan(new ForegroundColorSpan(Color.WHITE), info.indexOf(congrats), info.indexOf(congrats) + congrats.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(0xFF00FFF1), info.indexOf(selectName), info.indexOf(selectName) + selectName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(Color.WHITE), info.indexOf(heStr), info.indexOf(heStr) + heStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(0xFF00FFF1), info.indexOf(acceptName), info.indexOf(acceptName) + acceptName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(Color.WHITE), info.indexOf(bless), info.indexOf(bless) + bless.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_msg.setText(s);
                        } else {
                            // Any other meet_type, including null, shows the give-up line with the
                            // selector's name highlighted.
                            String selectName = item.getMeet_select_name();
                            String giveUp = " " + mContext.getString(R.string.meet_fangqibenlunxuanze);
                            String info = selectName + giveUp;
                            SpannableString s = new SpannableString(info);
                            s.setSpan(new ForegroundColorSpan(0xFF00FFF1), info.indexOf(selectName), info.indexOf(selectName) + selectName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(Color.WHITE), info.indexOf(giveUp), info.indexOf(giveUp) + giveUp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_msg.setText(s);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 4000:
                case 4001: {//广场语音、文字消息
                    // These rows read the sender from getLabaMessageModel() rather than
                    // m_user_info. setVipSetting still reads m_user_info, and its own catch
                    // absorbs the failure if that is null.
                    GlideUtils.loadCircleImage(mContext, item.getLabaMessageModel().getIcon_url(), (ImageView) helper.getView(com.oaks.halan.R.id.iv_icon));
                    helper.setText(R.id.tv_nickname, item.getLabaMessageModel().getNickname());
                    try {
                        if (item.getLabaMessageModel().getSex() == 1) {
                            GlideUtils.loadImage(mContext, R.drawable.msg_ic_chatroom_gender_boy, (ImageView) helper.getView(R.id.iv_sex_icon));
                        } else {
                            GlideUtils.loadImage(mContext, R.drawable.msg_ic_chatroom_gender_gril, (ImageView) helper.getView(R.id.iv_sex_icon));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setVipSetting(helper, item);
                    RecyclerView rv_level = helper.getView(R.id.rv_level);
                    List<MedalInfoModel> medalInfo = getMedalInfoList(item.getLabaMessageModel().getUserinfo());
                    showMedalInfo(medalInfo, rv_level);
                    showLight((ImageView) helper.getView(R.id.iv_light), item.getLabaMessageModel().getUserinfo().getWd_ids());

                    ConstraintLayout rl_layout = helper.getView(R.id.rl_layout);
                    // effect_type 1 uses the small background and icon; any other value uses the
                    // large ones.
                    if (item.getLabaMessageModel().getEffect_type() == 1) {//小喇叭
                        rl_layout.setBackgroundResource(R.drawable.icon_square_in_room_xiaolaba_bg);
                        helper.setImageResource(R.id.iv_laba_view, R.drawable.xiaolaba_icon);
                    } else {//大喇叭
                        rl_layout.setBackgroundResource(R.drawable.icon_square_in_room_dalaba_bg);
                        helper.setImageResource(R.id.iv_laba_view, R.drawable.dalaba_icon);
                    }
                    // iv_in_room is visible only when getRoom_online_status() is 1.
                    helper.setVisible(R.id.iv_in_room, item.getLabaMessageModel().getRoom_online_status() == 1);

                    // The row is tappable only when getRoom_online_status() is 1 and effect_type
                    // is 2. The debouncing listener drops rapid repeat taps.
                    if (item.getLabaMessageModel().getRoom_online_status() == 1 && item.getLabaMessageModel().getEffect_type() == 2) {
                        helper.getView(R.id.rl_layout).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                // The ids are compared as strings: getRoom_id() is converted with
                                // String.valueOf and matched against the dialog's room_id. A
                                // message from the open room therefore does nothing.
                                if (roomDialog.room_id.equals(String.valueOf(item.getLabaMessageModel().getRoom_id()))) {
                                    return;
                                }
                                RoomMsgUtil.jumpRoomDialog(mContext, item.getLabaMessageModel());
                            }
                        });
                    } else {
                        // Clearing the listener matters because a recycled holder may still carry
                        // the jump listener from another message.
                        helper.getView(R.id.rl_layout).setOnClickListener(null);
                    }

                    // A getMsg_type() of 4000 shows the content as text. Otherwise the content is
                    // passed to AudioPlayUtils as the voice to play on a tap.
                    if (4000 == item.getMsg_type()) {
                        helper.setText(com.oaks.halan.R.id.tv_msg, item.getLabaMessageModel().getContent());
                    } else {
                        // The duration is written into tv_voice_time before any tap, so the row
                        // shows its length up front.
                        AudioPlayUtils.getInstance().setTime((TextView) helper.getView(R.id.tv_voice_time), item.getLabaMessageModel().getDuration());
                        helper.getView(R.id.ll_audio_content).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The background of iv_voice_view must be an AnimationDrawable,
                                // since it is cast on every tap. It is handed to AudioPlayUtils
                                // together with this row's layout position.
                                AnimationDrawable animationDrawable = (AnimationDrawable) helper.getView(R.id.iv_voice_view).getBackground();
                                AudioPlayUtils.getInstance().playVoice(mContext, animationDrawable, (TextView) helper.getView(R.id.tv_voice_time), item.getLabaMessageModel().getContent(), item.getLabaMessageModel().getDuration(),
                                        helper.getLayoutPosition());
                            }
                        });
                    }
                    // A tap on the avatar opens the card for getUser_id() of the LabaMessageModel.
                    helper.getView(com.oaks.halan.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRoomUser(item.getLabaMessageModel().getUser_id());
                        }
                    });
                    // The bubble skin is applied last, after the content and listeners, and covers
                    // both the text and the audio layout.
                    setQp(helper, item.getLabaMessageModel());
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the VIP name gradient and icon when a vip model exists; otherwise it clears the
     * nickname style and hides the icon. It then shows or hides the headwear frame. Any exception,
     * such as null user info, is swallowed so the calling case continues.
     */
    private void setVipSetting(BaseViewHolder helper, RoomMsgAndPushModel item) {
        try {
            ImageView iv_vip_icon = helper.getView(R.id.iv_vip_icon);

            if (item.getM_user_info().getVip_model() != null) {
                // The name color comes from getVip_name_color() through UserNameColorUtils. The
                // clean call in the else branch removes a gradient left on a recycled nickname
                // view.
                UserNameColorUtils.userNameColorLinearGradient((TextView) helper.getView(R.id.tv_nickname), item.getM_user_info().getVip_model().getVip_name_color());
                GlideUtils.loadImage(mContext, item.getM_user_info().getVip_model().getImage(), iv_vip_icon);
                iv_vip_icon.setVisibility(View.VISIBLE);
            } else {
                iv_vip_icon.setVisibility(View.GONE);
                UserNameColorUtils.userNameColorClean((TextView) helper.getView(R.id.tv_nickname));
            }

            // The headwear is shown only for a non-empty image URL and hidden otherwise, so a
            // reused holder does not keep the previous user's frame.
            ImageView iv_head_bg = helper.getView(R.id.iv_head_bg);
            if (!TextUtils.isEmpty(item.getM_user_info().getHeadwear_img())) {
                iv_head_bg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, item.getM_user_info().getHeadwear_img(), iv_head_bg);
            } else {
                iv_head_bg.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 昵称点击显示名片
     */
    private void SetNicknameClick(String info, TextView textView, UserModel userModel, boolean can_click) {
        // Wraps the whole info in one clickable span drawn in white. When can_click is false, the
        // styling stays but a tap does nothing.
        try {
            SpannableString s = new SpannableString(info);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        if (can_click) {
                            showRoomUser(userModel.getWowo_id());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the link color and an underline; both are overridden next, so
                    // the name draws white with no underline.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去除下划线
                    ds.setColor(Color.WHITE);
                }
            };
            // The span covers 0 to the full length, so the entire text view becomes one tap
            // target.
            s.setSpan(clickableSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(s);
            textView.setMovementMethod(MyLinkedMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A plain view click opens the user's card. Setting it replaces any listener already on the
     * view, which keeps recycled rows pointing at the current user.
     */
    private void SetClickToUserDialog(final View view, final UserModel userModel) {
        try {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRoomUser(userModel.getWowo_id());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 昵称点击显示名片，自定义颜色
     */
    private void SetNicknameClick(final String info, TextView textView, final UserModel userModel, final boolean can_click, int color) {
        // Works like the white variant but takes a caller-chosen color int; case 43 uses it for
        // the newcomer's nickname.
        try {

            SpannableString s = new SpannableString(info);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        if (can_click) {
                            showRoomUser(userModel.getWowo_id());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去除下划线
                    // The color argument replaces the link color that super.updateDrawState
                    // applied.
                    ds.setColor(color);
                }
            };
            s.setSpan(clickableSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(s);
            textView.setMovementMethod(MyLinkedMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 长按显示@
     */
    private void SetLongClick(View view, String wowoid, String info, String identity) {
        // Posts an @-mention request with the user id, nickname and identity. Returning true
        // consumes the long press, so no click follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Skips only when the id equals the current user's. A null id still posts the
                // event, so callers with null user info still emit it.
                if (wowoid == null || !wowoid.equals(mContext.getSafeUser().getWowo_id())) {
                    LogUtil.e("test_long", "长按！！");
                    EventUtil.post(new LongClickAtEvnet(wowoid, info, identity));
                }
                // The return is true even when nothing was posted, so a long press on your own row
                // is also consumed.
                return true;
            }
        });
    }

    /**
     * Makes only the first occurrence of word clickable inside info and sets the result on the
     * view. If word is not found, indexOf returns -1, setSpan rejects the range, and the catch
     * leaves the view unchanged.
     */
    private void SetNicknameClick(String info, String word, TextView textView, UserModel userModel, int color) {
        try {
            int start = info.indexOf(word);
            int end = info.indexOf(word) + word.length();
            SpannableString s = new SpannableString(info);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showRoomUser(userModel.getWowo_id());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去除下划线
                    ds.setColor(color);
                }
            };
            s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(s);
            textView.setMovementMethod(MyLinkedMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void SetNicknameClick(String info, String word, UserModel userModel, int color, SpannableString s) {
        try {
            int start = info.indexOf(word);
            int end = info.indexOf(word) + word.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showRoomUser(userModel.getWowo_id());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去除下划线
                    ds.setColor(color);
                }
            };
            // If word is missing, start is -1 and setSpan throws. The catch drops only this span
            // and leaves earlier spans on s intact.
            s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the badge list in a fixed order: wealth, charm, online, then activity medals. Each of
     * the first three needs a non-blank image and a level at least the config threshold; charm
     * level 7 with a threshold of 5 adds the charm image. A null user gives an empty list.
     */
    private List<MedalInfoModel> getMedalInfoList(UserModel userModel) {
        List<MedalInfoModel> medalInfoModels = new ArrayList<>();
        if (userModel != null) {
            String cf_icon = userModel.getWealth_level_img();
            // jsoup's StringUtil.isBlank treats a URL made only of whitespace as absent, which is
            // stricter than the isEmpty check used in case 57.
            if (!StringUtil.isBlank(cf_icon) && userModel.getWealth_level() >= mContext.getConfig().getCf_icon_show()) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(cf_icon);
                medalInfoModels.add(medalInfoModel);
            }
            String ml_icon = userModel.getCharm_level_img();
            if (!StringUtil.isBlank(ml_icon) && userModel.getCharm_level() >= mContext.getConfig().getMl_icon_show()) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(ml_icon);
                medalInfoModels.add(medalInfoModel);
            }
            String online_level_icon = userModel.getOnline_level_img();
            if (!StringUtil.isBlank(online_level_icon) && userModel.getOnline_level() >= mContext.getConfig().getTime_icon_show()) {
                MedalInfoModel medalInfoModel = new MedalInfoModel();
                medalInfoModel.setImg(online_level_icon);
                medalInfoModels.add(medalInfoModel);
            }

            // Activity medals are appended as given, after the level badges; a null or empty list
            // adds nothing.
            List<MedalInfoModel> medals = userModel.getMedal_activity();
            if (medals != null && medals.size() > 0) {
                medalInfoModels.addAll(medals);
            }
        }
        return medalInfoModels;
    }

    /**
     * 显示用户房间奖章等级
     *
     * @param medalInfoModels
     */
    private void showMedalInfo(List<MedalInfoModel> medalInfoModels, RecyclerView rvMedalInfo) {
        // A new horizontal LinearLayoutManager and a new MedalRoomInfoAdapter are created on every
        // bind. bindToRecyclerView attaches the adapter, setNewData supplies the list, and the
        // strip is made visible even when the list is empty.
        if (rvMedalInfo != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMedalInfo.setLayoutManager(linearLayoutManager);
            rvMedalInfo.setHasFixedSize(true);
            MedalRoomInfoAdapter mAdapter = new MedalRoomInfoAdapter(mContext);
            mAdapter.bindToRecyclerView(rvMedalInfo);
            mAdapter.setNewData(medalInfoModels);
            rvMedalInfo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * data is expected as parts joined by "###", and the part after the first separator is loaded
     * as a GIF or still image with touming as the placeholder; for "a###b", b is loaded. Without a
     * separator, split returns one element and index 1 throws. The catch swallows that and leaves
     * the visibility as it was.
     */
    public void showLight(ImageView imageView, String data) {
        if (imageView != null) {
            try {
                if (!StringUtils.isEmpty(data)) {
                    String url = data.split("###")[1];
                    GlideUtils.loadGifOrNormalImage(mContext, url, imageView, R.drawable.touming);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opening a user card goes through a SingUserShowEvent carrying only the id and a fixed mic
     * number, so the adapter never shows a dialog itself.
     */
    private void showRoomUser(String wowo_id) {
        SingUserShowEvent event = new SingUserShowEvent();
        event.setWowo_id(wowo_id);
        event.setMic_num(-999);
        EventUtil.post(event);
    }

    /**
     * 设置气泡
     */
    private void setQp(BaseViewHolder helper, LabaMessageModel item) {
        // Bubble skin for LabaMessageModel rows, driven by getBubble(). It mirrors the qp logic in
        // convert but also handles the audio container, whose background depends on whether a
        // bubble is used.
        try {
            // Held as a View because the content view may not be a TextView; the text color is set
            // only after an instanceof check.
            View messageTextView = helper.getView(com.oaks.halan.R.id.tv_msg);
            View llVoiceView = helper.getView(R.id.ll_audio_content);
            RelativeLayout rlSmallQp = helper.getView(R.id.rl_small);
            RelativeLayout rlBigQp = helper.getView(R.id.rl_big);
            ImageView iv_right_top = helper.getView(R.id.iv_right_top_icon);
            ImageView iv_left_bottom = helper.getView(R.id.iv_left_bottom_icon);
            ImageView iv_right_bottom = helper.getView(R.id.iv_right_bottom_icon);
            ImageView iv_left_top = helper.getView(R.id.iv_left_top_icon);

            // A bubble applies only when the model exists and has a background URL; corner images
            // alone do not switch it on.
            if (item.getBubble() != null && !StringUtils.isEmpty(item.getBubble().getMsg_bg())) {//使用气泡
                if ("1".equals(item.getBubble().getQp_type())) {
                    // qp_type "1" moves the text view, the audio container and the four corners to
                    // the big set and shows rl_big.
                    messageTextView = helper.getView(R.id.tv_msg_big);
                    llVoiceView = helper.getView(R.id.ll_audio_content_big);
                    iv_right_top = helper.getView(R.id.iv_right_top_icon_big);
                    iv_right_bottom = helper.getView(R.id.iv_right_bottom_icon_big);
                    iv_left_top = helper.getView(R.id.iv_left_top_icon_big);
                    iv_left_bottom = helper.getView(R.id.iv_left_bottom_icon_big);
                    rlSmallQp.setVisibility(View.GONE);
                    rlBigQp.setVisibility(View.VISIBLE);
                } else {
                    rlBigQp.setVisibility(View.GONE);
                    rlSmallQp.setVisibility(View.VISIBLE);
                }
                String bg_url = item.getBubble().getMsg_bg();

                if (messageTextView instanceof TextView) {
                    if (!StringUtils.isEmpty(item.getBubble().getMsg_color())) {
                        ((TextView) messageTextView).setTextColor(Color.parseColor(item.getBubble().getMsg_color()));
                    } else {
                        ((TextView) messageTextView).setTextColor(Color.WHITE);
                    }
                }
                // The audio container's background is removed in the bubble case and set to
                // bg_square_audo_msg in the no-bubble case, so it never keeps the other state's
                // background after recycling.
                if (llVoiceView != null) {
                    llVoiceView.setBackground(null);
                }

                // Uses the same cache rule as convert: look up by background URL, apply the bitmap
                // on a hit, and on a miss load it and store it under the callback key.
                Bitmap bitmap = AllQpCacheManager.getInstance(mContext).getBitmapCache().get(item.getBubble().getMsg_bg());
                if (bitmap != null) {
                    LogUtil.e("test_msg", "手撸缓存生效！！！");
                    try {
                        UtilsHelper.SetNinePicBitmap(mContext, messageTextView, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.e("test_msg", "当前URL图片无缓存，开始加载！！！");
                    try {
                        UtilsHelper.setNinePathImage(mContext, messageTextView,
                                bg_url, new BitmapCacheCallBack() {
                                    @Override
                                    public void onBitmapCallBack(String key, Bitmap bitmap) {
                                        try {
                                            AllQpCacheManager.getInstance(mContext).addCache(key, bitmap);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //右上角气泡
                if (!StringUtils.isEmpty(item.getBubble().getMsg_r_t())) {
                    GlideUtils.loadGifOrNormalImage(mContext, item.getBubble().getMsg_r_t(), iv_right_top);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top);
                }
                //左下角气泡
                if (!StringUtils.isEmpty(item.getBubble().getMsg_l_b())) {
                    GlideUtils.loadGifOrNormalImage(mContext, item.getBubble().getMsg_l_b(), iv_left_bottom);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom);
                }
                //右下角气泡
                if (!StringUtils.isEmpty(item.getBubble().getMsg_r_b())) {
                    GlideUtils.loadGifOrNormalImage(mContext, item.getBubble().getMsg_r_b(), iv_right_bottom);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom);
                }
                //左上角气泡
                if (!StringUtils.isEmpty(item.getBubble().getMsg_l_t())) {
                    GlideUtils.loadGifOrNormalImage(mContext, item.getBubble().getMsg_l_t(), iv_left_top);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top);
                }
            } else {//无气泡
                // With no bubble, the small layout is used with white text, the default background
                // on the content view, and transparent corners, so nothing from an earlier bubble
                // stays visible.
                rlBigQp.setVisibility(View.GONE);
                rlSmallQp.setVisibility(View.VISIBLE);
                if (messageTextView instanceof TextView) {
                    ((TextView) messageTextView).setTextColor(Color.WHITE);
                }
                messageTextView.setBackgroundResource(R.drawable.queare_bth_ic_bubble_default);
                //无气泡-右上角
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_top);
                //无气泡-左下角
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_bottom);
                //无气泡-右下角
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_right_bottom);
                //无气泡-左上角
                GlideUtils.loadImage(mContext, R.drawable.touming, iv_left_top);

                //无气泡底部
                if (llVoiceView != null) {
                    // The null check lets the same method serve layouts that have no audio
                    // container.
                    llVoiceView.setBackgroundResource(R.drawable.bg_square_audo_msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
