/*
 * Bottom-sheet menu for a singing room that shows one of three pages, chosen by menu_type: vote
 * settings, song mode or the host switch. Callers set the room model and the menu type before the
 * first show, because onCreate builds the page from them once through initView. Each change the
 * user confirms becomes a POST through goVote, goModel or goSwitch, tagged with a request id. The
 * mCallback set in initNetCallback parses the reply for those ids, then either closes the menu on
 * success or toasts the server message or a retry text. Help and confirmation prompts are
 * SingInfoDialog instances.
 */
package com.lorrotro.sweetchat.room.sing.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.RoomCreateSingCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogSingMenuBinding;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.widget.RoomCreateSingPopWindow;

import java.io.IOException;
import java.util.HashMap;

/**
 * 唱歌房设置菜单：投票设置、歌曲模式、主持开关
 */
public class SingMenuDialog extends BaseDialog {
    /**
     * Generated view binding, inflated in onCreate; initView and every listener depend on it being
     * set first.
     */
    private DialogSingMenuBinding mBinding;
    private int menu_type;//20是投票设置，21是歌曲模式，其余是主持开关
    /**
     * Used both to preset the controls and to fill room_id and room_type in requests. When it is
     * null, those controls keep their layout defaults and the ids are left out of the request.
     */
    private RoomModel roomModel;//房间数据
    /**
     * Created on the first tap on the vote-way text and then reused, so its selection callback is
     * registered only once.
     */
    private RoomCreateSingPopWindow popWindow;//投票方式

    protected SingMenuDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if(window != null) {
            // The feature must be requested before setContentView; the zero color makes the window
            // background transparent.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        mBinding = DialogSingMenuBinding.inflate(LayoutInflater.from(getContext()));
        this.setContentView(mBinding.getRoot());
        // initView reads menu_type and roomModel at this point, so both setters must be called
        // before show().
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try{
            Window window = this.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                if (attr != null){
                    attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Spans the screen width with the content pinned to the bottom edge; reapplied
                    // on each start.
                    attr.gravity = Gravity.BOTTOM;
                    window.setAttributes(attr);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {
        // Replaces the callback the base class uses. Every startHttp call in this class passes one
        // of the three ids handled here, and that id selects both the parsing and the result
        // handling.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String json) throws IOException {
                // All three endpoints return the same ApiStringResponse shape. Any other id yields
                // null, which onSuccessCallback ignores because it only reacts to these three ids.
                if (what == InterfaceAddress.I_SING_VOTE_SAVE || what == InterfaceAddress.I_SING_ZC || what == InterfaceAddress.I_SING_TYPE_SAVE){
                    return JSON.parseObject(json,new TypeReference<ApiStringResponse>() {});
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int what, Object result) {
                // The three branches behave the same way. A null parse result toasts the retry
                // text with the request id appended, a successful reply closes the menu, and a
                // failed one toasts the server's message.
                if (what == InterfaceAddress.I_SING_VOTE_SAVE){
                    ApiStringResponse data = (ApiStringResponse) result;
                    if (data != null){
                        if (data.isSuccessed()){
                            dismiss();
                        }else{
                            mContext.showToast(data.getMsg());
                        }
                    }else{
                        mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + what);
                    }
                }else if (what == InterfaceAddress.I_SING_ZC){
                    ApiStringResponse data = (ApiStringResponse) result;
                    if (data != null){
                        if (data.isSuccessed()){
                            dismiss();
                        }else{
                            mContext.showToast(data.getMsg());
                        }
                    }else{
                        mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + what);
                    }

                }else if (what == InterfaceAddress.I_SING_TYPE_SAVE){
                    ApiStringResponse data = (ApiStringResponse) result;
                    if (data != null){
                        if (data.isSuccessed()){
                            dismiss();
                        }else{
                            mContext.showToast(data.getMsg());
                        }
                    }else{
                        mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + what);
                    }

                }
            }

            @Override
            public void onFailureCallback(int what, int type, Exception e) {
                // A failure of any request toasts the same retry text with the id appended and
                // leaves the menu open, so the user can tap again.
                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + what);
            }
        };
    }

    public void setRoomModel(RoomModel roomModel){
        this.roomModel = roomModel;
    }

    public void setMenu_type(int menu_type){
        this.menu_type = menu_type;
    }

    private void initView(){
        initListener();
        if (menu_type == 20){//显示投票状态
            mBinding.ivSingHelp.setVisibility(View.GONE);
            mBinding.tvSingModelZi.setVisibility(View.GONE);
            mBinding.ivSingModelZi.setVisibility(View.GONE);
            mBinding.tvSingModelSai.setVisibility(View.GONE);
            mBinding.ivSingModelSai.setVisibility(View.GONE);//第一页

            mBinding.tvSingVoteOpen.setVisibility(View.VISIBLE);
            mBinding.vSingOne.setVisibility(View.VISIBLE);
            mBinding.tvSingVoteLeft.setVisibility(View.VISIBLE);
            mBinding.tvSingVoteWay.setVisibility(View.VISIBLE);
            mBinding.ivSingVoteWay.setVisibility(View.VISIBLE);//第二页
            mBinding.tvSingVoteOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A selected toggle sends "2" and an unselected one sends "1", the values that
                    // vote_state uses to preselect it below. The vote way is omitted, and the
                    // toggle's own state is not changed here; on success the menu simply closes.
                    if (mBinding.tvSingVoteOpen.isSelected()){
                        goVote("2",null);
                    }else{
                        goVote("1",null);
                    }
                }
            });

            mBinding.tvSingTitle.setText(R.string.room_more);//主标题
            mBinding.tvSingVoteOpen.setText(R.string.sing_open_vote);//第二页标题

            if (roomModel != null){
                // Only vote_state "1" selects the toggle; null or any other value leaves it
                // unselected. Likewise, only vote "2" picks sing_tou_duo, and any other value,
                // null included, picks sing_tou_one.
                mBinding.tvSingVoteOpen.setSelected("1".equals(roomModel.getVote_state()));
                if ("2".equals(roomModel.getVote())){
                    mBinding.tvSingVoteWay.setText(R.string.sing_tou_duo);
                }else{
                    mBinding.tvSingVoteWay.setText(R.string.sing_tou_one);
                }
            }
        }else if (menu_type == 21){//显示歌曲模式
            // Song-mode page: hides the vote rows and shows both mode rows with the help icon.
            mBinding.tvSingVoteOpen.setVisibility(View.GONE);
            mBinding.tvSingVoteLeft.setVisibility(View.GONE);
            mBinding.tvSingVoteWay.setVisibility(View.GONE);
            mBinding.ivSingVoteWay.setVisibility(View.GONE);//第二页

            mBinding.ivSingHelp.setVisibility(View.VISIBLE);
            mBinding.tvSingModelZi.setVisibility(View.VISIBLE);
            mBinding.tvSingModelSai.setVisibility(View.VISIBLE);//第一页
            mBinding.vSingOne.setVisibility(View.VISIBLE);

            mBinding.tvSingTitle.setText(R.string.room_create_moshi);//主标题
            if (roomModel != null){
                // Marks the current mode with its icon: sing_type "2" marks the Sai row, and any
                // other value marks the Zi row.
                if ("2".equals(roomModel.getSing_type())){
                    mBinding.ivSingModelZi.setVisibility(View.GONE);
                    mBinding.ivSingModelSai.setVisibility(View.VISIBLE);
                }else{
                    mBinding.ivSingModelSai.setVisibility(View.GONE);
                    mBinding.ivSingModelZi.setVisibility(View.VISIBLE);
                }
            }
        }else{//Default、!=20/21
            // Any menu_type other than 20 or 21, including the default 0 when setMenu_type is
            // never called, lands here and reuses the vote toggle view as the host switch.
            mBinding.ivSingHelp.setVisibility(View.GONE);
            mBinding.tvSingModelZi.setVisibility(View.GONE);
            mBinding.tvSingModelSai.setVisibility(View.GONE);
            mBinding.ivSingModelSai.setVisibility(View.GONE);//第一页

            mBinding.vSingOne.setVisibility(View.GONE);
            mBinding.tvSingVoteLeft.setVisibility(View.GONE);
            mBinding.tvSingVoteWay.setVisibility(View.GONE);
            mBinding.ivSingVoteWay.setVisibility(View.GONE);//第二页

            mBinding.tvSingVoteOpen.setVisibility(View.VISIBLE);

            mBinding.tvSingTitle.setText(R.string.room_create_zhuchi);
            mBinding.tvSingVoteOpen.setText(R.string.room_create_zhuchi);
            mBinding.tvSingVoteOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle rule as the vote page: selected sends "2", unselected sends "1".
                    if (mBinding.tvSingVoteOpen.isSelected()){
                        goSwitch("2");
                    }else{
                        goSwitch("1");
                    }
                }
            });

            if (roomModel != null){
                // Selected only when zc_sing_status is "1".
                mBinding.tvSingVoteOpen.setSelected("1".equals(roomModel.getZc_sing_status()));
            }
        }
    }

    /**
     * Registers listeners on every row whatever menu_type is; rows that initView hides simply
     * cannot be tapped.
     */
    private void initListener(){
        //歌曲模式
        mBinding.ivSingHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Help prompt with only an OK button (showType 1) and no callback, so tapping OK
                // just closes it.
                SingInfoDialog infoDialog = new SingInfoDialog(mContext);
                infoDialog.setStrTitle(mContext.getString(R.string.room_create_moshi));
                infoDialog.setStrInfo(mContext.getString(R.string.sing_moshi_tishi));
                infoDialog.setStrOk(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c));
                infoDialog.setShowType(1);
                infoDialog.show();
            }
        });

        //投票方式
        mBinding.tvSingVoteLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingInfoDialog infoDialog = new SingInfoDialog(mContext);
                infoDialog.setStrTitle(mContext.getString(R.string.sing_vote_way));
                infoDialog.setStrInfo(mContext.getString(R.string.sing_vote_way_tishi));
                infoDialog.setStrOk(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c));
                infoDialog.setShowType(1);
                infoDialog.show();
            }
        });

        //投票方式修改
        mBinding.tvSingVoteWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initPop builds the popup only on the first call; the popup then opens anchored
                // below the arrow icon.
                initPop();
                popWindow.showAsDropDown(mBinding.ivSingVoteWay);
            }
        });

        //歌曲模式-自由模式
        mBinding.tvSingModelZi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the mode already in effect does nothing, and without a room model the
                // confirm prompt always appears. The request is sent only from the prompt's OK
                // button; Cancel does nothing.
                if (roomModel != null && "1".equals(roomModel.getSing_type())){//判断当前模式

                }else{
                    SingInfoDialog infoDialog = new SingInfoDialog(mContext);
                    infoDialog.setStrTitle(mContext.getString(R.string.seven_tips));
                    infoDialog.setStrInfo(mContext.getString(R.string.sing_qiehuanziyou));
                    infoDialog.setStrCancel(mContext.getString(R.string.cancel));
                    infoDialog.setStrOk(mContext.getString(R.string.sure));
                    infoDialog.setCallBack(new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            goModel("1");
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    infoDialog.show();
                }
            }
        });
        //歌曲模式-比赛模式
        mBinding.tvSingModelSai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the Zi row, with "2" as the current-mode value and the value sent.
                if (roomModel != null && "2".equals(roomModel.getSing_type())){//判断当前模式

                }else{
                    SingInfoDialog infoDialog = new SingInfoDialog(mContext);
                    infoDialog.setStrTitle(mContext.getString(R.string.seven_tips));
                    infoDialog.setStrInfo(mContext.getString(R.string.sing_qiehaunbicai));
                    infoDialog.setStrCancel(mContext.getString(R.string.cancel));
                    infoDialog.setStrOk(mContext.getString(R.string.sure));
                    infoDialog.setCallBack(new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            goModel("2");
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    infoDialog.show();
                }
            }
        });
    }

    //投票方式pop弹窗
    private void initPop(){
        if (popWindow == null){
            popWindow = new RoomCreateSingPopWindow(mContext,1,new RoomCreateSingCallBack() {
                @Override
                public void select(String index,String strType) {
                    // Picking the vote way already in effect does nothing; with a null index or no
                    // room model, the confirm prompt always appears. strType is not used.
                    if (roomModel != null && index != null && index.equals(roomModel.getVote())){//判断当前有没选相同的

                    }
                    else{
                        SingInfoDialog infoDialog = new SingInfoDialog(mContext);
                        infoDialog.setStrTitle(mContext.getString(R.string.seven_tips));
                        infoDialog.setStrInfo(mContext.getString(R.string.sing_genggaitoupaio));
                        infoDialog.setStrCancel(mContext.getString(R.string.cancel));
                        infoDialog.setStrOk(mContext.getString(R.string.sure));
                        infoDialog.setCallBack(new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                // Passes null for vote_state, so only the new vote way is sent.
                                goVote(null,index);
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                        infoDialog.show();
                    }
                }
            });
        }
    }

    //修改投票
    private void goVote(String vote_state,String vote_type){
        // Either argument may be null and is then left out, so the toggle sends only vote_state
        // and the popup sends only vote. For example, goVote("1", null) posts wowo_id,
        // vote_state=1 and, when a room is set, room_id.
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        if (vote_state != null){
            params.put("vote_state", vote_state);
        }
        if (vote_type != null){
            params.put("vote", vote_type);
        }
        if (roomModel != null){
            params.put("room_id", roomModel.getRoom_id());
        }
        // The request id tags the reply so that mCallback routes it to the vote branch.
        startHttp("POST","https://api.app.example/room-service/room/room/save_vote",params,InterfaceAddress.I_SING_VOTE_SAVE);
    }

    private void goModel(String sing_type){
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("sing_type", sing_type);
        if (roomModel != null){
            params.put("room_id", roomModel.getRoom_id());
            // String concatenation turns room_type into text before it goes into the params.
            params.put("room_type", roomModel.getRoom_type()+"");
        }
        startHttp("POST","https://api.app.example/room-service/room/sing/chage_sing_type",params,InterfaceAddress.I_SING_TYPE_SAVE);
    }

    private void goSwitch(String status){
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // status is "1" or "2", passed from the host-page toggle.
        params.put("zc_sing_status", status);
        if (roomModel != null){
            params.put("room_id", roomModel.getRoom_id());
            params.put("room_type", roomModel.getRoom_type()+"");
        }
        startHttp("POST","https://api.app.example/room-service/room/sing/setZcSingStatus",params,InterfaceAddress.I_SING_ZC);
    }

}
