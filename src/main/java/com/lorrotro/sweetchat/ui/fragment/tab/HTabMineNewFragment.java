/*
 * Builds the user's own profile tab from the user cached on the host context and then keeps it
 * current from the network. Views are filled from the cache at once. On every resume,
 * pull-to-refresh and RefreshUserInfoEvent, reload asks for the user record and the CP list
 * together. The user reply replaces the cached user and redraws the header, and the CP reply fills
 * a horizontal row. An invite config reply, asked for in initValue, stores or clears a cached
 * invite link that the invite rows read when clicked. Most other rows open other screens or web
 * pages.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentMineNewBinding;
import com.lorrotro.sweetchat.event.RefreshUserInfoEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.InviteSwitchModel;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.MedalActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowerListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HGiftRecordActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivityNew;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HVistListActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;
import com.lorrotro.sweetchat.ui.adapter.MainCpAdapter;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The main screen's "me" tab: avatar, name and id (copyable), gift/follow/fan/visitor counts,
 * diamond, gold and points balances, the VIP row (the user's tier; opens the aristocracy screen
 * at it), the CP row and the shortcuts (tasks, store, backpack, medals, level, statistics, invite,
 * customer service, settings). Reloads the user on every
 * resume and on RefreshUserInfoEvent.
 */
public class HTabMineNewFragment extends BaseFragment {

    /**
     * Request codes for the user record, the CP list and the invite config; the parse and success
     * callbacks switch on them exactly.
     */
    private static final int URL_GET_USER_ID = 708001;
    private static final int URL_GET_MAIN_CP = 708002;
    private static final int URL_INVITE_CONFIG = 708003;

    private FragmentMineNewBinding mBinding;
    /**
     * Created in initAdapter; each CP reply replaces its whole list.
     */
    private MainCpAdapter mCpAdapter;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMineNewBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        // Pull-to-refresh reloads the user and the CP list; only the user reply or a failure stops
        // the spinner.
        mBinding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        // Fills the header from the cached user right away, before any reply arrives; refreshUI
        // needs mBinding, which is set above.
        refreshUI();
    }

    @Override
    public void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal, so the CP cells sit in one row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvCp.setLayoutManager(manager);
        mCpAdapter = new MainCpAdapter(mContext);
        mCpAdapter.bindToRecyclerView(mBinding.rvCp);
    }

    @Override
    public void initListener() {
        // Shared by the avatar, the edit row and the CP more button; it opens the user's own page
        // and passes the id under the key "wowoid".
        View.OnClickListener ownPage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", mContext.getSafeUser().getWowo_id());
                launchActivity(intent);
            }
        };
        mBinding.ivIcon.setOnClickListener(ownPage);
        mBinding.llEdit.setOnClickListener(ownPage);
        mBinding.ivCpMore.setOnClickListener(ownPage);
        mBinding.rlEditUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HSetUserActivity.class);
            }
        });
        mBinding.tvFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the wowo_id even when the label shows a good id instead; if the clipboard
                // service is missing, nothing is copied and no toast appears.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("wowo_id", mContext.getSafeUser().getWowo_id()));
                    showToast(getStrRes(R.string.social_copied));
                }
            }
        });
        // Each of these list screens gets the user's own id under "wowo_id".
        mBinding.rlAttent.setOnClickListener(listOf(HFollowListActivity.class));
        mBinding.rlFan.setOnClickListener(listOf(HFollowerListActivity.class));
        mBinding.rlVisit.setOnClickListener(listOf(HVistListActivity.class));
        mBinding.rlGift.setOnClickListener(listOf(HGiftRecordActivity.class));
        // Each balance has a row and a go button that share one listener.
        View.OnClickListener diamond = open(HPayCoinActivity.class);
        mBinding.rlDiamond.setOnClickListener(diamond);
        mBinding.flDiamondGo.setOnClickListener(diamond);
        View.OnClickListener gold = open(HGoldActivity.class);
        mBinding.rlGold.setOnClickListener(gold);
        mBinding.flGoldGo.setOnClickListener(gold);
        View.OnClickListener integral = open(HMineIntegralActivity.class);
        mBinding.rlIntegral.setOnClickListener(integral);
        mBinding.flIntegralGo.setOnClickListener(integral);
        View.OnClickListener task = open(HTaskActivityNew.class);
        mBinding.flTaskGo.setOnClickListener(task);
        mBinding.flTaskHang.setOnClickListener(task);
        mBinding.flStoreGo.setOnClickListener(open(StoreActivity.class));
        mBinding.flBackpackGo.setOnClickListener(open(HStoreMyActivity.class));
        mBinding.rlSetting.setOnClickListener(open(HSettingActivity.class));
        View.OnClickListener vip = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As the other openers do: the tab of the user's own tier (level 1 is tab 0).
                Intent intent = new Intent(mContext, OpenAristocracyActivity.class);
                // For example, level 3 opens tab 2; level 0 adds no index extra.
                int level = mContext.getSafeUser().getVip_level();
                if (level > 0) {
                    intent.putExtra(OpenAristocracyActivity.sIndex, level - 1);
                }
                launchActivity(intent);
            }
        };
        mBinding.llVipLayout.setOnClickListener(vip);
        mBinding.tvBtnOpenVip.setOnClickListener(vip);
        mBinding.rlXunzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MedalActivity.class);
                // The id goes under "woId" here, a key that differs from the "wowo_id" used for
                // the list screens.
                intent.putExtra("woId", mContext.getSafeUser().getWowo_id());
                launchActivity(intent);
            }
        });
        mBinding.rlLvList.setOnClickListener(web(InterfaceAddress.URL_USER_LEVEL));
        mBinding.flStatisticalGo.setOnClickListener(web(InterfaceAddress.URL_STATISTICS));
        mBinding.rlCallme.setOnClickListener(web(InterfaceAddress.URL_KeFu));
        View.OnClickListener invite = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time from the cache that the invite config reply fills; an empty
                // link makes the click do nothing.
                String link = CMMKVUtils.outS("url_invite_user");
                if (!TextUtils.isEmpty(link)) {
                    // The stored link is a path appended to a fixed host and then opened through
                    // web like the other pages.
                    web("https://api.app.example/" + link).onClick(v);
                }
            }
        };
        mBinding.rlInvite.setOnClickListener(invite);
        mBinding.flInviteGo.setOnClickListener(invite);
    }

    /** Opens a user list of one's own (extra "wowo_id"). */
    private View.OnClickListener listOf(final Class<?> target) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, target);
                intent.putExtra("wowo_id", mContext.getSafeUser().getWowo_id());
                launchActivity(intent);
            }
        };
    }

    /**
     * Opens a screen with no extras.
     */
    private View.OnClickListener open(final Class<?> target) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(target);
            }
        };
    }

    /** Opens an H5 page without the native title bar. */
    private View.OnClickListener web(final String url) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        };
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                // Each code maps to the reply type its success branch casts to; unknown codes
                // parse to null.
                switch (reqCode) {
                    case URL_GET_USER_ID:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_GET_MAIN_CP:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserItemModel>>() {
                        });
                    case URL_INVITE_CONFIG:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<InviteSwitchModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                switch (reqCode) {
                    case URL_GET_USER_ID: {
                        // On success only this reply stops the refresh spinner, so a pull waits
                        // for the user record.
                        mBinding.srlRefreshLayout.finishRefresh();
                        ApiObjResponse<UserModel> api = (ApiObjResponse<UserModel>) response;
                        // A reply without a wowo_id is treated as a failure; a null reply shows
                        // nothing.
                        if (api != null && api.isSuccessed() && api.getResult() != null
                                && !TextUtils.isEmpty(api.getResult().getWowo_id())) {
                            UserModel data = api.getResult();
                            UserModel old = mContext.getSafeUser();
                            // The room state fields are the app's own, not the server's.
                            data.setMic_identity(old.getMic_identity());
                            data.setIdentity(old.getIdentity());
                            data.setIs_online(old.getIs_online());
                            // Stored before refreshUI, which reads the cached user rather than
                            // data.
                            mContext.setUser(data);
                            refreshUI();
                        } else if (api != null) {
                            // The load-failed text is joined directly to the server message.
                            showToast(getStrRes(R.string.jiazaishibai) + api.getMsg());
                        }
                        break;
                    }
                    case URL_GET_MAIN_CP: {
                        ApiListResponse<UserItemModel> api = (ApiListResponse<UserItemModel>) response;
                        List<UserItemModel> list = new ArrayList<>();
                        // For example, [friend A] becomes [wait, A], a list led by a cp-tagged B
                        // stays [B, ...], and a failed reply gives [wait] alone; the tag check
                        // ignores case.
                        List<UserItemModel> cps = api != null && api.isSuccessed() ? api.getResult() : null;
                        // A CP first; otherwise an empty "waiting" cell leads the row.
                        if (cps == null || cps.isEmpty() || !"cp".equalsIgnoreCase(cps.get(0).getTag_right())) {
                            UserItemModel wait = new UserItemModel();
                            // The placeholder carries only is_wait "1"; its other fields are left
                            // unset.
                            wait.setIs_wait("1");
                            list.add(wait);
                        }
                        if (cps != null) {
                            list.addAll(cps);
                        }
                        mCpAdapter.setNewData(list);
                        // The CP block is shown after any CP reply, including a failed one that
                        // leaves only the waiting cell.
                        mBinding.flCp.setVisibility(View.VISIBLE);
                        break;
                    }
                    case URL_INVITE_CONFIG: {
                        ApiObjResponse<InviteSwitchModel> api = (ApiObjResponse<InviteSwitchModel>) response;
                        if (api != null && api.isSuccessed() && api.getResult() != null) {
                            // Stores the link only when inviteable is 1 and an empty string
                            // otherwise; the empty string hides the invite row below.
                            CMMKVUtils.enter("url_invite_user", api.getResult().getInviteable() == 1
                                    ? api.getResult().getInvite_link() : "");
                        }
                        // Visibility is read from the cache, so a failed reply keeps whatever
                        // state was stored before.
                        mBinding.rlInvite.setVisibility(TextUtils.isEmpty(CMMKVUtils.outS("url_invite_user"))
                                ? View.GONE : View.VISIBLE);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                // Every failure stops the spinner and shows the same retry toast, whichever
                // request failed.
                mBinding.srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.user_page_error_net_again));
            }
        };
    }

    @Override
    public void initValue() {
        // The invite config is asked for only here; resumes and refreshes do not ask for it again.
        HashMap<String, Object> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.S_URL_INVITE_CONFIG, params, URL_INVITE_CONFIG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from any screen opened here asks for fresh values.
        reload();
    }

    private void reload() {
        UserModel user = mContext.getSafeUser();
        // The user record is asked for by user_id and the CP list by wowo_id; both requests go out
        // at once and their replies may arrive in either order.
        HashMap<String, Object> params = getBaseParams();
        params.put("user_id", user.getUser_id());
        startHttp("POST", InterfaceAddress.GET_USERINFO, params, URL_GET_USER_ID);
        HashMap<String, Object> cpParams = getBaseParams();
        cpParams.put("wowo_id", user.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_NEST_CP_SHOW_LIST, cpParams, URL_GET_MAIN_CP);
    }

    /** Shows the cached user. */
    private void refreshUI() {
        UserModel user = mContext.getSafeUser();
        // Returns if no user is cached or the view has not yet been inflated.
        if (user == null || mBinding == null) {
            return;
        }
        mBinding.tvNickname.setText(user.getNickname());
        // The shown id prefers good_userid, then v_goodid, then wowo_id; for example, an empty
        // good_userid with v_goodid 8888 shows "ID:8888".
        String shownId = !TextUtils.isEmpty(user.getGood_userid()) ? user.getGood_userid()
                : !TextUtils.isEmpty(user.getV_goodid()) ? user.getV_goodid() : user.getWowo_id();
        mBinding.tvUserId.setText("ID:" + shownId);
        mBinding.tvGiftNum.setText(String.valueOf(user.getGift_num()));
        mBinding.tvAttentNum.setText(String.valueOf(user.getFollow_num()));
        mBinding.tvFanNum.setText(String.valueOf(user.getFan_num()));
        mBinding.tvVisitNum.setText(String.valueOf(user.getGuest_num()));
        mBinding.tvDiamond.setText(String.valueOf(user.getDiamond_num()));
        mBinding.tvGold.setText(String.valueOf(user.getCoin_num()));
        mBinding.tvIntegral.setText(String.valueOf(user.getPoints_num()));
        int vip = user.getVip_level();
        String tier = UserNameColorUtils.getUserVipLevelName(mContext, vip);
        // Level 0 shows the generic aristocracy label instead of a tier name.
        mBinding.tvGuizu.setText(vip > 0 ? tier : getStrRes(R.string.text_guizu));
        // Without a tier the hint names the first one, as the aristocracy screen's first tab does.
        mBinding.tvVipHintOpen.setText(vip > 0 ? getString(R.string.text_ninshi_guozu, tier)
                : getString(R.string.text_ninhaibushi_guizu, UserNameColorUtils.getUserVipLevelName(mContext, 1)));
        // The button reads renew for tier holders and open otherwise.
        mBinding.tvBtnOpenVip.setText(vip > 0 ? R.string.xufei7 : R.string.text_kaitonng);
        loadCircleImage(user.getIcon_url(), mBinding.ivIcon);
    }

    /**
     * Delivered on the main thread; reload only sends requests, and their replies redraw the
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfoEvent event) {
        reload();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts in onStart and is removed only in onDestroy.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }
}
