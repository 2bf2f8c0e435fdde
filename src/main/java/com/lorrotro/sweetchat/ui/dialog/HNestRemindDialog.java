/*
 * Inflates dialog_nest_remind, formats remindDays into the social_nest_remind string, and hides
 * the cancel button so that OK alone dismisses.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.NestDayRemindCallBack;

/**
 * Tells how many days before a nest anniversary its reminder comes; OK closes it.
 */
public class HNestRemindDialog extends Dialog {

    public HNestRemindDialog(BaseActivity context, int remindDays, NestDayRemindCallBack callBack) {
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nest_remind, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(context.getString(R.string.social_nest_remind, remindDays));
        // The layout has two buttons; only OK is used here, so cancel is hidden.
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
