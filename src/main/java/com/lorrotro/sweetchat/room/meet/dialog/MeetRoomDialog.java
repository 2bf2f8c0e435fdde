package com.lorrotro.sweetchat.room.meet.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.DialogMeetRoomBinding;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.model.MeetHotModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstModel;
import com.lorrotro.sweetchat.room.meet.adapter.MeetHostAdapter;
import com.lorrotro.sweetchat.room.meet.adapter.MeetMicAdapter;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.SeatRoomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The blind-date room (room type 12), shown full screen as a dialog: the host seat (999) and the
 * MVP seat (555) on top, eight guest seats (0-7, men on even and women on odd seats) below and the
 * room chat. The seats come from the room sync and follow the room's MQTT messages; chat goes
 * through the room's RTM channel. The dating game itself (stages, choices, publishing) runs on
 * game_scence and hat_list.
 */
public class MeetRoomDialog extends SeatRoomDialog {
    static final int MIC_MVP = 555;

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
    protected View waveOf(int micNum) {
        return micNum == MIC_MASTER || micNum == MIC_MVP
                ? topAdapter.getViewByPosition(micNum == MIC_MASTER ? 0 : 1, R.id.sv_speak_cricle)
                : micAdapter.getViewByPosition(micNum, R.id.sv_speak_cricle);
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
}
