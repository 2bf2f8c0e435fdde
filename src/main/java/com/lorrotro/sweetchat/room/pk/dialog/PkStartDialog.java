/*
 * Bottom-anchored dialog for starting a room PK: the user picks a reward type, a stake amount or
 * gift, a duration and an opponent (a listed online user or "auto"), can toggle whether others may
 * challenge them, and submits the request. setRoom_id and setInfoModel must be called before the
 * first show, because onCreate runs initView, which seeds every selection from infoModel through
 * initParams. The choices live in the select* fields: showInfo, the pop-up callbacks, the adapter
 * callback and pkStartGiftEvent write them, and goCheckPk, checkBalance and goPk read them.
 * Replies come back by request code through the callback built in initNetCallback. A successful
 * start hands its result to the PkStartGoCallBack and closes the dialog, which also unregisters it
 * from EventBus.
 */
package com.lorrotro.sweetchat.room.pk.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.PkStartGoCallBack;
import com.lorrotro.sweetchat.callback.PkStartSelectCallBack;
import com.lorrotro.sweetchat.callback.PkStartUserCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogPkStartBinding;
import com.lorrotro.sweetchat.event.PkEndInviteEvent;
import com.lorrotro.sweetchat.event.PkStartGiftEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.PkStartInfoGoModel;
import com.lorrotro.sweetchat.model.PkStartInfoModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.pk.adapter.PkOnlineAdapter;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.widget.HLoadMoreView;
import com.lorrotro.sweetchat.widget.PkTimePopWindow;
import com.lorrotro.sweetchat.widget.PkTypePopWindow;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkStartDialog extends BaseDialog {

    /**
     * Inflated in onCreate and null before it, so every view access below assumes onCreate has
     * already run.
     */
    private DialogPkStartBinding mBinding;
    private PkOnlineAdapter onlineAdapter;
    /**
     * Page index for the online-user list; initParams resets it to 0 and load-more increments it
     * before each request, so the first request asks for page 1.
     */
    private int page;
    private String room_id;
    /**
     * Server-supplied options and previous settings; while null, the type falls back to "diamond"
     * and the time and type pop-ups do nothing.
     */
    private PkStartInfoModel infoModel;

    /**
     * Reward type, one of "diamond", "coin", "diamond_gift" or "coin_gift"; any other value shows
     * the "none" label and skips balance checks in goCheckPk.
     */
    private String selectType;
    /**
     * Duration string sent as "time"; it stays null unless pk_info, the first time option or the
     * time pop-up sets it.
     */
    private String selectTime;
    /**
     * Opponent uid sent as to_wowo_id; "auto" is the value used when the random tile is chosen.
     */
    private String selectUser;
    /**
     * Gift for the gift types together with its count; showInfo resets the count to 1 whenever it
     * clears the gift.
     */
    private GiftModel selectGift;
    private int selectNum = 1;

    /**
     * Receives the start result; when null, a successful start just closes the dialog.
     */
    private PkStartGoCallBack callBack;

    public PkStartDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView adds content, which is
        // why it comes first; the transparent background lets the layout's own shape show.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        mBinding = DialogPkStartBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        // Paired with the unregister in dismiss, so gift and end-invite events reach the dialog
        // only while it is open.
        EventUtil.register(this);

        initView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Applies the bottom-sheet geometry (full width, wrap height, bottom gravity) each time
        // the dialog starts; any failure is only logged and the default window size stays.
        try {
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (null != layoutParams) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventUtil.unregister(this);
    }

    /***************************************************************************************************
     * 网络
     ***************************************************************************************************/

    @Override
    public void initNetCallback() {
        // The parse step picks the target type by request code; an unknown code returns null, and
        // onSuccessCallback then matches no case and does nothing besides closing the loading
        // dialog.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case 999962:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    case InterfaceAddress.I_ROOM_PK_SWITCH:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_ROOM_PK_START:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<LinkResultModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                // Closed first for every request code, so a stale spinner never outlives a reply.
                closeLoadingDialog();
                switch (requestCode) {
                    // The online-user request code is also the value goOnline passes to startHttp;
                    // both must stay equal.
                    case 999962://在线用户
                        ApiListResponse apiListResponse = (ApiListResponse) response;
                        if (apiListResponse != null) {
                            if (apiListResponse.isSuccessed()) {
                                List<UserModel> data = apiListResponse.getResult();
                                // A non-empty page is appended and paging stays open; an empty
                                // page, a failed flag or a null reply ends paging so the load-more
                                // view stops asking.
                                if (data != null && data.size() > 0) {
                                    onlineAdapter.loadMoreComplete();
                                    onlineAdapter.addData(data);
                                } else {
                                    onlineAdapter.loadMoreEnd();
                                }
                            } else {
                                onlineAdapter.loadMoreEnd();
                                mContext.showToast(apiListResponse.getMsg());
                            }
                        } else {
                            onlineAdapter.loadMoreEnd();
                            mContext.showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                    case InterfaceAddress.I_ROOM_PK_SWITCH://开关
                        ApiStringResponse apiStringResponse = (ApiStringResponse) response;
                        if (apiStringResponse != null) {
                            if (apiStringResponse.isSuccessed()) {
                                // "2" is the accepting state (see goSwitch), so the switch shows
                                // as selected only after the server confirms acceptance.
                                mBinding.llSwitch.setSelected("2".equals(apiStringResponse.getResult()));
                            } else {
                                mContext.showToast(apiStringResponse.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                    case InterfaceAddress.I_ROOM_PK_START://开始pk
                        ApiObjResponse apiObjResponse = (ApiObjResponse) response;
                        if (apiObjResponse != null) {
                            // Both the success flag and a non-null result are needed; otherwise
                            // the server message is shown and the dialog stays open for another
                            // try.
                            if (apiObjResponse.isSuccessed() && apiObjResponse.getResult() != null) {
                                if (callBack != null) {
                                    callBack.goPk((LinkResultModel) apiObjResponse.getResult());
                                }
                                // Closing here also unregisters from EventBus through the dismiss
                                // override.
                                dismiss();
                            } else {
                                mContext.showToast(apiObjResponse.getMsg());
                            }

                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int failureCode, int requestCode, Exception exception) {
                closeLoadingDialog();
                // Only the online-user request needs extra cleanup: ending load-more so its footer
                // stops spinning.
                switch (requestCode) {
                    case 999962:
                        onlineAdapter.loadMoreEnd();
                        break;
                }
                // Every failure, whatever its request code, shows the same message with the
                // numeric failure code appended.
                mContext.showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf) + failureCode);
            }
        };
    }

    /***************************************************************************************************
     * 界面
     ***************************************************************************************************/

    private void initView() {
        // Order matters: initParams writes into onlineAdapter, so initAdapter must run before it.
        initListener();
        initAdapter();
        initParams();
    }

    private void initListener() {
        //历史
        mBinding.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PkHistoryDialog(mContext).show();
            }
        });

        //选择时间
        mBinding.tvTimeLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option list comes from infoModel; the choice is stored as the raw value and
                // shown through MyCommonUtil.goS plus the minutes suffix.
                if (infoModel != null) {
                    new PkTimePopWindow(mContext, infoModel.getTime(), new PkStartSelectCallBack() {
                        @Override
                        public void select(String value) {
                            selectTime = value;
                            mBinding.tvTime.setText(MyCommonUtil.goS(value) + mContext.getString(R.string.pk_mins));
                        }
                    }).showAsDropDown(mBinding.tvTime);
                }
            }
        });

        //选择类型
        mBinding.tvTypeLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoModel != null) {
                    new PkTypePopWindow(mContext, infoModel.getAward_type(), new PkStartSelectCallBack() {
                        @Override
                        public void select(String value) {
                            selectType = value;
                            // Passing null resets the input area to the new type's defaults: "100"
                            // for diamond or coin, and a cleared gift with count 1 for the gift
                            // types.
                            showInfo(null);
                        }
                    }).showAsDropDown(mBinding.tvType);
                }
            }
        });

        //选择礼物 or 显示礼物
        mBinding.tvInfoLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two gift types open the gift picker, with 5 for diamond gifts and 6 for
                // coin gifts; a picked gift is stored by pkStartGiftEvent.
                if ("diamond_gift".equals(selectType)) {
                    new HGiftDialog(mContext, new UserModel(), 5).show(mContext.getSupportFragmentManager(), "gift");
                } else if ("coin_gift".equals(selectType)) {
                    new HGiftDialog(mContext, new UserModel(), 6).show(mContext.getSupportFragmentManager(), "gift");
                }
            }
        });

        //允许别人pk
        mBinding.llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the shown state, "1" when selected and "2" otherwise;
                // the switch itself changes only in the success callback.
                if (mBinding.llSwitch.isSelected()) {
                    goSwitch("1");
                } else {
                    goSwitch("2");
                }
            }
        });

        //pk
        mBinding.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCheckPk();
            }
        });

        //随机
        mBinding.flOnlineRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting random highlights the random tile and, through setSelectId, takes the
                // highlight off any listed user.
                selectUser = "auto";
                mBinding.ivBgPhotoRandom.setSelected(true);
                onlineAdapter.setSelectId(selectUser);
                onlineAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvOnline.setLayoutManager(linearLayoutManager);
        onlineAdapter = new PkOnlineAdapter(mContext);
        onlineAdapter.setCallBack(new PkStartUserCallBack() {
            @Override
            public void select(String uid) {
                // Called by the adapter when a user is tapped; the random tile stays highlighted
                // only if the uid is "auto".
                selectUser = uid;
                mBinding.ivBgPhotoRandom.setSelected("auto".equals(uid));
                onlineAdapter.setSelectId(selectUser);
                onlineAdapter.notifyDataSetChanged();
            }
        });
        mBinding.rvOnline.setAdapter(onlineAdapter);
        onlineAdapter.setLoadMoreView(new HLoadMoreView());
        onlineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, so a failed page is not retried with
                // the same number.
                page++;
                goOnline();
            }
        }, mBinding.rvOnline);
    }

    /**
     * Precedence: a pk_info with an award_type restores the previous type, amount or gift, and
     * time; otherwise the type is "diamond" and the time is the first option, if there is one.
     */
    private void initParams() {
        page = 0;
        if (infoModel != null) {
            List<UserModel> userModels = infoModel.getPk_users();
            // Random is the default opponent each time the params are seeded.
            selectUser = "auto";
            mBinding.ivBgPhotoRandom.setSelected(true);
            onlineAdapter.setSelectId(selectUser);
            // setNewData replaces the list with the users already in infoModel; later pages from
            // goOnline are appended after them.
            onlineAdapter.setNewData(userModels);

            // Same encoding as the switch reply: state "2" shows as allowed.
            mBinding.llSwitch.setSelected("2".equals(infoModel.getState()));

            PkStartInfoGoModel pkInfo = infoModel.getPk_info();
            if (pkInfo != null && pkInfo.getAward_type() != null) {
                selectType = pkInfo.getAward_type();
                showInfo(pkInfo);

                selectTime = pkInfo.getTime();
                mBinding.tvTime.setText(MyCommonUtil.goS(selectTime) + mContext.getString(R.string.pk_mins));
            } else {
                selectType = "diamond";
                showInfo(null);

                List<String> times = infoModel.getTime();
                // With an empty or null time list, or a null first entry, selectTime stays as it
                // was and the label is not set.
                if (times != null && times.size() > 0 && times.get(0) != null) {
                    selectTime = times.get(0);
                    mBinding.tvTime.setText(MyCommonUtil.goS(selectTime) + mContext.getString(R.string.pk_mins));
                }
            }
        } else {
            selectType = "diamond";
            showInfo(null);
        }
    }

    //0钻石，1金币，2钻石礼物，3金币礼物
    private void showInfo(PkStartInfoGoModel model) {
        int codeType = -1;
        if (selectType != null) {
            switch (selectType) {
                case "diamond":
                    codeType = 0;
                    break;
                case "coin":
                    codeType = 1;
                    break;
                case "diamond_gift":
                    codeType = 2;
                    break;
                case "coin_gift":
                    codeType = 3;
                    break;
            }
        }
        // no type selected: hide everything, leave the type label as it is
        if (selectType == null) {
            mBinding.tvInfoLeft.setVisibility(View.GONE);
            mBinding.etInfo.setVisibility(View.GONE);
            mBinding.tvInfo.setVisibility(View.GONE);
            mBinding.vInfo.setVisibility(View.GONE);

            mBinding.tvInfoPrice.setVisibility(View.GONE);
            mBinding.tvNumLeft.setVisibility(View.GONE);
            mBinding.tvNum.setVisibility(View.GONE);
            mBinding.vNum.setVisibility(View.GONE);
            return;
        }
        // For example "coin_gift" with need "20" and num "3" gives code 3: price 20, count 3, and
        // the two labels read as "name(20" followed by ")".
        switch (codeType) {
            case 0://钻石
                mBinding.tvType.setText(R.string.pk_zuanshi);

                if (model != null) {
                    // The stored amount is shown through MyCommonUtil.goS; without a model the
                    // editable amount starts at "100".
                    mBinding.etInfo.setText(MyCommonUtil.goS(model.getNeed()));
                } else {
                    mBinding.etInfo.setText("100");
                }

                mBinding.tvInfoLeft.setVisibility(View.VISIBLE);
                mBinding.etInfo.setVisibility(View.VISIBLE);
                mBinding.tvInfo.setVisibility(View.GONE);
                mBinding.vInfo.setVisibility(View.VISIBLE);

                mBinding.tvInfoPrice.setVisibility(View.GONE);
                mBinding.tvNumLeft.setVisibility(View.GONE);
                mBinding.tvNum.setVisibility(View.GONE);
                mBinding.vNum.setVisibility(View.GONE);
                break;
            case 1://金币
                mBinding.tvType.setText(R.string.pk_jinbi);

                if (model != null) {
                    mBinding.etInfo.setText(MyCommonUtil.goS(model.getNeed()));
                } else {
                    mBinding.etInfo.setText("100");
                }

                mBinding.tvInfoLeft.setVisibility(View.VISIBLE);
                mBinding.etInfo.setVisibility(View.VISIBLE);
                mBinding.tvInfo.setVisibility(View.GONE);
                mBinding.vInfo.setVisibility(View.VISIBLE);

                mBinding.tvInfoPrice.setVisibility(View.GONE);
                mBinding.tvNumLeft.setVisibility(View.GONE);
                mBinding.tvNum.setVisibility(View.GONE);
                mBinding.vNum.setVisibility(View.GONE);
                break;
            case 2://钻石礼物
                mBinding.tvType.setText(R.string.pk_zuanli);

                if (model != null) {
                    selectGift = new GiftModel();
                    selectGift.setGift_id(model.getGift_id());
                    selectGift.setGift_name(model.getGift_name());
                    // checkNum turns a blank or unparsable need or num into 0, so a damaged
                    // pk_info gives price 0 or count 0 rather than throwing.
                    selectGift.setPrice(checkNum(model.getNeed()));
                    selectNum = checkNum(model.getNum());

                    // The price label holds the name and the opening bracket, and tvInfo holds
                    // only the closing bracket, so together they read "name(price)".
                    mBinding.tvInfoPrice.setText(selectGift.getGift_name() + "(" + selectGift.getPrice());
                    mBinding.tvInfo.setText(")");
                    mBinding.tvNum.setText(selectNum + "");

                    // The price label's selected state is false for diamond gifts; the coin-gift
                    // branch sets it true, and pkStartGiftEvent sets it from use_account == 1.
                    mBinding.tvInfoPrice.setSelected(false);
                    mBinding.tvInfoPrice.setVisibility(View.VISIBLE);
                    mBinding.tvNumLeft.setVisibility(View.VISIBLE);
                    mBinding.tvNum.setVisibility(View.VISIBLE);
                    mBinding.vNum.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the gift makes goCheckPk refuse to start until one is picked.
                    selectGift = null;
                    selectNum = 1;

                    mBinding.tvInfo.setText(R.string.pk_please_select);

                    mBinding.tvInfoPrice.setVisibility(View.GONE);
                    mBinding.tvNumLeft.setVisibility(View.GONE);
                    mBinding.tvNum.setVisibility(View.GONE);
                    mBinding.vNum.setVisibility(View.GONE);
                }

                mBinding.tvInfoLeft.setVisibility(View.VISIBLE);
                // Gift types hide the editable amount and show the gift text (or the prompt to
                // pick one) in its place.
                mBinding.etInfo.setVisibility(View.GONE);
                mBinding.tvInfo.setVisibility(View.VISIBLE);
                mBinding.vInfo.setVisibility(View.VISIBLE);
                break;
            case 3://金币礼物
                mBinding.tvType.setText(R.string.pk_jinli);

                if (model != null) {
                    selectGift = new GiftModel();
                    selectGift.setGift_id(model.getGift_id());
                    selectGift.setGift_name(model.getGift_name());
                    selectGift.setPrice(checkNum(model.getNeed()));
                    selectNum = checkNum(model.getNum());

                    mBinding.tvInfoPrice.setText(selectGift.getGift_name() + "(" + selectGift.getPrice());
                    mBinding.tvInfo.setText(")");
                    mBinding.tvNum.setText(selectNum + "");

                    mBinding.tvInfoPrice.setSelected(true);
                    mBinding.tvInfoPrice.setVisibility(View.VISIBLE);
                    mBinding.tvNumLeft.setVisibility(View.VISIBLE);
                    mBinding.tvNum.setVisibility(View.VISIBLE);
                    mBinding.vNum.setVisibility(View.VISIBLE);
                } else {
                    selectGift = null;
                    selectNum = 1;

                    mBinding.tvInfo.setText(R.string.pk_please_select);

                    mBinding.tvInfoPrice.setVisibility(View.GONE);
                    mBinding.tvNumLeft.setVisibility(View.GONE);
                    mBinding.tvNum.setVisibility(View.GONE);
                    mBinding.vNum.setVisibility(View.GONE);
                }

                mBinding.tvInfoLeft.setVisibility(View.VISIBLE);
                mBinding.etInfo.setVisibility(View.GONE);
                mBinding.tvInfo.setVisibility(View.VISIBLE);
                mBinding.vInfo.setVisibility(View.VISIBLE);
                break;
            default:
                // Any unknown type shows the "none" label and hides every input row.
                mBinding.tvType.setText(R.string.pk_none);

                mBinding.tvInfoLeft.setVisibility(View.GONE);
                mBinding.etInfo.setVisibility(View.GONE);
                mBinding.tvInfo.setVisibility(View.GONE);
                mBinding.vInfo.setVisibility(View.GONE);

                mBinding.tvInfoPrice.setVisibility(View.GONE);
                mBinding.tvNumLeft.setVisibility(View.GONE);
                mBinding.tvNum.setVisibility(View.GONE);
                mBinding.vNum.setVisibility(View.GONE);
                break;
        }
    }

    /***************************************************************************************************
     * 操作
     ***************************************************************************************************/

    private void goOnline() {
        // Sends the current page and whatever room_id holds, so setRoom_id must come before
        // load-more fires.
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("page", page + "");
        startHttp("POST", "https://api.voicechat.example/room-service/room/pk/get_pk_users", params, 999962);
    }

    /**
     * Sends the requested state only; the reply in onSuccessCallback decides what the switch
     * shows.
     */
    private void goSwitch(String switchStatus) {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("state", switchStatus);//1拒绝 2接受
        startHttp("POST", "https://api.voicechat.example/room-service/room/pk/user_pk_state", params, InterfaceAddress.I_ROOM_PK_SWITCH);
    }

    private void goCheckPk() {
        // Amount types parse the edit text, so "0", "", "abc" or "-5" all give a value of at most
        // 0 and a toast, while "150" goes on to checkBalance(150).
        if ("diamond".equals(selectType) || "coin".equals(selectType)) {
            Editable editable = mBinding.etInfo.getText();
            if (editable == null) {
                mContext.showToast(mContext.getStrRes(R.string.pk_please_num_no));
                return;
            }
            int numI = checkNum(editable.toString());
            if (numI > 0) {
                checkBalance(numI);
            } else {
                mContext.showToast(mContext.getStrRes(R.string.pk_please_num_no));
            }
        } else if ("diamond_gift".equals(selectType) || "coin_gift".equals(selectType)) {
            if (selectGift == null) {
                mContext.showToast(mContext.getStrRes(R.string.pk_select_gift_no));
                return;
            }
            // The cost is price times count, for example 20 × 3 = 60 checked against the balance.
            checkBalance(selectGift.getPrice() * selectNum);
        } else {
            // Any other type skips every check and submits right away.
            goPk();
        }
    }

    /**
     * Builds the start request; "num" is sent only for the four known types, and "gift_id" only
     * for the gift types.
     */
    private void goPk() {
        HashMap params = getBaseParams();
        if ("diamond".equals(selectType) || "coin".equals(selectType)) {
            // Sends the raw edit text, so "0150" is submitted as typed even though goCheckPk
            // validated it as 150.
            params.put("num", mBinding.etInfo.getText().toString());
        } else if ("diamond_gift".equals(selectType) || "coin_gift".equals(selectType)) {
            params.put("num", selectNum + "");
            params.put("gift_id", selectGift.getGift_id());
        }
        params.put("pk_fa_wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("to_wowo_id", selectUser);
        params.put("time", selectTime);
        params.put("award_type", selectType);
        startHttp("POST", "https://api.voicechat.example/room-service/room/pk/user_pk_submit", params, InterfaceAddress.I_ROOM_PK_START);
    }

    /**
     * Returns the parsed int, or 0 when the text is null, empty or whitespace (isSpace) or does
     * not parse, for example "12a"; negative text such as "-5" is returned as -5.
     */
    private int checkNum(String num) {
        try {
            if (!StringUtils.isSpace(num)) {
                return Integer.parseInt(num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Maps the type to a code, with 0 and 1 checking coins and 2 and 3 checking diamonds, then
     * submits only when that balance covers num; num at most 0 or a null type submits without
     * checking.
     */
    private void checkBalance(int num) {
        try {
            if (num > 0 && selectType != null) {
                int codeType = -1;
                switch (selectType) {
                    case "diamond":
                        codeType = 2;
                        break;
                    case "coin":
                        codeType = 0;
                        break;
                    case "diamond_gift":
                        codeType = 3;
                        break;
                    case "coin_gift":
                        codeType = 1;
                        break;
                }
                switch (codeType) {
                    case 0:
                    case 1:
                        // The coin balance is checked first; only when it falls short does the
                        // user get the chance to count diamonds at the exchange ratio.
                        if (mContext.getSafeUser().getCoin_num() >= num) {
                            goPk();
                        } else {
                            /**
                             * 判断金币不足和钻石是否可以兑换金币  兑换比例
                             */

                            new HOkAndCancelDialog(mContext, mContext.getString(R.string.gold_diamond_no), getStrRes(R.string.plate_yes),
                                    new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            // Falls back to a ratio of 1 when there is no config
                                            // or its ratio is 0 or less.
                                            int ratio = mContext.getConfig() != null && mContext.getConfig().getExchange_ratio() > 0 ? mContext.getConfig().getExchange_ratio() : 1;

                                            // For example num 100, 50 coins, 10 diamonds and ratio
                                            // 10 give 50 + 100 = 150 ≥ 100, so the PK is
                                            // submitted; with 4 diamonds the total is 90 and the
                                            // recharge prompt opens instead.
                                            if (mContext.getSafeUser().getCoin_num() + mContext.getSafeUser().getDiamond_num() * ratio >= num) {
                                                goPk();
                                            } else {
                                                new HOkAndCancelDialog(mContext, getStrRes(R.string.nidezuanshiyuebuzu7), getStrRes(R.string.quchongzhis),
                                                        new DialogOKCallBack() {
                                                            @Override
                                                            public void onClickOK() {
                                                                mContext.launchActivity(HPayCoinActivity.class);

                                                            }

                                                            @Override
                                                            public void onClickCancel() {
                                                            }
                                                        }).show();
                                            }
                                        }

                                        @Override
                                        public void onClickCancel() {
                                        }
                                    }).show();


                        }
                        break;
                    case 2:
                    case 3:
                        // Diamond types have no exchange path: a short balance goes straight to
                        // the recharge prompt.
                        if (mContext.getSafeUser().getDiamond_num() >= num) {
                            goPk();
                        } else {
                            new HOkAndCancelDialog(mContext, getStrRes(R.string.nidezuanshiyuebuzu7), getStrRes(R.string.quchongzhis),
                                    new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            mContext.launchActivity(HPayCoinActivity.class);

                                        }

                                        @Override
                                        public void onClickCancel() {
                                        }
                                    }).show();
                        }
                        break;
                }
            } else {
                goPk();
            }
        } catch (Exception e) {
            // Any exception while checking the balance still leads to a submit.
            e.printStackTrace();
            goPk();
        }
    }

    /***************************************************************************************************
     * 公用方法
     ***************************************************************************************************/

    public void setRoom_id(String room_id) {
        // Read by goOnline, goSwitch and goPk for every request, so it has to be set before any of
        // them run.
        this.room_id = room_id;
    }

    /**
     * Read only when onCreate seeds the views, so it has to be set before the first show; setting
     * it later does not refresh an open dialog.
     */
    public void setInfoModel(PkStartInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    /**
     * Invoked with the start result just before the dialog closes.
     */
    public void setCallBack(PkStartGoCallBack callBack) {
        this.callBack = callBack;
    }

    /***************************************************************************************************
     * EventBus
     ***************************************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkStartGiftEvent(PkStartGiftEvent event) {
        // Runs on the main thread because it touches views; it replaces the gift and count and
        // shows them in the same "name(price)" and count format as showInfo, logging any exception
        // thrown while doing so.
        if (event != null) {
            try {
                selectGift = event.getGiftModel();
                selectNum = event.getGiftnum();

                mBinding.tvInfoPrice.setText(selectGift.getGift_name() + "(" + selectGift.getPrice());
                mBinding.tvInfo.setText(")");
                mBinding.tvNum.setText(selectNum + "");

                mBinding.tvInfoPrice.setSelected(selectGift.getUse_account() == 1);
                mBinding.tvInfoPrice.setVisibility(View.VISIBLE);
                mBinding.tvNumLeft.setVisibility(View.VISIBLE);
                mBinding.tvNum.setVisibility(View.VISIBLE);
                mBinding.vNum.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void pkEndInviteEvent(PkEndInviteEvent event) {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
