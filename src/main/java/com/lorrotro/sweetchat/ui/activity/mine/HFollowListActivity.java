package com.lorrotro.sweetchat.ui.activity.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.NewFollowListAdapter;

import java.util.HashMap;

/**
 * The users someone follows (extra "wowo_id"), page by page; a row opens that user's page.
 */
public class HFollowListActivity extends HUserListActivity {

    /** getUserelation status of the users wowo_id follows. */
    static final String STATUS_FOLLOWING = "0";

    @Override
    protected int getTitleRes() {
        return R.string.social_following;
    }

    /** getUserelation status of the listed users. */
    protected String getStatus() {
        return STATUS_FOLLOWING;
    }

    /** NewFollowListAdapter follow type (tracking only): 0 following, 1 fans. */
    protected int getFollowType() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter<UserModel, ?> createAdapter() {
        NewFollowListAdapter adapter = new NewFollowListAdapter(mContext, null);
        adapter.setFollowType(getFollowType());
        return adapter;
    }

    @Override
    protected String getListUrl() {
        return InterfaceAddress.URL_GET_USER_ELATION;
    }

    @Override
    protected void putListParams(HashMap<String, String> params) {
        params.put("status", getStatus());
    }
}
