/*
 * Shows a non-cancelable, centered dialog with a welcome line and a three-column grid of reward
 * entries built from the list given to the constructor. It closes only through its two buttons,
 * each of which also calls DialogOKCallBack. The grid is wired in onCreate, and onStart resizes
 * the window to wrap its content every time the dialog starts. It also installs a network callback
 * for the BaseDialog request path. That callback turns server JSON into typed responses by task
 * code, and a successful sign-in submission starts a follow-up request for the sign-in data list.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogXinrenLibaoLayoutBinding;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.HDailySignCardInfoModel;
import com.lorrotro.sweetchat.model.HDailySignListModel;
import com.lorrotro.sweetchat.model.HDailySignResultsModel;
import com.lorrotro.sweetchat.model.NewPersonGiftListModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HNewPersonGiftBagDialog extends BaseDialog {

    private DialogXinrenLibaoLayoutBinding mBinding;
    private List<NewPersonGiftListModel> mListModels;
    private DialogOKCallBack mListener;
    /**
     * Format pattern for a reward label: a reward name and a number become name + "x" + number,
     * e.g. "Gem" and 3 give "Gemx3".
     */
    String name = "%sx%d";

    /**
     * The list is stored by reference and bound to the grid in onCreate, so it must be non-null
     * there. The listener is called without a null check, so it must not be null.
     */
    public HNewPersonGiftBagDialog(BaseActivity activity, List<NewPersonGiftListModel> listModels, DialogOKCallBack listener) {
        super(activity);
        mListModels = listModels;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding is inflated in onCreate rather than the constructor, so the bound views
        // exist only once the dialog is first shown.
        mBinding = DialogXinrenLibaoLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Both calls together mean neither an outside tap nor the back key closes the dialog; only
        // the two buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Failures while adjusting the window are only logged, so the dialog still shows with its
        // default size.
        try {
            Window dialogWindow = this.getWindow();

            if (dialogWindow != null) {

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                if (lp != null) {
                    // Wrap content in both directions plus center gravity makes the window as
                    // large as the layout needs, centered on screen.
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.CENTER;

                    dialogWindow.setAttributes(lp);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initView() {
        // Close dismisses first and then reports cancel, while Next reports OK first and then
        // dismisses. Anything the listener does runs before or after the dismissal accordingly.
        mBinding.tvBntClose.setOnClickListener((v) -> {
            HNewPersonGiftBagDialog.this.dismiss();
            mListener.onClickCancel();
        });
        mBinding.tvBtnNext.setOnClickListener((v)->{
            mListener.onClickOK();
            HNewPersonGiftBagDialog.this.dismiss();
        });
        // The welcome string is formatted with the app name as its argument.
        mBinding.tvWelcome.setText(mContext.getString(R.string.text_welcome_new_persong,mContext.getString(R.string.app_name)));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        mBinding.recyclerView.setAdapter(getAdapter(mContext));
    }

    private void initValue() {

    }

    @Override
    public void initNetCallback() {
        // BaseDialog's request path is assumed to call onParseCallback and then onSuccessCallback
        // with that result for the same task code. Unknown codes parse to null.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int taskCode, String json) throws IOException {
                // Each code picks a fastjson TypeReference, so the generic response type survives
                // parsing; the success switch casts back to the same type.
                switch (taskCode) {
                    case InterfaceAddress.I_DAILY_SIGN_DATA_LIST:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignListModel>>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_OPEN_NOTIFY:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_DO:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignResultsModel>>() {
                        });
                    case InterfaceAddress.I_DAILY_SIGN_CARD_INFO:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignCardInfoModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int taskCode, Object obj) {
                switch (taskCode){
                    // A successful sign-in submission triggers goDailySign; a failed one shows the
                    // server's message.
                    case InterfaceAddress.I_DAILY_SIGN_DO:
                        ApiObjResponse<HDailySignResultsModel> submitResponse = (ApiObjResponse<HDailySignResultsModel>) obj;
                        if (submitResponse != null) {
                            if (submitResponse.isSuccessed()) {
                                goDailySign();
                            } else {
                                showToast(submitResponse.getMsg());
                            }
                        }
                        break;
                    case InterfaceAddress.I_DAILY_SIGN_CARD_INFO:
                        ApiObjResponse<HDailySignCardInfoModel> infoResponse = (ApiObjResponse<HDailySignCardInfoModel>) obj;
                        if (infoResponse != null) {
                            infoResponse.isSuccessed();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int taskCode, int errCode, Exception e) {
                // The toast appends the numeric task code to the network error text, so the
                // failing request can be told apart.
                showToast(mContext.getString(R.string.user_page_error_net_again) + taskCode);
            }
        };
    }

    private void goDailySign() {
        // Builds on the base parameters, adding the current user's id and a "scence" value of
        // "refresh". The response is routed under I_DAILY_SIGN_DATA_LIST.
        HashMap param = getBaseParams();
        param.put("user_id", mContext.getSafeUser().getUser_id());
        param.put("scence", "refresh");
        startHttp("POST", "https://api.chatapp.example/api/portal/signinInfo", param, InterfaceAddress.I_DAILY_SIGN_DATA_LIST);
    }

    private BaseQuickAdapter<NewPersonGiftListModel, BaseViewHolder> getAdapter(Context context) {
        // The adapter takes mListModels directly at creation, so later changes to that list only
        // show after the adapter is notified.
        return new BaseQuickAdapter<NewPersonGiftListModel, BaseViewHolder>(R.layout.dialog_xinren_libao_item_layout, mListModels) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, NewPersonGiftListModel newPersonGiftListModel) {
                // An entry counts as displayable only if it is non-null and has a non-empty
                // reward_name. The image URL is picked from the ar, default and en variants in
                // that order.
                if (newPersonGiftListModel != null && !TextUtils.isEmpty(newPersonGiftListModel.getReward_name())) {
                    GlideUtils.loadImage(context, LanguageUtil.getLanguageString(newPersonGiftListModel.getReward_img_ar(),newPersonGiftListModel.getReward_img(),newPersonGiftListModel.getReward_img_en()), (ImageView) baseViewHolder.getView(R.id.iv_photo));
                    baseViewHolder.setText(R.id.tv_name, String.format(name, newPersonGiftListModel.getReward_name(), newPersonGiftListModel.getReward_num()));
                    // setGone receives true for a displayable entry and false otherwise, toggling
                    // the photo. Blank entries also clear the name text so a recycled cell shows
                    // nothing stale.
                    baseViewHolder.setGone(R.id.iv_photo, true);
                } else {
                    baseViewHolder.setGone(R.id.iv_photo, false);
                    baseViewHolder.setText(R.id.tv_name, "");
                }
            }
        };
    }
}
