/*
 * Fetches the rule texts from the server and lists them as numbered lines. The constructor sets up
 * the adapter and starts the POST request at once. The response comes back through the
 * NetAndParseCallback built in initNetCallback, which parses it for I_URL_ROCKET_RULES. On success
 * the callback fills the adapter with the Arabic or English rule list, depending on the app
 * language. A failed request or an unsuccessful response shows a toast instead.
 */
package com.lorrotro.sweetchat.ui.dialog.roomrocket;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogRoomRocketRulesBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketRulesModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.io.IOException;

public class RoomRocketRulesDialog extends BaseDialog {

    DialogRoomRocketRulesBinding mBinding;

    BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    protected RoomRocketRulesDialog(BaseActivity context) {
        super(context);
        mBinding = DialogRoomRocketRulesBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // The adapter is attached before getRocketDetail runs, so a success response always has a
        // list to fill.
        mAdapter = initAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.ivBtnClose.setOnClickListener(v -> {
            dismiss();
        });
        getRocketDetail();
    }

    private BaseQuickAdapter<String, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_room_rocket_rules_item) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                // The position arithmetic runs before the string concatenation, e.g. layout
                // position 0 gives 0 + 1 = 1 and the title "1、".
                holder.setText(R.id.tv_title, holder.getLayoutPosition() + 1 + "、");
                holder.setText(R.id.tv_content, s);
            }
        };
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int type, String content) throws IOException {
                Object parsedObj = null;
                switch (type) {
                    case InterfaceAddress.I_URL_ROCKET_RULES:
                        parsedObj = JSON.parseObject(content, new TypeReference<ApiObjResponse<RoomRocketRulesModel>>() {
                        });
                        break;
                }
                return parsedObj;
            }

            @Override
            public void onSuccessCallback(int type, Object result) {
                closeLoadingDialog();
                switch (type) {
                    case InterfaceAddress.I_URL_ROCKET_RULES:
                        // This cast holds because onParseCallback builds exactly this type for the
                        // same constant.
                        ApiObjResponse<RoomRocketRulesModel> response = (ApiObjResponse<RoomRocketRulesModel>) result;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                // The Arabic list is used when the app language is Arabic; every
                                // other language gets the English list.
                                if (LanguageUtil.languageIsAr()) {
                                    mAdapter.setNewData(response.getResult().getRule_ar());
                                } else {
                                    mAdapter.setNewData(response.getResult().getRule_en());
                                }

                            } else {
                                // A response marked unsuccessful shows the server's message; a
                                // null response falls through to the generic network-failure text.
                                showToast(response.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int type, int errorCode, Exception exception) {
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }

    /***
     * 获取火箭规则
     */
    private void getRocketDetail() {
        String url = "https://api.service.example/room-service//room/rocket/rule";
        // Uses the base request parameters, tagged with the same type constant that both callback
        // switches handle.
        startHttp("POST", url, getBaseParams(), InterfaceAddress.I_URL_ROCKET_RULES);
    }


    /**
     * Sets the window to full width, content height and centered each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.CENTER;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
