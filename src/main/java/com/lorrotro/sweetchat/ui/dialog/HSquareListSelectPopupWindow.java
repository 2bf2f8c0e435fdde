/*
 * A drop-down popup that lists RoomListScreeningTypeModel entries, each with a language-dependent
 * label. It reports the tapped entry to a ListSelectCallback and then closes. The constructor
 * builds the view and the adapter. setData supplies the list that the adapter shows and that the
 * click handler indexes. showPopupWindow opens or closes the popup below an anchor view.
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
import com.lorrotro.sweetchat.databinding.PopupwindowSquareListSelectLayoutBinding;
import com.lorrotro.sweetchat.interfaces.ListSelectCallback;
import com.lorrotro.sweetchat.model.RoomListScreeningTypeModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.util.List;

public class HSquareListSelectPopupWindow extends PopupWindow {
    private BaseQuickAdapter<RoomListScreeningTypeModel, BaseViewHolder> mAdapter;
    BaseActivity mContext;
    private PopupwindowSquareListSelectLayoutBinding mBinding;
    private List<RoomListScreeningTypeModel> mData;
    private ListSelectCallback mCallBack;

    public HSquareListSelectPopupWindow(BaseActivity context, ListSelectCallback mCallBack) {
        mBinding = PopupwindowSquareListSelectLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        mContext = context;
        this.mCallBack = mCallBack;
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // mAdapter is always null at this point in the constructor, so each popup builds its
        // adapter exactly once.
        if (mAdapter == null) {
            mAdapter = initAdapter();
        }


        mBinding.lvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCallBack != null) {
                // position indexes mData, so setData must have been given the list the adapter
                // shows before any item is tapped. A null callback only skips the report; the
                // popup still closes.
                mCallBack.selectCall(mData.get(position));
            }

            dismiss();
        });
    }

    private BaseQuickAdapter<RoomListScreeningTypeModel, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<RoomListScreeningTypeModel, BaseViewHolder>(R.layout.popupwindow_square_list_select_item_layout) {
            @Override
            protected void convert(BaseViewHolder helper, RoomListScreeningTypeModel item) {

                // LanguageUtil picks the label from the item's getAr_text, getText and getEn_text
                // values.
                helper.setText(R.id.tv_list_select_item, LanguageUtil.getLanguageString(item.getAr_text(), item.getText(), item.getEn_text()));
            }
        };
    }

    public void setData(List<RoomListScreeningTypeModel> data) {
        this.mData = data;

        // A null list is still stored in mData, but the adapter keeps showing its previous rows.
        // mBinding is set in the constructor, so the check on it always passes.
        if (mBinding != null && data != null) {
            mAdapter.setNewData(data);

        }
    }


    public void showPopupWindow(final View view) {
        // Calling this while the popup is open closes it instead, so repeated taps on the anchor
        // toggle it.
        if (!this.isShowing()) {

            showAsDropDown(view);
        } else {
            this.dismiss();
        }
    }

    public void showPopupWindow(final View view, int margin, int yOffset) {
        if (!this.isShowing()) {

            // margin and yOffset are the horizontal and vertical offsets from the anchor's
            // bottom-left corner.
            showAsDropDown(view, margin, yOffset);
        } else {
            this.dismiss();
        }
    }

}
