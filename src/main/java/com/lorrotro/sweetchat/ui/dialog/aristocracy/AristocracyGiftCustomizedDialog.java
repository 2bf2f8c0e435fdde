/*
 * Collects a name, a description and an optional image for a customized item and submits them as a
 * POST. Confirm first requires a trimmed name and description. With no picked image it submits at
 * once; otherwise it passes the image path to startAli under request code 999948. The callback for
 * that code receives the raw response string, which goSend adds as "imgs". The picked image
 * arrives as an EventBus event, so the dialog registers in onCreate and unregisters in onDestroy.
 * A successful submission shows a toast, posts a backpack refresh event and dismisses.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogAristocracyGiftCustomizedLayoutBinding;
import com.lorrotro.sweetchat.event.Chat_SELECT_PHOTO_OnActivityResultEvent;
import com.lorrotro.sweetchat.event.UserBackpackRefreshEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AristocracyGiftCustomizedDialog extends BaseFragmentDialog {
    private DialogAristocracyGiftCustomizedLayoutBinding mBinding;

    private BaseActivity mContext;

    /**
     * Sent as props_id in every submission.
     */
    private String mGiftId;
    /**
     * Sent as props_type; the card dialog passes the numeric type already converted with
     * String.valueOf.
     */
    private String mPropsType;

    /**
     * Path of the first picked image; while empty or null, confirm submits without uploading.
     */
    private String mImgPath;

    /**
     * Passes a null context and leaves mContext, mGiftId and mPropsType unset.
     */
    public AristocracyGiftCustomizedDialog() {
        super(null);
    }

    public AristocracyGiftCustomizedDialog(BaseActivity context, String giftId, String propsType) {
        super(context);
        mContext = context;

        mGiftId = giftId;
        mPropsType = propsType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets onActivityResultEvent receive the image chosen from the album picker.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so the dialog stops receiving events once
        // destroyed.
        EventUtil.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogAristocracyGiftCustomizedLayoutBinding.inflate(inflater);

        mBinding.tvBtnConfirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The text is trimmed first, so a name of only spaces counts as empty and blocks
                // submission.
                if (TextUtils.isEmpty(mBinding.etGiftName.getText().toString().trim())) {
                    mContext.showToast(mContext.getString(R.string.text_qingshuru_liwumingcheng_hint));
                    return;
                }

                if (TextUtils.isEmpty(mBinding.etGiftDescribe.getText().toString().trim())) {
                    mContext.showToast(mContext.getString(R.string.text_qingtianxieliwumiaoshu_hint));
                    return;
                }

                if (TextUtils.isEmpty(mImgPath)) {
                    goSend(mBinding.etGiftName.getText().toString().trim(),
                            mBinding.etGiftDescribe.getText().toString().trim(), null);
                } else {
                    // 999948 must match the case in onParseCallback and onSuccessCallback, which
                    // turn the upload result into the imgs value.
                    startAli(mImgPath, 999948);
                }
            }
        });

        mBinding.tvBtnCancel.setOnClickListener(v -> dismiss());

        mBinding.ivPhoto.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // 24577 is the picker request code; the chosen image comes back through
                // onActivityResultEvent, not a return value here.
                UtilsHelper.selectImageFromAlbum_ShowGif(mContext, 24577);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void initNetCallback() {
        // Both requests share this callback and are told apart by the request code in arg1.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int arg1, String responseString) throws IOException {
                Object model = null;
                switch (arg1) {
                    case InterfaceAddress.I_URL_CUSTOMIZATION_PROP:
                        // The submit response is parsed into ApiStringResponse so success and the
                        // server message can be read.
                        model = JSON.parseObject(responseString, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case 999948:
                        // The upload response is passed on unparsed and used directly as the imgs
                        // parameter.
                        model = responseString;
                        break;
                }
                return model;
            }

            @Override
            public void onSuccessCallback(int arg1, Object object) {
                closeLoadingDialog();
                switch (arg1) {
                    case InterfaceAddress.I_URL_CUSTOMIZATION_PROP:
                        ApiStringResponse resultModel = (ApiStringResponse) object;

                        // A null model, from an unknown code or a parse yielding nothing, falls
                        // back to the network failure message.
                        if (resultModel != null && resultModel.isSuccessed()) {
                            showToast(getString(R.string.text_tijiao_chenggong_naixindengdai));
                            EventUtil.post(new UserBackpackRefreshEvent());
                            dismiss();
                        } else {
                            if (resultModel != null) {
                                showToast(resultModel.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
                            }
                        }
                        break;
                    case 999948:
                        String imgArr = (String) object;

                        // The fields are read again when the upload finishes, so text edited
                        // during the upload is what gets sent.
                        goSend(mBinding.etGiftName.getText().toString().trim(),
                                mBinding.etGiftDescribe.getText().toString().trim(), imgArr);
                        break;
                }
            }

            @Override
            public void onFailureCallback(int arg1, int errorType, Exception e) {
                closeLoadingDialog();
                // Failures of both the upload and the submit close the loading dialog and show the
                // same network message.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

    /**
     * careCount carries the gift name and speakCount the description; wowo_id is added only when
     * the activity has a user.
     */
    private void goSend(String careCount, String speakCount, String imgs) {
        HashMap<String, String> map = getBaseParams();
        if (mContext.getUser_2() != null) {
            map.put("wowo_id", mContext.getUser_2().getWowo_id());
        }
        map.put("props_id", mGiftId);
        map.put("props_type", mPropsType);

        map.put("name", careCount);
        map.put("desc", speakCount);
        // imgs is left out entirely when no image was uploaded or the upload returned an empty
        // string.
        if(!TextUtils.isEmpty(imgs)) {
            map.put("imgs", imgs);
        }

        // The response is routed back under I_URL_CUSTOMIZATION_PROP, the first case in the
        // callback switches.
        startHttp("POST", "https://api.chatapp.example/api/backpack/useProps", map, InterfaceAddress.I_URL_CUSTOMIZATION_PROP);
    }

    /**
     * Delivered on the main thread because the handler loads the image into a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResultEvent(Chat_SELECT_PHOTO_OnActivityResultEvent event) {
        ArrayList<GLImage> list = event.getImages();

        // Only the first image is used; an empty or null list keeps any earlier selection.
        if (list != null && !list.isEmpty()) {
            mImgPath = list.get(0).getPath();
            GlideUtils.loadImage(mContext, mImgPath, mBinding.ivPhoto);
        }
    }
}
