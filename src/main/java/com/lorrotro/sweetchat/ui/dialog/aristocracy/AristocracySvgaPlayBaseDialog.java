/*
 * Base dialog that plays one SVGA animation from a URL and closes itself when the animation ends
 * or fails to load. A subclass passes its own SVGAImageView to playSvga, and the parser decodes
 * the file asynchronously. The completion callback builds a drawable, with one image swapped in by
 * key if both are given, starts it, and routes onFinished to closeDialog. The view from the last
 * playSvga call is kept so that dismiss can stop a running animation. show places the window as a
 * full-width strip near the top that takes no focus and lets outside touches through to the
 * activity.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public abstract class AristocracySvgaPlayBaseDialog extends Dialog {
    protected BaseActivity mContext;
    /**
     * Created once in the constructor and reused by every playSvga call.
     */
    private SVGAParser parserBg;
    /**
     * Written by playSvga and read only by dismiss; it stays null until playSvga is first called.
     */
    private SVGAImageView mSvgaView;

    public AristocracySvgaPlayBaseDialog(BaseActivity mContext) {
        super(mContext, R.style.msg_theme_audio_record_button);
        this.mContext = mContext;
        parserBg = new SVGAParser(mContext);
        // Outside taps and back both end in the overridden dismiss, which also stops the
        // animation.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        // The null check covers a dialog dismissed before any playSvga call, and stopping first
        // keeps the animation from running on after the window is gone.
        if (mSvgaView != null && mSvgaView.isAnimating()) {
            mSvgaView.stopAnimation();
        }
        super.dismiss();
    }

    /**
     * Plain playback with no dynamic image.
     */
    protected void playSvga(SVGAImageView svgaImage, String url) {
        playSvga(svgaImage, url, null, null);
    }

    protected void playSvga(SVGAImageView svgaImage, String svgaUrl, String key, String imgPath) {
        // svga资源
        try {
            mSvgaView = svgaImage;
            // A malformed URL string makes this constructor throw, and the outer catch swallows
            // it. Nothing plays and the dialog stays open until something else dismisses it.
            URL url = new URL(svgaUrl);
            parserBg.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        // The image at imgPath is bound to the layer named key only when both
                        // strings are non-empty. If either is null or empty, the plain drawable is
                        // used.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(imgPath)) {
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            dynamicEntity.setDynamicImage(imgPath, key);
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem, dynamicEntity);
                            svgaImage.setImageDrawable(svgaDrawable);
                        } else {
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            svgaImage.setImageDrawable(svgaDrawable);
                        }
                        svgaImage.startAnimation();
                        // Only onFinished does anything: it closes the dialog when the animation
                        // ends. The pause, repeat and step hooks are empty.
                        svgaImage.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                //结束
                                closeDialog();
                            }

                            @Override
                            public void onPause() {
                            }

                            @Override
                            public void onRepeat() {
                            }

                            @Override
                            public void onStep(int frame, double percentage) {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                    // A failed download or decode closes the dialog instead of leaving an empty
                    // window on screen.
                    closeDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // The window changes come after super.show(), once the window exists and is showing.
        super.show();
        try {
            Window mWindow = getWindow();
            // The end state has FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL set. The dialog takes
            // no key focus, and touches outside its bounds go to the window behind it.
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mWindow.setWindowAnimations(R.style.toast_dialog_anim);  //添加动画
            Integer nowTag = (Integer) SharedPreferencesUtils.getParam(mContext, "SHOW_ROOM_TYPE", -1);
            if (nowTag == -1) {
                if (mContext instanceof HMainActivity) {
                    ((HMainActivity) mContext).GetNowPageIndex();
                }
            }
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // Because gravity is set to TOP below, lp.y moves the window 90 dp down from the top
            // edge.
            lp.y = SizeUtils.dp2px(90);
            mWindow.setAttributes(lp);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 设置对话框大小
            mWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void closeDialog() {
        try {
            // closeDialog can be reached from asynchronous parser callbacks after the activity has
            // started finishing or the dialog has already been hidden, so both cases are checked
            // before dismiss.
            if (mContext != null && !mContext.isFinishing() && this.isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
