/*
 * Confirmation dialog offering to create a room, with cancel and ok buttons. The constructor
 * inflates the layout, binds views with ButterKnife, fills the notice text with the given name,
 * and wires the buttons. Ok posts a ReadyCreateRoomEvent, then calls the optional createOk
 * callback, then dismisses. Cancel calls createCancel, then dismisses. onCreate installs the
 * inflated view, and show widens the window and asks for the soft keyboard.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.CreateRoomCallBack;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.EventUtil;

public class HCreateRoomDialog extends BaseDialog {
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;
    /**
     * Bound to tv_notice and filled in the constructor with the formatted notice text.
     */
    @BindView(R.id.tv_notice)
    TextView mCreateRoomTipsTv;
    TextView tvNotice;
    /**
     * Inflated in the constructor rather than in onCreate, so the bound views can be filled before
     * the dialog is shown.
     */
    private View mView;
    private static final int REQUEST_ADD_FRIEND = 1000;   //添加好友请求
    private static final int URL_CHECK_CREATE_REQUEST = 1001;   //检查创建 请求
    private static final int URL_CREATE_ROOM_REQUEST = 1002;   //创建房间请求

    private UserModel mUserModel;

    private CreateRoomCallBack callBack;

    public void setCallBack(CreateRoomCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host activity has no window, onCreate returns before the content view is set.
        if (mContext.getWindow() == null) {
            return;
        }
        // An outside touch or the back key dismisses the dialog without calling createCancel, so
        // the callback is not told about those exits.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // The window is adjusted after super.show: it is centered, uses a scale animation, and
        // takes the full width with a wrap-content height.
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clearing both focus flags lets the dialog window take focus and interact with the input
        // method, which the next line asks to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public HCreateRoomDialog(final BaseActivity context, UserModel userModel, String name) {
        super(context);
        mUserModel = userModel;
        // The view is inflated with a null parent, so the root's layout parameters are dropped and
        // show controls the window's width.
        mView = LayoutInflater.from(context).inflate(R.layout.msg_create_room_dialog, null);
        ButterKnife.bind(this, mView);
        // The given name is substituted into the string resource's format with String.format.
        mCreateRoomTipsTv.setText(String.format(mContext.getResources().getString(R.string.jinruwodefangjianton_ae94f23f096f81656c7eeeabf801d658), name));

        // The callback is looked up at click time, so setCallBack may be called after
        // construction.
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.createCancel();
                }
                dismiss();
            }
        });

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted on every ok click, whether or not a callback is set, and
                // before the callback runs.
                EventUtil.post(new ReadyCreateRoomEvent(mContext,true));
                if (callBack != null){
                    callBack.createOk();
                }
                // Dismissal happens after the event and the callback, so both run while the dialog
                // is still attached.
                dismiss();
            }
        });
    }

    @Override
    public void initNetCallback() {
    }
}
