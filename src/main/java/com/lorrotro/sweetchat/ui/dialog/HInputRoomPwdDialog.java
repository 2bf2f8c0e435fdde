/*
 * Asks the user for a room password in a centered dialog that opens the soft keyboard and cannot
 * be cancelled by back or outside taps. The layout is inflated and bound in the constructor, so
 * the click handlers exist before onCreate sets it as content. Closing posts an empty
 * SetRoomPwdDialogEvent and reports pwCancel. Confirming passes the text to pwOk only when it has
 * at least four characters. Every dismiss also hides the keyboard.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.PwCallBack;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.utils.EventUtil;

public class HInputRoomPwdDialog extends BaseDialog {

    private View mView;
    RelativeLayout rlClose;
    EditText etPwd;
    ImageView ivOk;

    public HInputRoomPwdDialog(BaseActivity context, RoomModel roomModel, PwCallBack pwCallBack) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_input_roompwd, null);
        ButterKnife.bind(this, mView);
        // The phone input type brings up a numeric-style keypad.
        etPwd.setInputType(InputType.TYPE_CLASS_PHONE);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new SetRoomPwdDialogEvent("",false));
                dismiss();
                pwCallBack.pwCancel();
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: "123" has length 3, so a toast shows and the dialog closes without
                // calling pwOk or pwCancel.
                if (etPwd.getText().toString().length()<4){
                    showToast(mContext.getStrRes(R.string.mimabudexiaoyu4weish_364221bdebca91fc99f057e046e05bda));
                dismiss();
                } else {
                    pwCallBack.pwOk(etPwd.getText().toString());
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        hideKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the activity's window, the dialog leaves its content unset.
        if (mContext.getWindow() == null) return;
        setCancelable(false);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing these flags lets the password field take focus and receive the soft keyboard,
        // which SOFT_INPUT_STATE_VISIBLE then asks to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed through the dialog's decor view token; any failure is only
            // logged.
            if (imm != null && getWindow() != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
