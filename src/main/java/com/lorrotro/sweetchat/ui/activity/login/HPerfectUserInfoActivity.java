/*
 * Collects the profile details a new account needs and registers it. These are nickname, avatar,
 * sex, birthday, country and referral code, plus an account name and password when the server asks
 * for them. Intent extras from the earlier sign-in step seed the fields. initValue then asks the
 * server for defaults and for which rows to show or require, creates a provisional user when no
 * wowo_id was passed, and starts an install-referrer lookup. Every request carries a request code;
 * the shared mCallback parses the body by that code and then runs the matching success branch. The
 * *_is_nonull flags, updated by watchers, listeners and callbacks, gate the OK button; a
 * successful register stores the user, logs into the messaging manager and opens the main screen.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityPerfectUserinfoBinding;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.event.JumpLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CountryList;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.model.user.UserOldModel;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MD5Util;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

/**
 * 完善个人信息
 */
public class HPerfectUserInfoActivity extends BaseActivity {

    /**
     * Inflated in initView; every listener and network callback reaches its views through this
     * binding, so none of them can run before initView.
     */
    private ActivityPerfectUserinfoBinding mBinding;

    /**
     * 0 from the intent means not given; initView turns 0 into 1, and UserRegister re-reads the
     * radio buttons, giving 1 for radio0 and 2 for radio1.
     */
    int sex;
    String nickname;
    String birthday;
    /**
     * Dial code sent as "c_code". It comes from the intent, is reset to "" when the server default
     * fills the country, and is replaced by the picked country's code in onActivityResult.
     */
    String c_code;
    String unionid;
    /**
     * When blank, initValue calls createUser; when present, UserRegister adds it to the register
     * request.
     */
    private String wowo_id;
    private String huawei_open_id;
    private String huawei_union_id;

    /**
     * Replaced by the intent's "avatar" extra, by a successful upload result, or by the server
     * default head when no avatar is set yet.
     */
    String icon_url = "";

    private String facebook_id;
    private String twitter_id;
    private String google_id;
    /**
     * 1 makes both the back key and the cancel button post JumpLoginEvent before the screen
     * closes.
     */
    private int formType = 0;
    private String email;
    String password;

    /**
     * Flags read by the OK button. Each one turns true when its field gets a usable value and
     * false when the field is emptied or fails its check.
     */
    boolean nickname_is_nonull = false;
    boolean icon_is_nonull = false;
    boolean birthday_is_nonull = false;
    boolean email_is_nonull = false;
    /**
     * True only after the password field loses focus while holding more than 7 trimmed characters.
     */
    boolean password_1_is_nonull = false;
    /**
     * Country locale sent as "country", set by the server default or by the country picker.
     */
    String country_code;

    /**
     * Request codes that route each response through both switches in mCallback; two requests
     * sharing a code would be parsed and handled by the same branch.
     */
    private static final int REQUEST_MODIFY_USER_INFO = 1001;
    private static final int REQUEST_UPLOAD_ICON_CODE = 1002;
    private static final int REQUEST_DELETE_ICON_CODE = 1003;
    private static final int REQUEST_USER_REGISTER_CODE = 1004;
    private static final int INT_GET_COUNTRY_LIST = 6661;

    /**
     * Codes for the default-info request, the provisional user creation and the install-referrer
     * report.
     */
    private static final int REQUEST_USER_DEFAULT = 700001;
    private static final int REQUEST_USER_CREATE = 700002;
    private static final int URL_SET_GOOGLE_FROM = 700040;

    /**
     * Built in initView inside a try. If building fails it stays null, which
     * ShowBirthdaySelectDialog checks; the default-info branch also presets its date.
     */
    private TimePickerView pvTime;
    /**
     * Set only by the default-info response. While false, the OK check ignores the email and
     * password flags, so those fields become optional.
     */
    boolean is_check_email = false;
    boolean is_check_password = false;

    @Override
    public void initAdapter() {

    }

    @Override
    public void initParam() {

        // With no intent every field keeps its default: sex 0, formType 0 and null strings.
        Intent intent = getIntent();
        if (intent != null) {
            c_code = intent.getStringExtra("c_code");
            password = intent.getStringExtra("password");
            unionid = intent.getStringExtra("unionid");
            sex = intent.getIntExtra("sex", 0);
            facebook_id = intent.getStringExtra("facebook_id");
            twitter_id = intent.getStringExtra("twitter_id");
            google_id = intent.getStringExtra("google_id");
            wowo_id = intent.getStringExtra("wowo_id");
            huawei_union_id = intent.getStringExtra("huawei_union_id");
            huawei_open_id = intent.getStringExtra("huawei_open_id");
            formType = intent.getIntExtra("formType", 0);
            fb_first_name = intent.getStringExtra("fb_first_name");
            fb_gender = intent.getStringExtra("fb_gender");
            fb_languages = intent.getStringExtra("fb_languages");
            fb_last_name = intent.getStringExtra("fb_last_name");
            fb_age_range = intent.getStringExtra("fb_age_range");
            fb_birthday = intent.getStringExtra("fb_birthday");
            fb_email = intent.getStringExtra("fb_email");
            fb_token = intent.getStringExtra("fb_token");
            gg_id_token = intent.getStringExtra("gg_id_token");
            gg_name = intent.getStringExtra("gg_name");
            gg_email = intent.getStringExtra("gg_email");
            // Overwritten in initValue by the stored user's alert flag, unless reading it throws.
            one_login = intent.getBooleanExtra("one_login", false);

            nickname = intent.getStringExtra("name");
            email = intent.getStringExtra("email");
            icon_url = intent.getStringExtra("avatar");

            // These three values decide which fields initView marks as already filled.
            LogUtils.e("nickname = " + nickname);
            LogUtils.e("email = " + email);
            LogUtils.e("icon_url = " + icon_url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key only adds the JumpLoginEvent post for formType 1; returning the super
        // result keeps the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (formType == 1) {
                EventUtil.post(new JumpLoginEvent());
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {

        // Must run before anything else here touches mBinding.
        mBinding = ActivityPerfectUserinfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Registration lets the CloseLoginEvent subscriber below finish this screen.
        EventUtil.register(this);

        ImmersionBar.with(mContext)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.login_bg_color)
                .init();

        UtilsHelper.TJ_FirstUmengEvent(mContext, "tj_PerfectUserInfoActivity");

        mBinding.etSfcode.setInputType(InputType.TYPE_CLASS_PHONE);

        // Maps the passed sex to the radio pair. Example: the intent gives 0, so sex becomes 1 and
        // radio0 is checked; 2 checks radio1. Any other value leaves both radios as the layout set
        // them.
        if (sex == 0) {
            sex = 1;
            mBinding.radio0.setChecked(true);
            mBinding.radio1.setChecked(false);
        } else if (sex == 1) {
            mBinding.radio0.setChecked(true);
            mBinding.radio1.setChecked(false);
        } else if (sex == 2) {
            mBinding.radio0.setChecked(false);
            mBinding.radio1.setChecked(true);
        }

        // A prefilled avatar, nickname or email counts as already provided: the flag is set here
        // directly instead of waiting for a text watcher or an upload.
        if (!StringUtils.isEmpty(icon_url)) {
            icon_is_nonull = true;
            //加载头像
            loadCircleImage(icon_url, mBinding.ivHead);
        }
        if (!StringUtils.isEmpty(nickname)) {
            nickname_is_nonull = true;
            mBinding.etNickname.setText(nickname);
        }
        if (!StringUtils.isEmpty(email)) {
            email_is_nonull = true;
            mBinding.etUsername.setText(email);
        }
        // The birthday stays unconfirmed until the picker or the server default supplies one.
        birthday_is_nonull = false;

        // Records the page visit and a tracking event with fixed tokens.
        jointPoint("registered_page");
        //事件打点
        AdjustPointUtil.vestPointEvent(
                "1",
                "v4l09h",
                "glkvzr",
                "7oa8qg",
                "wabeom"
        );

        try {
            // Starts the advertising-id lookup early so the id is likely ready when the user
            // presses OK.
            getGoogleAid();

            // The picker's listener stores the date as yyyy-MM-dd through getTime and marks the
            // birthday set. The type array turns on year, month and day and turns off hour, minute
            // and second.
            pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    birthday = getTime(date);
                    mBinding.tvBirthday.setText(getTime(date));
                    birthday_is_nonull = true;
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isCenterLabel(false)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SoftKeyBoardListener softKeyBoardListener;

    @Override
    protected void onDestroy() {
        // Releases the keyboard listener and closes any install-referrer connection opened by
        // getConnect.
        super.onDestroy();
        if (softKeyBoardListener != null) {
            softKeyBoardListener.removeListener();
        }
        if (mReferrerClient != null) {
            mReferrerClient.endConnection();
        }
    }

    @Override
    public void initListener() {

        //键盘变化监听
        softKeyBoardListener = new SoftKeyBoardListener(mContext);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Clearing focus when the keyboard hides makes the password focus listener run its
                // length check.
                mBinding.etPassword.clearFocus();
            }
        });

        mBinding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps nickname in step with the field. After the field is emptied, nickname
                // still holds its last text, but the false flag blocks registration.
                if (s.toString().length() > 0) {
                    nickname_is_nonull = true;
                    nickname = mBinding.etNickname.getText().toString();
                } else {
                    nickname_is_nonull = false;
                }
            }
        });

        //点击昵称
        mBinding.etNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("reg_update_nickname");
            }
        });

        mBinding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the account field. UserRegister reads the field itself; the
                // email field is only used when saving the provisional user.
                if (s.toString().length() > 0) {
                    email_is_nonull = true;
                    email = mBinding.etUsername.getText().toString();
                } else {
                    email_is_nonull = false;
                }
            }
        });

        //密码，失去焦点时判断长度是否合法
        mBinding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Runs only when focus leaves the field. Example: "abc12345" trims to 8 characters
                // and passes, while " abc1234 " trims to 7 and shows the error hint.
                if (!hasFocus) {
                    String passwordInput = mBinding.etPassword.getText().toString().trim();

                    if (passwordInput.length() > 7) {
                        mBinding.ivClearPwd.setImageResource(R.drawable.icon_password_check_ok);
                        mBinding.tvPasswordOneErrorHint.setVisibility(View.GONE);
                        password_1_is_nonull = true;
                    } else {
                        mBinding.ivClearPwd.setImageResource(R.drawable.icon_password_check_error);
                        mBinding.tvPasswordOneErrorHint.setVisibility(View.VISIBLE);
                        password_1_is_nonull = false;
                    }
                }
            }
        });

        //注册按钮
        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Hides both hints before re-checking; only the first hint can be shown again by
                // this handler.
                mBinding.tvPasswordOneErrorHint.setVisibility(View.GONE);
                mBinding.tvPasswordTwoErrorHint.setVisibility(View.GONE);

                // Nickname and avatar are always required; account and password are required only
                // when the server marked them. Example: with is_check_email false and an empty
                // account field, the second clause is true and registration proceeds.
                if (nickname_is_nonull
                        && icon_is_nonull
                        && (!is_check_email || email_is_nonull)
                        && (!is_check_password || password_1_is_nonull)
                ) {
                    // Takes the untrimmed field text at click time, although the validity check
                    // used the trimmed length.
                    password = "" + mBinding.etPassword.getText().toString();
                    UserRegister();

                } else if (!nickname_is_nonull) {
                    showToast(mContext.getStrRes(R.string.nichengbunengweikong_ca564783c212cddd1aff295d5fd4cef7));
                } else if (!icon_is_nonull) {
                    showToast(getStrRes(R.string.qingshangchuantouxia));
                } else if (is_check_email && !email_is_nonull) {
                    showToast(getStrRes(R.string.yonghumingmimabuneng_db9ad6dad6db4fe90e670be96ab381cf));
                } else if (is_check_password && !password_1_is_nonull) {
                    mBinding.tvPasswordOneErrorHint.setVisibility(View.VISIBLE);
                }

                // Retries the advertising-id lookup if it has not finished; it does nothing once
                // googleAid is set. The register request has already been built, so a newly
                // fetched id only helps a later attempt.
                getGoogleAid();

                goPoint("reg_click");

            }
        });

        //点击生日  选择1
        mBinding.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The birthday text and its row both open the same shared picker.
                ShowBirthdaySelectDialog(mBinding.tvBirthday);
                goPoint("reg_update_birthday");
            }
        });

        //点击生日   选择2
        mBinding.llBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBirthdaySelectDialog(mBinding.tvBirthday);
                goPoint("reg_update_birthday");
            }
        });

        //点击头像上传
        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单图选择
                UtilsHelper.selectImageFromAlbum(mContext, 24577);
                goPoint("reg_update_icon");
            }
        });

        //取消
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel behaves like the back key for formType 1, then closes the screen.
                if (formType == 1) {
                    EventUtil.post(new JumpLoginEvent());
                }
                finish();
            }
        });

        //国家
        mBinding.llCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country list comes from the server first; the picker opens in the
                // INT_GET_COUNTRY_LIST success branch.
                HashMap<String, String> params = getBaseParams();
                startHttp("POST", InterfaceAddress.URL_GET_COUNTRY_LIST, params, INT_GET_COUNTRY_LIST);
                goPoint("reg_check_country");
            }
        });

        mBinding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                goPoint("reg_update_sex");
            }
        });

        mBinding.etSfcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("reg_write_code");
            }
        });

        mBinding.togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the transformation method moves the cursor, so setSelection puts it
                // back at the end of the text.
                if (isChecked) {
                    // 显示为普通文本
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
                } else {
                    // 显示为密码形式
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
                }
            }
        });

        // Same show or hide toggle for the second password field.
        mBinding.togglePwdDouble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示为普通文本
                    mBinding.etPasswordDouble.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPasswordDouble.setSelection(mBinding.etPasswordDouble.getText().length());
                } else {
                    // 显示为密码形式
                    mBinding.etPasswordDouble.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPasswordDouble.setSelection(mBinding.etPasswordDouble.getText().length());
                }
            }
        });
    }

    @Override
    public void initValue() {

        // A click label from the attribution becomes the referral code; the field is then locked
        // so the user can't change it.
        String pid = Adjust.getAttribution() == null ? null : Adjust.getAttribution().clickLabel;
        if (!TextUtils.isEmpty(pid)) {
            mBinding.etSfcode.setText(pid);
            mBinding.etSfcode.setEnabled(false);
        }

        try {
            // Any exception here leaves one_login at the intent value and skips saving it.
            one_login = mUser.isAlert_google();
            SharedPreferencesUtils.setParam(mContext, "ALERT_GOOGLE", one_login);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The three calls share one try, so an exception in an earlier call skips the later ones.
        try {
            //默认数据
            infoDefault();
            //没有wowo_id时创建用户
            if (StringUtil.isBlank(wowo_id)) {
                createUser();
            }
            //google referrer
            getConnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initNetCallback() {
        // Every request code goes through onParseCallback and then onSuccessCallback. Codes with
        // no body type return null, and their success branches do nothing.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String datas) throws IOException {

                Object parseObj = null;
                switch (requestCode) {
                    //修改个人资料
                    case REQUEST_MODIFY_USER_INFO:
                        break;
                    case REQUEST_UPLOAD_ICON_CODE:
                        parseObj = JSON.parseObject(datas, ApiStringResponse.class);
                        break;
                    case REQUEST_DELETE_ICON_CODE:

                        break;
                    case REQUEST_USER_REGISTER_CODE:

                        // The anonymous TypeReference keeps the generic type, so fastjson builds a
                        // UserModel inside the ApiObjResponse instead of a plain map.
                        parseObj = JSON.parseObject(datas, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;

                    case INT_GET_COUNTRY_LIST:
                        parseObj = JSON.parseObject(datas, new TypeReference<ApiListResponse<Country>>() {
                        });
                        break;

                    case REQUEST_USER_DEFAULT:
                        parseObj = JSON.parseObject(datas, new TypeReference<ApiObjResponse<UserOldModel>>() {
                        });
                        break;

                    case REQUEST_USER_CREATE:
                        parseObj = JSON.parseObject(datas, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;
                    case URL_SET_GOOGLE_FROM:

                        break;
                    default:
                        break;
                }

                return parseObj;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                switch (requestCode) {
                    //修改个人资料
                    case REQUEST_MODIFY_USER_INFO:


                        break;
                    case REQUEST_UPLOAD_ICON_CODE:
                        try {
                            // The avatar is replaced only when the upload succeeds with a
                            // non-empty URL; the server's message is shown either way.
                            closeLoadingDialog();
                            ApiStringResponse response = (ApiStringResponse) data;
                            if (response != null) {
                                //上传成功
                                if (response.isSuccessed() && !TextUtils.isEmpty(response.getResult())) {
                                    icon_url = response.getResult();
                                    //加载头像
                                    loadCircleImage(icon_url, mBinding.ivHead);
                                    icon_is_nonull = true;
                                }

                                showToast(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case REQUEST_DELETE_ICON_CODE:

                        break;

                    case REQUEST_USER_REGISTER_CODE:

                        try {
                            closeLoadingDialog();
                            // A success needs a non-empty user_id. The identity, mic identity and
                            // online status of the stored user are copied onto the new model
                            // before it replaces mUser, so those values carry over.
                            ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) data;
                            if (response != null && response.isSuccessed()) {
                                UserModel userModel = response.getResult();
                                if (userModel != null && !StringUtils.isEmpty(userModel.getUser_id())) {
                                    try {
                                        mUser = getSafeUser();

                                        userModel.setIdentity(mUser.getIdentity());
                                        userModel.setMic_identity(mUser.getMic_identity());
                                        userModel.setIs_online(mUser.getIs_online());
                                    } catch (Exception ed) {
                                        ed.printStackTrace();
                                    }

                                    mUser = userModel;

                                    setUser(mUser);

                                    // Logs into the messaging manager with the new user's accid
                                    // and token before the main screen opens.
                                    YxLoginManager.getInstance().login(mContext, mUser.getYunxin_accid(), mUser.getYunxin_token());

                                    //进入APP
                                    Intent intent = new Intent(mContext, HMainActivity.class);
                                    // A pid on the user asks the main screen to enter that room
                                    // right away.
                                    if (mUser != null && !StringUtils.isEmpty(mUser.getPid())) {
                                        intent.putExtra("in_room_now", mUser.getPid());
                                    }
                                    intent.putExtra("one_login", one_login);
                                    intent.putExtra("loginFrom", 1);
                                    launchActivity(intent);

                                    // Sends the sign-up events with the login type; finish in
                                    // finally closes this screen even if reporting throws.
                                    try {
                                        if (mUser != null) {
                                            try {
                                                // 把登陆类型发送给Facebook和adjust
                                                Bundle params = new Bundle();
                                                params.putString("method", mUser.getLogin_type());
                                                DataReportUtils.getInstance().report("sign_up", params);

                                                FacebookPointUtil.logCompleteRegistrationEvent(mContext, mUser.getLogin_type());

                                                AdjustPointUtil.vestPointEvent(
                                                        "1",
                                                        "vk1w7u",
                                                        "txrsp8",
                                                        "62yxhf",
                                                        "vwszns",
                                                        "userInfoLogin_type",
                                                        mUser.getLogin_type(),
                                                        "wowo_id", mUser.getWowo_id()
                                                );
                                                Adjust.addSessionCallbackParameter("user_id", mUser.getWowo_id()); // 统计用户
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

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
                                // Shows the server message when registration did not succeed.
                                showToast(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case INT_GET_COUNTRY_LIST: {

                        try {
                            closeLoadingDialog();

                            // A successful list is wrapped in CountryList and opens the picker
                            // under request 111, which onActivityResult handles.
                            ApiListResponse<Country> listResponse = (ApiListResponse) data;

                            if (listResponse != null && listResponse.isSuccessed() && listResponse.getResult() != null) {

                                List<Country> res = listResponse.getResult();
                                Intent intent = new Intent(mContext, PickActivity.class);
                                intent.putExtra("countries", new CountryList(res));
                                startActivityForResult(intent, 111);
                            } else if (listResponse != null) {
                                showToast(listResponse.getMsg());
                            } else {
                                // Without a response, the network error text is shown with the
                                // request code appended.
                                showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    case REQUEST_USER_DEFAULT: {

                        try {
                            closeLoadingDialog();

                            ApiObjResponse<UserOldModel> response = (ApiObjResponse) data;
                            if (response != null && response.isSuccessed()) {
                                UserOldModel model = response.getResult();
                                if (model != null) {

                                    // This local nickname hides the field, hence the qualified
                                    // HPerfectUserInfoActivity.this.nickname below. Server values
                                    // only fill fields the user has not filled yet.
                                    String nickname = model.getNickname();
                                    // Stores the server's open status.
                                    mStatistics = model.getOpen_status();

                                    if (!StringUtil.isBlank(nickname) && !nickname_is_nonull) {

                                        HPerfectUserInfoActivity.this.nickname = nickname;
                                        mBinding.etNickname.setText(HPerfectUserInfoActivity.this.nickname);
                                        nickname_is_nonull = true;
                                    }

                                    String head = model.getHead();
                                    if (!StringUtil.isBlank(head) && !icon_is_nonull) {

                                        icon_url = head;
                                        loadCircleImage(icon_url, mBinding.ivHead);
                                        icon_is_nonull = true;
                                    }

                                    String country = model.getCountry();
                                    String countryName = model.getCountry_name();
                                    // Fills the country only when the label is still empty and the
                                    // server gives both a name and a code. c_code is reset so no
                                    // leftover dial code from the intent is sent.
                                    if (StringUtil.isBlank("" + mBinding.tvCountry.getText())
                                            && !StringUtil.isBlank(countryName)
                                            && !StringUtil.isBlank(country)
                                    ) {

                                        mBinding.tvCountry.setText(countryName);
                                        country_code = country;
                                        c_code = "";
                                    }

                                    // For each row, "2" hides it and removes the requirement.
                                    // Otherwise the row shows, and it is required only when its
                                    // is_write flag is "1"; if not required, the hint gets a
                                    // not-mandatory suffix. UserRegister sends the account and
                                    // password only for visible rows.
                                    if ("2".equals(model.getIs_show_account())) {
                                        //不显示
                                        mBinding.llUsername.setVisibility(View.GONE);
                                        is_check_email = false;

                                    } else {

                                        is_check_email = "1".equals(model.getIs_write_account());
                                        mBinding.llUsername.setVisibility(View.VISIBLE);

                                        if (!is_check_email) {
                                            mBinding.etUsername.setHint(getString(R.string.shoujihaowowohao) + getString(R.string.text_not_mandatory));
                                        }
                                    }

                                    if ("2".equals(model.getIs_show_password())) {
                                        //不显示
                                        mBinding.llPassword.setVisibility(View.GONE);
                                        is_check_password = false;

                                    } else {
                                        is_check_password = "1".equals(model.getIs_write_password());
                                        mBinding.llPassword.setVisibility(View.VISIBLE);

                                        if (!is_check_password) {
                                            mBinding.etPassword.setHint(getString(R.string.password_composition) + getString(R.string.text_not_mandatory));
                                        }
                                    }

                                    // The code, sex and birthday rows only change visibility; none
                                    // of them feeds the OK check.
                                    if ("2".equals(model.getIs_show_code())) {
                                        //不显示
                                        mBinding.llSfcode.setVisibility(View.GONE);
                                    } else {
                                        mBinding.llSfcode.setVisibility(View.VISIBLE);
                                    }

                                    if ("2".equals(model.getIs_show_sex())) {
                                        //不显示
                                        mBinding.llSex.setVisibility(View.GONE);
                                    } else {
                                        mBinding.llSex.setVisibility(View.VISIBLE);
                                    }

                                    if ("2".equals(model.getIs_show_birthday())) {
                                        //不显示
                                        mBinding.llBirthday.setVisibility(View.GONE);
                                    } else {
                                        mBinding.llBirthday.setVisibility(View.VISIBLE);

                                        String birthday = model.getAge();
                                        // Reads a yyyy-MM-dd prefix. Example: "1995-07-21" gives
                                        // 1995, 6 and 21; the month drops by one because Calendar
                                        // months start at 0, and this presets the picker. A parse
                                        // error before the assignment leaves the birthday unset.
                                        if (!StringUtil.isBlank(birthday) && birthday.length() >= 10) {

                                            try {

                                                String year = birthday.substring(0, 4);
                                                String month = birthday.substring(5, 7);
                                                String day = birthday.substring(8, 10);

                                                int yi = Integer.parseInt(year);
                                                int mi = Integer.parseInt(month) - 1;
                                                int di = Integer.parseInt(day);

                                                HPerfectUserInfoActivity.this.birthday = birthday;

                                                mBinding.tvBirthday.setText(birthday);
                                                birthday_is_nonull = true;

                                                Calendar calendar = Calendar.getInstance();
                                                calendar.set(yi, mi, di);
                                                pvTime.setDate(calendar);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    }

                    case REQUEST_USER_CREATE: {

                        try {
                            closeLoadingDialog();

                            // Saves the provisional user with whatever avatar, nickname and email
                            // this screen holds. There is no UI change and no message when this
                            // fails.
                            ApiObjResponse<UserModel> response = (ApiObjResponse) data;
                            if (response != null && response.isSuccessed()) {
                                UserModel userModel = response.getResult();
                                if (userModel != null && !StringUtils.isEmpty(userModel.getUser_id())) {

                                    try {
                                        mUser = getSafeUser();

                                        userModel.setIdentity(mUser.getIdentity());
                                        userModel.setMic_identity(mUser.getMic_identity());
                                        userModel.setIs_online(mUser.getIs_online());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    mUser = userModel;
                                    mUser.setIcon_url(icon_url);
                                    mUser.setNickname(nickname);
                                    mUser.setEmail(email);
                                    setUser(mUser);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case URL_SET_GOOGLE_FROM:
                        // Marking the referrer as reported stops further lookups in getConnect and
                        // in the referrer listener.
                        SharedPreferencesUtils.setParam(mContext, "GOOGLE_SOURCE", "1");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception ex) {
                // For any request code, a failure closes the loading dialog and shows one generic
                // error text.
                closeLoadingDialog();
                showToast(getStrRes(R.string.fuwuduanshujufanhuis));
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result from the avatar tap: the first picked image is uploaded.
        if (requestCode == 24577) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<GLImage> selectList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");

                    if (selectList != null && !selectList.isEmpty()) {
                        uploadIcon(selectList.get(0).getPath());
                    }
                }
            }
        } else if (requestCode == 24578) {
            // Handles 24578 the same way, without a resultCode check.
            if (data != null) {
                ArrayList<GLImage> selectList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (selectList != null && !selectList.isEmpty()) {
                    uploadIcon(selectList.get(0).getPath());
                }
            }
        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // The picker returns the country as JSON. Example: name "France" and code 33 show
                // "France +33", the locale becomes country_code, and "33" becomes c_code.
                Country country = Country.fromJson(data.getStringExtra("country"));
                if (country != null) {
                    mBinding.tvCountry.setText(country.name + " +" + country.code);

                    country_code = country.locale;
                    c_code = country.code + "";
                }

            }
        }
    }

    /**
     * 用户注册
     */
    private void UserRegister() {
        showLoadingDialog(false);
        int REQUEST_CODE = REQUEST_USER_REGISTER_CODE;
        HashMap<String, String> params = getBaseParams();
        params.put("nickname", nickname);
        // Account and password go out only when their rows are visible; the password is sent as
        // its MD5 hash.
        if (mBinding.llUsername.getVisibility() == View.VISIBLE) {
            params.put("account_name", mBinding.etUsername.getText().toString());
        }
        if (mBinding.llPassword.getVisibility() == View.VISIBLE) {
            params.put("password", MD5Util.MD5(password));
        }
        // Sex comes from the radios at submit time; if neither is checked, the earlier value is
        // kept.
        if (mBinding.radio0.isChecked()) {
            sex = 1;
        }
        if (mBinding.radio1.isChecked()) {
            sex = 2;
        }
        params.put("sex", sex + "");
        // The single-argument URLEncoder.encode uses the platform default charset.
        params.put("icon_url", URLEncoder.encode(icon_url));
        params.put("c_code", c_code);
        params.put("huawei_id", huawei_open_id);
        params.put("huawei_union_id", huawei_union_id);
        params.put("facebook_id", facebook_id);
        params.put("twitter_id", twitter_id);
        params.put("google_id", google_id);
        params.put("unionid", unionid);
        params.put("age_group", birthday);
        params.put("country", country_code);
        // Prefixing "" turns the Editable into a String.
        params.put("pid", mBinding.etSfcode.getText() + "");

        if (!StringUtil.isBlank(wowo_id)) {

            params.put("wowo_id", wowo_id);
        }

        try {

            try {
                // gps_adid is sent only when the asynchronous lookup has already finished.
                if (googleAid != null) {
                    params.put("gps_adid", googleAid);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Third-party profile details are sent as URL-encoded JSON. With org.json, putting a
            // null value removes the key, so absent extras leave their keys out.
            if (facebook_id != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("age_range", fb_age_range);
                jsonObject.put("birthday", fb_birthday);
                jsonObject.put("email", fb_email);
                jsonObject.put("first_name", fb_first_name);
                jsonObject.put("gender", fb_gender);
                jsonObject.put("languages", fb_languages);
                jsonObject.put("last_name", fb_last_name);
                jsonObject.put("token", fb_token);

                params.put("fb_info", EncodeUtils.urlEncode(jsonObject.toString()));
            }

            if (google_id != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id_token", gg_id_token);
                jsonObject.put("name", gg_name);
                jsonObject.put("email", gg_email);

                params.put("gg_info", EncodeUtils.urlEncode(jsonObject.toString()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the request is sent even if building the JSON threw. "from" is
            // added only when the config flag is 1 and a referrer string has been saved.
            try {
                if (mContext != null && mContext.getConfig() != null && mContext.getConfig().getGoogle_from_open() == 1) {
                    String googleFrom = (String) SharedPreferencesUtils.getParam(mContext, "GOOGLE_SOURCE_INFO", "");
                    if (googleFrom != null && googleFrom.length() > 0) {
                        googleFrom = EncodeUtils.urlEncode(googleFrom);
                        params.put("from", googleFrom);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startHttp("POST", InterfaceAddress.URL_USER_REGISTER, params, REQUEST_CODE);
        }
    }

    /**
     * 上传头像
     *
     * @param file_path 文件路径
     */
    private void uploadIcon(String file_path) {
        // The response arrives under REQUEST_UPLOAD_ICON_CODE, which swaps the avatar on success.
        showLoadingDialog(false);
        int REQUEST_CODE = REQUEST_UPLOAD_ICON_CODE;
        HashMap<String, String> params = super.getBaseParams();
        File file = new File(file_path);

        startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, params, file, REQUEST_CODE);
    }

    /**
     * 删除头像
     */
    private void deleteIcon(String iamge_name) {
        // An empty name sends nothing.
        if (!TextUtils.isEmpty(iamge_name)) {
            int REQUEST_CODE = REQUEST_DELETE_ICON_CODE;
            HashMap<String, String> params = super.getBaseParams();
            params.put("file_name", iamge_name);
            startHttp("POST", InterfaceAddress.URL_USER_DELETE_IMG, params, REQUEST_CODE);
        }
    }

    /**
     * 修改用户信息
     *
     * @param iamge_name 头像地址
     */
    private void modifyIcon(String iamge_name) {
        // Needs a non-null mUser for the user_id.
        if (!TextUtils.isEmpty(iamge_name)) {
            int REQUEST_CODE = REQUEST_MODIFY_USER_INFO;
            HashMap<String, String> params = super.getBaseParams();
            params.put("user_id", mUser.getUser_id());
            params.put("icon_url", iamge_name);
            startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, params, REQUEST_CODE);
        }
    }

    /**
     * Profile extras from the intent, read only when building fb_info and gg_info.
     */
    private String fb_first_name;
    private String fb_gender;
    private String fb_email;
    private String fb_languages;
    private String fb_age_range;
    private String fb_birthday;
    private String fb_token;
    private String fb_last_name;
    private String gg_email;
    private String gg_name;
    boolean one_login = false;
    private String gg_id_token;
    /**
     * Filled from open_status in the default-info response.
     */
    private String mStatistics;

    /**
     * 默认数据
     */
    private void infoDefault() {
        // Sends base parameters only; the response supplies default values and the rules for
        // showing each row.
        startHttp("POST", "https://api.app.example//api/user/getUserNicknameHeadCountry", getBaseParams(), REQUEST_USER_DEFAULT);
    }

    /**
     * 创建用户
     */
    private void createUser() {
        // Sends the same third-party ids and profile JSON as UserRegister; the request goes out in
        // finally even if building the JSON throws.
        HashMap<String, String> params = getBaseParams();
        params.put("facebook_id", facebook_id);
        params.put("twitter_id", twitter_id);
        params.put("google_id", google_id);
        params.put("huawei_id", huawei_open_id);
        params.put("huawei_union_id", huawei_union_id);
        params.put("unionid", unionid);

        try {

            if (facebook_id != null) {
                JSONObject object = new JSONObject();
                object.put("age_range", fb_age_range);
                object.put("birthday", fb_birthday);
                object.put("email", fb_email);
                object.put("first_name", fb_first_name);
                object.put("gender", fb_gender);
                object.put("languages", fb_languages);
                object.put("last_name", fb_last_name);
                object.put("token", fb_token);
                params.put("fb_info", EncodeUtils.urlEncode(object.toString()));
            }

            if (google_id != null) {
                JSONObject object = new JSONObject();
                object.put("id_token", gg_id_token);
                object.put("name", gg_name);
                object.put("email", gg_email);
                params.put("gg_info", EncodeUtils.urlEncode(object.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            startHttp("POST", "https://api.app.example//api/user/createUser", params, REQUEST_USER_CREATE);
        }
    }

    private String getTime(Date date) {
        // Locale.US keeps the digits ASCII on any device; for example, 21 July 1995 formats as
        // "1995-07-21".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date);
    }

    /**
     * 选择日期
     */
    private void ShowBirthdaySelectDialog(TextView tv_birthday) {

        // Does nothing if the picker failed to build in initView.
        if (pvTime != null) {
            pvTime.show();
        }
    }

    /**
     * When the connection is OK and the referrer is not yet reported, the listener reads the
     * referrer string. It saves it under GOOGLE_SOURCE_INFO, which UserRegister reads, and posts
     * it through googleFrom. The other response codes are ignored.
     */
    InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {

            try {
                switch (responseCode) {

                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established
                        try {

                            if (!"1".equals((String) SharedPreferencesUtils.getParam(mContext, "GOOGLE_SOURCE", ""))) {
                                // getConnect normally built the client already; this covers the
                                // case where it is still null.
                                if (null == mReferrerClient) {
                                    mReferrerClient = InstallReferrerClient.newBuilder(mContext).build();
                                }
                                ReferrerDetails response = mReferrerClient.getInstallReferrer();
                                if (response != null) {
                                    String referrerUrl = response.getInstallReferrer();
                                    SharedPreferencesUtils.setParam(mContext, "GOOGLE_SOURCE_INFO", referrerUrl);
                                    googleFrom(referrerUrl);
                                }
                            }
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app

                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            // Reconnecting through getConnect keeps the same gates, so a finished report stops the
            // retries.
            getConnect();
        }
    };
    private InstallReferrerClient mReferrerClient;

    /**
     * Connects only when the config flag is 1 and the referrer is not yet marked reported. The
     * client is built once and a connection starts only while it is not ready.
     */
    private void getConnect() {
        try {

            if (mContext != null && mContext.getConfig() != null && mContext.getConfig().getGoogle_from_open() == 1) {

                if (!"1".equals((String) SharedPreferencesUtils.getParam(this, "GOOGLE_SOURCE", ""))) {

                    if (null == mReferrerClient) {
                        mReferrerClient = InstallReferrerClient.newBuilder(this).build();
                    }
                    if (!mReferrerClient.isReady()) {
                        mReferrerClient.startConnection(installReferrerStateListener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A successful post marks GOOGLE_SOURCE as "1" in the success branch.
     */
    private void googleFrom(String referrerUrl) {
        try {

            HashMap<String, String> params = getBaseParams();
            params.put("from", EncodeUtils.urlEncode(referrerUrl));

            startHttp("POST", InterfaceAddress.URL_GOOGLE_FROM, params, URL_SET_GOOGLE_FROM);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until the background lookup finishes.
     */
    private String googleAid;

    private void getGoogleAid() {
        try {
            // Skips once an id is known and needs Play services. getAdvertisingIdInfo blocks and
            // must not run on the main thread, so it runs on a one-off executor. The result is
            // written back on the UI thread, where the click handlers read it.
            if (null == googleAid) {
                GoogleApiAvailabilityLight googleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance();
                int result = googleApiAvailabilityLight.isGooglePlayServicesAvailable(this);
                if (result == ConnectionResult.SUCCESS) {

                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(mContext);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (info != null) {
                                                googleAid = info.getId();
                                                LogUtil.rd("first-google-" + googleAid);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });


                            } catch (Exception e) {
                                LogUtil.rd("first-google-exception-" + e.toString());
                                e.printStackTrace();
                            }
                        }
                    });
                    // shutdown lets the single queued task finish and then releases the thread.
                    executorService.shutdown();

                } else {
                    LogUtil.rd("first-google-fail");
                }
            }

        } catch (Exception e) {
            LogUtil.rd("first-google-exception-" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Finishes this screen when another part of the login flow posts CloseLoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, asks isShouldHideKeyboard whether the touch falls outside the
        // focused view and hides the keyboard through the nickname field. The event still goes on
        // to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    SoftKeyBoardListener.HideSoftKeyboard(mBinding.etNickname);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
