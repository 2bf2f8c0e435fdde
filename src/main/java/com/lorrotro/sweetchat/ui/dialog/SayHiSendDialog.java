/*
 * Lets the user type a greeting and posts it, together with optional item ids, to a say-hi
 * endpoint. The constructor inflates the layout and wires up cancel, send and a character counter.
 * Send calls goSayHi, whose reply comes back through the callback set in initNetCallback under a
 * single request code. A successful reply closes the dialog and posts a backpack refresh event.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogSayHiSendLayoutBinding;
import com.lorrotro.sweetchat.event.UserBackpackRefreshEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;

public class SayHiSendDialog extends BaseDialog {
    private DialogSayHiSendLayoutBinding mBinding;
    private String props_id;
    private String props_type;


    public SayHiSendDialog(BaseActivity context,String props_id,String props_type) {
        super(context);
        mBinding=DialogSayHiSendLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());

        this.props_id = props_id;
        this.props_type = props_type;
        mBinding.rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg=mBinding.etInputView.getText().toString();
                // isEmpty rejects only a zero-length string, and length is not checked here, so
                // the 150-character limit in the watcher only warns.
                if(!TextUtils.isEmpty(msg)){
                    goSayHi(msg);
                }else{
                    showToast("请输入要发送的内容");
                }
            }
        });
        mBinding.etInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text shows 0 in grey, and text of up to 150 characters shows its
                // length in the accent colour. Longer text shows a toast and leaves the counter at
                // its previous value, so typing a 151st character leaves 150 shown.
                if(editable.toString().trim().length()>0){
                    if(editable.length()>150){
                        showToast(mContext.getStrRes(R.string.zuiduoshuru200zi_69891e29bb25a33ec08d770ef4c31697));
                    }else{
                        mBinding.tvTextNum.setText(String.valueOf(editable.length()));
                        mBinding.tvTextNum.setTextColor(0xFF5F53FF);
                    }

                }else{
                    mBinding.tvTextNum.setText("0");
                    mBinding.tvTextNum.setTextColor(0xFFA9A9A9);
                }

            }
        });
        // Setting the default text fires afterTextChanged, so the counter starts out matching it.
        mBinding.etInputView.setText(R.string.text_send_say_hi_content);

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String body) throws IOException {
                Object obj=null;
                // Only the say-hi code is parsed; any other request code yields null.
                switch (requestCode) {
                    case InterfaceAddress.I_URL_GET_USER_SAY_HI: {//发送招呼语
                        obj=JSON.parseObject(body, new TypeReference<ApiStringResponse>() {
                        });
                    }
                    break;
                }
                return obj;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                closeLoadingDialog();
                switch (requestCode) {
                    case InterfaceAddress.I_URL_GET_USER_SAY_HI: {//发送招呼语
                        ApiStringResponse response=(ApiStringResponse)result;
                        // A null result is reported with the generic failure message, while a
                        // refusal from the server shows the server's own message.
                        if(response!=null){
                            if(response.isSuccessed()){
                                showToast(getStrRes(R.string.fasongchenggong));
                                dismiss();
                                // Posted after dismiss, so listeners refresh the backpack once the
                                // greeting has gone through.
                                EventUtil.post(new UserBackpackRefreshEvent());
                            }else{
                                showToast(response.getMsg());
                            }
                        }else{
                            showToast(mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
                        }
                    }
                    break;
                }

            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.huoqushujushibaiqing_afc6c5379122610330bebac88b744e51));
            }
        };
    }

    private void goSayHi(String msg){
        HashMap<String, Object> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // props_id and props_type are added only when non-empty, so a greeting without an item
        // sends neither key.
        if (!TextUtils.isEmpty(props_id))
        params.put("props_id", props_id);
        if (!TextUtils.isEmpty(props_type))
        params.put("props_type", props_type);
        params.put("content", msg);
        // The request code is what routes the reply to the matching cases in initNetCallback.
        startHttp("POST", "https://api.chatapp.example//api/backpack/useSayhi", params, InterfaceAddress.I_URL_GET_USER_SAY_HI);
    }
}
