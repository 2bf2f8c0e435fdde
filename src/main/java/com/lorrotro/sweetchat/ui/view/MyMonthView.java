/*
 * A calendar month view that draws a bitmap centred in each day cell whose scheme string matches
 * one of six values, then draws the day number, and draws nothing for the selected day.
 * onDrawScheme picks the drawable from the scheme value. onDrawText centres the number
 * horizontally and raises it one dp above the base text line, choosing the paint by whether the
 * day belongs to the current month. The constructor switches the view to a software layer so the
 * blur mask on the selected paint takes effect.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.lorrotro.sweetchat.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 个性化月视图实现类
 *
 */
public class MyMonthView extends MonthView {

    private Context mContext;

    public MyMonthView(Context context) {
        super(context);
        mContext=context;
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // Radius 30 with SOLID keeps the shape's inside solid and adds a blurred edge outside it.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A null or unmatched scheme fails every equals check, so no bitmap is drawn for that day.
        String scheme=calendar.getScheme();
        //判断需要显示的类型
        if("all".equals(scheme)){
            // The resource is decoded again on every draw of the cell.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nest_sign_all);
            // Cell centre minus half the bitmap; for x 0, mItemWidth 100 and a bitmap 40 wide,
            // left = 0 + 50 - 20 = 30. The top is found the same way from the cell height.
            int left = x+mItemWidth/2-bitmap.getWidth()/2;
            int top=y+mItemHeight/2-bitmap.getHeight()/2;
            canvas.drawBitmap(bitmap,left,top,new Paint());
        }else if("left".equals(scheme)){
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nest_sign_today);
            int left = x+mItemWidth/2-bitmap.getWidth()/2;
            int top=y+mItemHeight/2-bitmap.getHeight()/2;
            canvas.drawBitmap(bitmap,left,top,new Paint());
        }else if("right".equals(scheme)){
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nest_sign_today_right);
            int left = x+mItemWidth/2-bitmap.getWidth()/2;
            int top=y+mItemHeight/2-bitmap.getHeight()/2;
            canvas.drawBitmap(bitmap,left,top,new Paint());
        }else if("noLeft".equals(scheme)){
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nest_sign_left);
            int left = x+mItemWidth/2-bitmap.getWidth()/2;
            int top=y+mItemHeight/2-bitmap.getHeight()/2;
            canvas.drawBitmap(bitmap,left,top,new Paint());
        }else if("noRight".equals(scheme)){
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nest_sign_right);
            int left = x+mItemWidth/2-bitmap.getWidth()/2;
            int top=y+mItemHeight/2-bitmap.getHeight()/2;
            canvas.drawBitmap(bitmap,left,top,new Paint());
        }else if("no".equals(scheme)){
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nest_sign_no);
            int left = x+mItemWidth/2-bitmap.getWidth()/2;
            int top=y+mItemHeight/2-bitmap.getHeight()/2;
            canvas.drawBitmap(bitmap,left,top,new Paint());
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // Lifts the text one dp above the base line given by the parent view.
        final float cy = y + mTextBaseLine - dipToPx(getContext(),1);
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                cy,
                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }


    private static int dipToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds a positive value to the nearest pixel; at density
        // 2.0, 1 dp gives 2.5, stored as 2.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws no selection mark and returns true.
        return true;
    }

}
