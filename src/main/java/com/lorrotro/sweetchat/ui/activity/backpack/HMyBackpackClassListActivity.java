/*
 * Lists the owned items of one backpack category in a three-column grid and opens a details dialog
 * when an item is tapped. The "page" extra selects the category: getDataUrl supplies the matching
 * endpoint, and getDressType gives the dress type that initBackpackClassData stamps on every
 * returned item before the adapter shows them. The fields chooseData, mShopItemInfoDialog and
 * mGivingDayList come from BaseBackpackGoodsGivingActivity. refreshUi requests the list again
 * through getDataList, while refreshLocalData redraws from the list already held.
 */
package com.lorrotro.sweetchat.ui.activity.backpack;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityStoreListPageBinding;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.MyBackpackHomePageAdapter;
import com.lorrotro.sweetchat.ui.dialog.ShopBackpackGoodsInfoDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 我的背包 列表页
 */
public class HMyBackpackClassListActivity extends BaseBackpackGoodsGivingActivity {

    private ActivityStoreListPageBinding mBinding;
    private MyBackpackHomePageAdapter mAdapter;
    /**
     * Category code from the "page" extra. When the extra is absent it is 0, which selects the
     * first case in both getDressType and getDataUrl.
     */
    private int type_id = 0;
    private String title = "";
    /**
     * Last list passed to initBackpackClassData. Item clicks index into it, and refreshLocalData
     * replays it.
     */
    private List<ShopHeadModel> list;

    @Override
    public void initParam() {
        Intent intent = getIntent();
        if (null != intent) {
            type_id = intent.getIntExtra("page", 0);
            title = intent.getStringExtra("title");
            // Handed to the details dialog when the dialog is first created.
            mGivingDayList = intent.getIntegerArrayListExtra("GivingDayList");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventUtil.unregister(this);
    }

    @Override
    public void initView() {

        mBinding = ActivityStoreListPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        EventUtil.register(this);

        mBinding.tvTitle.setText(title);

        setStatusBar(mBinding.vBg, mBinding.vTop);
        mBinding.rlRight.setVisibility(View.GONE);

    }

    @Override
    public void initListener() {
        mBinding.rlBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initAdapter() {
        mAdapter = new MyBackpackHomePageAdapter(mContext);
        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);

        // Only the fourth spacing argument is non-zero: 10 dp, converted to pixels for the current
        // screen density.
        SpaceItemDecoration newGoodsDecoration = new SpaceItemDecoration(0, 0, 0
                , SizeUtils.dp2px(10));
        mBinding.rvList.addItemDecoration(newGoodsDecoration);

        mBinding.rvList.setLayoutManager(gridLayoutManager);
        mBinding.rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((view, position) -> {
            // Ignores rapid repeat taps, so one tap cannot open the dialog twice.
            if (isDoubleClick()) {
                return;
            }
            chooseData = list.get(position);
            if (null != chooseData) {
                // The dialog is created once and then reused. It keeps the giving-day list it was
                // built with, and later taps only change its data.
                if (null == mShopItemInfoDialog) {
                    mShopItemInfoDialog = new ShopBackpackGoodsInfoDialog(mContext, mGivingDayList);
                    mShopItemInfoDialog.setClickListener(HMyBackpackClassListActivity.this);
                }
                // While the dialog is already showing, a new tap is dropped instead of replacing
                // the item on screen.
                if (!mShopItemInfoDialog.isShowing()) {
                    mShopItemInfoDialog.setData(chooseData);
                    mShopItemInfoDialog.show();
                }
            }
        });

    }

    @Override
    protected void initBackpackClassData(List<ShopHeadModel> list) {
        this.list = list;
        // Gives every item the category's dress type, parsed from getDressType, then calls
        // getBackpackPropsSelect on it. Example: type_id 8 yields "6", so each item is set to 6
        // before that call.
        for (int i = 0; i < this.list.size(); i++) {
            this.list.get(i).setDress_type(Integer.valueOf(getDressType()));
            getBackpackPropsSelect(this.list.get(i), this.list.get(i).getDress_type());
        }
        mAdapter.setDatas(this.list);
    }


    @Override
    void refreshUi() {
        getDataList();
    }

    @Override
    void refreshLocalData() {
        // Runs the stamping again on the held list without a new request, so changes made locally
        // to the items are redrawn.
        initBackpackClassData(list);
    }

    /***
     * 获取 DressType
     */
    private String getDressType() {
        String dress_type = "";
        // Case 8 shares dress type "6" with case 5, so ordinary props from the prop screen's first
        // tab are typed like the general prop category. Values without a case return the empty
        // string.
        switch (type_id) {
            case 0://座驾
                dress_type = "3";
                break;
            case 1://头饰
                dress_type = "1";
                break;
            case 2://房间
                dress_type = "5";
                break;
            case 3://气泡
                dress_type = "2";
                break;
            case 4://飘屏
                dress_type = "4";
                break;
            case 5://道具
            case 8:
                dress_type = "6";
                break;
            case 6://名片
                dress_type = "7";
                break;
            case 7://微灯
                dress_type = "8";
                break;
            case 9://音波
                dress_type = "9";
                break;
        }
        return dress_type;
    }

    /**
     * 各种物品的url
     */
    @Override
    protected String getDataUrl() {
        String url = "";
        // Each type_id picks its own endpoint, and 8 and 9 use literal strings instead of
        // InterfaceAddress constants. Any other value returns an empty string.
        switch (type_id) {
            case 0://座驾
                url = InterfaceAddress.URL_GET_MY_DRIVER;
                break;
            case 1://头饰
                url = InterfaceAddress.URL_GET_MY_HEAD;
                break;
            case 2://房间
                url = InterfaceAddress.URL_GET_MY_THEME;
                break;
            case 3://气泡
                url = InterfaceAddress.URL_GET_MY_QP;
                break;
            case 4://飘屏
                url = InterfaceAddress.URL_GET_MY_FLUTTER;
                break;
            case 5://道具
                url = InterfaceAddress.URL_GET_MY_TOOL;
                break;
            case 6://名片
                url = InterfaceAddress.S_SHOP_MY_CARD;
                break;
            case 7://微灯
                url = InterfaceAddress.URL_SHOP_MY_BAG;
                break;
            case 8://普通道具
                url = "https://api.app.example/api/user/getUserNormalProps";
                break;
            case 9://音波
                url = "https://api.app.example/api/backpack/soundwave";
                break;
        }
        return url;
    }

    public void setStatusBar(View bg, View view) {
        try {
            bg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ImmersionBar.getStatusBarHeight(mContext)));
            bg.setBackgroundResource(R.color.mine_shop_bg);
            // Same status-bar styling as the other backpack screens. A failure is printed rather
            // than stopping initView.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(view)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
