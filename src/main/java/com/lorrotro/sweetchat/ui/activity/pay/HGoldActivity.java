/*
 * Lets the user exchange diamonds for coins. It loads a list of exchange options with a minimum
 * and a maximum, shows them in a three-column grid, and submits either a typed amount or the
 * selected option. Both requests go through startHttp with a request code; onParseCallback turns
 * the reply text into a typed ApiObjResponse for that code, and onSuccessCallback applies it. A
 * successful exchange writes the new diamond and coin counts back to the stored user. The text
 * field and the grid selection exclude each other: typing clears the selection, and picking an
 * option clears the text.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.GoldCallBack;
import com.lorrotro.sweetchat.callback.GoldDialogCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.GoldAllModel;
import com.lorrotro.sweetchat.model.GoldModel;
import com.lorrotro.sweetchat.model.GoldResultModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.GoldAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGoldOneDialog;
import com.lorrotro.sweetchat.ui.dialog.HGoldTwoDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 咕币兑换列表页
 */
public class HGoldActivity extends BaseActivity {

    /**
     * Request codes are passed to startHttp and matched again in both the parse and the success
     * switch. They must stay distinct so that each reply is parsed into the right model.
     */
    private final static int URL_LIST = 700061;//列表
    private final static int URL_GO = 700062;//兑换

    /**
     * These fields are package-private because HGoldActivity$$ViewBinder assigns them directly.
     * They are null before ButterKnife.bind and after unbind.
     */
    View vTop;
    View vBg;
    ImageView btnBack;
    RelativeLayout rlBack;
    TextView tvPayRecord;
    RelativeLayout rlTop;
    TextView btnPay;
    LinearLayout llBottom;
    TextView tvZuanshiNum;
    RecyclerView rvPay;
    TextView tvGoldInfo;
    EditText etGold;

    /**
     * Created in initAdapter and shared by the grid callback, the text watcher, the pay button and
     * the list reply, which all read or set its selected model.
     */
    private GoldAdapter goldAdapter;

    //音币上限
    private int goldMax;
    //音币下限
    private int goldMin;

    @Override
    public void initView() {
        setContentView(R.layout.activity_gold);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        //金币数量赋初值
        try {
            // A negative stored coin count is reset to 0 and saved through setUser, so the label
            // never shows a negative value. Any exception here is only logged.
            int diamond = mUser.getCoin_num();
            if (diamond > -1) {
                tvZuanshiNum.setText(diamond + "");
            } else {
                mUser.setCoin_num(0);
                setUser(mUser);
                tvZuanshiNum.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //交易记录
        tvPayRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HGoldActivity.this, HPayRecordActivity.class);
                intent.putExtra("source_type", 2);
                launchActivity(intent);
                // goPoint is given a fixed event name after the record screen is launched with
                // source_type 2.
                goPoint("own_click_coin_mingxi");
            }
        });
        //兑换
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入框还是列表
                if (etGold != null && etGold.getText() != null && etGold.getText().length() > 0) {
                    String s = etGold.getText() + "";
                    go(s);
                } else {
                    if (goldAdapter != null) {
                        GoldModel goldModel = goldAdapter.getSelectModel();
                        if (goldModel != null) {
                            int money = goldModel.getCoin_num();
                            String s = money + "";
                            go(s);
                        }
                    }
                }
                goPoint("own_click_coin_sucess");
            }
        });
        //输入框
        etGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Only non-empty text clears the grid selection. Clearing the field, as the
                    // select callback and a successful exchange do, leaves the selection alone, so
                    // the two paths do not undo each other. The catch covers goldAdapter not yet
                    // existing.
                    if (null != s && s.length() > 0) {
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
        // Three columns per row. setHasFixedSize tells RecyclerView that content changes do not
        // alter its own size.
        rvPay.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPay.setHasFixedSize(true);
        goldAdapter = new GoldAdapter(mContext);
        goldAdapter.setCallBack(new GoldCallBack() {
            @Override
            public void select(GoldModel goldModel) {
                // The text is cleared first; its watcher ignores empty text, so the selection set
                // on the next line is kept.
                etGold.setText("");//清空输入框
                goldAdapter.setSelectModel(goldModel);
                goldAdapter.notifyDataSetChanged();
                goPoint("own_click_coin_dangwei");
            }
        });
        goldAdapter.bindToRecyclerView(rvPay);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String backStr) throws IOException {
                switch (requestCode) {
                    case URL_LIST:
                        // The anonymous TypeReference subclass keeps the generic argument, so
                        // fastjson builds the result as a GoldAllModel rather than a plain map.
                        return JSON.parseObject(backStr, new TypeReference<ApiObjResponse<GoldAllModel>>() {
                        });
                    case URL_GO:
                        return JSON.parseObject(backStr, new TypeReference<ApiObjResponse<GoldResultModel>>() {
                        });
                }
                // Any other request code yields null, which onSuccessCallback's switch then
                // ignores.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_LIST:
                        ApiObjResponse<GoldAllModel> arrayResponse = (ApiObjResponse<GoldAllModel>) response;
                        // Success needs a non-null reply, the success flag and a result. Otherwise
                        // the server message is shown as a toast, or a fixed string resource when
                        // the reply itself is null.
                        if (arrayResponse != null && arrayResponse.isSuccessed() && arrayResponse.getResult() != null) {
                            GoldAllModel goldAllModel = arrayResponse.getResult();
                            //赋值上下限
                            goldMin = goldAllModel.getMin();
                            goldMax = goldAllModel.getMax();
                            List<GoldModel> goldModels = goldAllModel.getCoinInfos();
                            // Example: a min of 10 and a max of 500 give the label text followed
                            // by (10-500).
                            tvGoldInfo.setText(getString(R.string.gold_info_edit) + "(" + goldMin + "-" + goldMax + ")");

                            // The first option is marked selected before setNewData hands the list
                            // over. A null or empty list leaves no selection, and then the pay
                            // button sends nothing until text is typed.
                            if (goldModels != null && goldModels.size() > 0) {
                                GoldModel goldModel = goldModels.get(0);
                                goldAdapter.setSelectModel(goldModel);
                            }
                            goldAdapter.setNewData(goldModels);
                        } else {
                            if (arrayResponse != null) {
                                showToast(arrayResponse.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                        }
                        break;
                    case URL_GO:
                        ApiObjResponse<GoldResultModel> goldResultModelApiObjResponse = (ApiObjResponse<GoldResultModel>) response;
                        if (goldResultModelApiObjResponse != null && goldResultModelApiObjResponse.isSuccessed() && goldResultModelApiObjResponse.getResult() != null) {
                            GoldResultModel goldResultModel = goldResultModelApiObjResponse.getResult();

                            // Both balances from the reply replace those of the stored user, which
                            // is saved back, and the label shows the new coin count.
                            // coin_num_sucess is the amount credited and is used only in the
                            // dialog text.
                            UserModel userModel = mContext.getSafeUser();
                            //兑换成功的金币数
                            int coinNumSucess = goldResultModel.getCoin_num_sucess();
                            userModel.setDiamond_num(goldResultModel.getDiamond_num());
                            userModel.setCoin_num(goldResultModel.getCoin_num());
                            mContext.setUser(userModel);
                            tvZuanshiNum.setText("" + userModel.getCoin_num());
                            //输入框清空
                            etGold.setText("");
                            //弹框
                            try {
                                // Dialog creation and display are wrapped, so a failure there is
                                // only logged after the balances have already been saved.
                                HGoldOneDialog hGoldOneDialog = new HGoldOneDialog(mContext);
                                //成功消息
                                String info = getString(R.string.gold_coin_success, coinNumSucess + "");
                                hGoldOneDialog.setInfo(info);
                                hGoldOneDialog.setStrOk(getString(R.string.gold_ok));
                                hGoldOneDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (goldResultModelApiObjResponse != null) {
                                HGoldTwoDialog hGoldTwoDialog = new HGoldTwoDialog(mContext);
                                // The exact server message Insufficient diamonds makes the confirm
                                // button open HPayCoinActivity and close this screen. For any
                                // other message the confirm button gets a different label and no
                                // callback is set here.
                                if ("Insufficient diamonds".equals(goldResultModelApiObjResponse.getMsg()))
                                {
                                    hGoldTwoDialog.setStrOk(getString(R.string.quchongzhis));
                                    hGoldTwoDialog.setCallBack(new GoldDialogCallBack() {
                                        @Override
                                        public void goldOk() {
                                            launchActivity(HPayCoinActivity.class);
                                            finish();
                                        }

                                        @Override
                                        public void goldCancel() {
                                        }
                                    });
                                }
                                else {
                                    hGoldTwoDialog.setStrOk(getString(R.string.gold_again));
                                }
                                //消息
                                hGoldTwoDialog.setInfo(goldResultModelApiObjResponse.getMsg());
                                hGoldTwoDialog.setStrCancel(getString(R.string.gold_give_up));
                                hGoldTwoDialog.show();
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorNo, Exception failureMsg) {
                // Transport failures only show a toast with a fixed string resource; no state is
                // changed.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
            }

        };
    }

    @Override
    public void initValue() {
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the fields bound in initView so the destroyed activity no longer references its
        // views.
        ButterKnife.unbind(this);
    }

    /**
     * 获取列表
     */
    private void getList() {
        // getBaseParams supplies the shared request parameters, and the list request adds nothing
        // to them.
        HashMap<String, String> map = mContext.getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GOLD_LIST, map, URL_LIST);
    }

    /**
     * 提交兑换
     */
    private void go(String money) {
        HashMap<String, String> map = mContext.getBaseParams();
        // coin_num is sent as the raw string from the field or the option, together with the
        // stored user's id.
        map.put("coin_num", money);
        map.put("user_id", mContext.getSafeUser().getUser_id());
        startHttp("POST", InterfaceAddress.URL_GOLD_GO, map, URL_GO);
    }

    /**
     * 判断输入的数字在不在设定的范围内
     */
    private Integer betweenNumber(String money, int min, int max) {
        // Returns the parsed value when it lies within min..max inclusive, otherwise -1.
        // Unparsable text is logged and also gives -1. Example: "50" with 10 and 500 returns 50,
        // while "5" returns -1.
        try {
            Integer res = Integer.valueOf(money);
            if (res >= min && res <= max) {
                return res;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }
}
