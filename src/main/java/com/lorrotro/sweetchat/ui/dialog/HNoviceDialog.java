/*
 * A Dialog whose content is built in onCreate, not in the constructor, so setModel and setCallBack
 * must be called before the first show for their values to take effect. onCreate fills the
 * progress text from the model and picks the button's text and action from is_sign. onStart then
 * widens the window to full width and centers it.
 */
package com.lorrotro.sweetchat.ui.dialog;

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
import com.lorrotro.sweetchat.callback.RoomNoviceCallBack;
import com.lorrotro.sweetchat.model.RoomSignModel;

/**
 * The room's daily check-in card: how many days of the check-in run are done, and a check-in
 * button while today's check-in is still open (is_sign 0). The button calls the callback's
 * select(), which sends the check-in, and closes the card.
 */
public class HNoviceDialog extends Dialog {
    private final BaseActivity mContext;
    /**
     * Read only once, in onCreate; changing it after the first show does not redraw the card.
     */
    private RoomSignModel model;
    private RoomNoviceCallBack callBack;

    public HNoviceDialog(BaseActivity context) {
        super(context);
        mContext = context;
    }

    public void setModel(RoomSignModel model) {
        this.model = model;
    }

    public void setCallBack(RoomNoviceCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        // Window features must be requested before setContentView, so this runs first. The
        // transparent ColorDrawable replaces the default dialog frame.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_novice, null);
        setContentView(view);

        TextView tvInfo = view.findViewById(R.id.tv_novice_info);
        TextView tvOk = view.findViewById(R.id.tv_novice_ok);
        // A null model shows 0 of 0. For example, sign_total 3 and max_sign 7 format the progress
        // string with 3 and 7.
        int total = model == null ? 0 : model.getSign_total();
        int max = model == null ? 0 : model.getMax_sign();
        tvInfo.setText(mContext.getString(R.string.room_novice_sign_progress, total, max));

        // Only is_sign 0 offers the check-in; any other value, or a null model, takes the done
        // branch.
        if (model != null && model.getIs_sign() == 0) {
            tvOk.setText(R.string.room_novice_sign_go);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // select() runs before dismiss, and a missing callback still lets the button
                    // close the card.
                    if (callBack != null) {
                        callBack.select();
                    }
                    dismiss();
                }
            });
        } else {
            // Already checked in today: the button only closes the card.
            tvOk.setText(R.string.room_novice_sign_done);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // Set in onStart, after the window has its content, so full width replaces the
            // dialog's default width.
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }
}
