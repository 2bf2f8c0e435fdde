/*
 * Binds each SingBottomModel row to item_sing_tou for voting, showing the avatar, the name with
 * optional VIP gradient, a vote bar whose width grows with the vote count, and a vote button. The
 * button is hidden on the current user's own row. It is greyed out when the vote flag set through
 * setVote is "1" and the row's vote_state_num is positive; otherwise a tap calls the callback's
 * vote. Name and avatar taps post a SingUserShowEvent.
 */
package com.lorrotro.sweetchat.room.sing.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingBottomCallBack;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class SingTouAdapter extends BaseQuickAdapter<SingBottomModel, BaseViewHolder> {

    private SingBottomCallBack callBack;

    private BaseActivity mActivity;

    /**
     * This field and a positive vote_state_num together decide both the button style and what a
     * tap does.
     */
    private String vote;//是否已经投票过


    public SingTouAdapter(BaseActivity mActivity) {
        super(R.layout.item_sing_tou);

        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingBottomModel item) {
        int position = helper.getAbsoluteAdapterPosition();

        ImageView ivSingPhoto = helper.getView(R.id.iv_sing_photo);
        ImageView ivSingNum = helper.getView(R.id.iv_sing_num);

        TextView tvSingName = helper.getView(R.id.tv_sing_name);
        TextView tvSingBtn = helper.getView(R.id.tv_sing_btn);

        TextView tvSingNum = helper.getView(R.id.tv_sing_num);
        final TextView tvSingVote = helper.getView(R.id.tv_sing_vote);

        // The handler reads vote when tapped rather than when bound, so a later setVote changes
        // what a tap does before the row is rebound.
        tvSingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is the same test as the styling below, so a greyed button shows a toast
                // instead of calling vote.
                if ("1".equals(vote)&&item.getVote_state_num()>0) {
                    mActivity.showToast(mActivity.getString(R.string.sing_yitouguo));
                } else {
                    if (callBack != null) {
                        callBack.vote(item);
                    }
                }

            }
        });

        ivSingPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingUserShowEvent singUserShowEvent = new SingUserShowEvent();
                singUserShowEvent.setWowo_id(item.getWowo_id());
                singUserShowEvent.setMic_num(-999);
                EventUtil.post(singUserShowEvent);
            }
        });

        tvSingName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingUserShowEvent singUserShowEvent = new SingUserShowEvent();
                singUserShowEvent.setWowo_id(item.getWowo_id());
                singUserShowEvent.setMic_num(-999);
                EventUtil.post(singUserShowEvent);
            }
        });

        tvSingName.setText(MyCommonUtil.goS(item.getNickname()));


        if (item.getUser_vip_info_model()!=null) {
            UserNameColorUtils.userNameColorLinearGradient(tvSingName, item.getUser_vip_info_model().getVip_name_color());
        } else {
            UserNameColorUtils.userNameColorClean(tvSingName);
        }

        GlideUtils.loadCircleImage(mActivity, item.getIcon_url(), ivSingPhoto);

        int sing_vote_num = item.getSing_vote_num();

        int width;
        // The width is in dp and is clamped: fewer than 4 votes gives 30, 4 to 15 gives ten per
        // vote, and 16 or more gives 160. For example, 2 votes give 30, 7 give 70 and 20 give 160;
        // negative counts also fall into the 30 case.
        if (sing_vote_num < 16) {
            if (sing_vote_num < 4) {
                width = 30;
            } else {
                width = sing_vote_num * 10;
            }
        } else {
            width = 160;
        }

        // The cast requires tv_sing_vote's parent in item_sing_tou to be a FrameLayout; any other
        // parent throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvSingVote.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(width); //这里的width是具体数值，建议使用DP
        tvSingVote.setLayoutParams(layoutParams);
        tvSingVote.setText(sing_vote_num + mActivity.getString(R.string.sing_piao));

        // A null wowo_id on the item skips this test and shows the button.
        if (item.getWowo_id()!=null && item.getWowo_id().equals(mActivity.getSafeUser().getWowo_id())) {
            tvSingBtn.setVisibility(View.GONE);
        } else {
            if ("1".equals(vote)&&item.getVote_state_num()>0) {
                tvSingBtn.setVisibility(View.VISIBLE);
                tvSingBtn.setTextColor(Color.parseColor("#9897AF"));
                tvSingBtn.setBackgroundResource(R.drawable.bg_sing_bottom_one);
                tvSingBtn.setText(R.string.sing_yitoupiao);
            } else {
                tvSingBtn.setVisibility(View.VISIBLE);
                tvSingBtn.setTextColor(Color.parseColor("#FFFFFF"));
                tvSingBtn.setBackgroundResource(R.drawable.bg_sing_bottom_vote_btn);
                tvSingBtn.setText(R.string.sing_toupiao);
            }
        }

        // State "2" shows the sing_img image in place of the number; any other value shows the
        // position plus one.
        if ("2".equals(item.getSing_state())) {
            tvSingNum.setVisibility(View.GONE);
            ivSingNum.setVisibility(View.VISIBLE);
            GlideUtils.loadGifOrNormalImage(mActivity, item.getSing_img(), ivSingNum);
        } else {
            ivSingNum.setVisibility(View.GONE);
            tvSingNum.setVisibility(View.VISIBLE);
            tvSingNum.setText("" + (position + 1));
        }

    }


    public void setCallBack(SingBottomCallBack callBack) {
        this.callBack = callBack;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }


}
