/*
 * Binds each mic face item to an item_mic_face_vip row. The row shows the icon and name, shows the
 * lock view only when is_lock equals 1, and shows the selection marker only on the row whose id
 * equals selectId. Taps on ll_all go to the adapter's child click listener.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

import java.util.List;

public class MicFaceVipAdapter extends BaseMyQuickAdapter<MicFaceModel, BaseViewHolder> {

    private String selectId;

    public MicFaceVipAdapter(BaseActivity activity, List<MicFaceModel> listBeans) {
        super(activity, R.layout.item_mic_face_vip, listBeans);
    }


    @Override
    protected void convert(BaseViewHolder helper, MicFaceModel item) {
        ImageView iv_mic_face = helper.getView(R.id.iv_mic_face);
        TextView tv_mic_face_name = helper.getView(R.id.tv_mic_face_name);

        View v_select_magic = helper.getView(R.id.v_select_magic);
        loadImage(item.getFace_icon(), iv_mic_face);
        tv_mic_face_name.setText(item.getFace_name());
        boolean isLock = item.getIs_lock() == 1;
        helper.setGone(R.id.ll_vip_lock,isLock);
        // A null selectId leaves every row unselected, and ids are compared as strings with
        // equals.
        if (selectId != null && selectId.equals(item.getId())) {
            v_select_magic.setVisibility(View.VISIBLE);
        } else {
            v_select_magic.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ll_all);
    }


    /**
     * This only stores the id. Rows change on their next bind, so the caller must notify the
     * adapter to move the marker.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }
}
