/*
 * Shows one page of mic faces in a four-column grid and turns a tap straight into a
 * SendMicFaceEvent that carries the tapped face. onCreate reads the face list and page index from
 * the arguments that getInstance writes. initView binds the views and gives that list to the
 * adapter, and initListener attaches the tap handler to that adapter, so initView has to run
 * first. This page does not register for events and marks no selection. mPosition is stored, but
 * nothing in this class reads it.
 */
package com.lorrotro.sweetchat.ui.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceVipAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the ordinary (free) mic face grid, four columns wide. A tap sends the face at once
 * with SendMicFaceEvent; the room shows it on the user's seat and the face dialog closes.
 */
public class HMicFaceFragment extends BaseFragment {

    // bound by HMicFaceFragment$$ViewBinder
    RecyclerView rvList;

    MicFaceVipAdapter mAdapter;
    int mPosition;
    List<MicFaceModel> mlist;

    public static HMicFaceFragment getInstance(ArrayList<MicFaceModel> data, int i) {
        HMicFaceFragment temp = new HMicFaceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", i);
        temp.setArguments(bundle);
        return temp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mPosition = bundle.getInt("position");
        // The list is cast back from the Serializable stored under "data". The same object backs
        // both the adapter and the size check in the tap handler.
        mlist = (List<MicFaceModel>) bundle.getSerializable("data");
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mic_face_list, null);
        ButterKnife.bind(this, mRootView);
        mAdapter = new MicFaceVipAdapter(mContext, mlist);
        // Four columns: the face at index 5 lands in row 2, column 2.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside the list, such as -1 for a row that is gone, is dropped
                // without posting anything.
                if (position >= 0 && position < mlist.size()) {
                    // The face is sent on the first tap; nothing on this page is marked as
                    // selected first.
                    EventUtil.post(new SendMicFaceEvent(mlist.get(position)));
                }
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound rvList once the view has been destroyed.
        ButterKnife.unbind(this);
    }
}
