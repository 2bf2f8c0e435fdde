/*
 * Fetches and lists the egg box ranking once the dialog builds its view. onCreateView inflates the
 * notice-list layout, attaches an EggRecordAdapter to the RecyclerView and sends the POST request
 * with the base parameters. The NetAndParseCallback set up in initNetCallback parses the reply
 * body into an ApiObjResponse<EggRankModel>. It then hands today's entries to the adapter, or
 * shows a toast for an error reply or a network failure.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.EggRankModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.EggRecordAdapter;

import java.io.IOException;

/**
 * Today's egg box ranking (URL_EGG_RANK), one row per winner.
 */
public class HEggRankDialog extends BaseFragmentDialog {
    /**
     * Request code passed to startHttp; the failure toast appends the request code it receives to
     * its message, e.g. the retry text followed by 700091.
     */
    private static final int URL_EGG_RANK_REQUEST = 700091;
    private EggRecordAdapter mAdapter;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them; this one
     * passes a null context to the base class, while the one below takes the hosting activity.
     */
    public HEggRankDialog() {
        super(null);
    }

    public HEggRankDialog(BaseActivity context) {
        super(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared notice-list layout is reused, and its gift image is hidden for this list.
        View view = inflater.inflate(R.layout.dialog_notice_list, container, false);
        view.findViewById(R.id.iv_gift).setVisibility(View.GONE);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        // The adapter exists before the request is sent, so onSuccessCallback always has a list to
        // fill.
        mAdapter = new EggRecordAdapter(mContext);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setText(R.string.ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The request goes out each time the view is built; the list stays empty until a reply
        // arrives.
        startHttp("POST", InterfaceAddress.URL_EGG_RANK, getBaseParams(), URL_EGG_RANK_REQUEST);
        return view;
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseStr) throws IOException {
                // The anonymous TypeReference keeps the generic EggRankModel type, which a plain
                // class argument would lose.
                return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<EggRankModel>>() {
                });
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                ApiObjResponse<EggRankModel> response = (ApiObjResponse<EggRankModel>) data;
                // Only a successful reply with a non-null result fills the list; a failed reply
                // shows the server's msg, and a null response does nothing.
                if (response != null && response.isSuccessed() && response.getResult() != null) {
                    mAdapter.setNewData(response.getResult().getToday());
                } else if (response != null) {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }
}
