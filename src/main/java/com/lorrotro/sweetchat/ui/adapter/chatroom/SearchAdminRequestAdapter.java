/*
 * Binds AdminModel search results to rows showing avatar, nickname, ID and sex, plus one action
 * button. The button's label and the event it sends depend on the row's api identity. An identity
 * of "1" shows the cancel label and posts a SetAdminNewEvent with false when tapped. Any other
 * value, null included, shows the set label and posts the event with true. Tapping the avatar
 * opens HUserPageActivity for that user, and the adapter itself changes no data: it only posts
 * events through EventUtil.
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

public class SearchAdminRequestAdapter extends BaseMyQuickAdapter<AdminModel, BaseViewHolder> {

    public SearchAdminRequestAdapter(BaseActivity activity, List<AdminModel> o) {
        super(activity, R.layout.item_set_admin, o);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AdminModel item) {
        final TextView tv_nickname = helper.getView(R.id.tv_nickname);
        final TextView tv_id = helper.getView(R.id.tv_id);
        final ImageView iv_icon = helper.getView(com.oaks.halan.R.id.iv_icon);
        final ImageView iv_sex = helper.getView(R.id.iv_sex);
        final TextView tv_manage = helper.getView(R.id.tv_manage);
        // Read once per bind and captured by the click listener below; "1".equals keeps a null
        // identity on the set-label branch instead of throwing.
        final String identity = item.getApi_identity();
        if ("1".equals(identity)) {
            tv_manage.setText(R.string.cancel);
        } else {
            tv_manage.setText(R.string.manage_set);
        }
        tv_manage.setVisibility(View.VISIBLE);
        // All reads of model fields share one try, so an exception while binding stops the
        // remaining fields and listeners of that row and does not crash the list.
        try {
            loadCircleImage(item.getIcon_url(), iv_icon);
            // Concatenating with an empty string turns a null nickname into the text "null" rather
            // than passing null to setText.
            tv_nickname.setText(item.getNickname() + "");
            tv_id.setText("ID:" + item.getWowo_id());
            // The sex icon is driven by its selected state: selected for sex 1, unselected for any
            // other value.
            iv_sex.setSelected(item.getSex() == 1);

            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    // launchActivity is inherited from BaseMyQuickAdapter, so no activity
                    // reference is held in this class.
                    launchActivity(intent);
                }
            });
            tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // identity was read at bind time, so the event matches the label the row
                    // showed.
                    if ("1".equals(identity)) {
                        EventUtil.post(new SetAdminNewEvent(item, false));
                    } else {
                        EventUtil.post(new SetAdminNewEvent(item, true));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
