package com.lorrotro.sweetchat.room.sing.dialog;

import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.sing.adapter.RoomMicSingAdapter;
import com.lorrotro.sweetchat.room.sing.adapter.SingUpAdapter;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.agora.rtc.IRtcEngineEventHandler;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 唱歌房
 */
public class SingRoomDialog extends BaseRoomDialog
        //接收mqtt连接状态
        implements MqttClientConnectedListener, MqttClientDisconnectedListener {

    private DialogSingRoomBinding mBinding;

    //房间麦位适配器
    private RoomMicSingAdapter hostAdapter;
    private RoomMicSingAdapter singAdapter;
    private RoomMicSingAdapter singOneAdapter;

    private SingUpAdapter upAdapter;

    /**
     * Starts as true and is read by setMicStatus to decide whether opening the mic is actually
     * heard.
     */
    public boolean mqtt_is_connect = true;//mqtt连接状态
    /**
     * The count shown in the queue or competition label by refreshUpShow.
     */
    private int peopleNum;

    /**
     * Returns true when an mqtt message should be ignored: no room id, a different room, or the
     * dialog is not showing.
     */
    private boolean noRoomMqtt(String tempId) {
        if (tempId == null) return true;

        if (!tempId.equals(room_id)) {
            return true;
        }
        if (!isShowing()) {
            return true;
        }

        return false;
    }


    /**
     * 双麦返回true，单麦返回false
     */
    private boolean isSingTwo() {
        // Double-mic mode is not stored anywhere. It is read back from the visibility of
        // rvMicSing, which only refreshSingShow sets. Any exception counts as single-mic mode.
        try {
            return mBinding.rvMicSing.getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取麦位bean数据通过麦位号
     * 666为主持麦，0为麦位一，1为麦位二（麦位二只有双麦唱歌房里才会有）
     */
    public MicPlaceModel getMicOne(int micNum) {
        // 666 is the host seat; any other number is taken as a sing seat index. Returns null when
        // the seat is missing.
        try {
            if (micNum == 666) {
                return getHostOne();
            }
            return getSingOnes(micNum);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取主持麦数据
    private MicPlaceModel getHostOne() {
        try {
            if (hostAdapter.getItemCount() > 0) {
                MicPlaceModel mItem = hostAdapter.getItem(0);
                if (mItem != null) {
                    return mItem;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取唱歌麦数据
    private MicPlaceModel getSingOnes(int micNum) {
        try {
            if (isSingTwo()) {
                return getSingTwo(micNum);
            }

            return getSingOne();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取唱歌单麦数据
    private MicPlaceModel getSingOne() {
        try {
            if (singOneAdapter.getItemCount() > 0) {
                MicPlaceModel mItem = singOneAdapter.getItem(0);
                if (mItem != null) {
                    return mItem;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取唱歌双麦数据
    private MicPlaceModel getSingTwo(int micNum) {
        try {
            // A micNum at or above the item count returns null instead of reading past the list.
            if (micNum < singAdapter.getItemCount()) {
                MicPlaceModel mItem = singAdapter.getItem(micNum);
                if (mItem != null) {
                    return mItem;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取房间所有麦位
    private List<MicPlaceModel> getAllMics() {
        // The host seat comes first, followed only by the sing list that is currently visible.
        List<MicPlaceModel> mics = new ArrayList<>();

        List<MicPlaceModel> hostData = hostAdapter.getData();
        if (hostData != null && hostData.size() > 0) {
            mics.addAll(hostData);
        }

        if (isSingTwo()) {
            List<MicPlaceModel> twoData = singAdapter.getData();
            if (twoData != null && twoData.size() > 0) {
                mics.addAll(twoData);
            }
        } else {
            List<MicPlaceModel> oneData = singOneAdapter.getData();
            if (oneData != null && oneData.size() > 0) {
                mics.addAll(oneData);
            }
        }

        return mics;
    }

    //通过id找到该用户所在的麦位数据
    private MicPlaceModel getMicFormId(String mic_user_id) {
        try {
            if (mic_user_id == null) {
                return null;
            }

            // The host seat is checked before the sing seats, so a user found on both gets the
            // host model back.
            MicPlaceModel myModel = getHostFromId(mic_user_id);
            if (myModel != null) {
                return myModel;
            }

            return getSingFormId(mic_user_id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //查询主持麦上的人是不是该用户
    private MicPlaceModel getHostFromId(String mic_user_id) {
        try {
            if (hostAdapter.getItemCount() > 0) {
                MicPlaceModel myModel = hostAdapter.getItem(0);
                // is_null 0 means the seat is occupied. Empty seats are skipped even if an id is
                // left over on them.
                if (myModel != null && myModel.getIs_null() == 0 && mic_user_id.equals(myModel.getMic_wowo_id())) {
                    return myModel;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //查询唱歌麦上的人是不是该用户
    private MicPlaceModel getSingFormId(String mic_user_id) {
        try {
            if (isSingTwo()) {
                List<MicPlaceModel> data = singAdapter.getData();
                for (MicPlaceModel model : data) {
                    if (model.getIs_null() == 0 && mic_user_id.equals(model.getMic_wowo_id())) {
                        return model;
                    }
                }
            } else {
                if (singOneAdapter.getItemCount() > 0) {
                    MicPlaceModel myModel = singOneAdapter.getItem(0);
                    if (myModel != null && myModel.getIs_null() == 0 && mic_user_id.equals(myModel.getMic_wowo_id())) {
                        return myModel;
                    }
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //查询零号唱歌麦上的人是不是该用户
    private MicPlaceModel getMicZeroFormId(String mic_user_id) {
        try {
            if (isSingTwo()) {
                // Only seat 0 is checked, in both single and double mode.
                if (singAdapter.getItemCount() > 0) {
                    MicPlaceModel myModel = singAdapter.getItem(0);
                    if (myModel != null && myModel.getIs_null() == 0 && mic_user_id.equals(myModel.getMic_wowo_id())) {
                        return myModel;
                    }
                }
            } else {
                if (singOneAdapter.getItemCount() > 0) {
                    MicPlaceModel myModel = singOneAdapter.getItem(0);
                    if (myModel != null && myModel.getIs_null() == 0 && mic_user_id.equals(myModel.getMic_wowo_id())) {
                        return myModel;
                    }
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * In single-mic mode postion is ignored and row 0 is always used. On any failure a blank
     * detached View is returned instead of null, so callers get a non-null view.
     */
    private View getMicView(int postion, int viewId) {
        try {
            if (postion == 666) {
                return hostAdapter.getViewByPosition(0, viewId);
            }

            if (isSingTwo()) {
                return singAdapter.getViewByPosition(postion, viewId);
            }

            return singOneAdapter.getViewByPosition(0, viewId);
        } catch (Exception e) {
            e.printStackTrace();
            return new View(mContext);
        }
    }


    /**
     * 刷新主持位显示
     */
    private void refreshHostShow() {
        // The host row is shown only when the room reports host status "1".
        if (roomModel != null && "1".equals(roomModel.getZc_sing_status())) {
            mBinding.rvMicHost.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvMicHost.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新唱麦位显示的大小及数量
     */
    private void refreshSingShow(List<MicPlaceModel> modelList) {
        // A list of more than one seat turns on double-mic mode. Zero or one seat turns on
        // single-mic mode. A null list shows one empty placeholder seat: number 0, nickname "0",
        // mic_state 1. The hidden adapter keeps its old data, so every reader checks isSingTwo
        // before trusting singAdapter or singOneAdapter.
        if (modelList != null) {
            int size = modelList.size();
            if (size > 1) {
                //是双麦
                mBinding.rvMicSingOne.setVisibility(View.GONE);
                mBinding.rvMicSing.setVisibility(View.VISIBLE);
                singAdapter.setNewData(modelList);
            } else {
                //是单麦
                mBinding.rvMicSing.setVisibility(View.GONE);
                mBinding.rvMicSingOne.setVisibility(View.VISIBLE);
                singOneAdapter.setNewData(modelList);
            }
        } else {
            //默认单麦
            mBinding.rvMicSing.setVisibility(View.GONE);
            mBinding.rvMicSingOne.setVisibility(View.VISIBLE);

            List<MicPlaceModel> modelList2 = new ArrayList<>();
            MicPlaceModel model2 = new MicPlaceModel();
            model2.setMic_num(0);
            model2.setMic_nickname("0");
            model2.setMic_state(1);
            setMicDataClear(model2);

            modelList2.add(model2);
            singOneAdapter.setNewData(modelList2);
        }
    }

    /**
     * 刷新麦位数据
     */
    public void refreshMicOne(int micNum, MicPlaceModel micModel) {
        if (micNum == 666) {
            refreshHostOne(micModel);
        } else {
            refreshSingOnes(micNum, micModel);
        }
    }

    //刷新主持麦显示
    public void refreshHostOne(MicPlaceModel micModel) {
        if (hostAdapter != null) {
            if (hostAdapter.getItemCount() > 0) {
                // The model at index 0 is replaced only if the list already has a row; an empty
                // list is left unchanged.
                hostAdapter.setData(0, micModel);
            }
        }
    }

    //刷新唱歌麦显示
    private void refreshSingOnes(int micNum, MicPlaceModel micModel) {
        if (isSingTwo()) {
            refreshSingTwo(micNum, micModel);
        } else {
            // In single-mic mode only seat 0 exists, so other numbers are ignored.
            if (micNum == 0) {
                refreshSingOne(micModel);
            }
        }
    }

    //刷新唱歌单麦显示
    private void refreshSingOne(MicPlaceModel micModel) {
        if (singOneAdapter != null) {
            if (singOneAdapter.getItemCount() > 0) {
                singOneAdapter.setData(0, micModel);
            }
        }
    }

    //刷新唱歌双麦显示
    private void refreshSingTwo(int micNum, MicPlaceModel micModel) {
        if (singAdapter != null) {
            // Indexes outside the double-mic list are ignored.
            if (micNum < singAdapter.getItemCount()) {
                singAdapter.setData(micNum, micModel);
            }
        }
    }

    /**
     * 刷新所有麦位显示
     */
    public void refreshMics() {
        if (hostAdapter != null) {
            hostAdapter.notifyDataSetChanged();
        }

        // Only the visible sing adapter is notified.
        if (isSingTwo()) {
            if (singAdapter != null) {
                singAdapter.notifyDataSetChanged();
            }
        } else {
            if (singOneAdapter != null) {
                singOneAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新排麦列表
     */
    private void refreshUpMic(List<SingBottomModel> micUpList) {
        upAdapter.setNewData(micUpList);
    }

    /**
     * 刷新人数
     */
    private void refreshUpShow() {
        if (roomModel != null && "2".equals(roomModel.getSing_type())) {
            // With peopleNum 3 the text reads "<label> (3) >". Sing type "2" uses the competition
            // label, anything else the queue label.
            mBinding.tvSingUp.setText(mContext.getString(R.string.sing_cansai) + " (" + peopleNum + ") >");
        } else {
            mBinding.tvSingUp.setText(mContext.getString(R.string.sing_mic_pai) + " (" + peopleNum + ") >");
        }
    }

    /**
     * 刷新投票按钮显示
     */
    private void refreshVoteBtn() {
        // The vote button is shown only when vote_state is "1".
        if (roomModel != null && "1".equals(roomModel.getVote_state())) {
            mBinding.tvSingTou.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvSingTou.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新邀请按钮（自己）
     */
    private void refreshInviteBtn() {
        // Branch order matters. A user on sing seat 0 gets the chorus invite (bottom type 3).
        // Otherwise the owner, admins or the host get the general invite (bottom type 1). Everyone
        // else gets the take-mic button, which is hidden if they are already in the queue. Nothing
        // changes when there is no user id or no room model.
        String wowo_id = mContext.getSafeUser().getWowo_id();
        if (wowo_id == null || roomModel == null) return;

        boolean is_shang_mai = false;
        MicPlaceModel inVisiblemodel = getMicZeroFormId(wowo_id);
        if (inVisiblemodel != null) {
            //已在零号麦位，显示邀请
            mBinding.tvSingInvite.setVisibility(View.VISIBLE);
            mBinding.tvSingInvite.setSelected(true);
            mBinding.tvSingInvite.setText(R.string.sing_invite);
            mBinding.tvSingInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getSingTwo(1) can return a seat even in single-mic mode, because singAdapter
                    // keeps its last double-mic data. That is why isSingTwo is checked together
                    // with it.
                    MicPlaceModel mine2 = getSingTwo(1);
                    //当前双麦唱歌房，并且2号麦上有人禁止邀请，否则邀请合唱
                    if (isSingTwo() && mine2 != null && mine2.getIs_null() == 0 && !StringUtils.isEmpty(mine2.getMic_wowo_id())) {
                        mContext.showToast(mContext.getString(R.string.sing_zhenghezuo));
                    } else {
                        SingBottomDialog dialog = new SingBottomDialog(mContext);
                        dialog.setRoom_id(room_id);
                        dialog.setBottom_type(3);
                        dialog.show();
                    }
                }
            });
        } else if (roomModel.getOwner_id() != null && roomModel.getOwner_id().equals(wowo_id)//房主
                || admin_ids != null && admin_ids.contains(wowo_id)//管理员
                || getHostFromId(wowo_id) != null) {//主持 》》显示邀请
            mBinding.tvSingInvite.setVisibility(View.VISIBLE);
            mBinding.tvSingInvite.setSelected(true);
            mBinding.tvSingInvite.setText(R.string.sing_invite);
            mBinding.tvSingInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingBottomDialog dialog = new SingBottomDialog(mContext);
                    dialog.setRoom_id(room_id);
                    dialog.setBottom_type(1);
                    dialog.show();
                }
            });
        } else {
            //普通用户，判断是否已在排麦列表中
            if (upAdapter.getData() != null && upAdapter.getData().size() > 0) {
                for (SingBottomModel upModel : upAdapter.getData()) {
                    if (wowo_id.equals(upModel.getWowo_id())) {
                        is_shang_mai = true;
                        break;
                    }
                }
            }

            if (is_shang_mai) {
                mBinding.tvSingInvite.setVisibility(View.GONE);
            } else {
                //显示上麦按钮
                mBinding.tvSingInvite.setVisibility(View.VISIBLE);
                mBinding.tvSingInvite.setSelected(false);
                mBinding.tvSingInvite.setText(R.string.shangmai);
                mBinding.tvSingInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //比赛模式下不能直接上麦
                        if ("2".equals(roomModel.getSing_type())) {
                            mContext.showToast(mContext.getString(R.string.sing_bisai_no));
                        } else {
                            ToPermission(0, "0");
                        }
                    }
                });
            }
        }
    }

    /**
     * 清除该用户所在麦位的信息
     */
    private void CleanMicOneWowoid(String wowo_id) {
        // This clears every seat the given user holds: host, both double seats, or the single
        // seat. Only occupied seats (is_null 0) are touched. Each seat gets back its number and
        // default nickname, 666 with the host label for the host seat and the index as a string
        // for sing seats, because setMicDataClear leaves those fields alone.
        if (wowo_id == null) return;

        MicPlaceModel micOne = getHostOne();
        //主持麦
        if (micOne != null && wowo_id.equals(micOne.getMic_wowo_id()) && micOne.getIs_null() == 0) {
            micOne.setMic_num(666);
            micOne.setMic_nickname(mContext.getString(R.string.sing_zhuchiren));
            setMicDataClear(micOne);
            //刷新麦位显示
            refreshHostOne(micOne);
        }

        if (isSingTwo()) {
            //唱歌双麦
            micOne = getSingTwo(0);
            if (micOne != null && wowo_id.equals(micOne.getMic_wowo_id()) && micOne.getIs_null() == 0) {
                micOne.setMic_num(0);
                micOne.setMic_nickname("0");
                setMicDataClear(micOne);
                //刷新麦位显示
                refreshSingTwo(0, micOne);
            }

            micOne = getSingTwo(1);
            if (micOne != null && wowo_id.equals(micOne.getMic_wowo_id()) && micOne.getIs_null() == 0) {
                micOne.setMic_num(1);
                micOne.setMic_nickname("1");
                setMicDataClear(micOne);
                //刷新麦位显示
                refreshSingTwo(1, micOne);
            }
        } else {
            //唱歌单麦
            micOne = getSingOne();
            if (micOne != null && wowo_id.equals(micOne.getMic_wowo_id()) && micOne.getIs_null() == 0) {
                micOne.setMic_num(0);
                micOne.setMic_nickname("0");
                setMicDataClear(micOne);
                //刷新麦位显示
                refreshSingOne(micOne);
            }
        }
    }

    /**
     * 清除麦位数据
     */
    private void setMicDataClear(MicPlaceModel model) {
        // Marks the seat empty (is_null 1) and blanks the occupant's fields. mic_num, nickname and
        // mic_state are left as they are, so callers set those.
        if (model == null) return;

        model.setIs_null(1);
        model.setMic_icon("");
        model.setGift_icon("");
        model.setMic_head_id("");
        model.setMic_wowo_id("");
        model.setCharm_level(0);
        model.setOnline_level(0);
        model.setWealth_level(0);
        model.setIs_leave(false);
    }

    //查询自己是否在麦上，并据此设置麦克风状态和角色
    private void CheckMyMicState() {
        LogUtil.e("test_normal", "检查自己的麦位状态");
        try {
            boolean has_mic = false;
            int mic_num = -1;
            int mic_state = 0;
            String my_id = mContext.getSafeUser().getWowo_id();
            MicPlaceModel myModel = getMicFormId(my_id);
            if (myModel != null) {
                has_mic = true;
                mic_num = myModel.getMic_num();
                mic_state = myModel.getMic_state();
            }

            if (has_mic) {
                //在麦上
                if (mic_state == 1) {
                    mBinding.cbMicOnoff.setSelected(mic_open);
                    setMicStatus(mic_open);
                } else {
                    //闭麦
                    mBinding.cbMicOnoff.setSelected(false);
                    setMicStatus(false);
                }
                mBinding.cbMicOnoff.setVisibility(View.VISIBLE);

                // mic_identity stores the seat number: 666 for host, 0 or 1 for sing seats, and -1
                // when off the mic.
                mContext.getSafeUser().setMic_identity(mic_num);
                mContext.setUser(mContext.getSafeUser());

                LogUtil.e("mqtt", "我是在麦上");

                //去恢复音乐
                resumeMp3Audio();
            } else {
                // Leaving the seats resets mic_open to true, so the next time the user takes a
                // seat the mic starts open. The role is forced to audience here whatever the
                // config says.
                mic_open = true;
                //不在麦上
                mBinding.cbMicOnoff.setVisibility(View.GONE);

                setMicStatus(false);

                //切换为听众
                MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
                mRtcEngine.setClientRole(MicClientRole);

                mContext.getSafeUser().setMic_identity(-1);
                mContext.setUser(mContext.getSafeUser());

                LogUtil.e("mqtt", "我不在麦上");

                //停止音乐
                pauseMp3Audio();
            }

            mContext.setUser(mContext.getSafeUser());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 麦位声波
     */
    @Override
    protected void setMicWave(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        // The volume callback can arrive off the main thread, so view work is posted to the UI
        // thread through rlTitle.
        mBinding.rlTitle.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (speakers == null) return;

                    for (IRtcEngineEventHandler.AudioVolumeInfo spek : speakers) {
                        String mic_user_id;
                        // In the RTC volume callback uid 0 stands for the local user, so it is
                        // mapped to our own wowo id. Other uids are turned into strings and
                        // matched against mic_wowo_id, so this lookup relies on the RTC uid being
                        // the same number as the wowo id.
                        if (spek.uid == 0) {
                            mic_user_id = mContext.getSafeUser().getWowo_id();
                        } else {
                            mic_user_id = spek.uid + "";
                        }
                        MicPlaceModel mic_model = getMicFormId(mic_user_id);
                        if (mic_model != null) {
                            int mic_num = mic_model.getMic_num();
                            if (mic_model.getIs_null() == 0) {
                                if (spek.volume > 0) {
                                    SVGAImageView adapter_speaker_circle = (SVGAImageView) getMicView(mic_num, R.id.sv_speak_cricle);
                                    // Volume callbacks repeat many times a second. Skipping a view
                                    // that is already animating keeps the wave from restarting on
                                    // every callback.
                                    if (!adapter_speaker_circle.isAnimating()) {
                                        URL url = null;
                                        try {
                                            if (!TextUtils.isEmpty(mic_model.getYb_svga())) {
                                                String svga_str = mic_model.getYb_svga();
                                                // yb_svga is split on "###" and the second part is
                                                // used as the animation URL. If there is no
                                                // separator or the URL is malformed, the exception
                                                // is caught, url stays null, and the built-in purple
                                                // or red asset is used instead.
                                                String[] svga_arr = svga_str.split("###");
                                                url = new URL(svga_arr[1]);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (url != null) {
                                            parserYinBo.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onComplete(SVGAVideoEntity mVideoItem) {
                                                    try {
                                                        SVGADrawable drawable = new SVGADrawable(mVideoItem);
                                                        adapter_speaker_circle.setImageDrawable(drawable);
                                                        adapter_speaker_circle.startAnimation();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        } else {
                                            // Any one of these level thresholds is enough for the
                                            // purple wave. Otherwise the red wave is used.
                                            if (mic_model.getOnline_level() >= 22
                                                    || mic_model.getWealth_level() >= 26
                                                    || mic_model.getCharm_level() >= 28) {
                                                parserYinBo.decodeFromAssets("mic_purple.svga", new SVGAParser.ParseCompletion() {
                                                    @Override
                                                    public void onComplete(SVGAVideoEntity mVideoItem) {
                                                        try {
                                                            SVGADrawable drawable = new SVGADrawable(mVideoItem);
                                                            adapter_speaker_circle.setImageDrawable(drawable);
                                                            adapter_speaker_circle.startAnimation();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });
                                            } else {
                                                parserYinBo.decodeFromAssets("mic_red.svga", new SVGAParser.ParseCompletion() {
                                                    @Override
                                                    public void onComplete(SVGAVideoEntity mVideoItem) {
                                                        try {
                                                            SVGADrawable drawable = new SVGADrawable(mVideoItem);
                                                            adapter_speaker_circle.setImageDrawable(drawable);
                                                            adapter_speaker_circle.startAnimation();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上麦，更改麦克风开关
     */
    public void setMicStatus(boolean isOn) {
        LogUtil.e("test_mic", "设置开麦：" + isOn);

        // The stored value is compared with the current time in seconds, so the mic can only open
        // once that time has passed. Before it, or when isOn is false, the closing branch runs.
        // Example: stored 1000, now 999 means the mic stays closed even if isOn is true.
        long tuti_time = CMMKVUtils.outL(room_id);
        long local_timestamp = System.currentTimeMillis() / 1000;
        // Opening path. With Set_mic_state_good == 1 the role switches to broadcaster as well as
        // the volume changing; otherwise only the recording volume changes. While mqtt is
        // disconnected the mic is kept silent (audience, volume 0), but the button below is still
        // shown as selected.
        if (local_timestamp > tuti_time && isOn) {
            try {
                if (mContext.getConfig().getSet_mic_state_good() == 1) {
                    //切换角色模式
                    MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER;
                    if (mqtt_is_connect) {
                        mRtcEngine.setClientRole(MicClientRole);
                        mRtcEngine.adjustRecordingSignalVolume(200);
                    } else {
                        //mqtt未连接时，让对方听不到自己
                        mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
                        mRtcEngine.adjustRecordingSignalVolume(0);
                    }
                } else {
                    //只调节音量模式
                    if (mqtt_is_connect) {
                        mRtcEngine.adjustRecordingSignalVolume(200);
                    } else {
                        mRtcEngine.adjustRecordingSignalVolume(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER;
                    if (mqtt_is_connect) {
                        mRtcEngine.setClientRole(MicClientRole);
                        mRtcEngine.adjustRecordingSignalVolume(200);
                    } else {
                        //mqtt未连接时，让对方听不到自己
                        mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
                        mRtcEngine.adjustRecordingSignalVolume(0);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            mBinding.cbMicOnoff.setSelected(true);
        } else {
            try {
                if (mContext.getConfig().getSet_mic_state_good() == 1) {
                    MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
                    mRtcEngine.setClientRole(MicClientRole);
                    mRtcEngine.adjustRecordingSignalVolume(0);
                } else {
                    mRtcEngine.adjustRecordingSignalVolume(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
                    mRtcEngine.setClientRole(MicClientRole);
                    mRtcEngine.adjustRecordingSignalVolume(0);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            mBinding.cbMicOnoff.setSelected(false);
        }
    }

}
