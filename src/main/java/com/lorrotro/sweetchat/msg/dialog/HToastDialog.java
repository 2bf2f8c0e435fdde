/*
 * Builds a top-of-screen notice from a JSON string when constructed: text from content or msg, a
 * circular avatar from icon_url or wowo_head, and a room id and type for the tap. A close message
 * is queued on a main-looper handler for CLOSE_DIALOG_TIME ms as soon as the dialog is built, and
 * dismiss always cancels it. show applies window flags so the banner neither takes focus nor
 * blocks touches elsewhere. A tap with a room id posts a ReadyJoinRoomEvent and closes the banner.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import org.json.JSONObject;

/**
 * Global text banner for a pushed notice that has no float-screen style of its own (the plain
 * case of BaseActivity's float-screen queue). It shows the notice's text and avatar at the top of
 * the screen without taking focus, closes itself after a short time, and a tap on it joins the
 * room the notice names.
 */
public class HToastDialog extends Dialog {
    /**
     * 3000 ms, counted from construction rather than from show.
     */
    private static final int CLOSE_DIALOG_TIME = 3000;
    private static final int MSG_CLOSE = 1;

    private BaseActivity mContext;
    private String mRoomId;
    /**
     * 10 is the fallback both here and in optInt, so a missing room_type or unparsable JSON still
     * yields 10.
     */
    private int mRoomType = 10;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CLOSE) {
                closeDialog();
            }
        }
    };

    public HToastDialog(BaseActivity context, int type, String dataJson) {
        super(context, R.style.msg_theme_audio_record_button);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h_toast, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        TextView tvContent = view.findViewById(R.id.tv_toast_content);
        ImageView ivIcon = view.findViewById(R.id.iv_toast_icon);
        try {
            // org.json's optString returns an empty string for a missing key, so each fallback
            // below triggers on absent as well as empty values.
            JSONObject json = new JSONObject(dataJson);
            String content = json.optString("content");
            if (TextUtils.isEmpty(content)) {
                content = json.optString("msg");
            }
            tvContent.setText(content);
            String icon = json.optString("icon_url");
            if (TextUtils.isEmpty(icon)) {
                icon = json.optString("wowo_head");
            }
            if (!TextUtils.isEmpty(icon)) {
                GlideUtils.loadCircleImage(mContext, icon, ivIcon);
            }
            // Without room_id this is empty, and the tap handler then does nothing, leaving the
            // banner to its timer.
            mRoomId = json.optString("room_id");
            mRoomType = json.optInt("room_type", 10);
        } catch (Exception e) {
            // Bad JSON is only logged; the banner still shows with whatever was set before the
            // failure.
            e.printStackTrace();
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mRoomId)) {
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(mRoomId);
                    roomModel.setRoom_type(mRoomType);
                    // The room is handed on as serialized RoomModel JSON in an event rather than
                    // opened here.
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(roomModel)));
                    closeDialog();
                }
            }
        });
        mHandler.sendEmptyMessageDelayed(MSG_CLOSE, CLOSE_DIALOG_TIME);
    }

    /**
     * Cancels the pending automatic close.
     */
    public void removeHandler() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private void closeDialog() {
        try {
            // Skips dismiss when the activity is finishing or the dialog is not shown, as the
            // timer may fire after either.
            if (mContext != null && !mContext.isFinishing() && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Removes the queued close so a manual dismiss leaves no pending message.
        removeHandler();
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Flags are added after super.show; not-focusable keeps keyboard focus with the
            // activity, and not-touch-modal lets touches outside the banner reach windows behind.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.setWindowAnimations(R.style.toast_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }
}
