/*
 * Builds outgoing IM messages for one chat session and pages in its stored history, inserting
 * time-separator messages between widely spaced messages. The create* builders address their
 * message to the account and session type of the ChatSession given at construction. The
 * custom-attachment builders also turn off server history and mostly take their text from the
 * Context's resources. loadMessage fetches up to 20 messages older than an anchor and hands the
 * list, with that anchor, to an OnLoadMsgListener. dealLoadMessage takes exactly that pair,
 * changes the list in place and returns it. createTimeMessage supplies the empty messages it uses
 * as separators.
 */
package com.lorrotro.sweetchat.msg.handler;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.ezreal.emoji.StickerBean;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StickerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StrangerAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.TipsAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.module.ChatSession;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.File;
import java.util.List;

/**
 * 构建消息或者加载消息，以及针对消息进行拦截，判断聊天消息加载策略
 */

public class ChatMsgHandler {
    private static final String TAG = ChatMsgHandler.class.getSimpleName();

    /**
     * Used only for resource strings and to open the MediaPlayer in createVideoMessage.
     */
    private Context mContext;
    /**
     * Supplies the recipient account and session type for every message built by the
     * create*Message builders; createTimeMessage takes them from a message instead.
     */
    private ChatSession mChatSession;


    private static final int ONE_QUERY_LIMIT = 20;  //每次加载20条消息
    /**
     * Gaps are compared with >=, so two messages exactly 600000 ms apart already get a separator.
     */
    private static final long TEN_MINUTE = 600000L;  //十分钟，单位毫秒


    public ChatMsgHandler(Context context, ChatSession session) {
        this.mContext = context;
        this.mChatSession = session;
    }


    /*****************************************
     * 构建消息
     *****************************************/
    /**
     * 构建文本消息
     *
     * @param content 文本消息的内容
     */
    public IMMessage createTextMessage(String content) {
        return MessageBuilder.createTextMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), content);
    }


    /**
     * 构建文本消息，并且判断是否陌生人聊天
     *
     * @param content 文本消息的内容
     * @param userId  对方的 woid
     */
    public IMMessage createTextMessageAndChatBlock(String content, String userId) {
        // Wraps the text in a StrangerAttachment together with the other user's id; the same text
        // is also passed as the message content.
        StrangerAttachment attachment = new StrangerAttachment();
        attachment.setUser_id(userId);
        attachment.setMsg_text(content);
        CustomMessageConfig config = new CustomMessageConfig();
        // Both flags are off, so this message is kept out of server-side history and sends no
        // push; the other custom builders only turn history off.
        config.enableHistory = false;
        config.enablePush = false;
        return MessageBuilder.createCustomMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), content, attachment, config);
    }

    /**
     * 构建图片消息
     *
     * @param pathName 拍照后存本地的图片存放路径名
     */
    public IMMessage createImageMessage(String pathName) {
        return MessageBuilder.createImageMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), new File(pathName));
    }


    /**
     * 构建图片消息
     *
     * @param imgFile 拍照后存本地的图片的file
     */
    public IMMessage createImageMessage(File imgFile) {
        // The file's own name is passed as the display name; the String overload above passes
        // none.
        return MessageBuilder.createImageMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), imgFile, imgFile.getName());
    }


    /**
     * 构建创建房间消息
     *
     * @param roomId
     * @param roomName
     */
    public IMMessage createCustomizeMessage(String roomId, String roomName, String roomIcon) {
        // Room id, name and icon travel in the attachment; the message text is a fixed resource
        // string, not the room name.
        CreateRoomAttachment attachment = new CreateRoomAttachment();
        attachment.setRoomId(roomId);
        attachment.setRoomIcon(roomIcon);
        attachment.setRoomName(roomName);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        return MessageBuilder.createCustomMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), mContext.getResources().getString(R.string.shoudaolekaifangjian_62ccc0e917598162fd9ddb2ff2560eec), attachment, config);
    }


    /**
     * 构建文本类型的通用提示消息
     *
     * @param content
     */
    public IMMessage createTipsMessage(String content) {
        TipsAttachment attachment = new TipsAttachment();
        attachment.setTips(content);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        return MessageBuilder.createCustomMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), mContext.getString(R.string.msg_create_room_attachment), attachment, config);
    }

    /**
     * 构建添加好友消息
     */
    public IMMessage createAddFriendMessage() {
        AddFriendAttachment attachment = new AddFriendAttachment();
        // The state is hard-set to "1"; callers cannot choose it.
        attachment.setState("1");

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        return MessageBuilder.createCustomMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), mContext.getString(R.string.msg_add_friend_attachment), attachment, config);
    }


    /**
     * 构建加入工会消息
     */
    public IMMessage createJoinUnionMessage() {
        UnionAttachment attachment = new UnionAttachment();
        // Union id and state are fixed values here, not parameters.
        attachment.setUnionId("1");
        attachment.setUnionState("0");

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        return MessageBuilder.createCustomMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), mContext.getString(R.string.msg_union_attachment), attachment, config);
    }


    /**
     * 构建贴纸表情消息
     */
    public IMMessage createStickerMessage(StickerBean bean) {
        StickerAttachment attachment = new StickerAttachment();
        attachment.setStickerCategory(bean.getCategory());
        attachment.setStickerName(bean.getName());
        LogUtil.e("test_gif", "最终发送的bean222===" + attachment.getStickerName());
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        return MessageBuilder.createCustomMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), mContext.getString(R.string.tiezhibiaoqing), attachment, config);
    }


    /**
     * 构建个性装扮消息
     */
    public IMMessage createDecoratedMessage(String decorateId, String decorateIcon) {
        DecorateAttachment attachment = new DecorateAttachment();
        attachment.setDecorateId(decorateId);
        attachment.setDecorateIcon(decorateIcon);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        // Unlike the other custom builders, the text here is a literal rather than a resource
        // string.
        return MessageBuilder.createCustomMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), "收到了一份个性装扮", attachment, config);
    }


    /**
     * 构建发送礼物消息
     *
     * @param sendGiftWoId 发送礼物人的 woId
     * @param getGiftWoId  收到礼物人的 woId
     * @param giftImg      礼物的照片
     * @param giftInfo     礼物的文字描述
     * @param gifId        礼物的id
     */
    public IMMessage createSendGiftMessage(String sendGiftWoId, String getGiftWoId, String giftImg, String giftInfo, String gifId) {
        SendGiftAttachment attachment = new SendGiftAttachment();
        attachment.setSendGiftWoId(sendGiftWoId);
        attachment.setGetGiftWoId(getGiftWoId);
        attachment.setGiftImg(giftImg);
        attachment.setGiftInfo(giftInfo);
        attachment.setGifId(gifId);
        // GifPlay is set to "1" for every gift message built here.
        attachment.setGifPlay("1");

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        return MessageBuilder.createCustomMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), mContext.getString(R.string.msg_send_gift_attachment), attachment, config);
    }


    /**
     * 构建语音消息
     *
     * @param pathName 语音的存放路径名
     * @param voiceLen 语音的时长
     */
    public IMMessage createAudioMessage(String pathName, long voiceLen) {
        return MessageBuilder.createAudioMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), new File(pathName), voiceLen);
    }


    /**
     * 构建一条视频消息
     *
     * @param vodePathName 视频存本地的路径
     */
    public IMMessage createVideoMessage(String vodePathName) {
        // provide a video file and the metadata.
        File file = new File(vodePathName);
        // MediaPlayer.create returns null for a file it cannot open, so vodePathName must point to
        // a playable video or the next line throws.
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, Uri.fromFile(file));
        // Duration is in milliseconds; width and height are read from the opened stream.
        int dura = mediaPlayer.getDuration();
        int vodeHeight = mediaPlayer.getVideoHeight();
        int vodeWidth = mediaPlayer.getVideoWidth();
        // The player is released as soon as the metadata is read and is never started.
        mediaPlayer.release();
        // The trailing null leaves the display name unset.
        return MessageBuilder.createVideoMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), file, dura, vodeWidth, vodeHeight, null);
    }


    /*****************************************
     * 加载消息，以及加载消息回调
     *****************************************/
    public interface OnLoadMsgListener {
        /**
         * The anchor is handed back so the listener can forward the same pair to dealLoadMessage.
         */
        void loadSuccess(List<IMMessage> list, IMMessage anchorMessage);

        void loadFail(String msg);
    }


    /**
     * 加载消息
     *
     * @param anchorMessage 我们以那一条消息为基点开始往前加载消息
     * @param listener      回调
     */
    public void loadMessage(final IMMessage anchorMessage, final OnLoadMsgListener listener) {
        // QUERY_OLD with the anchor fetches up to ONE_QUERY_LIMIT messages older than it. The
        // final true asks for ascending time order, so the newest message is last, which
        // dealLoadMessage relies on.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchorMessage, QueryDirectionEnum.QUERY_OLD, ONE_QUERY_LIMIT, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                // An exception takes precedence over the code; otherwise only 200 counts as
                // success, and any other code reaches loadFail as a string such as "code:408".
                if (exception != null) {
                    listener.loadFail(exception.getMessage());
                } else {
                    if (code == 200) {
                        listener.loadSuccess(messages, anchorMessage);
                    } else {
                        listener.loadFail("code:" + code);
                    }
                }
            }
        });
    }


    /**
     * 处理加载到的消息：相邻两条消息的时间间隔达到十分钟时，在它们之间插入一条用来显示时间的空白消息。
     * 先比较集合中最近的一条消息和基点消息，再从后往前逐一比较集合中相邻的消息。
     * 添加好友、加入工会消息以及已插入的空白消息不参与比较。
     *
     * @param items         加载到的原始消息list
     * @param anchorMessage 加载的基点消息
     */
    public List<IMMessage> dealLoadMessage(List<IMMessage> items, IMMessage anchorMessage) {
        // 1.将最近的一条消息和基点消息比较，判断间隔是否超过10分钟，超过就插入一条
        if (items.get(items.size() - 1).getAttachment() instanceof AddFriendAttachment || items.get(items.size() - 1).getAttachment() instanceof UnionAttachment) {  //如果最近一条消息是添加好友或加入工会消息
            // Step 1 reads the last element and the anchor without checks, so items must be
            // non-empty and anchorMessage non-null. In this branch the gap is checked only when
            // the newest message was received and the anchor carries neither special attachment.
            if (items.get(items.size() - 1).getDirect() == MsgDirectionEnum.In) {  //只有它是对方发来的，且基点消息不是添加好友或加入工会消息时才判断间隔
                if (!(anchorMessage.getAttachment() instanceof AddFriendAttachment) && !(anchorMessage.getAttachment() instanceof UnionAttachment)) {
                    if (anchorMessage.getTime() - items.get(items.size() - 1).getTime() >= TEN_MINUTE) {
                        // Inserting at size-1 places the separator just before the newest message,
                        // with that message's time. Example: newest at 0 ms, anchor at 600000 ms,
                        // so the list ends [..., separator(0), newest].
                        items.add(items.size() - 1, createTimeMessage(items.get(items.size() - 1)));
                    }
                }
            }
        } else {  //如果最近一条消息不是添加好友或加入工会消息
            if (anchorMessage.getDirect() == MsgDirectionEnum.Out) { //如果基点消息是发出去的，则进行判断，如果是通过好友的消息则不处理
                // An outgoing anchor whose content equals this resource string gets no separator
                // in step 1; any other outgoing anchor is checked normally.
                if (!mContext.getResources().getString(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e).equals(anchorMessage.getContent())) {
                    if (anchorMessage.getTime() - items.get(items.size() - 1).getTime() >= TEN_MINUTE) {
                        items.add(items.size() - 1, createTimeMessage(items.get(items.size() - 1)));
                    }
                }
            } else {
                // With an incoming anchor the gap is checked without further conditions.
                if (anchorMessage.getTime() - items.get(items.size() - 1).getTime() >= TEN_MINUTE) {
                    items.add(items.size() - 1, createTimeMessage(items.get(items.size() - 1)));
                }
            }
        }

        // 2.将需要比较的集合中的所有消息进行逐一比较
        for (int i = items.size() - 1; i > 0; i--) {  //从最后一个消息开始，每个消息和它前一个消息比较，第一个消息前面没有消息，所以到第二个消息停止判断

            //判断之前那个消息或者自己是否是自己生成的空白消息 或者是不是添加好友或加入工会消息，是的话就不去进行判断了
            if (!TextUtils.isEmpty(items.get(i).getUuid()) && !TextUtils.isEmpty(items.get(i - 1).getUuid()) && !(items.get(i).getAttachment() instanceof AddFriendAttachment) && !(items.get(i).getAttachment() instanceof UnionAttachment) && !(items.get(i - 1).getAttachment() instanceof AddFriendAttachment) && !(items.get(i - 1).getAttachment() instanceof UnionAttachment)) {
                // When the older message of a pair is outgoing, its gap is checked only if the
                // anchor's content equals the same resource string as in step 1. Otherwise pairs
                // led by an outgoing message never get a separator.
                if (items.get(i - 1).getDirect() == MsgDirectionEnum.Out) {  //如果是自己发的，只有基点消息是通过好友的消息时才进行处理
                    if (mContext.getResources().getString(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e).equals(anchorMessage.getContent())) {
                        if (items.get(i).getTime() - items.get(i - 1).getTime() >= TEN_MINUTE) {
                            // The separator takes the later message's time. Example: [A at 0, B at
                            // 900000 ms] with A incoming: 900000 >= TEN_MINUTE, so the list
                            // becomes [A, separator(900000), B].
                            items.add(i, createTimeMessage(items.get(i)));
                        }
                    }

                } else {  //如果是别人发的就直接正常处理
                    if (items.get(i).getTime() - items.get(i - 1).getTime() >= TEN_MINUTE) {
                        items.add(i, createTimeMessage(items.get(i)));
                    }
                }
            }
        }
        // The same list object that was passed in is returned, changed in place.
        return items;
    }


    //创建一条空白消息用来显示时间
    public IMMessage createTimeMessage(IMMessage imMessage) {
        // Uses the given message's session id and type rather than mChatSession, and carries its
        // timestamp.
        return MessageBuilder.createEmptyMessage(imMessage.getSessionId(), imMessage.getSessionType(), imMessage.getTime());
    }
}
