/*
 * Shows one of four popularity leaderboards, chosen by the jumpPosition intent extra, under a
 * per-page header image and an optional SVGA animation. initParam reads the extras, initView binds
 * the views and registers with the event bus, initListener wires the help and close buttons, and
 * initValue posts the rank request. switchPage runs only from the success callback of that
 * request, so the list fragment and the animation appear only after a successful response; any
 * failure just shows a toast. Page fragments are created on first use and kept, then hidden and
 * shown rather than replaced.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PopularRankTipsModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.fragment.HPopularFragment;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HPopularRankActivity extends BaseActivity {

    // 页码分别对应0：财富/U，1：魅力/U，2：消费/R，3：房间/R
    private int[] ranktype = new int[]{
            0, 1, 2, 3
    };

    /**
     * Page index read from jumpPosition, default 0. It picks the header drawable, fragment,
     * animation and help link, and nothing changes it after initParam, so the screen stays on one
     * page.
     */
    private int mPosition = 0;
    /**
     * Passed unchanged to every HPopularFragment; stays null when the extra is missing.
     */
    private String roomid = null;

    /**
     * Shown in tvTitleView by initView; null when the intent has no title extra.
     */
    private String mTitle = null;


    /**
     * One fragment per page, created the first time that page is shown and reused after that; null
     * means it has not been added yet.
     */
    private HPopularFragment wealthFragment;
    private HPopularFragment charmFragment;
    private HPopularFragment consumeFragment;
    private HPopularFragment roomFragment;

    /**
     * Set in initAdapter and used by showList, so showList must not run before initAdapter.
     */
    private FragmentManager mFragmentManager;

    @Override
    public void initParam() {
        // Without an intent the defaults remain: page 0 and a null room id and title.
        if (getIntent() != null) {
            roomid = getIntent().getStringExtra("roomid");
            mPosition = getIntent().getIntExtra("jumpPosition", 0);
            mTitle = getIntent().getStringExtra("title");
        }
    }

    /**
     * These view fields are filled by the ViewBinder during initView and nulled in onDestroy.
     */
    RelativeLayout rlClose;

    RelativeLayout rlHelp;
    TextView tvTitleView;

    @Override
    public void initView() {
        // The content view must be set before ButterKnife.bind, because binding looks up the ids
        // in this layout.
        setContentView(R.layout.activity_popular_rank);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so that ChatRoomIsCloseEvent can close the
        // screen.
        EventUtil.register(this);
        // vBg is the view resized to the status bar height, and vTop is the view ImmersionBar uses
        // as its status bar view.
        setStatusBarImage(vBg,vTop);
        // Created here because showSvga uses it once the rank response arrives.
        medalParser = new SVGAParser(mContext);

        tvTitleView.setText(mTitle);
    }

    @Override
    public void initListener() {
        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page maps to its own goPoint tracking key and rules page. A position
                // outside 0 to 3 leaves the url empty and records no point, yet HToWebActivity
                // still opens.
                String rulesUrl = "";
                switch (mPosition) {
                    case 0:
                        goPoint("home_rq_rank_0_showMsg");
                        rulesUrl = "https://h5.app.example/h5/index.html#/tips/rank_wealth?id=user_rank_0";
                        break;
                    case 1:
                        goPoint("home_rq_rank_1_showMsg");
                        rulesUrl = "https://h5.app.example/h5/index.html#/tips/rank_wealth?id=user_rank_1";

                        break;
                    case 2:
                        goPoint("home_rq_rank_2_showMsg");
                        rulesUrl = "https://h5.app.example/h5/index.html#/tips/rank_wealth?id=room_rank_0";
                        break;
                    case 3:
                        goPoint("home_rq_rank_room_showMsg");
                        rulesUrl = "https://h5.app.example/h5/index.html#/tips/rank_wealth?id=room_rank_1";
                        break;

                }
                //前去财富规则
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", rulesUrl);
                intent.putExtra("need_title", false);
                launchActivity(intent);

            }
        });

        // Close only finishes the activity; onDestroy then unbinds the views and unregisters from
        // the event bus.
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void initAdapter() {
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initNetCallback() {
        // The callback works in two steps: onParseCallback turns the raw JSON into a typed object,
        // then onSuccessCallback receives that object under the same request code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                // Request codes other than URL_GET_RANK_REQUEST yield null.
                Object object = null;
                switch (requestCode) {
                    case URL_GET_RANK_REQUEST:

                        // The TypeReference keeps the generic type, so fastjson builds an
                        // ApiObjResponse whose result is a PopularRankTipsModel rather than an
                        // untyped map.
                        object = JSON.parseObject(
                                json, new TypeReference<ApiObjResponse<PopularRankTipsModel>>() {
                                });
                        break;

                }
                return object;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // The loading dialog is closed on every outcome, both here and in
                // onFailureCallback.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_RANK_REQUEST:
                        ApiObjResponse<PopularRankTipsModel> response = (ApiObjResponse<PopularRankTipsModel>) object;
                        // Only a non-null, successful response stores tipsModel and shows the
                        // page. Otherwise switchPage is never reached and no list fragment is
                        // added.
                        if (response != null && response.isSuccessed()) {
                            tipsModel = response.getResult();

                            switchPage(mPosition);
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                // With no response at all, the request code is appended to the
                                // retry message, so the toast reads that message followed by
                                // 700091.
                                showToast(getString(R.string.user_page_error_net_again) +
                                        requestCode);
                            }

                        }
                        break;

                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception ex) {
                closeLoadingDialog();
                // Network failures show the same message plus the request code; errorCode and the
                // exception are not shown to the user.
                showToast(getString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initValue() {
        // This is the screen's only data load, and all page content waits on its response.
        getRankDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the view fields are null, so callbacks that arrive later must check them
        // before use.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }


    /**
     * Runs on the main thread, and any posted ChatRoomIsCloseEvent closes this screen whatever the
     * event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        finish();
    }


    View vTop;
    View vBg;

    /**
     * 设置状态栏的颜色和高度
     */
    public void setStatusBarImage(View backView, View image) {
        try {
            // The new params must match the parent's layout type, so only LinearLayout and
            // RelativeLayout parents are handled; any other parent only logs an error and keeps
            // the old size.
            if (backView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                // Fresh params replace the old ones, so width fills the parent, height becomes the
                // status bar height, and any margins or rules from XML are dropped.
                backView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ImmersionBar.getStatusBarHeight(mContext))
                );
            } else if (backView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                backView.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ImmersionBar.getStatusBarHeight(mContext))
                );

            } else {
                LogUtil.e("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }

            // 设置背景色透明
            backView.setBackgroundResource(R.color.transparent);
            // fitsSystemWindows(false) lets the content draw under the status bar, and image is
            // handed to ImmersionBar as its status bar view.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(image)
                    .init();
        } catch (Exception e) {
            // Any failure here, such as a null view, is only printed, so the screen still opens
            // without the status bar adjustment.
            e.printStackTrace();
        }
    }

    /**
     * 隐藏全部的页面
     */
    private void hideFragment(FragmentTransaction transaction) {

        // Each page fragment that exists is hidden within the caller's transaction, so after
        // commit only the fragment the caller then shows or adds is visible.
        if (wealthFragment != null) {
            transaction.hide(wealthFragment);
        }

        if (charmFragment != null) {
            transaction.hide(charmFragment);

        }

        if (consumeFragment != null) {
            transaction.hide(consumeFragment);
        }

        if (roomFragment != null) {
            transaction.hide(roomFragment);
        }
    }

    FrameLayout flList;


    /**
     * 切换显示对应的榜单页面
     */
    private void showList(int index) {

        // Hiding all pages and showing or adding one happen in a single transaction, so the switch
        // is applied as one change when it commits.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        hideFragment(transaction);
        // An index outside 0 to 3 matches no case, so the transaction only hides and no page is
        // shown.
        switch (index) {
            case 0://财富/U

                // The first visit creates the fragment with its rank type, index and room id and
                // adds it into fl_list. Later visits only show the kept instance, so it keeps its
                // state.
                if (wealthFragment == null) {
                    wealthFragment = HPopularFragment.getInstance(ranktype[0], 0, roomid);
                    transaction.add(R.id.fl_list, wealthFragment);
                } else {
                    transaction.show(wealthFragment);
                }
                break;
            case 1://魅力/U
                if (charmFragment == null) {
                    charmFragment = HPopularFragment.getInstance(ranktype[1], 1, roomid);
                    transaction.add(R.id.fl_list, charmFragment);
                } else {
                    transaction.show(charmFragment);
                }
                break;
            case 2://消费榜/R
                if (consumeFragment == null) {
                    consumeFragment = HPopularFragment.getInstance(ranktype[2], 2, roomid);
                    transaction.add(R.id.fl_list, consumeFragment);
                } else {
                    transaction.show(consumeFragment);
                }
                break;
            case 3:

                if (roomFragment == null) {
                    roomFragment = HPopularFragment.getInstance(ranktype[3], 3, roomid);
                    transaction.add(R.id.fl_list, roomFragment);
                } else {
                    transaction.show(roomFragment);
                }
                break;
        }
        // commit schedules the change; the fragment manager applies it later on the main thread,
        // not inside this call.
        transaction.commit();

    }

    /**
     * Header views filled by the ViewBinder: switchPage sets ivTop's per-page drawable, and svTop
     * plays the animation.
     */
    RelativeLayout rlTitle;
    RelativeLayout rlAll;
    ImageView ivTop;
    SVGAImageView svTop;


    /**
     * Request code that routes the rank response through onParseCallback and onSuccessCallback.
     */
    private static final int URL_GET_RANK_REQUEST = 700091;//获取榜单信息


    private void getRankDate() {
        // Only the base parameters are sent; the response carries the ar and en sets of animation
        // links that showSvga reads.
        HashMap<String, String> map = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_RANK_LIST_SVGA, map, URL_GET_RANK_REQUEST);
    }

    /**
     * Set only from a successful rank response and null before that, which makes showSvga do
     * nothing.
     */
    private PopularRankTipsModel tipsModel;


    private SVGAParser medalParser;

    /**
     * Picks the link for pos from the ar set when that set exists and LanguageUtil.languageIsAr()
     * is true, otherwise from the en set. Positions outside 1 to 3 fall back to the page 0 link.
     * For example, pos 2 uses getGame_rank_xfa in the ar case and getGame_rank_xf otherwise.
     */
    private void showSvga(int pos) {
        try {
            if (tipsModel != null) {
                String svga = "";
                if (tipsModel.getAr() != null && LanguageUtil.languageIsAr()) {
                    PopularRankTipsModel.ArBean arBean = tipsModel.getAr();
                    switch (pos) {
                        case 0:
                        default:
                            svga = arBean.getGame_rank_cfa();
                            break;
                        case 1:
                            svga = arBean.getGame_rank_mla();

                            break;
                        case 2:
                            svga = arBean.getGame_rank_xfa();

                            break;
                        case 3:
                            svga = arBean.getGame_rank_kfa();

                            break;
                    }
                } else {
                    // If en is also null, svga stays empty and nothing plays.
                    if (tipsModel.getEn() != null) {
                        PopularRankTipsModel.EnBean enBean = tipsModel.getEn();
                        switch (pos) {
                            case 0:
                            default:
                                svga = enBean.getGame_rank_cf();
                                break;
                            case 1:
                                svga = enBean.getGame_rank_ml();

                                break;
                            case 2:
                                svga = enBean.getGame_rank_xf();

                                break;
                            case 3:
                                svga = enBean.getGame_rank_kf();

                                break;
                        }
                    }
                }

                // A blank link skips loading; a malformed link makes new URL throw, and the outer
                // catch only prints it.
                if (!StringUtil.isBlank(svga)) {
                    // SVGAParser downloads and decodes the file, and the result arrives later in
                    // onComplete, possibly after onDestroy has nulled svTop, hence the null check.
                    medalParser.decodeFromURL(new URL(svga), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                if (svTop != null) {
                                    svTop.setImageDrawable(drawable);
                                    svTop.setCallback(new SVGACallback() {
                                        @Override
                                        public void onStep(int frame, double percentage) {

                                        }

                                        @Override
                                        public void onFinished() {
                                            try {
                                                // When playback finishes, the animation is stopped
                                                // with true so its frame is cleared from svTop.
                                                svTop.stopAnimation(true);
                                                svTop.destroyDrawingCache();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onPause() {

                                        }

                                        @Override
                                        public void onRepeat() {

                                        }
                                    });
                                    svTop.startAnimation();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Decode errors are ignored, leaving svTop without an animation while
                        // ivTop keeps its drawable.
                        @Override
                        public void onError() {

                        }
                    });

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the header drawable, then the fragment, then the animation for the page. It is called
     * only after tipsModel is set, so showSvga has data to read.
     */
    private void switchPage(final int position) {
        switch (position) {
            case 0:
                ivTop.setBackgroundResource(R.drawable.caifu_shoutu);
                showList(0);
                showSvga(0);
                break;
            case 1:
                ivTop.setBackgroundResource(R.drawable.meili_shoutu);
                showList(1);
                showSvga(1);
                break;
            case 2:
                ivTop.setBackgroundResource(R.drawable.xiaofei_shoutu);
                showList(2);
                showSvga(2);
                break;
            case 3:
                ivTop.setBackgroundResource(R.drawable.fangjian_shoutu);
                showList(3);
                showSvga(3);
                break;
            // Any other position still gets the page 0 drawable but passes the raw value on, so
            // showList shows no page and showSvga plays the page 0 animation.
            default:
                ivTop.setBackgroundResource(R.drawable.caifu_shoutu);
                showList(position);
                showSvga(position);
                break;
        }

    }

}
