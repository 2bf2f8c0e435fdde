// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A month grid (7 columns, 6 weeks, starting on Sunday) of the current month. Subclasses draw
 * each cell through onDrawScheme, onDrawSelected and onDrawText; tapping a day selects it.
 * No day has a scheme here, since nothing supplies one.
 */
public abstract class MonthView extends View {

    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int year;
    private final int month;
    private Calendar selected;

    public MonthView(Context context) {
        super(context);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setTextSize(14 * scaled);
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setTextSize(14 * scaled);
        mOtherMonthTextPaint.setColor(0xFFe1e1e1);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80cfcfcf);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        // The year and month are taken once, at construction, and nothing in this stub changes
        // them, so the grid always shows the month current when the view was created.
        month = today.get(java.util.Calendar.MONTH);
    }

    /** Called before the cells are drawn. */
    protected void onPreviewHook() {
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * @return true to draw the scheme too, when the day has one
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** The day shown in a cell (row 0..5, column 0..6). */
    private Calendar cellAt(int row, int column) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month, 1);
        int offset = date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        date.add(java.util.Calendar.DAY_OF_MONTH, row * COLUMNS + column - offset);
        // Every cell is built with a null scheme, so hasScheme is always false in onDraw and
        // onDrawScheme is never called in this stub, unlike the CalendarView library, where days
        // given scheme data through the calendar view carry their scheme text.
        return new Calendar(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH), date.get(java.util.Calendar.MONTH) == month, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / COLUMNS;
        mItemHeight = getHeight() / ROWS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                Calendar calendar = cellAt(row, column);
                int x = column * mItemWidth;
                int y = row * mItemHeight;
                boolean hasScheme = calendar.getScheme() != null && !calendar.getScheme().isEmpty();
                boolean isSelected = calendar.sameDay(selected);
                if (isSelected) {
                    boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
                    if (hasScheme && drawScheme) {
                        onDrawScheme(canvas, calendar, x, y);
                    }
                } else if (hasScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min(COLUMNS - 1, (int) (event.getX() / mItemWidth));
            int row = Math.min(ROWS - 1, (int) (event.getY() / mItemHeight));
            Calendar calendar = cellAt(row, column);
            if (calendar.isCurrentMonth()) {
                selected = calendar;
                invalidate();
            }
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
