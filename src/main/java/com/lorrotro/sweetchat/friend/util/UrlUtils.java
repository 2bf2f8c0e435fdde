package com.lorrotro.sweetchat.friend.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorrotro.sweetchat.friend.inter.SpanAtUserCallBack;
import com.lorrotro.sweetchat.model.FriendAtModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text of dynamics and comments: web links made clickable, and "@nickname" mentions tied to the
 * users of the dynamic's at list (the n-th mention in the text is the n-th user of the list).
 */
public class UrlUtils {

    private static final Pattern AT_PATTERN = Pattern.compile("@[^\\s@]+");

    /** The text with every web address as a link; null gives an empty builder. */
    public static SpannableStringBuilder formatUrlString(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        Matcher matcher = Patterns.WEB_URL.matcher(builder);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            builder.setSpan(new URLSpan(url), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** The text with its mentions clickable: a click reports the mentioned user to callBack. */
    public static SpannableStringBuilder getAtText(Context context, List<FriendAtModel> atList, String text,
                                                   final SpanAtUserCallBack callBack) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (atList == null || atList.isEmpty()) {
            return builder;
        }
        final int color = context.getResources().getColor(android.R.color.holo_blue_dark);
        Matcher matcher = AT_PATTERN.matcher(builder);
        int index = 0;
        while (matcher.find() && index < atList.size()) {
            final FriendAtModel model = atList.get(index++);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (callBack != null) {
                        callBack.onClick(widget, model);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
