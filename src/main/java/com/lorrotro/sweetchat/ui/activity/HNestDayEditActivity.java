/*
 * Edits one anniversary of a CP nest. initParam reads the mode, id, remind type and ukey, and
 * initView fills the title and date fields and shows delete only in edit mode. Save checks for a
 * non-empty trimmed title and date, then posts to the save URL when editing or the create URL
 * otherwise. Delete posts to the delete URL, and both build their parameters through nestParams.
 * Every reply is parsed as an ApiStringResponse, and success sets RESULT_OK and closes the screen.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;

import java.io.IOException;
import java.util.HashMap;

/**
 * Creates (extra "edit_type" 0) or edits (1: "id", "title", "date", "remind") an anniversary of
 * the CP nest "ukey"; saving or deleting returns RESULT_OK to the nest.
 */
public class HNestDayEditActivity extends BaseActivity {

    /**
     * The two codes are handled identically, since the callbacks never branch on the request code.
     */
    private static final int URL_SAVE = 714001;
    private static final int URL_DELETE = 714002;

    /**
     * Defaults to 0; any value other than 1 behaves as create, hiding delete and sending no id.
     */
    private int editType;
    private String id;
    /**
     * Never edited here; passed through as remind_type, with null sent as "0".
     */
    private String remind;
    private String ukey;
    private EditText etTitle;
    private EditText etDate;

    @Override
    public void initParam() {
        editType = getIntent().getIntExtra("edit_type", 0);
        id = getIntent().getStringExtra("id");
        remind = getIntent().getStringExtra("remind");
        ukey = getIntent().getStringExtra("ukey");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest_day_edit);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        etTitle = findViewById(R.id.et_title);
        etDate = findViewById(R.id.et_date);
        etTitle.setText(getIntent().getStringExtra("title"));
        etDate.setText(getIntent().getStringExtra("date"));
        findViewById(R.id.tv_delete).setVisibility(editType == 1 ? View.VISIBLE : View.GONE);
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
                String title = etTitle.getText().toString().trim();
                String date = etDate.getText().toString().trim();
                // Blank input is dropped silently: a title of "   " trims to empty, and nothing is
                // sent and no message is shown.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(date)) {
                    return;
                }
                HashMap<String, String> params = nestParams();
                params.put("title", title);
                params.put("date", date);
                params.put("remind_type", remind == null ? "0" : remind);
                // Edit mode saves the existing id; any other mode creates a new day.
                startHttp("POST", editType == 1 ? InterfaceAddress.URL_NEST_DAY_SAVE : InterfaceAddress.URL_NEST_DAY_CREATE,
                        params, URL_SAVE);
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startHttp("POST", InterfaceAddress.URL_NEST_DAY_DELETE, nestParams(), URL_DELETE);
            }
        });
    }

    /**
     * Shared parameters for save and delete. The wowo_id comes from getSafeUser, not from the
     * intent, and the id is added only in edit mode.
     */
    private HashMap<String, String> nestParams() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("ukey", ukey);
        if (editType == 1) {
            params.put("id", id);
        }
        return params;
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                // Both requests are parsed alike, whatever reqCode is.
                return JSON.parseObject(result, ApiStringResponse.class);
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                ApiStringResponse api = (ApiStringResponse) response;
                if (api != null && api.isSuccessed()) {
                    // RESULT_OK is what makes the nest screen reload its days.
                    setResult(RESULT_OK);
                    finish();
                } else if (api != null) {
                    showToast(api.getMsg());
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                // A network failure keeps the form as typed so the user can try again.
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
    }
}
