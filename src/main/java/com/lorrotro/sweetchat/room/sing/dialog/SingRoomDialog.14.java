package com.lorrotro.sweetchat.room.sing.dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.BoxStartCallBack;
import com.lorrotro.sweetchat.callback.GameTenCallBack;
import com.lorrotro.sweetchat.callback.PkInviteCallBack;
import com.lorrotro.sweetchat.callback.PkStartGoCallBack;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.callback.PlateStartCallBack;
import com.lorrotro.sweetchat.callback.SingleInfoCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.RefreshBalanceEvent;
import com.lorrotro.sweetchat.event.SevenStartEndEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.model.BoxResultModel;
import com.lorrotro.sweetchat.model.DanmakuModel;
import com.lorrotro.sweetchat.model.DiceSendModel;
import com.lorrotro.sweetchat.model.GameHelpModel;
import com.lorrotro.sweetchat.model.GameTenAllModel;
import com.lorrotro.sweetchat.model.GameTenResultModel;
import com.lorrotro.sweetchat.model.InfoCallBackModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.LockRoomNeedZSModel;
import com.lorrotro.sweetchat.model.PkStartInfoModel;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.model.PlateSendModel;
import com.lorrotro.sweetchat.model.PlateStartModel;
import com.lorrotro.sweetchat.model.RoomActivityTipsModel;
import com.lorrotro.sweetchat.model.RoomSignModel;
import com.lorrotro.sweetchat.model.SeatGradeModel;
import com.lorrotro.sweetchat.model.SeatRuleModel;
import com.lorrotro.sweetchat.model.SevenPokerModel;
import com.lorrotro.sweetchat.model.SevenSeatModel;
import com.lorrotro.sweetchat.model.SevenStartInfoModel;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.model.SingGiftModel;
import com.lorrotro.sweetchat.model.SingInviteModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.HotAndRankModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.Rank3Model;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstModel;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.chatroom.UserVipMuteModel;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketProgressModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.box.dialog.BoxStartDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceHistoryDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceStartDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkInviteDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkStartDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateRankDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateStartDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenStartDialog;
import com.lorrotro.sweetchat.room.sing.adapter.RoomMicSingAdapter;
import com.lorrotro.sweetchat.room.single.dialog.SingleInfoDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenHelpDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenResultDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnHelpDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnInfoDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnStartDialog;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HActivitiesJoinDialog;
import com.lorrotro.sweetchat.ui.dialog.HNoviceOverDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.ui.dialog.HSeatHelpDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import org.jsoup.helper.StringUtil;

public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {

    private int peopleNum;
    private RoomMicSingAdapter hostAdapter;
    private List<Rank3Model> rank3Models;


    private SingGiftModel singGiftSmallModel;
    // 背包礼物数据
    private List<GiftModel> giftModelList;


    private Timer mSignTimer;

    private DialogSingRoomBinding mBinding;
    private List<BottomGameModel> open_games;
    private RoomGameDialog webGameDialog;
    private String webUrl;

    @Override
    public void initNetCallback() {

        this.mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int reqType, String data) throws IOException {
                Object ret = null;
                switch (reqType) {
                    case 20009:
                        // 送礼物礼物列表
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiListResponse<GiftModel>>() {
                                });
                        break;
                    case 700002:
                        ret = data;
                        break;
                    case 700060:
                        // 房间座驾详情
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SeatRuleModel>>() {
                                });
                        break;
                    case 700061:
                        // 签到
                    case 999919:
                        // 上麦申请
                    case 999936:
                    case 999941:
                    case 999942:
                        // 七夕场 - 展示牌局玩家
                    case 999945:
                    case 999958:
                        // 获得web连接
                    case 999975:
                        // 设置麦序
                    case 999976:
                        // 关注主播
                    case 999988:
                    case 999990:
                    case 10202220:
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiStringResponse>() {
                                });
                        break;
                    case 700071:
                        // ten 游戏基础信息
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiListResponse<GameTenAllModel>>() {
                                });
                        break;
                    case 700072:
                        // ten 游戏结果
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<GameTenResultModel>>() {
                                });
                        break;
                    case 700073:
                    case 800010:
                        // 房间游戏基础信息
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<PlateStartModel>>() {
                                });
                        break;
                    case 700081:
                        // 玩法教程
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<GameHelpModel>>() {
                                });
                        break;
                    case 700313:
                    case 700314:
                    case 800011:
                        // 房间盒子游戏开始请求
                    case 800012:
                        // 请求跟注
                    case 800014:
                        // 房间盒子开盒
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<BoxResultModel>>() {
                                });
                        break;
                    case 800001:
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<UserModel>>() {
                                });
                        break;
                    case 910056:
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiStringResponse>() {
                                });
                        break;
                    case 910060:
                        // 火箭进度
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<RoomRocketProgressModel>>() {
                                });
                        break;
                    case 910077:
                        // 取锁房需要砖石
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<LockRoomNeedZSModel>>() {
                                });
                        break;
                    case 999916:
                        // 上麦页面信息
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SingBottomModel>>() {
                                });
                        break;
                    case 999917:
                        //小红包礼物
                        ret = JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SingGiftModel>>() {
                                });
                        break;
                    case 999920:
                        // 在麦上用户列表
                        ret = com.alibaba.fastjson.JSON.parseObject(data,
                                new TypeReference<ApiListResponse<SingBottomModel>>() {
                                });
                        break;
                    case 999929:
                        // 主播发起邀请发送
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SingInviteModel>>() {
                                });
                        break;
                    case 999940:
                        // 七夕场 - 我的扑克牌
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiListResponse<SevenPokerModel>>() {
                                });
                        break;
                    case 999944:
                        // 七夕场 - 玩家游戏开始
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SevenStartInfoModel>>() {
                                });
                        break;
                    case 999947:
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<LinkResultModel>>() {
                                });
                        break;
                    case 999950:
                        // 活动参与弹窗
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<RoomActivityTipsModel>>() {
                                });
                        break;
                    case 999956:
                        // PK场 - 玩家游戏开始
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<PkStartInfoModel>>() {
                                });
                        break;
                    case 999965:
                        // 聊天室底部小游戏列表
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiListResponse<BottomGameModel>>() {
                                });
                        break;
                    case 999968:
                        // 获取人气值
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<HotAndRankModel>>() {
                                });
                        break;
                    case 999985:
                        // 聊天室vip权益
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<UserVipMuteModel>>() {
                                });
                        break;
                    case 999991:
                        // 进房Vip信息
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<RoomFirstModel>>() {
                                });
                        break;
                    case 7000010:
                        // 送礼物
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SendGfitModel>>() {
                                });
                        break;
                    case 602912720:
                        // 聊天室请求发送弹幕
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<DanmakuModel>>() {
                                });
                        break;

                }
                return ret;
            }

            @Override
            public void onSuccessCallback(int reqType, Object result) {
                if (!mContext.isFinishing()) {
                    switch (reqType) {
                        case 999916:
                            // 上麦页面信息
                            com.lorrotro.sweetchat.parse.parse.ApiObjResponse<SingBottomModel> singBottomModelApiResponse = (com.lorrotro.sweetchat.parse.parse.ApiObjResponse<SingBottomModel>) result;
                            if (singBottomModelApiResponse == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (singBottomModelApiResponse.isSuccessed() && singBottomModelApiResponse.getResult() != null) {
                                SingBottomModel singBottomModel = singBottomModelApiResponse.getResult();
                                peopleNum = singBottomModel.getSing_num();
                                refreshUpShow();
                            } else {
                                mContext.showToast(singBottomModelApiResponse.getMsg());
                            }
                            break;
                        case 999917:
                            //小红包礼物
                            ApiObjResponse<SingGiftModel> singGiftModel = (ApiObjResponse<SingGiftModel>) result;
                            if (singGiftModel == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (singGiftModel.isSuccessed()) {
                                singGiftSmallModel = singGiftModel.getResult();
                                if (singGiftSmallModel != null && !StringUtils.isEmpty(singGiftSmallModel.getGift_id())) {
                                    mBinding.flSingGiftSmall.setVisibility(View.VISIBLE);
                                    mBinding.tvSingGiftSmall.setSelected("1".equals(singGiftSmallModel.getUse_account()));
                                    mBinding.tvSingGiftSmall.setText(MyCommonUtil.goS(singGiftSmallModel.getPrice()));
                                    GlideUtils.loadImage(mContext, singGiftSmallModel.getImg(), mBinding.ivSingGiftSmall);
                                } else {
                                    mBinding.flSingGiftSmall.setVisibility(View.GONE);
                                }
                            } else {
                                mContext.showToast(singGiftModel.getMsg());
                            }
                            break;
                        case 999919:
                            // 上麦申请
                            ApiStringResponse api919Response = (ApiStringResponse) result;
                            if (api919Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (api919Response.isSuccessed()) {
                                mContext.showToast(mContext.getString(R.string.sing_mic_up_succ));
                            } else {
                                mContext.showToast(api919Response.getMsg());
                            }
                            break;
                        case 999920:
                            // 在麦上用户列表
                            ApiListResponse<SingBottomModel> singBottomModelApiResponse_222 = (ApiListResponse<SingBottomModel>) result;
                            if (singBottomModelApiResponse_222 == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (singBottomModelApiResponse_222.isSuccessed()) {
                                List<SingBottomModel> datasList_222 = singBottomModelApiResponse_222.getResult();
                                refreshUpMic(datasList_222);
                                refreshInviteBtn();
                            } else {
                                mContext.showToast(singBottomModelApiResponse_222.getMsg());
                            }
                            break;

                        case 999929:
                            // 主播发起邀请发送
                            ApiObjResponse<SingInviteModel> singBottomModelApiResponse_333 = (ApiObjResponse<SingInviteModel>) result;
                            if (singBottomModelApiResponse_333 == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (singBottomModelApiResponse_333.isSuccessed() && singBottomModelApiResponse_333.getResult() != null) {
                                SingInviteModel singBottomModel = singBottomModelApiResponse_333.getResult();
                                if ("1".equals(singBottomModel.getState())) {
                                    ToPermission(singBottomModel.getMic_num(), "0");
                                }

                            } else {
                                mContext.showToast(singBottomModelApiResponse_333.getMsg());
                            }
                            break;

                        case 999936:
                            ApiStringResponse api936Response = (ApiStringResponse) result;
                            if (api936Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (!api936Response.isSuccessed()) {
                                mContext.showToast(api936Response.getMsg());
                            }
                            break;
                        case 10202220:
                            ApiStringResponse api10202220Response = (ApiStringResponse) result;
                            if (api10202220Response != null && api10202220Response.isSuccessed()) {
                                sendToMsg(api10202220Response.getResult());
                            } else {
                                if (api10202220Response != null) {
                                    showToast(api10202220Response.getMsg());
                                }
                            }
                            break;
                        case 999940:
                            // 七夕场 - 我的扑克牌
                            ApiListResponse<SevenPokerModel> api940Response = (ApiListResponse<SevenPokerModel>) result;
                            if (api940Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            // 更新我手中的牌
                            if (api940Response.isSuccessed()) {
                                List<SevenPokerModel> pokers = api940Response.getResult();
                                mBinding.slGameSeven.setMineTips(pokers);
                                mBinding.slGameSeven.refreshSeven(4);

                            } else {
                                mContext.showToast(api940Response.getMsg());
                            }
                            break;
                        case 999944:
                            // 七夕场 - 玩家游戏开始
                            ApiObjResponse<SevenStartInfoModel> api944Response = (ApiObjResponse<SevenStartInfoModel>) result;
                            if (api944Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf) + reqType);
                                return;
                            }
                            SevenStartInfoModel model944Response = api944Response.getResult();
                            if (api944Response.isSuccessed() && model944Response != null) {
                                if (model944Response.getCard_info() != null) {
                                    checkSevenBalance(model944Response.getCard_info().getAward_type(), model944Response.getCard_info().getNeed(), "", 1);
                                } else {
                                    SevenStartDialog sevenStartDialog = new SevenStartDialog(mContext);
                                    sevenStartDialog.setInfoModel(model944Response);
                                    sevenStartDialog.setRoom_id(room_id);
                                    sevenStartDialog.show();
                                }
                            } else {
                                showToast(api944Response.getMsg());
                            }
                            break;
                        case 999956:
                            // PK场 - 玩家游戏开始
                            ApiObjResponse<PkStartInfoModel> api956Response = (ApiObjResponse<PkStartInfoModel>) result;
                            if (api956Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (api956Response.isSuccessed() && api956Response.getResult() != null) {
                                PkStartInfoModel pkStartInfoModel = api956Response.getResult();
                                PkStartDialog pkStartDialog = new PkStartDialog(mContext);
                                pkStartDialog.setCallBack(new PkStartGoCallBack() {
                                    @Override
                                    public void goPk(LinkResultModel resultModel) {
                                        PkInviteDialog pkInviteDialog = new PkInviteDialog(mContext);
                                        pkInviteDialog.setCallBack(new PkInviteCallBack() {
                                            @Override
                                            public void againInvite(String coinNeed) {
                                                // 再次邀请
                                                goPkStartInfo(coinNeed);
                                            }
                                        });
                                        pkInviteDialog.setGoModel(resultModel);
                                        pkInviteDialog.setShowType(1);
                                        pkInviteDialog.setRoom_id(room_id);
                                        pkInviteDialog.show();
                                    }
                                });
                                pkStartDialog.setInfoModel(pkStartInfoModel);
                                pkStartDialog.setRoom_id(room_id);
                                pkStartDialog.show();
                            } else {
                                showToast(api956Response.getMsg());
                            }
                            break;
                        case 999947:
                            ApiObjResponse<LinkResultModel> api947Response = (ApiObjResponse<LinkResultModel>) result;
                            if (api947Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (api947Response.isSuccessed() && api947Response.getResult() != null) {
                                List<SevenSeatModel> list = new ArrayList<>();
                                list.add(api947Response.getResult().getCard_fa_user());
                                api947Response.getResult().setAgree_infos(list);
                                refreshSeven("3010", api947Response.getResult());
                                EventUtil.post(new SevenStartEndEvent());
                            } else {
                                mContext.showToast(api947Response.getMsg());
                            }
                            break;
                        case 999950:
                            // 活动参与弹窗
                            ApiObjResponse<RoomActivityTipsModel> api950Response = (ApiObjResponse<RoomActivityTipsModel>) result;
                            if (api950Response.isSuccessed() && api950Response.getResult() != null
                                    && !TextUtils.isEmpty(api950Response.getResult().getTitle())) {
                                new HActivitiesJoinDialog(mContext, api950Response.getResult().getTitle(),
                                        api950Response.getResult().getInfo(), api950Response.getResult().getImg()).show();
                            }
                            break;
                        case 999942:
                            // 七夕场 - 展示牌局玩家
                            ApiStringResponse api942Response = (ApiStringResponse) result;
                            if (api942Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            // 更新桌子上的牌
                            if (api942Response.isSuccessed()) {
                                refreshSeven(null, null);
                            } else {
                                mContext.showToast(api942Response.getMsg());
                            }
                            break;

                        case 999958:
                            // 设置web连接
                            ApiStringResponse api999958Response = (ApiStringResponse) result;
                            if (api999958Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (api999958Response.isSuccessed()) {
                                if (webGameDialog != null) {
                                    webGameDialog.setSmall(false);
                                    webGameDialog.dismiss();
                                }
                                int gameHieght = mBinding.rlRoomAll.getHeight() * 3 / 4;
                                webGameDialog = new RoomGameDialog(mContext, webUrl, 12, gameHieght);
                                webGameDialog.setSmall(false);
                                webGameDialog.show();
                            } else {
                                showToast(api999958Response.getMsg());
                            }
                            break;
                        case 999965:
                            // 聊天室底部小游戏列表
                            ApiListResponse<BottomGameModel> api999965Response = (ApiListResponse<BottomGameModel>) result;
                            if (api999965Response == null || api999965Response.getResult() == null) {
                                mBinding.ivGame.setVisibility(View.GONE);
                                return;
                            }
                            List<BottomGameModel> list1 = api999965Response.getResult();
                            if (list1 == null || list1.size() <= 0) {
                                mBinding.ivGame.setVisibility(View.GONE);
                                return;
                            }
                            open_games = list1;
                            mBinding.ivGame.setVisibility(View.VISIBLE);
                            break;
                        case 999968:
                            // 获取人气值
                            ApiObjResponse<HotAndRankModel> api999968Response = (ApiObjResponse<HotAndRankModel>) result;
                            if (api999968Response == null) {
                                return;
                            }
                            if (!api999968Response.isSuccessed()) {
                                try {
                                    if (api999968Response.getMsg().indexOf(getStrRes(R.string.room_guanji)) != -1) {
                                        RealExit();
                                        //提示用户关闭了
                                        HOkDialog hOkDialog = new HOkDialog(mContext, api999968Response.getMsg(), new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {

                                            }

                                            @Override
                                            public void onClickCancel() {

                                            }
                                        });
                                        hOkDialog.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return;
                            }
                            try {
                                roomhot = api999968Response.getResult().getHot();
                                RefreshHotString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            rank3Models = api999968Response.getResult().getRank_models();
                            refreshRanks();
                            break;
                        case 999945:
                            ApiStringResponse api999945Response = (ApiStringResponse) result;
                            if (api999945Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (api999945Response.isSuccessed()) {
                                realWaitExit();
                            } else {
                                showToast(api999945Response.getMsg());
                            }
                            break;
                        case 999941:
                        case 999988:
                            ApiStringResponse api999988Response = (ApiStringResponse) result;
                            if (api999988Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (!api999988Response.isSuccessed()) {
                                mContext.showToast(api999988Response.getMsg());
                            }
                            break;
                        case 999975:
                            // 设置麦序
                            ApiStringResponse api999975Response = (ApiStringResponse) result;
                            if (api999975Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                                return;
                            }
                            if (!api999975Response.isSuccessed()) {
                                showToast(api999975Response.getMsg());
                            } else {
                                showToast(getStrRes(R.string.user_page_success_set));
                            }
                            break;
                        case 999976:
                            // 关注主播
                            ApiStringResponse api999976Response = (ApiStringResponse) result;
                            if (api999976Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                                return;
                            }
                            if (!api999976Response.isSuccessed()) {
                                showToast(api999976Response.getMsg());
                            } else {
                                mBinding.ivGuanzhu.setVisibility(View.GONE);
                                if (roomModel != null) {
                                    roomModel.setIs_follow("true");
                                }
                                String data = BaseJson.toJson(RoomMsgUtil.PushAttentOver(mContext.getSafeUser()));
                                sendChannelMessage(data);
                            }
                            break;
                        case 999990:
                            ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                            if (apiStringResponse == null) {
                                return;
                            }
                            mContext.showToast(apiStringResponse.getMsg());
                            break;
                        case 602912720:
                            // 聊天室请求发送弹幕
                            ApiObjResponse<DanmakuModel> api602912720Response = (ApiObjResponse<DanmakuModel>) result;
                            if (result == null) {
                                return;
                            }
                            if (!api602912720Response.isSuccessed() || api602912720Response.getResult() == null) {
                                showToast(api602912720Response.getMsg());
                            } else {
                                DanmakuModel model = api602912720Response.getResult();

                                if ("1".equals(model.getMoney_type())) {
                                    SingleInfoDialog singleInfoDialog = new SingleInfoDialog(mContext);
                                    singleInfoDialog.setShowType(0);
                                    singleInfoDialog.setInfo(mContext.getString(R.string.nidezuanshiyuebuzu7));
                                    singleInfoDialog.setOkStr(mContext.getString(R.string.plate_pay));
                                    singleInfoDialog.setCallBack(new SingleInfoCallBack() {
                                        @Override
                                        public void infoOk(InfoCallBackModel model) {
                                            // 充值
                                            Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void infoRemind() {
                                        }

                                        @Override
                                        public void infoCancel() {
                                        }
                                    });
                                    singleInfoDialog.show();
                                } else if ("2".equals(model.getMoney_type())) {
                                    String contentStr = model.getContent();
                                    SingleInfoDialog singleInfoDialog = new SingleInfoDialog(mContext);
                                    singleInfoDialog.setShowType(1);
                                    singleInfoDialog.setInfo(mContext.getString(R.string.gold_diamond_no));
                                    singleInfoDialog.setOkStr(mContext.getString(R.string.single_again));
                                    singleInfoDialog.setCancelStr(mContext.getString(R.string.single_refuse));
                                    singleInfoDialog.setCallBack(new SingleInfoCallBack() {
                                        @Override
                                        public void infoOk(InfoCallBackModel model) {
                                            //请求
                                            CheckMsgDanmaku(contentStr, "1");
                                        }

                                        @Override
                                        public void infoRemind() {
                                        }

                                        @Override
                                        public void infoCancel() {
                                        }
                                    });
                                    singleInfoDialog.show();
                                } else {
                                    UserModel userModel = mContext.getSafeUser();
                                    userModel.setDiamond_num(model.getDiamond_num());
                                    userModel.setCoin_num(model.getCoin_num());
                                    mContext.setUser(userModel);
                                    sendToDanmakuMsg(model.getContent(), api602912720Response.getResult().getIcon_url());
                                }

                            }
                            break;
                        case 700060:
                            // 当前丰收值座驾详情
                            ApiObjResponse<SeatRuleModel> apiString700060Response = (ApiObjResponse<SeatRuleModel>) result;
                            if (apiString700060Response != null && apiString700060Response.isSuccessed() && apiString700060Response.getResult() != null) {
                                try {
                                    SeatRuleModel seatRuleModel = apiString700060Response.getResult();
                                    SeatGradeModel seatModel = null;
                                    // 国际化使用
                                    SeatGradeModel en_model = seatRuleModel.getEn();

                                    if (LanguageUtil.languageIsAr()) {
                                        seatModel = seatRuleModel.getAr();
                                    } else {
                                        seatModel = en_model;
                                    }
                                    HSeatHelpDialog hSeatHelpDialog = new HSeatHelpDialog(mContext);
                                    hSeatHelpDialog.setModel(seatModel);
                                    hSeatHelpDialog.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (apiString700060Response != null) {
                                    showToast(apiString700060Response.getMsg());
                                } else {
                                    showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                }
                            }
                            break;
                        case 999985:
                            // 聊天室vip权益
                            ApiObjResponse<UserVipMuteModel> apiObjResponsef999985Response = (ApiObjResponse<UserVipMuteModel>) result;
                            if (apiObjResponsef999985Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (apiObjResponsef999985Response.isSuccessed() && apiObjResponsef999985Response.getResult() != null) {
                                if (!TextUtils.isEmpty(apiObjResponsef999985Response.getResult().getInfo())) {
                                    String msg = apiObjResponsef999985Response.getResult().getInfo();
                                    Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                                    TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_aristocracy_toast_ui, null);
                                    toast.setView(view);
                                    view.setText(msg);
                                    toast.show();
                                }
                            } else {
                                Toast toast = Toast.makeText(mContext, apiObjResponsef999985Response.getMsg(), Toast.LENGTH_SHORT);
                                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_aristocracy_toast_ui, null);
                                toast.setView(view);
                                view.setText(apiObjResponsef999985Response.getMsg());
                                toast.show();
                            }
                            break;
                        case 20009:
                            // 送礼物礼物列表
                            ApiListResponse<GiftModel> giftModelDataApiResponse = (ApiListResponse<GiftModel>) result;
                            if (giftModelDataApiResponse == null) {
                                return;
                            }
                            if (giftModelDataApiResponse.isSuccessed()) {
                                List<GiftModel> datasList = giftModelDataApiResponse.getResult();
                                giftModelList = datasList;
                            } else {
                                showToast(giftModelDataApiResponse.getMsg());
                            }
                            break;
                        case 7000010:
                            // 赠送礼物
                            try {
                                mContext.closeLoadingDialog();
                                ApiObjResponse<SendGfitModel> sendGfitModel = (ApiObjResponse<SendGfitModel>) result;
                                if (result == null) {
                                    showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                                    return;
                                }
                                if (sendGfitModel.isSuccessed()) {
                                    UserModel userModel = mContext.getSafeUser();
                                    userModel.setDiamond_num(sendGfitModel.getResult().getDiamond_num());
                                    userModel.setCoin_num(sendGfitModel.getResult().getCoin_num());
                                    mContext.setUser(userModel);
                                } else {
                                    showToast(sendGfitModel.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 800001:
                            // 主动获取最新的个人信息
                            try {
                                mContext.closeLoadingDialog();
                                ApiObjResponse<UserModel> apiObjUserResponse = (ApiObjResponse<UserModel>) result;
                                if (result == null || !apiObjUserResponse.isSuccessed()) {
                                    try {
                                        showToast(apiObjUserResponse.getMsg());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                                UserModel q_user = apiObjUserResponse.getResult();
                                UserModel user = mContext.getSafeUser();
                                user.setDiamond_num(q_user.getDiamond_num());
                                user.setCoin_num(q_user.getCoin_num());
                                mContext.setUser(user);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 700071:
                            // ten 游戏基础信息
                            ApiListResponse<GameTenAllModel> tenAllResponse71 = (ApiListResponse<GameTenAllModel>) result;
                            if (tenAllResponse71 != null && tenAllResponse71.isSuccessed() && tenAllResponse71.getResult() != null
                                    && tenAllResponse71.getResult().size() == 3) {
                                try {
                                    List<GameTenAllModel> tenModels = tenAllResponse71.getResult();
                                    HGameTenDialog hGameTenDialog = new HGameTenDialog(mContext);
                                    hGameTenDialog.setModels(tenModels);
                                    hGameTenDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                                            // 返回键抬起时通知结束游戏
                                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                                PlateSendModel model = new PlateSendModel();
                                                model.setMsg_type("2111");
                                                model.setGame_type("ten");
                                                model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                                                model.setType("end");
                                                SendServiceMqttMsg(model);
                                            }
                                            return false;
                                        }
                                    });
                                    hGameTenDialog.setCallBack(new GameTenCallBack() {
                                        @Override
                                        public void start(String s) {
                                            PlateSendModel model = new PlateSendModel();
                                            model.setMsg_type("2111");
                                            model.setGame_type("ten");
                                            model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                                            model.setType("end");
                                            SendServiceMqttMsg(model);
                                        }

                                        @Override
                                        public void stop(String s, String s1) {
                                            endGameTen(s, s1);
                                        }

                                        @Override
                                        public void help() {
                                            gameHelp("ten");
                                        }
                                    });
                                    hGameTenDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (tenAllResponse71 != null) {
                                showToast(tenAllResponse71.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 700072:
                            // ten 游戏结果
                            ApiObjResponse<GameTenResultModel> tenResultResponse72 = (ApiObjResponse<GameTenResultModel>) result;
                            if (tenResultResponse72 != null && tenResultResponse72.isSuccessed() && tenResultResponse72.getResult() != null) {
                                try {
                                    GameTenResultModel tenResultModel = tenResultResponse72.getResult();
                                    String win_coin = tenResultModel.getWin_coin();
                                    Double now_second = tenResultModel.getNow_second();
                                    UserModel userModel = mContext.getSafeUser();
                                    userModel.setDiamond_num(tenResultModel.getDiamond_num());
                                    userModel.setCoin_num(tenResultModel.getCoin_num());
                                    mContext.setUser(userModel);
                                    EventUtil.post(new RefreshBalanceEvent());
                                    if ("1".equals(tenResultModel.getShow_msg())) {
                                        String msg = BaseJson.toJson(RoomMsgUtil.pushGameTen(mContext.getSafeUser().getNickname(), win_coin));
                                        sendChannelMessage(msg);
                                    }
                                    HGameTenResultDialog hGameTenResultDialog = new HGameTenResultDialog(mContext);
                                    hGameTenResultDialog.setNeed_coid(win_coin);
                                    hGameTenResultDialog.setNow_second(now_second);
                                    hGameTenResultDialog.setCallBack(new GameTenCallBack() {
                                        @Override
                                        public void help() {
                                            gameHelp("ten");
                                        }

                                        @Override
                                        public void start(String s) {
                                        }

                                        @Override
                                        public void stop(String s, String s1) {
                                        }
                                    });
                                    hGameTenResultDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (tenResultResponse72 != null) {
                                showToast(tenResultResponse72.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 700073:
                            // 基础请求
                            ApiObjResponse<PlateStartModel> apiObjResponse73 = (ApiObjResponse<PlateStartModel>) result;
                            if (apiObjResponse73 != null && apiObjResponse73.isSuccessed() && apiObjResponse73.getResult() != null) {
                                try {
                                    PlateStartModel model73 = apiObjResponse73.getResult();
                                    if (model73 != null) {
                                        if ("TurnNew".equals(model73.getGame_type())) {
                                            // 转盘
                                            HPlateStartDialog plateDialog = new HPlateStartDialog(mContext);
                                            plateDialog.setModel(model73);
                                            plateDialog.setCallBack(new PlateStartCallBack() {
                                                @Override
                                                public void select(String coin_num, String person_num) {
                                                    PlateSendModel model = new PlateSendModel();
                                                    model.setCoin_num_need(coin_num);
                                                    model.setPeople_num(person_num);
                                                    model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                                                    model.setMsg_type("2079");
                                                    model.setGame_type("TurnNew");
                                                    model.setMoney_type("2");
                                                    SendServiceMqttMsg(model);
                                                }

                                                @Override
                                                public void help() {
                                                    gameHelp("TurnNew");
                                                }

                                                @Override
                                                public void rank() {
                                                    try {
                                                        HPlateRankDialog platerankDialog = new HPlateRankDialog(mContext);
                                                        platerankDialog.setRoomid(room_id);
                                                        platerankDialog.show();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            plateDialog.show();
                                        } else if ("dice".equals(model73.getGame_type())) {
                                            //骰子
                                            HDiceStartDialog diceStartDialog = new HDiceStartDialog(mContext);
                                            diceStartDialog.setModel(model73);
                                            diceStartDialog.setCallBack(new PlateStartCallBack() {
                                                @Override
                                                public void select(String coin_num, String person_num) {
                                                    DiceSendModel model = new DiceSendModel();
                                                    model.setCoin_num_need(coin_num);
                                                    model.setPeople_num(person_num);
                                                    model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                                                    model.setMsg_type("2090");
                                                    model.setGame_type("dice");
                                                    model.setMoney_type("2");
                                                    SendServiceMqttMsg(model);
                                                }

                                                @Override
                                                public void help() {
                                                    gameHelp("dice");
                                                }

                                                @Override
                                                public void rank() {
                                                    try {
                                                        HDiceHistoryDialog diceHistoryDialog = new HDiceHistoryDialog(mContext);
                                                        diceHistoryDialog.setRoomid(room_id);
                                                        diceHistoryDialog.show();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            diceStartDialog.show();
                                        } else if ("TurnNew1_9".equals(model73.getGame_type())) {
                                            TurnStartDialog turnStartDialog = new TurnStartDialog(mContext);
                                            turnStartDialog.setModel(model73);
                                            turnStartDialog.setCallBack(new PlateStartCallBack() {
                                                @Override
                                                public void select(String coin_num, String person_num) {
                                                    turnInvite(coin_num, person_num, "2");
                                                }

                                                @Override
                                                public void help() {
                                                    gameHelp("TurnNew1_9");
                                                }

                                                @Override
                                                public void rank() {
                                                }
                                            });
                                            turnStartDialog.show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (apiObjResponse73 != null) {
                                showToast(apiObjResponse73.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 700061:
                            // 签到
                            ApiStringResponse stringResponse61 = (ApiStringResponse) result;
                            if (stringResponse61 == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (stringResponse61.isSuccessed()) {
                                try {
                                    if (roomModel != null && roomModel.getSign_info() != null) {
                                        RoomSignModel signInfo = roomModel.getSign_info();
                                        signInfo.setIs_sign(1);
                                        roomModel.setSign_info(signInfo);
                                        HNoviceOverDialog hNoviceOverDialog = new HNoviceOverDialog(mContext);
                                        hNoviceOverDialog.setSign_info(signInfo);
                                        hNoviceOverDialog.show();
                                    }
                                    mBinding.rlDay.setVisibility(View.GONE);
                                    if (mSignTimer != null) {
                                        mSignTimer.cancel();
                                        mSignTimer.purge();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                showToast(stringResponse61.getMsg());
                            }
                            break;
                        case 700081:
                            // 教程请求
                            ApiObjResponse<GameHelpModel> apiObjResponse81 = (ApiObjResponse<GameHelpModel>) result;
                            if (apiObjResponse81 != null && apiObjResponse81.isSuccessed() && apiObjResponse81.getResult() != null) {
                                try {
                                    GameHelpModel model = apiObjResponse81.getResult();
                                    if (model != null) {

                                        int show_type = -1;
                                        switch (model.getGame_type()) {
                                            case "ten":
                                                show_type = 0;
                                                break;
                                            case "TurnNew":
                                                show_type = 1;
                                                break;
                                            //骰子
                                            case "dice":
                                                show_type = 2;
                                                break;
                                            case "TurnNew1_9":
                                                show_type = 3;
                                                break;
                                        }
                                        switch (show_type) {
                                            case 0:

                                                HGameTenHelpDialog hGameTenHelpDialog = new HGameTenHelpDialog(mContext);
                                                hGameTenHelpDialog.setGameTitle(LanguageUtil.getLanguageTitle(model));
                                                hGameTenHelpDialog.setGameInfo(LanguageUtil.getLanguageString(model));
                                                hGameTenHelpDialog.setShow_type(1);
                                                hGameTenHelpDialog.show();
                                                break;
                                            // 转盘
                                            case 1:
                                                HGameTenHelpDialog hplateHelpDialog = new HGameTenHelpDialog(mContext);
                                                hplateHelpDialog.setGameTitle(LanguageUtil.getLanguageTitle(model));
                                                hplateHelpDialog.setGameInfo(LanguageUtil.getLanguageString(model));
                                                hplateHelpDialog.setShow_type(2);
                                                hplateHelpDialog.show();
                                                break;
                                            // 骰子
                                            case 2:
                                                HGameTenHelpDialog hDiceDialog = new HGameTenHelpDialog(mContext);
                                                hDiceDialog.setGameTitle(LanguageUtil.getLanguageTitle(model));
                                                hDiceDialog.setGameInfo(LanguageUtil.getLanguageString(model));
                                                hDiceDialog.setShow_type(3);
                                                hDiceDialog.show();
                                                break;
                                            case 3:
                                                TurnHelpDialog turnHelpDialog = new TurnHelpDialog(mContext);
                                                turnHelpDialog.setGameInfo(LanguageUtil.getLanguageString(model));
                                                turnHelpDialog.show();
                                                break;
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (apiObjResponse81 != null) {
                                showToast(apiObjResponse81.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 700313:
                            ApiObjResponse<BoxResultModel> turnStartResponse313 = (ApiObjResponse<BoxResultModel>) result;
                            if (turnStartResponse313 != null && turnStartResponse313.isSuccessed() && turnStartResponse313.getResult() != null) {
                                BoxResultModel boxResultModelResult313 = turnStartResponse313.getResult();
                                if ("1".equals(boxResultModelResult313.getBack_status())) {
                                    if ("1".equals(boxResultModelResult313.getIs_cz())) {
                                        // 充值
                                        TurnInfoDialog turnInfoDialog = new TurnInfoDialog(mContext);
                                        turnInfoDialog.setShowType(0);
                                        turnInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult313.getPk_invite_msg_lan()));
                                        turnInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        turnInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        turnInfoDialog.setParams(boxResultModelResult313.getParams());
                                        turnInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        turnInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult313.getIs_cz())) {
                                        TurnInfoDialog turnInviteDialog = new TurnInfoDialog(mContext);
                                        turnInviteDialog.setShowType(0);
                                        turnInviteDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult313.getPk_invite_msg_lan()));
                                        turnInviteDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        turnInviteDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        turnInviteDialog.setParams(boxResultModelResult313.getParams());
                                        turnInviteDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次发送
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        PlateSendModel model = plateInfoModel.getParams();
                                                        turnInvite(model.getCoin_num_need(), model.getPeople_num(), "1");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        turnInviteDialog.show();
                                    }
                                } else if ("2".equals(boxResultModelResult313.getBack_status())) {
                                    String show_msg = LanguageUtil.getLanguageString(boxResultModelResult313.getPk_invite_msg_lan());
                                    if (!StringUtil.isBlank(show_msg)) {
                                        showToast(show_msg);
                                    }
                                }
                            } else if (turnStartResponse313 != null) {
                                showToast(turnStartResponse313.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 700314:
                            ApiObjResponse<BoxResultModel> turnAgreeResponse314 = (ApiObjResponse<BoxResultModel>) result;
                            if (turnAgreeResponse314 != null && turnAgreeResponse314.isSuccessed() && turnAgreeResponse314.getResult() != null) {
                                BoxResultModel boxResultModelResult314 = turnAgreeResponse314.getResult();
                                if ("1".equals(boxResultModelResult314.getBack_status())) {
                                    if ("1".equals(boxResultModelResult314.getIs_cz())) {
                                        // 充值
                                        TurnInfoDialog turnInfoDialog = new TurnInfoDialog(mContext);
                                        turnInfoDialog.setShowType(0);
                                        turnInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult314.getPk_invite_msg_lan()));
                                        turnInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        turnInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        turnInfoDialog.setParams(boxResultModelResult314.getParams());
                                        turnInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        turnInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult314.getIs_cz())) {
                                        TurnInfoDialog turnAgreeDialog = new TurnInfoDialog(mContext);
                                        turnAgreeDialog.setShowType(0);
                                        turnAgreeDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult314.getPk_invite_msg_lan()));
                                        turnAgreeDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        turnAgreeDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        turnAgreeDialog.setParams(boxResultModelResult314.getParams());
                                        turnAgreeDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次发送
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        PlateSendModel model = plateInfoModel.getParams();
                                                        turnAgree(model.getPk_is_agree(), model.getLinkid(), "1");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        turnAgreeDialog.show();
                                    }
                                } else if ("4".equals(boxResultModelResult314.getBack_status())) {
                                    String show_msg = LanguageUtil.getLanguageString(boxResultModelResult314.getPk_invite_msg_lan());
                                    if (!StringUtil.isBlank(show_msg)) {
                                        showToast(show_msg);
                                    }
                                }
                            } else if (turnAgreeResponse314 != null) {
                                showToast(turnAgreeResponse314.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 800010:
                            // 基础请求
                            ApiObjResponse<PlateStartModel> apiObjResponse10 = (ApiObjResponse<PlateStartModel>) result;
                            if (apiObjResponse10 != null && apiObjResponse10.isSuccessed() && apiObjResponse10.getResult() != null) {
                                try {
                                    PlateStartModel model10 = apiObjResponse10.getResult();
                                    BoxStartDialog boxStartPlateDialog = new BoxStartDialog(mContext);
                                    boxStartPlateDialog.setModel(model10);
                                    boxStartPlateDialog.setCallBack(new BoxStartCallBack() {
                                        @Override
                                        public void select(String coin_num, String person_num, String shuliang) {
                                            try {
                                                // 正常开始游戏
                                                HashMap<String, String> params10 = getBaseParams();
                                                params10.put("coin_num_need", coin_num);
                                                params10.put("money_type", "2");
                                                params10.put("people_num", person_num);
                                                params10.put("flag_num", shuliang);
                                                params10.put("game_type", "newFlag");
                                                params10.put("pk_fa_wowoid", mContext.getSafeUser().getWowo_id());
                                                params10.put("roomid", room_id);
                                                startHttp("POST", InterfaceAddress.URL_BOX_START, params10, 800011);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    boxStartPlateDialog.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (apiObjResponse10 != null) {
                                showToast(apiObjResponse10.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 800011:
                            // 新箱子开始
                            ApiObjResponse<BoxResultModel> startApiObjResponse11 = (ApiObjResponse<BoxResultModel>) result;
                            if (startApiObjResponse11 != null && startApiObjResponse11.isSuccessed() && startApiObjResponse11.getResult() != null) {
                                BoxResultModel boxResultModelResult11 = startApiObjResponse11.getResult();
                                if ("1".equals(boxResultModelResult11.getBack_status())) {
                                    if ("1".equals(boxResultModelResult11.getIs_cz())) {
                                        // 充值
                                        HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                                        hPlateInfoDialog.setShowType(0);
                                        hPlateInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult11.getPk_invite_msg_lan()));
                                        hPlateInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        hPlateInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        hPlateInfoDialog.setParams(boxResultModelResult11.getParams());
                                        hPlateInfoDialog.setNewFlag(true);
                                        hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        hPlateInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult11.getIs_cz())) {
                                        HPlateInfoDialog pkInviteDialog = new HPlateInfoDialog(mContext);
                                        pkInviteDialog.setShowType(0);
                                        pkInviteDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult11.getPk_invite_msg_lan()));
                                        pkInviteDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        pkInviteDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        pkInviteDialog.setParams(boxResultModelResult11.getParams());
                                        pkInviteDialog.setNewFlag(true);
                                        pkInviteDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次发送
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        PlateSendModel model = plateInfoModel.getParams();
                                                        HashMap<String, String> params10 = getBaseParams();
                                                        params10.put("coin_num_need", model.getCoin_num_need());
                                                        params10.put("money_type", "1");
                                                        params10.put("people_num", model.getPeople_num());
                                                        params10.put("flag_num", model.getFlag_num());
                                                        params10.put("game_type", "newFlag");
                                                        params10.put("pk_fa_wowoid", mContext.getSafeUser().getWowo_id());
                                                        params10.put("roomid", room_id);
                                                        startHttp("POST", InterfaceAddress.URL_BOX_START, params10, 800011);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        pkInviteDialog.show();
                                    }
                                } else if ("2".equals(boxResultModelResult11.getBack_status())) {
                                    String show_msg = LanguageUtil.getLanguageString(boxResultModelResult11.getPk_invite_msg_lan());
                                    if (!StringUtil.isBlank(show_msg)) {
                                        showToast(show_msg);
                                    }
                                }
                            } else if (startApiObjResponse11 != null) {
                                showToast(startApiObjResponse11.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 800012:
                            // 新箱子跟注
                            ApiObjResponse<BoxResultModel> agreeApiObjResponse12 = (ApiObjResponse<BoxResultModel>) result;
                            if (agreeApiObjResponse12 != null && agreeApiObjResponse12.isSuccessed() && agreeApiObjResponse12.getResult() != null) {
                                BoxResultModel boxResultModelResult12 = agreeApiObjResponse12.getResult();
                                if ("1".equals(boxResultModelResult12.getBack_status())) {
                                    if ("1".equals(boxResultModelResult12.getIs_cz())) {
                                        // 充值
                                        HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                                        hPlateInfoDialog.setShowType(0);
                                        hPlateInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult12.getPk_invite_msg_lan()));
                                        hPlateInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        hPlateInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        hPlateInfoDialog.setParams(boxResultModelResult12.getParams());
                                        hPlateInfoDialog.setNewFlag(true);
                                        hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        hPlateInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult12.getIs_cz())) {
                                        HPlateInfoDialog pkInviteDialog = new HPlateInfoDialog(mContext);
                                        pkInviteDialog.setShowType(0);
                                        pkInviteDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult12.getPk_invite_msg_lan()));
                                        pkInviteDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        pkInviteDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        pkInviteDialog.setParams(boxResultModelResult12.getParams());
                                        pkInviteDialog.setNewFlag(true);
                                        pkInviteDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次发送
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        HashMap<String, String> params10 = getBaseParams();
                                                        params10.put("money_type", "1");
                                                        params10.put("game_type", "newFlag");
                                                        params10.put("send_wowoid", mContext.getSafeUser().getWowo_id());
                                                        params10.put("roomid", room_id);
                                                        if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                            PlateSendModel model = plateInfoModel.getParams();
                                                            params10.put("linkid", model.getLinkid());
                                                            params10.put("pk_is_agree", model.getPk_is_agree());
                                                        }
                                                        startHttp("POST", InterfaceAddress.URL_BOX_AGREE, params10, 800012);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        pkInviteDialog.show();
                                    }
                                } else if ("4".equals(boxResultModelResult12.getBack_status())) {
                                    String show_msg = LanguageUtil.getLanguageString(boxResultModelResult12.getPk_invite_msg_lan());
                                    if (!StringUtil.isBlank(show_msg)) {
                                        showToast(show_msg);
                                    }
                                }
                            } else if (agreeApiObjResponse12 != null) {
                                showToast(agreeApiObjResponse12.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case 800014:
                            // 新箱子开奖
                            ApiObjResponse<BoxResultModel> openapiObjResponse14 = (ApiObjResponse<BoxResultModel>) result;
                            if (openapiObjResponse14 != null && openapiObjResponse14.isSuccessed() && openapiObjResponse14.getResult() != null) {
                                BoxResultModel boxResultModelResult14 = openapiObjResponse14.getResult();
                                if ("1".equals(boxResultModelResult14.getBack_status())) {
                                    if ("1".equals(boxResultModelResult14.getIs_cz())) {
                                        // 充值
                                        HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                                        hPlateInfoDialog.setShowType(0);
                                        hPlateInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult14.getPk_invite_msg_lan()));
                                        hPlateInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        hPlateInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        hPlateInfoDialog.setParams(boxResultModelResult14.getParams());
                                        hPlateInfoDialog.setNewFlag(true);
                                        hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        hPlateInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult14.getIs_cz())) {
                                        HPlateInfoDialog pkInviteDialog = new HPlateInfoDialog(mContext);
                                        pkInviteDialog.setShowType(0);
                                        pkInviteDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult14.getPk_invite_msg_lan()));
                                        pkInviteDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        pkInviteDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        pkInviteDialog.setParams(boxResultModelResult14.getParams());
                                        pkInviteDialog.setNewFlag(true);
                                        pkInviteDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次开奖
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        HashMap<String, String> params10 = getBaseParams();
                                                        params10.put("money_type", "1");
                                                        params10.put("game_type", "newFlag");
                                                        params10.put("send_wowoid", mContext.getSafeUser().getWowo_id());
                                                        params10.put("roomid", room_id);
                                                        if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                            PlateSendModel model = plateInfoModel.getParams();
                                                            params10.put("linkid", model.getLinkid());
                                                            params10.put("index", model.getIndex());
                                                        }
                                                        startHttp("POST", InterfaceAddress.URL_BOX_OPEN, params10, 800014);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        pkInviteDialog.show();
                                    }
                                }
                            }
                            break;
                        case 910056:
                            ApiStringResponse openRoomResponse = (ApiStringResponse) result;
                            closeLoadingDialog();
                            if (openRoomResponse != null && !openRoomResponse.isSuccessed()) {
                                showToast(openRoomResponse.getMsg());
                            }
                            mBinding.ivOpenRoom.setImageResource(R.drawable.icon_open_room_select_yes);
                            mBinding.tvOpenRoom.setText(R.string.text_yikaifangtongzhi);
                            mBinding.tvOpenRoom.setTextColor(0xFFFFEAC9);
                            mBinding.llOpenRoomLayout.setOnClickListener(view -> {
                            });
                            break;
                        case 910060:
                            // 火箭进度
                            ApiObjResponse<RoomRocketProgressModel> apiObjResponse60 = (ApiObjResponse<RoomRocketProgressModel>) result;
                            if (apiObjResponse60 == null) {
                                break;
                            }
                            if (apiObjResponse60.isSuccessed()) {
                                mBinding.rrProgress.setType(apiObjResponse60.getResult().getLevel());
                                mBinding.rrProgress.setProgress(apiObjResponse60.getResult().getCurrent(), apiObjResponse60.getResult().getOpen(), apiObjResponse60.getResult().getLast_open_num());
                                showRoomRocket(apiObjResponse60.getResult().getSvga(), apiObjResponse60.getResult().getLevel());
                            }
                            break;
                        case 910077:
                            // 取锁房需要砖石
                            ApiObjResponse<LockRoomNeedZSModel> lockRoomNeedZSModel = (ApiObjResponse<LockRoomNeedZSModel>) result;
                            if (lockRoomNeedZSModel != null) {
                                if (lockRoomNeedZSModel.isSuccessed()) {
                                    lock_need_zs = lockRoomNeedZSModel.getResult().getLock_need_price();
                                }
                            }
                            break;
                        case 999991:
                            //进房vip信息
                            ApiObjResponse<RoomFirstModel> response999991 = (ApiObjResponse<RoomFirstModel>) result;
                            if (response999991 == null) {
                                showToast(mContext.getString(R.string.user_page_error_net));
                                return;
                            }
                            if (response999991.isSuccessed() && response999991.getResult() != null) {
                                mRoomFirstVipInfoModel = response999991.getResult();
                                roomModel = mRoomFirstVipInfoModel.getRoom_info();

                                //记录一下进入时间，用于显示到麦后的时间
                                if (mRoomFirstVipInfoModel.getMic_state_second() > 2) {
                                    CMMKVUtils.enter(room_id, (System.currentTimeMillis() / 1000) + mRoomFirstVipInfoModel.getMic_state_second());
                                } else {
                                    CMMKVUtils.enter(room_id, 0);
                                }

                                initData();

                                List<MicPlaceModel> micPlaceInfos = new ArrayList<>();

                                if (mRoomFirstVipInfoModel.getSing_micPlaceInfo() != null) {

                                    micPlaceInfos.add(mRoomFirstVipInfoModel.getSing_micPlaceInfo());

                                } else {
                                    MicPlaceModel uPlaceModel = new MicPlaceModel();
                                    uPlaceModel.setMic_num(666);
                                    uPlaceModel.setMic_nickname(mContext.getString(R.string.sing_zhuchiren));
                                    uPlaceModel.setMic_state(1);
                                    setMicDataClear(uPlaceModel);
                                    micPlaceInfos.add(uPlaceModel);
                                }
                                hostAdapter.setNewData(micPlaceInfos);

                                refreshSingShow(mRoomFirstVipInfoModel.getAll_mic_list());

                                initAdminIds(mRoomFirstVipInfoModel.getAdmin_ids_new());
                                CheckMyMicState();

                                mBinding.getRoot().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendToFollowMsg();
                                    }
                                }, 500);

                                if (mRoomFirstVipInfoModel.getAll_mic_list() != null && mRoomFirstVipInfoModel.getAll_mic_list().size() > 0 && mRoomFirstVipInfoModel.getAll_mic_list().get(0) != null) {
                                    refreshSingTime(mRoomFirstVipInfoModel.getAll_mic_list().get(0).getMic_wowo_id(), mRoomFirstVipInfoModel.getAll_mic_list().get(0).getSing_second());
                                }

                                if (mRoomFirstVipInfoModel != null) {
                                    //如果我是vip，并且房间开放vip功能
                                    if (mRoomFirstVipInfoModel.getVip_open_room() == 1) {
                                        mBinding.llOpenRoomLayout.setVisibility(View.VISIBLE);
                                        if (mRoomFirstVipInfoModel.getOpen_room() == 1) {
                                            mBinding.ivOpenRoom.setImageResource(R.drawable.icon_open_room_select_yes);
                                            mBinding.tvOpenRoom.setText(R.string.text_yikaifangtongzhi);
                                            mBinding.tvOpenRoom.setTextColor(0xFFFFEAC9);
                                        }
                                    }
                                    //区分vip等级显示弹幕按钮
                                    if (mContext.getUser_2().getVip_model() != null && mRoomFirstVipInfoModel != null
                                            && mContext.getUser_2().getVip_level() >= mContext.getUser_2().getVip_model().getRoom_barrage_need_level()) {
                                        mBinding.tvBtnDanmuVipOn.setText(UserNameColorUtils.getUserVipLevelName(mContext, mRoomFirstVipInfoModel.getVip_level()));
                                        mBinding.tvBtnDanmuVipOn.setBackgroundResource(UserNameColorUtils.getUserVipLevelDanmuBg(mContext, mRoomFirstVipInfoModel.getVip_level(),false));
                                    } else {
                                        mBinding.tvBtnDanmuVipOn.setText(R.string.text_guizu);
                                        mBinding.tvBtnDanmuVipOn.setBackgroundResource(R.drawable.icon_vip_select_no_1);
                                    }
                                    //更新进房信息
                                    String roomVipString = CGsonUtils.toJson(mRoomFirstVipInfoModel);
                                    CMMKVUtils.enter("user_room_vip_info", roomVipString);
                                } else {
                                    //更新进房信息
                                    CMMKVUtils.enter("user_room_vip_info", "");
                                }
                            } else {
                                showToast(response999991.getMsg());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int reqType, int responseCode, Exception error) {
                switch (reqType) {
                    case 20009:
                        // 送礼物礼物列表
                    case 700002:
                    case 999968:
                        // 获取人气值
                    case 110119120:
                        break;
                    case 7000010:
                        // 赠送礼物
                        showToast(getStrRes(R.string.main_fail_send_gift));
                        break;
                    default:
                        closeLoadingDialog();
                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                        break;
                }
            }

        };
    }
}
