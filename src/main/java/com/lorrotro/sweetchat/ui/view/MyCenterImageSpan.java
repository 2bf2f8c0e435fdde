/*
 * An ImageSpan that draws its drawable centred vertically in the line and sizes the line's font
 * metrics to the drawable. getSize reports the drawable's right bound as the span width and sets
 * the ascent and descent around the image. draw moves the canvas so the image sits midway between
 * the line's top and bottom. Both methods swallow any exception: draw then draws nothing and
 * getSize reports a width of 20.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * 居中显示imagespan
 *
 */
public class MyCenterImageSpan extends ImageSpan {

    public MyCenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public MyCenterImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public MyCenterImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public MyCenterImageSpan(Drawable drawable, String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }

    public MyCenterImageSpan(Drawable drawable, String source) {
        super(drawable, source);
    }

    public MyCenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    public MyCenterImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public MyCenterImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public MyCenterImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public MyCenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = null;
        try {
            drawable = getDrawable();
            canvas.save();
            // Half the spare height, using the bounds' bottom as the image height; for a line from
            // top 0 to bottom 60 and a bounds bottom of 40, diff is 10, so drawing starts 10
            // pixels below the top.
            int diff = (bottom - top - drawable.getBounds().bottom)/2;
            canvas.translate(x, top + diff);
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
        }

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = null ;
        try {
            d = getDrawable();
            Rect rect = d.getBounds();
            // fm is null when only the width is asked for, so the metrics are left alone.
            if (fm != null) {
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
                int drHeight = rect.bottom - rect.top;
                // For fontHeight 40 and drHeight 60: centerY = 30 - 10 = 20 and ascent = -(30 +
                // 10) = -40, so ascent to descent spans 60, exactly the image height, with the
                // baseline a quarter font height below the image middle.
                int centerY = drHeight/2 - fontHeight/4;
                fm.ascent = -(drHeight / 2 + fontHeight/4);
                fm.descent = centerY;
                fm.top = fm.ascent;
                fm.bottom = centerY;
            }
            // Equals the width when the bounds start at x = 0.
            return rect.right;
        } catch (Exception e) {
            return 20;
        }
    }
}
