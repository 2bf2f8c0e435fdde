package com.lorrotro.sweetchat.msg.nim;

import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes one field of the own IM user card (name, avatar, chat-bubble extension ...).
 */
public class UserUpdateHelper {

    private UserUpdateHelper() {
    }

    public static void update(UserInfoFieldEnum field, Object value) {
        update(field, value, null);
    }

    /** callBack.onClickOK() runs when the IM service took the change, onClickCancel() otherwise. */
    public static void update(UserInfoFieldEnum field, Object value, final DialogOKCallBack callBack) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        fields.put(field, value);
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (callBack != null) {
                    callBack.onClickOK();
                }
            }

            @Override
            public void onFailed(int code) {
                if (callBack != null) {
                    callBack.onClickCancel();
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callBack != null) {
                    callBack.onClickCancel();
                }
            }
        });
    }
}
