/*
 * Fills in HShowImageActivity's view fields. bind looks up three views by id from the source and
 * casts them to each field's type. unbind sets the same three fields back to null, so the target
 * no longer holds the views. bind must run before the target uses those fields.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.view.MultiTouchZoomableImageView;

/**
 * Fills HShowImageActivity's view fields from msg_activity_show_image. Each id is
 * required, so a missing one fails at bind time.
 */
public class HShowImageActivity$$ViewBinder<T extends HShowImageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The message string names the field in the error, if the id is missing or the view has
        // the wrong type.
        target.mLoadingLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLoadingLayout, "field 'mLoadingLayout'"), R.id.mLoadingLayout, "field 'mLoadingLayout'");
        target.mMultiTouchZoomableIv = (MultiTouchZoomableImageView) finder.castView((View) finder.findRequiredView(source, R.id.mMultiTouchZoomableIv, "field 'mMultiTouchZoomableIv'"), R.id.mMultiTouchZoomableIv, "field 'mMultiTouchZoomableIv'");
        target.mGifIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mGifIv, "field 'mGifIv'"), R.id.mGifIv, "field 'mGifIv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set. A field added to bind needs a matching line
        // here.
        target.mLoadingLayout = null;
        target.mMultiTouchZoomableIv = null;
        target.mGifIv = null;
    }
}
