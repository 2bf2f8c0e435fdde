/*
 * Shows a box reward as good or bad luck, in one of two modes chosen by the constructor. The
 * propUrl constructor leaves isReceive false and shows a fixed title, a fixed description and the
 * prop image. The GivePropsModel constructor sets isReceive true, formats the model's date into
 * the text and loads the model's gift image. Bad luck recolours the title, text, button and
 * backgrounds. Only the close button dismisses it.
 */
package com.lorrotro.sweetchat.ui.dialog.eggbox;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ColorUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogBoxRewardShowLayoutBinding;
import com.lorrotro.sweetchat.model.GivePropsModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class BoxRewardShowDialog extends BaseDialog {
    private boolean isGood; // 好的运气还是坏的运气
    private boolean isReceive; // 通过开宝箱获取的道具还是领取的道具
    /**
     * Set only by the second constructor. Every isReceive branch reads it without checks, so it
     * must be non-null there.
     */
    private GivePropsModel mWelfareList;
    /**
     * Set only by the first constructor and read only when isReceive is false.
     */
    private String mPropUrl;

    public BoxRewardShowDialog(BaseActivity mContext, boolean isGood, String propUrl) {
        super(mContext);
        this.isGood = isGood;
        this.mPropUrl = propUrl;
    }

    public BoxRewardShowDialog(BaseActivity mContext, boolean isGood, GivePropsModel welfareList) {
        super(mContext);
        this.isGood = isGood;
        this.isReceive = true;
        this.mWelfareList = welfareList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBoxRewardShowLayoutBinding mBinding = DialogBoxRewardShowLayoutBinding.inflate(getLayoutInflater());
        initView(mBinding);
        setCanceledOnTouchOutside(false);
        // Neither outside taps nor back close the dialog, which leaves tvBntClose as the only
        // exit.
        setCancelable(false);
        setContentView(mBinding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(DialogBoxRewardShowLayoutBinding mBinding) {
        mBinding.tvBntClose.setOnClickListener(v -> {
            dismiss();
        });

        // isGood and isReceive together choose one of four title and text pairs. Only the received
        // pairs format in a date from the model.
        if (isGood) {
            if (isReceive) {
                mBinding.tvTitle.setText(R.string.text_lack_good);
                String string = mContext.getString(R.string.text_gengxon_yunqihao);
                // String.format puts the model's date into the resource text's format placeholder.
                mBinding.tvContent.setText(String.format(string, mWelfareList.getDate()));
            } else {
                mBinding.tvTitle.setText(R.string.text_day_lack_good);
                mBinding.tvContent.setText(R.string.text_day_lack_good_des);
            }
        } else {
            if (isReceive) {
                mBinding.tvTitle.setText(R.string.text_lack_bad);
                String string = mContext.getString(R.string.text_gongxi_yunqicha);
                mBinding.tvContent.setText(String.format(string, mWelfareList.getDate()));
            } else {
                mBinding.tvTitle.setText(R.string.text_day_lack_bad);
                mBinding.tvContent.setText(R.string.text_day_lack_bad_des);
            }

            // Only the bad-luck branch overrides colours and drawables; good luck keeps the
            // layout's own styling.
            mBinding.tvTitle.setTextColor(ColorUtils.string2Int("#E5E5E5"));
            mBinding.tvContent.setTextColor(ColorUtils.string2Int("#E5E5E5"));

            mBinding.ivTitleView.setImageResource(R.drawable.bg_egg_dialog_top_lack_bad);
            mBinding.tvBntClose.setTextColor(ColorUtils.string2Int("#161616"));
            mBinding.tvBntClose.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#E5E5E5")));
            mBinding.ivWelfarePhoto.setBackgroundResource(R.drawable.bg_egg_prize_lack_bad);
            mBinding.llContentLayout.setBackgroundResource(R.drawable.bg_egg_dialog_bg_lack_bad);
        }

        // The image source follows the mode: the model's gift image when received, otherwise
        // mPropUrl.
        if (isReceive) {
            GlideUtils.loadImage(mContext, mWelfareList.getGift_img(), mBinding.ivWelfarePhoto);
        } else {
            GlideUtils.loadImage(mContext, mPropUrl, mBinding.ivWelfarePhoto);
        }
    }

    @Override
    public void initNetCallback() {

    }
}
