package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityGxRankBinding;
import com.lorrotro.sweetchat.ui.fragment.HPopularFragment;

/**
 * The contribution (GX) rank: the app-wide consumption rank list.
 */
public class HGxRankActivity extends BaseActivity {

    /** HItemRankFragment rank type of the consumption rank. */
    private static final int RANK_CONSUME = 2;

    private ActivityGxRankBinding mBinding;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        mBinding = ActivityGxRankBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);
        mBinding.tvTitle.setText(R.string.social_gx_rank);
    }

    @Override
    public void initAdapter() {
        getSupportFragmentManager().beginTransaction()
                .replace(mBinding.frameLayout.getId(), HPopularFragment.getInstance(RANK_CONSUME, 0, null))
                .commit();
    }

    @Override
    public void initListener() {
        mBinding.rlBack.setOnClickListener(new View.OnClickListener() {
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
