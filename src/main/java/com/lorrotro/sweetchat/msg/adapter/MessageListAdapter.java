/*
 * Shows the chat as rows. getItemViewType sorts each position into head, time, text, image, audio,
 * card or tip. onCreateViewHolder picks a layout, or reuses MsgRecyclerView's head view. For
 * message rows, onBindViewHolder first sets the avatar through bindHead, which also returns the
 * sender's bubble type, and then the send status. It then calls the binder for that row type. The
 * bubble type is passed on to setClicks, which hands it to the item listener. The message list is
 * held as given, so the caller changes it and must notify the adapter.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ezreal.emoji.EmojiUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.UserQpModel;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.EmailReplyHintAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.JumpH5Attachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StickerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StrangerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.TipsAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.holder.RViewHolder;
import com.lorrotro.sweetchat.msg.inter.ChatEventCallBack;
import com.lorrotro.sweetchat.msg.inter.OnItemClickListener;
import com.lorrotro.sweetchat.msg.module.ChatSession;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.widget.MsgRecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the one-to-one chat. Position 0 is the list's loading head, so message i sits at
 * adapter position i + 1. Blank messages (no uuid) are time labels; text, image and voice rows
 * show the peer on the left and the own messages on the right, with a resend button on failed
 * ones; custom attachments show as cards whose buttons go to the ChatEventCallBack.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RViewHolder> {
    /**
     * The view types. TYPE_HEAD is returned only for position 0. The other six come from the
     * message at position - 1.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_TIME = 1;
    private static final int TYPE_TEXT = 2;
    private static final int TYPE_IMAGE = 3;
    private static final int TYPE_AUDIO = 4;
    private static final int TYPE_CARD = 5;
    private static final int TYPE_TIP = 6;

    /**
     * Context for Glide loads and for string lookups.
     */
    private final BaseActivity mContext;
    /**
     * The caller's own list, not a copy. Index i here is adapter position i + 1.
     */
    private final List<IMMessage> mMessages;
    private final ChatSession mChatSession;
    private final ChatEventCallBack mCallBack;
    private final boolean mIsMyFriend;
    /**
     * Optional. setClicks reads it at click time, so it can be set after rows are bound.
     */
    private OnItemClickListener mItemClickListener;

    public MessageListAdapter(BaseActivity context, List<IMMessage> messages, ChatSession chatSession,
                              ChatEventCallBack callBack, boolean isMyFriend) {
        this.mContext = context;
        this.mMessages = messages;
        this.mChatSession = chatSession;
        this.mCallBack = callBack;
        this.mIsMyFriend = isMyFriend;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Drops the decoded images Glide holds for this screen. */
    public void CleanBitmapCache() {
        try {
            // Any failure is only printed, so callers need no error handling.
            com.bumptech.glide.Glide.get(mContext).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the head row, so an empty chat still has one row.
        return mMessages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        IMMessage message = mMessages.get(position - 1);
        // A blank uuid marks a time label. It is checked before the message type, so such an entry
        // never renders as text.
        if (TextUtils.isEmpty(message.getUuid())) {
            return TYPE_TIME;
        }
        switch (message.getMsgType()) {
            case image:
                return TYPE_IMAGE;
            case audio:
                return TYPE_AUDIO;
            case custom:
                MsgAttachment attachment = message.getAttachment();
                // Tips and email reply hints become centred tip rows, not bubbles.
                if (attachment instanceof TipsAttachment || attachment instanceof EmailReplyHintAttachment) {
                    return TYPE_TIP;
                }
                // Stranger messages and custom messages with no attachment show as text bubbles.
                // Every other custom attachment becomes a card.
                if (attachment instanceof StrangerAttachment || attachment == null) {
                    return TYPE_TEXT;
                }
                return TYPE_CARD;
            default:
                return TYPE_TEXT;
        }
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View head;
            // The head view belongs to MsgRecyclerView. It is first removed from any old parent,
            // because a view can only have one parent.
            if (parent instanceof MsgRecyclerView) {
                head = ((MsgRecyclerView) parent).getHeadView();
                if (head.getParent() instanceof ViewGroup) {
                    ((ViewGroup) head.getParent()).removeView(head);
                }
            } else {
                // Any other parent gets an empty placeholder head.
                head = new FrameLayout(parent.getContext());
            }
            return new RViewHolder(head);
        }
        int layout;
        switch (viewType) {
            case TYPE_TIME:
                layout = R.layout.msg_item_chat_time;
                break;
            case TYPE_IMAGE:
                layout = R.layout.msg_item_chat_image;
                break;
            case TYPE_AUDIO:
                layout = R.layout.msg_item_chat_audio;
                break;
            case TYPE_CARD:
                layout = R.layout.msg_item_chat_card;
                break;
            case TYPE_TIP:
                layout = R.layout.msg_item_chat_tip;
                break;
            default:
                layout = R.layout.msg_item_chat_text;
                break;
        }
        return new RViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        // The type comes from the position again, which matches the holder that onCreateViewHolder
        // made for it.
        int type = getItemViewType(position);
        if (type == TYPE_HEAD) {
            return;
        }
        IMMessage message = mMessages.get(position - 1);
        if (type == TYPE_TIME) {
            // The date is formatted in the default locale on each bind, for example as 2024-01-05
            // 09:30.
            holder.getTextView(R.id.tv_time).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(message.getTime())));
            return;
        }
        if (type == TYPE_TIP) {
            holder.getTextView(R.id.tv_tip).setText(tipText(message.getAttachment()));
            return;
        }
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        // RTL mirrors the row's layout, which puts own messages on the right and the peer's on the
        // left.
        holder.itemView.setLayoutDirection(out ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // bindHead runs first, because its bubble type is needed by the binders below.
        String qpType = bindHead(holder, message, out);
        bindStatus(holder, message, out);
        switch (type) {
            case TYPE_IMAGE:
                bindImage(holder, message, qpType);
                break;
            case TYPE_AUDIO:
                bindAudio(holder, message, out, qpType);
                break;
            case TYPE_CARD:
                bindCard(holder, message, out);
                break;
            default:
                bindText(holder, message, qpType);
                break;
        }
    }

    /** Avatar of the sender (tap opens the home page); returns the sender's bubble type. */
    private String bindHead(RViewHolder holder, IMMessage message, boolean out) {
        // The own info is used for outgoing messages and the peer's for incoming ones. A null info
        // skips the avatar load.
        NimUserInfo info = out ? mChatSession.getMyInfo() : mChatSession.getChatInfo();
        ImageView head = holder.getImageView(R.id.iv_head);
        if (info != null) {
            GlideUtils.loadCircleImage(mContext, info.getAvatar(), head);
        }
        head.setOnClickListener(v -> {
            if (out) {
                mCallBack.enterMyHome();
            } else {
                mCallBack.enterFriendHome();
            }
        });
        UserQpModel qp = null;
        // The extension JSON is read as UserQpModel. For example, {"qp_type":"1"} gives "1", which
        // bindAudio shows as the big bubble. An empty extension or bad JSON gives "".
        if (info != null && !TextUtils.isEmpty(info.getExtension())) {
            try {
                qp = JSON.parseObject(info.getExtension(), UserQpModel.class);
            } catch (Exception ignored) {
                // not a bubble
            }
        }
        return qp == null ? "" : qp.getQp_type();
    }

    /** Sending spinner and the resend button of own messages. */
    private void bindStatus(RViewHolder holder, IMMessage message, boolean out) {
        View sending = holder.getView(R.id.pb_sending);
        View fail = holder.getView(R.id.iv_fail);
        // Rows whose layout lacks either view skip status handling.
        if (sending == null || fail == null) {
            return;
        }
        sending.setVisibility(out && message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        fail.setVisibility(out && message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        fail.setOnClickListener(v -> {
            // The status is set to sending and the row redrawn before the resend, so the spinner
            // replaces the resend button at once. The second argument marks the send as a resend.
            message.setStatus(MsgStatusEnum.sending);
            // The position is read at click time, because the row may have moved since it was
            // bound.
            notifyItemChanged(holder.getAdapterPosition());
            NIMClient.getService(MsgService.class).sendMessage(message, true);
        });
    }

    private void bindText(RViewHolder holder, IMMessage message, String qpType) {
        TextView content = holder.getTextView(R.id.tv_content);
        String text = message.getContent();
        // A stranger message takes its text from the attachment, not from the content.
        if (message.getAttachment() instanceof StrangerAttachment) {
            text = ((StrangerAttachment) message.getAttachment()).getMsg_text();
        }
        // Emoji codes in the text become images sized to the text size.
        content.setText(EmojiUtils.text2Emoji(mContext, text, content.getTextSize()));
        // The first bind stores the layout's own colours in a tag. Each later bind restores them
        // before applying a message colour, so a reused row does not keep the last message's
        // colour.
        if (content.getTag(R.id.tv_content) == null) {
            content.setTag(R.id.tv_content, content.getTextColors());
        }
        content.setTextColor((ColorStateList) content.getTag(R.id.tv_content));
        // The remote extension "text_color" holds a colour string such as "#FF0000". A string that
        // parseColor rejects keeps the default colour.
        Object color = message.getRemoteExtension() == null ? null : message.getRemoteExtension().get("text_color");
        if (color instanceof String && !TextUtils.isEmpty((String) color)) {
            try {
                content.setTextColor(Color.parseColor((String) color));
            } catch (IllegalArgumentException ignored) {
                // not a colour
            }
        }
        setClicks(holder, content, message, qpType);
    }

    private void bindImage(RViewHolder holder, IMMessage message, String qpType) {
        ImageView image = holder.getImageView(R.id.iv_image);
        // Only image messages get this row type, so the attachment is an ImageAttachment.
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        String path = attachment.getPath();
        // The local path comes first, as for images sent from this device. Otherwise the remote
        // URL is used.
        GlideUtils.loadImage(mContext, TextUtils.isEmpty(path) ? attachment.getUrl() : path, image);
        setClicks(holder, image, message, qpType);
    }

    private void bindAudio(RViewHolder holder, IMMessage message, boolean out, String qpType) {
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        // The duration is in milliseconds and is cut to whole seconds, so 3500 becomes "3s".
        String seconds = (attachment.getDuration() / 1000) + "s";
        // A remote extension of bottle_voice "1" picks the bottle layout. Otherwise qpType "1"
        // picks the big bubble, and anything else the normal one.
        boolean bottle = message.getRemoteExtension() != null && "1".equals(message.getRemoteExtension().get("bottle_voice"));
        boolean big = "1".equals(qpType);
        holder.getView(R.id.ll_bottle_voice).setVisibility(bottle ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_audio_content).setVisibility(!bottle && !big ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_audio_content_big).setVisibility(!bottle && big ? View.VISIBLE : View.GONE);
        // Each layout has left and right speaker icons, and direction decides which one shows.
        holder.getView(R.id.iv_audio_sound_left).setVisibility(out ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_audio_sound_right).setVisibility(out ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_audio_sound_left_big).setVisibility(out ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_audio_sound_right_big).setVisibility(out ? View.VISIBLE : View.GONE);
        // All three time labels are set, because only one of their layouts is visible.
        holder.getTextView(R.id.tv_audio_time).setText(seconds);
        holder.getTextView(R.id.tv_audio_time_big).setText(seconds);
        holder.getTextView(R.id.my_time_tv).setText(seconds);
        // The tap target is the bottle play view or the regular bubble, to match the visible
        // layout.
        View target = bottle ? holder.getView(R.id.my_play_music_id) : holder.itemView.findViewById(R.id.ll_audio_bubble);
        setClicks(holder, target, message, qpType);
    }

    private void bindCard(RViewHolder holder, IMMessage message, boolean out) {
        MsgAttachment attachment = message.getAttachment();
        TextView title = holder.getTextView(R.id.tv_card_title);
        TextView content = holder.getTextView(R.id.tv_card_content);
        ImageView image = holder.getImageView(R.id.iv_card_img);
        TextView ok = holder.getTextView(R.id.tv_card_ok);
        TextView cancel = holder.getTextView(R.id.tv_card_cancel);
        // A reused card may still have images, buttons or a row tap from another message, so all
        // of these are reset before the attachment is applied.
        content.setText(message.getContent());
        image.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
        String from = message.getFromAccount();
        if (attachment instanceof AddFriendAttachment) {
            AddFriendAttachment friend = (AddFriendAttachment) attachment;
            title.setText(R.string.msg_add_friend_attachment);
            // Only the receiver (!out) may answer. The callback gets action 2 to accept and 3 to
            // refuse.
            bindAnswer(ok, cancel, content, !out, friend.getState(),
                    () -> mCallBack.resultCallBack(friend, message, from, 2),
                    () -> mCallBack.resultCallBack(friend, message, from, 3));
        } else if (attachment instanceof AddGxAttachment) {
            AddGxAttachment gx = (AddGxAttachment) attachment;
            title.setText(R.string.msg_add_gx_attachment);
            bindAnswer(ok, cancel, content, !out, gx.getState(),
                    () -> mCallBack.addGxCallBack(gx, message, from, 2),
                    () -> mCallBack.addGxCallBack(gx, message, from, 3));
        } else if (attachment instanceof UnionAttachment) {
            UnionAttachment union = (UnionAttachment) attachment;
            title.setText(R.string.msg_union_attachment);
            // The union state is mapped onto the card states: "0" becomes "1" (pending) and "1"
            // becomes "2" (accepted). Any other value becomes "3" (refused). joinUnion gets 1 to
            // join and 0 to decline.
            String state = "0".equals(union.getUnionState()) ? "1" : "1".equals(union.getUnionState()) ? "2" : "3";
            bindAnswer(ok, cancel, content, !out, state,
                    () -> mCallBack.joinUnion(union, message, union.getUnionId(), 1),
                    () -> mCallBack.joinUnion(union, message, union.getUnionId(), 0));
        } else if (attachment instanceof SendGiftAttachment) {
            SendGiftAttachment gift = (SendGiftAttachment) attachment;
            title.setText(R.string.msg_send_gift_attachment);
            content.setText(gift.getGiftInfo());
            showImage(image, gift.getGiftImg());
            // A received gift with gifPlay "1" calls getGift as part of binding, so it runs again
            // each time this row is bound.
            if (!out && "1".equals(gift.getGifPlay())) {
                mCallBack.getGift(gift, message, gift.getGifId());
            }
        } else if (attachment instanceof CreateRoomAttachment) {
            CreateRoomAttachment room = (CreateRoomAttachment) attachment;
            title.setText(R.string.msg_create_room_attachment);
            content.setText(room.getRoomName());
            showImage(image, room.getRoomIcon());
            holder.itemView.setOnClickListener(v -> mCallBack.enterRoom(room.getRoomId()));
        } else if (attachment instanceof DecorateAttachment) {
            DecorateAttachment decorate = (DecorateAttachment) attachment;
            title.setText(R.string.msg_decorate_attachment);
            showImage(image, decorate.getDecorateIcon());
            // Only the receiver gets the use button and the row tap.
            if (!out) {
                ok.setVisibility(View.VISIBLE);
                ok.setText(R.string.to_use);
                ok.setOnClickListener(v -> mCallBack.decorateGoods(decorate.getDecorateId(), decorate.getAnimationName(), decorate.getGift_type()));
                holder.itemView.setOnClickListener(v -> mCallBack.checkDecorate());
            }
        } else if (attachment instanceof JumpH5Attachment) {
            JumpH5Attachment h5 = (JumpH5Attachment) attachment;
            // An empty title falls back to the default string.
            title.setText(TextUtils.isEmpty(h5.getTitle()) ? mContext.getString(R.string.msg_jump_h5_attachment) : h5.getTitle());
            content.setText(h5.getDes());
            showImage(image, h5.getImg());
            holder.itemView.setOnClickListener(v -> mCallBack.jumpUrl(h5.getUrl()));
        } else if (attachment instanceof StickerAttachment) {
            StickerAttachment sticker = (StickerAttachment) attachment;
            title.setText(R.string.msg_sticker_attachment);
            content.setText("");
            // Stickers use the same assets path scheme as EmojiAdapter.
            showImage(image, "file:///android_asset/sticker/" + sticker.getStickerCategory() + "/" + sticker.getStickerName());
        }
    }

    /**
     * Buttons of a request card: state "1" waits for the receiver's answer; "2" and "3" show the
     * outcome instead of buttons.
     */
    private void bindAnswer(TextView ok, TextView cancel, TextView content, boolean canAnswer, String state,
                            Runnable accept, Runnable refuse) {
        // States "2" and "3" replace the content with the result. A pending card shows buttons
        // only to a user who can answer, so its sender sees neither buttons nor a result.
        if ("2".equals(state)) {
            content.setText(R.string.msg_card_accepted);
        } else if ("3".equals(state)) {
            content.setText(R.string.msg_card_refused);
        } else if (canAnswer) {
            ok.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            ok.setText(R.string.agree);
            cancel.setText(R.string.refuse);
            ok.setOnClickListener(v -> accept.run());
            cancel.setOnClickListener(v -> refuse.run());
        }
    }

    private void showImage(ImageView image, String url) {
        // An empty URL leaves the image hidden, as bindCard set it.
        if (!TextUtils.isEmpty(url)) {
            image.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, url, image);
        }
    }

    private String tipText(MsgAttachment attachment) {
        if (attachment instanceof TipsAttachment) {
            return ((TipsAttachment) attachment).getTips();
        }
        // Any tip row that is not a TipsAttachment is an EmailReplyHintAttachment, going by
        // getItemViewType.
        EmailReplyHintAttachment hint = (EmailReplyHintAttachment) attachment;
        // One of the three strings is picked by the app language.
        return LanguageUtil.getLanguageString(hint.getMsg_ar(), hint.getMsg(), hint.getMsg_en());
    }

    private void setClicks(RViewHolder holder, View target, IMMessage message, String qpType) {
        // The listener is read at click time, so one set after binding still gets the click.
        target.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder, message, qpType);
            }
        });
        target.setOnLongClickListener(v -> {
            // Only image messages use the long press. Returning false for the rest leaves the
            // event unconsumed.
            if (mItemClickListener != null && message.getAttachment() instanceof ImageAttachment) {
                mItemClickListener.onItemLongClick(holder, message, qpType);
                return true;
            }
            return false;
        });
    }
}
