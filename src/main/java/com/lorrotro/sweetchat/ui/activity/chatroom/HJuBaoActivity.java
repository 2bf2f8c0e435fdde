/*
 * Sends either a user report or a letter report, chosen by the intent extras, with a reason the
 * user types in. initParam reads the extras, initView inflates the layout and looks up the views
 * by id, and initListener wires back and submit, so initListener needs initView to have run first.
 * Submit calls goJuBao, which checks the reason, shows a loading dialog and posts to one of two
 * endpoints under the same request code. The callback parses the reply, closes the dialog, and
 * then either finishes with a confirmation toast or shows the error.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;

import java.io.IOException;
import java.util.HashMap;

/**
 * Report screen. With extra "towowoid" it reports that user (from the room user card); with type
 * "1" and "inbox_id" it reports a received letter. The reason text is required.
 */
public class HJuBaoActivity extends BaseActivity {
    /**
     * This is the only request the screen sends, so the parse callback does not check the code.
     */
    private static final int REQUEST_JUBAO = 1004;

    /**
     * One uploaded picture slot of a report; an empty url is a free slot.
     */
    public static class ImgUrlModel {
        private String url;

        public ImgUrlModel(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    View vTop;
    View vBg;
    View rlBack;
    EditText etInfo;
    View tvSubmit;

    /**
     * Each of the three extras is null when absent; type decides which of the other two is sent.
     */
    String towowoid;
    String type;
    String inbox_id;

    @Override
    public void initParam() {
        towowoid = getIntent().getStringExtra("towowoid");
        type = getIntent().getStringExtra("type");
        inbox_id = getIntent().getStringExtra("inbox_id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_jubao);
        vTop = findViewById(R.id.v_top);
        vBg = findViewById(R.id.v_bg);
        rlBack = findViewById(R.id.rl_back);
        etInfo = findViewById(R.id.et_info);
        tvSubmit = findViewById(R.id.tv_submit);
        // Called after the lookups above, because vBg and vTop are null until then.
        setStatusBarColor(vBg, vTop);
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goJuBao();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                // Every reply is parsed as ApiStringResponse, whatever its request code.
                return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                });
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                // Closes the dialog that goJuBao opened before the request, on success and on
                // error alike.
                closeLoadingDialog();
                ApiStringResponse response = (ApiStringResponse) obj;
                if (response != null && response.isSuccessed()) {
                    showToast(getStrRes(R.string.room_report_done));
                    finish();
                } else {
                    // A null parse result gets the generic server-error text instead of a server
                    // message.
                    showToast(response == null ? getStrRes(R.string.fuwuduanqingqiuyicha) : response.getMsg());
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                closeLoadingDialog();
                showToast(getStrRes(R.string.fuwuduanqingqiuyicha));
            }
        };
    }

    @Override
    public void initValue() {
    }

    private void goJuBao() {
        // The text is trimmed first, so a reason of only spaces, such as "   ", becomes empty and
        // is rejected without sending a request.
        String info = etInfo.getText().toString().trim();
        if (StringUtils.isEmpty(info)) {
            showToast(getStrRes(R.string.room_report_empty));
            return;
        }
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("info", info);
        // Shown before the request starts; both callbacks close it.
        showLoadingDialog();
        // Written as "1".equals(type) so that a missing type falls through to the user report
        // instead of throwing.
        if ("1".equals(type)) {
            params.put("inbox_id", inbox_id);
            startHttp(HTTP_POST, InterfaceAddress.S_EMAIL_MESSAGE_REPORT, params, REQUEST_JUBAO);
        } else {
            params.put("to_wowo_id", towowoid);
            // Sent as an empty string, because this screen attaches no pictures.
            params.put("imgs", "");
            startHttp(HTTP_POST, InterfaceAddress.URL_GO_JUBAO, params, REQUEST_JUBAO);
        }
    }
}
