/*
 * A bottom dialog that shows a room's rocket levels in a rotating carousel. Each show() posts a
 * detail request for the room. A successful response stores the levels in mModelList, feeds the
 * carousel adapter, reveals the arrow buttons and selects an item whose open_status is 1. Every
 * selection change runs refreshUi. refreshUi draws the progress bar, the previous and current
 * level images and the text colours. It then shows either the top-three ranking (open_status 2) or
 * up to five reward views. The arrow handlers and setProgress read mModelList, which is only
 * assigned by a successful detail response. setProgress lets outside code push new totals for one
 * level.
 */
package com.lorrotro.sweetchat.ui.dialog.roomrocket;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dalong.library.LoopViewLayout;
import com.dalong.library.adapter.LoopViewAdapter;
import com.dalong.library.listener.OnItemSelectedListener;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogRoomRocketBinding;
import com.lorrotro.sweetchat.event.ShowHGiftDialogEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketModel;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketUserListModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.view.RoomRocketGiftView;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class RoomRocketDialog extends BaseDialog {

    private DialogRoomRocketBinding mBinding;
    /**
     * Levels from the last successful detail response, indexed the same as carousel positions. It
     * stays null until then.
     */
    private List<RoomRocketModel> mModelList;
    private MyAdapter myAdapter;
    /**
     * Array order decides placement: reward i goes to the view at slot i, so reward 0 is drawn in
     * rrGift03 and reward 1 in rrGift01.
     */
    private RoomRocketGiftView[] mRRGiftViews;

    /**
     * These parallel arrays are indexed 0 to 2 for ranking positions one to three. refreshUi fills
     * slot i from bang entry i.
     */
    private TextView[] mRankingLestTop;
    private TextView[] mRankingUserName;
    private TextView[] mRankingUserId;
    private ImageView[] mRankingUserPhoto;
    private LinearLayout[] mRankingLayout;

    private String mRoomId;

    public RoomRocketDialog(BaseActivity context, String roomId) {
        super(context);
        mRoomId = roomId;
    }

    @Override
    public void show() {
        // The request is sent on every show(). The first show() has already run onCreate, so
        // mBinding and myAdapter exist when the response arrives.
        super.show();
        getRocketDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        EventUtil.register(this);
        mBinding = DialogRoomRocketBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        initLinstener();
        initLoopRotarySwitchView();
        // Debounced, so a double tap opens only one rules dialog.
        mBinding.tvBtnRules.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                new RoomRocketRulesDialog(mContext).show();
            }
        });

        mBinding.tvBtnShowGiftDialog.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Asks another screen, via the event bus, to open the gift dialog, then closes
                // this one so the two do not overlap.
                EventUtil.post(new ShowHGiftDialogEvent());
                dismiss();
            }
        });
    }

    private void initView() {
        mRRGiftViews = new RoomRocketGiftView[]{mBinding.rrGift03, mBinding.rrGift01, mBinding.rrGift04, mBinding.rrGift02, mBinding.rrGift05};
        mRankingLayout = new LinearLayout[]{mBinding.rankingLayout.topLayout01, mBinding.rankingLayout.topLayout02, mBinding.rankingLayout.topLayout03};
        mRankingUserPhoto = new ImageView[]{mBinding.rankingLayout.topPhoto01, mBinding.rankingLayout.topPhoto02, mBinding.rankingLayout.topPhoto03};
        mRankingLestTop = new TextView[]{mBinding.rankingLayout.topLast01, mBinding.rankingLayout.topLast02, mBinding.rankingLayout.topLast03};
        mRankingUserName = new TextView[]{mBinding.rankingLayout.topName01, mBinding.rankingLayout.topName02, mBinding.rankingLayout.topName03};
        mRankingUserId = new TextView[]{mBinding.rankingLayout.topId01, mBinding.rankingLayout.topId02, mBinding.rankingLayout.topId03};
        myAdapter = new MyAdapter();
        mBinding.mLoopRotarySwitchView.setAdapter(myAdapter);
        mBinding.mLoopRotarySwitchView.setLoopRotationX(5);
        mBinding.mLoopRotarySwitchView.setAlpha(false);
    }

    /**
     * Redraws everything for the carousel item at selectItem. The left image is the previous
     * level: its lock image while that level's open_status is 0, otherwise its normal image. At
     * index 0 there is no previous level, so a transparent drawable is loaded. For example,
     * selecting index 2 shows level 1's lock image on the left if level 1 is still locked.
     */
    private void refreshUi(int selectItem) {
        RoomRocketModel model = mModelList.get(selectItem);
        mBinding.rrProgress.setType(model.getLevel());
        mBinding.rrProgress.setProgress(model.getCurrent(), model.getOpen(), model.getLast_open_num());
        mBinding.tvGonngxian.setText(String.valueOf(model.getCurrent()));
        mBinding.tvGonngxianZong.setText("/" + model.getOpen());

        if (selectItem > 0) {
            if (mModelList.get(selectItem - 1).getOpen_status() == 0) {
                GlideUtils.loadImage(mContext, mModelList.get(selectItem - 1).getLock_image(), mBinding.ivLeftImg);
            } else {
                GlideUtils.loadImage(mContext, mModelList.get(selectItem - 1).getImage(), mBinding.ivLeftImg);
            }
        } else {
            GlideUtils.loadImage(mContext, R.drawable.touming, mBinding.ivLeftImg);
        }

        if (model.getOpen_status() == 0) {
            GlideUtils.loadImage(mContext, model.getLock_image(), mBinding.ivRightImg);
        } else {
            GlideUtils.loadImage(mContext, model.getImage(), mBinding.ivRightImg);
        }


        // Level 2 and level 3 have their own colour pairs. Every other level value, including 1,
        // falls to the default pair.
        switch (model.getLevel()) {
            case 2:
                mBinding.tvGonngxian.setTextColor(0xffeab5ff);
                mBinding.tvGonngxianZong.setTextColor(0xffffa7a7);
                break;
            case 3:
                mBinding.tvGonngxian.setTextColor(0xffffa7a7);
                mBinding.tvGonngxianZong.setTextColor(0xfffffb91);
                break;
            default:
                mBinding.tvGonngxian.setTextColor(0xff98d9ff);
                mBinding.tvGonngxianZong.setTextColor(0xffeab5ff);
                break;
        }

        // open_status 2 swaps the reward area for the ranking. Any other status shows rewards.
        if (model.getOpen_status() == 2) {
            mBinding.rewardLayout.setVisibility(View.GONE);
            mBinding.rankingLayout.getRoot().setVisibility(View.VISIBLE);
            // Always walks three slots. Slots past the end of bang are hidden; for example, two
            // ranked users leave the third layout GONE.
            for (int i = 0; i < mRankingUserPhoto.length; i++) {
                RoomRocketUserListModel userListModel = null;
                if (i < model.getBang().size()) {
                    userListModel = model.getBang().get(i);
                }
                if (userListModel != null) {
                    GlideUtils.loadCircleImage(mContext, userListModel.getIcon_url(), mRankingUserPhoto[i]);
                    // The first slot's behind-contribution text is never written here, so it keeps
                    // whatever the layout holds.
                    if (i != 0) {
                        mRankingLestTop[i].setText(mContext.getString(R.string.text_last_xxx, userListModel.getBehind_contribute()));
                    }
                    mRankingUserName[i].setText(userListModel.getNickname());
                    mRankingUserId[i].setText("ID:" + userListModel.getUser_id());
                    mRankingLayout[i].setVisibility(View.VISIBLE);
                } else {
                    mRankingLayout[i].setVisibility(View.GONE);
                }

            }
        } else {
            mBinding.rewardLayout.setVisibility(View.VISIBLE);
            mBinding.rankingLayout.getRoot().setVisibility(View.GONE);
            // Fills up to five gift views. With three rewards, slots 3 and 4 (rrGift02 and
            // rrGift05) are hidden. Rewards beyond five are not shown.
            for (int i = 0; i < mRRGiftViews.length; i++) {
                RoomRocketModel.RewardListDOTO mRewardList = null;
                if (i < model.getReward_list().size()) {
                    mRewardList = model.getReward_list().get(i);
                }
                if (mRewardList != null) {
                    mRRGiftViews[i].setType(model.getLevel(), mRewardList.getTips());
                    mRRGiftViews[i].setImage(mContext, mRewardList.getImg());
                    mRRGiftViews[i].setVisibility(View.VISIBLE);
                } else {
                    mRRGiftViews[i].setVisibility(View.GONE);
                }
            }
        }
    }

    private void initLinstener() {
        mBinding.mLoopRotarySwitchView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void selected(int selectItem, View v) {
                refreshUi(selectItem);
            }
        });

        // Left arrow steps back and wraps to the last item. With four levels, 0 goes to 3. The 300
        // ms debounce stops rapid taps from skipping items.
        mBinding.ivBtnZuo.setOnClickListener(new ClickUtils.OnDebouncingClickListener(300) {
            @Override
            public void onDebouncingClick(View v) {
                int selectItem = mBinding.mLoopRotarySwitchView.getSelectItem();
                if (selectItem > 0) {
                    mBinding.mLoopRotarySwitchView.setSelectItem(selectItem - 1);
                } else {
                    mBinding.mLoopRotarySwitchView.setSelectItem(mModelList.size() - 1);
                }
            }
        });
        // Right arrow steps forward and wraps to the first item. With four levels, 3 goes to 0.
        mBinding.ivBtnYou.setOnClickListener(new ClickUtils.OnDebouncingClickListener(300) {
            @Override
            public void onDebouncingClick(View v) {
                int selectItem = mBinding.mLoopRotarySwitchView.getSelectItem();
                if (selectItem + 1 < mModelList.size()) {
                    mBinding.mLoopRotarySwitchView.setSelectItem(selectItem + 1);
                } else {
                    mBinding.mLoopRotarySwitchView.setSelectItem(0);
                }
            }
        });
    }

    /**
     * 初始化 LoopRotarySwitchView 轮播布局
     */
    private void initLoopRotarySwitchView() {
        // The carousel radius is a third of the screen width. Auto rotation is off, so only the
        // arrows and the selection logic move it.
        mBinding.mLoopRotarySwitchView
                .setR(ScreenUtils.getScreenWidth() / 3)
                .setMultiple(1.5f)
                .setAutoRotation(false)
                .setAutoScrollDirection(LoopViewLayout.AutoScrollDirection.LEFT)
                .setAutoRotationTime(1500);
    }

    /**
     * Builds one image per level. It inflates a new view on every call and does not reuse convert.
     * Locked levels (open_status 0) show their lock image.
     */
    public class MyAdapter extends LoopViewAdapter<RoomRocketModel> {
        @Override
        public View getView(int position, View convert, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loopview_item_view, null);
            ImageView imagView = (ImageView) view.findViewById(R.id.iv_img);
            if (getItem(position).getOpen_status() == 0) {
                GlideUtils.loadImage(mContext, getItem(position).getLock_image(), imagView);
            } else {
                GlideUtils.loadImage(mContext, getItem(position).getImage(), imagView);
            }
            return view;
        }
    }


    @Override
    public void initNetCallback() {
        // Parsing runs before the success callback. Only the rocket detail id is parsed into a
        // typed list response; any other id yields null.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int id, String body) throws IOException {
                switch (id) {
                    case InterfaceAddress.I_URL_ROCKET_DETAIL:
                        return JSON.parseObject(body, new TypeReference<ApiListResponse<RoomRocketModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int id, Object o) {
                // The loading dialog is closed first, so it goes away even if handling below
                // fails.
                closeLoadingDialog();
                switch (id) {
                    case InterfaceAddress.I_URL_ROCKET_DETAIL:
                        try {
                            // The unchecked cast relies on onParseCallback having returned this
                            // type for this id. Any exception in the block is caught below.
                            ApiListResponse<RoomRocketModel> response = (ApiListResponse<RoomRocketModel>) o;
                            if (response != null) {
                                if (response.isSuccessed()) {
                                    mModelList = response.getResult();
                                    myAdapter.setDatas(mModelList);
                                    mBinding.ivBtnZuo.setVisibility(View.VISIBLE);
                                    mBinding.ivBtnYou.setVisibility(View.VISIBLE);
                                    // Every item with open_status 1 is selected in turn, so the
                                    // last such index wins. If none match, the carousel keeps its
                                    // current selection.
                                    for (int i = 0; i < mModelList.size(); i++) {
                                        if (mModelList.get(i).getOpen_status() == 1) {
                                            mBinding.mLoopRotarySwitchView.setSelectItem(i);
                                        }
                                    }
                                } else {
                                    // The server reported failure; its message is shown as is.
                                    showToast(response.getMsg());
                                }
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int id, int errorCode, Exception e) {
                closeLoadingDialog();
                // Network or parse failure: a generic connection-failure toast, and the arrows
                // stay hidden.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }


    /**
     * Finds the first level whose getLevel equals upLevel and replaces its current and open
     * totals. It redraws only if that level is the one selected. For example, with levels [1,2,3]
     * and upLevel 2, index 1 is updated and refreshUi(1) runs only when item 1 is showing.
     * last_open_num is left unchanged.
     */
    public void setProgress(int upLevel, int changeIntegral, int finalIntegral) {
        for (int i = 0; i < mModelList.size(); i++) {
            if (mModelList.get(i).getLevel() != upLevel) {
                continue;
            }
            mModelList.get(i).setCurrent(changeIntegral);
            mModelList.get(i).setOpen(finalIntegral);
            if (mBinding.mLoopRotarySwitchView.getSelectItem() == i) {
                refreshUi(i);
            }
            break;
        }


    }

    /**
     * 获取房间火箭详情
     */
    private void getRocketDetail() {
        // The base parameters are extended with the room id. The response is matched back by
        // I_URL_ROCKET_DETAIL in the parse and success callbacks.
        HashMap params = getBaseParams();
        params.put("room_id", mRoomId);
        startHttp("POST", "https://api.chatapp.example/room-service//room/rocket/detail", params, InterfaceAddress.I_URL_ROCKET_DETAIL);
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
