/*
 * Inflates dialog_nest in the constructor and sets the title text as its content. The callback is
 * captured as a final parameter by the two click listeners instead of being kept in a field. Each
 * button dismisses first and then calls onClickOK or onClickCancel when the callback is non-null.
 * Cancelling is left at the Dialog defaults, so the back key closes the dialog without calling
 * either method.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

/**
 * The CP nest's question dialog: the title text with Cancel and OK; either button closes it and
 * tells the DialogOKCallBack.
 */
public class HNestDialog extends Dialog {

    public HNestDialog(BaseActivity context, String title, final DialogOKCallBack callBack) {
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nest, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(title);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onClickOK();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onClickCancel();
                }
            }
        });
    }
}
