/*
 * Renders a pager tab title whose colour, size and weight follow the indicator's paging calls.
 * onSelected and onDeselected set the final colour. While a page scrolls, onLeave and onEnter
 * receive the fraction of the move that is done. The leaving title fades from the selected colour
 * to the normal one and drops back to the base size at regular weight. The entering title fades
 * the other way, grows to the base size times scale, and turns bold when haveBold is set. The
 * getContent* methods report the text's box inside the padded view, so the indicator can fit its
 * line to the text.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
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
 * 颜色渐变并放大的title: the colour blends between normal and selected while paging, and the
 * entered title is drawn scale times larger (and bold, unless turned off).
 */
public class ColorAndClipPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    /**
     * Both colours are 0, which is fully transparent, until setSelectedColor and setNormalColor
     * are called.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    /** Enlargement of the entered title: base size 16 with scale 1.2 draws it at 19.2. */
    private float scale = 1.2f;
    /**
     * When false, the entered title keeps a regular weight instead of turning bold.
     */
    private boolean haveBold = true;
    /**
     * Stays 0 until setMTextSize runs; until then onLeave and onEnter leave the size as it is and
     * only change colour and weight.
     */
    protected float mTextSize;

    public ColorAndClipPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Converts 10dp of side padding into pixels for this screen's density.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setHaveBold(boolean haveBold) {
        this.haveBold = haveBold;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * The base text size (sp); onLeave and onEnter size the title from it, so set it before
     * paging starts.
     */
    public void setMTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
        setTextSize(mTextSize);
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
        // At leavePercent 0 the colour is the selected one and at 1 the normal one; halfway gives
        // the midpoint of each ARGB channel.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        if (mTextSize > 0) {
            setTextSize(mTextSize);
        }
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        if (mTextSize > 0) {
            setTextSize(mTextSize * scale);
        }
        setTypeface(Typeface.defaultFromStyle(haveBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        // Centres the measured text width in the view using integer division: a view at left 100
        // and width 200, holding text 80 wide, gives 100 + 100 - 40 = 160.
        return getLeft() + getWidth() / 2 - bound.width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Takes the height from the font metrics, top to bottom, rather than from the glyph
        // bounds, so it is the same for any text in this font.
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        return getLeft() + getWidth() / 2 + bound.width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
