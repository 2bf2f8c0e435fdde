/*
 * Screen where the user picks a chat-room background from a three-column grid, uploads an image of
 * their own, or buys a background. The startup hooks read the room id and current choice, bind
 * views, register for events, build the adapter and then fire two requests: the background list
 * and the price config. Every network reply arrives in mCallback, keyed by request code;
 * onParseCallback picks the JSON type and onSuccessCallback acts on it. For an upload, the picked
 * image goes to cloud storage, and the returned URL is posted to the update endpoint, whose
 * success reloads the list. Purchases start from an UpdateRoomBgEvent of type 1: the user
 * confirms, the server is asked whether the buy is allowed, and the answer either posts an
 * UpdateRoomBgEvent of type 2 or offers a top-up. Save returns the chosen background to the
 * caller.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.UpdateRoomBgEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomBgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomBgPriceModel;
import com.lorrotro.sweetchat.msg.activity.HImageCropActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomBgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSetRoomBgActivity extends BaseActivity {


    View vTop;
    View vBg;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvSvae;
    RelativeLayout rlTitle;
    RecyclerView rvList;
    TextView tvMore;

    //房间id
    String room_id = "";
    /**
     * Id of the background that was already in use, taken from the intent and used to highlight
     * that cell at start.
     */
    String chooseId = "";
    //当前选择的背景可能为空
    RoomBgModel select_bg_info = null;
    private RoomBgPriceModel mRoomBgPriceModel;

    private static final int SELECT_ROOM_BG = 24578;
    //购买房间背景
    private int buyRoomBg = 6001;


    /**
     * Replaced by each successful list fetch, so positions from tap handlers index the same data
     * the adapter shows.
     */
    List<RoomBgModel> list;
    RoomBgAdapter roomBgAdapter;


    @Override
    public void initParam() {
        room_id = getIntent().getStringExtra("room_id");
        chooseId = getIntent().getStringExtra("chooseId");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_roombg);
        ButterKnife.bind(this);
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initListener() {
        // Opens the store on page 2 and waits for its result so the list can be refreshed
        // afterwards.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, StoreActivity.class);
                intent.putExtra("page", 2);
                launchActivityForResult(intent, buyRoomBg);
                goPoint("room_set_bg_more");
            }
        });
        tvSvae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A result is set only when a background was tapped. Otherwise the screen finishes
                // with Android's default canceled result.
                if (select_bg_info != null) {
                    Intent in = new Intent();
                    in.putExtra("select_bg_info", select_bg_info);
                    setResult(RESULT_OK, in);
                }
                goPoint("room_set_bg_save");
                finish();
            }
        });
        // This uses roomBgAdapter, so initAdapter must have run before this method or the call
        // throws.
        roomBgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The size check skips taps whose position no longer exists after the list
                        // was replaced.
                        if (list.size() > position) {
                            select_bg_info = list.get(position);
                            String type = MyCommonUtil.goS(select_bg_info.getName());
                            // Any entry whose name contains "userupload" opens the album picker at
                            // 720x1280 under request code 24577, which onActivityResult matches.
                            // Other entries are simply marked as chosen.
                            if ("userupload".equals(type) || type.contains("userupload")) {
                                UtilsHelper.selectImageFromAlbum(mContext, 24577, 720, 1280, "room_bg");
                            } else {
                                roomBgAdapter.setChooseId(select_bg_info.getId());
                                // A full refresh redraws every cell against the new chosen id, so
                                // the earlier highlight is cleared as well.
                                roomBgAdapter.notifyDataSetChanged();
                                goPoint("room_set_bg_check");
                            }
                        }
                    }
                });
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initAdapter() {
        roomBgAdapter = new RoomBgAdapter(mContext, list);
        // Seeds the highlight with the id passed in before any data arrives.
        roomBgAdapter.setChooseId(chooseId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,
                3);
        rvList.addItemDecoration(new SpaceItemDecoration(
                0 , 0,0, 19));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(roomBgAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String responseString) throws
                    IOException {
                // The request code picks the parse type. For 999948 the raw string is the uploaded
                // file's URL. Codes not listed here yield null.
                switch (what) {
                    case 999948://阿里云上传
                        return responseString;
                    case 999963://获取房间背景集合
                        return JSON.parseObject(responseString, new
                                TypeReference<ApiListResponse<RoomBgModel>>() {
                                });
                    case 910027://获取房间背景价格以及是否可使用自定义背景图
                        return JSON.parseObject(responseString, new
                                TypeReference<ApiObjResponse<RoomBgPriceModel>>() {
                                });
                    case 910025://检查是否需要购买
                        return JSON.parseObject(responseString, new
                                TypeReference<ApiStringResponse>() {
                                });
                    case 910026://更新房间背景
                        return JSON.parseObject(responseString, new
                                TypeReference<ApiStringResponse>() {
                                });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int what, Object responseString) {
                // The loading dialog is closed for every reply before any handling.
                closeLoadingDialog();
                // Any exception raised while casting or handling a reply is printed and dropped,
                // which leaves the screen as it was.
                try {
                    switch (what) {
                        case 999948:
                            String pUrl = (String) responseString;
                            updateRoomBg(pUrl);
                            break;
                        case 999963:
                            ApiListResponse<RoomBgModel> result = (ApiListResponse<RoomBgModel>) responseString;
                            if (result != null && result.isSuccessed()) {
                                // The field is reassigned as well as the adapter, so the click
                                // handler reads the fresh entries.
                                list = result.getResult();
                                roomBgAdapter.setNewData(list);

                            } else {
                                showToast(result.getMsg());
                            }
                            break;
                        case 910027:
                            ApiObjResponse<RoomBgPriceModel> aResult = (ApiObjResponse<RoomBgPriceModel>) responseString;
                            if (aResult != null) {
                                // Kept for the purchase confirmation dialog, which shows nothing
                                // while this is still null. isSuccessed is not checked here.
                                mRoomBgPriceModel = aResult.getResult();
                            }
                            break;
                        case 910026:
                            ApiStringResponse aresult = (ApiStringResponse) responseString;
                            if (aresult != null && aresult.isSuccessed()) {
                                // A successful update reloads the whole list so the new upload
                                // appears in the grid.
                                GetRoomBgList();
                            } else {
                                showToast(aresult.getMsg());
                            }
                            break;
                        case 910025:
                            ApiStringResponse bresult = (ApiStringResponse) responseString;
                            if (bresult != null && bresult.isSuccessed()) {//可以购买，通知更新本地图片
                                // The buy is allowed, so an event of type 2 is posted.
                                // showSelectRoomBGConfirmDialog ignores that type, so only other
                                // subscribers act on it.
                                EventUtil.post(new UpdateRoomBgEvent(2));
                            } else {
                                showHintTopUpDialog();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureCallback(int what, int responseCode, Exception
                    exception) {
                closeLoadingDialog();
                switch (what) {
                    // A failed buy check is treated the same as a refusal and offers a top-up.
                    // Every other failed request shows a generic toast.
                    case 910025:
                        showHintTopUpDialog();
                        break;
                    default:
                        showToast(getStrRes(R.string.fuwuduanqingqiuyicha));
                }
            }
        };
    }

    @Override
    public void initValue() {
        //获取房间背景集合
        GetRoomBgList();
        //获取房间背景价格以及是否可使用自定义背景图
        getRoomBgPrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded whatever resultCode the store returns, since a purchase there may
        // have added backgrounds.
        if (requestCode == buyRoomBg) {//购买背景
            GetRoomBgList();//刷新背景列表
        } else if (24577 == requestCode && RESULT_OK == resultCode && null != data) {
            // The picker returns a list under "extra_result_items", and only its first image is
            // uploaded.
            ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
            if (!(images == null || images.isEmpty())) {
                //上传到阿里云
                updateAliYun(images.get(0).getPath());
            }
        }
    }

    /*****************************        接口相关  start      **********************************************/

    //获取房间背景集合
    private void GetRoomBgList() {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        // This is the only request here that passes an explicit "POST".
        startHttp("POST", "https://api.chatapp.example/api/room/roomBgListNew", params, 999963);
    }

    //上传到阿里云
    private void updateAliYun(String image_url) {
        // The upload result comes back under 999948, and onSuccessCallback passes its URL to
        // updateRoomBg.
        startAli(image_url, 999948);
    }

    //获取房间背景价格
    private void getRoomBgPrice() {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        startHttp("https://api.chatapp.example/api/room/getBackgroundConfig", params, 910027);
    }

    //检查是否需要购买
    private void checkUpdateRoomBg() {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        // The reply under 910025 either posts the type 2 event or shows the top-up dialog.
        startHttp("https://api.chatapp.example/api/room/canBuyBackground", params, 910025);
    }

    //更新房间背景
    private void updateRoomBg(String bgImageUrl) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        // Only the uploaded URL is added to the base params, and success triggers a list reload.
        params.put("bg_image", bgImageUrl);
        startHttp("https://api.chatapp.example/api/room/buyUserRoombackground", params, 910026);
    }

    /*****************************        接口相关  end      **********************************************/

    /*****************************        Dialog  start      **********************************************/

    //购买背景弹框--二次确认
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectRoomBGConfirmDialog(UpdateRoomBgEvent previewImageEvent) {
        // Only type 1 events open the dialog, and only once the price config has loaded.
        if (previewImageEvent != null && previewImageEvent.getType() == 1) {
            if (mRoomBgPriceModel != null) {
                int numType = mRoomBgPriceModel.getNum_type();
                // num_type 2 picks the first confirmation string and any other value picks the
                // second. For example, with price 100 and day 7, String.format fills 100 and then
                // 7 into the chosen string.
                String confirmStrRes = numType == 2 ?
                        getString(R.string.text_quedinghuafeizuanshigoumai) : getString(R.string.text_quedinghuafeijinbigoumai);
                String confirmStr = String.format(confirmStrRes, mRoomBgPriceModel.getPrice(), mRoomBgPriceModel.getDay());
                // The dialog is attached to whichever activity is on top, since the event may
                // arrive while another screen is showing.
                HOkWarningDialog cancelMsgDialog = new HOkWarningDialog(ActivityUtils.getTopActivity(),
                        getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1), confirmStr);
                cancelMsgDialog.setLeftBtnStr(getStrRes(R.string.cancel), R.color.colorDefault).setLeftCallBack(v -> { });
                cancelMsgDialog.setRightBtnStr(getStrRes(R.string.queding_38cf16f2204ffab8a6e0187070558721), R.color.mine_diamond_select).setRightCallBack(v -> {
                    // Confirming only asks whether the buy is allowed. The actual effect follows
                    // from the 910025 reply.
                    checkUpdateRoomBg();
                });
                cancelMsgDialog.show();
            }
        }
    }

    //购买房间背景余额不足-提示充值
    private void showHintTopUpDialog() {
        HOkWarningDialog cancelMsgDialog = new HOkWarningDialog(ActivityUtils.getTopActivity(),
                getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1), getString(R.string.text_ye_bz_qcz));
        cancelMsgDialog.setLeftBtnStr(getStrRes(R.string.cancel), R.color.colorDefault).setLeftCallBack(v -> { });
        cancelMsgDialog.setRightBtnStr(getStrRes(R.string.quchongzhis), R.color.mine_diamond_select).setRightCallBack(v -> {
            // The crop screen is closed, if it is open, before the coin payment screen is
            // launched.
            ActivityUtils.finishActivity(HImageCropActivity.class);
            mContext.launchActivity(HPayCoinActivity.class);
        });
        cancelMsgDialog.show();
    }

    /*****************************        Dialog  end      **********************************************/
}
