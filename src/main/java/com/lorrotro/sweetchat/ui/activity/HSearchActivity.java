/*
 * Runs the search screen: the saved history and a room fragment first, then results. mHistory is
 * loaded from SharedPreferences in initValue and changed by addHistory, row delete and clear-all,
 * and each change is written back as JSON. goSearch trims the keyword, records it, hides the
 * history and keyboard, and posts SearchGoEvent for the room side. It then sends the user search,
 * whose reply fills rvUser. Clearing the text posts SearchCancelEvent, empties the user list and
 * brings the history back. The activity is on the event bus from initView to onDestroy, so a
 * SelectHistoryEvent in that time fills the field and searches.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.SelectHistoryEvent;
import com.lorrotro.sweetchat.event.search.SearchCancelEvent;
import com.lorrotro.sweetchat.event.search.SearchGoEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SearchRecordModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.search.HistoryAdapter;
import com.lorrotro.sweetchat.ui.adapter.search.SearchUserRequestAdapter;
import com.lorrotro.sweetchat.ui.fragment.search.HSearchRoomFragment;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Search screen opened from the home page. Before a search it shows random room suggestions
 * (HSearchRoomFragment) and the saved search history; a search looks for rooms (through the
 * fragment, with SearchGoEvent) and users with the same keyword. An empty keyword is refused
 * and nothing is sent. Keywords are kept as history, newest first, without repeats.
 */
public class HSearchActivity extends BaseActivity {
    /**
     * Request code of the user search, the only reply this screen parses.
     */
    private static final int URL_GET_USER_SEARCH_REQUEST = 20004;
    /** Storage key of the saved history (a JSON list of SearchRecordModel). */
    private static final String SEARCH_HISTORY_KEY = "SEARCH_HISTORY";
    /**
     * Upper bound of mHistory; an 11th distinct keyword drops the oldest one.
     */
    private static final int MAX_HISTORY = 10;

    private EditText etSearch;
    private View llHistory;
    private RecyclerView rvHistory;
    private RecyclerView rvUser;
    private HistoryAdapter mHistoryAdapter;
    private SearchUserRequestAdapter mUserAdapter;
    /**
     * Changed in place and never reassigned, so the delete listener, addHistory and saveHistory
     * all work on this one list.
     */
    private List<SearchRecordModel> mHistory = new ArrayList<>();

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_h_search);
        etSearch = findViewById(R.id.et_search);
        llHistory = findViewById(R.id.ll_history);
        rvHistory = findViewById(R.id.rv_history);
        rvUser = findViewById(R.id.rv_user);
        // Registration must last until onDestroy unregisters it, or SelectHistoryEvent would not
        // reach this screen.
        EventUtil.register(this);
        // commitAllowingStateLoss commits even after the state has been saved, at the cost of
        // losing this transaction if the state is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_room, new HSearchRoomFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initAdapter() {
        mHistoryAdapter = new HistoryAdapter(mContext, mHistory);
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's delete child removes an entry, and the bounds check skips a
                // position the list no longer has.
                if (view.getId() == R.id.rl_delete && position >= 0 && position < mHistory.size()) {
                    mHistory.remove(position);
                    // Saved before redrawing so storage and screen agree; an empty list hides the
                    // history panel.
                    saveHistory();
                    refreshHistory();
                }
            }
        });
        mUserAdapter = new SearchUserRequestAdapter(mContext, new ArrayList<UserModel>());
        rvUser.setLayoutManager(new LinearLayoutManager(mContext));
        rvUser.setAdapter(mUserAdapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch(etSearch.getText().toString());
            }
        });
        findViewById(R.id.tv_clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also overwrites the stored copy with an empty JSON list.
                mHistory.clear();
                saveHistory();
                refreshHistory();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field drops the results and brings the history back.
                if (s.length() == 0) {
                    // Runs only when the field becomes fully empty; deleting some characters keeps
                    // the current results.
                    EventUtil.post(new SearchCancelEvent());
                    mUserAdapter.setNewData(new ArrayList<UserModel>());
                    rvUser.setVisibility(View.GONE);
                    refreshHistory();
                }
            }
        });
    }

    @Override
    public void initValue() {
        // The history must be loaded before refreshHistory decides whether the panel shows.
        loadHistory();
        refreshHistory();
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                if (requestCode == URL_GET_USER_SEARCH_REQUEST) {
                    return JSON.parseObject(json, new TypeReference<ApiListResponse<UserModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object bean) {
                if (requestCode == URL_GET_USER_SEARCH_REQUEST) {
                    ApiListResponse<UserModel> response = (ApiListResponse<UserModel>) bean;
                    if (response != null && response.isSuccessed()) {
                        // A null result counts as no users, and an empty list hides rvUser.
                        List<UserModel> users = response.getResult() == null ? new ArrayList<UserModel>() : response.getResult();
                        mUserAdapter.setNewData(users);
                        rvUser.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
                    } else if (response != null) {
                        // A failed reply shows the server's text and keeps the previous users on
                        // screen.
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errType, Exception e) {
                // The room search started by SearchGoEvent is not affected by this failure.
                showToast(getStrRes(R.string.user_page_error_net_again));
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectHistoryEvent(SelectHistoryEvent event) {
        if (event != null && event.getModel() != null) {
            String key = event.getModel().getSearch_key();
            // Setting a non-empty key does not post SearchCancelEvent, because afterTextChanged
            // acts only on an empty field; the selection puts the cursor at the end.
            etSearch.setText(key);
            etSearch.setSelection(etSearch.getText().length());
            // goSearch trims the key again and moves it to the front of the history.
            goSearch(key);
        }
    }

    /**
     * Searches rooms and users for the keyword. Blank keywords only show a toast.
     */
    private void goSearch(String keyWord) {
        // Null counts as empty, and "  cat " becomes "cat".
        String key = keyWord == null ? "" : keyWord.trim();
        if (key.length() == 0) {
            showToast(getStrRes(R.string.guanjiancibudeweikon_ad55ef23719f2adf9415b37dc8c2fb36));
            return;
        }
        // The keyword is recorded before the request, so a search that fails still appears in the
        // history.
        addHistory(key);
        llHistory.setVisibility(View.GONE);
        hideKeyboard();
        EventUtil.post(new SearchGoEvent(key));
        HashMap<String, String> params = getBaseParams();
        params.put("keyword", key);
        params.put("type", "2");
        startHttp("POST", InterfaceAddress.URL_GET_SEARCH_REQUEST, params, URL_GET_USER_SEARCH_REQUEST);
        goPoint("home_search_go");
    }

    private void hideKeyboard() {
        // Any failure here is only logged, so the search goes on with the keyboard still open.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addHistory(String key) {
        // Walks backwards so a removal never shifts an index not yet visited; this removes every
        // earlier copy of the key.
        for (int i = mHistory.size() - 1; i >= 0; i--) {
            if (key.equals(mHistory.get(i).getSearch_key())) {
                mHistory.remove(i);
            }
        }
        SearchRecordModel record = new SearchRecordModel();
        record.setSearch_key(key);
        // The newest keyword is at index 0.
        mHistory.add(0, record);
        // Trims from the tail: ten entries plus a new key make eleven, and the last one is
        // dropped.
        while (mHistory.size() > MAX_HISTORY) {
            mHistory.remove(mHistory.size() - 1);
        }
        saveHistory();
        // Only notifies, since goSearch has already hidden the history panel.
        mHistoryAdapter.notifyDataSetChanged();
    }

    private void loadHistory() {
        mHistory.clear();
        try {
            // A missing entry reads as "", leaving the history empty. Unparsable JSON is caught,
            // so the history starts empty instead of failing.
            String json = SharedPreferencesUtils.getParam(mContext, SEARCH_HISTORY_KEY, "").toString();
            if (!TextUtils.isEmpty(json)) {
                List<SearchRecordModel> saved = JSON.parseArray(json, SearchRecordModel.class);
                if (saved != null) {
                    mHistory.addAll(saved);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveHistory() {
        // The whole list is rewritten each time, in its current order.
        SharedPreferencesUtils.setParam(mContext, SEARCH_HISTORY_KEY, JSON.toJSONString(mHistory));
    }

    private void refreshHistory() {
        mHistoryAdapter.setNewData(mHistory);
        // The panel shows only when there is at least one keyword.
        llHistory.setVisibility(mHistory.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
