/*
 * Shows a timed hint that a user opened or renewed a VIP level, parsed from a JSON string into
 * OpenVipTipsModel. The VIP's float SVGA plays with the user's circular avatar in its "image"
 * slot. The hint line joins a localized verb with the VIP name chosen by LanguageUtil. Tapping
 * open starts OpenAristocracyActivity at the tab for that level and dismisses. The hint closes
 * itself after five seconds.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.DialogAristocracyOpenVipHintLayoutBinding;
import com.lorrotro.sweetchat.model.aristocracy.OpenVipTipsModel;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.utils.LanguageUtil;

public class AristocracyOpenVipHintDialog extends AristocracySvgaPlayBaseDialog {
    private DialogAristocracyOpenVipHintLayoutBinding mBinding;

    private BaseActivity mContext;

    public AristocracyOpenVipHintDialog(BaseActivity context, String openVipTips, int tipsDialogType) {
        super(context);
        mContext = context;

        mBinding = DialogAristocracyOpenVipHintLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        // The model is final because the click lambda reads its VIP level.
        final OpenVipTipsModel model = GsonUtils.fromJson(openVipTips, OpenVipTipsModel.class);

        String iconUrl = model.getUser().getIcon_url();
        String imgPhoto;
        // Same avatar URL rule as the other hints: append circle steps to existing processing,
        // otherwise add a full resize, circle and PNG query.
        if (iconUrl.contains("x-oss-process=image")) {
            imgPhoto = iconUrl + "/circle,r_100/format,png";
        } else {
            imgPhoto = iconUrl + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
        }

        String imgSvga = model.getVip().getFloat_svga();

        // The avatar replaces the SVGA's "image" key; the room-entry banner uses "image2".
        playSvga(mBinding.svBg, imgSvga, "image", imgPhoto);

        mBinding.tvUserName.setText(model.getUser().getNickname());
        String vipName = LanguageUtil.getLanguageString(model.getVip().getName_ar(), model.getVip().getName(), model.getVip().getName_en());
        // 1001: VIP opened, 1002: VIP renewed
        if (tipsDialogType == 1001) {
            mBinding.tvVipHintOpen.setText(mContext.getStrRes(R.string.text_kaitonng) + vipName);
        } else if (tipsDialogType == 1002) {
            mBinding.tvVipHintOpen.setText(mContext.getStrRes(R.string.xufei7) + vipName);
        }

        mBinding.tvBtnOpen.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, OpenAristocracyActivity.class);
            // Levels are 1-based and the activity index 0-based, so level 3 opens index 2. At
            // level 0 or below no index is passed and the activity keeps its default.
            if (model.getVip().getLevel() > 0) {
                intent.putExtra(OpenAristocracyActivity.sIndex, (model.getVip().getLevel() - 1));
            }
            mContext.startActivity(intent);

            dismiss();
        });

        // The auto close runs after 5000 ms; the guard and catch cover an already dismissed
        // dialog.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isShowing()) {
                        closeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);
    }
}
