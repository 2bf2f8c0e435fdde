package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;

/**
 * My points (me tab): the points balance of the signed-in user.
 */
public class HMineIntegralActivity extends BaseActivity {

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_integral);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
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
        ((TextView) findViewById(R.id.tv_integral)).setText(String.valueOf(getSafeUser().getPoints_num()));
    }
}
