/*
 * A bottom dialog that offers up to three room types in a three-column grid and reports the picked
 * type. The flags hasPT and hasSing default to true and hasMeet to false. initView reads them
 * once, from onCreate, so their setters only take effect if called before the dialog is first
 * shown. Picking a tile forwards that tile's model to the callback set with setCallBack and then
 * dismisses the dialog.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.RoomJoinCallBack;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.databinding.DialogRoomJoinListBinding;
import com.lorrotro.sweetchat.model.RoomJoinListModel;
import com.lorrotro.sweetchat.ui.adapter.RoomJoinAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomJoinListDialog extends BaseDialog {
    private RoomJoinCallBack callBack;
    private DialogRoomJoinListBinding mBinding;
    /**
     * Flags choosing which tiles are built. The default set shows the entertainment and singing
     * rooms but not the meet room.
     */
    private boolean hasPT = true;
    private boolean hasSing = true;
    private boolean hasMeet;

    public RoomJoinListDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The title feature must be requested before setContentView below, otherwise the
            // window throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A colour of 0 is fully transparent, so only the inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        mBinding = DialogRoomJoinListBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read at click time rather than at build time, so it may be set before or after show().
     */
    public void setCallBack(RoomJoinCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Set these before the first show(). They are only read when initView builds the list.
     */
    public void setHasPT(boolean hasPT) {
        this.hasPT = hasPT;
    }

    public void setHasSing(boolean hasSing) {
        this.hasSing = hasSing;
    }

    public void setHasMeet(boolean hasMeet) {
        this.hasMeet = hasMeet;
    }

    @Override
    public void initNetCallback() {
    }

    private void initView() {
        // The adapter's callback wraps the external one, so every selection also closes this
        // dialog.
        RoomJoinAdapter adapter = new RoomJoinAdapter(mContext);
        adapter.setCallBack(new RoomJoinCallBack(){

            @Override
            public void select(RoomJoinListModel model) {
                // With no external callback the selection is discarded, but the dialog still
                // dismisses.
                if (callBack != null) {
                    callBack.select(model);
                }
                dismiss();
            }
        });
        // Tiles are appended in a fixed order: entertainment, singing, meet. For example, with
        // hasPT false and hasMeet true, the grid shows singing then meet.
        List<RoomJoinListModel> mList = new ArrayList<>();
        mBinding.rvRoomJoin.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        mBinding.rvRoomJoin.setAdapter(adapter);
        if (hasPT) {
            RoomJoinListModel listModel = new RoomJoinListModel();
            listModel.setIc_join(R.drawable.yuelefang_bg);
            listModel.setRoom_name(mContext.getString(R.string.entertainment_room));
            // The room_type constant carried in the model is what the callback uses to tell the
            // tiles apart.
            listModel.setRoom_type(DeployModel.ROOM_TYPE_DEF);
            mList.add(listModel);
        }

        if (hasSing) {
            RoomJoinListModel listModel = new RoomJoinListModel();
            listModel.setIc_join(R.drawable.changgefang_bg);
            listModel.setRoom_name(mContext.getString(R.string.singing_room));
            listModel.setRoom_type(DeployModel.ROOM_TYPE_SING);
            mList.add(listModel);
        }

        if (hasMeet) {
            RoomJoinListModel listModel = new RoomJoinListModel();
            listModel.setIc_join(R.drawable.xiangqinfang_bg);
            listModel.setRoom_name(mContext.getString(R.string.meet_xiangqinfang));
            listModel.setRoom_type(DeployModel.ROOM_TYPE_MEET);
            mList.add(listModel);
        }
        // The list is handed over only after it is filled. An all-false flag set gives an empty
        // grid.
        adapter.setNewData(mList);
    }
}
