/*
 * Lets the room owner edit the room's name, notice and background and save them. initParam loads
 * the RoomModel passed in, initView prefills the name, and initListener wires back, the background
 * picker and save. The picker's result comes back through onActivityResult into selectBg. saveRoom
 * posts the name, plus the background if one was picked, under URL_SET_ROOM_INFO_REQUEST. Only
 * after a successful reply is a non-empty notice posted as a RoomNoticeFbEvent and the screen
 * finished.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RoomNoticeFbEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomBgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * Room settings for the owner: the room name, the notice and the background (picked on
 * HSetRoomBgActivity). Save sends name and background to the room service; a changed notice is
 * handed to the room, which publishes it. The room sees the new settings through its room
 * message.
 */
public class HSetRoomActivity extends BaseActivity {
    /**
     * Request code for HSetRoomBgActivity, matched in onActivityResult.
     */
    private static final int SELECT_ROOM_BG = 24579;

    View vTop;
    View vBg;
    View rlBack;
    TextView tvSave;
    EditText etRoomName;
    EditText etRoomNotice;
    TextView tvRoomBg;

    /**
     * The room being edited. initView, the picker launch and saveRoom read its name, id or
     * background from it.
     */
    RoomModel roomModel;
    /**
     * The background picked on HSetRoomBgActivity; null keeps the room's current one.
     */
    RoomBgModel selectBg;

    @Override
    public void initParam() {
        roomModel = (RoomModel) getIntent().getSerializableExtra("roominfo");
        // An empty RoomModel is used when the extra is absent, so later getter calls on roomModel
        // do not throw.
        if (roomModel == null) {
            roomModel = new RoomModel();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_room);
        vTop = findViewById(R.id.v_top);
        vBg = findViewById(R.id.v_bg);
        rlBack = findViewById(R.id.rl_back);
        tvSave = findViewById(R.id.tv_save);
        etRoomName = findViewById(R.id.et_room_name);
        etRoomNotice = findViewById(R.id.et_room_notice);
        tvRoomBg = findViewById(R.id.tv_room_bg);
        setStatusBarColor(vBg, vTop);
        // Only the name is prefilled; the notice field starts empty.
        etRoomName.setText(MyCommonUtil.goS(roomModel.getRoom_name()));
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRoomBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HSetRoomBgActivity.class);
                intent.putExtra("room_id", roomModel.getRoom_id());
                // Passes the pending pick if there is one, otherwise the room's current background
                // id, so reopening the picker marks the last choice.
                intent.putExtra("chooseId", selectBg != null ? selectBg.getId() : MyCommonUtil.goS(roomModel.getRoom_bg_id()));
                launchActivityForResult(intent, SELECT_ROOM_BG);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRoom();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                // Only the save request is parsed; any other code gives null.
                if (requestCode == InterfaceAddress.URL_SET_ROOM_INFO_REQUEST) {
                    return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                closeLoadingDialog();
                if (requestCode == InterfaceAddress.URL_SET_ROOM_INFO_REQUEST) {
                    ApiStringResponse response = (ApiStringResponse) obj;
                    if (response != null && response.isSuccessed()) {
                        // The notice is read when the reply arrives, not when save was pressed, so
                        // text edited while waiting is what gets posted.
                        String notice = etRoomNotice.getText().toString().trim();
                        // An empty notice posts no event.
                        if (!StringUtils.isEmpty(notice)) {
                            EventUtil.post(new RoomNoticeFbEvent(notice));
                        }
                        finish();
                    } else {
                        // A null parse result gets the generic error toast, and the screen stays
                        // open so the user can save again.
                        showToast(response == null ? getStrRes(R.string.fuwuduanqingqiuyicha) : response.getMsg());
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                closeLoadingDialog();
                showToast(getStrRes(R.string.fuwuduanqingqiuyicha));
            }
        };
    }

    @Override
    public void initValue() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result or one without data leaves selectBg unchanged, so an earlier pick is
        // kept.
        if (requestCode == SELECT_ROOM_BG && resultCode == RESULT_OK && intent != null) {
            selectBg = (RoomBgModel) intent.getSerializableExtra("select_bg_info");
        }
    }

    private void saveRoom() {
        // Trimmed, so a name of only spaces counts as empty and nothing is sent.
        String name = etRoomName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            showToast(getStrRes(R.string.room_set_name_empty));
            return;
        }
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("room_id", roomModel.getRoom_id());
        params.put("room_name", name);
        // room_bg_id is left out when no background was picked.
        if (selectBg != null) {
            params.put("room_bg_id", selectBg.getId());
        }
        // Both callbacks close this dialog.
        showLoadingDialog();
        startHttp(HTTP_POST, InterfaceAddress.S_ROOM_INFO, params, InterfaceAddress.URL_SET_ROOM_INFO_REQUEST);
        // Runs right after the request starts, before any reply, so it fires whether or not the
        // save succeeds.
        goPoint("room_set_save");
    }
}
