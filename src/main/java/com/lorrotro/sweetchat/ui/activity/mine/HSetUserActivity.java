/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, country, birthday,
 * signature and a photo grid. onStart requests the profile and the photo wall, and every network
 * reply returns through the single mCallback. There it is parsed by tag in onParseCallback and
 * dispatched by the same tag in onSuccessCallback. A profile reply fills the views and rebinds the
 * edit listeners with that model. Sex and country edits first run a backpack prop check, which
 * either opens the store or shows a picker, while avatar, birthday, sex and country changes post
 * to the modify-user endpoint.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ClickUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshPhotoWallEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CountryList;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.nim.UserUpdateHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.adapter.UserPhotoChangeAdapter;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 设置用户信息
 */
public class HSetUserActivity extends BaseActivity {

    /**
     * These fields are assigned by the generated ViewBinder during ButterKnife.bind in initView,
     * so they are null until then; they are package-visible so the binder can set them.
     */
    ImageView btnBack;
    RelativeLayout rlTop;
    ImageView iv1;
    ImageView ivIcon;
    RelativeLayout rlHead;
    TextView tvNickname;
    ImageView iv2;
    RelativeLayout rlNickname;
    ImageView tvSex;
    RelativeLayout rlSex;
    TextView tvBirthday;
    ImageView iv4;
    ImageView ivGuojia;
    RelativeLayout rlGuojia;
    TextView tvGuojia;
    RelativeLayout rlBirthday;
    TextView tvSign;
    ImageView iv5;
    RelativeLayout rlSign;
    View vTop;
    View vBg;
    RecyclerView rvHead;

    /**
     * Request tags are passed to startHttp or startUploadPic and come back unchanged to mCallback,
     * which picks both the parser and the handler from them.
     */
    private static final int URL_GET_USER_ID = 100001;
    private static final int REQUEST_UPLOAD_ICON_CODE = 100002;
    private static final int REQUEST_MODIFY_USER_INFO = 100003;
    private static final int INT_PHOTO_WALL = 700306;

    private UserPhotoChangeAdapter changeAdapter;

    /**
     * This is the intent extra key holding a request tag; a value of 910059 opens the sex picker
     * and 910060 fetches the country list after the first profile load.
     */
    public static final String PARAM_TYPE = "param1";

    /**
     * The default is -1, which matches no picker case; showSelectView resets it to -1 after its
     * first run.
     */
    private int show_select_type;


    @Override
    public void initParam() {
        show_select_type = getIntent().getIntExtra(PARAM_TYPE, -1);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        // The layout must be inflated before ButterKnife.bind, because every view lookup in the
        // binder is required.
        setContentView(R.layout.activity_setuserinfo);
        ButterKnife.bind(this);
        // The status-bar helper receives vBg and vTop, so both must already be bound here.
        setStatusBarColor(vBg, vTop);
        UmengEventUtils.onEvent(mContext, "tj_comein_set_my_info");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again. Returning from the nickname or
        // signature editor, the store or the country picker therefore reloads the profile and the
        // photo grid.
        GetUserInfo();
        photoWall();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This is called after every successful profile reply, so each load replaces the listeners.
     * The nickname and signature closures then pre-fill the editor from the latest model.
     */
    public void initListener(final UserModel userModel) {
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 24577 comes back to onActivityResult, which uploads only the first
                // picked image.
                UtilsHelper.selectImageFromAlbum_ShowGif(mContext, 24577);
                goPoint(" own_click_more_edit_icon");
            }
        });
        // The debounced listener keeps rapid taps from sending several prop checks.
        rlSex.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The tap does not open a picker directly. The check reply, tag 910059, decides
                // between the store and the sex picker.
                checkHasProps("sex");

            }
        });

        rlGuojia.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                checkHasProps("country");

            }
        });

        rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowBirthdaySelectDialog(tvBirthday);
                goPoint(" own_click_more_edit_age");
            }
        });
        rlNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both rows open the same editor; page_type selects whether it edits the nickname
                // or the signature, and default_data pre-fills it.
                Intent intent = new Intent(mContext, HSetNicknameAndSignActivity.class);
                intent.putExtra("page_type", getString(R.string.user_edit_nickname_go));
                intent.putExtra("default_data", userModel.getNickname());
                launchActivity(intent);
                goPoint(" own_click_more_edit_name");
            }
        });
        rlSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HSetNicknameAndSignActivity.class);
                intent.putExtra("page_type", getString(R.string.user_edit_signature_go));
                intent.putExtra("default_data", userModel.getUser_sign());
                launchActivity(intent);
                goPoint(" own_click_more_edit_qianming");
            }
        });
    }

    @Override
    public void initAdapter() {
        // The grid has four columns. With a list of three photos plus the trailing add item, that
        // gives one full row.
        rvHead.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHead.setHasFixedSize(true);
        changeAdapter = new UserPhotoChangeAdapter(mContext);
        // bindToRecyclerView attaches the adapter to rvHead, so later setNewData calls redraw the
        // grid.
        changeAdapter.bindToRecyclerView(rvHead);


    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int tag, String responseJson) throws IOException {
                switch (tag) {
                    case URL_GET_USER_ID:
                        return JSON.parseObject(responseJson, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case REQUEST_UPLOAD_ICON_CODE:
                        return JSON.parseObject(responseJson, ApiStringResponse.class);
                    case REQUEST_MODIFY_USER_INFO:
                        return JSON.parseObject(responseJson, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    // Both prop checks return a plain string result; the tag only tells which
                    // picker to open later.
                    case 910059:
                    case 910060:

                        return JSON.parseObject(responseJson, ApiStringResponse.class);

                    case 910061:
                        return JSON.parseObject(responseJson, new TypeReference<ApiListResponse<Country>>() {
                        });
                    case INT_PHOTO_WALL:
                        return JSON.parseObject(responseJson, new TypeReference<ApiListResponse<PhotoModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // The loading dialog is closed first for every reply, including the one shown by
                // modifyBirthday.
                closeLoadingDialog();
                switch (requestCode) {

                    case URL_GET_USER_ID: {
                        ApiObjResponse<UserModel> userApiObjResponse = (ApiObjResponse<UserModel>) result;
                        if (result != null) {
                            if (userApiObjResponse.isSuccessed()) {
                                UserModel userModel = userApiObjResponse.getResult();
                                // The views are filled before the listeners are rebound. initValue
                                // may also open the picker requested by show_select_type.
                                initValue(userModel);
                                initListener(userModel);

                            } else {
                                showToast(userApiObjResponse.getMsg());
                            }
                        } else {

                            // The toast text ends with the request tag, for example 100001, to
                            // show which call failed.
                            showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                        }
                    }
                    break;
                    case REQUEST_UPLOAD_ICON_CODE: {
                        // The upload uses its own special loading dialog, which is closed here
                        // separately from the normal one.
                        closeSpecialLoadingDialog();
                        ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                        if (apiStringResponse != null) {
                            if (apiStringResponse.isSuccessed()) {
                                if (!TextUtils.isEmpty(apiStringResponse.getResult())) {
                                    // The new image is shown at once, and modifyIcon then saves
                                    // the returned URL on the profile. An empty URL changes
                                    // nothing and shows no toast.
                                    loadCircleImage(apiStringResponse.getResult(), ivIcon);
                                    modifyIcon(apiStringResponse.getResult());
                                }
                            } else {
                                showToast(apiStringResponse.getMsg());
                            }
                        }
                    }
                    break;

                    case REQUEST_MODIFY_USER_INFO: {

                        ApiObjResponse<UserModel> userApiObjResponse = (ApiObjResponse<UserModel>) result;
                        if (result != null && userApiObjResponse.isSuccessed()) {

                            showToast(getStrRes(R.string.user_edit_success_set));
                            UserModel userModel = userApiObjResponse.getResult();
                            if (userModel != null) {
                                try {
                                    // These three values come from the stored user rather than
                                    // from the reply, so they carry over into setUser. If reading
                                    // them throws, the model is stored without them.
                                    userModel.setMic_identity(mContext.getUser_2().getMic_identity());
                                    userModel.setIdentity(mContext.getUser_2().getIdentity());
                                    userModel.setIs_online(mContext.getUser_2().getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setUser(userModel);
                                // The IM profile avatar is updated only when the saved model has a
                                // non-empty icon URL.
                                if (!TextUtils.isEmpty(userModel.getIcon_url()))
                                    updateYunXinHead(userModel.getIcon_url());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_edit_fail_set) + (userApiObjResponse != null ? userApiObjResponse.getMsg() : ""));
                        }
                    }
                    break;
                    case 910059:
                    case 910060:

                        ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                        if (apiStringResponse != null) {
                            if (apiStringResponse.isSuccessed()) {
                                // a non-empty result means the user lacks the prop and is sent to the store
                                if (apiStringResponse.getResult() != null && !TextUtils.isEmpty(apiStringResponse.getResult())) {
                                    try {
                                        // props_id is stored under the key "props_id" before the
                                        // store opens at page 5 with goType 3. A malformed JSON
                                        // string only prints the exception, and nothing opens.
                                        CMMKVUtils.enter("props_id", new JSONObject(apiStringResponse.getResult()).getInt("props_id"));
                                        Intent storeIntent = new Intent(mContext, StoreActivity.class);
                                        storeIntent.putExtra("page", 5);
                                        storeIntent.putExtra("goType", 3);
                                        mContext.launchActivity(storeIntent);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // An empty result goes straight to the picker for this tag,
                                    // via showSelectView.
                                    showSelectView(requestCode);
                                }

                            } else {
                                showToast(apiStringResponse.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again));
                        }
                        break;
                    case 910061:
                        ApiListResponse apiListResponse = (ApiListResponse) result;

                        // The list is wrapped in CountryList so it can travel as one intent extra.
                        // PickActivity reports back with request code 111.
                        if (apiListResponse != null && apiListResponse.isSuccessed() && apiListResponse.getResult() != null) {
                            List<Country> countries = apiListResponse.getResult();
                            Intent countryIntent = new Intent(mContext, PickActivity.class);
                            countryIntent.putExtra("countries", new CountryList(countries));
                            startActivityForResult(countryIntent, 111);
                        } else if (apiListResponse != null) {
                            showToast(apiListResponse.getMsg());
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                        }
                        break;
                    case INT_PHOTO_WALL:
                        // The whole branch sits inside a try, so a cast or adapter error is
                        // printed and the grid keeps its old data.
                        try {
                            ApiListResponse apiListResponses = (ApiListResponse) result;
                            if (apiListResponses != null && apiListResponses.isSuccessed()) {
                                List<PhotoModel> photos = apiListResponses.getResult();
                                List<PhotoModel> photoModels = new ArrayList<>();
                                // the trailing item serves as the "add photo" entry
                                if (photos != null) {
                                    photoModels.addAll(photos);
                                    PhotoModel photoModel = new PhotoModel();
                                    photoModel.setIsAdd("1");
                                    photoModels.add(photoModel);
                                } else {
                                    PhotoModel photoModel = new PhotoModel();
                                    photoModel.setIsAdd("1");
                                    photoModels.add(photoModel);
                                }
                                changeAdapter.setNewData(photoModels);
                            } else if (apiListResponses != null) {
                                showToast(apiListResponses.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorNo, Exception e) {
                // Any tag lands here on a network failure. The same generic toast is shown
                // whatever the request was.
                closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again));
            }
        };
    }

    /**
     * Tag 910059 shows the sex picker at once, and 910060 first fetches the country list, tag
     * 910061. Resetting show_select_type makes an intent-requested picker open only once.
     * initValue also runs after each later profile reply, for example after setUserInfo.
     */
    private void showSelectView(int type) {
        if (type == 910059) {
            ShowSexDialog(tvSex);
        } else if (type == 910060) {
            HashMap<String, String> params = getBaseParams();
            startHttp("POST", InterfaceAddress.URL_GET_COUNTRY_LIST, params, 910061);
        }
        show_select_type = -1;
    }


    public void updateYunXinHead(String headUrl) {
        UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, headUrl);
    }


    /**
     * Sex 1 shows the boy drawable and 2 the girl drawable. Any other value, including 0 sent by
     * the picker's third option, shows the third drawable.
     */
    public void initValue(UserModel userModel) {
        loadCircleImage(userModel.getIcon_url(), ivIcon);
        tvNickname.setText(userModel.getNickname());

        if (userModel.getSex() == 1) {
            tvSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else if (userModel.getSex() == 2) {
            tvSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        } else {
            tvSex.setBackgroundResource(R.drawable.ic_chatroom_gender_bm);
        }
        tvGuojia.setText(userModel.getCountry());
        tvBirthday.setText(userModel.getAge_group());
        tvSign.setText(userModel.getUser_sign());


        // This runs after the views are filled so the picker opens over a loaded screen; with the
        // default -1 it does nothing.
        showSelectView(show_select_type);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 24577 requires RESULT_OK and a non-null intent; only the first GLImage path is
            // uploaded.
            case 24577: {

                if (resultCode == RESULT_OK && data != null) {
                    @SuppressWarnings("unchecked")
                    ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (images != null && !images.isEmpty()) {
                        uploadIcon(images.get(0).getPath());
                    }
                }
            }
            break;
            // This branch checks only that data is present, not the result code, before uploading
            // the first image.
            case 24578: {

                if (data != null) {
                    @SuppressWarnings("unchecked")
                    ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (images != null && !images.isEmpty()) {
                        uploadIcon(images.get(0).getPath());
                    }
                }
            }
            break;
            case 24579: {

            }
            break;
            case 111: {
                if (resultCode == RESULT_OK) {
                    // The picked country arrives as a JSON string, and its numeric id is sent as
                    // text to setUserInfo.
                    Country country = Country.fromJson(data.getStringExtra("country"));
                    if (country != null) {
                        setUserInfo("country", String.valueOf(country.id));
                    }
                }
            }
            break;
        }

    }

    private String getTime(Date date) {
        // Locale.US keeps the digits and the yyyy-MM-dd shape the same whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date);
    }

    private void ShowBirthdaySelectDialog(final TextView tvBirthday) {
        // The picker callback writes the date into the row first and then sends the same formatted
        // string as age_group.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvBirthday.setText(getTime(date));
                modifyBirthday(getTime(date));

            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();


        // The preset only sets the wheel's starting position. The Calendar month argument is
        // zero-based, so 5 is the sixth month.
        Calendar calendar = Calendar.getInstance();

        calendar.set(1998, 5, 1);

        pvTime.setDate(calendar);

        pvTime.show();
    }

    /** 选择性别 */
    private void ShowSexDialog(ImageView tvSex) {
        // The list is filled after the builder but before setPicker, and the callback reads it by
        // the chosen index. Choosing index 1 gives the female label, which matches neither the
        // third option nor male, so "2" is sent.
        final List<String> options = new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String content = options.get(options1);
                if (getString(R.string.baomi_d8782fd1b868be35ff7dd382a2326f55).equals(content)) {
                    setUserInfo("sex", "0");
                } else {
                    setUserInfo("sex", getString(R.string.male).equals(content) ? "1" : "2");
                }
            }
        }).build();

        options.add(getString(R.string.male));
        options.add(getString(R.string.female));
        options.add(getString(R.string.baomi_d8782fd1b868be35ff7dd382a2326f55));
        pvOptions.setPicker(options);//一级选择器

        pvOptions.show();
    }

    /** 上传头像 */
    private void uploadIcon(String imagePath) {
        // The special loading dialog shown here is closed in the REQUEST_UPLOAD_ICON_CODE reply.
        showSpecialLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("type", "upload_head");
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // The upload goes through startUploadPic with the file and type=upload_head. The reply
        // carries the new image URL as its string result.
        startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, params, new File(imagePath), REQUEST_UPLOAD_ICON_CODE);
    }

    /** 获取用户信息 */
    private void GetUserInfo() {
        HashMap<String, String> params = getBaseParams();
        // The profile request sends the stored user's id, and its reply is handled under
        // URL_GET_USER_ID.
        params.put("user_id", mContext.getSafeUser().getUser_id());
        startHttp("POST", InterfaceAddress.GET_USERINFO, params, URL_GET_USER_ID);
    }

    /**
     * This is the second step of an avatar change. The URL returned by the upload is saved, and
     * its REQUEST_MODIFY_USER_INFO reply stores the user and updates the IM avatar.
     */
    private void modifyIcon(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            HashMap<String, String> params = getBaseParams();
            params.put("user_id", mContext.getSafeUser().getUser_id());
            params.put("icon_url", iconUrl);
            startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, params, REQUEST_MODIFY_USER_INFO);
            jointPoint("hl_EditUserInfo");
        }
    }

    /**
     * A blocking loading dialog is shown, and the first success or failure callback closes it.
     */
    private void modifyBirthday(String age_group) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        LogUtil.e("xxx", "age_group==" + age_group);
        params.put("age_group", age_group);
        startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, params, REQUEST_MODIFY_USER_INFO);
        jointPoint("hl_EditUserInfo");
    }

    private void photoWall() {
        try {
            HashMap<String, String> params = getBaseParams();
            // Both ids are the signed-in user's own, so the grid shows that user's photo wall.
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());
            params.put("to_wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("POST", InterfaceAddress.URL_PHOTO_WALL, params, INT_PHOTO_WALL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only "sex" and "country" send a request, tagged 910059 and 910060. Any other value builds
     * the params but sends nothing.
     */
    private void checkHasProps(String fr) {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());
            params.put("type", fr);
            switch (fr) {
                case "sex":
                    startHttp("POST", "https://api.app.example//api/backpack/checkHasProps", params, 910059);
                    break;
                case "country":
                    startHttp("POST", "https://api.app.example//api/backpack/checkHasProps", params, 910060);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request goes to the modify endpoint but is tagged URL_GET_USER_ID. The reply is handled
     * as a profile load, refilling the views and rebinding listeners without a success toast. A
     * type other than "sex" or "country" sends only the base params and user_id.
     */
    private void setUserInfo(String type, String change) {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        switch (type) {
            case "sex":
                params.put("modify_sex", change);
                break;
            case "country":
                params.put("modify_country", change);
                break;
        }

        startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, params, URL_GET_USER_ID);
    }

    /**
     * When a RefreshPhotoWallEvent is posted, the grid is fetched again. ThreadMode.MAIN delivers
     * it on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPhotoWallEvent(RefreshPhotoWallEvent event) {
        photoWall();
    }
}
