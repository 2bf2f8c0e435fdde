/*
 * Chat-room helpers tied to an activity and a BaseRoomDialog: one removes every occurrence of a
 * substring, and the other updates the dialog's stored gift fields so they describe the most
 * expensive gift seen so far.
 */
package com.lorrotro.sweetchat.utils;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;

public class RoomSomeUtil {

    BaseActivity mContext;
    BaseRoomDialog dialog;

    /**
     * Deletes matches over and over from the start, so text formed by a deletion is removed too:
     * aabb with ab becomes ab and then an empty string. substr must be non-empty, because indexOf
     * of an empty string is always 0 and the loop would not end.
     */
    public String deleteSubString(String str, String substr) {
        StringBuffer sb = new StringBuffer(str);
        int index;
        while ((index = sb.indexOf(substr)) != -1) {
            sb.delete(index, index + substr.length());
        }
        return sb.toString();
    }


    public RoomSomeUtil(BaseActivity mContext, BaseRoomDialog dialog) {
        this.mContext = mContext;
        this.dialog = dialog;
    }

    /**
     * 保留更贵的礼物，用于展示礼物小图
     */
    public void check_small_gift(SendGiftToUserModel sendGiftToUserModel) {
        // Gifts are ranked by price plus use_account times 10000. A stored gift with price 500 and
        // account 0 scores 500, so an incoming gift with price 100 and account 1, scoring 10100,
        // replaces it. A tie keeps the stored gift, and an empty stored image means no gift is
        // stored yet, so the incoming one is taken.
        if (!StringUtils.isEmpty(dialog.my_gift_smallimg)) {
            if (dialog.my_gift_price + dialog.my_gift_account * 10000 <
                    sendGiftToUserModel.getGiftModel().getPrice() +
                            sendGiftToUserModel.getGiftModel().getUse_account() * 10000) {
                dialog.my_gift_smallimg = sendGiftToUserModel.getGiftModel().getGift_small_img();
                dialog.my_gift_price = sendGiftToUserModel.getGiftModel().getPrice();
                dialog.my_gift_account = sendGiftToUserModel.getGiftModel().getUse_account();
            }
        } else {
            dialog.my_gift_smallimg = sendGiftToUserModel.getGiftModel().getGift_small_img();
            dialog.my_gift_price = sendGiftToUserModel.getGiftModel().getPrice();
            dialog.my_gift_account = sendGiftToUserModel.getGiftModel().getUse_account();
        }
    }
}
