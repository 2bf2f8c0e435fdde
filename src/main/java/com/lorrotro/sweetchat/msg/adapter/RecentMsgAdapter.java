package com.lorrotro.sweetchat.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ezreal.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.JumpH5Attachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StickerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StrangerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.manager.DropManager;
import com.lorrotro.sweetchat.msg.module.RecentContactBean;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.view.DropFake;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class RecentMsgAdapter extends BaseMyQuickAdapter<RecentContactBean, BaseViewHolder> {

    BaseActivity mActivity;
    private String mNewName = "";

    public RecentMsgAdapter(BaseActivity context, int layoutResId, List<RecentContactBean> data) {
        super(context, layoutResId, data);
        this.mActivity = context;
    }

    private String getHeadIcon(String icon, String account) {
        String headIcon = icon;
        if (!(NimUserHandler.getInstance().getAccoutMap() == null || TextUtils.isEmpty(account))) {
            NimUserInfo userInfo = NimUserHandler.getInstance().getAccoutMap().get(account);

            if (!(userInfo == null || TextUtils.isEmpty(userInfo.getAvatar()))) {
                headIcon = userInfo.getAvatar();
                mNewName = userInfo.getName();
            }
        }
        return headIcon;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecentContactBean item) {
        if (item != null) {
            int unreadCount = item.getRecentContact().getUnreadCount();
            NimUserInfo userInfo = item.getUserInfo();
            if (userInfo != null) {
                TextView name_recent_msg_tv = helper.getView(R.id.tv_recent_name);
                TextView content_recent_msg_tv = helper.getView(R.id.tv_recent_content);
                DropFake unReadMsgTv = helper.getView(R.id.unread_number_tip);
                ImageView headPictureIv = helper.getView(R.id.iv_head_picture);

                loadCircleImage(getHeadIcon(item.getUserInfo().getAvatar(), item.getUserInfo().getAccount()), headPictureIv);
                name_recent_msg_tv.setText(userInfo.getName());
                if (!TextUtils.isEmpty(userInfo.getSignature())){
                    UserNameColorUtils.userNameColorLinearGradient(name_recent_msg_tv, userInfo.getSignature());
                }else {
                    UserNameColorUtils.userNameColorClean(name_recent_msg_tv);
                }

                if (item.getRecentContact().getMsgType().equals(MsgTypeEnum.custom)) {
                    if (item.getRecentContact().getAttachment() instanceof StrangerAttachment) {
                        StrangerAttachment stranagerAttachment = (StrangerAttachment) item.getRecentContact().getAttachment();
                        content_recent_msg_tv.setText(EmojiUtils.text2Emoji(mContext, stranagerAttachment.getMsg_text(),
                                content_recent_msg_tv.getTextSize()));
                    } else if (item.getRecentContact().getAttachment() instanceof CreateRoomAttachment) {
                        CreateRoomAttachment createRoomAttachment = (CreateRoomAttachment) item.getRecentContact().getAttachment();
                        if (createRoomAttachment != null) {
                            content_recent_msg_tv.setText(R.string.msg_create_room_attachment);
                        }
                    } else if (item.getRecentContact().getAttachment() instanceof JumpH5Attachment) {
                        JumpH5Attachment jumpH5Attachment = (JumpH5Attachment) item.getRecentContact().getAttachment();
                        if (jumpH5Attachment != null) {
                            content_recent_msg_tv.setText(R.string.msg_jump_h5_attachment);
                        }
                    } else if (item.getRecentContact().getAttachment() instanceof AddFriendAttachment) {
                        AddFriendAttachment addFriendAttachment = (AddFriendAttachment) item.getRecentContact().getAttachment();
                        if (addFriendAttachment != null) {
                            content_recent_msg_tv.setText(R.string.msg_add_friend_attachment);
                        }
                    } else if (item.getRecentContact().getAttachment() instanceof UnionAttachment) {
                        UnionAttachment unionAttachment = (UnionAttachment) item.getRecentContact().getAttachment();
                        if (unionAttachment != null) {
                            content_recent_msg_tv.setText(R.string.msg_union_attachment);
                        }
                    } else if (item.getRecentContact().getAttachment() instanceof StickerAttachment) {
                        StickerAttachment stickerAttachment = (StickerAttachment) item.getRecentContact().getAttachment();
                        if (stickerAttachment != null) {
                            content_recent_msg_tv.setText(R.string.msg_sticker_attachment);
                        }
                    } else if (item.getRecentContact().getAttachment() instanceof DecorateAttachment) {
                        DecorateAttachment decorateAttachment = (DecorateAttachment) item.getRecentContact().getAttachment();
                        if (decorateAttachment != null) {
                            content_recent_msg_tv.setText(R.string.msg_decorate_attachment);
                        }
                    } else if (item.getRecentContact().getAttachment() instanceof AddGxAttachment) {
                        AddGxAttachment addGxAttachment = (AddGxAttachment) item.getRecentContact().getAttachment();
                        if (addGxAttachment != null) {
                            content_recent_msg_tv.setText(R.string.msg_add_gx_attachment);
                        }
                    } else if (item.getRecentContact().getAttachment() instanceof SendGiftAttachment) {
                        SendGiftAttachment sendGiftAttachment = (SendGiftAttachment) item.getRecentContact().getAttachment();
                        if (sendGiftAttachment != null) {
                            content_recent_msg_tv.setText(R.string.msg_send_gift_attachment);
                        }
                    }

                } else if (item.getRecentContact().getAttachment() instanceof ImageAttachment) {
                    ImageAttachment imageAttachment = (ImageAttachment) item.getRecentContact().getAttachment();
                    if (imageAttachment != null) {
                        content_recent_msg_tv.setText(R.string.msg_img_attachment);
                    }
                } else if (item.getRecentContact().getAttachment() instanceof AudioAttachment) {
                    AudioAttachment audioAttachment = (AudioAttachment) item.getRecentContact().getAttachment();
                    if (audioAttachment != null) {
                        content_recent_msg_tv.setText(R.string.msg_voice_attachment);
                    }

                } else {

                    if (!TextUtils.isEmpty(item.getTips())) {
                        content_recent_msg_tv.setText(item.getTips());
                        content_recent_msg_tv.setTextColor(0xffffdd2e);
                    } else {
                        content_recent_msg_tv.setTextColor(ContextCompat.getColor(mContext, R.color.universal_text_small));
                        content_recent_msg_tv.setText(EmojiUtils.text2Emoji(mContext, item.getRecentContact().getContent(), content_recent_msg_tv.getTextSize()));
                    }
                }
                if (unreadCount > 0) {
                    unReadMsgTv.setVisibility(View.VISIBLE);
                    unReadMsgTv.setText("" + unreadCount);
                } else {
                    unReadMsgTv.setVisibility(View.GONE);
                    unReadMsgTv.setText("");
                }
                unReadMsgTv.setTouchListener(new DropFake.ITouchListener() {
                    @Override
                    public void onDown() {

                        DropManager.getInstance().setCurrentId(item.getRecentContact());
                        DropManager.getInstance().down(unReadMsgTv, unReadMsgTv.getText());
                    }

                    @Override
                    public void onMove(float rawX, float rawY) {
                        DropManager.getInstance().move(rawX, rawY);
                    }

                    @Override
                    public void onUp() {
                        DropManager.getInstance().up();
                    }
                });
            }
        }
    }


}
