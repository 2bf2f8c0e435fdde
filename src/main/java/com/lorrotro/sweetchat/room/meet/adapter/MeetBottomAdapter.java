/*
 * Binds each SingBottomModel row to item_meet_bottom, showing avatar, nickname, sex icon, an
 * optional VIP badge with name gradient, and an action button whose look and behaviour depend on
 * bottom_type. The owner sets bottom_type and a SingBottomCallBack after construction. Row buttons
 * forward taps to the callback's invite method, guarded by MyCommonUtil.isDoubleClick. Nothing
 * happens while no callback is set.
 */
package com.lorrotro.sweetchat.room.meet.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingBottomCallBack;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class MeetBottomAdapter extends BaseQuickAdapter<SingBottomModel,BaseViewHolder> {

    private BaseActivity mActivity;
    /**
     * Chooses the button variant in convert: 1 and 3 give the invite button and 2 hides it. Any
     * other value, including the default 0 when setBottom_type is never called, gives the shangmai
     * button.
     */
    private int bottom_type;

    private SingBottomCallBack callBack;

    public MeetBottomAdapter(BaseActivity mActivity) {
        super(R.layout.item_meet_bottom);
        this.mActivity = mActivity;
    }

    /**
     * Runs for each visible row, often on a recycled view, so every branch below resets
     * visibility, text, colour, background and click listener instead of relying on the layout's
     * defaults.
     */
    @Override
    protected void convert(BaseViewHolder holder, SingBottomModel singBottomModel) {
        ImageView ivPhoto = holder.getView(R.id.iv_sing_photo);
        TextView tvName = holder.getView(R.id.tv_sing_name);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        TextView tvBtn = holder.getView(R.id.tv_sing_btn);
        tvName.setText(singBottomModel.getNickname());
        //配置对应的头像、VIP等级和名字颜色
        ImageView ivVipIcon = holder.getView(R.id.iv_vip_icon);
        VipNameColorAndImgMode vipNameColorAndImgMode = singBottomModel.getUser_vip_info_model();
        if (vipNameColorAndImgMode != null) {
            UserNameColorUtils.userNameColorLinearGradient(tvName, singBottomModel.getUser_vip_info_model().getVip_name_color());
            GlideUtils.loadImage(mActivity, singBottomModel.getUser_vip_info_model().getVip_level_img(), ivVipIcon);
            ivVipIcon.setVisibility(View.VISIBLE);
        } else {
            // Clearing the name colour is needed because a recycled row may still carry a previous
            // VIP user's gradient.
            ivVipIcon.setVisibility(View.GONE);
            UserNameColorUtils.userNameColorClean(tvName);
        }
        GlideUtils.loadCircleImage(mActivity,singBottomModel.getIcon_url(),ivPhoto);
        // Only sex value 1 puts the icon in its selected state; any other value, such as 0 or 2,
        // shows the unselected state.
        ivSex.setSelected(singBottomModel.getSex() ==1?true:false);
        // Made visible first because case 2 hides the button, and a recycled row would otherwise
        // stay hidden in the other cases.
        tvBtn.setVisibility(View.VISIBLE);
        switch (bottom_type){
            case 1:
            case 3:
                // Only the exact string "true" counts as already invited; null or any other value
                // falls through to the active invite button.
                if ("true".equals(singBottomModel.getInvite_state())) {
                    tvBtn.setTextColor(Color.parseColor("#9897AF"));
                    tvBtn.setBackgroundResource(R.drawable.bg_sing_bottom_one);
                    tvBtn.setText(R.string.sing_invite_over);
                    tvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActivity.showToast(mActivity.getString(R.string.sing_nigangyaoqing));
                        }
                    });
                } else {
                    tvBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    tvBtn.setBackgroundResource(R.drawable.bg_sing_bottom_invite);
                    tvBtn.setText(R.string.sing_invite);
                    tvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This button and the shangmai button below both call the same invite
                            // method with the row model.
                            if (callBack != null && MyCommonUtil.isDoubleClick()) {
                                callBack.invite(singBottomModel);
                            }
                        }
                    });
                }
                break;
            case 2:
                tvBtn.setVisibility(View.GONE);
                break;
            default:
                tvBtn.setTextColor(Color.parseColor("#FFFFFF"));
                tvBtn.setBackgroundResource(R.drawable.bg_sing_bottom_invite);
                tvBtn.setText(R.string.shangmai);
                tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null && MyCommonUtil.isDoubleClick()) {
                            callBack.invite(singBottomModel);
                        }
                    }
                });
                break;
        }
    }

    public void setCallBack(SingBottomCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Read only when rows are bound, so rows already on screen keep their old button until they
     * are bound again.
     */
    public void setBottom_type(int bottom_type) {
        this.bottom_type = bottom_type;
    }
}
