package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

/**
 * Level-up reward notice. ext is the push extra: a JSON object whose "content" (or "msg") is
 * shown, or plain text shown as it is.
 */
public class HUpgradeDialog extends BaseDialog {
    private final String mExt;

    public HUpgradeDialog(BaseActivity context, String ext) {
        super(context);
        this.mExt = ext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upgrade_layout);
        setCanceledOnTouchOutside(true);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(readContent(mExt));
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }

    private static String readContent(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return "";
        }
        try {
            Object parsed = JSON.parse(ext);
            if (parsed instanceof JSONObject) {
                JSONObject object = (JSONObject) parsed;
                String content = object.getString("content");
                if (TextUtils.isEmpty(content)) {
                    content = object.getString("msg");
                }
                if (!TextUtils.isEmpty(content)) {
                    return content;
                }
            }
        } catch (Exception ignored) {
            // not JSON: shown as plain text
        }
        return ext;
    }

    /** No requests of its own. */
    public void initNetCallback() {
    }
}
