/*
 * Shows the backpack home page: all owned items grouped by dress type in one three-column grid,
 * plus category buttons that open screens for a single category. initBackpackData flattens the
 * model's groups into mGoodsList and puts a title entry before each group's items, and the span
 * lookup makes those title entries fill a whole row. Tapping an entry opens the shared details
 * dialog from BaseBackpackGoodsGivingActivity. Tapping a category button sends the title, page
 * code and giving-day list to either the prop tab screen or the single-category list screen.
 * refreshUi fetches the backpack again, while refreshLocalData rebuilds the grid from the last
 * model.
 */
package com.lorrotro.sweetchat.ui.activity.backpack;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.ActivityStoreMyBinding;
import com.lorrotro.sweetchat.event.CloseStoreEvent;
import com.lorrotro.sweetchat.model.tab_mine.MyBackpackGoodsHomePageModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.MyBackpackHomePageAdapter;
import com.lorrotro.sweetchat.ui.dialog.ShopBackpackGoodsInfoDialog;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 背包
 */
public class HStoreMyActivity extends BaseBackpackGoodsGivingActivity {

    private ActivityStoreMyBinding mBinding;
    private MyBackpackHomePageAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;
    private List<ShopHeadModel> mGoodsList;
    /**
     * Last model received, kept so refreshLocalData can rebuild the grid without a request.
     */
    private MyBackpackGoodsHomePageModel mMyBackpackGoodsHomePageModel;
    /**
     * Titles indexed by the page code that startNextFragment receives, so their order must match
     * the codes the buttons send (0 to 7, and 9). No button here sends 8.
     */
    private String[] type;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {

        mBinding = ActivityStoreMyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setStatusBar(mBinding.vBg, mBinding.vTop);

        SpaceItemDecoration newGoodsDecoration = new SpaceItemDecoration(0, 0, 0
                , SizeUtils.dp2px(10f));
        mGridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.rvListNewGoods.addItemDecoration(newGoodsDecoration);
        mBinding.rvListNewGoods.setLayoutManager(mGridLayoutManager);

        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title entries take all 3 columns and items take 1. Example: a group of 4 items
                // gives a full-width title row, then a row of 3 and a row of 1. Before any data
                // arrives, mGoodsList is null and every position gets span 1.
                if (mGoodsList != null && mGoodsList.get(position).isBackpackListTitle()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.rlBack.setOnClickListener(v -> finish());
        // These codes match the type_id cases in HMyBackpackClassListActivity. Code 8 is not used,
        // because ordinary props are reached through the first tab of the prop screen.
        mBinding.llBtnZuojia.setOnClickListener(v -> startNextFragment(0));
        mBinding.llBtnToushi.setOnClickListener(v -> startNextFragment(1));
        mBinding.llBtnFangjianbg.setOnClickListener(v -> startNextFragment(2));
        mBinding.llBtnQipao.setOnClickListener(v -> startNextFragment(3));
        mBinding.llBtnPiaoping.setOnClickListener(v -> startNextFragment(4));
        mBinding.llBtnDaoju.setOnClickListener(v -> startNextFragment(5));
        mBinding.llBtnInfobg.setOnClickListener(v -> startNextFragment(6));
        mBinding.llBtnWeideng.setOnClickListener(v -> startNextFragment(7));
        mBinding.llBtnYinbo.setOnClickListener(v -> startNextFragment(9));
        // Opens StoreActivity, with the same double-tap guard as the other buttons.
        mBinding.ivBtnGoMall.setOnClickListener(v -> {
            if (isDoubleClick()) {
                return;
            }
            launchActivity(StoreActivity.class);
        });
    }

    @Override
    public void initValue() {
        type = new String[]{
                getString(R.string.vehicle),
                getString(R.string.headwear),
                getString(R.string.theme),
                getString(R.string.bubble),
                getString(R.string.shop_flutter),
                getString(R.string.shop_tool),
                getString(R.string.info_background),
                getString(R.string.shop_light),
                getString(R.string.shop_tool),
                getString(R.string.text_yinbo)
        };
    }


    @Override
    public void initAdapter() {
        mAdapter = new MyBackpackHomePageAdapter(this);
        mBinding.rvListNewGoods.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((view, position) -> {
            if (isDoubleClick()){
                return;
            }
            // Positions count the title entries as well, so the entry picked is whatever sits at
            // that index in the flattened list.
            chooseData = mGoodsList.get(position);
            if (null != chooseData) {
                if (null == mShopItemInfoDialog) {
                    // Built once, with the giving-day list held at that moment. Later taps reuse
                    // it and only change its data.
                    mShopItemInfoDialog = new ShopBackpackGoodsInfoDialog(mContext, mGivingDayList);
                    mShopItemInfoDialog.setClickListener(HStoreMyActivity.this);
                }
                if (!mShopItemInfoDialog.isShowing()) {
                    mShopItemInfoDialog.setData(chooseData);
                    mShopItemInfoDialog.show();
                }
            }

        });
    }


    @Override
    protected void initBackpackData(MyBackpackGoodsHomePageModel model) {
        mMyBackpackGoodsHomePageModel = model;
        // Takes the giving-day levels from the new model, and keeps the previous list when the
        // model is null.
        mGivingDayList = model != null ? model.getLevel() : mGivingDayList;
        // Clears the list instead of replacing it, so the span lookup, which reads this field,
        // stays in step with the entries rebuilt below.
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        } else {
            mGoodsList.clear();
        }
        // A null model, a missing list or an empty list switches to the no-data layout. At this
        // point mGoodsList is already empty.
        if (model == null
                || model.getList() == null
                || model.getList().isEmpty()) {
            mBinding.layoutContent.setVisibility(View.GONE);
            mBinding.layoutNoData.setVisibility(View.VISIBLE);
            return;
        }


        for (int i = 0; i < model.getList().size(); i++) {

            // A group that is null, or has a null item list, is skipped entirely and gets no title
            // entry.
            if (model.getList().get(i) == null
                    || model.getList().get(i).getList() == null) {
                continue;
            }
            // The title entry carries only the title flag and the group's dress type.
            ShopHeadModel shopHeadModel = new ShopHeadModel();
            shopHeadModel.setBackpackListTitle(true);
            shopHeadModel.setDress_type(model.getList().get(i).getDress_type());
            mGoodsList.add(shopHeadModel);

            // Each item gets its group's dress type and goes through getBackpackPropsSelect, then
            // the whole group is appended after its title. Example: groups of 2 and 3 items give 7
            // entries: title, 2 items, title, 3 items.
            for (int j = 0; j < model.getList().get(i).getList().size(); j++) {
                ShopHeadModel headModel = model.getList().get(i).getList().get(j);
                headModel.setDress_type(model.getList().get(i).getDress_type());
                getBackpackPropsSelect(headModel, model.getList().get(i).getDress_type());
            }
            mGoodsList.addAll(model.getList().get(i).getList());
        }
        mAdapter.setDatas(mGoodsList);

        mBinding.layoutContent.setVisibility(View.VISIBLE);
        mBinding.layoutNoData.setVisibility(View.GONE);
    }

    /**
     * 刷新界面
     */
    @Override
    void refreshUi() {
        // Requests the whole backpack again through the base class.
        getBackpackDataList();
    }

    /**
     * 刷新本地数据
     */
    @Override
    void refreshLocalData() {
        // Rebuilds from the stored model, so mGoodsList is cleared and refilled, and dress types
        // and getBackpackPropsSelect are applied again.
        initBackpackData(mMyBackpackGoodsHomePageModel);
    }

    private void startNextFragment(int position) {
        if (isDoubleClick()){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", type[position]);
        bundle.putInt("page", position);
        bundle.putIntegerArrayList("GivingDayList", mGivingDayList);
        // Only code 5 opens the tabbed prop screen, which reads "page" and uses it for its
        // game-prop tab. The "title" extra is read only by the list screen.
        if (position == 5) {
            launchActivity(HMyBackpackClassLIstPropActivity.class, bundle);
        } else {
            // 座驾、 头饰、 房间资源、 气泡、 飘屏、 个人信息背景、 微灯、 音波
            launchActivity(HMyBackpackClassListActivity.class, bundle);
        }

    }

    public void setStatusBar(View bg, View view) {
        try {
            bg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ImmersionBar.getStatusBarHeight(mContext)));
            bg.setBackgroundResource(R.color.mine_shop_bg);
            // Dark status-bar icons over the view given as the status bar. Exceptions are printed
            // and then ignored.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(view)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeStoreEvent(CloseStoreEvent closeStoreEvent) {
        try {
            // Finishes this screen when a CloseStoreEvent is delivered, on the main thread.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
