/*
 * Shows a non-focusable tip bubble with an arrow, either beside a target view or near the vertical
 * middle of the screen. The bubble goes to the screen edge on the target's side and sits mY_Off
 * above the target's top. The arrow's margin is then set so it points near the view's horizontal
 * centre, with start and end margins swapped for Arabic. startAnimator enlarges that offset and
 * starts an endless bob, so it must run before a show call for the new offset to apply; dismiss
 * cancels the bob.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.databinding.PopupWindowGuideLayoutBinding;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

/**
 * 引导、提示弹窗。
 * <p>
 * 可以指定 x、y ，或者根据 view 自动计算坐标并放置对应方向的 对话框+箭头
 * <p>
 * pw.showPopupWindow(xxView);
 * pw.showPopupWindowCenter(xxView,0);
 */
public class GuidePopupWindow extends PopupWindow {

    /**
     * The distance in pixels that the bubble sits above the target's top edge: 48dp at creation
     * and 58dp once startAnimator has run.
     */
    private int mY_Off;

    private PopupWindowGuideLayoutBinding mBinding;
    private AnimatorSet animatorSet;

    public GuidePopupWindow(Context context, int content) {
        initView(context, context.getString(content));
    }

    public GuidePopupWindow(Context context, String content) {
        initView(context, content);
    }

    private void initView(Context context, String content) {
        mBinding = PopupWindowGuideLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // The bubble neither takes focus nor closes on outside touches, so it stays up until its
        // content is tapped or dismiss is called.
        setFocusable(false);
        setOutsideTouchable(false);
        // 设置弹窗的背景
        setBackgroundDrawable(new BitmapDrawable());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 弹窗相对目标位置向上的偏移
        mY_Off = SizeUtils.dp2px(48);
        mBinding.tvContent.setText(content);
        mBinding.llContentLayout.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                dismiss();
            }
        });
    }

    public void showPopupWindow(View atParentView) {
        // Does nothing if the bubble is already showing or no view is given. An unmeasured view
        // reports width 0, and the arrow then aims at its left edge.
        if (!isShowing() && null != atParentView) {
            int[] location = new int[2];
            atParentView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int width = atParentView.getMeasuredWidth();
            int height = atParentView.getMeasuredHeight();
            showPopupWindow(atParentView, x, y, width, height);
        }
    }

    /**
     * 在某个view位置展示
     *
     * @param atParentView view
     * @param x            将弹窗显示在 X 轴
     * @param y            将弹窗显示在 Y 轴
     * @param parentWidth  view 的宽度
     * @param parentHeight view 的高度
     */
    public void showPopupWindow(View atParentView, int x, int y, int parentWidth, int parentHeight) {
        // Unlike the one-argument overload, a call made while the bubble is showing closes it, so
        // this method toggles the bubble.
        if (isShowing() || null == atParentView) {
            dismiss();
        } else {
            LogUtil.d("x = " + x + "   y = " + y);
            //获取屏幕的宽度
            int screenWidth = ScreenUtils.getAppScreenWidth();
            //判断点击的控件在屏幕的左边还是右边
            boolean isLeft = x > (screenWidth / 2);
            if (isLeft) {
                showAtLocation(atParentView, Gravity.NO_GRAVITY, screenWidth, y - mY_Off);
            } else {
                showAtLocation(atParentView, Gravity.NO_GRAVITY, 0, y - mY_Off);
            }

            LinearLayout.LayoutParams ivSanjiaoLayoutParams = (LinearLayout.LayoutParams) mBinding.ivSanjiao.getLayoutParams();
            // In Arabic the chosen side flips and start and end margins swap, so both language
            // branches compute the same distance from the same screen edge.
            boolean showRightSanjiao = LanguageUtil.languageIsAr() ? !isLeft : isLeft;
            if (showRightSanjiao) { // 箭头显示在右边
                ivSanjiaoLayoutParams.gravity = Gravity.END;
                if (LanguageUtil.languageIsAr()) {
                    ivSanjiaoLayoutParams.setMarginEnd(x + parentWidth / 2 - SizeUtils.dp2px(7));
                } else {
                    // Aims 7dp before the view's centre. For example, with screenWidth 1080, x
                    // 900, width 100 and 7dp = 21px, the margin is 1080 - 900 - 50 - 21 = 109.
                    ivSanjiaoLayoutParams.setMarginEnd(screenWidth - x - parentWidth / 2 - SizeUtils.dp2px(7));
                }
            } else { // 箭头显示在左边
                if (LanguageUtil.languageIsAr()) {
                    ivSanjiaoLayoutParams.setMarginStart(screenWidth - x - parentWidth / 2 - SizeUtils.dp2px(7));
                } else {
                    ivSanjiaoLayoutParams.setMarginStart(x + parentWidth / 2 - SizeUtils.dp2px(7));
                }
            }
            mBinding.ivSanjiao.setLayoutParams(ivSanjiaoLayoutParams);
        }
    }

    /**
     * 在屏幕中间展示
     *
     * @param atParentView view
     * @param y_off        垂直偏移值
     */
    public void showPopupWindowCenter(View atParentView, int y_off) {
        if (isShowing() || null == atParentView) {
            dismiss();
        } else {
            int[] location = new int[2];
            atParentView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            LogUtil.d("x = " + x + "   y = " + y);

            //获取屏幕的宽度
            int screenWidth = ScreenUtils.getAppScreenWidth();
            // Centres the bubble horizontally and sets its y to half the screen height, less
            // mY_Off and y_off. For example, height 2000, mY_Off 144 and y_off 0 give 856.
            showAtLocation(atParentView, Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getAppScreenHeight() / 2 - mY_Off - y_off);

            LinearLayout.LayoutParams ivSanjiaoLayoutParams = (LinearLayout.LayoutParams) mBinding.ivSanjiao.getLayoutParams();
            ivSanjiaoLayoutParams.setMarginStart(screenWidth / 2 - SizeUtils.dp2px(7));
            mBinding.ivSanjiao.setLayoutParams(ivSanjiaoLayoutParams);   //设置间距
        }
    }

    public void startAnimator() {
        // Raises the offset to 58dp. A bubble that is already showing keeps its position, so call
        // this before showing.
        mY_Off = SizeUtils.dp2px(58);
        int num = SizeUtils.dp2px(10);
        try {
            animatorSet = new AnimatorSet();
            // Moves the root's translationY 0 → 10dp → 0 over 500ms, and the REVERSE mode with
            // INFINITE repeats keeps it bobbing until dismiss cancels it.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBinding.getRoot(), "translationY", 0.0F, num, 0.0F);
            alphaAnimator.setDuration(500);
            alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(alphaAnimator);  //设置动画
            animatorSet.start();   //启动
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Without this cancel, the infinitely repeating animator would keep running after the
        // bubble closes.
        if (null != animatorSet) animatorSet.cancel();
    }
}
