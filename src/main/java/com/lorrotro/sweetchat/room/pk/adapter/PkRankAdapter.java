/*
 * Draws the top three of a PK ranking as avatars, each styled with background, badge and place
 * label by list position. convert maps a position to a set of drawables and a label and hands them
 * to refreshView, which also loads the avatar and wires its tap. rankType, fixed at construction,
 * decides whether the first or the third row gets place one. A tap on a filled avatar reaches the
 * PkGameCallBack as a PkGameCallModel.
 */
package com.lorrotro.sweetchat.room.pk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.PkGameCallBack;
import com.lorrotro.sweetchat.model.PkGameCallModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class PkRankAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private Context context;
    /**
     * Only the literal "1" reverses the order; any other value, null included, keeps it.
     */
    private String rankType;
    private PkGameCallBack callBack;

    public PkRankAdapter(Context activity, String type) {
        super(R.layout.item_pk_game_rank);
        context = activity;
        rankType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserModel item) {
        // Only positions 0, 1 and 2 match a case. With rankType "1", position 0 gets label "3" and
        // the three-styled drawables while position 2 gets "1"; otherwise position 0 is "1" and
        // position 2 is "3". Position 1 is always "2".
        switch (holder.getAbsoluteAdapterPosition()) {
            case 0:
                if ("1".equals(rankType)) {
                    refreshView(holder, item, R.drawable.bg_pk_game_rank_three, R.drawable.pk_zuli_list_tong, "3", R.drawable.bg_tv_pk_game_rank_three);
                } else {
                    refreshView(holder, item, R.drawable.bg_pk_game_rank_one, R.drawable.pk_zuli_list_jin, "1", R.drawable.bg_tv_pk_game_rank_one);
                }
                break;
            case 1:
                refreshView(holder, item, R.drawable.bg_pk_game_rank_two, R.drawable.pk_zuli_list_yin, "2", R.drawable.bg_tv_pk_game_rank_two);
                break;
            case 2:
                if ("1".equals(rankType)) {
                    refreshView(holder, item, R.drawable.bg_pk_game_rank_one, R.drawable.pk_zuli_list_jin, "1", R.drawable.bg_tv_pk_game_rank_one);
                } else {
                    refreshView(holder, item, R.drawable.bg_pk_game_rank_three, R.drawable.pk_zuli_list_tong, "3", R.drawable.bg_tv_pk_game_rank_three);
                }
                break;
        }
    }

    /**
     * 刷新名次样式与头像
     */
    private void refreshView(@NonNull BaseViewHolder holder, UserModel item, @DrawableRes int bgRes, @DrawableRes int resTop, String strBottom, @DrawableRes int resBottom) {
        ImageView ivBgPhoto = holder.getView(R.id.iv_bg_pk_photo);
        ImageView ivPhoto = holder.getView(R.id.iv_pk_photo);
        ImageView ivTop = holder.getView(R.id.iv_pk_top);
        TextView tvBottom = holder.getView(R.id.tv_pk_bottom);

        ivBgPhoto.setImageResource(bgRes);
        ivTop.setImageResource(resTop);
        tvBottom.setText(strBottom);
        tvBottom.setBackgroundResource(resBottom);
        // A null item or an empty icon url shows the placeholder and clears the listener, so a
        // recycled view keeps no click for the user it showed before.
        if (item == null || StringUtils.isEmpty(item.getIcon_url())) {
            ivPhoto.setImageResource(R.drawable.pk_zhanwei_bg);
            ivPhoto.setOnClickListener(null);
        } else {
            GlideUtils.loadCircleImage(context, item.getIcon_url(), ivPhoto);
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // wowo_id is checked at tap time; nothing is sent when it is empty or no
                    // callback is set, otherwise a model of type 4 carries that wowo_id.
                    if (!StringUtils.isEmpty(item.getWowo_id())) {
                        if (callBack != null) {
                            PkGameCallModel callModel = new PkGameCallModel();
                            callModel.setType(4);
                            callModel.setWowo_id(item.getWowo_id());
                            callBack.stepGame(callModel);
                        }
                    }
                }
            });
        }
    }


    public void setCallBack(PkGameCallBack callBack) {
        this.callBack = callBack;
    }
}
