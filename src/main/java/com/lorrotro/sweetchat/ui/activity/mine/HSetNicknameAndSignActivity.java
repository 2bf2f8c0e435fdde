/*
 * Edits either the nickname or the signature in one text box and posts the trimmed text to the
 * profile endpoint. initParam picks the mode by comparing page_type with a localized string, so
 * the caller must pass exactly that text to get nickname mode. The mode sets the title, the length
 * cap, the box height and which request field is sent. On success, the cached user's nickname and
 * signature are both replaced by the server's values, a refresh event is posted and the screen
 * closes.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshUserInfoEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * Edits the nickname or the signature (extra "page_type" is the screen title: the "Edit
 * nickname" text means the nickname, anything else the signature; "default_data" the current
 * value). A blank nickname is not sent. Saving stores the profile and closes the screen.
 */
public class HSetNicknameAndSignActivity extends BaseActivity {

    /**
     * A single request code. The two caps are character limits for the box and can be read from
     * within the package.
     */
    private static final int REQUEST_SAVE = 704001;
    static final int MAX_NICKNAME = 20;
    static final int MAX_SIGN = 60;

    private boolean isNickname;
    private String defaultData;
    private EditText etContent;
    private TextView tvCount;

    @Override
    public void initParam() {
        String pageType = getIntent().getStringExtra("page_type");
        // Compares against the localized title, so a null or different extra means signature mode.
        isNickname = getString(R.string.user_edit_nickname_go).equals(pageType);
        defaultData = getIntent().getStringExtra("default_data");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_nickname_sign);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        ((TextView) findViewById(R.id.tv_title)).setText(isNickname ? R.string.user_edit_nickname_go : R.string.user_edit_signature_go);
        etContent = findViewById(R.id.et_content);
        tvCount = findViewById(R.id.tv_count);
        // Final so the text watcher can read it.
        final int max = isNickname ? MAX_NICKNAME : MAX_SIGN;
        // Sets the length cap as the box's only filter. Typed or pasted text beyond max is cut,
        // and so is a longer default_data, because setText also passes through filters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        if (!isNickname) {
            etContent.setMinLines(3);
        }
        // The watcher is added before the setText below, so the counter is filled for the starting
        // value too: a 5-character nickname shows "5/20".
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(s.length() + "/" + max);
            }
        });
        etContent.setText(defaultData == null ? "" : defaultData);
        // Puts the cursor after the existing text.
        etContent.setSelection(etContent.getText().length());
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimmed, so a nickname made only of spaces counts as blank. The signature is sent even
        // when empty.
        String text = etContent.getText().toString().trim();
        if (isNickname && text.isEmpty()) {
            showToast(getStrRes(R.string.social_nickname_empty));
            return;
        }
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        // Sends user_id plus exactly one of nickname or user_sign, chosen by the mode.
        params.put("user_id", getSafeUser().getUser_id());
        params.put(isNickname ? "nickname" : "user_sign", text);
        startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, params, REQUEST_SAVE);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                if (reqCode == REQUEST_SAVE) {
                    return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                // Closes the loading dialog that save opened, whatever the reply.
                closeLoadingDialog();
                ApiObjResponse<UserModel> api = (ApiObjResponse<UserModel>) response;
                if (api != null && api.isSuccessed()) {
                    UserModel user = getSafeUser();
                    // Both fields are copied from the reply, so the field not edited also takes
                    // the server's value. With no result the cache is left as it is, but the event
                    // is still posted and the screen closes.
                    if (api.getResult() != null) {
                        user.setNickname(api.getResult().getNickname());
                        user.setUser_sign(api.getResult().getUser_sign());
                        setUser(user);
                    }
                    EventUtil.post(new RefreshUserInfoEvent());
                    showToast(getStrRes(R.string.user_edit_success_set));
                    finish();
                } else if (api != null) {
                    showToast(getStrRes(R.string.user_edit_fail_set) + api.getMsg());
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
    }
}
