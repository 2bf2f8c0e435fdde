/*
 * Shows a ranking screen that places a GameFragment inside fl_list under a title bar with a close
 * button and an optional help button. initParam reads the intent extras: room id, start position,
 * title, help path, item colour and two image urls. These extras feed the title text, the page
 * background, the help link and the fragment's arguments. The code needs initParam to run before
 * initView, because initView uses mTitle and mH5Url. initView must also run before initListener
 * and initValue, because views are bound in initView and initValue uses the fragment manager. An
 * EventBus subscription, registered in initView and dropped in onDestroy, closes the screen on
 * ChatRoomIsCloseEvent.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.ui.fragment.GameFragment;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 玩法排行榜
 */
public class GameRankActivity extends BaseActivity {

    /**
     * These fields are package-private so that GameRankActivity$$ViewBinder can assign them. They
     * are null before ButterKnife.bind in initView and again after unbind in onDestroy.
     */
    View vTop;
    View vBg;
    TextView tvTitleView;
    RelativeLayout rlClose;
    RelativeLayout rlHelp;
    RelativeLayout rlTitle;
    FrameLayout flList;
    ImageView ivBgView;

    private FragmentManager mFragmentManager;

    /**
     * showList creates this on its first call and reuses it afterwards.
     */
    private GameFragment mGameFragment;
    private String mTitle = null;
    private int position = 0;
    private String roomid = null;
    private String mH5Url = null;
    /**
     * These defaults do not outlive initParam, which assigns every one of them from getStringExtra
     * and gets null for any missing extra.
     */
    private String mItemColor = "#01735F";
    private String mIvStationBG = "url";
    private String mIvPageBG = "url";

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {

        roomid = getIntent().getStringExtra("roomid");
        // Defaults to 1 when jumpPosition is absent, and is used only by showList in initValue.
        position = getIntent().getIntExtra("jumpPosition", 1);

        mTitle = getIntent().getStringExtra("title");
        mH5Url = getIntent().getStringExtra("h5_url");
        mItemColor = getIntent().getStringExtra("item_color");
        mIvStationBG = getIntent().getStringExtra("iv_station_bg");
        mIvPageBG = getIntent().getStringExtra("iv_page_bg");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_game_rank);
        ButterKnife.bind(this);
        EventUtil.register(this);
        // Must follow ButterKnife.bind, because it dereferences vBg and vTop.
        setStatusBarImage(vBg, vTop);
        tvTitleView.setText(mTitle);
        GlideUtils.loadImage(mContext, mIvPageBG, ivBgView);
        // Hides help when h5_url was null or empty, so the click handler below only runs with a
        // non-empty path.
        if (TextUtils.isEmpty(mH5Url))
            rlHelp.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is appended straight after the base url's trailing slash, so a path
                // that starts with a slash produces a double slash.
                String h5_url = "https://api.app.example/" + mH5Url;
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", h5_url);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });

        rlClose.setOnClickListener(view -> finish());

    }


    @Override
    public void initValue() {
        // Assigned here rather than earlier, so showList cannot run before initValue without a
        // NullPointerException.
        mFragmentManager = getSupportFragmentManager();
        showList(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }


    /**
     * Runs on the main thread for each ChatRoomIsCloseEvent posted while the activity is
     * registered, and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        finish();
    }


    /**
     * Gives vBg the status bar height at full width, but only when its layout params are
     * LinearLayout or RelativeLayout params; any other parent just logs an error and leaves vBg's
     * size unchanged. It then makes vBg transparent and has ImmersionBar use vTop as the status
     * bar view with fitsSystemWindows off. Any exception is printed, not rethrown, so initView
     * continues even if the bar is only partly set up.
     */
    public void setStatusBarImage(View vBg, View vTop) {
        try {
            // 如果使用的是线性布局
            if (vBg.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                // The new params replace the old ones, so any margins, weight or rules vBg had in
                // the layout are lost.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
                vBg.setLayoutParams(linearParams);
            }
            // 外套 RelativeLayout
            else if (vBg.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
                vBg.setLayoutParams(relativeParams);
            }
            else {
                LogUtil.e("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }
            vBg.setBackgroundResource(R.color.transparent);
            ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(vTop).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示列表
     *
     * @param top
     */
    private void showList(int top) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // On the first call, the fragment is created with top as both of its first two arguments
        // and added to fl_list. Later calls only show the existing instance, so a different top
        // has no effect. commit schedules the transaction rather than running it at once.
        if (mGameFragment == null) {
            mGameFragment = GameFragment.getInstance(top, top, roomid, mItemColor, mIvStationBG);
            transaction.add(R.id.fl_list, mGameFragment);
        } else {
            transaction.show(mGameFragment);
        }
        transaction.commit();
    }

}
