/*
 * Shows one page of mic faces in a four-column grid and keeps a single selection across all pages.
 * getInstance packs the list and page index into arguments, onCreate reads them back, and initView
 * builds the adapter over that list and registers on the event bus. A tapped face is posted as
 * SendMicFaceMFEvent carrying this page's index. Every registered page receives it, and the pages
 * with another index drop their selection.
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
import com.lorrotro.sweetchat.event.SendMicFaceMFEvent;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceVipAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of the magic mic face grid, four columns wide. mPosition identifies the page for
 * cross-page selection events.
 */
public class HMicFaceMFFragment extends BaseFragment {

    // bound by HMicFaceMFFragment$$ViewBinder
    RecyclerView rvList;

    MicFaceVipAdapter mAdapter;
    /**
     * Page index from the arguments, compared with each event's index to tell this page's taps
     * from other pages' taps.
     */
    int mPosition;
    List<MicFaceModel> mlist;

    @Override
    public void initValue() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mic_face_list, null);
        ButterKnife.bind(this, mRootView);
        // Registered here and unregistered in onDestroy, so the page hears selection events until
        // it is destroyed.
        EventUtil.register(this);
        // The adapter is given mlist, which onCreate read from the arguments; the click handler
        // below looks up taps by position in that same list.
        mAdapter = new MicFaceVipAdapter(mContext, mlist);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setAdapter(mAdapter);
    }

    public static HMicFaceMFFragment getInstance(ArrayList<MicFaceModel> data, int i) {
        HMicFaceMFFragment temp = new HMicFaceMFFragment();

        // These keys, data and position, must match the ones onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", i);
        temp.setArguments(bundle);
        return temp;
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    // A position outside mlist throws here and is only printed, so the selection
                    // stays unchanged.
                    MicFaceModel micFaceModel = mlist.get(position);
                    // Posted before the face is marked locally. This page also receives the event
                    // but keeps its mark, because the index matches.
                    EventUtil.post(new SendMicFaceMFEvent(micFaceModel, mPosition));
                    mAdapter.setSelectId(micFaceModel.getId());
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        mPosition = bundle.getInt("position");
        mlist = (List<MicFaceModel>) bundle.getSerializable("data");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields that the view binder set, once the view goes away.
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceMFEvent(SendMicFaceMFEvent event) {

        try {
            if (event != null) {
                // For example, a tap on page 2 clears the marks on pages 0 and 1, while page 2
                // keeps its selected face.
                if (event.getmPosition() != mPosition) {
                    mAdapter.setSelectId("");
                    mAdapter.notifyDataSetChanged();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
