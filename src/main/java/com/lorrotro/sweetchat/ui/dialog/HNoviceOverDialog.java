/*
 * Built in onCreate like the check-in card, so setSign_info must be called before the first show;
 * the text is computed only once, when the content is created. The dialog counts today on top of
 * the stored total and fills the congratulation string. onStart makes the window full width and
 * centers it.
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
import com.lorrotro.sweetchat.model.RoomSignModel;

/**
 * Shown after a successful room check-in: the number of days checked in so far.
 */
public class HNoviceOverDialog extends Dialog {
    private final BaseActivity mContext;
    private RoomSignModel sign_info;

    public HNoviceOverDialog(BaseActivity context) {
        super(context);
        mContext = context;
    }

    public void setSign_info(RoomSignModel sign_info) {
        this.sign_info = sign_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        // The title feature is requested before setContentView, as window features require; the
        // transparent drawable removes the default frame.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_novice_over, null);
        setContentView(view);

        // The reply only says the check-in worked, so today is counted on top of the stored total.
        int days = sign_info == null ? 1 : sign_info.getSign_total() + 1;
        TextView tvInfo = view.findViewById(R.id.tv_novice_over_info);
        // The day count is passed as a string. For example, sign_total 4 gives "5", and a null
        // sign_info gives "1".
        tvInfo.setText(mContext.getString(R.string.text_gongxiwanchengqiandao, String.valueOf(days)));
        // OK only closes the dialog, and a tap outside does the same.
        view.findViewById(R.id.tv_novice_over_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            // Applied in onStart so full width and centering replace the dialog's default size
            // once the window exists.
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }
}
