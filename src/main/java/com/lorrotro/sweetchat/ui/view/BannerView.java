/*
 * Single banner slide: a RelativeLayout holding one image, loaded from the model's banner URL,
 * that opens the model's H5 page in HToWebActivity when tapped. The loadImage, loadCircleImage and
 * loadRoundImage helpers all hand off to GlideUtils, using the activity as context.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class BannerView extends RelativeLayout {

    /**
     * Typed as BaseActivity rather than Context so that the click handler can call launchActivity.
     */
    BaseActivity mContext;

    public BannerView(BaseActivity context, BannerModel date) {
        super(context);
        this.mContext = context;
        ImageView imageView = new ImageView(mContext);
        // MATCH_PARENT in both directions, together with FIT_XY below, stretches the image to the
        // banner's size inside the 16dp side margins, without keeping its aspect ratio.
        LayoutParams imageViewRelayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageViewRelayout.leftMargin = SizeUtils.dp2px(16);
        imageViewRelayout.rightMargin = SizeUtils.dp2px(16);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        loadImage(date.getBanner_url(), imageView);
        addView(imageView , imageViewRelayout );
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a banner whose H5 URL is null or empty does nothing; otherwise the URL
                // is passed under the "url" extra.
                if(!TextUtils.isEmpty(date.getH5_url())){
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url" ,date.getH5_url());
                    mContext.launchActivity(intent);
                }
            }
        });
    }

    public void loadImage(String url, ImageView imageView) {
        // Every helper loads through mContext, so each image is tied to the activity that created
        // the banner.
        GlideUtils.loadImage(mContext, url, imageView);
    }

    public void loadImage(String url, ImageView imageView, int placeHolder) {
        GlideUtils.loadImage(mContext, url, imageView, placeHolder);
    }

    public void loadImage(int drawableId, ImageView imageView) {
        GlideUtils.loadImage(mContext, drawableId, imageView);
    }

    public void loadImage(int drawableId, ImageView imageView, int placeHolder) {
        GlideUtils.loadImage(mContext, drawableId, imageView, placeHolder);
    }

    public void loadCircleImage(String url, ImageView imageView) {
        GlideUtils.loadCircleImage(mContext, url, imageView);
    }

    public void loadCircleImage(String url, ImageView imageView, int placeHolder) {
        GlideUtils.loadCircleImage(mContext, url, imageView, placeHolder);
    }

    public void loadCircleImage(int drawableId, ImageView imageView) {
        GlideUtils.loadCircleImage(mContext, drawableId, imageView);
    }

    public void loadRoundImage(String url, ImageView imageView, int radius) {
        GlideUtils.loadRoundImage(mContext, url, imageView, radius);
    }

    public void loadRoundImage(int drawableId, ImageView imageView, int radius) {
        GlideUtils.loadRoundImage(mContext, drawableId, imageView, radius);
    }
}
