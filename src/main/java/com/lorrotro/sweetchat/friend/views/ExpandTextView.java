package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;

/**
 * A text that shows at most a few lines with a "Full text" toggle under it once it is longer;
 * the toggle switches to "Collapse" and reports each change to its ExpandStatusListener.
 */
public class ExpandTextView extends LinearLayout {

    /** Lines shown while collapsed. */
    public static final int DEFAULT_MAX_LINES = 3;

    protected TextView contentText;
    protected TextView textPlus;
    protected int showLines = DEFAULT_MAX_LINES;
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textPlus = new TextView(context);
        textPlus.setVisibility(GONE);
        addView(textPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpand(!isExpand);
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand);
                }
            }
        });
    }

    public void setText(CharSequence content) {
        contentText.setText(content);
        updateToggle();
        // The line count is only known once the text is laid out.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                updateToggle();
            }
        });
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
        updateToggle();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        expandStatusListener = listener;
    }

    /** Shows the toggle only for texts longer than showLines, and limits the lines while collapsed. */
    protected void updateToggle() {
        textPlus.setVisibility(contentText.getLineCount() > showLines ? VISIBLE : GONE);
        contentText.setMaxLines(isExpand ? Integer.MAX_VALUE : showLines);
        textPlus.setText(isExpand ? R.string.social_expand_collapse : R.string.social_expand_full);
    }

    /** Told when the user opens or closes the full text. */
    public interface ExpandStatusListener {

        void statusChange(boolean isExpand);
    }
}
