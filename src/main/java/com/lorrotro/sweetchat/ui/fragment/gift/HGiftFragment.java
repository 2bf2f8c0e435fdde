/*
 * Shows one page of gifts in a four-column grid and keeps a single gift checked across every page
 * registered on the event bus. onCreate reads the gift list and page index that getInstance stores
 * in the arguments. initView hands that same list to the adapter and registers for events. A tap
 * posts SelectGiftEvent with the tapped model, and every registered page, the tapped one included,
 * rewrites its checked flags from that event and redraws. RefreshGiftStateEvent with index -1
 * unchecks everything.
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
import com.lorrotro.sweetchat.event.RefreshGiftStateEvent;
import com.lorrotro.sweetchat.event.SelectGiftEvent;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of the gift grid (diamond, VIP or coin gifts). A tap checks the gift here and posts
 * SelectGiftEvent; other pages uncheck theirs when the event arrives.
 */
public class HGiftFragment extends BaseFragment {

    // bound by HGiftFragment$$ViewBinder
    RecyclerView rvList;

    GiftAdapter mAdapter;
    int mPosition;
    /**
     * The adapter holds this same list object, and the event handlers change its models in place,
     * so the checked flags set below are what the grid draws.
     */
    List<GiftModel> mlist;

    public static HGiftFragment getInstance(ArrayList<GiftModel> data, int i) {
        HGiftFragment temp = new HGiftFragment();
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
        mlist = (List<GiftModel>) bundle.getSerializable("data");
        // When no data was passed this falls back to an empty list, so the loops in the event
        // handlers and the size check in the tap listener have a list to work on.
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_giftlist, null);
        ButterKnife.bind(this, mRootView);
        // This is paired with unregister in onDestroy, not in onDestroyView, so the page keeps
        // updating its models' checked flags while its view is gone.
        EventUtil.register(this);
        mAdapter = new GiftAdapter(mContext, mlist);
        // Four columns filled row by row: the gift at index 5 sits in row 2, column 2.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This drops a stale position, such as -1 for a row that is gone, before get could
                // throw.
                if (position < 0 || position >= mlist.size()) {
                    return;
                }
                // Checking is left to the SelectGiftEvent handler, which this page also receives
                // because it is registered itself.
                EventUtil.post(new SelectGiftEvent(mlist.get(position)));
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
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGiftEvent(SelectGiftEvent event) {
        // Only the picked gift stays checked, on whichever page holds it.
        for (GiftModel model : mlist) {
            // The test compares references, so only the exact model instance carried by the event
            // is checked. On pages that do not hold that instance, every gift ends up unchecked.
            model.setChecked(model == event.getGiftModel());
        }
        if (mAdapter != null) {
            // The same list is handed back to force a redraw of every cell, so both the newly
            // checked gift and the previously checked one update.
            mAdapter.setNewData(mlist);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshGiftStateEvent(RefreshGiftStateEvent event) {
        // Index -1 (a tab switch) clears the selection on every page.
        if (event.getIndex() == -1) {
            // Any index other than -1 leaves this page as it is.
            for (GiftModel model : mlist) {
                model.setChecked(false);
            }
            if (mAdapter != null) {
                mAdapter.setNewData(mlist);
            }
        }
    }
}
