/*
 * Binds room-admin rows (avatar, nickname, ID, sex) and picks the action area from two inputs: the
 * isSet mode given at construction and each row's api identity. In set mode, identities "0" and
 * "1" show a static default label with the button hidden. Every other identity in set mode gets a
 * set button that posts SetAdminNewEvent with true. Outside set mode every row gets a cancel
 * button that posts the event with false. Each button tap also reports a point name through the
 * host activity's goPoint, and tapping the avatar opens HUserPageActivity.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.SetAdminNewEvent;
import com.lorrotro.sweetchat.model.chatroom.AdminModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class SetAdminAdapter extends BaseMyQuickAdapter<AdminModel, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; it decides which of the two branches in convert every row
     * takes.
     */
    private boolean isSet = false;
    /**
     * Host activity, kept for goPoint and also used as the Intent context for the profile page.
     */
    private BaseActivity mContext;

    public SetAdminAdapter(BaseActivity mContext, List<AdminModel> o, boolean isSet) {
        super(mContext, R.layout.item_set_admin, o);
        this.isSet = isSet;
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AdminModel item) {
        final TextView tv_nickname = helper.getView(R.id.tv_nickname);
        final TextView tv_id = helper.getView(R.id.tv_id);
        final ImageView iv_icon = helper.getView(com.oaks.halan.R.id.iv_icon);
        final ImageView iv_sex = helper.getView(R.id.iv_sex);
        final TextView tv_manage = helper.getView(R.id.tv_manage);
        final TextView tv_manage_default = helper.getView(R.id.tv_manage_default);


        item.getIs_admin();
        // Each branch sets both views' visibility because holders are recycled. A row rebound from
        // the button case to the default case must hide the button again, and the reverse.
        if (isSet) {
            // Example: in set mode, identity "1" shows the default label only, while "2" or null
            // fails both checks and reaches the set-button branch.
            if ("0".equals(item.getApi_identity())) {
                tv_manage_default.setText(R.string.manage_default);
                tv_manage.setVisibility(View.GONE);
                tv_manage_default.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.getApi_identity())) {//房管
                tv_manage_default.setText(R.string.manage_default);
                tv_manage.setVisibility(View.GONE);
                tv_manage_default.setVisibility(View.VISIBLE);

            } else {//设置房管
                tv_manage.setText(R.string.manage_set);
                tv_manage_default.setVisibility(View.GONE);
                tv_manage.setVisibility(View.VISIBLE);
                // The listener is attached only in this branch; on the default-label branches the
                // button is GONE and so cannot receive taps.
                tv_manage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new SetAdminNewEvent(item, true));
                        // The event is posted before goPoint, so an exception from goPoint cannot
                        // stop the event from being sent.
                        try {
                            mContext.goPoint("room_set_system_setgly");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            tv_manage.setText(R.string.admin_cancel);
            tv_manage_default.setVisibility(View.GONE);
            tv_manage.setVisibility(View.VISIBLE);
            tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventUtil.post(new SetAdminNewEvent(item, false));
                    try {
                        mContext.goPoint("room_set_system_cancel");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Profile fields are bound after the button setup and in their own try, so a failure here
        // leaves the button state already applied.
        try {
            loadCircleImage(item.getIcon_url(), iv_icon);
            tv_nickname.setText(item.getNickname() + "");
            tv_id.setText("ID:" + item.getWowo_id());
            iv_sex.setSelected(item.getSex() == 1);
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    launchActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
