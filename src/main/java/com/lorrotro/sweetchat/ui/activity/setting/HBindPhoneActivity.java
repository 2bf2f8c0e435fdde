/*
 * Runs phone binding as a chain of POSTs whose replies all come back to the single mCallback, told
 * apart by request code. Tapping the area-code label fetches the country list, and a successful
 * reply opens PickActivity. The picker's result sets c_code. The get-code button composes phone
 * from c_code and the typed number. The bind button sends the typed code for checking, and only a
 * successful check starts the user-info update. The fields c_code and phone carry state between
 * these taps, so the steps must run in that order.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CountryList;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Binds a phone number to the account (task "bind phone"): pick the area code, get an SMS code
 * (URL_GET_CODE, type "bind"), have it checked (URL_CHECK_CODE), then save the phone on the user
 * (URL_SET_USER_INFO) and close.
 */
public class HBindPhoneActivity extends BaseActivity {

    /**
     * Request code for PickActivity; onActivityResult only reads a result that carries this code.
     */
    private static final int REQUEST_PICK_COUNTRY = 111;
    /**
     * Keys that route each reply in onParseCallback and onSuccessCallback; only
     * INT_GET_COUNTRY_LIST is parsed as a list.
     */
    private static final int INT_GET_COUNTRY_LIST = 6662;
    private static final int REQUEST_GET_VERIFY_CODE = 6663;
    private static final int REQUEST_CHECK_VERIFY_CODE = 6664;
    private static final int REQUEST_SET_PHONE = 6665;
    /**
     * Sent as "type" with both the get-code and the check-code request, so the server matches the
     * code to the same purpose.
     */
    private static final String CODE_TYPE = "bind";

    private TextView tv86;
    private EditText etPhone;
    private EditText etCode;
    /**
     * Null until a country is picked; the get-code tap refuses to run while it is empty.
     */
    private String c_code;
    /**
     * Set only by the get-code tap and reused unchanged by the check and by the final user-info
     * update.
     */
    private String phone;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_phone);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        tv86 = findViewById(R.id.tv_86);
        etPhone = findViewById(R.id.view_bind_phone_num_et);
        etCode = findViewById(R.id.view_bind_phone_verify_code_et);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Fetches the country list first; the picker opens only from the successful reply, not
        // directly from this tap.
        tv86.setOnClickListener(v -> startHttp("POST", InterfaceAddress.URL_GET_COUNTRY_LIST, getBaseParams(), INT_GET_COUNTRY_LIST));
        findViewById(R.id.view_bind_phone_get_code_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(c_code)) {
                    showToast(getString(R.string.please_select_the_international_area_code));
                    return;
                }
                // Prefixes "00" and the area code to the trimmed input, so c_code "86" with input
                // " 12345 " gives "008612345".
                phone = "00" + c_code + etPhone.getText().toString().trim();
                HashMap<String, String> params = getBaseParams();
                params.put("type", CODE_TYPE);
                params.put("phone", phone);
                params.put("c_code", c_code);
                startHttp("POST", InterfaceAddress.URL_GET_CODE, params, REQUEST_GET_VERIFY_CODE);
            }
        });
        findViewById(R.id.view_bind_phone_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                // phone is still null if no code was requested, so pressing bind first shows the
                // enter-code toast and sends nothing.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showToast(getStrRes(R.string.qingshuruyanzhengma_d0c06a0df1ee1d97e869e447071af73b));
                    return;
                }
                HashMap<String, String> params = getBaseParams();
                params.put("c_code", c_code);
                params.put("phone", phone);
                params.put("type", CODE_TYPE);
                params.put("code", code);
                startHttp("POST", InterfaceAddress.URL_CHECK_CODE, params, REQUEST_CHECK_VERIFY_CODE);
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
            public Object onParseCallback(int requestCode, String response) throws IOException {
                if (requestCode == INT_GET_COUNTRY_LIST) {
                    // The TypeReference keeps the generic Country element type, which a plain
                    // class argument would lose; every other request code parses as
                    // ApiStringResponse.
                    return JSON.parseObject(response, new TypeReference<ApiListResponse<Country>>() {
                    });
                }
                return JSON.parseObject(response, ApiStringResponse.class);
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                if (requestCode == INT_GET_COUNTRY_LIST) {
                    ApiListResponse<Country> countries = (ApiListResponse<Country>) data;
                    // Opens the picker only when the reply succeeded with a non-null result; a
                    // failed reply shows the server message, and a null parse shows nothing.
                    if (countries != null && countries.isSuccessed() && countries.getResult() != null) {
                        List<Country> list = countries.getResult();
                        Intent intent = new Intent(mContext, PickActivity.class);
                        // The country list travels to PickActivity wrapped in CountryList under
                        // the "countries" extra.
                        intent.putExtra("countries", new CountryList(list));
                        startActivityForResult(intent, REQUEST_PICK_COUNTRY);
                    } else if (countries != null) {
                        showToast(countries.getMsg());
                    }
                    return;
                }
                ApiStringResponse response = (ApiStringResponse) data;
                if (response == null) {
                    // A null parse shows the network-error text with the numeric request code
                    // appended, for example 6664 after a failed check.
                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                } else if (!response.isSuccessed()) {
                    showToast(response.getMsg());
                } else if (requestCode == REQUEST_CHECK_VERIFY_CODE) {
                    HashMap<String, String> params = getBaseParams();
                    params.put("user_id", getSafeUser().getUser_id());
                    params.put("phone", phone);
                    startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, REQUEST_SET_PHONE);
                } else if (requestCode == REQUEST_SET_PHONE) {
                    showToast(getString(R.string.set_success));
                    // Closes only after the phone was saved on the user, not after the check
                    // alone.
                    finish();
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // Network failures of any of the four requests show the same text plus that
                // request's code.
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or a result with no data, leaves the previous area code in place.
        if (requestCode == REQUEST_PICK_COUNTRY && resultCode == RESULT_OK && data != null) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            if (country != null) {
                // The appended empty string turns the code into a String, which is stored for the
                // phone prefix and shown after "+" on the label.
                c_code = country.code + "";
                tv86.setText("+" + c_code);
            }
        }
    }
}
