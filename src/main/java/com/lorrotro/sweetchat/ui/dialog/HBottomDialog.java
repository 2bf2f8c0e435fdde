/*
 * Builds a bottom action sheet whose item rows are created in code. builder() inflates the layout,
 * wires Cancel and creates the Dialog, so setCancelable, setCanceledOnTouchOutside and show need
 * it to run first or mDialog is null. addSheetItem only collects items, and show() turns them into
 * rows each time it runs.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.OnSheetItemCancelCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet that slides up from the bottom: a list of items added with addSheetItem and a
 * Cancel row. Tapping an item closes the sheet and calls its listener with the item's 1-based
 * position; Cancel closes it and tells the cancel callbacks. Call builder() before anything else.
 */
public class HBottomDialog {
    private Context mContext;
    private Dialog mDialog;
    private LinearLayout mLlContent;
    private List<SheetItem> mSheetItems = new ArrayList<>();
    private OnSheetItemCancelCallBack mCancelCallBack;
    private CallBack mCallBack;

    public HBottomDialog(Context context) {
        mContext = context;
    }

    public HBottomDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_h_bottom, null);
        // A minimum width equal to the screen width makes the sheet span the whole display.
        view.setMinimumWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        mLlContent = view.findViewById(R.id.ll_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callbacks run. Both cancel callbacks may be
                // set, and each is called if present, the OnSheetItemCancelCallBack one first.
                mDialog.dismiss();
                if (mCancelCallBack != null) {
                    mCancelCallBack.sheetCancel();
                }
                if (mCallBack != null) {
                    mCallBack.clickCancel();
                }
            }
        });
        mDialog = new Dialog(mContext, R.style.dialog_style);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The window is pinned to the bottom-left corner with zero offsets, so together with
            // the full-width view the sheet fills the bottom edge.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
        return this;
    }

    public HBottomDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public HBottomDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The two setCallBack overloads set separate fields, so setting one leaves the other in place.
     */
    public void setCallBack(OnSheetItemCancelCallBack callBack) {
        mCancelCallBack = callBack;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Items are only ever appended. A null color falls back to Blue when the rows are built.
     */
    public HBottomDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        mSheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        mDialog.show();
    }

    private void setSheetItems() {
        // Clearing first lets show() run again without duplicating rows, and items added between
        // calls appear on the next show.
        mLlContent.removeAllViews();
        for (int i = 0; i < mSheetItems.size(); i++) {
            // index is 1-based: the first item added reports 1 to its listener, and the third
            // reports 3.
            final int index = i + 1;
            final SheetItem item = mSheetItems.get(i);
            TextView textView = new TextView(mContext);
            textView.setText(item.name);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            // Parses the enum's hex string with Color.parseColor; Blue is the only color defined.
            textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).getName()));
            // Each row is 48 dp tall, converted to pixels for the current screen density.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row closes the sheet before the item's listener runs, and a null
                    // listener just closes it.
                    mDialog.dismiss();
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(index);
                    }
                }
            });
            mLlContent.addView(textView);
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public interface CallBack {
        void clickCancel();
    }

    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Each constant carries a color as a hex string, which setSheetItems parses.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
