/*
 * Shows a room's gift history as a paged list inside a centered, full-width dialog. onCreate binds
 * the views, attaches the adapter and requests the first page with no cursor. Scrolling to the end
 * asks for the next page, using the id of the last item received as the cursor. The shared lastId
 * field tells the success callback whether to replace the list for the first page or append to it.
 * Each reply ends with a load-more state that lets the adapter stop, finish or retry.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.GiftLogModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftLogAdapter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HGiftLogDialog extends BaseDialog {

    ImageView ivClose;
    RecyclerView rvList;
    /**
     * Request code tying getGift's call to the gift-log branch of the callbacks.
     */
    private static final int GET_GIFT_LOG_REQUEST = 700020;
    /**
     * Holds the most recently received page, not the whole history; each successful reply replaces
     * it.
     */
    private List<GiftLogModel> list = new ArrayList<>();
    private GiftLogAdapter mAdapter;
    private BaseActivity mActivity;
    private String roomid;
    /**
     * Paging cursor: null means the first page, otherwise the id of the last item fetched.
     */
    private String lastId;

    public HGiftLogDialog(BaseActivity context, String roomid) {
        super(context);
        mActivity = context;
        this.roomid = roomid;
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, @Nullable String response) throws IOException {
                switch (requestCode) {
                    case GET_GIFT_LOG_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<GiftLogModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, @Nullable Object data) {
                switch (requestCode) {
                    case GET_GIFT_LOG_REQUEST:
                        ApiListResponse<GiftLogModel> response = (ApiListResponse<GiftLogModel>) data;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                // Example: the first page, with ids 90 down to 81, arrives while
                                // lastId is null, so setNewData shows it; the next load-more sends
                                // lastid 81 and addData appends that reply.
                                list = response.getResult();
                                if (list != null && list.size() > 0) {
                                    if (lastId == null) {
                                        mAdapter.setNewData(list);
                                    } else {
                                        mAdapter.addData(list);
                                    }
                                    mAdapter.loadMoreComplete();
                                } else {
                                    //reset default no more data
                                    if (lastId == null)
                                        mAdapter.setNewData(list);
                                    // loadMoreEnd stops further load-more requests once a page
                                    // comes back empty; on the first page the adapter data is also
                                    // replaced with the empty result.
                                    mAdapter.loadMoreEnd();
                                }
                            } else {
                                // A server rejection also stops paging and shows the server
                                // message after the load-failed prefix.
                                mAdapter.loadMoreEnd();
                                showToast(getStrRes(R.string.jiazaishibai) + response.getMsg());
                            }
                        } else {
                            mAdapter.loadMoreEnd();
                            showToast(mContext.getString(R.string.user_page_error_net));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                // Unlike loadMoreEnd, loadMoreFail keeps load-more available for another attempt
                // after a network failure.
                mAdapter.loadMoreFail();
                showToast(mContext.getString(R.string.user_page_error_net));
            }


        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_gift_log, null);
        // Views are bound to this dialog's fields before the listeners and adapter use them.
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter starts on the initially empty list; data arrives later through setNewData
        // and addData.
        mAdapter = new GiftLogAdapter(mContext, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The cursor is the id of the last item in the latest page, or "-1" when that page
                // held nothing.
                String idStr = "-1";
                if (list.size() > 0) {
                    idStr = list.get(list.size() - 1).getId() + "";
                }
                lastId = idStr;
                getGift();
            }
        }, rvList);
        // A null cursor makes the first request omit lastid and makes its reply replace the
        // adapter data.
        lastId = null;
        getGift();

        setContentView(view);
    }

    private void getGift() {
        HashMap<String, String> map = getBaseParams();
        map.put("room_id", roomid);
        // lastid is sent only for follow-up pages.
        if (lastId != null) {
            map.put("lastid", lastId);
        }
        startHttp("POST", InterfaceAddress.URL_GET_GIFT_LOG, map, GET_GIFT_LOG_REQUEST);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The transparent window background leaves only the layout's own background visible;
            // the window is centered, full width and wraps its height.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the bound view fields after the dialog closes.
        ButterKnife.unbind(this);
    }


}
