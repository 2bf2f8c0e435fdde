/*
 * Builds the room's function menu as a bottom sheet with a four-column grid of buttons chosen by
 * the user's role. The constructor stores the role and room flags and reads the cached VIP
 * settings. onCreate then builds the button list once from those values. Master and admin share
 * most buttons, a member's set depends on the cached VIP permissions, and every role ends with the
 * same two buttons.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstVipInfoModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.BtnAdminMenuAdapter;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间功能菜单
 */
public class HAdminMenuDialog extends BaseDialog {

    /**
     * admin 管理员
     * master 房主
     * 其他 成员
     */
    private String adminType;

    private BtnAdminMenuAdapter mAdapter;

    /**
     * Parsed from the MMKV key user_room_vip_info. It stays null when parsing throws, which leaves
     * out the VIP-dependent member buttons.
     */
    protected RoomFirstVipInfoModel mRoomFirstVipInfoModel;


    private boolean XDZ_Turn_OnOff;

    private String soc_id;

    /**
     * For master and admin, isOpenVoice and isLock each pick one of two alternative button ids;
     * isOpenVoice does the same for members.
     */
    private boolean isOpenVoice;
    private boolean isLock;

    private int room_type;

    /**
     * @param context
     * @param _adminType 权限类型 master / admin / 其他
     * @param soc_id
     * @param isOpenVoice
     */
    public HAdminMenuDialog(BaseActivity context, String _adminType, String soc_id, boolean isOpenVoice, boolean isLock, boolean XDZ_Turn_OnOff, int room_type) {
        super(context);

        this.adminType = _adminType;
        this.isOpenVoice = isOpenVoice;
        this.isLock = isLock;
        this.XDZ_Turn_OnOff = XDZ_Turn_OnOff;
        this.soc_id = soc_id;
        this.room_type = room_type;

        getRoomFirstVipInfoModel();
    }

    public void getRoomFirstVipInfoModel() {
        try {
            // Any exception is caught and printed, so a bad cache entry does not stop the dialog
            // from being built.
            mRoomFirstVipInfoModel = CGsonUtils.fromJson(CMMKVUtils.outS("user_room_vip_info"), RoomFirstVipInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the owning activity's window, nothing is inflated and the dialog has no content.
        if (mContext.getWindow() == null) return;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_admin_menu, null);


        ButterKnife.bind(this, view);

        mAdapter = new BtnAdminMenuAdapter(mContext, initList(this.adminType), this);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 4);
        rvBtn.setLayoutManager(linearLayoutManager);
        rvBtn.setAdapter(mAdapter);


        setContentView(view);
    }

    RecyclerView rvBtn;


    @Override
    public void show() {
        // Window attributes are set after super.show, giving a full-width, content-height sheet
        // with bottom-left gravity and the action-sheet animation.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initNetCallback() {

    }

    /**
     * 所有按钮集合
     */
    private List<BtnInfoModel> initList(String _adminType) {
        // List order is grid order, four buttons per row. For example, an admin with voice on in
        // an unlocked, non-singing room gets 11, 12, 8, 14, 9, 1, 26, 25, 23, 24: ten buttons over
        // three rows.
        List<BtnInfoModel> mList = new ArrayList<>();


        if ("master".equals(_adminType)) {//房主权限
            mList.add(new BtnInfoModel(11));
            mList.add(new BtnInfoModel(12));
            mList.add(new BtnInfoModel(8));
            if (isOpenVoice) {
                mList.add(new BtnInfoModel(14));
            } else {
                mList.add(new BtnInfoModel(13));
            }

            if (isLock) {
                mList.add(new BtnInfoModel(10));
            } else {
                mList.add(new BtnInfoModel(9));
            }

            mList.add(new BtnInfoModel(1));

            // Only the master gets button 5, and only when soc_id is neither empty nor "0".
            if (!StringUtils.isEmpty(soc_id) && !"0".equals(soc_id)) {
                mList.add(new BtnInfoModel(5));
            }
            // Singing rooms add buttons 20, 21 and 22 for both master and admin.
            if (room_type == DeployModel.ROOM_TYPE_SING) {
                mList.add(new BtnInfoModel(20));
                mList.add(new BtnInfoModel(21));
                mList.add(new BtnInfoModel(22));

            }
            mList.add(new BtnInfoModel(26));
            mList.add(new BtnInfoModel(25));


        } else if ("admin".equals(_adminType)) {//管理员权限
            mList.add(new BtnInfoModel(11));
            mList.add(new BtnInfoModel(12));
            mList.add(new BtnInfoModel(8));
            if (isOpenVoice) {
                mList.add(new BtnInfoModel(14));
            } else {
                mList.add(new BtnInfoModel(13));
            }

            if (isLock) {
                mList.add(new BtnInfoModel(10));
            } else {
                mList.add(new BtnInfoModel(9));
            }

            mList.add(new BtnInfoModel(1));
            if (room_type == DeployModel.ROOM_TYPE_SING) {
                mList.add(new BtnInfoModel(20));
                mList.add(new BtnInfoModel(21));
                mList.add(new BtnInfoModel(22));

            }
            mList.add(new BtnInfoModel(26));
            mList.add(new BtnInfoModel(25));
        } else {

            // Any role other than "master" or "admin", including null, lands here. Members get
            // none of 11, 8 or the lock buttons, and get 26 and 25 only when the cached VIP flags
            // equal 1.
            if (isOpenVoice) {
                mList.add(new BtnInfoModel(14));
            } else {
                mList.add(new BtnInfoModel(13));
            }
            mList.add(new BtnInfoModel(12));
            mList.add(new BtnInfoModel(1));
            if (mRoomFirstVipInfoModel != null) {
                if (mRoomFirstVipInfoModel.getVip_kick_out() == 1) {
                    mList.add(new BtnInfoModel(26));
                }
                if (mRoomFirstVipInfoModel.getVip_mic_state() == 1) {
                    mList.add(new BtnInfoModel(25));
                }
            }
        }
        // Every role ends with 23 and 24, so even a member list has at least five buttons.
        mList.add(new BtnInfoModel(23));
        mList.add(new BtnInfoModel(24));

        return mList;
    }

}
