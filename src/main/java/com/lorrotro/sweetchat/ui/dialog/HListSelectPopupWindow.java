/*
 * Lists RoomListScreeningTypeModel entries as single text rows in a popup dropped below an anchor.
 * Tapping a row reports that entry through ListSelectCallback and closes the popup. Each row's
 * label is picked from the entry's three text variants. setData puts the same list into mData and
 * the adapter so click positions map directly to entries. Both showPopupWindow overloads toggle,
 * showing the popup when hidden and dismissing it when shown.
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
import com.lorrotro.sweetchat.interfaces.ListSelectCallback;
import com.lorrotro.sweetchat.model.RoomListScreeningTypeModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.util.List;

public class HListSelectPopupWindow extends PopupWindow {
    BaseActivity mContext;
    private PopupwindowListSelectLayoutBinding mBinding;
    private ListSelectCallback mCallBack;
    private BaseQuickAdapter<RoomListScreeningTypeModel, BaseViewHolder> mAdapter;
    private List<RoomListScreeningTypeModel> mData;

    public HListSelectPopupWindow(BaseActivity context, ListSelectCallback callBack) {
        // Inflates with the activity's own LayoutInflater, so the content view is built with that
        // activity's context.
        mBinding = PopupwindowListSelectLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        mContext = context;
        mCallBack = callBack;
        initPopupWindow();
        if (mAdapter == null) {
            mAdapter = initAdapter();
        }
        mBinding.lvContent.setAdapter(mAdapter);
        // The callback is optional; the popup is dismissed after it returns either way, and the
        // lookup reads mData, so a list must have been set first.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCallBack != null) {
                mCallBack.selectCall(mData.get(position));
            }
            HListSelectPopupWindow.this.dismiss();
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

    private BaseQuickAdapter<RoomListScreeningTypeModel, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<RoomListScreeningTypeModel, BaseViewHolder>(R.layout.popupwindow_list_select_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, RoomListScreeningTypeModel roomListScreeningTypeModel) {
                // Passes ar_text, text and en_text to LanguageUtil.getLanguageString, in that
                // order, and shows whichever string it returns.
                holder.setText(R.id.tv_list_select_item,LanguageUtil.getLanguageString(roomListScreeningTypeModel.getAr_text(),roomListScreeningTypeModel.getText(),roomListScreeningTypeModel.getEn_text()));
            }
        };
    }


    public void setData(List<RoomListScreeningTypeModel> data) {
        mData = data;
        if (mBinding != null) {
            // Only a non-null list replaces the rows; after setData(null) the adapter keeps its
            // old rows while mData is null.
            if (mData != null) {
                mAdapter.setNewData(data);
            }
        }
    }

    public void showPopupWindow(View anchor) {
        if (!this.isShowing()) {
            // With no offsets, the popup's top-left aligns with the anchor's bottom-left.
            this.showAsDropDown(anchor);
        } else {
            this.dismiss();
        }
    }

    public void showPopupWindow(View anchor,int x,int y) {
        if (!this.isShowing()) {
            // x and y are pixel offsets from the anchor's bottom-left corner as showAsDropDown
            // defines them; a positive y moves the popup further down, a negative x moves it left.
            this.showAsDropDown(anchor,x,y);
        } else {
            this.dismiss();
        }
    }

}
