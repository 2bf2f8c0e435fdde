/*
 * Shows a list of items as image-and-count rows in a popup that sits above an anchor view, and
 * reports the tapped item through a ListLabaCallback before closing. The constructor inflates the
 * layout, configures the window and wires the click listener. setData then puts the same list into
 * mData and the adapter, so a clicked position indexes straight into mData. showPopupWindow
 * computes its vertical offset from mData's size, so setData must be called with a non-null list
 * before showing.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.PopupwindowListLabaLayoutBinding;
import com.lorrotro.sweetchat.interfaces.ListLabaCallback;
import com.lorrotro.sweetchat.model.square.RoomListLabaTypeModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class HListLabaPopupWindow extends PopupWindow {
    Context mContext;
    private PopupwindowListLabaLayoutBinding mBinding;
    private ListLabaCallback mCallBack;
    private BaseQuickAdapter<RoomListLabaTypeModel, BaseViewHolder> mAdapter;
    private List<RoomListLabaTypeModel> mData;


    public HListLabaPopupWindow(Context context, ListLabaCallback callBack) {
        mBinding = PopupwindowListLabaLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        mContext = context;
        mCallBack = callBack;
        initPopupWindow();
        if (mAdapter == null) {
            mAdapter = initAdapter();
        }
        mBinding.lvContent.setAdapter(mAdapter);
        // Clicks send the entry at that position to the optional callback, then close the popup
        // whether or not a callback exists.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCallBack != null) {
                mCallBack.selectCall(mData.get(position));
            }
            HListLabaPopupWindow.this.dismiss();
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

    private BaseQuickAdapter<RoomListLabaTypeModel, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<RoomListLabaTypeModel, BaseViewHolder>(R.layout.popupwindow_list_laba_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, RoomListLabaTypeModel roomListLabaTypeModel) {
                // Each row loads the item's img into the image view and shows buy_num as its count
                // text.
                GlideUtils.loadImage(mContext, roomListLabaTypeModel.getImg(), holder.getView(R.id.iv_laba_img));
                holder.setText(R.id.tv_laba_sum, String.valueOf(roomListLabaTypeModel.getBuy_num()));
            }
        };
    }


    public void setData(List<RoomListLabaTypeModel> data) {
        mData = data;
        if (mBinding != null) {
            if (mData != null) {
                // A null list is skipped here, leaving the adapter's earlier rows in place while
                // mData becomes null.
                mAdapter.setNewData(data);
            }
        }
    }

    public void showPopupWindow(View anchor) {
        // Toggles the popup: a call while it is open dismisses it instead of reopening.
        if (!this.isShowing()) {
            // showAsDropDown places the popup below the anchor, so the x offset shifts it left by
            // half the anchor width and the y offset lifts it by anchor height plus popup height,
            // putting its bottom at the anchor's top. Example: anchor 100x60 px, 3 items, 2 px per
            // dp gives height 3*80+12=252, so the offsets are -50 and -(60+252) = -312.
            this.showAsDropDown(anchor, -anchor.getMeasuredWidth() / 2, -(anchor.getMeasuredHeight() + getPopupWindowHeight()), Gravity.NO_GRAVITY);
        } else {
            this.dismiss();
        }
    }

    private int getPopupWindowHeight() {
        // Estimates rather than measures the height: 40dp per row plus 6dp, e.g. 4 rows give 166dp
        // converted to pixels.
        return mData.size() * SizeUtils.dp2px(40) + SizeUtils.dp2px(6);
    }
}
