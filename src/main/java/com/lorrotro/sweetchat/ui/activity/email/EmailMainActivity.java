/*
 * Runs the main mailbox screen on top of EmailBaseActivity's shell: it adds its own content, shows
 * the receive switch and fetches the message state in initValue. The state reply sets the receive
 * switch, the hot tab markers, the remaining and daily send counts and the notice dot, and keeps
 * the result in mModel. The two send buttons go through sendEmailClick, which either shows a
 * warning dialog or opens EmailSendActivity in text or voice mode. Request ids this class doesn't
 * know fall through to the base parse and success handlers. An EmailWriteNumEvent updates the
 * remaining count shown.
 */
package com.lorrotro.sweetchat.ui.activity.email;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.OnDoubleClickListener;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityEmailMainBinding;
import com.lorrotro.sweetchat.event.email.EmailWriteNumEvent;
import com.lorrotro.sweetchat.model.email.EmailMessageCountModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 邮箱
 */
public class EmailMainActivity extends EmailBaseActivity {

    /**
     * Binding for this screen's own content, which lives inside the base layout's content area.
     */
    private ActivityEmailMainBinding mMainBinding;

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public void initView() {
        super.initView();

        mMainBinding = ActivityEmailMainBinding.inflate(getLayoutInflater());
        // addView needs mBinding, so super.initView must already have run.
        addView(mMainBinding.getRoot());

        // Only this screen shows the receive switch button, whose selected state the base class
        // maintains.
        mBinding.ivBtnRight.setVisibility(View.VISIBLE);

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        super.initListener();

        new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
            }
        };

        // 发文字邮件
        mMainBinding.tvBtnSendText.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                sendEmailClick(true);
            }
        });

        // 发语音邮件
        mMainBinding.tvBtnSendVoice.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                sendEmailClick(false);
            }
        });
    }

    /**
     * Last message-state result, which is null until the first successful reply.
     */
    private EmailMessageCountModel mModel;

    private void sendEmailClick(boolean isSendText) {
        try {
            // Compares the daily set number with the remaining count shown. If they are equal, the
            // warning opens and nothing launches. If mModel is still null or the text isn't a
            // number, the exception is caught and the send screen opens anyway.
            if (mModel.getDay_set_write_num() == Integer.parseInt(mMainBinding.tvSendCount.getText().toString())) {
                new HOkWarningDialog(mContext
                        , getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1)
                        , getString(R.string.text_jinricishuyiyongwan))
                        .setLeftBtnStr(getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                        .show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(mContext, EmailSendActivity.class);
        // true opens the send screen in text mode and false in voice mode.
        intent.putExtra("send_text", isSendText);
        launchActivity(intent);
    }

    @Override
    public Object onParseCallback(int method, String result) throws IOException {
        switch (method) {
            case InterfaceAddress.I_EMAIL_MESSAGE_COUNT:
                return JSON.parseObject(result, new TypeReference<ApiObjResponse<EmailMessageCountModel>>() {
                });
            default:
                // Falls back to the base class for the switch and inspiration ids.
                return super.onParseCallback(method, result);
        }
    }

    @Override
    public void onSuccessCallback(int method, Object object) {
        closeLoadingDialog();
        switch (method) {
            case InterfaceAddress.I_EMAIL_MESSAGE_COUNT:
                ApiObjResponse<EmailMessageCountModel> model = (ApiObjResponse<EmailMessageCountModel>) object;
                if (null != model && model.isSuccessed()) {
                    if (null != model.getResult()) {

                        // Syncs the switch with the server value through the base class, which
                        // also stores and broadcasts it.
                        setReceiveState(model.getResult().getOpen_status() != 0);
                        showHotHint(model);

                        // tvSendCount holds only the bare number, so sendEmailClick can parse it
                        // with Integer.parseInt.
                        mMainBinding.tvSendCount.setText(String.valueOf(model.getResult().getCan_write_num()));
                        mMainBinding.tvSendCountNum.setText(getString(R.string.day_set_write_num, String.valueOf(model.getResult().getDay_set_write_num())));

                        mModel = model.getResult();

                        // This branch only shows the dot; it is hidden again when the user opens
                        // mail management.
                        if (model.getResult().getHas_notice() == 1) {
                            mBinding.ivEmailHint.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (null != model) {
                    showToast(model.getMsg());
                }
                break;
            default:
                super.onSuccessCallback(method, object);
                break;
        }
    }

    /**
     * Both markers are hidden first, so a new reply never leaves an old one visible. hot 1 shows
     * the left marker, 2 shows the right, and 0 or any other value shows neither.
     */
    private void showHotHint(ApiObjResponse<EmailMessageCountModel> model) {
        mMainBinding.ivHotTabLeft.setVisibility(View.GONE);
        mMainBinding.ivHotTabRight.setVisibility(View.GONE);
        switch (model.getResult().getHot()) {
            case 0:

                break;
            case 1:
                mMainBinding.ivHotTabLeft.setVisibility(View.VISIBLE);
                break;
            case 2:
                mMainBinding.ivHotTabRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onFailureCallback(int method, int errorCode, Exception e) {
        super.onFailureCallback(method, errorCode, e);
    }

    @Override
    public void initValue() {
        // Fetches the counts once the view and listeners are set up; the reply arrives in
        // onSuccessCallback.
        getEmailCount();
    }

    /**
     * 获取邮箱发送接收数量
     */
    private void getEmailCount() {
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", "https://api.app.example/api/message/state", params, InterfaceAddress.I_EMAIL_MESSAGE_COUNT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmailWriteNumEvent(EmailWriteNumEvent event) {
        mMainBinding.tvSendCount.setText(String.valueOf(event.getCan_write_num()));
    }

}
