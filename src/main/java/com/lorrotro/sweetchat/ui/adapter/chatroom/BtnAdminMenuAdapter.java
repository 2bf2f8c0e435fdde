/*
 * Renders the buttons of an admin menu dialog, one per BtnInfoModel, with the model's numeric type
 * choosing the label, the icon and the click action. Each listed type sets a listener on rl_all.
 * On click, the listener posts an event through EventUtil for whichever part of the app subscribes
 * to it, and in some cases also reports a goPoint key. Then it dismisses the dialog passed in. The
 * adapter keeps no state beyond the activity and dialog, so the list order alone sets the button
 * order. A type with no matching case gets no text, icon or listener from this code.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.OpenAdminPageEvent;
import com.lorrotro.sweetchat.event.OpenSetRoomEvent;
import com.lorrotro.sweetchat.event.RoomBlackEvent;
import com.lorrotro.sweetchat.event.RoomLockEvent;
import com.lorrotro.sweetchat.event.RoomMusicEvent;
import com.lorrotro.sweetchat.event.RoomOpenEvent;
import com.lorrotro.sweetchat.event.SingMenuEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuListEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuSendSquareMsgEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuShareEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuTurnOnOffXDZEvent;
import com.lorrotro.sweetchat.event.chatroom.CleanOneXDZEvent;
import com.lorrotro.sweetchat.event.chatroom.RoomScreenSwitchEvent;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogOKEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSvgaSwitchDialogEvent;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class BtnAdminMenuAdapter extends BaseMyQuickAdapter<BtnInfoModel, BaseViewHolder> {
    BaseActivity mContext;
    /**
     * The dialog hosting this menu; every listed action dismisses it as its last step, after its
     * event has been posted.
     */
    BaseDialog mDialog;

    public BtnAdminMenuAdapter(BaseActivity context, List<BtnInfoModel> list, BaseDialog dialog) {
        // All types share item_userdialog_btn_new, which holds the tv_btn label, the iv_icon image
        // and the rl_all click target.
        super(context, R.layout.item_userdialog_btn_new, list);
        this.mContext = context;
        this.mDialog = dialog;
    }

    @Override
    protected void convert(BaseViewHolder holder, BtnInfoModel item) {
        // The type code drives everything below; it is not range-checked, and types 20 to 22 and
        // 25 to 26 also copy it into the posted event.
        int type = item.getType();
        // Cases are listed out of numeric order but each ends in break, so only the value matters.
        // Setting the listener on every bind replaces the one left on a recycled row by a
        // different type.
        switch (type) {
            // Type 11 posts OpenSetRoomEvent and closes the dialog, with no goPoint call.
            case 11:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.shezhi));
                mContext.loadImage(R.drawable.liaotianshi_more_shezhi, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new OpenSetRoomEvent());
                    mDialog.dismiss();
                });
                break;
            // Type 5 posts OpenAdminPageEvent, then reports room_jia_system through goPoint.
            case 5:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.shezhiguanliyuan_e485fee1819d1f5e918c26946b2f0c9c));
                mContext.loadImage(R.drawable.liaotianshi_more_guanliyuan, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new OpenAdminPageEvent());
                    // goPoint is wrapped so that any exception from it is only printed and the
                    // dismiss below still runs; the event has already been posted by then.
                    try {
                        mContext.goPoint("room_jia_system");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mDialog.dismiss();
                });
                break;
            // Type 8 follows the same post, goPoint, dismiss order with RoomBlackEvent and
            // room_jia_black.
            case 8:
                holder.setText(R.id.tv_btn, R.string.room_blacklist);
                mContext.loadImage(R.drawable.liaotianshi_more_heimingdan, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new RoomBlackEvent());
                    try {
                        mContext.goPoint("room_jia_black");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mDialog.dismiss();
                });
                break;
            // Types 2 and 3 form a pair that posts AdminMenuTurnOnOffXDZEvent with true for 2 and
            // false for 3. Which of the two appears depends on the list supplied by the caller.
            case 2:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.dakaixindongzhi_5e94e652cc16f4eb472b9a702cdb5213));
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_unopened, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new AdminMenuTurnOnOffXDZEvent(true));
                    mDialog.dismiss();
                });
                break;
            case 3:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.guanbixindongzhi));
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_opened, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new AdminMenuTurnOnOffXDZEvent(false));
                    mDialog.dismiss();
                });
                break;
            // Type 1 posts AdminMenuShareEvent and reports room_jia_share, again guarding goPoint
            // so the dialog still closes.
            case 1:
                holder.setText(R.id.tv_btn, R.string.share);
                mContext.loadImage(R.drawable.liaotianshi_more_fenxiang, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new AdminMenuShareEvent());
                    try {
                        mContext.goPoint("room_jia_share");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mDialog.dismiss();
                });
                break;
            // Type 4 posts CleanOneXDZEvent built with -1, a fixed argument not taken from the
            // item.
            case 4:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.qingkongxindongzhi));
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_empty, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new CleanOneXDZEvent(-1));
                    mDialog.dismiss();
                });
                break;
            // Type 12 posts RoomMusicEvent and reports room_jia_music before dismissing.
            case 12:
                holder.setText(R.id.tv_btn, R.string.music);
                mContext.loadImage(R.drawable.liaotianshi_more_yinyue, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new RoomMusicEvent());
                    try {
                        mContext.goPoint("room_jia_music");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mDialog.dismiss();
                });
                break;
            // Type 10 posts a SetRoomPwdDialogOKEvent built in place; nothing from the item goes
            // into it.
            case 10:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.fangjianjiesuo_879bf4583e80c614419100d025e16586));
                mContext.loadImage(R.drawable.liaotianshi_more_jiesuo, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new SetRoomPwdDialogOKEvent(""));
                    mDialog.dismiss();
                });
                break;
            // Type 9 posts RoomLockEvent and closes the dialog, with no goPoint call.
            case 9:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.fangjianshangsuo_f63a069f862acf7b0f45f0706d2316c5));
                mContext.loadImage(R.drawable.liaotianshi_more_shangsuo, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new RoomLockEvent());
                    mDialog.dismiss();
                });
                break;
            // Types 6 and 7 each build a RoomScreenSwitchEvent and set its status as the string 0
            // for type 6 or 1 for type 7, not as a number or boolean.
            case 6:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.guanbigongpingxiaoxi_29aacf6c149e18b27b3cc55bfff699ba));
                mContext.loadImage(R.drawable.mormalbtn_icon_xiaoxi, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    RoomScreenSwitchEvent roomMessageSwitchEvent = new RoomScreenSwitchEvent();
                    roomMessageSwitchEvent.setStatus("0");
                    EventUtil.post(roomMessageSwitchEvent);
                    mDialog.dismiss();
                });
                break;
            case 7:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.dakaigongpingxiaoxi));
                mContext.loadImage(R.drawable.mormalbtn_icon_xiaoxi_open, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    RoomScreenSwitchEvent roomMessageSwitchEvent = new RoomScreenSwitchEvent();
                    roomMessageSwitchEvent.setStatus("1");
                    EventUtil.post(roomMessageSwitchEvent);
                    mDialog.dismiss();
                });
                break;
            // Types 13 and 14 post RoomOpenEvent with true for 13 and false for 14.
            case 13:
                holder.setText(R.id.tv_btn, mContext.getStrRes(R.string.room_open_voice));
                mContext.loadImage(R.drawable.liaotianshi_more_guanbi, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new RoomOpenEvent(true));
                    mDialog.dismiss();
                });
                break;
            case 14:
                // Unlike most cases, this label is read through the activity's getString rather
                // than getStrRes or a resource id on setText.
                holder.setText(R.id.tv_btn, mContext.getString(R.string.room_close_voice));
                mContext.loadImage(R.drawable.liaotianshi_more_kaiqishengyin, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new RoomOpenEvent(false));
                    mDialog.dismiss();
                });
                break;
            // Types 20, 21 and 22 all post a SingMenuEvent whose type is the item's own type, so a
            // subscriber tells the three buttons apart by the value 20, 21 or 22.
            case 20:
                holder.setText(R.id.tv_btn, mContext.getString(R.string.sing_toupiao));
                mContext.loadImage(R.drawable.liaotianshi_more_toupiao, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    SingMenuEvent singMenuEvent = new SingMenuEvent();
                    // The lambda reads item at click time; since it was captured during this bind,
                    // it is the model this row was bound to.
                    singMenuEvent.setType(item.getType());
                    EventUtil.post(singMenuEvent);
                    mDialog.dismiss();
                });
                break;
            case 21:
                holder.setText(R.id.tv_btn, mContext.getString(R.string.room_create_moshi));
                mContext.loadImage(R.drawable.liaotianshi_more_roommoshi, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    SingMenuEvent singMenuEvent = new SingMenuEvent();
                    singMenuEvent.setType(item.getType());
                    EventUtil.post(singMenuEvent);
                    mDialog.dismiss();
                });
                break;
            case 22:
                holder.setText(R.id.tv_btn, mContext.getString(R.string.room_create_zhuchi));
                mContext.loadImage(R.drawable.liaotianshi_more_zhuchiwei, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    SingMenuEvent singMenuEvent = new SingMenuEvent();
                    singMenuEvent.setType(item.getType());
                    EventUtil.post(singMenuEvent);
                    mDialog.dismiss();
                });
                break;
            // Type 23 posts AdminMenuSendSquareMsgEvent and closes the dialog.
            case 23:
                holder.setText(R.id.tv_btn, R.string.text_guangchang);
                mContext.loadImage(R.drawable.liaotianshi_more_guangchang, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new AdminMenuSendSquareMsgEvent());
                    mDialog.dismiss();
                });
                break;
            // Type 24 posts ShowSvgaSwitchDialogEvent; any follow-up dialog is left to the event's
            // subscriber.
            case 24:
                holder.setText(R.id.tv_btn, R.string.text_svga_switch);
                mContext.loadImage(R.drawable.liaotianshi_more_guanbidongxiao, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    EventUtil.post(new ShowSvgaSwitchDialogEvent());
                    mDialog.dismiss();
                });
                break;
            // Types 25 and 26 both post AdminMenuListEvent. They differ only in the menu type
            // copied from the item, 25 or 26, which is how a subscriber tells the two buttons
            // apart.
            case 25:
                holder.setText(R.id.tv_btn, R.string.text_forbidden_list);
                mContext.loadImage(R.drawable.liaotianshi_more_jinyan, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    AdminMenuListEvent event = new AdminMenuListEvent();
                    event.setMenuType(item.getType());
                    EventUtil.post(event);
                    mDialog.dismiss();
                });
                break;
            case 26:
                holder.setText(R.id.tv_btn, R.string.text_kick_out_list);
                mContext.loadImage(R.drawable.liaotianshi_more_tichu, (ImageView) holder.getView(com.oaks.halan.R.id.iv_icon));
                holder.getView(com.oaks.halan.R.id.rl_all).setOnClickListener((View view) -> {
                    AdminMenuListEvent event = new AdminMenuListEvent();
                    event.setMenuType(item.getType());
                    EventUtil.post(event);
                    mDialog.dismiss();
                });
                break;
        }
    }
}
