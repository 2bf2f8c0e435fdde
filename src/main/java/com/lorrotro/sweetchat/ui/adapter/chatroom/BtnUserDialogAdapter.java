/*
 * Holds BtnInfoModel buttons for a user dialog, inflating item_userdialog_btn_new for each entry
 * along with the dialog and an isAdmin flag. Its convert binds nothing, so each row shows the
 * layout exactly as inflated.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;

import java.util.List;

public class BtnUserDialogAdapter extends BaseMyQuickAdapter<BtnInfoModel, BaseViewHolder> {
    BaseActivity mContext;
    BaseDialog mDialog;
    boolean isAdmin;

    public BtnUserDialogAdapter(BaseActivity context, List<BtnInfoModel> list, BaseDialog dialog, boolean isAdmin) {
        super(context, R.layout.item_userdialog_btn_new, list);
        this.mContext = context;
        this.mDialog = dialog;
        this.isAdmin = isAdmin;
    }

    @Override
    protected void convert(BaseViewHolder holder, BtnInfoModel item) {
    }
}
