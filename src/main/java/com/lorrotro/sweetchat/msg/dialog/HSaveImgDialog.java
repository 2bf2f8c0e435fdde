package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

/**
 * Asks whether to save the viewed image to the album; OK runs the callback.
 */
public class HSaveImgDialog extends BaseDialog {

    /** Runs when the user confirms saving. */
    public interface SaveImgCallBack {
        void save();
    }

    private final String mTips;
    private final SaveImgCallBack mCallBack;

    public HSaveImgDialog(BaseActivity context, String tips, SaveImgCallBack callBack) {
        super(context);
        this.mTips = tips;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_confirm_layout);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_content)).setText(mTips);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.save();
            }
        });
    }

    /** No requests of its own. */
    public void initNetCallback() {
    }
}
