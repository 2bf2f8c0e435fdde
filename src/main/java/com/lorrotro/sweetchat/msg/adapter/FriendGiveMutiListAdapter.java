/*
 * Binds a multi-select friend list with two header rows and friend rows, where each row's checked
 * state comes from the item's own isSelect value rather than from adapter state. The host sets the
 * counts shown in the headers. Row taps are not handled here; they are forwarded through the
 * library's item child click listener on rl_all, so the host updates isSelect and refreshes the
 * list. Tapping the avatar opens HUserPageActivity with the friend's wowo id.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyMultiRecyclerAdapter;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;

import java.util.List;

public class FriendGiveMutiListAdapter extends BaseMyMultiRecyclerAdapter<FriendBean, BaseViewHolder> {

    BaseActivity mActivity;
    private int mSelectPosition = -1;
    private int mOnLineNum;
    private int mOffLineNum;

    public FriendGiveMutiListAdapter(BaseActivity context,List<FriendBean> datas) {
        super(context,datas);
        mActivity = context;
        mSelectPosition = -1;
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

    private int getToTal() {
        return mOnLineNum + mOffLineNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        try {
            if (item.getItemType() == 1) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                // The header has no parentheses: with 2 online and 4 offline it reads the online
                // label, a space, then 2/6.
                textView.setText(mContext.getStrRes(R.string.online_contacts) + " " + mOnLineNum + "/" + getToTal());
            } else if (item.getItemType() == 2) {
                TextView textView = (TextView) helper.getView(R.id.ins_txt_id);
                // The second header uses the all_friends label but shows the offline count over
                // the total.
                textView.setText(mContext.getStrRes(R.string.all_friends) + " " + mOffLineNum + "/" + getToTal());
            } else {
                // Registers rl_all with the adapter's item child click listener, so the host's
                // listener receives row taps along with the position.
                helper.addOnClickListener(com.oaks.halan.R.id.rl_all);
                ImageView imageView = helper.getView(R.id.iv_user_icon);
                loadCircleImage(item.getIcon_url(), imageView);
                // A null signature becomes an empty string, so the reused view is always
                // overwritten.
                helper.setText(R.id.tv_sign, item.getUser_sign() == null ? "" : item.getUser_sign() + "");

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                        mIntent.putExtra("wowoid", item.getWowo_id());
                        mActivity.launchActivity(mIntent);
                    }
                });

                helper.setText(R.id.tv_nickname, item.getNickname());

                if (item.getSex() == 1) {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);

                } else {
                    helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
                }

                ImageView mCheckBox = (ImageView) helper.getView(R.id.cb_check);

                // Only the value 1 checks the row; any other value clears the check.
                if (item.getIsSelect() == 1) {
                    mCheckBox.setSelected(true);
                } else {
                    mCheckBox.setSelected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAgeThumb(String sex, ImageView ageView, ImageView sexView) {

    }

}
