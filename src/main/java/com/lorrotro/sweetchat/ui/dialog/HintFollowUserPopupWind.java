/*
 * Shows a small popup with a circular user photo just above an anchor view, and closes it when
 * asked to show again. The constructor fixes a 34 dp lift, setUserPhoto loads the photo through
 * GlideUtils, and showPopupWindow places the popup from the anchor's screen position.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.databinding.PopupWindowFollowUserHintLayoutBinding;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * Hint PopupWindow showing a user's photo above the anchor view.
 */
public class HintFollowUserPopupWind extends PopupWindow {

    /**
     * Upward offset in pixels, converted once from 34 dp so it scales with screen density.
     */
    private int mY_Off;
    private PopupWindowFollowUserHintLayoutBinding mBinding;

    public HintFollowUserPopupWind(Context context) {
        mBinding = PopupWindowFollowUserHintLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mY_Off = SizeUtils.dp2px(34);
    }

    public void setUserPhoto(String userPhoto) {
        GlideUtils.loadCircleImage(mBinding.getRoot().getContext(), userPhoto, mBinding.ivUserPhoto);
    }

    public void showPopupWindow(View v) {
        if (!isShowing()) {
            int[] of = new int[2];
            // Writes the screen coordinates of the anchor's top-left corner into of[0] and of[1].
            v.getLocationOnScreen(of);
            LogUtil.d("x = " +of[0] + "   y = " + of[1]);
            // Gravity 0 measures x and y from the screen's top-left, so the popup's top edge sits
            // 34 dp above the anchor's top edge.
            this.showAtLocation(v, 0, of[0], of[1] - mY_Off);
        } else {
            this.dismiss();
        }
    }
}
