package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An image span whose picture comes from a URL. It takes width by height pixels at once (empty
 * until the image arrives), then shows the loaded image and has the TextView lay its text out
 * again.
 */
public class UrlImageSpan extends DynamicDrawableSpan {

    private final int width;
    private final int height;
    private Drawable drawable;

    public UrlImageSpan(Context context, String url, final TextView textView, int width, int height) {
        super(DynamicDrawableSpan.ALIGN_BOTTOM);
        this.width = width;
        this.height = height;
        Drawable placeholder = new ColorDrawable(Color.TRANSPARENT);
        placeholder.setBounds(0, 0, width, height);
        drawable = placeholder;
        try {
            Glide.with(context).load(url).into(new CustomTarget<Drawable>(width, height) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, UrlImageSpan.this.width, UrlImageSpan.this.height);
                    drawable = resource;
                    if (textView != null) {
                        textView.setText(textView.getText());
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    // DynamicDrawableSpan keeps the first drawable it was given; size and draw read the current
    // one instead, so the loaded image replaces the placeholder.
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect rect = drawable.getBounds();
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = drawable;
        canvas.save();
        canvas.translate(x, bottom - d.getBounds().bottom);
        d.draw(canvas);
        canvas.restore();
    }
}
