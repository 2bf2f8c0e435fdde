/*
 * Lists online users as tappable avatars and marks one of them as selected. A tap only hands that
 * user's wowo_id to the callback. The mark follows selectId, which changes only through
 * setSelectId and shows once rows are bound again.
 */
package com.lorrotro.sweetchat.room.pk.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PkStartUserCallBack;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class PkOnlineAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private PkStartUserCallBack callBack;
    /**
     * wowo_id of the highlighted user; null highlights no row.
     */
    private String selectId;
    private BaseActivity mActivity;

    public PkOnlineAdapter(BaseActivity activity) {
        super(R.layout.item_pk_online);
        mActivity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserModel item) {
        FrameLayout flOnline = helper.getView(R.id.fl_online);
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        ImageView ivBgPhoto = helper.getView(R.id.iv_bg_photo);
        TextView tvName = helper.getView(R.id.tv_name);

        // The selected state drives the background image's look and is true only on an exact
        // wowo_id match.
        ivBgPhoto.setSelected(selectId != null && selectId.equals(item.getWowo_id()));
        tvName.setText(MyCommonUtil.goS(item.getNickname()));
        GlideUtils.loadCircleImage(mActivity, item.getIcon_url(), ivPhoto);

        flOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setCallBack has been called are dropped.
                if (callBack != null)
                    callBack.select(item.getWowo_id());
            }
        });
    }

    /**
     * Only stores the id; rows already on screen keep their old state until convert runs for them
     * again.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public void setCallBack(PkStartUserCallBack callBack) {
        this.callBack = callBack;
    }
}
