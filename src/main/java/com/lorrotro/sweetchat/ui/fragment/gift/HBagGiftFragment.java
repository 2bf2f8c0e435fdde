/*
 * Displays one page of bag gifts in a four-column grid and keeps a single selection across all
 * pages through EventBus. Each page receives its list, page index and guide flag from the
 * arguments. A tap posts a SelectBagGiftEvent. Every registered page, this one included, clears
 * its checks on that event, and only the page whose index matches checks the tapped item. When the
 * guide flag is set, the first item's screen bounds are posted once after layout so the item can
 * be highlighted.
 */
package com.lorrotro.sweetchat.ui.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.databinding.FragmentGiftlistBinding;
import com.lorrotro.sweetchat.event.GiftDialogShowBagEvent;
import com.lorrotro.sweetchat.event.SelectBagGiftEvent;
import com.lorrotro.sweetchat.event.SetSelectBagGiftItemEvent;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.oaks.halan.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HBagGiftFragment extends BaseFragment {

    FragmentGiftlistBinding mBinding;
    GiftAdapter mAdapter;
    /**
     * Index of this page. It is compared with the page carried by incoming selection events.
     */
    int mPosition;
    /**
     * The gift list from the arguments. The adapter is given this same reference, and the checked
     * flags are changed on these objects in place.
     */
    List<GiftModel> mlist;
    RecyclerView rvListTemp;
    boolean showGuide;

    @Override
    public void initValue() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentGiftlistBinding.inflate(inflater);
        mRootView = mBinding.getRoot();

        // The registration made here lasts until onDestroy unregisters the fragment.
        EventUtil.register(this);
        mAdapter = new GiftAdapter(mContext, mlist);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4,RecyclerView.VERTICAL,false);
        mBinding.rvList.setLayoutManager(manager);
        mBinding.rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        mBinding.rvList.setAdapter(mAdapter);
        // The listener removes itself on its first call, so the first item is measured exactly
        // once, after the grid has been laid out.
        if(showGuide){
            mBinding.rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (mBinding.rvList == null || mBinding.rvList.getViewTreeObserver() == null) return;
                        //移除监听
                        mBinding.rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int pos=0;
                        // If item 0 has no view yet, the null view throws below. The catch prints
                        // the error and no guide event is posted.
                        View view = mAdapter.getViewByPosition(mBinding.rvList, pos, R.id.rl_all);
                        int location[];
                        location = new int[2];
                        // Screen coordinates plus measured width and height describe where the
                        // first item is, so the receiver can place its guide there.
                        view.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        EventUtil.post(new GiftDialogShowBagEvent(x,y,view.getMeasuredWidth(),view.getMeasuredHeight()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    /**
     * The list must be an ArrayList because putSerializable needs a Serializable value.
     */
    public static HBagGiftFragment getInstance(ArrayList<GiftModel> data, int i,boolean show) {
        HBagGiftFragment temp = new HBagGiftFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", i);
        bundle.putBoolean("showGuide", show);

        temp.setArguments(bundle);
        return temp;
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The event carries this page's index and the tapped position. It also reaches
                // this fragment's own subscriber, which applies the check.
                EventUtil.post(new SelectBagGiftEvent(mPosition, position, mlist.get(position)));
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

        // getArguments is used without a null check, so the fragment must be created through
        // getInstance.
        mPosition = bundle.getInt("position");
        showGuide = bundle.getBoolean("showGuide");
        mlist = (List<GiftModel>) bundle.getSerializable("data");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectBagGiftEvent(SelectBagGiftEvent event) {
        // Every page clears all checks first. For example, a tap on index 2 of page 1 leaves pages
        // 0 and 2 with nothing checked and page 1 with only index 2 checked.
        for (int index = 0; index < mlist.size(); index++) {
            mlist.get(index).setChecked(false);

        }

        if (event.getPage() == mPosition) {
            mlist.get(event.getIndex()).setChecked(true);

        }
        // The same list is handed back to the adapter so the changed checked flags are redrawn.
        mAdapter.setNewData(mlist);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectItemEvent(SetSelectBagGiftItemEvent event) {
        // Each registered page responds by posting a selection of its own first item, which
        // requires a non-empty list.
        EventUtil.post(new SelectBagGiftEvent(mPosition, 0, mlist.get(0)));
    }
}
