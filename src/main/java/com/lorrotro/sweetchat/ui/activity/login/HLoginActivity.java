/*
 * Runs the account-and-password sign-in screen. It fills in the last successful account, keeps the
 * login button enabled only while the account is non-empty and the password has at least eight
 * characters, and posts the credentials to the login endpoint. Every network reply comes back
 * through one NetAndParseCallback, where the request code chooses the JSON type to parse into and
 * what happens next. A successful login stores the user, signs in through YxLoginManager, opens
 * the main screen and closes this one. The find-password link first checks the account with the
 * server and then opens the retrieve-password screen, and a CloseLoginEvent on the event bus also
 * closes the activity.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CountryList;
import com.lorrotro.sweetchat.model.user.CheckFindPasswordModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MD5Util;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：登录页面
 **/
public class HLoginActivity extends BaseActivity {
    /**
     * These view fields are filled by HLoginActivity$$ViewBinder when ButterKnife.bind(this) runs
     * in initView. They are null before that and again after unbind.
     */
    View vTop;
    View vBg;
    ImageView ivAppicon;
    EditText etUsername;
    LinearLayout llUsername;
    EditText etPassword;
    ToggleButton togglePwd;
    LinearLayout llPassword;
    TextView tvLogin;
    TextView tvFindPwd;
    TextView tvYhxy;
    TextView tvYszc;
    LinearLayout llBottomText;
    ImageView btnBack;
    TextView tvCancel;
    TextView tvAddServerHint;

    /**
     * These are request codes passed to startHttp. Each one selects both the parse type in
     * onParseCallback and the branch in onSuccessCallback, so they must stay distinct.
     */
    private static final int INT_GET_COUNTRY_LIST = 6660;
    private static final int REQUEST_USER_LOGIN_CODE = 101;
    private static final int REQUEST_URL_CHECK_FIND_PSW = 102;

    String mFailReason;
    /**
     * The two text watchers keep these flags up to date. The username flag is true for any
     * non-empty text, but the password flag is true only once the password has eight or more
     * characters. The login button is enabled only when both flags hold.
     */
    boolean et_username_is_nonull = false;
    boolean et_password_is_nonull = false;
    /**
     * Read from the is_kit intent extra in initParam. When it is true, initView shows a dialog,
     * which only happens if initParam has already run.
     */
    boolean isKit = false;

    @Override
    public void initAdapter() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // The button starts disabled, and only the text watchers enable it.
        tvLogin.setEnabled(false);

        if (isKit) {
            HOkDialog hOkDialog = new HOkDialog(mContext,  mContext.getStrRes(R.string.nindezhanghaoyizaiqi_24290974db788fc160169e421118b86e));
            hOkDialog.show();
        }

        // Fills in the account saved after the last successful login and marks the username as
        // filled. The button still stays disabled until a password of eight or more characters is
        // typed, because the password flag is still false.
        String account = CMMKVUtils.outS("login_account");
        if (!TextUtils.isEmpty(account)){
            etUsername.setText(account);
            et_username_is_nonull = true;
        }

        // The hint is a format string filled with the support contact taken from the app config.
        tvAddServerHint.setText(getString(R.string.f_you_have_an_account_but_cannot_log_in_please_add_an_official_account,getConfig().getSupport_connect()));

        // Reports that the screen was shown. The string arguments are passed through unchanged as
        // event keys.
        AdjustPointUtil.vestPointEvent("1","vahy6v","glkvzr","","m71bfz");

        goPoint("login_password_show");
    }

    @Override
    public void initListener() {
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text links open HToWebActivity with a url extra from InterfaceAddress and
                // need_title set to false.
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_YINSI_HALAN);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });

        tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_USER_XIEYI_HALAN);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });

        etUsername.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                try {
                    if (s.toString().length() > 0)
                        et_username_is_nonull = true;
                    else
                        et_username_is_nonull = false;

                    // Recomputes the button state from both flags on every edit, so clearing
                    // either field disables the button again.
                    if (et_username_is_nonull && et_password_is_nonull)
                        tvLogin.setEnabled(true);
                    else
                        tvLogin.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        etPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                try {
                    // length > 7 means at least eight characters. "abcd123" (7) keeps the button
                    // disabled, while "abcd1234" (8) enables it if the account is non-empty.
                    if (s.toString().length() > 7)
                        et_password_is_nonull = true;
                    else
                        et_password_is_nonull = false;

                    if (et_username_is_nonull && et_password_is_nonull)
                        tvLogin.setEnabled(true);
                    else
                        tvLogin.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the request so that the loading state and any toast
                // are not covered.
                hideKeyboard();
                if (StringUtils.isEmpty(etUsername.getText().toString()) || StringUtils.isEmpty(etPassword.getText().toString())) {
                    showToast(mContext.getStrRes(R.string.yonghumingmimabuneng_db9ad6dad6db4fe90e670be96ab381cf));
                    return;
                }
                UserPwdLogin();
            }
        });

        tvFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server check needs an account name, so an empty field only shows a toast and
                // sends nothing.
                if(TextUtils.isEmpty(etUsername.getText().toString()))
                    showToast(getString(R.string.please_enter_the_account_number_to_retrieve_the_password));
                else {
                    findPwd();
                    AdjustPointUtil.vestPointEvent("1","r3hcek","17pqek","","i00kmi");
                    goPoint("login_password_click");
                }


            }
        });

        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked toggle shows the password as plain text and an unchecked one masks it.
                // In both cases the cursor is put back at the end of the text after the mode
                // changes.
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        // One callback handles every request this screen starts. onParseCallback turns the raw
        // JSON into a typed response, which onSuccessCallback then casts back using the same
        // request code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case REQUEST_USER_LOGIN_CODE:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case INT_GET_COUNTRY_LIST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<Country>>() {
                        });

                    case REQUEST_URL_CHECK_FIND_PSW:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<CheckFindPasswordModel>>() {
                        });
                }
                // Unknown request codes parse to null.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                closeLoadingDialog();
                switch (requestCode) {
                    case REQUEST_USER_LOGIN_CODE:
                        ApiObjResponse resp = (ApiObjResponse) response;
                        if (resp.isSuccessed()) {
                            // The account is saved as soon as the server reports success, before
                            // the returned user id is checked.
                            CMMKVUtils.enter("login_account",etUsername.getText().toString());
                            UserModel model = (UserModel) resp.getResult();
                            // A success reply that has no user, or a user with an empty user id,
                            // is treated as a wrong account or password.
                            if (model == null || StringUtils.isEmpty(model.getUser_id())) {
                                showToast(getStrRes(R.string.zhanghaohuomimacuowu));
                                return;
                            }

                            // Carries the identity, mic identity and online fields of the
                            // currently stored user over to the new model. If reading the stored
                            // user throws, the exception is printed and the new model is kept
                            // without those fields.
                            try {
                                mUser = getUser_2();
                                model.setIdentity(mUser.getIdentity());
                                model.setMic_identity(mUser.getMic_identity());
                                model.setIs_online(mUser.getIs_online());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The merged model replaces the stored user before YxLoginManager uses
                            // its yunxin account id and token.
                            mUser = model;
                            setUser(mUser);

                            YxLoginManager.getInstance().login(mContext, mUser.getYunxin_accid(), mUser.getYunxin_token());
                            launchActivity(HMainActivity.class);
                            AdjustPointUtil.vestPointEvent("1","v1pv6g","6nb2bl","","ku6bb5","wowo_id",mUser.getWowo_id());

                            finish();
                        } else {
                            showToast(resp.getMsg());
                        }
                        break;
                    case REQUEST_URL_CHECK_FIND_PSW:
                        ApiObjResponse resp1 = (ApiObjResponse) response;
                        if (resp1.isSuccessed()) {
                            Intent it = new Intent(mContext, HRetrievePasswordActivity.class);
                            // The login type and account name from the check reply are passed as
                            // intent extras to the retrieve-password screen.
                            it.putExtra("login_type",((CheckFindPasswordModel)resp1.getResult()).getLogin_type());
                            it.putExtra("account_name",((CheckFindPasswordModel)resp1.getResult()).getAccount_name());
                            launchActivity(it);
                            goPoint("login_password_success");
                        } else {
                            showToast(resp1.getMsg());
                        }
                        break;
                    case INT_GET_COUNTRY_LIST:
                        ApiListResponse result = (ApiListResponse) response;

                        // A reply that is null, failed or has a null result shows the server
                        // message. When there is no reply at all, it shows a network error text
                        // with the request code appended.
                        if (result != null && result.isSuccessed() && result.getResult() != null) {
                            List<Country> countries = result.getResult();
                            Intent intent = new Intent(mContext, PickActivity.class);
                            intent.putExtra("countries", new CountryList(countries));
                            // Opens the country picker with request code 111, passing the parsed
                            // list wrapped in CountryList.
                            HLoginActivity.this.startActivityForResult(intent, 111);
                        } else {
                            if (result != null) {
                                showToast(result.getMsg());
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                            }
                            return;
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception error) {
                closeLoadingDialog();
                // Only a login failure sets mFailReason, shows the failure toast and logs the
                // error with both codes.
                if (requestCode == REQUEST_USER_LOGIN_CODE) {
                    mFailReason = getStrRes(R.string.denglushibaifuwuqich) + error.getMessage();
                    showToast(getStrRes(R.string.denglushibaifuwuqich));
                    LogUtil.e("fail requestCode = " + requestCode + "responseCode = " + responseCode, error);
                }
                uploadReason();
            }
        };
    }

    private void uploadReason() {
        if (!TextUtils.isEmpty(mFailReason)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("reason", mFailReason);
        }
    }

    /**
     * Reads the id of the internal status_bar_height dimension through reflection on
     * com.android.internal.R$dimen, then converts it to pixels. Any failure along the way is
     * printed and the method returns 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = mContext.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 账号密码登录
     */
    private void UserPwdLogin() {
        // Starts from getBaseParams and adds the typed account and the MD5Util.MD5 value of the
        // password, so the plain password itself is not placed in the params. The reply arrives in
        // the callback under REQUEST_USER_LOGIN_CODE.
        HashMap<String, String> params = getBaseParams();
        params.put("account_name", etUsername.getText().toString());
        params.put("password", MD5Util.MD5(etPassword.getText().toString()));
        startHttp("POST", InterfaceAddress.URL_USER_LOGIN_PASSWORD, params, REQUEST_USER_LOGIN_CODE);
    }

    /**
     * 找回密码
     */
    private void findPwd() {
        // Sends only the account name. A successful reply opens HRetrievePasswordActivity from
        // onSuccessCallback.
        HashMap<String, String> params = getBaseParams();
        params.put("account_name", etUsername.getText().toString());
        startHttp("POST", InterfaceAddress.URL_CHECK_FIND_PSW, params, REQUEST_URL_CHECK_FIND_PSW);
    }

    /**
     * Runs on the main thread and closes this screen when a CloseLoginEvent is posted while the
     * activity is registered, which is between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initParam() {
        try {
            Intent intent = getIntent();
            // Defaults to false when the extra is missing. An exception is only printed and leaves
            // isKit false.
            isKit = intent.getBooleanExtra("is_kit", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mShowGlobleMsg, a field inherited from BaseActivity, is set to false on every resume of
        // this screen.
        mShowGlobleMsg = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy. Without it, the
        // CloseLoginEvent handler is never called.
        EventUtil.register(this);
    }

    //隐藏键盘
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Using the decor view's window token hides the keyboard whichever field has
                // focus. Errors are printed and ignored.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
