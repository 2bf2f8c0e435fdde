package com.lorrotro.sweetchat.room.meet.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogMeetRoomBinding;
import com.lorrotro.sweetchat.event.MeetBottomOneEvent;
import com.lorrotro.sweetchat.event.MeetBottomTwoEvent;
import com.lorrotro.sweetchat.event.MeetSelectEvent;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.LinkTypeModel;
import com.lorrotro.sweetchat.model.MeetHotModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstModel;
import com.lorrotro.sweetchat.room.meet.adapter.MeetHostAdapter;
import com.lorrotro.sweetchat.room.meet.adapter.MeetMicAdapter;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.SeatRoomDialog;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The blind-date room (room type 12), shown full screen as a dialog: the host seat (999) and the
 * MVP seat (555) on top, eight guest seats (0-7, men on even and women on odd seats) below and the
 * room chat. The seats come from the room sync and follow the room's MQTT messages; chat goes
 * through the room's RTM channel. The dating game runs on game_scence and hat_list: the host opens
 * the game panel (mic queue and invites) and moves the stages, the guests choose their date while
 * choosing ("1002"), the host publishes each choice ("1003") and a mutual choice shows the match.
 */
public class MeetRoomDialog extends SeatRoomDialog {
    static final int MIC_MVP = 555;
    static final String SCENE_CHOOSE = "1002";
    static final String SCENE_PUBLISH = "1003";

    private DialogMeetRoomBinding mBinding;
    private MeetHostAdapter topAdapter;
    private MeetMicAdapter micAdapter;
    /**
     * The room's game stage from the sync ("1002" choosing, "1003" publishing).
     */
    public String game_scence;
    /**
     * The hats the guests have won, by wowo_id.
     */
    public List<MeetHotModel> hat_list = new ArrayList<>();
    /**
     * The mic queue's auto-up switch as the game panel shows it (0 on).
     */
    private int auto_switch;

    public MeetRoomDialog(BaseActivity context, String json) {
        super(context, json);
    }

    @Override
    protected View inflateRoom() {
        mBinding = DialogMeetRoomBinding.inflate(LayoutInflater.from(mContext));
        return mBinding.getRoot();
    }

    @Override
    protected void initSeats() {
        List<MicPlaceModel> top = new ArrayList<>(Arrays.asList(emptySeat(MIC_MASTER), emptySeat(MIC_MVP)));
        topAdapter = new MeetHostAdapter(mContext, this);
        mBinding.rvMicHost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        topAdapter.bindToRecyclerView(mBinding.rvMicHost);
        topAdapter.setNewData(top);

        List<MicPlaceModel> seats = new ArrayList<>();
        for (int i = 0; i < MIC_COUNT; i++) {
            seats.add(emptySeat(i));
        }
        micAdapter = new MeetMicAdapter(mContext, this);
        mBinding.rvMicMeet.setLayoutManager(new GridLayoutManager(mContext, 4));
        micAdapter.bindToRecyclerView(mBinding.rvMicMeet);
        micAdapter.setNewData(seats);
        initGame();
    }

    /**
     * The meet button opens the host's game panel (queue and invites) or, for everyone else, the
     * mic queue; the stage label moves the host's game on to its next stage, or ends the round
     * after publishing.
     */
    private void initGame() {
        View.OnClickListener openList = v -> {
            MicPlaceModel mine = getMicFormId(mContext.getSafeUser().getWowo_id());
            if (mine != null && mine.getMic_num() == MIC_MASTER) {
                MeetBottomDialog.newInstance(room_id, freeSeat(0), auto_switch, freeSeat(1))
                        .show(mContext.getSupportFragmentManager(), "MeetBottomDialog");
            } else {
                MeetInviteDialog inviteDialog = new MeetInviteDialog(mContext);
                inviteDialog.setRoom_id(room_id);
                inviteDialog.setBottom_type(0);
                inviteDialog.setMic(mine != null);
                inviteDialog.show();
            }
        };
        mBinding.tvRoomMeet.setOnClickListener(openList);
        mBinding.ivRoomMeet.setOnClickListener(openList);
        mBinding.tvRoomStep.setOnClickListener(v -> {
            if (isHost()) {
                HashMap<String, String> params = roomParams();
                params.put("wowo_id", mContext.getSafeUser().getWowo_id());
                // Publishing is the last stage: from there the host ends the round.
                if (SCENE_PUBLISH.equals(game_scence)) {
                    startHttp(HTTP_POST, InterfaceAddress.S_MEET_OVER, params, InterfaceAddress.I_MEET_OVER);
                } else {
                    startHttp(HTTP_POST, InterfaceAddress.S_MEET_STEP, params, InterfaceAddress.I_MEET_STEP);
                }
            }
        });
        showStage();
    }

    private boolean isHost() {
        MicPlaceModel mine = getMicFormId(mContext.getSafeUser().getWowo_id());
        return mine != null && mine.getMic_num() == MIC_MASTER;
    }

    /**
     * The first free guest seat of a side (0 men, 1 women), or the side's first seat when all are
     * taken.
     */
    private int freeSeat(int side) {
        for (MicPlaceModel seat : micAdapter.getData()) {
            if (seat.getMic_num() % 2 == side && seat.getIs_null() == 1) {
                return seat.getMic_num();
            }
        }
        return side;
    }

    private void showStage() {
        if (SCENE_CHOOSE.equals(game_scence)) {
            mBinding.tvRoomStep.setText(R.string.meet_step_choose);
        } else if (SCENE_PUBLISH.equals(game_scence)) {
            mBinding.tvRoomStep.setText(R.string.meet_step_publish);
        } else {
            mBinding.tvRoomStep.setText(R.string.meet_step_intro);
        }
    }

    /**
     * Puts a seat's new state in its row: 999 and 555 on top, 0-7 below.
     */
    @Override
    protected void refreshMicOne(MicPlaceModel model) {
        int num = model.getMic_num();
        if (num == MIC_MASTER || num == MIC_MVP) {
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

    /**
     * The seats draw the date's choices from the seat the signed-in user is on and their sex.
     */
    @Override
    protected void showMySeat(int micNum) {
        topAdapter.setMeIsHost(micNum == MIC_MASTER);
        topAdapter.setMeMeet(micNum);
        topAdapter.setMeSex(mContext.getSafeUser().getSex());
        micAdapter.setMeIsHost(micNum == MIC_MASTER);
        micAdapter.setMeMeet(micNum);
        micAdapter.setMeSex(mContext.getSafeUser().getSex());
        topAdapter.notifyDataSetChanged();
        micAdapter.notifyDataSetChanged();
    }

    @Override
    protected View seatView(int micNum, int viewId) {
        return micNum == MIC_MASTER || micNum == MIC_MVP
                ? topAdapter.getViewByPosition(micNum == MIC_MASTER ? 0 : 1, viewId)
                : micAdapter.getViewByPosition(micNum, viewId);
    }

    @Override
    protected Runnable micSyncRunnable() {
        return new MeetMicSyncRunnable(this);
    }

    /**
     * The game stage, the host seat (zc_micPlaceInfo) and the MVP seat (blind_mic_info).
     */
    @Override
    protected void showTopSeats(RoomFirstModel first) {
        game_scence = first.getGame_scence();
        auto_switch = first.getIs_auto_up();
        showStage();
        if (first.getZc_micPlaceInfo() != null) {
            first.getZc_micPlaceInfo().setMic_num(MIC_MASTER);
            refreshMicOne(first.getZc_micPlaceInfo());
        }
        if (first.getBlind_mic_info() != null) {
            first.getBlind_mic_info().setMic_num(MIC_MVP);
            refreshMicOne(first.getBlind_mic_info());
        }
    }

    /**
     * A tap on an occupied seat opens that user's card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singUserShowEvent(SingUserShowEvent event) {
        if (event != null && !StringUtils.isEmpty(event.getWowo_id()) && isShowing()) {
            MicPlaceModel mine = getMicFormId(mContext.getSafeUser().getWowo_id());
            boolean isHost = mine != null && mine.getMic_num() == MIC_MASTER;
            new RoomUserDialog(mContext, event.getWowo_id(), isHost, event.getMic_num(), roomModel, admin_ids).show();
        }
    }

    /**
     * The game's room messages: the stage moved (119), a guest chose (150), the host published a
     * choice (148), which shows the match when the choice was mutual.
     */
    @Override
    protected void onOtherRoomMessage(LinkResultModel model) {
        switch (model.getMsg_type()) {
            case LinkTypeModel.MEET_STEP:
                game_scence = model.getGame_scence();
                if (model.getAll_mic_list() != null) {
                    for (MicPlaceModel seat : model.getAll_mic_list()) {
                        refreshMicOne(seat);
                    }
                }
                if (!SCENE_CHOOSE.equals(game_scence) && !SCENE_PUBLISH.equals(game_scence)) {
                    topAdapter.setMeSelect(-1);
                    micAdapter.setMeSelect(-1);
                }
                showStage();
                topAdapter.notifyDataSetChanged();
                micAdapter.notifyDataSetChanged();
                break;
            case LinkTypeModel.MEET_SELECT:
            case LinkTypeModel.MEET_GONG:
                MicPlaceModel seat = model.getChange_micplace_info();
                if (seat != null) {
                    seat.setMic_num(model.getMic_num());
                    refreshMicOne(seat);
                    if (LinkTypeModel.MEET_SELECT.equals(model.getMsg_type())
                            && mContext.getSafeUser().getWowo_id().equals(seat.getMic_wowo_id())) {
                        topAdapter.setMeSelect(seat.getLove_select_num());
                        micAdapter.setMeSelect(seat.getLove_select_num());
                        topAdapter.notifyDataSetChanged();
                        micAdapter.notifyDataSetChanged();
                    }
                }
                if (model.getXdgb_anim() != null) {
                    MeetEndDialog endDialog = new MeetEndDialog(mContext);
                    endDialog.setResultModel(model.getXdgb_anim());
                    endDialog.setRoom_id(room_id);
                    endDialog.setShare_url(roomModel.getShare_url());
                    endDialog.show();
                }
                break;
        }
    }

    /**
     * A guest chose a date (type 1), the host publishes a seat's choice (type 2) or the game
     * panel's auto-up switch changed (type 3).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetSelectEvent(MeetSelectEvent event) {
        if (event == null || !isShowing()) {
            return;
        }
        if (event.getType() == 3) {
            auto_switch = event.getiAutoMic();
            return;
        }
        HashMap<String, String> params = roomParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("mic_num", event.getMic_num() + "");
        params.put("to_wowo_id", event.getWowo_id() + "");
        if (event.getType() == 1) {
            startHttp(HTTP_POST, InterfaceAddress.S_MEET_SELECT, params, InterfaceAddress.I_MEET_SELECT);
        } else if (event.getType() == 2) {
            startHttp(HTTP_POST, InterfaceAddress.S_MEET_GONE, params, InterfaceAddress.I_MEET_GONG);
        }
    }

    /**
     * The game panel's invite tab: the host invites a user to the first free seat of their side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetBottomOneEvent(MeetBottomOneEvent event) {
        if (event == null || StringUtils.isEmpty(event.getTo_wowo_id()) || !isShowing()) {
            return;
        }
        HashMap<String, String> params = roomParams();
        params.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("to_wowo_id", event.getTo_wowo_id());
        params.put("mic_num", freeSeat(event.getSex() == 2 ? 1 : 0) + "");
        params.put("sex", event.getSex() + "");
        startHttp(HTTP_POST, InterfaceAddress.S_INVITE_MIC, params, InterfaceAddress.I_INVITE_MIC);
    }

    /**
     * A sent invite refreshes the panel's invite list.
     */
    @Override
    protected boolean onOtherReply(int reqType, Object result) {
        if (reqType == InterfaceAddress.I_INVITE_MIC && result instanceof ApiStringResponse
                && ((ApiStringResponse) result).isSuccessed()) {
            showToast(mContext.getString(R.string.sing_invite_send));
            EventUtil.post(new MeetBottomTwoEvent());
            return true;
        }
        return false;
    }
}
