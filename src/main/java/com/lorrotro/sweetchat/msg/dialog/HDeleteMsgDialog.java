/*
 * Confirmation dialog for deleting a conversation: shows the given text in the shared confirm
 * layout; OK closes it and calls delete, while cancel or an outside tap just closes it.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.msg.inter.DeleteMsgCallBack;

/**
 * Asks before a conversation is deleted; OK runs the callback.
 */
public class HDeleteMsgDialog extends BaseDialog {
    private final String mMenu;
    private final DeleteMsgCallBack mCallBack;

    public HDeleteMsgDialog(BaseActivity context, String menu, DeleteMsgCallBack callBack) {
        super(context);
        this.mMenu = menu;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_confirm_layout);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_content)).setText(mMenu);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Dismissed before delete runs, so the dialog is already gone when the callback does
            // its work or opens another screen.
            dismiss();
            if (mCallBack != null) {
                mCallBack.delete();
            }
        });
    }

    /** No requests of its own. */
    public void initNetCallback() {
    }
}
