/*
 * Plays a one-time SVGA animation on top of a host ViewGroup, with the user's avatar placed inside
 * it, and then removes itself. setValue must run first. It inflates the layout, creates the
 * parser, and stores the host, the avatar URL and the animation URL that show reads. show attaches
 * this view and loads the avatar as a circular bitmap through Glide. Half a second after the
 * bitmap arrives, playSvga decodes the animation and binds the avatar to its "image" layer. A
 * failed avatar load, a decode error, a malformed animation URL and the animation finishing each
 * call dismiss, which detaches the view and reports to the DismissCallBack.
 */
package com.lorrotro.sweetchat.ui.dialog.roomrocket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.databinding.DialogRoomRocketOpenSvgaBinding;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class RoomRocketOpenSvgaDialog extends RelativeLayout {

    private Context mContext;

    private DialogRoomRocketOpenSvgaBinding mBinding;

    /**
     * True from show until dismiss; isShowing returns it.
     */
    private boolean isShow = false;

    private ViewGroup mViewGroup;

    /**
     * Assigned only in setValue and set to null in dismiss; playSvga decodes through it when the
     * avatar has loaded.
     */
    private SVGAParser parserBg;
    private int time;


    private String svga_url;
    private String userPhoto;

    public RoomRocketOpenSvgaDialog(Context context) {
        super(context);
        mContext = context;
    }

    public RoomRocketOpenSvgaDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RoomRocketOpenSvgaDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Must be called before show: it supplies the host that show attaches to, the binding whose
     * svBg plays the animation, and the parser that playSvga uses.
     */
    public void setValue(ViewGroup v, String userPhoto, String svga) {
        mViewGroup = v;

        mBinding = DialogRoomRocketOpenSvgaBinding.inflate(LayoutInflater.from(mContext));
        this.addView(mBinding.getRoot());
        parserBg = new SVGAParser(mContext);
        this.userPhoto = userPhoto;
        this.svga_url = svga;
    }

    public void setUserPhoto(String photo){
    }


    public void setTime(int time) {
        this.time = time;
    }

    public void show() {
        isShow = true;
        mViewGroup.addView(RoomRocketOpenSvgaDialog.this);
        String pic = userPhoto;
        String imageUrl;
        // If the avatar URL already carries the image-processing parameter, only the circle and
        // PNG steps are chained on; otherwise the whole parameter is added, e.g. "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,w_100/circle,r_100/format,png".
        if (pic.contains("x-oss-process=image")) {
            imageUrl = pic + "/circle,r_100/format,png";
        } else {
            imageUrl = pic + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
        }

        // Both listener callbacks return false, so Glide still hands the result or failure on to
        // the target below; the listener's only effect is to dismiss on failure.
        Glide.with(mBinding.getRoot()).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                // Playback starts 500 ms after the avatar bitmap is ready, with that bitmap bound
                // to the key "image".
                mBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playSvga(mBinding.svBg, svga_url, "image", resource);
                    }
                }, 500);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * Stops and clears the player only while it is animating, then detaches this view from the
     * host given to setValue and passes this view to the dismiss callback if one is set.
     */
    public void dismiss() {
        if ((mBinding.svBg != null) && mBinding.svBg.isAnimating()) {
            mBinding.svBg.stopAnimation();
            mBinding.svBg.clear();
        }
        parserBg = null;
        mViewGroup.removeView(RoomRocketOpenSvgaDialog.this);
        isShow = false;
        if (mCallBack != null) {
            mCallBack.onDismiss(RoomRocketOpenSvgaDialog.this);
        }
    }

    public boolean isShowing() {
        return isShow;
    }

    public interface DismissCallBack {
        public void onDismiss(View v);
    }

    private DismissCallBack mCallBack;

    public void setDismissCallBack(DismissCallBack callBack) {
        this.mCallBack = callBack;
    }


    /**
     * Decodes the animation from jsonName asynchronously. When key is empty or resource is null,
     * the animation plays unchanged; otherwise resource replaces the layer named by key.
     */
    protected void playSvga(SVGAImageView tageImageView, String jsonName, String key, Bitmap resource) {
        try {
            parserBg.decodeFromURL(new URL(jsonName), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable;
                    if (TextUtils.isEmpty(key) || (resource == null)) {
                        drawable = new SVGADrawable(svgaVideoEntity);
                        tageImageView.setImageDrawable(drawable);
                    } else {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        dynamicEntity.setDynamicImage(resource, key);
                        drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        tageImageView.setImageDrawable(drawable);
                    }
                    // The callback is installed right after starting; onFinished is the normal way
                    // the overlay ends.
                    tageImageView.startAnimation();
                    tageImageView.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            dismiss();
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }

                @Override
                public void onError() {
                    dismiss();
                }
            });
        } catch (Exception e) {
            // new URL throws on a malformed address, and this path then ends the overlay just as a
            // decode error does.
            e.printStackTrace();
            dismiss();
        }
    }
}
