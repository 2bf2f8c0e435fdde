/*
 * Shows one relation ranking fetched from the server in a single list. initParam reads the ranking
 * type and title from the intent, and initView inflates the binding and sets the title.
 * initAdapter then adds a RecyclerView to the binding's frame, and initValue posts the type to
 * URL_QM_RANK. The callback parses the reply into an ApiListResponse of RankItemListModel and
 * hands its list to RelationRankAdapter, or shows the server's message. The mBinding field is
 * shared, so initView must run before initAdapter and initListener, which both read it.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityGxRankBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ranklist.RankItemListModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.LoveWallAdapter;

import java.io.IOException;
import java.util.HashMap;

/**
 * A relation (GX) ranking: the pairs of users of one relation, by their intimacy (qm_num). The
 * extra "jumpPosition" picks it: 0 CP, 1 intimacy, 2 user relations; the Explore page's intimacy
 * shortcut gives none and gets the intimacy ranking. The extra "title" names it.
 */
public class HGxRankActivity extends BaseActivity {

    /**
     * Request code that ties the ranking request to its parse and success branches.
     */
    private static final int URL_QM_RANK_REQUEST = 920001;

    private ActivityGxRankBinding mBinding;
    private RelationRankAdapter mAdapter;
    /**
     * Ranking type sent as "type". It stays 1 when there is no intent or no extra, so a
     * jumpPosition of 0 sends "0" and a missing one sends "1".
     */
    private int mPosition = 1;
    /**
     * Null when the intent has no "title" extra; initView then shows the social_gx_rank string
     * instead.
     */
    private String mTitle;

    @Override
    public void initParam() {
        if (getIntent() != null) {
            mPosition = getIntent().getIntExtra("jumpPosition", 1);
            mTitle = getIntent().getStringExtra("title");
        }
    }

    @Override
    public void initView() {
        mBinding = ActivityGxRankBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);
        mBinding.tvTitle.setText(mTitle != null ? mTitle : getString(R.string.social_gx_rank));
    }

    @Override
    public void initAdapter() {
        // The page's frame holds the ranking's rows.
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RelationRankAdapter(mContext);
        list.setAdapter(mAdapter);
        // The list fills the frame in both directions; it is the frame's only child added here.
        mBinding.frameLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initListener() {
        mBinding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                // Only this request code is parsed; any other code yields null, and the success
                // branch ignores it.
                if (requestCode == URL_QM_RANK_REQUEST) {
                    return JSON.parseObject(json, new TypeReference<ApiListResponse<RankItemListModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // Closed before the request code is checked, so any reply ends the dialog opened
                // in initValue.
                closeLoadingDialog();
                if (requestCode == URL_QM_RANK_REQUEST) {
                    ApiListResponse<RankItemListModel> response = (ApiListResponse<RankItemListModel>) result;
                    // A null result leaves the rows untouched and shows no message; a failed reply
                    // shows the server's text instead.
                    if (response != null && response.isSuccessed()) {
                        // Replaces all rows, so the place numbers in convert restart from 1.
                        mAdapter.setNewData(response.getResult());
                    } else if (response != null) {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception exception) {
                closeLoadingDialog();
                // The request code is appended to the message, so a failed ranking load shows the
                // error text followed by 920001.
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initValue() {
        // The dialog stays up until either the success or the failure callback closes it.
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("type", String.valueOf(mPosition));
        startHttp("POST", InterfaceAddress.URL_QM_RANK, params, URL_QM_RANK_REQUEST);
    }

    /**
     * A ranking row: its place, the left and the right user (each opens their page) and the
     * pair's intimacy with its level icon, in the pair row the love wall also uses.
     */
    static class RelationRankAdapter extends BaseMyQuickAdapter<RankItemListModel, BaseViewHolder> {

        RelationRankAdapter(BaseActivity context) {
            // Starts with no data; rows appear only once setNewData is given the server's list.
            super(context, R.layout.item_love_wall, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankItemListModel item) {
            // Place is the 1-based layout position, so the third row shows "3".
            helper.setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1));
            helper.setText(R.id.tv_left_nickname, item.getLeft_nickname());
            helper.setText(R.id.tv_right_nickname, item.getRight_nickname());
            // The pair's qm_num fills the count slot of the shared pair layout.
            helper.setText(R.id.tv_gift_num, String.valueOf(item.getQm_num()));
            loadCircleImage(item.getLeft_icon(), helper.getView(R.id.iv_left_icon));
            loadCircleImage(item.getRight_icon(), helper.getView(R.id.iv_right_icon));
            loadImage(item.getQm_level_icon(), helper.getView(R.id.iv_gift_icon));
            // Listeners are set on every bind, so a recycled row opens the users of the item it
            // now shows.
            helper.getView(R.id.iv_left_icon).setOnClickListener(LoveWallAdapter.openUser(mContext, item.getLeft_wowoid()));
            helper.getView(R.id.iv_right_icon).setOnClickListener(LoveWallAdapter.openUser(mContext, item.getRight_wowoid()));
        }
    }
}
