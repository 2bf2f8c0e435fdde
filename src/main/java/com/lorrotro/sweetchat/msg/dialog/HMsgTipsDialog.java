/*
 * Single-button notice dialog: shows the given text, and OK, an outside touch or back closes it
 * with no callback.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

/**
 * A one-button notice in the chat (e.g. "add as friend first").
 */
public class HMsgTipsDialog extends BaseDialog {
    private final String mTips;

    public HMsgTipsDialog(BaseActivity context, String tips) {
        super(context);
        this.mTips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_tips_layout);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_content)).setText(mTips);
        // OK only dismisses, so nothing runs when the user confirms.
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }

    /** No requests of its own. */
    public void initNetCallback() {
    }
}
