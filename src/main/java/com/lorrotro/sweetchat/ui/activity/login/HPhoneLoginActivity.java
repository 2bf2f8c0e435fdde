/*
 * Runs phone-number verification for sign-in and, when launched with type "findpass", for password
 * reset. The user picks a country code from a server-provided list, enters a number, requests an
 * SMS code, then types the code and a password and submits. Each server call goes through
 * startHttp with a request code, and the single callback uses that code to choose both the JSON
 * type and the next step. A successful code check yields a token, and a registration check then
 * leads to profile completion, to setting the password followed by login, or to an error toast.
 * The Play install referrer is also uploaded, guarded by a stored flag.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CountryList;
import com.lorrotro.sweetchat.model.IsLoginModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.MD5Util;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * The view fields are package-visible so that the ViewBinder in the same package can assign them,
 * and they stay null until binding runs.
 */
public class HPhoneLoginActivity extends BaseActivity {

    ImageView btnBack;
    RelativeLayout rlTitle;
    TextView tvLoop;
    TextView tv86;
    TextView tv1;
    EditText viewBindPhoneNumEt;
    ImageView ivClearPhone;
    TextView viewBindPhoneGetCodeTv;
    EditText viewBindPhoneVerifyCodeEt;
    ImageView ivClearCode;
    EditText etPassword;
    ImageView ivClearPwd;
    ToggleButton togglePwd;
    TextView viewBindPhoneBtn;
    View vTop;
    View vBg;
    LinearLayout llUp;
    TextView tvYhxy;
    TextView tvYszc;
    LinearLayout llBottomText;
    /**
     * Each flag mirrors one input. The phone and code flags turn true once their field holds any
     * character. The password flag turns true only when the password is longer than eight
     * characters. Every text watcher recomputes the submit button's state from all three flags,
     * and the button is enabled only when all are true.
     */
    boolean et_phone_is_nonull = false;
    boolean et_code_is_nonull = false;
    boolean et_password_is_nonull = false;
    /**
     * Request codes passed to startHttp come back to the callback, which switches on them to pick
     * the parse type and the success handling.
     */
    private static final int REQUEST_CHECK_REGISTER = 106;
    private static final int REQUEST_USER_LOGIN_CODE = 107;
    private static final int REQUEST_USER_SET_PASSWORD_CODE = 108;
    /**
     * Read once from the launching intent. The value "findpass" switches the screen to reset
     * wording and ends the flow after the password is set. The value is also sent as the type
     * parameter of both code requests.
     */
    String COMEING_ACTIVITY_TYPE;
    private static final int REQUEST_GET_VERIFY_CODE_CODE = 1002;
    private static final int REQUEST_CHECK_VERIFY_CODE = 1003;
    private static final int INT_GET_COUNTRY_LIST = 6660;
    /**
     * token comes from a successful code check and is sent with the set-password and login
     * requests. c_code stays null until a country is picked. phone is captured when the code is
     * requested, so all later requests use that number rather than the field's current text.
     */
    String token;
    String c_code;
    String phone;

    /**
     * 谷歌下载参数统计
     */
    private static final int URL_SET_GOOGLE_FROM = 700040;
    /**
     * Created lazily by getConnect or the referrer listener, and ended and nulled in onDestroy.
     */
    private InstallReferrerClient mReferrerClient;

    @Override
    public void initParam() {
        COMEING_ACTIVITY_TYPE = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_phone_login);
        // Binding comes right after setContentView because the binder looks up views in the
        // current layout.
        ButterKnife.bind(this);
        UtilsHelper.TJ_FirstUmengEvent(mContext, "tj_PhoneLoginActivity");

        viewBindPhoneNumEt.setInputType(InputType.TYPE_CLASS_PHONE);
        viewBindPhoneVerifyCodeEt.setInputType(InputType.TYPE_CLASS_PHONE);

        // Get-code and submit both start disabled, and get-code is drawn in the grey colour used
        // for its inactive state. The text watchers enable them as input arrives.
        viewBindPhoneBtn.setEnabled(false);

        viewBindPhoneGetCodeTv.setEnabled(false);
        viewBindPhoneGetCodeTv.setTextColor(Color.parseColor("#C5C4C9"));
        // In reset mode, the bottom text row is hidden and the title and password hint switch to
        // reset wording.
        if ("findpass".equals(COMEING_ACTIVITY_TYPE)) {
            llBottomText.setVisibility(View.GONE);
            tvLoop.setText(getString(R.string.login_text_password_reset_hint));
            etPassword.setHint(getString(R.string.login_text_phone_login_password_reset_hint));
        }
        setStatusBarColor(vBg, vTop);

        jointPoint("phoneCode_page");
		AdjustPointUtil.vestPointEvent("1", "e86q35", "1evudn", "q55nff", "2wgg0h");
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        // Tapping the code label first fetches the country list. The picker opens only when that
        // request succeeds, and its choice comes back through onActivityResult with request 111.
        tv86.setOnClickListener(v -> {
            HashMap<String, String> params = getBaseParams();
            startHttp("POST", InterfaceAddress.URL_GET_COUNTRY_LIST, params, INT_GET_COUNTRY_LIST);
        });
        tvYszc.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, HToWebActivity.class);
            intent.putExtra("url", InterfaceAddress.URL_YINSI_HALAN);
            intent.putExtra("need_title", false);
            launchActivity(intent);
        });
        tvYhxy.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, HToWebActivity.class);
            intent.putExtra("url", InterfaceAddress.URL_USER_XIEYI_HALAN);
            intent.putExtra("need_title", false);
            launchActivity(intent);
        });
        // Clearing the text fires the phone watcher, which hides this icon and disables both
        // get-code and submit.
        ivClearPhone.setOnClickListener(v -> {

            viewBindPhoneNumEt.setText("");

        });
        viewBindPhoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts, even spaces alone. The number is trimmed only when
                // the code is requested.
                if (s.toString().length() > 0) {
                    et_phone_is_nonull = true;
                    ivClearPhone.setVisibility(View.VISIBLE);
                    viewBindPhoneGetCodeTv.setEnabled(true);
                    viewBindPhoneGetCodeTv.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    et_phone_is_nonull = false;
                    ivClearPhone.setVisibility(View.INVISIBLE);
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(Color.parseColor("#C5C4C9"));
                }
                // The same three-flag check appears in all three watchers, so editing any one
                // field can enable or disable submit.
                if (et_code_is_nonull && et_phone_is_nonull && et_password_is_nonull) {
                    viewBindPhoneBtn.setEnabled(true);
                } else {
                    viewBindPhoneBtn.setEnabled(false);
                }

            }
        });
        ivClearCode.setOnClickListener(v -> {

            viewBindPhoneVerifyCodeEt.setText("");

        });
        viewBindPhoneVerifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    et_code_is_nonull = true;
                    ivClearCode.setVisibility(View.VISIBLE);
                } else {
                    et_code_is_nonull = false;
                    ivClearCode.setVisibility(View.INVISIBLE);
                }
                if (et_code_is_nonull && et_phone_is_nonull && et_password_is_nonull) {
                    viewBindPhoneBtn.setEnabled(true);
                } else {
                    viewBindPhoneBtn.setEnabled(false);
                }

            }
        });
        ivClearPwd.setOnClickListener(v -> {

            etPassword.setText("");

        });
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                if (hasFocus) {
                    // On focus, the clear icon shows only past eight characters, matching the rule
                    // the password watcher uses.
                    if (etPassword.getText().toString().length() > 8)
                        ivClearPwd.setVisibility(View.VISIBLE);
                    else
                        ivClearPwd.setVisibility(View.INVISIBLE);
                } else {
                    ivClearPwd.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // Example: with eight characters the flag stays false and submit stays
                    // disabled. Typing a ninth character sets the flag, and if phone and code are
                    // filled, submit becomes enabled.
                    if (s.toString().length() > 8) {
                        et_password_is_nonull = true;
                        ivClearPwd.setVisibility(View.VISIBLE);
                    } else {
                        et_password_is_nonull = false;
                        ivClearPwd.setVisibility(View.INVISIBLE);
                    }
                    if (et_code_is_nonull && et_phone_is_nonull && et_password_is_nonull) {
                        viewBindPhoneBtn.setEnabled(true);
                    } else {
                        viewBindPhoneBtn.setEnabled(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        //设置显示或者隐藏密码
        togglePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Swapping the transformation method can move the caret, so each branch puts it back
            // at the end of the text.
            if (isChecked) {
                // 显示为普通文本
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            } else {
                // 密码不可见
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().length());
            }

        });
    }

    @Override
    public void initNetCallback() {
        // onParseCallback receives the raw body first, and the object it returns is handed to
        // onSuccessCallback with the same request code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestType, String response) throws IOException {
                switch (requestType) {
                    case REQUEST_GET_VERIFY_CODE_CODE:
                        return JSON.parseObject(response, ApiStringResponse.class);
                    case REQUEST_CHECK_VERIFY_CODE:
                        return JSON.parseObject(response, ApiStringResponse.class);
                    case REQUEST_CHECK_REGISTER:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<IsLoginModel>>() {
                        });
                    case REQUEST_USER_LOGIN_CODE:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case REQUEST_USER_SET_PASSWORD_CODE:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case INT_GET_COUNTRY_LIST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<Country>>() {
                        });
                }
                // Codes not listed here, including URL_SET_GOOGLE_FROM, parse to null. The success
                // branch for that request does not read the response.
                return null;

            }

            @Override
            public void onSuccessCallback(int requestType, Object response) {
                switch (requestType) {
                    // The server message is shown either way. Focus moves to the code field only
                    // when the request succeeded.
                    case REQUEST_GET_VERIFY_CODE_CODE:
                        ApiStringResponse jsonVerifyCode = (ApiStringResponse) response;
                        if (jsonVerifyCode != null) {
                            showToast(jsonVerifyCode.getMsg());
                            if (jsonVerifyCode.isSuccessed()) {
                                viewBindPhoneVerifyCodeEt.requestFocus();
                            }
                        } else {
                            showToast(getStrRes(R.string.huoquyanzhengmashiba));
                        }

                        break;

                    case REQUEST_CHECK_VERIFY_CODE:
                        ApiStringResponse jsonCheckVerifyCode = (ApiStringResponse) response;
                        if (jsonCheckVerifyCode != null) {
                            if (jsonCheckVerifyCode.isSuccessed()) {
                                // The result string is kept as the token for the later
                                // set-password and login calls. The registration check then sends
                                // the "00"-prefixed number, so c_code "44" and phone "7700900123"
                                // give "00447700900123".
                                token = jsonCheckVerifyCode.getResult();
                                CheckUserRegister("phone", "00" + c_code + phone);
                            } else {
                                HOkDialog okDialog = new HOkDialog(mContext, jsonCheckVerifyCode.getMsg());
                                okDialog.show();
                            }
                        } else {
                            showToast(getStrRes(R.string.yanzhengshibaiqingzh));
                        }
                        break;

                    case REQUEST_CHECK_REGISTER:
                        closeLoadingDialog();
                        ApiObjResponse<IsLoginModel> cRegister = (ApiObjResponse<IsLoginModel>) response;
                        // 999 remains when the result model is missing. That falls through to the
                        // default branch and its error toast.
                        int code = 999;
                        if (cRegister != null) {
                            if (cRegister.isSuccessed()) {
                                IsLoginModel mModel = cRegister.getResult();
                                if (mModel != null) {
                                    code = mModel.getCode();
                                }
                                switch (code) {
                                    // Code 0 opens profile completion with the verified number,
                                    // token and country code, and with an empty password and id.
                                    case 0:
                                        //注册页面
                                        Intent registerIntent = new Intent(mContext, HPerfectUserInfoActivity.class);

                                        registerIntent.putExtra("phone", "00" + c_code + phone);
                                        registerIntent.putExtra("password", "");
                                        registerIntent.putExtra("token", token);
                                        registerIntent.putExtra("c_code", c_code);
                                        registerIntent.putExtra("wowo_id", "");
                                        launchActivity(registerIntent);
                                        break;
                                    // Code 1 sends the typed password with the token. On success,
                                    // the flow either ends reset mode or logs the user in.
                                    case 1:
                                        setLoginPassword();
                                        break;
                                    // Code 2 opens profile completion with the id the server
                                    // returned, or shows an error toast if that id is blank.
                                    case 2: //完善信息

                                        if (mModel != null && !StringUtil.isBlank(mModel.getWowo_id())) {
                                            Intent loginChangePwd = new Intent(mContext, HPerfectUserInfoActivity.class);
                                            loginChangePwd.putExtra("wowo_id", mModel.getWowo_id());
                                            launchActivity(loginChangePwd);
                                        } else {
                                            showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                        }

                                        break;
                                    default:
                                        showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                        break;
                                }
                            } else {
                                showToast(cRegister.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                        }
                        break;
                    case REQUEST_USER_LOGIN_CODE:
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> userLogin = (ApiObjResponse<UserModel>) response;
                        if (userLogin != null) {
                            if (userLogin.isSuccessed()) {
                                UserModel user = userLogin.getResult();
                                // A login is accepted only when the result carries a non-empty id.
                                // Otherwise an error toast is shown and the screen stays open.
                                if (user != null && !StringUtils.isEmpty(user.getWowo_id())) {
                                    try {
                                        // Copies identity, mic identity and online state from the
                                        // stored user into the new one. If reading the stored user
                                        // throws, the exception is logged and the new user is
                                        // saved without those values.
                                        mUser = getUser_2();
                                        user.setIdentity(mUser.getIdentity());
                                        user.setMic_identity(mUser.getMic_identity());
                                        user.setIs_online(mUser.getIs_online());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mUser = user;
                                    // The new user is stored before the messaging login, which
                                    // uses the user's own Yunxin account id and token.
                                    setUser(mUser);
                                    if (mUser != null) {
                                        YxLoginManager.getInstance().login(mContext,
                                                mUser.getYunxin_accid(), mUser.getYunxin_token());
                                    }
                                    // The one_login extra tells the main screen the user's
                                    // alert_google value.
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("one_login", user.isAlert_google());
                                    launchActivity(HMainActivity.class, bundle);
                                    // Reporting failures are only logged. The finally block still
                                    // closes this screen after the main screen has been launched.
                                    try {
                                        if (mUser != null) {
                                            Bundle bundleLogin = new Bundle();
                                            bundleLogin.putString("method", mUser.getLogin_type());
                                            DataReportUtils.getInstance().report("login", bundleLogin);

                                            Bundle bundleLoginC1 = new Bundle();
                                            bundleLoginC1.putString("login_type", mUser.getLogin_type());
                                            FacebookPointUtil.pointEvent(mContext, "login_type", bundleLoginC1);

                                            AdjustPointUtil.vestPointEvent("1", "3pv4aw", "b8x3t5","d4m7v0" , "noeh86"
                                            ,"login_type",mUser.getLogin_type(),"wowo_id",mUser.getWowo_id());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        finish();
                                    }

                                } else {
                                    showToast(mContext.getStrRes(R.string.fuwuduanshujufanhuis_b2117466ab4adb9bf2553a8f22e89774));
                                }

                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784)
                                        + userLogin.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784));
                        }
                        break;
                    case REQUEST_USER_SET_PASSWORD_CODE:
                        ApiStringResponse userSetPassword = (ApiStringResponse) response;
                        if (userSetPassword != null) {
                            if (userSetPassword.isSuccessed()) {
                                //修改密码
                                if ("findpass".equals(COMEING_ACTIVITY_TYPE)) {
                                    finish();
                                    launchActivity(HLoginMainActivity.class);
                                    showToast(userSetPassword.getMsg());
                                } else {
                                    UserLogin();
                                }
                            } else {
                                showToast(userSetPassword.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.fuwuduanshujufanhuis));
                        }
                        break;
                    case INT_GET_COUNTRY_LIST:
                        ApiListResponse<Country> countryApiListResponse = (ApiListResponse<Country>) response;
                        // The picker opens only when the list is present. A null response shows
                        // the network error with the request code appended, for example the text
                        // followed by 6660.
                        if (countryApiListResponse != null && countryApiListResponse.isSuccessed() && countryApiListResponse.getResult() != null) {
                            List<Country> countries = countryApiListResponse.getResult();
                            Intent intent = new Intent(mContext, PickActivity.class);
                            intent.putExtra("countries", new CountryList(countries));
                            // 111 must match the request code checked in onActivityResult.
                            startActivityForResult(intent, 111);
                        } else {
                            if (countryApiListResponse != null) {
                                showToast(countryApiListResponse.getMsg());
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net) + requestType);
                            }
                        }
                        break;
                    // A successful upload stores GOOGLE_SOURCE as "1". getConnect and the referrer
                    // listener check that value, so later starts skip the referrer.
                    case URL_SET_GOOGLE_FROM:
                        SharedPreferencesUtils.setParam(mContext, "GOOGLE_SOURCE", "1");
                        break;
                }

            }

            @Override
            public void onFailureCallback(int requestType, int errorCode, Exception e) {
                // Every failure, whatever the request, shows the same toast.
                showToast(getStrRes(R.string.fuwuduanshujufanhuis));
            }
        };
    }

    @Override
    public void initValue() {
        // Starts the install-referrer connection once the screen's other setup has run.
        getConnect();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.view_bind_phone_get_code_tv:
                // Ignores taps while the text is disabled, for example during the countdown.
                if (!viewBindPhoneGetCodeTv.isEnabled()) {
                    return;
                }
                // A missing code, or a bare "+", stops here with a toast before any network call.
                if (StringUtils.isEmpty(c_code) || c_code.equals("+")) {
                    showToast(getString(R.string.please_select_the_international_area_code));
                    return;
                }
                // The trimmed number is kept in phone, which the check, registration, password and
                // login requests all reuse.
                phone = viewBindPhoneNumEt.getText().toString().trim();
                getVerifyCode(phone);
                viewBindPhoneVerifyCodeEt.requestFocus();

                InputMethodManager im = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.showSoftInput(viewBindPhoneVerifyCodeEt, 0);
                }
                // The countdown starts at once, before the server answers, and runs whether or not
                // the code request succeeds.
                mHandler.postDelayed(verificationCodeTimeRunnable, 0);

                break;
            case R.id.view_bind_phone_btn:
                // The password rule is enforced only through the button's enabled state. This
                // handler checks just the country code and that the trimmed code is non-empty.
                if (StringUtils.isEmpty(c_code) || c_code.equals("+")) {
                    showToast(getString(R.string.please_select_the_international_area_code));
                    return;
                }
                String mVerifyCode = viewBindPhoneVerifyCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(mVerifyCode)) {
                    //验证码验证
                    showToast(getStrRes(R.string.qingshuruyanzhengma_d0c06a0df1ee1d97e869e447071af73b));
                    return;
                }
                // Sends the number captured when the code was requested, together with the typed
                // code.
                checkVerifyCode(phone, mVerifyCode);

                break;


        }

    }

    /**
     * Seconds left before a new code can be requested. The runnable counts this value down and
     * resets it to 60 when done.
     */
    private int verificationCodeTime = 60;
    private Runnable verificationCodeTimeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Trace: the first run shows "60s" and leaves 59, and each repost one second later
                // shows one less. The run that shows "0s" leaves -1, and the next run, about 61
                // seconds after the start, restores the send text and re-enables the button. Every
                // tick disables the button again, overriding the phone watcher in the meantime.
                if (verificationCodeTime >= 0) {
                    viewBindPhoneGetCodeTv.setEnabled(false);
                    viewBindPhoneGetCodeTv.setTextColor(Color.parseColor("#C5C4C9"));
                    viewBindPhoneGetCodeTv.setText(verificationCodeTime + "s");
                    verificationCodeTime--;
                    mHandler.postDelayed(this, 1000);
                } else {
                    verificationCodeTime = 60;
                    viewBindPhoneGetCodeTv.setText(R.string.send);
                    String mCurrentPhone = viewBindPhoneNumEt.getText() + "";
                    viewBindPhoneGetCodeTv.setEnabled(true);
                    viewBindPhoneGetCodeTv.setTextColor(Color.parseColor("#FFFFFF"));
                    // This run does not repost itself, and removeCallbacks also drops any other
                    // queued copy of the runnable.
                    mHandler.removeCallbacks(verificationCodeTimeRunnable);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops countdown ticks from touching views after destruction. The
        // referrer connection is closed and its client released.
        mHandler.removeCallbacks(verificationCodeTimeRunnable);
        if (mReferrerClient != null) {
            mReferrerClient.endConnection();
            mReferrerClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /***
     *  Description:  function  获取验证码接口
     */
    private void getVerifyCode(String phone) {
        // Repeats the country-code guard, so this method refuses a missing or bare "+" code even
        // when called from elsewhere.
        if (StringUtils.isEmpty(c_code) || c_code.equals("+")) {
            showToast(getString(R.string.please_select_the_international_area_code));
            return;
        }
        HashMap<String, String> params = getBaseParams();
        params.put("type", COMEING_ACTIVITY_TYPE);
        // The number is sent as "00", then the country code, then the local number, and c_code is
        // also sent on its own.
        params.put("phone", "00" + c_code + phone);
        params.put("c_code", c_code);
        startHttp("POST", InterfaceAddress.URL_GET_CODE, params, REQUEST_GET_VERIFY_CODE_CODE);
    }

    /***
     *  Description:  function  检查手机验证码接口
     */
    private void checkVerifyCode(String phone, String code) {
        if (StringUtils.isEmpty(c_code) || c_code.equals("+")) {
            showToast(getString(R.string.please_select_the_international_area_code));
            return;
        }
        HashMap<String, String> params = getBaseParams();
        params.put("c_code", c_code);
        params.put("phone", "00" + c_code + phone);
        params.put("type", COMEING_ACTIVITY_TYPE);
        params.put("code", code);
        startHttp("POST", InterfaceAddress.URL_CHECK_CODE, params, REQUEST_CHECK_VERIFY_CODE);
    }

    /**
     * 判断是否已注册过
     *
     * @param logintype
     * @param id
     */
    private void CheckUserRegister(String logintype, String id) {
        HashMap<String, String> params = getBaseParams();
        params.put("logintype", logintype);
        params.put("id", id);
        params.put("c_code", c_code);
        startHttp("POST", InterfaceAddress.URL_CHECK_REGISTER, params, REQUEST_CHECK_REGISTER);
    }

    /***
     *  Description:  function  用户登陆接接口
     */
    private void UserLogin() {
        HashMap<String, String> params = getBaseParams();
        params.put("c_code", c_code);
        params.put("phone", "00" + c_code + phone);
        params.put("token", token);
        startHttp("POST", InterfaceAddress.URL_USER_LOGIN, params, REQUEST_USER_LOGIN_CODE);
    }

    /***
     *  Description:  function  设置密码
     */
    private void setLoginPassword() {
        HashMap<String, String> params = getBaseParams();
        String passwordValue = etPassword.getText().toString();
        // The untrimmed password text is sent only as its MD5Util digest, together with the token
        // from the code check.
        params.put("password", MD5Util.MD5(passwordValue));
        params.put("phone", "00" + c_code + phone);
        params.put("token", token);
        startHttp("POST", InterfaceAddress.URL_SET_NEW_PW, params, REQUEST_USER_SET_PASSWORD_CODE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShowGlobleMsg = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's result, request 111 with RESULT_OK. The country arrives as
        // JSON in the "country" extra, and a null parse result leaves the previous code in place.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            if (country != null) {
                if (LanguageUtil.languageIsAr()) {
                    tv86.setText(country.code + "");
                } else {
                    tv86.setText(country.code + "");
                }
                // c_code becomes the picked code as text, and the requests prefix it with "00".
                // tv86 shows the same value in both language branches.
                c_code = country.code + "";
            }
        }
    }

    /**
     * 谷歌参数统计
     */
    InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            try {
                // Reads the referrer only when the connection succeeded and no earlier upload has
                // set GOOGLE_SOURCE. The raw value is saved as GOOGLE_SOURCE_INFO before it is
                // encoded and sent.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && !"1".equals(SharedPreferencesUtils.getParam(mContext, "GOOGLE_SOURCE", ""))) {
                    if (mReferrerClient == null) {
                        mReferrerClient = InstallReferrerClient.newBuilder(mContext).build();
                    }
                    ReferrerDetails response = mReferrerClient.getInstallReferrer();
                    if (response != null) {
                        SharedPreferencesUtils.setParam(mContext, "GOOGLE_SOURCE_INFO", response.getInstallReferrer());
                        googleFrom(response.getInstallReferrer());
                    }
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            // Reconnects after a disconnect. getConnect skips the reconnect once the flag is set
            // or the client is already ready.
            getConnect();
        }
    };

    /**
     * 连接开启谷歌下载连接
     */
    private void getConnect() {
        try {
            // Returns quietly when no context or config is available. The referrer is fetched only
            // when the config's google_from_open is 1 and no upload has been recorded.
            if (mContext == null || mContext.getConfig() == null) {
                return;
            }
            if (mContext.getConfig().getGoogle_from_open() == 1 && !"1".equals(SharedPreferencesUtils.getParam(this, "GOOGLE_SOURCE", ""))) {
                if (mReferrerClient == null) {
                    mReferrerClient = InstallReferrerClient.newBuilder(this).build();
                }
                // A client that is already connected is not connected again.
                if (!mReferrerClient.isReady()) {
                    mReferrerClient.startConnection(installReferrerStateListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 谷歌下载参数统计
     */
    private void googleFrom(String from) {
        try {
            HashMap<String, String> params = getBaseParams();
            // The referrer is URL-encoded because it is itself a query-style string whose
            // separators would otherwise mix with the request parameters.
            params.put("from", EncodeUtils.urlEncode(from));
            startHttp("POST", InterfaceAddress.URL_GOOGLE_FROM, params, URL_SET_GOOGLE_FROM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
