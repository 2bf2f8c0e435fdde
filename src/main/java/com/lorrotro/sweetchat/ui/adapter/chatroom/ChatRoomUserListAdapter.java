package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.List;

/**
 * The room's online users: avatar, name, signature and gender. The seat-management button
 * (iv_btn_edit) shows only for the owner and admins; taps on it and on the row go to the child
 * click listener.
 */
public class ChatRoomUserListAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    BaseActivity mContext;
    private final boolean isShowEdit;

    public ChatRoomUserListAdapter(BaseActivity context, List<UserModel> data, boolean isShowEdit) {
        super(context, R.layout.item_chatroom_user_list, data);
        this.mContext = context;
        this.isShowEdit = isShowEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        mContext.loadCircleImage(item.getIcon_url(), (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_nickname, MyCommonUtil.goS(item.getNickname()));
        helper.setText(R.id.tv_sign, MyCommonUtil.goS(item.getUser_sign()));
        // Any sex other than 1 gets the girl icon, as in the other user rows.
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        iv_sex.setBackgroundResource(item.getSex() == 1 ? R.drawable.ic_chatroom_gender_boy : R.drawable.ic_chatroom_gender_gril);
        helper.getView(R.id.iv_btn_edit).setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_btn_edit);
        helper.addOnClickListener(R.id.ll_all);
    }
}
