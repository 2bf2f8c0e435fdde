/*
 * Shows the result of a completed purchase: a title, a content text and a two-column grid of
 * privilege items. The confirm and close buttons both just dismiss. onStart widens the window to
 * full screen width and lets its height follow the content.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogAristocracyPurchaseCompleteLayoutBinding;
import com.lorrotro.sweetchat.model.aristocracy.AristocracyTQModel;
import com.lorrotro.sweetchat.ui.adapter.aristocracy.AristocracyZSAdapter;

import java.util.List;

public class AristocracyPurchaseCompleteDialog extends Dialog {
    private DialogAristocracyPurchaseCompleteLayoutBinding mBinding;

    private Context mContext;

    public AristocracyPurchaseCompleteDialog(Activity context, String privilegeImgLink, String content, List<AristocracyTQModel> tqModels) {
        super(context, R.style.dialog_style);
        mContext = context;

        mBinding = DialogAristocracyPurchaseCompleteLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        // The privilegeImgLink argument is shown as plain title text.
        mBinding.tvTitle.setText(privilegeImgLink);
        mBinding.tvContent.setText(content);

        // initAdapter attaches the adapter and a grid layout manager before the items are set; a
        // null or empty list shows an empty grid.
        initAdapter().setNewData(tqModels);

        mBinding.tvBtnConfirm.setOnClickListener(view -> dismiss());
        mBinding.ivBtnClose.setOnClickListener(view -> dismiss());
    }

    private AristocracyZSAdapter initAdapter() {
        AristocracyZSAdapter adapter = new AristocracyZSAdapter(false);

        // Two items per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBinding.recyclerView.setAdapter(adapter);

        return adapter;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window attributes are changed after super.onStart so full width applies each time
        // the dialog starts; any exception is only printed.
        try {
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (null != layoutParams) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
