package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrotro.sweetchat.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that shows icon tokens inside its text as pictures: "[:钻石]" (diamond) and
 * "[:金币]" (gold coin), e.g. "[:钻石]+50". Unknown tokens stay as text. The icons are drawn at
 * the text's line height.
 */
public class GifTextView extends TextView {

    private static final Pattern TOKEN = Pattern.compile("\\[:([^\\]]+)\\]");

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets text with its icon tokens replaced by pictures.
     *
     * @param handler the text is set through it, so this may be called off the main thread
     * @param isGif   whether animated icons may run; the icons here are still pictures, so both
     *                values show them the same way
     */
    public void setSpanText(Handler handler, final String text, boolean isGif) {
        final CharSequence spanned = buildSpans(text == null ? "" : text);
        if (handler == null) {
            setText(spanned);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setText(spanned);
            }
        });
    }

    private CharSequence buildSpans(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = TOKEN.matcher(text);
        int size = (int) (getTextSize() * 1.2f);
        while (matcher.find()) {
            int resId = iconFor(matcher.group(1));
            if (resId == 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static int iconFor(String name) {
        switch (name) {
            case "钻石":
                return R.drawable.damond_icon_pk;
            case "金币":
                return R.drawable.jinbi_icon_pk;
            default:
                return 0;
        }
    }
}
