/*
 * Drives the signed-in user's own profile tab. It paints counters, balances, the display ID, the
 * avatar, a headwear animation and a light image from the cached user model, and sends taps to the
 * matching screens, logging an analytics point for most of them. Four POST requests share one
 * callback, mCallback, which parses each reply and acts on it according to its request-type id.
 * User info, the item list and the CP list are fetched again on every onResume and on
 * pull-to-refresh, while the invite config is fetched from initValue. A successful user-info reply
 * replaces the cached user, repaints the page and may log a retention point once per day. EventBus
 * events trigger partial repaints or refetches, and most taps share one 500 ms debounce clock.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshBalanceEvent;
import com.lorrotro.sweetchat.event.RefreshHomeMineUserEvent;
import com.lorrotro.sweetchat.event.UserCpEvent;
import com.lorrotro.sweetchat.event.UserDressEvent;
import com.lorrotro.sweetchat.event.mine.RefreshUIEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.InviteSwitchModel;
import com.lorrotro.sweetchat.model.MineItemModel;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.MedalActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowerListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HGiftRecordActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivityNew;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HVistListActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;
import com.lorrotro.sweetchat.ui.adapter.MainCpAdapter;
import com.lorrotro.sweetchat.ui.adapter.MineItemAdapter;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:首页 我的
 */
public class HTabMineFragment extends BaseFragment {
    /**
     * Request-type ids used to route responses in mCallback. Each must be distinct from every
     * other request type this fragment uses, including InterfaceAddress.I_URL_INVITE_CONFIG (910043).
     */
    private static final int URL_GET_USER_ID = 100001; //获取用户信息
    private static final int URL_GET_ALI_RP_TOKEN = 10000112;
    private static final int URL_REPORT_ALI_RP_STATUS = 10000113; //上报支付宝认证
    /**
     * Routes both parsing and success handling for the item-list request, so the same id must
     * appear in both switches of mCallback.
     */
    private static final int URL_GET_ITEM_LIST = 1987914; //商品列表
    /**
     * Evaluates to 700020. onFailureCallback appends this number to its error toast, so a failed
     * CP request shows the message followed by 700020.
     */
    private static final int URL_GET_MAIN_CP = (10000 * 70 + 20);  //CP首页推荐

    /**
     * Built over itemModelList in initAdapter. Successful item-list replies push new data into it.
     */
    private MineItemAdapter itemAdapter;
    /**
     * Starts as an empty list in initView. It is replaced by the server list only when a reply
     * carries at least one entry, so an empty reply keeps the previous items.
     */
    private List<MineItemModel> itemModelList;
    /**
     * Looked up again on each copy tap; the field only holds the last manager used.
     */
    private ClipboardManager cm;
    /**
     * Rebuilt on each copy tap from the text currently shown in tvUserId.
     */
    private ClipData mClipData;
    /**
     * Created in initView. If construction throws, it stays null; startHeadAnim's decode call then
     * fails inside its own try, and no headwear animation plays.
     */
    SVGAParser parser;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.tv_Statistical)
    TextView tvStatistical;
    /**
     * The rl_vest view is held as llStore; initVest makes it visible.
     */
    @Bind(R.id.rl_vest)
    LinearLayout llStore;
    @Bind(R.id.iv_mine_photo)
    ImageView ivMinePhoto;
    @Bind(R.id.tv_gift_num)
    TextView tvGiftNum;
    @Bind(R.id.tv_attent_num)
    TextView tvAttentNum;
    @Bind(R.id.tv_fan_num)
    TextView tvFanNum;
    @Bind(R.id.tv_visit_num)
    TextView tvVisitNum;
    @Bind(R.id.tv_task)
    TextView tvTask;
    @Bind(R.id.tv_store)
    TextView tvStore;
    @Bind(R.id.tv_pack)
    TextView tvPack;
    @Bind(R.id.tv_userId)
    TextView tvUserId;
    @Bind(R.id.tv_diamond)
    TextView tvDiamond;
    @Bind(R.id.tv_gold)
    TextView tvGold;
    @Bind(R.id.tv_fuzhi)
    TextView tvFuzhi;
    @Bind(R.id.tv_attention_num)
    TextView tvNewAttentNum;
    @Bind(R.id.tv_fans_num)
    TextView tvNewFanNum;
    @Bind(R.id.tv_visitor_num)
    TextView tvNewVisitNum;
    @Bind(R.id.tv_new_gift_num)
    TextView tvNewGiftNum;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.iv_light)
    ImageView ivLight;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.iv_zuanshi)
    ImageView ivZuanshi;
    @Bind(R.id.iv_zuanshi_go)
    ImageView ivZuanshiGo;
    @Bind(R.id.iv_jifen)
    ImageView ivJifen;
    @Bind(R.id.iv_jifen_go)
    ImageView ivJifenGo;
    @Bind(R.id.iv_gold)
    ImageView ivGold;
    @Bind(R.id.iv_pack)
    ImageView ivPack;
    @Bind(R.id.iv_task_third)
    ImageView ivTaskList;
    @Bind(R.id.iv_task_go)
    ImageView ivTaskListGo;
    @Bind(R.id.iv_invite)
    ImageView ivInvite;
    @Bind(R.id.iv_invite_go)
    ImageView ivInviteGo;
    @Bind(R.id.iv_statistics)
    ImageView ivStatistics;
    @Bind(R.id.iv_statistics_go)
    ImageView ivStatisticsGo;
    @Bind(R.id.iv_pack_go)
    ImageView ivPackGo;
    @Bind(R.id.tv_integral_title)
    TextView tvIntegralTitle;
    @Bind(R.id.tv_gold_title)
    TextView tvGoldTitle;
    @Bind(R.id.iv_shop_list)
    ImageView ivShopList;
    @Bind(R.id.iv_shop_list_go)
    ImageView ivShopListGo;
    @Bind(R.id.rl_diamond)
    RelativeLayout rlDiamond;
    @Bind(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @Bind(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @Bind(R.id.rl_gold)
    RelativeLayout rlGold;
    @Bind(R.id.rl_gift)
    RelativeLayout rlGift;
    @Bind(R.id.rl_visit)
    RelativeLayout rlVisit;
    @Bind(R.id.rl_lv_list)
    RelativeLayout rlLvList;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.iv_lv_list)
    ImageView ivLvList;
    @Bind(R.id.iv_gold_go)
    ImageView ivLvListGo;
    @Bind(R.id.rl_pack)
    RelativeLayout rlPack;
    /**
     * The ll_vest_go view is held as llMineSweetGo; initVest hides it.
     */
    @Bind(R.id.ll_vest_go)
    LinearLayout llMineSweetGo;
    @Bind(R.id.rl_task)
    RelativeLayout rlTaskList;
    @Bind(R.id.rl_statistics)
    RelativeLayout rlStatistics;
    @Bind(R.id.rl_callme)
    RelativeLayout rlCallme;
    /**
     * The iv_pack_more view is held under the name ivCallme.
     */
    @Bind(R.id.iv_pack_more)
    ImageView ivCallme;
    @Bind(R.id.iv_callme_go)
    ImageView ivCallmeGo;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.iv_mine_line)
    ImageView ivMineLine;
    @Bind(R.id.rl_attent)
    RelativeLayout rlAttent;
    @Bind(R.id.rl_fan)
    RelativeLayout rlFan;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.iv_integral)
    ImageView ivIntegral;
    @Bind(R.id.rl_edit_user_info)
    RelativeLayout rlEditUserInfo;
    @Bind(R.id.rv_cp)
    RecyclerView rvCp;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.iv_cp_more)
    ImageView ivCpMore;
    @Bind(R.id.tv_invite_go)
    FrameLayout tvInviteGo;
    @Bind(R.id.tv_goldGo)
    FrameLayout tvGoldGo;
    @Bind(R.id.tv_storeGo)
    FrameLayout tvStoreGo;
    @Bind(R.id.tv_backpackGo)
    FrameLayout tvBackpackGo;
    @Bind(R.id.tv_diamond_go)
    FrameLayout tvDiamondGo;
    @Bind(R.id.fl_cp)
    FrameLayout flCp;
    @Bind(R.id.tv_faq_go)
    FrameLayout tvFaqGo;
    @Bind(R.id.tv_set_go)
    FrameLayout tvSetGo;
    @Bind(R.id.tv_integral_go)
    FrameLayout tvIntegralGo;
    @Bind(R.id.tv_level_go)
    FrameLayout tvLevelGo;
    @Bind(R.id.tv_medal_go)
    FrameLayout tvMedalGo;
    @Bind(R.id.fl_task_hang)
    FrameLayout flTaskHang;
    @Bind(R.id.tv_statisticalGo)
    FrameLayout tvStatisticalGo;
    @Bind(R.id.tv_task_go)
    FrameLayout tvTaskGo;
    @Bind(R.id.svga_head)
    SVGAImageView svgaHead;
    @Bind(R.id.v_mine_photo)
    View vMinePhoto;
    @Bind(R.id.iv_xunzhang)
    ImageView ivXunzhang;
    @Bind(R.id.iv_xunzhang_go)
    ImageView ivXunzhangGo;
    @Bind(R.id.rl_xunzhang)
    RelativeLayout rlXunzhang;
    @Bind(R.id.iv_xieyi)
    ImageView ivXieyi;
    @Bind(R.id.iv_xieyi_go)
    ImageView ivXieyiGo;
    /**
     * The rl_xieyi view is held as rlInvite. It is shown only while a non-empty url_invite_user
     * value is cached.
     */
    @Bind(R.id.rl_xieyi)
    RelativeLayout rlInvite;
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    RelativeLayout rlShopList;
    RelativeLayout rlZuanshi;
    TextView tvJifenNum;
    TextView tvZuanshiNum;

    /**
     * Renders the CP grid in rvCp. Each setNewData call in the CP reply handler replaces its whole
     * list.
     */
    private MainCpAdapter mCpAdapter;

    /**
     * Shared by every debounced listener, so a tap on one row also blocks a tap on any other
     * debounced row for intervalTime. Example: with lastClickTime 1000, a tap at 1500 gives 500,
     * which is not greater than 500, so it is ignored; a tap at 1501 goes through.
     */
    private long lastClickTime = 0;
    private long intervalTime = 500;// 两次点击间隔不能少于intervalTime ms

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, mRootView);
        // Paired with the unregister call in onDestroy. The @Subscribe methods below therefore
        // receive events from here until the fragment is destroyed, not just while the view is on
        // screen.
        EventUtil.register(this);
        itemModelList = new ArrayList<>();
        // A failure here is only logged, leaving parser null; see the parser field.
        try {
            parser = new SVGAParser(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initVest runs before RefreshUI so that fixed visibility is in place before any data is
        // painted.
        initVest();
        RefreshUI();
        // Runs after RefreshUI; both read the user model from getUser().
        startHeadAnim();
        initPullRefreshLayout();
    }

    private void initVest() {
        // Hides the plain photo views. The visible items set just below form the fixed layout of
        // this tab.
        ivMinePhoto.setVisibility(View.GONE);
        vMinePhoto.setVisibility(View.GONE);
        llMoney.setVisibility(View.VISIBLE);
        llStore.setVisibility(View.VISIBLE);
        rlLvList.setVisibility(View.VISIBLE);
        rlXunzhang.setVisibility(View.VISIBLE);
        rlInvite.setVisibility(View.VISIBLE);
        rlCallme.setVisibility(View.VISIBLE);
        rlSetting.setVisibility(View.VISIBLE);
        ivMineLine.setVisibility(View.VISIBLE);
        llMineSweetGo.setVisibility(View.GONE);
        // Shows the invite row only when an invite value is already cached. When one is cached,
        // tvInviteGo keeps its layout state; the invite-config reply later sets both views.
        if (TextUtils.isEmpty(CMMKVUtils.outS("url_invite_user"))) {
            rlInvite.setVisibility(View.GONE);
            tvInviteGo.setVisibility(View.INVISIBLE);
        } else {
            rlInvite.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters here, not in onDestroyView, matching the registration done in initView.
        super.onDestroy();
        EventUtil.unregister(this);
    }

    private void initPullRefreshLayout() {
        // 使用自定义Header
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        //是否启用内容偏移，默认值为true
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Request order carries no meaning; each reply is handled on its own as it arrives
                // in mCallback.
                GetUserInfo();
                GetItemList();
                getUserCp();
            }
        });
    }

    /**
     * Plays the headwear animation named in the user's headwear_ids, or stops it when that value
     * is empty. Every step is wrapped, so bad data or a missing parser only logs.
     */
    private void startHeadAnim() {
        try {
            mUser = getUser();
            if (!StringUtils.isEmpty(mUser.getHeadwear_ids())) {
                try {
                    String headerStr = mUser.getHeadwear_ids();
                    // Takes the second "###"-separated part as the animation URL. For example,
                    // "a###b" gives the URL "b". A value with no "###" has one part, so index 1
                    // throws and the inner catch logs it.
                    String[] headerArr = headerStr.split("###");
                    // Downloads and decodes asynchronously. The callback can arrive after the view
                    // is gone, so its body swallows any exception.
                    parser.decodeFromURL(new URL(headerArr[1]), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgaHead.setImageDrawable(drawable);
                                svgaHead.startAnimation();
                            } catch (Exception e) {
                            }
                        }

                        // On decode failure nothing changes, and whatever drawable svgaHead
                        // already had stays.
                        @Override
                        public void onError() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // With no headwear value, only the animation is stopped; the drawable is not
                    // cleared here.
                    svgaHead.stopAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repaints the header, counters, balances and badges from the cached user via getUser(). It
     * also sets mUser, which the request builders and the profile-page taps read later. Any
     * exception, including a null user, is caught and logged, and the page keeps what it showed.
     */
    public void RefreshUI() {
        try {
            mUser = getUser();
            int num = mUser.getGift_num();
            // Counts of one million or more are shown in millions, rounded half-up to two
            // decimals. Examples: 1234567 becomes 1.23, shown as "1.23M"; exactly 1000000 gives
            // 1.0, shown as "1.0M"; 999999 is shown as is.
            if (num >= 1000000) {
                float f = (num / 1000000f);
                BigDecimal b = new BigDecimal(f);
                double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvGiftNum.setText(f1 + "M");
            } else {
                tvGiftNum.setText(mUser.getGift_num() + "");
            }
            tvAttentNum.setText(mUser.getFollow_num() + "");
            tvFanNum.setText(mUser.getFan_num() + "");
            tvVisitNum.setText(mUser.getGuest_num() + "");
            loadCircleImage(mUser.getIcon_url(), ivIcon);
            tvNickname.setText(mUser.getNickname());
            try {
                // Chooses the display ID in this order: good_userid, then v_goodid, then wowo_id.
                // The first non-empty value wins, and any exception falls back to wowo_id.
                if (!StringUtils.isEmpty(mUser.getGood_userid())) {
                    tvUserId.setText("ID:" + mUser.getGood_userid());
                } else if (!StringUtils.isEmpty(mUser.getV_goodid())) {
                    tvUserId.setText("ID:" + mUser.getV_goodid());
                } else {
                    tvUserId.setText("ID:" + mUser.getWowo_id());
                }
            } catch (Exception e) {
                tvUserId.setText("ID:" + mUser.getWowo_id());
            }
            tvDiamond.setText(mUser.getDiamond_num() + "");
            tvIntegral.setText(mUser.getPoints_num() + "");
            tvGold.setText(mUser.getCoin_num() + "");
            // These counts come from SharedPreferences and default to 0. The gift, visit and fan
            // rows reset them to 0 when tapped.
            int giftNum = (int) SharedPreferencesUtils.getParam(mContext, "NEW_GIFT_NUM", 0);
            int fanNum = (int) SharedPreferencesUtils.getParam(mContext, "NEW_FAN_NUM", 0);
            int visitNum = (int) SharedPreferencesUtils.getParam(mContext, "NEW_VISIT_NUM", 0);
            // The gift badge only toggles visibility; unlike the fan and visit badges, it shows no
            // number.
            if (giftNum > 0) {
                tvNewGiftNum.setVisibility(View.VISIBLE);
            } else {
                tvNewGiftNum.setVisibility(View.INVISIBLE);
            }
            if (fanNum > 0) {
                tvNewFanNum.setText(fanNum + "");
                tvNewFanNum.setVisibility(View.VISIBLE);
            } else {
                // A zero or negative count resets the text to "0" as well as hiding the badge.
                tvNewFanNum.setText("0");
                tvNewFanNum.setVisibility(View.INVISIBLE);
            }
            if (visitNum > 0) {
                tvNewVisitNum.setText(visitNum + "");
                tvNewVisitNum.setVisibility(View.VISIBLE);
            } else {
                tvNewVisitNum.setText("0");
                tvNewVisitNum.setVisibility(View.INVISIBLE);
            }
            // Called last, so an exception from it still leaves the fields above painted.
            showLight(mUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's light image into ivLight, or hides ivLight when wd_ids is empty. The null
     * check covers calls made while the view is unbound.
     */
    public void showLight(UserModel user) {
        try {
            if (ivLight != null) {
                if (!StringUtils.isEmpty(user.getWd_ids())) {
                    String lightStr = user.getWd_ids();
                    // Like headwear_ids, the image URL is the second "###"-separated part. A value
                    // with a single part throws, and the catch below logs it, leaving ivLight as
                    // it was.
                    String[] lightArr = lightStr.split("###");
                    GlideUtils.loadGifOrNormalImage(mContext, lightArr[1], ivLight, R.drawable.touming);
                    ivLight.setVisibility(View.VISIBLE);
                } else {
                    ivLight.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every tap target on the page. Most listeners share the lastClickTime debounce and call
     * goPoint with a fixed key after launching. Several pairs of views lead to the same screen
     * with the same key.
     */
    @Override
    public void initListener() {
        // The medal row is not debounced, so quick repeated taps can each launch MedalActivity.
        rlXunzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MedalActivity.class);
                intent.putExtra("woId", mContext.getSafeUser().getWowo_id());
                launchActivity(intent);
                goPoint("own_xunzhang");
            }
        });
        rlCallme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stamps lastClickTime when a tap is accepted, so ignored taps do not extend
                // the block.
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.URL_KeFu);
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                    goPoint("own_fankui");
                }
            }
        });
        // Opens the user's own profile page using mUser's wowo_id. Unlike the avatar tap below, it
        // logs no point.
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", mUser.getWowo_id());
                    launchActivity(intent);
                }
            }
        });
        // Same target as llEdit, but also logs own_click_head.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", mUser.getWowo_id());
                    launchActivity(intent);
                    goPoint("own_click_head");
                }
            }
        });

        // tvTask, flTaskHang and tvTaskGo all open HTaskActivityNew and log own_task.
        tvTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HTaskActivityNew.class);
                    goPoint("own_task");
                }
            }
        });
        rlIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(new Intent(mContext, HMineIntegralActivity.class));
                    goPoint("own_click_jf");
                }
            }
        });
        // The level screen is a web page, opened with the title bar turned off. tvLevelGo does the
        // same.
        rlLvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.URL_USER_LEVEL);
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                    goPoint("own_dj");
                }
            }
        });
        // rlDiamond and tvDiamondGo both open HPayCoinActivity.
        rlDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HPayCoinActivity.class);
                    goPoint("own_click_zs");
                }
            }
        });
        tvStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(StoreActivity.class);
                    goPoint("own_shop");
                }
            }
        });
        rlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    // Clears the new-gift count before launching, so the next RefreshUI (on resume
                    // or on a RefreshUIEvent) hides the gift badge.
                    SharedPreferencesUtils.setParam(mContext, "NEW_GIFT_NUM", 0);
                    Intent intent = new Intent(mContext, HGiftRecordActivity.class);
                    intent.putExtra("wowo_id", mContext.getSafeUser().getWowo_id());
                    launchActivity(intent);
                    goPoint("own_gift");
                }
            }
        });
        rlVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    // Same badge-clearing pattern as the gift row, for the visitor count.
                    SharedPreferencesUtils.setParam(mContext, "NEW_VISIT_NUM", 0);
                    Intent intent = new Intent(mContext, HVistListActivity.class);
                    intent.putExtra("wowo_id", mContext.getSafeUser().getWowo_id());
                    launchActivity(intent);
                    goPoint("own_fangke");
                }
            }
        });
        // Not debounced. It copies the label exactly as displayed, including the "ID:" prefix. For
        // example, "ID:12345" is copied whole.
        tvFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                mClipData = ClipData.newPlainText("Label", tvUserId.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The toast follows the setPrimaryClip call with no check of its outcome.
                showToast(getString(R.string.copy_success));
            }
        });
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HSettingActivity.class);
                    goPoint("own_set");
                }
            }
        });
        rlAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HFollowListActivity.class);
                    intent.putExtra("wowo_id", mContext.getSafeUser().getWowo_id());
                    launchActivity(intent);
                    goPoint("own_guanzhu");
                }
            }
        });
        rlFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    // Clears the new-fan count, so the fan badge hides on the next RefreshUI.
                    SharedPreferencesUtils.setParam(mContext, "NEW_FAN_NUM", 0);
                    Intent intent = new Intent(mContext, HFollowerListActivity.class);
                    intent.putExtra("wowo_id", mContext.getSafeUser().getWowo_id());
                    launchActivity(intent);
                    goPoint("own_fensi");
                }
            }
        });
        // The invite row is hidden whenever the cached invite value is empty, so a tap normally
        // sends a non-empty value appended to the fixed base address.
        rlInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    // The value is read at tap time, so a newer invite-config reply takes effect
                    // without rebinding the listener.
                    intent.putExtra("url", "https://api.app.example/" + CMMKVUtils.outS("url_invite_user"));
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                    goPoint("own_yaoqing");
                }
            }
        });
        tvStatistical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.URL_STATISTICS);
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                    goPoint("own_tj");
                }
            }
        });
        tvPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HStoreMyActivity.class);
                    goPoint("own_beibao");
                }
            }
        });
        // Opens the user's own profile page, like llEdit, with no analytics point.
        ivCpMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                    intent.putExtra("wowoid", mUser.getWowo_id());
                    launchActivity(intent);
                }
            }
        });
        // rlGold and tvGoldGo both open HGoldActivity and log own_click_coin.
        rlGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HGoldActivity.class);
                    launchActivity(intent);
                    goPoint("own_click_coin");
                }
            }
        });
        flTaskHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HTaskActivityNew.class);
                    goPoint("own_task");
                }
            }
        });
        tvDiamondGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HPayCoinActivity.class);
                    goPoint("own_click_zs");
                }
            }
        });
        tvGoldGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HGoldActivity.class);
                    launchActivity(intent);
                    goPoint("own_click_coin");
                }
            }
        });
        tvIntegralGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(new Intent(mContext, HMineIntegralActivity.class));
                    goPoint("own_click_jf");
                }
            }
        });
        tvStoreGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(StoreActivity.class);
                    goPoint("own_shop");
                }
            }
        });
        tvBackpackGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HStoreMyActivity.class);
                    goPoint("own_beibao");
                }
            }
        });
        // Like rlXunzhang, this medal entry skips the debounce check.
        tvMedalGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MedalActivity.class);
                intent.putExtra("woId", mContext.getSafeUser().getWowo_id());
                launchActivity(intent);
                goPoint("own_xunzhang");
            }
        });
        tvLevelGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.URL_USER_LEVEL);
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                    goPoint("own_dj");
                }
            }
        });
        tvStatisticalGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.URL_STATISTICS);
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                    goPoint("own_tj");
                }
            }
        });
        tvTaskGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HTaskActivityNew.class);
                    goPoint("own_task");
                }
            }
        });
        // Same URL and point as rlInvite. Its visibility is driven separately by initVest and the
        // invite-config reply.
        tvInviteGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", "https://api.app.example/" + CMMKVUtils.outS("url_invite_user"));
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                    goPoint("own_yaoqing");
                }
            }
        });
        // tvFaqGo and rlCallme open the same web page with the same point key.
        tvFaqGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", InterfaceAddress.URL_KeFu);
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                    goPoint("own_fankui");
                }
            }
        });
        tvSetGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) > intervalTime) {
                    lastClickTime = System.currentTimeMillis();
                    launchActivity(HSettingActivity.class);
                    goPoint("own_set");
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        itemAdapter = new MineItemAdapter(mContext, itemModelList);

        // Four columns per row. setHasFixedSize tells RecyclerView that changes to its contents do
        // not change its own size.
        rvCp.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvCp.setHasFixedSize(true);
        mCpAdapter = new MainCpAdapter(mContext);
        // mCpAdapter attaches itself to rvCp here, so rvCp needs its layout manager set first.
        mCpAdapter.bindToRecyclerView(rvCp);
    }

    @Override
    public void initNetCallback() {
        // One callback serves all four requests, keyed by reqType. onParseCallback turns the raw
        // body into a typed response, and onSuccessCallback receives that object.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqType, String respones) throws IOException {
                // Unknown request types parse to null, and the success switch then ignores them
                // through its default branch.
                switch (reqType) {
                    case URL_GET_USER_ID:
                        return JSON.parseObject(respones, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_GET_ITEM_LIST:
                        return JSON.parseObject(respones, new TypeReference<ApiListResponse<MineItemModel>>() {
                        });
                    case URL_GET_MAIN_CP:
                        return JSON.parseObject(respones, new TypeReference<ApiListResponse<UserItemModel>>() {
                        });
                    case InterfaceAddress.I_URL_INVITE_CONFIG:
                        return JSON.parseObject(respones, new TypeReference<ApiObjResponse<InviteSwitchModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqType, Object result) {
                switch (reqType) {
                    case URL_GET_USER_ID:
                        // The cast matches the TypeReference chosen for this reqType in
                        // onParseCallback.
                        ApiObjResponse<UserModel> userInfoObjectModend = (ApiObjResponse<UserModel>) result;
                        if (userInfoObjectModend != null && userInfoObjectModend.isSuccessed()) {
                            UserModel data = userInfoObjectModend.getResult();
                            mUser = getUser();
                            // A reply without a wowo_id is not stored, but the refresh header
                            // still stops below.
                            if (data != null && !StringUtils.isEmpty(data.getWowo_id())) {
                                try {
                                    // Copies mic_identity, identity and is_online from the stored
                                    // user into the fresh model, so the server reply does not
                                    // overwrite these locally held values.
                                    data.setMic_identity(mUser.getMic_identity());
                                    data.setIdentity(mUser.getIdentity());
                                    data.setIs_online(mUser.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // setUser comes before RefreshUI because RefreshUI reads the user
                                // back through getUser(); the other order would repaint the old
                                // model.
                                mUser = data;
                                setUser(mUser);
                                RefreshUI();
                                // Runs after storing, so the once-per-day retention check uses the
                                // server's register_time and now_date.
                                addPoint(mUser);
                            }
                            try {
                                // The pull-to-refresh header is finished here, on a successful
                                // user-info response, below on a failed one, and in
                                // onFailureCallback when user info fails. Item-list and CP replies
                                // do not end the refresh animation.
                                srlRefreshLayout.finishRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                srlRefreshLayout.finishRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A null response shows the load-failed text alone; otherwise the
                            // server's message is appended to it.
                            showToast(getStrRes(R.string.jiazaishibai) + (userInfoObjectModend != null ? userInfoObjectModend.getMsg() : ""));
                        }
                        break;
                    case URL_GET_ITEM_LIST:
                        ApiListResponse<MineItemModel> mineItemApiListResponse = (ApiListResponse<MineItemModel>) result;
                        if (mineItemApiListResponse != null && mineItemApiListResponse.isSuccessed()) {
                            // An empty or null result keeps the previous itemModelList and adapter
                            // data.
                            if (mineItemApiListResponse.getResult() != null && mineItemApiListResponse.getResult().size() > 0) {
                                itemModelList = mineItemApiListResponse.getResult();
                                itemAdapter.setNewData(itemModelList);
                            }
                        }
                        break;
                    case URL_GET_MAIN_CP:
                        try {
                            // Builds the CP grid list. A placeholder entry with is_wait "1" goes
                            // first unless the first returned entry is tagged "cp" or "CP". For
                            // example, a reply whose first tag_right is "CP" is shown as returned.
                            // A reply whose first tag is anything else gets the placeholder
                            // prepended. An empty or failed reply shows the placeholder alone.
                            ApiListResponse<UserItemModel> cpResponse = (ApiListResponse<UserItemModel>) result;
                            List<UserItemModel> tempCpList = new ArrayList<>();
                            if (cpResponse != null && cpResponse.isSuccessed()) {
                                List<UserItemModel> cpList = cpResponse.getResult();
                                if (cpList != null && cpList.size() > 0) {
                                    UserItemModel topCp = cpList.get(0);
                                    if ("cp".equals(topCp.getTag_right()) || "CP".equals(topCp.getTag_right())) {
                                        tempCpList.addAll(cpList);
                                    } else {
                                        UserItemModel newEdit = new UserItemModel();
                                        newEdit.setIs_wait("1");
                                        tempCpList.add(newEdit);
                                        tempCpList.addAll(cpList);
                                    }
                                } else {
                                    UserItemModel newEdit = new UserItemModel();
                                    newEdit.setIs_wait("1");
                                    tempCpList.add(newEdit);
                                }
                            } else {
                                UserItemModel newEdit = new UserItemModel();
                                newEdit.setIs_wait("1");
                                tempCpList.add(newEdit);
                            }
                            // The list is never empty at this point, so the grid always has at
                            // least one cell when flCp is shown.
                            mCpAdapter.setNewData(tempCpList);
                            flCp.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_URL_INVITE_CONFIG:
                        // A successful reply stores the invite link when inviteable is 1; any
                        // other value stores an empty string, which hides the invite entries.
                        ApiObjResponse<InviteSwitchModel> inviteConfig = (ApiObjResponse<InviteSwitchModel>) result;
                        if (inviteConfig != null && inviteConfig.isSuccessed()) {
                            if (inviteConfig.getResult().getInviteable() == 1) {
                                CMMKVUtils.enter("url_invite_user", inviteConfig.getResult().getInvite_link());
                            } else {
                                CMMKVUtils.enter("url_invite_user", "");
                            }
                        }
                        // Runs even when the reply failed, re-applying visibility from whatever
                        // value is already cached.
                        try {
                            if (TextUtils.isEmpty(CMMKVUtils.outS("url_invite_user"))) {
                                rlInvite.setVisibility(View.GONE);
                                tvInviteGo.setVisibility(View.INVISIBLE);
                            } else {
                                rlInvite.setVisibility(View.VISIBLE);
                                tvInviteGo.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int reqType, int state, Exception e) {
                closeLoadingDialog();
                if (reqType == URL_GET_USER_ID) {
                    try {
                        srlRefreshLayout.finishRefresh();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Item-list failures stay silent. Any other failure toasts the retry message with
                // the numeric request type appended, for example 100001 for user info.
                if (reqType != URL_GET_ITEM_LIST) {
                    showToast(getStrRes(R.string.user_page_error_net_again) + reqType);
                }
            }
        };
    }

    @Override
    public void initValue() {
        getInviteConfig();
    }

    private void GetUserInfo() {
        // Reads mUser, which is first set from getUser() in initView, so this must not run before
        // that.
        HashMap<String, Object> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.GET_USERINFO, params, URL_GET_USER_ID);
    }

    private void GetItemList() {
        HashMap<String, Object> params = getBaseParams();
        // The item list is keyed by wowo_id, while user info above uses user_id.
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.GET_ITEM_LIST, params, URL_GET_ITEM_LIST);
    }

    private void getUserCp() {
        HashMap<String, Object> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_NEST_CP_SHOW_LIST, params, URL_GET_MAIN_CP);
    }

    private void getInviteConfig() {
        HashMap<String, Object> params = getBaseParams();
        // Uses getSafeUser() rather than mUser, so this request does not depend on mUser having
        // been set.
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // I_URL_INVITE_CONFIG is the request type for invite config. The parse and success switches
        // match on the same constant.
        startHttp("POST", "https://api.app.example/api/invite/config", params, InterfaceAddress.I_URL_INVITE_CONFIG);
    }

    @Override
    public void onResume() {
        // Refetches user info, the item list and the CP list each time the fragment resumes, the
        // same three calls as pull-to-refresh.
        super.onResume();
        GetUserInfo();
        GetItemList();
        getUserCp();
    }

    /**
     * Logs a retention point at most once per day for each user ID. The date of the last check is
     * stored under "OPEN_POINT" plus the ID.
     */
    private void addPoint(UserModel model) {
        if (model != null) {
            try {
                String id = model.getWowo_id();
                String registerTime = model.getRegister_time();
                String todayTime = model.getNow_date();
                // Any missing field skips the check without recording the date, so it is tried
                // again on the next successful user-info reply.
                if (id == null || registerTime == null || todayTime == null) {
                    return;
                }
                String openPoint = (String) SharedPreferencesUtils.getParam(mContext, "OPEN_POINT" + id, "");
                // Example: if the stored value already equals now_date, nothing runs. Otherwise
                // MyCommonUtil.getDifference compares register_time with now_date, and a result of
                // 3 logs open_3_to_keep_app plus the matching AdjustPointUtil event.
                if (!todayTime.equals(openPoint)) {
                    long day = MyCommonUtil.getDifference(registerTime, todayTime);
                    if (day == 1L) {
                        jointPoint("open_1_time_to_leave");
                        AdjustPointUtil.vestPointEvent("1", "k11hya", "8uqbb6", "tfgqg3", "hgdtmh");
                    } else if (day == 3L) {
                        jointPoint("open_3_to_keep_app");
                        AdjustPointUtil.vestPointEvent("1", "h28hq8", "n3erug", "upp72y", "itd8v0");
                    } else if (day == 7L) {
                        jointPoint("open_7_stayapp");
                        AdjustPointUtil.vestPointEvent("1", "kvj679", "mcjouk", "vhxs26", "xpux9f");
                    }
                    // The date is recorded even when the difference is not 1, 3 or 7, so later
                    // replies the same day skip the comparison.
                    SharedPreferencesUtils.setParam(mContext, "OPEN_POINT" + id, todayTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserDressEvent(UserDressEvent mEvent) {
        startHeadAnim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUIEvent(RefreshUIEvent mEvent) {
        RefreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCpEvent(UserCpEvent userCpEvent) {
        getUserCp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBalanceEvent(RefreshBalanceEvent refreshBalanceEvent) {
        try {
            if (!mContext.isFinishing()) {
                UserModel userModel = mContext.getSafeUser();
                if (userModel != null) {
                    tvDiamond.setText(userModel.getDiamond_num() + "");
                    tvIntegral.setText(userModel.getPoints_num() + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshHomeMineUserEvent(RefreshHomeMineUserEvent mEvent) {
        try {
            GetUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
