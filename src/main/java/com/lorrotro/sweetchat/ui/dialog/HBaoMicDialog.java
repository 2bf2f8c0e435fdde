/*
 * Lets a user pick an empty mic seat for another user and, on confirm, posts an InviteMicEvent
 * with the seat's position and that user's id. The constructor inflates and binds the views,
 * clears every seat's check flag, and wires the grid, close and OK buttons. onCreate only attaches
 * the view, and show styles the window as a bottom sheet. micnum carries the chosen position from
 * the seat tap to the OK tap, with ROOM_MIC_DEF meaning nothing has been picked.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.ui.adapter.BaomicAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.List;

public class HBaoMicDialog extends BaseDialog {

    RecyclerView rvMiclist;
    TextView tvClose;
    TextView tvOk, tvNickname;
    View mView;
    /**
     * Starts at the ROOM_MIC_DEF sentinel; a seat tap replaces it with that seat's adapter
     * position.
     */
    int micnum = DeployModel.ROOM_MIC_DEF;
    List<MicPlaceModel> micPlaceModelList;
    BaomicAdapter baomicAdapter;
    String to_wowoid;
    String to_nickname;

    public HBaoMicDialog(BaseActivity context, List<MicPlaceModel> micPlaceModelList, String _to_wowoid, String _to_nickname) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_baomic, null);
        // Views must be bound here, before tvNickname and the other views are used below.
        ButterKnife.bind(this, mView);
        to_wowoid = _to_wowoid;
        to_nickname = _to_nickname;
        tvNickname.setText(to_nickname);
        this.micPlaceModelList = micPlaceModelList;
        LogUtil.e("test_love", "BUG测试----josn===" + BaseJson.toJson(this.micPlaceModelList));
        // Clears the check flags on the caller's own list objects, so any earlier selection is
        // cleared for the caller too.
        for (int i = 0; i < micPlaceModelList.size(); i++) {
            micPlaceModelList.get(i).setIschecked(false);
        }

        baomicAdapter = new BaomicAdapter(mContext, micPlaceModelList);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 4);
        //设置间距
        rvMiclist.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvMiclist.setLayoutManager(linearLayoutManager);
        rvMiclist.setAdapter(baomicAdapter);
        baomicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only seats whose is_null is 1 can be chosen; taps on other seats are ignored.
                // Unchecking all seats first leaves exactly one checked, and tapping position 2,
                // for example, sets micnum to 2.
                if (micPlaceModelList.get(position).getIs_null() == 1) {
                    for (int i = 0; i < micPlaceModelList.size(); i++) {
                        micPlaceModelList.get(i).setIschecked(false);
                    }
                    micPlaceModelList.get(position).setIschecked(true);

                    micnum = position;
                    LogUtil.e("test_love", "BUG测试2----josn===" + BaseJson.toJson(micPlaceModelList));
                    // Setting the same list on the adapter again redraws every cell with the new
                    // check states.
                    baomicAdapter.setNewData(micPlaceModelList);


                }

            }


        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no seat picked, a toast asks for one and the dialog stays open. Otherwise
                // the event carries the seat position and the target id, and the dialog closes.
                if (micnum != DeployModel.ROOM_MIC_DEF) {
                    EventUtil.post(new InviteMicEvent(micnum, _to_wowoid));
                    dismiss();
                } else {
                    showToast(getStrRes(R.string.qingxuanzeyaobaoshan));

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window, the content view is never set.
        if (mContext.getWindow() == null) return;


        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        Window window = null;
        try {
            window = getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Window styling is skipped when getWindow fails or returns null.
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent); // 设置window背景

            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the views bound in the constructor once the dialog has closed.
        ButterKnife.unbind(this);
    }

    @Override
    public void initNetCallback() {

    }

}
