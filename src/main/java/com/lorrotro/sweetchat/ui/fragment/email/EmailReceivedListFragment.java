/*
 * Shows one or two email list sections, chosen by the received flag that newInstance stores in the
 * arguments and onCreate reads back. In received mode the top section lists unreplied mail and the
 * bottom section lists replied mail. In sent mode only the top section is shown. The host fills
 * the sections through setDataUnreply, setDataReply and setDataSend. Those methods use mBinding
 * and the adapters, so they can only run after initView and initAdapter have set them, and each
 * section's "more" button opens EmailMsgListActivity with its own code.
 */
package com.lorrotro.sweetchat.ui.fragment.email;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.databinding.FragmentEmailReceivedListBinding;
import com.lorrotro.sweetchat.model.email.EmailMessageDataItemModel;
import com.lorrotro.sweetchat.model.email.EmailMessageItemInfoModel;
import com.lorrotro.sweetchat.ui.activity.email.EmailMsgListActivity;
import com.lorrotro.sweetchat.ui.adapter.email.EmailDataListAdapter;

import java.util.List;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link EmailReceivedListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EmailReceivedListFragment extends BaseFragment {

    /**
     * Argument keys. ARG_PARAM1 carries the received flag and ARG_PARAM2 carries a string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentEmailReceivedListBinding mBinding;

    /**
     * True selects received mode, with top unreplied and bottom replied. False selects sent mode,
     * with the top section only. It stays false when the fragment has no arguments.
     */
    private boolean mIsReceived;
    private String mParam2;

    /**
     * The top adapter serves setDataUnreply and setDataSend, and the bottom adapter serves
     * setDataReply.
     */
    private EmailDataListAdapter mTopDataAdapter;
    private EmailDataListAdapter mBottomDataAdapter;

    public EmailReceivedListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EmailReceivedListFragment.
     */
    public static EmailReceivedListFragment newInstance(boolean param1, String param2) {
        // Values go into the arguments Bundle so they are restored, and onCreate can read them
        // again, when the system recreates the fragment.
        EmailReceivedListFragment fragment = new EmailReceivedListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields keep their defaults: false, which means sent mode, and
        // null.
        if (getArguments() != null) {
            mIsReceived = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEmailReceivedListBinding.inflate(inflater);
        mRootView = mBinding.getRoot();

        // Received mode needs both sections, so the bottom root is made visible explicitly and
        // both get titles, button labels and empty-state texts.
        if (mIsReceived) {
            mBinding.contentTopView.tvEmailListTitle.setText(R.string.text_not_back_email);
            mBinding.contentTopView.tvBntMore.setText(R.string.text_more_email_received);
            mBinding.contentTopView.tvNoDataText.setText(R.string.text_not_back_email_not_data);

            mBinding.contentBottomView.tvEmailListTitle.setText(R.string.text_has_back_email);
            mBinding.contentBottomView.getRoot().setVisibility(View.VISIBLE);
            mBinding.contentBottomView.tvBntMore.setText(R.string.text_more_email_received);
            mBinding.contentBottomView.tvNoDataText.setText(R.string.text_has_back_email_not_data);
        } else {
            mBinding.contentTopView.tvEmailListTitle.setText(R.string.text_already_sent_email);
            mBinding.contentTopView.tvBntMore.setText(R.string.text_more_email_send);
            mBinding.contentTopView.tvNoDataText.setText(R.string.text_already_sent_email_not_data);

            // Sent mode has a single list, so the bottom section is removed from layout with GONE.
            mBinding.contentBottomView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // The "param1" extra tells the list activity which section was opened: 1 for the received
        // top section, 3 for the sent top section.
        mBinding.contentTopView.tvBntMore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, EmailMsgListActivity.class);
            if (mIsReceived) {
                intent.putExtra("param1", 1);
            } else {
                intent.putExtra("param1", 3);
            }
            launchActivity(intent);
        });

        // The bottom button always sends 2. It can only be tapped in received mode, because
        // otherwise its section is GONE.
        mBinding.contentBottomView.tvBntMore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, EmailMsgListActivity.class);
            intent.putExtra("param1", 2);
            launchActivity(intent);
        });

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // Each section gets its own adapter and vertical LinearLayoutManager so the two lists
        // scroll and update independently.
        mTopDataAdapter = new EmailDataListAdapter(mContext);
        mBinding.contentTopView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.contentTopView.recyclerView.setAdapter(mTopDataAdapter);

        mBottomDataAdapter = new EmailDataListAdapter(mContext);
        mBinding.contentBottomView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.contentBottomView.recyclerView.setAdapter(mBottomDataAdapter);
    }

    @Override
    public void initNetCallback() {

    }

    /**
     * 设置数据
     */
    public void setDataUnreply(List<EmailMessageItemInfoModel> list) {
        // The content layout is shown first, so that afterwards either the list or the no-data
        // placeholder is visible.
        mBinding.contentTopView.llContentLayout.setVisibility(View.VISIBLE);
        // A null or empty list hides the list and the "more" button and shows the placeholder. The
        // adapter is not cleared, so it keeps whatever data it held before.
        if (list != null && !list.isEmpty()) {
            mBinding.contentTopView.recyclerView.setVisibility(View.VISIBLE);
            mBinding.contentTopView.tvBntMore.setVisibility(View.VISIBLE);
            mTopDataAdapter.setNewData(list);
            mBinding.contentTopView.llNoData.setVisibility(View.GONE);
        } else {
            mBinding.contentTopView.recyclerView.setVisibility(View.GONE);
            mBinding.contentTopView.tvBntMore.setVisibility(View.GONE);
            mBinding.contentTopView.llNoData.setVisibility(View.VISIBLE);
        }
    }

    public void setDataReply(List<EmailMessageDataItemModel> list) {
        mBinding.contentBottomView.llContentLayout.setVisibility(View.VISIBLE);
        if (list != null && !list.isEmpty()) {
            mBinding.contentBottomView.recyclerView.setVisibility(View.VISIBLE);
            mBinding.contentBottomView.tvBntMore.setVisibility(View.VISIBLE);
            // The reply models are converted by the top adapter's createReplyData, and the result
            // is loaded into the bottom adapter.
            mBottomDataAdapter.setNewData(mTopDataAdapter.createReplyData(list));
            mBinding.contentBottomView.llNoData.setVisibility(View.GONE);
        } else {
            mBinding.contentBottomView.recyclerView.setVisibility(View.GONE);
            mBinding.contentBottomView.tvBntMore.setVisibility(View.GONE);
            mBinding.contentBottomView.llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same visibility logic as setDataUnreply, applied to the top section, with the raw models
     * converted through createSendData before display.
     */
    public void setDataSend(List<EmailMessageDataItemModel> list) {
        mBinding.contentTopView.llContentLayout.setVisibility(View.VISIBLE);
        if (list != null && !list.isEmpty()) {
            mBinding.contentTopView.recyclerView.setVisibility(View.VISIBLE);
            mBinding.contentTopView.tvBntMore.setVisibility(View.VISIBLE);
            mTopDataAdapter.setNewData(mTopDataAdapter.createSendData(list));
            mBinding.contentTopView.llNoData.setVisibility(View.GONE);
        } else {
            mBinding.contentTopView.recyclerView.setVisibility(View.GONE);
            mBinding.contentTopView.tvBntMore.setVisibility(View.GONE);
            mBinding.contentTopView.llNoData.setVisibility(View.VISIBLE);
        }
    }
}
