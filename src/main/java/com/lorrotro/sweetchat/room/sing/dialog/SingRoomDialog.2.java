package com.lorrotro.sweetchat.room.sing.dialog;

import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.chatroom.SendWelcomeMsgEvent;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.room.sing.adapter.RoomMicSingAdapter;
import com.lorrotro.sweetchat.room.sing.adapter.SingUpAdapter;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingRoomDialog extends BaseRoomDialog implements
        MqttClientConnectedListener,
        MqttClientDisconnectedListener  {
    private DialogSingRoomBinding mBinding;
    private List<PokerItemModel> commonList;
    private Map<String, String> pokerMap;
    private Map<String, PokerListModel> pokerListMap;
    private Map<String, FlagUserModel> flagUserMap;

    //mic
    private RoomMicSingAdapter hostAdapter;
    private RoomMicSingAdapter singOneAdapter;
    private RoomMicSingAdapter singAdapter;
    private SingUpAdapter upAdapter;
    private List<RoomMsgAndPushModel> roomMsgAndPushModelList;
    private RoomMsgAdapter roomMsgAdapter;

    /**
     * Must run after mBinding is set, because every list here binds to a view in it. The maps and
     * lists are created first so later calls find them non-null.
     */
    public void initAdapter() {
        pokerMap = new HashMap<>();
        pokerListMap = new HashMap<>();
        commonList = new ArrayList<>();
        flagUserMap = new HashMap<>();
        //主持人麦位
        List<MicPlaceModel> hostList = new ArrayList<>();
        // The host seat is one fixed entry built here rather than from room data, and
        // setMicDataClear resets it before it is shown.
        MicPlaceModel hostMicModel = new MicPlaceModel();
        hostMicModel.setMic_num(666);
        hostMicModel.setMic_nickname(mContext.getString(R.string.sing_zhuchiren));
        hostMicModel.setMic_state(1);
        setMicDataClear(hostMicModel);
        hostList.add(hostMicModel);
        hostAdapter = new RoomMicSingAdapter(mContext, this, R.layout.item_room_mic_host, 0);
        mBinding.rvMicHost.setLayoutManager(new LinearLayoutManager(mContext));
        hostAdapter.bindToRecyclerView(mBinding.rvMicHost);
        hostAdapter.setNewData(hostList);

        //演唱上麦位
        singOneAdapter = new RoomMicSingAdapter(mContext,this, R.layout.item_room_mic_sing, 1);
        mBinding.rvMicSingOne.setLayoutManager(new LinearLayoutManager(mContext));
        singOneAdapter.bindToRecyclerView(mBinding.rvMicSingOne);


        singAdapter = new RoomMicSingAdapter(mContext, this, R.layout.item_room_mic_host, 2);
        // Sing seats lay out two per row.
        mBinding.rvMicSing.setLayoutManager(new GridLayoutManager(mContext, 2));
        singAdapter.bindToRecyclerView(mBinding.rvMicSing);
        // Called with null only after both sing adapters are bound to their views.
        refreshSingShow(null);

        upAdapter = new SingUpAdapter(mContext);
        mBinding.rvSingUp.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvSingUp.setLayoutManager(layoutManager);
        upAdapter.bindToRecyclerView(mBinding.rvSingUp);

        //初始化消息适配器
        roomMsgAndPushModelList = new ArrayList<>();
        roomMsgAdapter = new RoomMsgAdapter(mContext, roomMsgAndPushModelList, this);
        MyLinearLayoutManager msgLayoutManager = new MyLinearLayoutManager(mContext);
        mBinding.rvMsg.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        mBinding.rvMsg.setLayoutManager(msgLayoutManager);
        mBinding.rvMsg.setAdapter(roomMsgAdapter);
        // The green notice always comes first. The room notice follows only when roomModel exists
        // and its room_info is non-empty.
        addMsg(RoomMsgUtil.GetRoomMsgBean_Green_Notice(mContext.getSafeUser()));
        if (roomModel != null && !StringUtils.isEmpty(roomModel.getRoom_info())) {
            RoomMsgAndPushModel roomNotice = new RoomMsgAndPushModel();
            roomNotice.setMsg_type(130);
            roomNotice.setRoom_notice(roomModel.getRoom_info());
            addMsg(roomNotice);
        }

        //点击欢迎按钮的回调
        roomMsgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("房间测试", "点击欢迎按钮");
                // Clearing is_new_coming before the rebind keeps the welcome button hidden when
                // this row is bound again. The position indexes roomMsgAndPushModelList, which is
                // the list this adapter was given.
                roomMsgAndPushModelList.get(position).setIs_new_coming(false);
                view.setVisibility(View.GONE);
                EventUtil.post(new SendWelcomeMsgEvent(roomMsgAndPushModelList.get(position).getM_user_info()));
                // Passing the same list back forces a full rebind, so the cleared flag takes
                // effect for the row.
                roomMsgAdapter.setNewData(roomMsgAndPushModelList);
            }
        });
    }

}
