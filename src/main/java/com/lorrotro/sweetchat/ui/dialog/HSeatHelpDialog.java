/*
 * A Dialog that draws its content in onCreate from the model given to setModel, so the model must
 * be set before the first show. The title falls back to the room_seat_help_title string when the
 * model or its title is null. The content goes through MyCommonUtil.goS, which receives null when
 * there is no model. onStart widens the window to full width and centers it.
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
import com.lorrotro.sweetchat.model.SeatGradeModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

/**
 * Shows the rules text of one language (title and content) that the rules request returned.
 */
public class HSeatHelpDialog extends Dialog {
    /**
     * Read only in onCreate; setting it after the first show changes nothing on screen.
     */
    private SeatGradeModel model;

    public HSeatHelpDialog(BaseActivity context) {
        super(context);
    }

    public void setModel(SeatGradeModel model) {
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        // Requested before setContentView, as window features require; the transparent drawable
        // removes the default dialog frame.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_seat_help, null);
        setContentView(view);

        TextView tvTitle = view.findViewById(R.id.tv_seat_help_title);
        TextView tvContent = view.findViewById(R.id.tv_seat_help_content);
        if (model != null && model.getTitle() != null) {
            tvTitle.setText(model.getTitle());
        } else {
            tvTitle.setText(R.string.room_seat_help_title);
        }
        tvContent.setText(MyCommonUtil.goS(model == null ? null : model.getContent()));
        view.findViewById(R.id.tv_seat_help_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK and a tap outside both only close the dialog.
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
            // Full width and centering are applied in onStart, after the window has been created
            // with its content.
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
    }
}
