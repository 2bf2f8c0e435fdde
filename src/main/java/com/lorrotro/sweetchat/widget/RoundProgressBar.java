/*
 * A View that draws a background ring plus a progress arc starting at 12 o'clock and running
 * clockwise. Its sweep is progress/max of a full turn. The max and progress accessors are
 * synchronized, and setProgress calls postInvalidate so it can be called from any thread. The
 * colour and width setters only store values, which appear on the next draw.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/*
 *
 * 自定义进度条
 */
public class RoundProgressBar extends View {


    /**
     * 画笔对象
     */
    private Paint paint;

    /**
     * 构造函数
     */
    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One Paint is reused for every draw, with its colour, style and width reset each time.
        paint = new Paint();
    }

    /**
     * 圆环颜色
     */
    private int roundColor = Color.TRANSPARENT;
    /**
     * 进度颜色
     */
    private int roundProgressColor = Color.parseColor("#1D1604");
    /**
     * 设置圆环宽度
     */
    private int roundWidth = 4;
    /**
     * 最大进度
     */
    private int max = 120;
    /**
     * 当前进度
     */
    private int progress;
    /**
     * 绘制弧度的起始角度
     */
    private int startAngle = -90;
    /**
     * 进度的风格，实心或者空心
     */
    private int style;

    public static final int STROKE = 0;
    public static final int FILL = 1;

    /**
     * 绘制效果
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Both axes use half the width, so the ring fits a square view. In a view taller than
            // it is wide, the ring sits at the top.
            int center = getWidth() / 2; //获取圆心的x坐标
            // Insets by half the stroke so the stroke stays inside the view. For example, a 100px
            // width with an 8px stroke gives radius 46, with the outer edge at 50.
            int radius = center - SizeUtils.dp2px(roundWidth) / 2; //圆环的半径
            paint.setColor(roundColor); //设置圆环的颜色
            paint.setStyle(Paint.Style.STROKE); //设置空心
            paint.setStrokeWidth(SizeUtils.dp2px(roundWidth)); //设置圆环的宽度
            paint.setAntiAlias(true); //消除锯齿
            canvas.drawCircle(center, center, radius, paint); //画出圆环

            paint.setStrokeWidth(SizeUtils.dp2px(roundWidth));
            paint.setColor(roundProgressColor);  //设置进度的颜色
            RectF oval = new RectF(center - radius, center - radius, center + radius,
                    center + radius);  //用于定义的圆弧的形状和大小的界限

            switch (style) {
                case STROKE: {
                    paint.setStyle(Paint.Style.STROKE);
                    // Integer sweep: with max 31 and progress 15, the arc is 5400/31 = 174
                    // degrees. A max of 0 throws ArithmeticException here, which the catch prints,
                    // leaving the arc undrawn.
                    canvas.drawArc(oval, startAngle, 360 * progress / max, false, paint);  //根据进度画圆弧
                    break;
                }
                case FILL: {
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // At zero progress the filled wedge is skipped entirely.
                    if (progress != 0)
                        canvas.drawArc(oval, startAngle, 360 * progress / max, true, paint);  //根据进度画圆弧
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        // Rejects negatives by throwing to the caller, unlike setProgress, which catches its own
        // exception. Zero is accepted.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        try {
            // The throw is caught a few lines below and only printed, so a negative value leaves
            // progress unchanged.
            if (progress < 0) {
                throw new IllegalArgumentException("progress not less than 0");
            }
            // Clamps over-range values. For example, with max 31, setProgress(40) stores 31.
            if (progress > max) {
                progress = max;
            }
            if (progress <= max) {
                this.progress = progress;
                // postInvalidate lets the redraw be requested from a non-UI thread.
                postInvalidate();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public int getCircleColor() {
        return roundColor;
    }

    /**
     * Stores the colour only; it shows on the next redraw.
     */
    public void setCircleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCircleProgressColor() {
        return roundProgressColor;
    }

    public void setCircleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    /**
     * Interpreted as dp; onDraw converts it to pixels for both the radius inset and the stroke
     * width.
     */
    public void setRoundWidth(int roundWidth) {
        this.roundWidth = roundWidth;
    }

}
