/*
 * Static helpers around Glide that load URL or resource images into ImageViews, with placeholders,
 * circle or rounded crops, GIF handling chosen by the URL's extension, or a horizontally mirrored
 * background. Each method returns early on a null view, a null context or an Activity that
 * isDestroy reports as gone. Each then builds options with DiskCacheStrategy.ALL and silently
 * swallows any exception, so callers get no failure signal. The short overloads pass
 * R.drawable.touming as the placeholder.
 */
package com.lorrotro.sweetchat.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.utils.LogUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * isDestroy checks only an Activity context for being finished or destroyed; any other context
 * (e.g. a dialog's ContextThemeWrapper) loads.
 */
public class GlideUtils {
    public static void loadImage(Context context, String url, ImageView iv) {
        // Delegates with R.drawable.touming as both the placeholder and the error image.
        loadImage(context, url, iv, R.drawable.touming);
    }

    public static void loadOriginalImage(Context context, String url, ImageView iv) {
        loadOriginalImage(context, url, iv, R.drawable.touming);
    }

    public static void loadOriginalImage(Context context, String url, ImageView iv, int Placeholder) {
        try {
            // isDestroy runs first and returns true for a null context, so a null context exits
            // here before the explicit null check is reached.
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(Placeholder)
                    .error(Placeholder)
                    .dontAnimate();
            // Overriding with SIZE_ORIGINAL makes Glide decode at the source's full dimensions
            // instead of the ImageView's size.
            RequestBuilder requestBuilder = Glide.with(context)
                    .load(url)
                    .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            requestBuilder.into(iv);
        } catch (Exception e) {
        }
    }

    public static void loadImage(Context context, String url, ImageView iv, int Placeholder) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(Placeholder)
                    .error(Placeholder)
                    .dontAnimate();
            // Unlike loadOriginalImage, no size override is set, so Glide sizes the request from
            // the target view.
            RequestBuilder requestBuilder = Glide.with(context)
                    .load(url)
                    .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL));
            requestBuilder.into(iv);
        } catch (Exception e) {
        }
    }
    public static void loadImage(Context context, int resId, ImageView iv) {
        loadImage(context, resId, iv, R.drawable.touming);
    }

    public static void loadImage(Context context, int resId, ImageView iv, int Placeholder) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(Placeholder);
            // The resource variants set a placeholder but no error drawable and no dontAnimate.
            Glide.with(context).load(resId).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
        } catch (Exception e) {
        }
    }

    public static void loadGifImage(Context context, int resId, ImageView iv) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            RequestOptions options = new RequestOptions();
            // asGif forces GIF decoding, so a resource that is not a GIF fails and the exception
            // is swallowed; no placeholder is set.
            Glide.with(context).asGif().load(resId).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
        } catch (Exception e) {
        }
    }

    public static void loadCircleImage(Context context, String url, ImageView iv) {
        loadCircleImage(context, url, iv, R.drawable.touming);
    }

    public static void loadCircleImage(Context context, String url, ImageView iv, int defImage) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            // GIF detection matches ".gif" or ".GIF" anywhere in the url; mixed case such as
            // ".Gif" loads as a still image. A null url skips GIF detection.
            if (url != null && (url.contains(".gif") || url.contains(".GIF"))) {
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(defImage);
                // The GIF branch keeps the circle crop but omits dontAnimate, so the animation
                // plays.
                Glide.with(context).asGif().load(url).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
            } else {
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(defImage)
                        .dontAnimate();
                Glide.with(context).load(url).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 水平镜像翻转图片后设为背景
     */
    public static void loadXChangeImage(Context context, String url,ImageView iv) {
        // The image is loaded as a Bitmap into a SimpleTarget rather than into iv, and the
        // mirrored result is set as the view's background, so its image drawable is left alone.
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            RequestBuilder<Bitmap> objectRequestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            objectRequestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The checks are repeated on delivery because the Activity may have finished
                    // while the load was in flight.
                    if (iv != null && context!=null && !isDestroy(context)) {
                        Matrix matrix = new Matrix();
                        // A scale of (-1, 1) flips horizontally only, and createBitmap copies the
                        // full source through that matrix with filtering.
                        matrix.setScale(-1, 1);
                        Bitmap resultBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                        iv.setBackground(new BitmapDrawable(context.getResources(),resultBitmap));
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("test_img","loadXChangeImage 33333");
        }
    }

    public static void loadCircleImage(Context context, int resId, ImageView iv) {
        loadCircleImage(context, resId, iv, R.drawable.touming);
    }

    public static void loadCircleImage(Context context, int resId, ImageView iv, int defImage) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .transform(new CircleCrop())
                    .placeholder(defImage);
            Glide.with(context).load(resId).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
        } catch (Exception e) {
        }
    }

    public static void loadRoundImage(Context context, String url, ImageView iv, int round) {
        loadRoundImage(context, url, iv, round, R.drawable.touming);
    }

    public static void loadRoundImage(Context context, String url, ImageView iv, int round, int defImage) {
        try {
            // The null checks come before isDestroy here; the outcome matches the other methods.
            if (iv == null || context == null) {
                return;
            }
            if (isDestroy(context)) {
                return;
            }
            if (url != null && (url.contains(".gif") || url.contains(".GIF"))) {
                // GIF URLs skip the rounded transform, so animated images keep square corners.
                Glide.with(context).asGif().load(url).placeholder(defImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
            } else {
                // CenterCrop fills the view first, then RoundedCornersTransformation rounds that
                // cropped result with radius round and margin 0.
                RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(round, 0)));
                Glide.with(context).load(url).placeholder(defImage).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).dontAnimate().into(iv);
            }
        } catch (Exception e) {
        }
    }

    public static void loadRoundImageNoGif(Context context, String url, ImageView iv, int round, int defImage){
        try {
            if (iv == null || context == null) {
                return;
            }
            if (isDestroy(context)) {
                return;
            }
            // Like loadRoundImage without the GIF check, so a GIF URL loads as a still, rounded
            // image.
            RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(round, 0)));
            Glide.with(context).load(url).placeholder(defImage).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).dontAnimate().into(iv);
        } catch (Exception e) {
        }
    }

    public static void loadRoundImage(Context context, int resId, ImageView iv, int round) {
        loadRoundImage(context, resId, iv, round, R.drawable.touming);
    }

    public static void loadRoundImage(Context context, int resId, ImageView iv, int round, int defImage) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            // The resource variant uses Glide's RoundedCorners with no CenterCrop, so rounding
            // applies to the image as fitted.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(round))
                    .placeholder(defImage);
            Glide.with(context).load(resId).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
        } catch (Exception e) {
        }
    }

    public static void loadDefaltImage(Context context, int resId, ImageView iv) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.new_ic_title_load_default);
            Glide.with(context).load(resId).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
        } catch (Exception e) {
        }
    }

    public static void loadDefaltImage(Context context, String url, ImageView iv) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.new_ic_title_load_default)
                    .error(R.drawable.new_ic_title_load_default)
                    .dontAnimate();
            Glide.with(context).load(url).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
        } catch (Exception e) {
        }
    }

    public static void loadGifOrNormalImage(Context context, String url, ImageView iv) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            // Unlike loadCircleImage, url is not null-checked, so a null url throws inside
            // contains and the catch leaves the view untouched.
            if (url.contains(".gif") || url.contains(".GIF")) {
                RequestOptions options2 = new RequestOptions();
                Glide.with(context).asGif().load(url).apply(options2.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.touming).into(iv);
            } else {
                RequestOptions options2 = new RequestOptions();
                Glide.with(context).load(url).apply(options2.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.touming).into(iv);
            }
        } catch (Exception e) {
        }
    }

    public static void loadGifOrNormalImage(Context context, String url, ImageView iv, int placeholder) {
        try {
            if (isDestroy(context) || iv == null || context == null) {
                return;
            }
            // Same as the overload above, but with the caller's placeholder in place of touming.
            if (url.contains(".gif") || url.contains(".GIF")) {
                Glide.with(context).asGif().load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(placeholder).into(iv);
            } else {
                Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(placeholder).into(iv);
            }
        } catch (Exception e) {
        }
    }

    public static boolean isDestroy(Context context) {
        // Any non-null non-Activity context counts as alive. A null context falls through to a
        // null cast and returns true.
        if (context != null && !(context instanceof Activity)) {
            return false;
        }
        Activity mActivity = (Activity) context;
        boolean isDestroy = false;
        if (mActivity == null 
                || mActivity.isFinishing() 
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            isDestroy = true;
        }
        return isDestroy;
    }
}
