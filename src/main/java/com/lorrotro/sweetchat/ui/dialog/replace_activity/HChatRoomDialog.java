package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogChatroomBinding;
import com.lorrotro.sweetchat.model.SeatRuleModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicPlace8Adapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomMicAdapter;
import com.lorrotro.sweetchat.ui.dialog.HSeatHelpDialog;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.RecyclerViewAnimUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The party room (room type 10), shown full screen as a dialog: the owner's seat (999) and the
 * boss seat (777) on top, eight seats (0-7) below and the room chat. The seats come from the room
 * sync and follow the room's MQTT messages; chat goes through the room's RTM channel.
 */
public class HChatRoomDialog extends SeatRoomDialog {
    static final int MIC_BOSS = 777;

    private static final int REQ_BOSS_RULE = 700060;

    private DialogChatroomBinding mBinding;
    private RoomMicAdapter topAdapter;
    private MicPlace8Adapter micAdapter;

    public HChatRoomDialog(BaseActivity context, String json) {
        super(context, json);
    }

    @Override
    protected View inflateRoom() {
        mBinding = DialogChatroomBinding.inflate(LayoutInflater.from(mContext));
        return mBinding.getRoot();
    }

    @Override
    protected void initSeats() {
        List<MicPlaceModel> top = new ArrayList<>(Arrays.asList(emptySeat(MIC_MASTER), emptySeat(MIC_BOSS)));
        topAdapter = new RoomMicAdapter(mContext, this, top);
        mBinding.rvMic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        topAdapter.bindToRecyclerView(mBinding.rvMic);

        List<MicPlaceModel> seats = new ArrayList<>();
        for (int i = 0; i < MIC_COUNT; i++) {
            seats.add(emptySeat(i));
        }
        micAdapter = new MicPlace8Adapter(mContext, this, seats);
        mBinding.rvMicPlace.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Its rows are never recycled, so a change animation would leave each updated seat's old row behind.
        RecyclerViewAnimUtil.closeDefaultAnimator(mBinding.rvMicPlace);
        micAdapter.bindToRecyclerView(mBinding.rvMicPlace);
    }

    /**
     * Puts a seat's new state in its row: 999 and 777 on top, 0-7 below. The boss seat's row shows
     * its holder, or the seat card while nobody holds it.
     */
    @Override
    protected void refreshMicOne(MicPlaceModel model) {
        int num = model.getMic_num();
        if (num == MIC_BOSS) {
            topAdapter.setSeatUserId(model.getIs_null() == 0 ? model.getMic_wowo_id() : null);
        }
        if (num == MIC_MASTER || num == MIC_BOSS) {
            topAdapter.setData(num == MIC_MASTER ? 0 : 1, model);
        } else if (num >= 0 && num < micAdapter.getData().size()) {
            micAdapter.setData(num, model);
        }
    }

    @Override
    protected List<MicPlaceModel> getAllMics() {
        List<MicPlaceModel> all = new ArrayList<>(topAdapter.getData());
        all.addAll(micAdapter.getData());
        return all;
    }

    @Override
    protected View seatView(int micNum, int viewId) {
        return micNum == MIC_MASTER || micNum == MIC_BOSS
                ? topAdapter.getViewByPosition(micNum == MIC_MASTER ? 0 : 1, viewId)
                : micAdapter.getViewByPosition(micNum, viewId);
    }

    @Override
    protected Runnable micSyncRunnable() {
        return new GoMicRunnable(this);
    }

    /**
     * The owner's seat (master_micPlaceInfo); the boss seat comes in all_mic_list.
     */
    @Override
    protected void showTopSeats(RoomFirstModel first) {
        if (first.getMaster_micPlaceInfo() != null) {
            first.getMaster_micPlaceInfo().setMic_num(MIC_MASTER);
            refreshMicOne(first.getMaster_micPlaceInfo());
        }
    }

    /**
     * Asks for the boss seat's rules.
     */
    public void bossRule() {
        startHttp(HTTP_POST, InterfaceAddress.URL_BOSS_RULE, getBaseParams(), REQ_BOSS_RULE);
    }

    @Override
    protected Object parseOther(int reqType, String data) {
        if (reqType == REQ_BOSS_RULE) {
            return com.alibaba.fastjson.JSON.parseObject(data, new TypeReference<ApiObjResponse<SeatRuleModel>>() {
            });
        }
        return null;
    }

    /**
     * The boss seat's rules show in the seat help dialog, in the user's language.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onOtherReply(int reqType, Object result) {
        if (reqType != REQ_BOSS_RULE) {
            return false;
        }
        ApiObjResponse<SeatRuleModel> response = (ApiObjResponse<SeatRuleModel>) result;
        if (response != null && response.isSuccessed() && response.getResult() != null) {
            HSeatHelpDialog help = new HSeatHelpDialog(mContext);
            help.setModel(LanguageUtil.languageIsAr() ? response.getResult().getAr() : response.getResult().getEn());
            help.show();
        } else if (response != null) {
            showToast(response.getMsg());
        }
        return true;
    }
}
