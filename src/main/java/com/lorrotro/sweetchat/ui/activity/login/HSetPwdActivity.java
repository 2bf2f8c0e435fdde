/*
 * Sets a new password for an account already verified, using the login type, account name and
 * third_id passed in the intent. The OK button stays disabled until the password is longer than 7
 * characters. A tap hides the keyboard and posts the MD5 hash of the password with those three
 * values. On success the server message is shown and HLoginActivity opens, closing this screen,
 * which also closes when a CloseLoginEvent arrives.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivitySetpwdBinding;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.MD5Util;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSetPwdActivity extends BaseActivity {

    private ActivitySetpwdBinding mBinding;
    private String mLoginType;
    private String account_name,third_id;
    /**
     * Single request code used for both parsing and handling the set-password reply.
     */
    private static final int REQUEST_MODIFY_USERINFO_CODE = 10000;

    @Override
    public void initParam() {
        mLoginType = getIntent().getStringExtra("login_type");
        account_name = getIntent().getStringExtra("account_name");
        third_id=getIntent().getStringExtra("third_id");
    }

    @Override
    public void initView() {
        mBinding = ActivitySetpwdBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);
        mBinding.viewTitleTv.setText(R.string.set_pwd_title_text);
        // The button starts disabled; only the password watcher enables it.
        mBinding.tvOk.setEnabled(false);
        // The account name from the previous screen is prefilled so the user sees which account is
        // being reset.
        mBinding.etUsername.setText(account_name);
    }

    @Override
    public void initListener() {
        mBinding.viewTitleBack.setOnClickListener(v -> finish());

        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String account = s.toString();
                // Longer than 7 means at least 8 characters: a 7-character password keeps the
                // button disabled and the eighth character enables it.
                if (account.length() > 7) {
                    mBinding.tvOk.setEnabled(true);
                } else {
                    mBinding.tvOk.setEnabled(false);
                }
            }
        });

        mBinding.togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, unchecked masks it; both branches put
                // the cursor back at the end of the text after switching.
                if (isChecked) {
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
                } else {
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
                }
            }
        });
        // The debouncing listener ignores rapid repeat taps, so one tap sends one request.
        mBinding.tvOk.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                hideKeyboard();
                setPassword(mBinding.etPassword.getText().toString());
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int type, String result) throws IOException {
                switch (type) {
                    case REQUEST_MODIFY_USERINFO_CODE:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                switch (requestCode) {
                    case REQUEST_MODIFY_USERINFO_CODE:
                        // The loading dialog opened in setPassword is closed only for this
                        // request's reply.
                        closeLoadingDialog();
                        ApiStringResponse res = (ApiStringResponse) object;
                        if (res.isSuccessed()) {
                            showToast(res.getMsg());
                            //登录页面
                            launchActivity(HLoginActivity.class);
                            // Finishing after the launch keeps Back from returning to this screen
                            // once the password is set.
                            finish();
                        } else {
                            showToast(res.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int statusCode, Exception exception) {
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

    private void setPassword(String password) {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        params.put("account_name", account_name);
        params.put("check_login_type", mLoginType);
        params.put("third_id",third_id);
        // Only the MD5 hash of the password is sent, alongside the account name, login type and
        // third_id from the verification screen.
        params.put("password", MD5Util.MD5(password));
        startHttp("POST", InterfaceAddress.URL_SET_NEW_PW, params, REQUEST_MODIFY_USERINFO_CODE);
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The decor view's window token targets this activity's window; a null manager is
                // skipped.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread when a CloseLoginEvent is delivered and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }
}
