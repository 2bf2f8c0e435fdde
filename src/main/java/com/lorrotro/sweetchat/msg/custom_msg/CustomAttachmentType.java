package com.lorrotro.sweetchat.msg.custom_msg;

/**
 * Wire values of the "type" key; changing a number breaks parsing of messages already sent.
 */
public interface CustomAttachmentType {
    int CreateRoom = 1; //创建房间
    int AddFriend = 2;  //添加好友
    int Decorate = 3;
    int Sticker = 4;  //添加贴图
    int Union = 5; //公会(公会邀请)
    int Jump_H5 = 6; //H5Url跳转
    int AddGx = 7;
    int SendGift = 8;  //赠送礼物
    int EmailReply = 9;  //邮箱提示
    int Stranger = 10;//陌生人
    int DriftBottle = 777;//漂流瓶
    int InviteGH = 888;//主播邀请
    int Tips = 999;//提示
}
