/*
 * Pager tab title that fades its text color between a normal and a selected color as the pager
 * scrolls. On entering it switches to the selected background, enlarges the text by scale and
 * bolds it if haveBold is set; on leaving it restores the normal background, base size and plain
 * style. Colors, backgrounds and base size come from the setters, and the MagicIndicator navigator
 * then drives onEnter, onLeave, onSelected and onDeselected. The four getContent methods report
 * the box of the text itself, so an indicator can match the text instead of the padded view.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 带有改变文字大小效果的title
 */
public class AristocracyPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;
    /**
     * Multiplier for the entered size: with the default 1.10 and a base of 14, onEnter sets 14 ×
     * 1.10 = 15.4, in sp because setTextSize(float) takes sp.
     */
    private float scale = 1.10f;

    public boolean isHaveBold() {
        return haveBold;
    }

    public void setHaveBold(boolean haveBold) {
        this.haveBold = haveBold;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Chooses a bold or normal typeface in onEnter; onLeave always returns to normal.
     */
    private boolean haveBold = true;
    protected int mSelectedBg;
    protected int mNormalBg;
    /**
     * Base size in sp that onLeave restores and onEnter multiplies by scale; it stays 0 until
     * setMTextSize is called.
     */
    protected float mTextSize;

    public void setMTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
        // The size is applied at once, so the title shows its base size before any paging callback
        // arrives.
        setTextSize(mTextSize);
    }

    public AristocracyPagerTitleView(Context context) {
        super(context,null);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        // The 20dp side padding widens the tab, but the content getters below ignore it because
        // they center the text width on the whole view.
        int padding = UIUtil.dip2px(context, 20);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leavePercent of 0 gives the selected color and 1 gives the normal color, with a blend
        // in between.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        // A background value above 0 is used as a drawable resource id; 0 means none, so the
        // background is cleared to transparent.
        if (mNormalBg > 0) {
            setBackgroundResource(mNormalBg);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
        setTextSize(mTextSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The blend runs the other way from onLeave: an enterPercent of 0 gives the normal color
        // and 1 gives the selected color.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        if (mSelectedBg > 0) {
            setBackgroundResource(mSelectedBg);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
        setTextSize(mTextSize * scale);
        if (haveBold) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public int getContentLeft() {
        // Text width comes from the paint's glyph bounds and is centered on the view's middle in
        // parent coordinates: left 100, width 120 and text 60 give 100 + 60 − 30 = 130.
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        // Uses the font's full top-to-bottom height centered inside the view, without adding
        // getTop(): a view height of 48 and a 20px font box give 14.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedBg() {
        return mSelectedBg;
    }

    public void setSelectedBg(int selectedBg) {
        mSelectedBg = selectedBg;
    }

    public int getNormalBg() {
        return mNormalBg;
    }

    public void setNormalBg(int normalBg) {
        mNormalBg = normalBg;
    }
}
