/*
 * Binds a friend picker list with two header rows and friend rows, where at most one friend can be
 * checked at a time. The host sets the online and offline counts, and the header rows show each
 * count against their sum. Tapping a row calls selectPos, which stores or clears the checked
 * adapter position and redraws every row. convert then checks only the row whose position matches.
 * Tapping the avatar opens HUserPageActivity for that friend, and both taps also call goPoint with
 * a fixed tag inside their own try/catch.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

public class FriendGiveListAdapter extends BaseMyMultiRecyclerAdapter<FriendBean, BaseViewHolder> {

    BaseActivity mActivity;
    /**
     * Adapter position of the checked friend row, or -1 when none is checked; getSelectPosition
     * exposes it to the host.
     */
    private int mSelectPosition = -1;
    private int mOnLineNum;
    private int mOffLineNum;

    public FriendGiveListAdapter(BaseActivity context,List<FriendBean> datas) {
        super(context,datas);
        mActivity = context;
        mSelectPosition = -1;
        // View type 0 is a friend row. Types 1 and 2 are the online and offline headers, which
        // share one layout and differ only in the text convert writes into it.
        addItemType(0, R.layout.msg_item_give_gift_friend);
        addItemType(1, R.layout.msg_item_friend_list_new);
        addItemType(2, R.layout.msg_item_friend_list_new);
    }

    /**
     * 设置在线好友
     *
     * @param onlineNum
     */
    public void setOnLineFriendNum(int onlineNum) {
        mOnLineNum = onlineNum;
    }

    /**
     * 设置离线好友
     *
     * @param offlineNum
     */
    public void setOffLineFriendNum(int offlineNum) {
        mOffLineNum = offlineNum;
    }

    /**
     * Sum of the two counts last passed to the setters. Both start at 0, so the headers read 0/0
     * until the host sets them.
     */
    private int getToTal() {
        return mOnLineNum + mOffLineNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        try {
            if (item.getItemType() == 1) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                // For example, with 3 online and 5 offline, this header reads the online label
                // followed by (3/8).
                textView.setText(mActivity.getStrRes(R.string.online_contacts) + "(" + mOnLineNum + "/" + getToTal() + ")");
            } else if (item.getItemType() == 2) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                textView.setText(mActivity.getStrRes(R.string.offline_contacts) + "(" + mOffLineNum + "/" + getToTal() + ")");
            } else {
                ImageView imageView = helper.getView(R.id.iv_user_icon);
                loadCircleImage(item.getIcon_url(), imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                        mIntent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(mIntent);
                        try {
                            mActivity.goPoint("own_click_gxp_kuoTa_selectFriend_head");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Both branches set the text, so a reused row never keeps a previous friend's
                // signature.
                if (!StringUtils.isEmpty(item.getUser_sign())) {
                    helper.setText(R.id.tv_sign, item.getUser_sign());
                } else {
                    helper.setText(R.id.tv_sign, "");
                }

                TextView nickNameText = (TextView) helper.getView(R.id.tv_nickname);
                nickNameText.setText(item.getNickname());

                if (item.getSex() == 1) {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);

                } else {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
                }

                ImageView mCheckBox = (ImageView) helper.getView(R.id.cb_check);

                // Selection is tracked by adapter position, not by friend, so the check mark
                // follows whichever item sits at that position.
                if (helper.getAdapterPosition() == mSelectPosition) {
                    mCheckBox.setSelected(true);
                } else {
                    mCheckBox.setSelected(false);
                }
                RelativeLayout rlAll = helper.getView(com.oaks.halan.R.id.rl_all);
                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it reflects where the holder currently sits.
                        selectPos(item, helper.getAdapterPosition());
                        try {
                            mActivity.goPoint("own_click_gxp_kuoTa_selectFriend_checkFriend");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the selection. With nothing checked, the clicked position becomes checked. If the
     * friend at the stored position has the same wowo id as the clicked friend, the selection is
     * cleared to -1; otherwise the clicked position replaces it. For example, with 4 stored,
     * clicking row 4 gives -1 and clicking row 6 gives 6.
     */
    public void selectPos(FriendBean users, int position) {
        if (mSelectPosition != -1) {//当前有选中的数据
            FriendBean bean = getItem(mSelectPosition);
            if (bean != null && bean.getWowo_id().equals(users.getWowo_id())) {//当前点击的跟已经选中的为同一条数据
                //取消选中
                mSelectPosition = -1;
            } else {//当前点击的跟已经选中的不是同一条数据
                mSelectPosition = position;
            }
        } else {//当前没有选中的数据
            mSelectPosition = position;
        }
        // A full refresh is used because both the old and the new checked rows must be rebound to
        // update their check images.
        notifyDataSetChanged();
    }

    /**
     * Resets the selection without notifying the adapter, so visible check marks only change after
     * the caller refreshes the list.
     */
    public void clearSelectPosition() {
        mSelectPosition = -1;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

}
