/*
 * Runs a keyword search within one room and lists the AdminModel results. A search starts from the
 * search button or the keyboard's search action, and both reject an empty field. GoSearch then
 * posts the keyword with the room id, and the reply fills the SearchAdminRequestAdapter list.
 * Emptying the field posts a SearchCancelEvent, and any SetAdminNewEvent closes the screen.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.SetAdminNewEvent;
import com.lorrotro.sweetchat.event.search.SearchCancelEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.AdminModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.SearchAdminRequestAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HAdminSearchActivity extends BaseActivity {

    /**
     * Views filled in by HAdminSearchActivity$$ViewBinder, which writes them directly and so needs
     * them non-private.
     */
    RelativeLayout rlBack;
    ImageView actionbarSearchLeft;
    EditText searchEditText;
    RelativeLayout viewSearchBarContainerRl;
    TextView tvSearch;
    RecyclerView rvList;
    View vTop;
    View vBg;
    RelativeLayout rlTitle;
    /**
     * Taken from the intent's "room_id" extra and sent with each search.
     */
    String room_id;

    @Override
    public void initParam() {
        room_id = getIntent().getStringExtra("room_id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_admin_search);
        ButterKnife.bind(this);
        // Stays registered until onDestroy, so a SetAdminNewEvent can finish this screen.
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }
    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the raw length is checked, so a keyword of only spaces passes and is sent
                // as typed.
                if (searchEditText.getText().toString().length() == 0) {
                    showToast(mContext.getStrRes(R.string.guanjiancibudeweikon_ad55ef23719f2adf9415b37dc8c2fb36));
                } else {
                    String keyWord = searchEditText.getText().toString();
                    GoSearch(keyWord);
                    // The keyboard is hidden only after a search starts. On the empty-field toast
                    // it stays open.
                    SoftKeyBoardListener.HideSoftKeyboard(searchEditText);
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit but posts only when the field becomes empty, for example
                // after deleting the last letter. Typing alone never starts a search.
                if (editable.toString().length() <= 0) {
                    EventUtil.post(new SearchCancelEvent());
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Applies the same checks as the search button. Returning true consumes the search
                // action; other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEditText.getText().toString().length() == 0) {
                        showToast(mContext.getStrRes(R.string.guanjiancibudeweikon_ad55ef23719f2adf9415b37dc8c2fb36));
                    } else {
                        String keyWord = searchEditText.getText().toString();
                        GoSearch(keyWord);
                        SoftKeyBoardListener.HideSoftKeyboard(searchEditText);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initValue() {



    }

    List<AdminModel> models;
    SearchAdminRequestAdapter mAdapter;

    @Override
    public void initAdapter() {
        // The adapter is created once here, and each search reply replaces its data with
        // setNewData.
        mAdapter = new SearchAdminRequestAdapter(mContext, models);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
    }


    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String data) throws IOException {
                switch (requestCode) {
                    case 999969:
                        return JSON.parseObject(data, new TypeReference<ApiListResponse<AdminModel>>() {});
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object bean) {
                // The loading dialog opened by GoSearch closes on every success reply, before the
                // request code is checked.
                closeLoadingDialog();
                switch (requestCode) {
                    case 999969: {
                        // The outer try catches any failure in casting or reading the response.
                        // The exception is printed and the list is left as it was.
                        try {
                            ApiListResponse<AdminModel> response = (ApiListResponse<AdminModel>) bean;
                            if (response != null && response.isSuccessed()) {
                                try {
                                    // An empty result clears the previous results and shows a
                                    // toast. A null result list throws here, and the
                                    // exception is only logged.
                                    if (response.getResult().size() > 0) {
                                        mAdapter.setNewData(response.getResult());
                                    }else{
                                        mAdapter.setNewData(response.getResult());
                                        showToast(mContext.getStrRes(R.string.sousuowujieguo_ad373af3408a3e89d91b15952d575713));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else{
                                // A failed response shows the server message. A null one shows the
                                // network error text.
                                showToast(response != null ? response.getMsg() : mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int msgTag, Exception e) {
                // Transport failures close the dialog and show the network error text, and the
                // previous results stay listed.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
            }
        };

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetAdminNewEvent(SetAdminNewEvent event) {
        finish();
    }
    public void GoSearch(String key){
        // Shows the loading dialog that either callback closes. api_identity is always sent as 1,
        // and the reply comes back under request code 999969.
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("keyword", key);
        params.put("room_id", room_id);
        params.put("api_identity", "1");
        startHttp("POST", "https://api.roomhub.example/room-service/room/admin/search_admin", params,999969);
    }
}
