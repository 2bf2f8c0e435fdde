/*
 * Bottom popup for switching a room's dynamic display setting and picking its price threshold,
 * while keeping a local DynamicInfoModel in step with the server. The constructor sizes the window
 * and then loads data. It fetches the model unless one was passed in, and it always requests the
 * list of price choices. Clicks change the local model first, redraw it and then post it. Each get
 * or set reply replaces the model, redraws the views and is passed to the DynamicInfoCallBack. The
 * type each request code selects in the parse step must match the cast in the success step.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.PopupWindowShowSvgaSwitchLayoutBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.RoomListScreeningTypeModel;
import com.lorrotro.sweetchat.model.chatroom.DynamicInfoModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 显示屏svga设置
 */
public class ShowSvgaSwitchPopupWindow extends BasePopupWindow {

    private BaseActivity mContext;

    private PopupWindowShowSvgaSwitchLayoutBinding mBinding;
    private String mRoomId;
    /**
     * Local copy of the room setting. It is null until passed in or loaded, and each click handler
     * refetches it instead of acting while it is null.
     */
    private DynamicInfoModel mDynamicInfoModel;

    /**
     * Price choices for the picker, built from the config reply. It stays null until that reply
     * succeeds with a non-null list.
     */
    private ArrayList<RoomListScreeningTypeModel> mSelectData;
    /**
     * Popup height in pixels (350dp), reused as the upward offset in showAsViewDown.
     */
    private int mY_Off;

    private DynamicInfoCallBack mCallBack;


    public ShowSvgaSwitchPopupWindow(BaseActivity context, String roomId,DynamicInfoModel dynamicInfoModel, DynamicInfoCallBack callBack) {
        super(context);
        this.mContext = context;
        this.mRoomId = roomId;
        this.mDynamicInfoModel = dynamicInfoModel;
        this.mCallBack = callBack;
        this.mBinding = PopupWindowShowSvgaSwitchLayoutBinding.inflate(LayoutInflater.from(context));

        setContentView(mBinding.getRoot());

        setAnimationStyle(R.style.ActionSheetDialogAnimation);

        mY_Off = SizeUtils.dp2px(350);
        setHeight(mY_Off);
        // Width -1 is the MATCH_PARENT value, so the sheet spans the full width.
        setWidth(-1);

        setFocusable(true);
        // The popup is focusable, and touches outside it do not close it.
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());

        initData();

        initListener();

    }

    private void initData(){
        // With no model passed in, the server state is fetched first. Otherwise the views are
        // drawn at once from the given model.
        if (mDynamicInfoModel == null){
            getDynamic();
        }else {
            refreshUI();
        }

        getDiamondsList();

    }


    private void initListener(){
        mBinding.ivBtnSvgaSwicth.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The switch works only on a loaded model. A tap before the model exists just
                // retries the fetch.
                if (mDynamicInfoModel == null){
                    getDynamic();
                    return;
                }
                // State flips between 1 and 0, and any value other than 1 becomes 1. The views are
                // redrawn before the server answers. If the set request fails, the failure path
                // refetches so the views return to the server's state.
                if (mDynamicInfoModel.getState() == 1){
                    mDynamicInfoModel.setState(0);
                }else {
                    mDynamicInfoModel.setState(1);
                }
                refreshUI();
                setDynamic();
            }
        });


        mBinding.tvBtnSelect.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Both the price list and the model must be present. A missing one is requested
                // again and this tap does nothing more.
                if (mSelectData == null){
                    getDiamondsList();
                    return;
                }
                if (mDynamicInfoModel == null){
                    getDynamic();
                    return;
                }
                HListSelectPopupWindow popupWindow = new HListSelectPopupWindow(mContext, model -> {
                    // The chosen item's text is parsed as the new price and posted at once. For
                    // example, text "100" sets price 100 and the label "≥100".
                    mDynamicInfoModel.setPrice(Integer.valueOf(model.getText()));
                    mBinding.tvBtnSelect.setText("≥" + model.getText());
                    setDynamic();
                });
                popupWindow.setData(mSelectData);
                popupWindow.showPopupWindow(v);
            }
        });

    }

    private void refreshUI(){
        // State 1 shows one switch icon and every other value shows the other. The label shows the
        // price as a lower bound, so price 50 gives "≥50".
        if (mDynamicInfoModel.getState() == 1){
            mBinding.ivBtnSvgaSwicth.setImageResource(R.drawable.svga_switch_kaiqi_icon);
        }else {
            mBinding.ivBtnSvgaSwicth.setImageResource(R.drawable.svga_switch_guanbi_icon);
        }
        mBinding.tvBtnSelect.setText("≥" + mDynamicInfoModel.getPrice());
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requsetCode, String result) throws IOException {
                // The response type is picked by request code. Get and set both parse to a single
                // DynamicInfoModel, the config code to a list of strings, and unknown codes to
                // null.
                switch (requsetCode){
                    case InterfaceAddress.I_URL_GET_DYNAMIC:
                    case InterfaceAddress.I_URL_SET_DYNAMIC:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<DynamicInfoModel>>() {
                        } );
                    case InterfaceAddress.I_URL_SET_DYNAMIC_CONFIG:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<String>>() {
                        } );
                }
                return null;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccessCallback(int requsetCode, Object result) {
                closeLoadingDialog();

                try {
                    switch (requsetCode){
                        case InterfaceAddress.I_URL_GET_DYNAMIC:
                        case InterfaceAddress.I_URL_SET_DYNAMIC:{

                            ApiObjResponse<DynamicInfoModel> apiObjResponse = (ApiObjResponse<DynamicInfoModel>) result;

                            if (apiObjResponse != null) {
                                if (apiObjResponse.isSuccessed()){
                                    // The server's copy replaces the local model, so a local
                                    // toggle is overwritten by the value that was actually stored.
                                    mDynamicInfoModel = apiObjResponse.getResult();

                                    refreshUI();

                                    if (mCallBack != null){
                                        mCallBack.onChangeCallBack(mDynamicInfoModel);
                                    }
                                } else {
                                    showToast(apiObjResponse.getMsg());
                                    // After a rejected set, the model is refetched so the locally
                                    // flipped switch or new price is replaced by the stored one.
                                    if (requsetCode == InterfaceAddress.I_URL_SET_DYNAMIC){
                                        getDynamic();
                                    }
                                }
                            }
                            break;
                        }

                        case InterfaceAddress.I_URL_SET_DYNAMIC_CONFIG:{
                            ApiListResponse<String> apiListResponse = (ApiListResponse<String>) result;
                            if (apiListResponse != null) {
                                if (apiListResponse.isSuccessed()){
                                    if (apiListResponse.getResult() != null) {
                                        // A fresh list replaces the old one on each success. Each
                                        // string is used for both constructor arguments.
                                        mSelectData = new ArrayList<>();
                                        for (String item : apiListResponse.getResult()){
                                            mSelectData.add(new RoomListScreeningTypeModel(item,item));
                                        }
                                    }else {
                                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                                    }
                                } else {
                                    showToast(apiListResponse.getMsg());
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }

                } catch (Exception e) {
                    // An exception while handling a reply, such as a failed cast, is only printed.
                    // The loading dialog has already been closed by then.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureCallback(int requsetCode, int error, Exception e) {
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                // A failed set also triggers a refetch, which undoes the change shown before the
                // request.
                if (requsetCode == InterfaceAddress.I_URL_SET_DYNAMIC){
                    getDynamic();
                }
            }
        };
    }


    //修改开启状态和价格
    public void setDynamic(){
        // Posts the current state and price as strings. The reply comes back under
        // I_URL_SET_DYNAMIC and holds the stored model.
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", mRoomId);
        params.put("state", String.valueOf(mDynamicInfoModel.getState()));
        params.put("price", String.valueOf(mDynamicInfoModel.getPrice()));
        startHttp("POST", "https://api.chatapp.example/room-service/room/room/set_dynamic", params, InterfaceAddress.I_URL_SET_DYNAMIC);
    }

    //查询开启状态
    public void getDynamic(){
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", mRoomId);
        startHttp("POST", "https://api.chatapp.example/room-service/room/room/get_dynamic", params, InterfaceAddress.I_URL_GET_DYNAMIC);
    }

    //查询钻石
    public void getDiamondsList(){
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", mRoomId);
        // The price-choice list is requested under the I_URL_SET_DYNAMIC_CONFIG code, which the
        // parse and success steps use to read the reply as a string list.
        startHttp("POST", "https://api.chatapp.example/room-service/room/room/get_dynamic_config", params, InterfaceAddress.I_URL_SET_DYNAMIC_CONFIG);
    }

    public void showAsViewDown(View view){
        // Shifts the popup up by its own height, so its bottom edge lines up with the anchor's
        // bottom edge instead of hanging below it.
        super.showAsDropDown(view,0,-mY_Off);
    }


    /**
     * Receives every model the server returns for a get or set, so the caller can track the
     * current setting.
     */
    public interface DynamicInfoCallBack{
        void onChangeCallBack(DynamicInfoModel model);
    }

}
