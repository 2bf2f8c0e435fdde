/*
 * Shows one egg draw result in the shared notice-list layout, with the list hidden. Both setters
 * redraw the line, so they can be called in any order.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.EggModel;

/**
 * Result of a single egg box draw: the hammer used and the diamonds it brought.
 */
public class HBoxOneDialog extends Dialog {
    private TextView tvInfo;
    private EggModel eggModel;
    private String eggHammer = "";

    public HBoxOneDialog(BaseActivity context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_notice_list);
        tvInfo = findViewById(R.id.tv_info);
        findViewById(R.id.rv_list).setVisibility(View.GONE);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText(R.string.ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setEggModel(EggModel eggModel) {
        this.eggModel = eggModel;
        refresh();
    }

    public void setEggHammer(String eggHammer) {
        // A null hammer becomes empty text, so the line never shows the word null.
        this.eggHammer = eggHammer == null ? "" : eggHammer;
        refresh();
    }

    private void refresh() {
        // With no model the amount reads 0. For example, hammer "H" and an eggDrop of 20 give "H →
        // 20".
        String won = eggModel == null ? "0" : String.valueOf(eggModel.getEggDrop());
        tvInfo.setText(eggHammer + " → " + won);
    }
}
