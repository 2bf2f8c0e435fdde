/*
 * Binds one PK history record per row of a RecyclerView list: the shown user's avatar and
 * nickname, the time, a result label and the award. Each convert call reads only the given item,
 * so rows share nothing but the activity used for image loading. The result label is chosen from
 * win_num and the award views from award_type, with the award split across a price view and a
 * count view.
 */
package com.lorrotro.sweetchat.room.pk.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.PkHistoryModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class PkHistoryAdapter extends BaseQuickAdapter<PkHistoryModel, BaseViewHolder> {

    /**
     * Activity passed to GlideUtils as the context for loading avatars.
     */
    private BaseActivity mActivity;

    public PkHistoryAdapter(BaseActivity activity) {
        super(R.layout.item_pk_history);
        mActivity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PkHistoryModel item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStatus = helper.getView(R.id.tv_status);

        // The shown user can be null, and then the name and photo views are left untouched.
        UserModel userModel = item.getShow_user_info();
        tvTime.setText(MyCommonUtil.goS(item.getAdd_time()));
        if (userModel != null) {
            tvName.setText(MyCommonUtil.goS(userModel.getNickname()));
            GlideUtils.loadCircleImage(mActivity, userModel.getIcon_url(), ivPhoto);
        }

        // "2" selects pk_history_win, "3" selects pk_history_fail, and any other value, null
        // included, falls to pk_pingju; calling equals on the literal keeps a null win_num from
        // throwing.
        if ("2".equals(item.getWin_num())) {
            tvStatus.setTextColor(Color.parseColor("#FFDE68"));
            tvStatus.setText(R.string.pk_history_win);
        } else if ("3".equals(item.getWin_num())) {
            tvStatus.setTextColor(Color.parseColor("#9C9C9C"));
            tvStatus.setText(R.string.pk_history_fail);
        } else {
            tvStatus.setTextColor(Color.parseColor("#D898FF"));
            tvStatus.setText(R.string.pk_pingju);
        }

        if (item.getAward_type() != null) {
            switch (item.getAward_type()) {
                // Each coin case falls through into its diamond twin so both share one layout; the
                // twin case sets the selected state again from the type, so it ends true only for
                // the coin variant.
                case "coin_gift":
                    tvPrice.setSelected(true);
                    // fall through
                case "diamond_gift":
                    tvPrice.setSelected("coin_gift".equals(item.getAward_type()));
                    // The bracket opens in tvPrice and closes in tvNum: gift_name "Rose", need
                    // "10" and num "3" show as "Rose(10" and ")x3", which read together as
                    // "Rose(10)x3".
                    tvPrice.setText(item.getGift_name() + "(" + item.getNeed());
                    tvNum.setText(")x" + item.getNum());
                    tvPrice.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                    break;

                case "coin":
                    tvPrice.setSelected(true);
                    // fall through
                case "diamond":
                    tvPrice.setSelected("coin".equals(item.getAward_type()));
                    tvPrice.setText(MyCommonUtil.goS(item.getNeed()));
                    tvPrice.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.GONE);
                    break;

                // With no award only tvNum stays on screen, holding the pk_none text.
                case "none":
                    tvNum.setText(R.string.pk_none);
                    tvPrice.setVisibility(View.GONE);
                    tvNum.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
