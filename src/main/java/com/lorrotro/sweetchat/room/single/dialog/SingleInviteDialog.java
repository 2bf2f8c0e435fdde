/*
 * Holds an invite's two ids, nickname and callback in fields that the accept and refuse handlers
 * read only when tapped, so whatever refreshView stored last is what gets answered. onCreate
 * builds the view once and keeps tvInfo, which lets refreshView update the text of a dialog that
 * is already showing. Before the first show tvInfo is null, so refreshView only stores the values
 * and onCreate uses them later. Either button calls the callback first and then dismisses.
 */
package com.lorrotro.sweetchat.room.single.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingleInviteCallBack;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

/**
 * A one-to-one voice call invite from another user: accept or refuse. The answer goes to the
 * callback with the inviter's user id and the invited user's id. A new invite while the dialog is
 * showing replaces its content (refreshView).
 */
public class SingleInviteDialog extends Dialog {
    /**
     * Kept so the invite text can be read from resources in both onCreate and refreshView.
     */
    private final BaseActivity mContext;
    private String user_id;
    private String to_user_id;
    private String nickname;
    private SingleInviteCallBack callBack;
    private TextView tvInfo;

    public SingleInviteDialog(BaseActivity context) {
        super(context);
        mContext = context;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCallBack(SingleInviteCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Shows a newer invite in the open dialog.
     */
    public void refreshView(String user_id, String to_user_id, String nickname, SingleInviteCallBack callBack) {
        this.user_id = user_id;
        this.to_user_id = to_user_id;
        this.nickname = nickname;
        this.callBack = callBack;
        // Null until onCreate has run; in that case the stored values are used when the view is
        // first built.
        if (tvInfo != null) {
            tvInfo.setText(mContext.getString(R.string.room_single_invite, MyCommonUtil.goS(nickname)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Outside taps do not close the invite, so it is not dropped by a stray touch.
        setCanceledOnTouchOutside(false);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_invite, null);
        setContentView(view);
        tvInfo = view.findViewById(R.id.tv_single_invite_info);
        tvInfo.setText(mContext.getString(R.string.room_single_invite, MyCommonUtil.goS(nickname)));
        view.findViewById(R.id.tv_single_invite_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The middle argument is always an empty string; the inviter's id goes first
                    // and the invited user's id last, in the same order as on refuse.
                    callBack.inviteSuccess(user_id, "", to_user_id);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_single_invite_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.inviteFail(user_id, "", to_user_id);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // Set again on each start so the window fills the width and wraps its content height.
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }
}
