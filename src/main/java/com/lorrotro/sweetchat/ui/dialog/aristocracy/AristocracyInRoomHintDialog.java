/*
 * Shows a banner when a VIP enters the room, with the user's nickname and a line naming their VIP
 * level. It plays the user's room-entry SVGA animation, putting a circular avatar into its
 * "image2" slot. The banner closes itself after four seconds if it is still showing.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.DialogAristocracyInRoomHintLayoutBinding;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;

public class AristocracyInRoomHintDialog extends AristocracySvgaPlayBaseDialog {
    private DialogAristocracyInRoomHintLayoutBinding mBinding;

    public AristocracyInRoomHintDialog(BaseActivity context, UserModel userModel) {
        super(context);

        mBinding = DialogAristocracyInRoomHintLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        mBinding.tvUserName.setText(userModel.getNickname());
        mBinding.tvInRoomHinnt.setText(mContext.getString(R.string.text_xx_vip_in_room,
                UserNameColorUtils.getUserVipLevelName(mContext, userModel.getVip_level())));

        String iconUrl = userModel.getIcon_url();
        String imgPhoto;
        // Builds a 100-pixel circular PNG avatar URL. For example, "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,w_100/circle,r_100/format,png". A URL that already
        // carries processing gets "/circle,r_100/format,png" appended to its existing steps
        // instead.
        if (iconUrl.contains("x-oss-process=image")) {
            imgPhoto = iconUrl + "/circle,r_100/format,png";
        } else {
            imgPhoto = iconUrl + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
        }

        String imgSvga = userModel.getVip_in_room().getSvga();

        playSvga(mBinding.svBg, imgSvga, "image2", imgPhoto);

        // Closes after 4000 ms; the isShowing check and the catch cover a dialog already dismissed
        // or a window already gone.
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
        }, 4000);
    }
}
