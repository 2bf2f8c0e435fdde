/*
 * Shows a ten-draw result in the same notice-list layout as the single draw, with the list visible
 * and filled by EggRecordAdapter. The two setters are independent: one replaces the rows and the
 * other sets the header text, and OK only dismisses.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.ui.adapter.EggRecordAdapter;

import java.util.List;

/**
 * Results of a ten-draw of the egg box: the hammer used and one row per draw.
 */
public class HBoxTenDialog extends Dialog {
    private TextView tvInfo;
    private EggRecordAdapter mAdapter;

    public HBoxTenDialog(BaseActivity context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_notice_list);
        tvInfo = findViewById(R.id.tv_info);
        RecyclerView rvList = findViewById(R.id.rv_list);
        mAdapter = new EggRecordAdapter(context);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(mAdapter);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText(R.string.ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setEggModels(List<EggModel> eggModels) {
        // setNewData replaces the earlier rows instead of adding to them, so reusing the dialog
        // shows only the latest draw.
        mAdapter.setNewData(eggModels);
    }

    public void setEggHammer(String eggHammer) {
        // The hammer text is shown as given, with no result added after it.
        tvInfo.setText(eggHammer);
    }
}
