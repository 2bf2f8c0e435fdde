/*
 * Coin top-up screen: shows the user's coin_num, loads the purchasable tiers with a min/max range,
 * and sends a top-up request for either a typed amount or a selected tier. getList, called from
 * initValue, posts URL_LIST; the callback fills the grid adapter, preselects the first tier and
 * shows the range. The pay button calls go, which posts URL_GO. On success the returned diamond
 * and coin counts are written to the user and a result dialog is shown; on failure a second dialog
 * shows the server message. The typed amount and the tier selection clear each other through the
 * text watcher and the adapter callback.
 */
package com.lorrotro.sweetchat.ui.fragment.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.GoldCallBack;
import com.lorrotro.sweetchat.callback.GoldDialogCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentGoldBinding;
import com.lorrotro.sweetchat.event.pay.OpenPayCoinEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.GoldAllModel;
import com.lorrotro.sweetchat.model.GoldModel;
import com.lorrotro.sweetchat.model.GoldResultModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.GoldAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGoldOneDialog;
import com.lorrotro.sweetchat.ui.dialog.HGoldTwoDialog;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 充值
 */
public class GoldFragment extends BaseFragment {
    private static final int URL_LIST = 700061; //充值配置
    private static final int URL_GO = 700062;  //充值

    private FragmentGoldBinding mBinding;

    private GoldAdapter goldAdapter;
    /**
     * Filled from the URL_LIST result and shown in tvGoldInfo as "(min-max)".
     */
    private int goldMin, goldMax;//输入金币数量的最小值和最大值


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentGoldBinding.inflate(inflater);
        mRootView = mBinding.getRoot();
        try {
            int diamond_num = mUser.getCoin_num();
            // A negative count is reset to 0 and saved via setUser, so -1 shows "0"; zero and
            // above are shown as they are. Any exception, such as mUser being null, is only
            // logged.
            if (diamond_num > -1) {
                mBinding.tvZuanshiNum.setText(diamond_num + "");
            } else {
                mUser.setCoin_num(0);
                setUser(mUser);
                mBinding.tvZuanshiNum.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text takes precedence and is sent as the raw string. Only when the field
                // is empty is the selected tier's coin_num used; with no selection, no request is
                // sent.
                if (mBinding.etGold != null && mBinding.etGold.getText() != null && mBinding.etGold.getText().length() > 0) {
                    String coin = mBinding.etGold.getText() + "";
                    go(coin);
                } else {
                    if (goldAdapter != null) {
                        GoldModel model = goldAdapter.getSelectModel();
                        if (model != null) {
                            int coinNum = model.getCoin_num();
                            go(coinNum + "");
                        }
                    }
                }
                // This tracking call runs on every click, whether or not a request was sent.
                goPoint("own_click_coin_sucess");
            }
        });
        mBinding.etGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Only non-empty text clears the selection. Clearing the field with
                    // setText("") in select or after a successful top-up gives an empty editable
                    // here, so the tier just chosen stays selected.
                    if (editable != null && editable.length() > 0) {
                        goldAdapter.setSelectModel(null);
                        goldAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        // Three tiers per row.
        mBinding.rvPay.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvPay.setHasFixedSize(true);
        goldAdapter = new GoldAdapter(mContext);
        goldAdapter.setCallBack(new GoldCallBack() {
            @Override
            public void select(GoldModel model) {
                // Clearing the text first stops a typed amount from overriding this tier on the
                // next pay click; the empty text that results does not reset the selection.
                mBinding.etGold.setText("");
                goldAdapter.setSelectModel(model);
                goldAdapter.notifyDataSetChanged();
                goPoint("own_click_coin_dangwei");
            }
        });
        goldAdapter.bindToRecyclerView(mBinding.rvPay);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int tag, String jsonStr) throws IOException {
                switch (tag) {
                    case URL_LIST:
                        // Each tag has its own response type; an unknown tag returns null.
                        return JSON.parseObject(jsonStr, new TypeReference<ApiObjResponse<GoldAllModel>>() {
                        });
                    case URL_GO:
                        return JSON.parseObject(jsonStr, new TypeReference<ApiObjResponse<GoldResultModel>>() {
                        });
                }
                return null;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccessCallback(int tag, Object obj) {
                // The loading dialog is closed for every successful callback, before dispatching
                // on the tag.
                closeLoadingDialog();
                switch (tag) {
                    case URL_LIST:
                        ApiObjResponse<GoldAllModel> response = (ApiObjResponse<GoldAllModel>) obj;
                        if (response != null && response.isSuccessed() && response.getResult() != null) {
                            GoldAllModel model = response.getResult();
                            goldMin = model.getMin();
                            goldMax = model.getMax();
                            List<GoldModel> list = model.getCoinInfos();
                            mBinding.tvGoldInfo.setText(getString(R.string.gold_info_edit) + "(" + goldMin + "-" + goldMax + ")");
                            // The first tier is selected before setNewData, so it is the default
                            // when pay is pressed with an empty field. A null or empty list leaves
                            // any earlier selection in place.
                            if (list != null && list.size() > 0) {
                                GoldModel goldModel = list.get(0);
                                goldAdapter.setSelectModel(goldModel);
                            }
                            goldAdapter.setNewData(list);
                        } else if (response != null) {
                            showToast(response.getMsg());
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                        }
                        break;
                    case URL_GO:
                        ApiObjResponse<GoldResultModel> postResponse = (ApiObjResponse<GoldResultModel>) obj;
                        if (postResponse != null && postResponse.isSuccessed() && postResponse.getResult() != null) {
                            GoldResultModel model = postResponse.getResult();
                            UserModel userModel = mContext.getSafeUser();
                            // The amount reported as credited, shown only in the success dialog;
                            // the balances themselves come from getDiamond_num and getCoin_num.
                            int num = model.getCoin_num_sucess();
                            userModel.setDiamond_num(model.getDiamond_num());
                            userModel.setCoin_num(model.getCoin_num());
                            // Persisting through mContext stores the updated balances on the user;
                            // the label and the input are then reset.
                            mContext.setUser(userModel);
                            mBinding.tvZuanshiNum.setText(userModel.getCoin_num() + "");
                            mBinding.etGold.setText("");
                            // Dialog errors are only logged, and the balance update above has
                            // already been applied by then.
                            try {
                                HGoldOneDialog hGoldOneDialog = new HGoldOneDialog(mContext);
                                String strNum = num + "";
                                hGoldOneDialog.setInfo(getString(R.string.gold_coin_success, strNum));
                                hGoldOneDialog.setStrOk(getString(R.string.gold_ok));
                                hGoldOneDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (postResponse != null) {
                            HGoldTwoDialog goldTwoDialog = new HGoldTwoDialog(mContext);
                            // Exact match on the server text: only this message sets the OK button
                            // to post OpenPayCoinEvent. Any other message gets the retry label,
                            // and no callback is attached here.
                            if ("Insufficient diamonds".equals(postResponse.getMsg())) {
                                goldTwoDialog.setStrOk(getString(R.string.quchongzhis));
                                goldTwoDialog.setCallBack(new GoldDialogCallBack() {
                                    @Override
                                    public void goldOk() {
                                        EventUtil.post(new OpenPayCoinEvent());
                                    }

                                    @Override
                                    public void goldCancel() {

                                    }
                                });
                            } else {
                                goldTwoDialog.setStrOk(getString(R.string.gold_again));
                            }
                            // The dialog body is the server message in both branches.
                            goldTwoDialog.setInfo(postResponse.getMsg());
                            goldTwoDialog.setStrCancel(getString(R.string.gold_give_up));
                            goldTwoDialog.show();
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int tag, int errorCode, Exception e) {
                // Every tag gets the same network error toast.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
            }
        };
    }

    @Override
    public void initValue() {
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void getList() {
        HashMap params = mContext.getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GOLD_LIST, params, URL_LIST);
    }

    /**
     * @param coinNum 充值金币数量
     */
    private void go(String coinNum) {
        // coin_num is sent as a string, either the raw input text or a tier's number converted
        // with + "". The reply comes back through mCallback under URL_GO.
        HashMap params = mContext.getBaseParams();
        params.put("coin_num", coinNum);
        params.put("user_id", mContext.getSafeUser().getUser_id());
        startHttp("POST", InterfaceAddress.URL_GOLD_GO, params, URL_GO);
    }

    /**
     * 判断number,是否在min和max之间
     *
     * @param strNum
     * @param min
     * @param max
     * @return -1:不在区间或无法解析, 否则返回该数值
     */
    private Integer betweenNumber(String strNum, int min, int max) {
        // Integer.valueOf throws on non-numeric text, which maps to -1 just like an out-of-range
        // value. Both bounds are inclusive: with min 10 and max 1000, "50" returns 50, "5" returns
        // -1 and "abc" returns -1.
        try {
            Integer inNum = Integer.valueOf(strNum);
            if (min <= inNum && inNum <= max) {
                return inNum;
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
