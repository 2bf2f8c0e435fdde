/*
 * Shows a task-centre screen made of a daily sign-in grid, a horizontal row of online bags, a
 * share card, a top-up card and a task list, all filled from server requests. Each request goes
 * out through startHttp with a request code. The one NetAndParseCallback first parses the JSON
 * into the wrapper type for that code, then onSuccessCallback redraws the matching views and often
 * chains a reload such as GetList or goDailySign. Results are kept in fields so that later clicks
 * and event-bus handlers can reuse them. onResume reloads the task panel and the sign-in info, and
 * the SHOW_NEXT_BTN argument decides whether a footer button exists and whether page events finish
 * the host.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.TaskOnlineBagCallBack;
import com.lorrotro.sweetchat.callback.TaskSignCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentTaskFootLayoutBinding;
import com.lorrotro.sweetchat.databinding.FragmentTaskLayoutBinding;
import com.lorrotro.sweetchat.event.HintBindingThreeIdSuccessEvent;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.mine.GetTaskMoneyEvent;
import com.lorrotro.sweetchat.event.mine.MainPageChangeEvent;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_LOOK_GZH_Event;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_SEND_MSG_Event;
import com.lorrotro.sweetchat.event.mine.TASK_TYPE_SHARE_Event;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.HDailySignItemModel;
import com.lorrotro.sweetchat.model.HDailySignListModel;
import com.lorrotro.sweetchat.model.HDailySignPropsModel;
import com.lorrotro.sweetchat.model.HDailySignResultsModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_mine.DailyTaskAndBagModel;
import com.lorrotro.sweetchat.model.tab_mine.TaskCenterChargeModel;
import com.lorrotro.sweetchat.model.tab_mine.TaskCenterOnlineBagModel;
import com.lorrotro.sweetchat.model.tab_mine.TaskCenterShareModel;
import com.lorrotro.sweetchat.model.tab_mine.TaskModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManagerLiuQN;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivityNew;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.TaskAdapterNew;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.TaskCenterBagAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.TaskCenterSignAdapter;
import com.lorrotro.sweetchat.ui.dialog.HLookGZHDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDailySignWarningDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.dialog.DailySignDialogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.mybanner.Banner;
import com.youth.mybanner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务中心
 */
public class HTaskFragment extends BaseFragment {

    /**
     * Grid of sign-in day cells. Its callback sends the notify-hint click to showOpenNotify and a
     * day click to goDailySign(signDay), where an empty day means signing today.
     */
    private TaskCenterSignAdapter taskCenterPhotoAdapter;
    /**
     * Horizontal bag list. Its callback opens a bag by index or asks for a full panel reload, and
     * onDispose is called on it in onDestroy.
     */
    private TaskCenterBagAdapter mTaskCenterBagAdapter;
    /**
     * Null until the first I_DAILY_TASK_BAG success, which replaces it with the task list from the
     * response and hands it to mAdapter.
     */
    private List<TaskModel> list;
    private TaskAdapterNew mAdapter;
    /**
     * Read from the arguments under SHOW_NEXT_BTN, and false when absent. True adds the footer
     * button. False lets ShowDintingListEvent and MainPageChangeEvent finish the host, and its
     * negation is passed as the last argument to every success dialog.
     */
    private boolean isShowNextBtn;

    private FragmentTaskLayoutBinding mBinding;
    /**
     * Inflated only when isShowNextBtn is true and null otherwise, so every use of it is guarded
     * by a null check.
     */
    private FragmentTaskFootLayoutBinding mFooter;
    /**
     * Argument key the host sets to turn on the next-button mode read in initView.
     */
    public static final String SHOW_NEXT_BTN = "show_next_btn";

    /**
     * Relies on mBinding and mFooter, which initView creates, so this must run after initView.
     */
    @Override
    public void initListener() {
        mBinding.tvBtnDailySignHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOpenNotify();
            }
        });
        if (mFooter != null)
            mFooter.tvBtnNext.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    // The ShowDintingListEvent posted here also reaches this fragment's own
                    // handler. That handler finishes the host only when isShowNextBtn is false,
                    // and this footer exists only when it is true, so this path never closes the
                    // host through that handler.
                    mContext.startActivity(new Intent(mContext, HTaskActivityNew.class));
                    EventUtil.post(new ShowDintingListEvent());
                }
            });
    }

    @Override
    public void initAdapter() {
        // Sign-in grid adapter. It receives both the whole sign model and its day list on each
        // sign-info or notify response.
        taskCenterPhotoAdapter = new TaskCenterSignAdapter(mContext);
        taskCenterPhotoAdapter.setCallBack(new TaskSignCallBack() {
            @Override
            public void onShowOpenNotify() {
                showOpenNotify();
            }

            @Override
            public void onDailySign(String signDay, HDailySignItemModel taskCenterSignModel) {
                goDailySign(signDay);
            }
        });
        // Seven columns, so each row of the grid holds seven day cells in order.
        mBinding.rvTaskCenterPhoto.setLayoutManager(new GridLayoutManager(mContext, 7));
        mBinding.rvTaskCenterPhoto.setHasFixedSize(true);
        mBinding.rvTaskCenterPhoto.setAdapter(taskCenterPhotoAdapter);

        mTaskCenterBagAdapter = new TaskCenterBagAdapter(mContext);
        mTaskCenterBagAdapter.setCallBack(new TaskOnlineBagCallBack() {
            @Override
            public void onOpenBag(int i) {
                // The bag index is sent to the server as the "minute" parameter of the open-bag
                // request (see goOpenBag).
                goOpenBag(i);
            }

            @Override
            public void onRefreshData() {
                // Reloads the whole task panel, which also refreshes the bag list through the
                // I_DAILY_TASK_BAG branch.
                GetList();
            }
        });
        mBinding.rvTaskCenterBag.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Adds 16dp of left spacing before each bag item in the horizontal row.
        mBinding.rvTaskCenterBag.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(16), 0, 0));
        mBinding.rvTaskCenterBag.setHasFixedSize(true);
        mBinding.rvTaskCenterBag.setAdapter(mTaskCenterBagAdapter);

        // list is still null on first creation. Real data arrives later through setNewData in the
        // I_DAILY_TASK_BAG branch.
        mAdapter = new TaskAdapterNew(mContext, list);
        // The footer is attached only in next-button mode, because mFooter is null otherwise.
        if (mFooter != null)
            mAdapter.addFooterView(mFooter.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.rvList.setLayoutManager(layoutManager);
        mBinding.rvList.setAdapter(mAdapter);

        mBinding.srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));        //这里使用一个Google的 material风格的 Header
        mBinding.srlRefreshLayout.setEnableHeaderTranslationContent(false);            //下拉刷新时列表内容不跟随Header平移
        mBinding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reply arrives later through mCallback, so the header is closed right away.
                // The I_DAILY_TASK_BAG branch calls finishRefresh again when the panel data lands.
                GetList();
                mBinding.srlRefreshLayout.finishRefresh(true);
            }
        });
    }

    @Override
    public void initNetCallback() {
        // One callback serves every request of this fragment. The parse step builds the typed
        // response, and onSuccessCallback casts it back by the same request code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                // Each code is mapped to the wrapper type its success branch casts to. A new
                // request needs a case here and a matching case below, or it parses to null and
                // does nothing.
                switch (requestCode) {
                    case InterfaceAddress.I_DAILY_TASK_BAG:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<DailyTaskAndBagModel>>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_DATA_LIST:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignListModel>>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_OPEN_NOTIFY:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_DO:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignResultsModel>>() {
                        });
                    case InterfaceAddress.I_DAILY_TASK_OPEN_BAG:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<HDailySignPropsModel>>() {
                        });
                    case InterfaceAddress.I_DAILY_TASK_RECEIVE_REWARD:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    // URL_GET_TASK_MONEY and URL_GET_RANDOM_USER are local codes that share this
                    // switch with the InterfaceAddress codes, so their values must differ from all
                    // of those.
                    case URL_GET_TASK_MONEY:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_RANDOM_USER:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                // Unknown codes parse to null. In onSuccessCallback they match no case, and the
                // known branches check resp for null.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                // Closed on every success, including the sign-in requests that never open the
                // loading dialog.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_RANDOM_USER:
                        try {
                            // Random-user reply: the returned user's accid is handed to the
                            // message manager's startSendMsg, which finishes the random-message
                            // task.
                            ApiObjResponse resp = (ApiObjResponse) obj;
                            if (resp != null && resp.isSuccessed()) {
                                UserModel taskCenterRandomModel = (UserModel) resp.getResult();
                                LogUtil.e("xxx", "云信随机用户的ID==" + taskCenterRandomModel.getYunxin_accid());
                                YxSendMsgManagerLiuQN.getInstance().startSendMsg(mContext, taskCenterRandomModel.getYunxin_accid(), true);
                            } else {
                                if (resp != null) {
                                    showToast(getStrRes(R.string.jiazaishibai)+ resp.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Cast errors or a missing result inside this branch are caught and
                            // only printed, so the screen stays as it was.
                            e.printStackTrace();
                        }
                        break;
                    case URL_GET_TASK_MONEY:
                        try {
                            ApiStringResponse resp = (ApiStringResponse) obj;
                            if (resp != null && resp.isSuccessed()) {
                                showToast(mContext.getStrRes( R.string.lingquchenggong_fd2dacde49f6699c22dbd49e8b7c2eff));
                                // Reloads the panel so the claimed task shows its new status.
                                GetList();
                            } else {
                                if (resp != null) {
                                    showToast(resp.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_DAILY_SIGN_DATA_LIST://获取签到信息
                        try {
                            ApiObjResponse resp = (ApiObjResponse) obj;
                            if (resp != null) {
                                if (resp.isSuccessed()) {
                                    // Kept in a field because the notify-toggle branch later edits
                                    // its notify status and pushes it back into the adapter.
                                    mDailySignModel = (HDailySignListModel) resp.getResult();
                                    taskCenterPhotoAdapter.setDailySignModel(mDailySignModel);
                                    taskCenterPhotoAdapter.setNewData(mDailySignModel.getSign_detail());
                                    // A notify status of 1 marks the hint button as selected,
                                    // which means push is on. Any other value leaves it
                                    // unselected.
                                    mBinding.tvBtnDailySignHint.setSelected(mDailySignModel.getNotify_status() == 1);
                                } else {
                                    showToast(resp.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_DAILY_SIGN_OPEN_NOTIFY://签到推送
                        try {
                            ApiStringResponse resp = (ApiStringResponse) obj;
                            if (resp != null) {
                                if (resp.isSuccessed()) {
                                    // Flips the hint button, then writes the status from the new
                                    // state, using the same 1 = open and 2 = close values that
                                    // goOpenNotify sends. Example: unselected, so "1" was sent; on
                                    // success the button becomes selected and the status is set to
                                    // 1.
                                    mBinding.tvBtnDailySignHint.setSelected(!mBinding.tvBtnDailySignHint.isSelected());
                                    mDailySignModel.setNotify_status(!mBinding.tvBtnDailySignHint.isSelected() ? 2 : 1);
                                    // The adapter receives the edited model again so the day cells
                                    // redraw with the new notify state.
                                    taskCenterPhotoAdapter.setDailySignModel(mDailySignModel);
                                    taskCenterPhotoAdapter.setNewData(mDailySignModel.getSign_detail());
                                } else {
                                    showToast(resp.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_DAILY_SIGN_DO://签到或补签
                        try {
                            ApiObjResponse resp = (ApiObjResponse) obj;
                            if (resp != null) {
                                if (resp.isSuccessed()) {
                                    // Stored in a field because showBindThreeIdSuccessEvent shows
                                    // these same rewards again later.
                                    reward_list = ((HDailySignResultsModel) resp.getResult()).getReward_list();
                                    // The third argument is false here, while the bind-success
                                    // handler passes true. The last argument is false in
                                    // next-button mode.
                                    DailySignDialogUtils.showDailySignSuccessDialog(mContext, reward_list, false, ((HDailySignResultsModel) resp.getResult()).getStill_signin_day(), isShowNextBtn ? false : true);
                                    // The no-argument overload only fetches sign-in info, so the
                                    // grid redraws with the day just signed.
                                    goDailySign();
                                } else {
                                    showToast(resp.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_DAILY_TASK_BAG:
                        try {
                            // Ends any pull-to-refresh when the panel reply arrives, whether or
                            // not it succeeded.
                            mBinding.srlRefreshLayout.finishRefresh();
                            try {
                                ApiObjResponse resp = (ApiObjResponse) obj;
                                if (resp != null && resp.isSuccessed()) {
                                    // One panel reply carries the task list, the online bag block,
                                    // the share task and the charge task. Each is stored, then
                                    // drawn.
                                    list = ((DailyTaskAndBagModel) resp.getResult()).getTask();
                                    mAdapter.setNewData(list);

                                    online_bag = ((DailyTaskAndBagModel) resp.getResult()).getOnline_bag();
                                    // The bag image is set before the list, so the items are bound
                                    // with the current image.
                                    mTaskCenterBagAdapter.setBagImg(online_bag.getBag_img());
                                    mTaskCenterBagAdapter.setNewData(online_bag.getList());

                                    share = ((DailyTaskAndBagModel) resp.getResult()).getShare();
                                    charge = ((DailyTaskAndBagModel) resp.getResult()).getCharge();
                                    // Draws the share and top-up cards from the share and charge
                                    // fields just assigned.
                                    initShareView();
                                } else {
                                    showToast(getStrRes(R.string.jiazaishibai)+ resp.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_DAILY_TASK_OPEN_BAG://开宝箱
                        try {
                            ApiListResponse resp = (ApiListResponse) obj;
                            if (resp != null) {
                                if (resp.isSuccessed()) {
                                    // Shows the items that came out of the bag, then reloads the
                                    // panel so the bag row reflects the opened bag.
                                    DailySignDialogUtils.showOpenBagSuccessDialog(mContext, (List<HDailySignPropsModel>) resp.getResult(), isShowNextBtn ? false : true);
                                    GetList();
                                } else {
                                    showToast(resp.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_DAILY_TASK_RECEIVE_REWARD://领取奖励
                        try {
                            ApiStringResponse resp = (ApiStringResponse) obj;
                            if (resp != null) {
                                if (resp.isSuccessed()) {
                                    // Reloads the panel first so the top-up card leaves its claim
                                    // state, then confirms with a toast.
                                    GetList();
                                    showToast(mContext.getStrRes( R.string.lingquchenggong_fd2dacde49f6699c22dbd49e8b7c2eff));
                                } else {
                                    showToast(resp.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int statusCode, Exception e) {
                closeLoadingDialog();
                // Any failure closes the loading dialog and shows the network error text with the
                // request code appended, so the toast tells which request failed.
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    /**
     * Draws the share and top-up cards. For each card the status value picks the button label, the
     * enabled and selected state, and what a tap on the whole row does. A status outside the
     * listed cases leaves the button untouched, but the banner is still refreshed.
     */
    private void initShareView() {
        if (share != null) {
            mBinding.includeShareLayout.tvTaskName.setText(share.getTask_name());
            mBinding.includeShareLayout.tvTaskDescribe.setText(share.getInfo());
            // Share status: 1 claims the reward by posting GetTaskMoneyEvent. 0 posts the share
            // event. 2 shows a disabled button in completed style, while a row tap still opens
            // sharing.
            switch (share.getTask_status()) {
                case 1:
                    mBinding.includeShareLayout.tvBtnNext.setText(R.string.task_center_get);
                    mBinding.includeShareLayout.tvBtnNext.setEnabled(true);
                    mBinding.includeShareLayout.tvBtnNext.setSelected(true);
                    mBinding.includeShareLayout.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts the task type as a string, which the GetTaskMoneyEvent handler
                            // here sends as the task_type parameter.
                            EventUtil.post(new GetTaskMoneyEvent(share.getTask_type() + ""));
                        }
                    });
                    break;
                case 0:
                    mBinding.includeShareLayout.tvBtnNext.setText(R.string.text_go_next);
                    mBinding.includeShareLayout.tvBtnNext.setEnabled(true);
                    mBinding.includeShareLayout.tvBtnNext.setSelected(false);
                    mBinding.includeShareLayout.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Handled by TASK_TYPE_SHARE_Event in this fragment, which opens the
                            // share dialog with these four values.
                            EventUtil.post(new TASK_TYPE_SHARE_Event(share.getShare_url(), share.getShare_title(), share.getShare_desc(), share.getShare_icon()));
                        }
                    });
                    break;
                case 2:
                    mBinding.includeShareLayout.tvBtnNext.setText(R.string.text_go_next);
                    mBinding.includeShareLayout.tvBtnNext.setEnabled(false);
                    // The completed style is applied only in this state. The other states set only
                    // the label, enabled and selected.
                    mBinding.includeShareLayout.tvBtnNext.setBackgroundResource(R.drawable.bg_btn_task_complete);
                    mBinding.includeShareLayout.tvBtnNext.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_daily_sign_hint_normal));
                    mBinding.includeShareLayout.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventUtil.post(new TASK_TYPE_SHARE_Event(share.getShare_url(), share.getShare_title(), share.getShare_desc(), share.getShare_icon()));
                        }
                    });
                    break;
            }
            // Banner style 0 with a single image, the share task icon.
            Banner banner = mBinding.includeShareLayout.banner;
            banner.setBannerStyle(0);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Skips image loading once BaseActivity.isDestroy reports the host activity is
                    // destroyed.
                    if (!BaseActivity.isDestroy(mContext))
                        mContext.loadImage(path.toString(), imageView);
                }
            });
            List<String> banner_list = new ArrayList<>();
            banner_list.add(share.getIcon());
            banner.update(banner_list);
            banner.start();
        }

        if (charge != null) {
            // LanguageUtil picks among the three language variants of the name and of the info
            // text.
            mBinding.includeTopUpLayout.tvTaskName.setText(LanguageUtil.getLanguageString(charge.getName_ar(),charge.getName(),charge.getName_en()));
            mBinding.includeTopUpLayout.tvTaskDescribe.setText(LanguageUtil.getLanguageString(charge.getInfo_ar(),charge.getInfo(),charge.getInfo_en()));
            // Charge status: 1 goes to top up, 2 claims through goReceiveReward with the task
            // type, and 3 shows the completed style while a row tap still goes to top up.
            switch (charge.getStatus()) {
                case 1:
                    mBinding.includeTopUpLayout.tvBtnNext.setText(R.string.text_go_next);
                    mBinding.includeTopUpLayout.tvBtnNext.setEnabled(true);
                    mBinding.includeTopUpLayout.tvBtnNext.setSelected(false);
                    mBinding.includeTopUpLayout.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no URL the native coin-payment screen opens. Otherwise the URL
                            // opens in HToWebActivity with need_title set to false.
                            if (TextUtils.isEmpty(charge.getUrl())) {
                                mContext.launchActivity(HPayCoinActivity.class);
                            } else {
                                Intent intent = new Intent(mContext, HToWebActivity.class);
                                intent.putExtra("url", charge.getUrl());
                                intent.putExtra("need_title", false);
                                mContext.launchActivity(intent);
                            }
                        }
                    });
                    break;
                case 2:
                    mBinding.includeTopUpLayout.tvBtnNext.setText(R.string.task_center_get);
                    mBinding.includeTopUpLayout.tvBtnNext.setEnabled(true);
                    mBinding.includeTopUpLayout.tvBtnNext.setSelected(true);
                    mBinding.includeTopUpLayout.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reward claim reply is handled by the I_DAILY_TASK_RECEIVE_REWARD
                            // branch, which reloads the panel.
                            goReceiveReward(charge.getTask_type());
                        }
                    });
                    break;
                case 3:
                    mBinding.includeTopUpLayout.tvBtnNext.setText(R.string.text_go_next);
                    mBinding.includeTopUpLayout.tvBtnNext.setEnabled(false);
                    mBinding.includeTopUpLayout.tvBtnNext.setBackgroundResource(R.drawable.bg_btn_task_complete);
                    mBinding.includeTopUpLayout.tvBtnNext.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_daily_sign_hint_normal));
                    mBinding.includeTopUpLayout.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(charge.getUrl())) {
                                mContext.launchActivity(HPayCoinActivity.class);
                            } else {
                                Intent intent = new Intent(mContext, HToWebActivity.class);
                                intent.putExtra("url", charge.getUrl());
                                intent.putExtra("need_title", false);
                                mContext.launchActivity(intent);
                            }
                        }
                    });
                    break;
            }
            // Same loader setup as the share banner, filled with one image per reward entry.
            Banner banner = mBinding.includeTopUpLayout.banner;
            banner.setBannerStyle(0);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    if (!BaseActivity.isDestroy(mContext))
                        mContext.loadImage(path.toString(), imageView);
                }
            });
            List<String> banner_list = new ArrayList<>();
            // One banner image per reward in order. An empty reward list gives an empty banner.
            for (int i = 0; i < charge.getReward().size(); i++) {
                banner_list.add(charge.getReward().get(i).getReward_img());
            }
            banner.update(banner_list);
            banner.start();
        }
    }

    /**
     * Set by each successful panel reply and read by initShareView and by the click listeners it
     * installs.
     */
    private TaskCenterShareModel share;
    private TaskCenterChargeModel charge;
    private TaskCenterOnlineBagModel online_bag;
    /**
     * Set by the sign-info reply and edited by the notify-toggle reply.
     */
    private HDailySignListModel mDailySignModel;
    /**
     * Rewards from the last successful sign-in, reused by showBindThreeIdSuccessEvent. It is null
     * until a sign-in succeeds.
     */
    private List<HDailySignPropsModel> reward_list;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater rather than the container, and exposes the
        // root through mRootView.
        mBinding = FragmentTaskLayoutBinding.inflate(getLayoutInflater());
        mRootView = mBinding.getRoot();

        // Registered here and unregistered in onDestroy. This covers the subscribers below and
        // also the events that the share card and footer post to this same fragment.
        EventUtil.register(this);
        // Records an analytics event each time the screen is created.
        UmengEventUtils.onEvent(mContext, "tj_comein_taskcenter");   //进入任务中心

        try {
            // If there are no arguments, getArguments returns null and the exception is caught, so
            // isShowNextBtn keeps false.
            isShowNextBtn = getArguments().getBoolean(SHOW_NEXT_BTN, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title string is formatted with the app name.
        mBinding.tvTopTitle.setText(getString(R.string.text_more_surprises_come_tomorrow, getString(R.string.app_name)));
        if (isShowNextBtn == true) {
            mFooter = FragmentTaskFootLayoutBinding.inflate(inflater);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the pay, web or share screens shows fresh task
        // and sign-in status.
        GetList();
        // The no-argument overload only fetches sign-in info. The String overload actually signs
        // in.
        goDailySign();
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventUtil.unregister(this);
            // The try block keeps onDestroy from failing if unregistering or disposing throws, for
            // example when the adapter was never created.
            mTaskCenterBagAdapter.onDispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog text follows the hint button. When it is selected (push on), the dialog offers to
     * close push; otherwise it offers to open it.
     */
    private void showOpenNotify() {
        String titleStr = mContext.getString(R.string.text_open_push);
        String contentStr = mContext.getString(R.string.text_open_push_describe);
        String leftBtnStr = mContext.getString(R.string.poker_open);
        if (mBinding.tvBtnDailySignHint.isSelected()) {
            titleStr = mContext.getString(R.string.text_close_push);
            contentStr = mContext.getString(R.string.text_close_push_describe);
            leftBtnStr = mContext.getString(R.string.yes);
        }

        new HOkDailySignWarningDialog(mContext, titleStr, contentStr)
                .setLeftBtnStr(leftBtnStr)
                .setRightBtnStr(getStrRes(R.string.cancel))
                .setLeftCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the opposite of the current state. The button itself flips only
                        // when the server confirms, in the I_DAILY_SIGN_OPEN_NOTIFY branch.
                        goOpenNotify(!mBinding.tvBtnDailySignHint.isSelected());
                    }
                }).show();
    }

    //获取任务面板
    private void GetList() {
        // Shows the loading dialog, which the success or failure callback closes. The reply is
        // parsed and drawn under I_DAILY_TASK_BAG.
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        // Uses mUser for the id here, while the sign-in requests use mContext.getSafeUser().
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", "https://api.service.example/api/portal/taskpanel", params, InterfaceAddress.I_DAILY_TASK_BAG);
    }

    /**
     * Local request code for the random-user lookup, routed through the same callback switch as
     * the InterfaceAddress codes.
     */
    private static final int URL_GET_RANDOM_USER = 100002;

    //随机用户
    private void GetRandom() {
        // Reached from TASK_TYPE_SEND_MSG_Event. Its reply starts a message to the returned user.
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_RANDOM_USER, params, URL_GET_RANDOM_USER);
    }

    //获取签到信息
    private void goDailySign() {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // Sends the "scence" key spelled as it is, with the value "refresh".
        params.put("scence", "refresh");//进入场景
        startHttp("POST", "https://api.service.example/api/portal/signinInfo", params, InterfaceAddress.I_DAILY_SIGN_DATA_LIST);
    }

    //签到推送
    private void goOpenNotify(boolean isOpen) {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // Same 1 and 2 values that the toggle branch later writes back into mDailySignModel.
        params.put("status", isOpen ? "1" : "2");//1开启，2关闭
        startHttp("POST", "https://api.service.example/api/portal/openSigninNotify", params, InterfaceAddress.I_DAILY_SIGN_OPEN_NOTIFY);
    }

    //签到或者补签
    private void goDailySign(String signDay) {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // An empty or null signDay signs in for today. Any other value is sent as signin_day to
        // the make-up sign-in endpoint. Both replies share I_DAILY_SIGN_DO.
        if (!TextUtils.isEmpty(signDay)) {//补签
            params.put("signin_day", signDay);
            startHttp("POST", "https://api.service.example/api/portal/resignin", params, InterfaceAddress.I_DAILY_SIGN_DO);
        } else {//签到
            startHttp("POST", "https://api.service.example/api/portal/signin", params, InterfaceAddress.I_DAILY_SIGN_DO);
        }
    }

    //开箱子
    private void goOpenBag(int position) {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // The adapter index passed from onOpenBag is converted to a string and sent under
        // "minute".
        params.put("minute", String.valueOf(position));
        startHttp("POST", "https://api.service.example/api/portal/openBag", params, InterfaceAddress.I_DAILY_TASK_OPEN_BAG);
    }

    //领取奖励
    private void goReceiveReward(String taskType) {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // Called from the top-up card in its claim state with charge.getTask_type().
        params.put("task_type", taskType);
        startHttp("POST", "https://api.service.example/api/portal/receiveReward", params, InterfaceAddress.I_DAILY_TASK_RECEIVE_REWARD);
    }

    /**
     * Local request code for the task reward claim sent by the GetTaskMoneyEvent handler.
     */
    private static final int URL_GET_TASK_MONEY = 100003;

    /**
     * Shows the sign-in success dialog again with the stored reward_list, the third argument true
     * and "0" as the day count. reward_list is null if no sign-in has succeeded in this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBindThreeIdSuccessEvent(HintBindingThreeIdSuccessEvent event) {
        DailySignDialogUtils.showDailySignSuccessDialog(mContext, reward_list, true, "0", isShowNextBtn ? false : true);
    }

    /**
     * 查看公众号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_LOOK_GZH_Event(TASK_TYPE_LOOK_GZH_Event event) {
        // The dialog text is a resource string followed by config.getGzh(). On OK the same value
        // is copied to the clipboard, a toast confirms it, and getWechatApi launches the external
        // app.
        new HLookGZHDialog(mContext, mContext.getStrRes( R.string.guanzhugongzhonghao_64a7146eceb2564ce6a0cc0010534331) + config.getGzh(), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                ClipboardManager cm = ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE));
                cm.setPrimaryClip(ClipData.newPlainText("Label", config.getGzh()));
                showToast(getString(R.string.copy_success));
                getWechatApi();
            }

            @Override
            public void onClickCancel() {

            }
        }).show();
    }

    /**
     * 随机发消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_SEND_MSG_Event(TASK_TYPE_SEND_MSG_Event event) {
        GetRandom();
    }

    /**
     * 分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_SHARE_Event(TASK_TYPE_SHARE_Event event) {
        RoomModel roomModel = new RoomModel();
        roomModel.setShare_url(event.getShare_url());
        roomModel.setShare_desc(event.getShare_desc());
        roomModel.setShare_title(event.getShare_title());
        roomModel.setShare_icon(event.getShare_icon());
        new HShareDialog(mContext, false, roomModel).show();
    }

    /**
     * 领取奖励
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetTaskMoneyEvent(GetTaskMoneyEvent event) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        params.put("task_type", event.getTaskid());
        params.put("update_type", "2");
        startHttp("POST", InterfaceAddress.URL_SEND_TASK, params, URL_GET_TASK_MONEY);
    }


    /**
     * 非下一步模式时关闭所在页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowDintingListEvent(ShowDintingListEvent event) {
        if (isShowNextBtn == false)
            mContext.finish();
    }

    /**
     * 非下一步模式时关闭所在页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageChangeEvent(MainPageChangeEvent event) {
        if (isShowNextBtn == false)
            mContext.finish();
    }

    /**
     * 打开微信
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(getStrRes(R.string.jianchadaoninshoujim));
        }
    }
}
