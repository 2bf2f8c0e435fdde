/*
 * Shows a centered dialog that cannot be cancelled, where the user types a room password on a
 * phone-style keypad. Pressing OK with at least four characters posts a SetRoomPwdDialogOKEvent
 * carrying the text through EventUtil and closes the dialog. Shorter input only shows a toast and
 * keeps the dialog open. The soft keyboard is requested when the dialog is shown and is hidden
 * again on every dismiss.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogOKEvent;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.update.InputFilterUtils;

public class HSetRoomPwdDialog extends BaseDialog {

    private View mView;

    EditText etPwd;
    TextView tvOk;
    TextView tvClose;

    public HSetRoomPwdDialog(BaseActivity context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_set_roompwd, null);
        ButterKnife.bind(this, mView);

        // The filter helper is given 4, the same length the OK check requires.
        etPwd.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilterUtils.setEditTextInhibitInputSpaChat(etPwd, 4);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "123" has length 3, so it shows the toast and the dialog stays open. "1234"
                // posts the event and dismisses.
                if (etPwd.getText().toString().length() < 4) {
                    showToast(mContext.getStrRes(R.string.mimabudexiaoyu4weish_364221bdebca91fc99f057e046e05bda));
                } else {
                    EventUtil.post(new SetRoomPwdDialogOKEvent(etPwd.getText().toString()));
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the owning activity has no window, this returns before setCancelable and
        // setContentView, so the inflated view is never attached.
        if (null == mContext.getWindow()) {
            return;
        }


        setCancelable(false);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_scale_anim);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing both flags lets the dialog window take input-method focus, which the visible
        // soft-input state below needs in order to open the keyboard.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Override
    public void dismiss() {
        // Runs after super.dismiss, so the keyboard is hidden both for the close button and for a
        // successful OK.
        super.dismiss();
        hideKeyboard();
    }

    private void hideKeyboard() {
        try {
            // Uses the dialog's own decor view token. Any exception is printed and swallowed, so
            // dismissal is not interrupted.
            InputMethodManager inputManger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManger != null && getWindow() != null) {
                inputManger.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void initNetCallback() {

    }
}
