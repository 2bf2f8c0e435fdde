package com.lorrotro.sweetchat.msg.inter;

import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Actions of the chat rows that the chat screen carries out: card answers (friend, relationship,
 * guild), gift playing, links, rooms, home pages and decorations.
 */
public interface ChatEventCallBack {
    void joinUnion(UnionAttachment attachment, IMMessage message, String unionId, int isAccept);

    void resultCallBack(AddFriendAttachment attachment, IMMessage message, String accid, int status);

    void addGxCallBack(AddGxAttachment attachment, IMMessage message, String accid, int status);

    void getGift(SendGiftAttachment attachment, IMMessage message, String url);

    void jumpUrl(String url);

    void enterRoom(String roomId);

    void enterFriendHome();

    void enterMyHome();

    void decorateGoods(String id, String gifId, String type);

    void checkDecorate();
}
