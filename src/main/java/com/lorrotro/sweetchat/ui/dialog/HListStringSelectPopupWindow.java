/*
 * Shows plain strings as text rows in a popup dropped below an anchor. Tapping a row sends that
 * string to ListStringSelectCallback and closes the popup. It reuses the list-select layout and
 * item layout, so its rows look like the screening-type selector's. setData puts one list into
 * both mData and the adapter, which keeps click positions and strings aligned.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.PopupwindowListSelectLayoutBinding;
import com.lorrotro.sweetchat.interfaces.ListStringSelectCallback;

import java.util.List;

public class HListStringSelectPopupWindow extends PopupWindow {
    BaseActivity mContext;
    private PopupwindowListSelectLayoutBinding mBinding;
    private ListStringSelectCallback mCallBack;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private List<String> mData;

    public HListStringSelectPopupWindow(BaseActivity context, ListStringSelectCallback callBack) {
        mBinding = PopupwindowListSelectLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        mContext = context;
        mCallBack = callBack;
        initPopupWindow();
        if (mAdapter == null) {
            mAdapter = initAdapter();
        }
        mBinding.lvContent.setAdapter(mAdapter);
        // The callback is optional; the popup is dismissed after it returns in every case.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCallBack != null) {
                mCallBack.selectCall(mData.get(position));
            }
            HListStringSelectPopupWindow.this.dismiss();
        });
    }

    private void initPopupWindow() {
        // 设置焦点
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        /* 设置弹窗独立处理返回键 */
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private BaseQuickAdapter<String, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.popupwindow_list_select_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                // Each string is shown as-is, with no per-language lookup.
                holder.setText(R.id.tv_list_select_item,s);
            }
        };
    }


    public void setData(List<String> data) {
        mData = data;
        if (mBinding != null) {
            // A null list is ignored by the adapter, but mData still becomes null above.
            if (mData != null) {
                mAdapter.setNewData(data);
            }
        }
    }

    public void showPopupWindow(View anchor) {
        // Toggles the popup: a second call while it is open dismisses it instead of reopening it.
        if (!this.isShowing()) {
            this.showAsDropDown(anchor);
        } else {
            this.dismiss();
        }
    }
}
