/*
 * Shows the activity centre list fragment in its management mode, inside a plain screen with a
 * back button. The fragment goes into the flLayout container of the view binding that initView
 * creates, so initAdapter depends on initView having run first. The other hooks do nothing here.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityHactivitiesCenterManagementBinding;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HActivityCenterFragment;

/**
 * Managing one's activities (after creating or editing one): the activity centre list in its
 * management mode (HActivityCenterFragment.SHOW_TYPE_TWO).
 */
public class HActivitiesCenterManagementActivity extends BaseActivity {

    private ActivityHactivitiesCenterManagementBinding mBinding;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        mBinding = ActivityHactivitiesCenterManagementBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);
    }

    @Override
    public void initAdapter() {
        HActivityCenterFragment fragment = new HActivityCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(HActivityCenterFragment.SHOW_TYPE, HActivityCenterFragment.SHOW_TYPE_TWO);
        fragment.setArguments(bundle);
        // replace clears whatever fragment is already in flLayout, so running this again still
        // leaves a single list.
        getSupportFragmentManager().beginTransaction().replace(mBinding.flLayout.getId(), fragment).commit();
    }

    @Override
    public void initListener() {
        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
    }

    @Override
    public void initValue() {
    }
}
