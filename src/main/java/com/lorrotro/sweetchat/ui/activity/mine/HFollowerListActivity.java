package com.lorrotro.sweetchat.ui.activity.mine;

import com.lorrotro.sweetchat.R;

/**
 * Someone's fans (extra "wowo_id"): the follow list screen over the users who follow them.
 */
public class HFollowerListActivity extends HFollowListActivity {

    /** getUserelation status of the users who follow wowo_id. */
    static final String STATUS_FANS = "1";

    @Override
    protected int getTitleRes() {
        return R.string.tab_mine_fragment_follower;
    }

    @Override
    protected String getStatus() {
        return STATUS_FANS;
    }

    @Override
    protected int getFollowType() {
        return 1;
    }
}
