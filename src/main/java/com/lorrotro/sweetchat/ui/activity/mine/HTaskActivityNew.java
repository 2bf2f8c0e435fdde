/*
 * Shows the task fragment in a screen with a back button. SHOW_NEXT_BTN is false in the fragment's
 * arguments to hide its next footer. initAdapter relies on the binding created in initView for the
 * container id.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityTaskNewBinding;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HTaskFragment;

/**
 * The task centre as a screen (me tab, task links): hosts HTaskFragment (daily sign-in, tasks,
 * online bag) without its "next" footer.
 */
public class HTaskActivityNew extends BaseActivity {

    private ActivityTaskNewBinding mBinding;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        mBinding = ActivityTaskNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);
    }

    @Override
    public void initAdapter() {
        HTaskFragment fragment = new HTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(HTaskFragment.SHOW_NEXT_BTN, false);
        fragment.setArguments(bundle);
        // replace keeps at most one fragment in flLayout.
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
