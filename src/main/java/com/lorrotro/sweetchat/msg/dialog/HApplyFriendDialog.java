/*
 * Collects an optional greeting and posts a friend request carrying the two wowo ids and the apply
 * status; the network callback is built on first create if none is set yet. A successful response
 * fires the caller's addFriendResult before the dialog closes. A rejected one shows the server
 * message and leaves the dialog open for another try, and a transport failure shows a fixed
 * network-error string.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.inter.AddFriendCallBack;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.constant.InterfaceAddress;

import java.util.HashMap;

/**
 * Sends a friend request (status 1 of URL_GET_ADD_FRIEND) from one wowo id to another, with an
 * optional greeting. When the server takes it, the callback lets the caller send the request card
 * over IM.
 */
public class HApplyFriendDialog extends BaseDialog {
    /**
     * Passed with the request to tell its responses apart; the callbacks below do not branch on
     * it.
     */
    private static final int REQUEST_ADD_FRIEND = 2101;
    /** setUserelation status of a new request. */
    private static final String STATUS_APPLY = "1";

    private final String mWowoId;
    private final String mToWowoId;
    private final AddFriendCallBack mCallBack;
    private EditText mEtContent;

    public HApplyFriendDialog(BaseActivity context, String wowoId, String toWowoId, AddFriendCallBack callBack) {
        super(context);
        this.mWowoId = wowoId;
        this.mToWowoId = toWowoId;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_friend_layout);
        setCanceledOnTouchOutside(true);
        // Only builds the callback when none exists, so a callback set before show is kept.
        if (mCallback == null) {
            initNetCallback();
        }
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> apply());
    }

    private void apply() {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mWowoId);
        map.put("to_wowo_id", mToWowoId);
        map.put("status", STATUS_APPLY);
        // Trimmed, and left out of the request when blank, so spaces alone send no msg field.
        String msg = mEtContent.getText().toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            map.put("msg", msg);
        }
        startHttp("POST", InterfaceAddress.URL_GET_ADD_FRIEND, map, REQUEST_ADD_FRIEND);
    }

    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) {
                return JSON.parseObject(json, ApiStringResponse.class);
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                ApiStringResponse response = (ApiStringResponse) obj;
                // A null response neither closes the dialog nor shows a message.
                if (response != null && response.isSuccessed()) {
                    if (mCallBack != null) {
                        mCallBack.addFriendResult();
                    }
                    dismiss();
                } else if (response != null) {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                // Same toast for any failure code or exception; the dialog stays open.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
            }
        };
    }
}
