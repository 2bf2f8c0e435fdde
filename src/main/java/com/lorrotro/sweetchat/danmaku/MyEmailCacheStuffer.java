/*
 * Draws items for the danmaku library as text on a pill-shaped image. measure sizes each item as
 * its text width plus 16dp margins on each side, by 33dp tall. drawDanmaku paints one of three
 * background images, picked at random, stretched to that box, with white text centred vertically
 * inside it. The dp sizes are converted to pixels once in the constructor, and clearCaches does
 * nothing because no bitmap is kept between draws.
 */
package com.lorrotro.sweetchat.danmaku;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.Random;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public class MyEmailCacheStuffer extends BaseCacheStuffer {

    private float RIGHTMARGE;

    private float LEFTMARGE;

    private float TEXT_SIZE;

    private float BG_HEIGHT;

    private Activity mActivity;

    /**
     * random.nextInt(ICON_RESOURCES.length) picks index 0 to 2; because the length is read at each
     * draw, adding an entry widens the choice with no other change.
     */
    final int[] ICON_RESOURCES={
            R.drawable.icon_email_danmu_text_bg_1,
            R.drawable.icon_email_danmu_text_bg_2,
            R.drawable.icon_email_danmu_text_bg_3

    };

    Random random;

    /**
     * The activity is kept only to load drawable resources in drawDanmaku.
     */
    public MyEmailCacheStuffer(Activity activity) {
        mActivity = activity;
        random = new Random();
        LEFTMARGE = SizeUtils.dp2px(16);
        RIGHTMARGE = SizeUtils.dp2px(16);
        TEXT_SIZE = SizeUtils.dp2px(12);
        BG_HEIGHT = SizeUtils.dp2px(33);
    }



    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        try {
            // The text size must be set before measureText, because the measured width depends on
            // it. At density 2, 100px of text gives a paintWidth of 100 + 64 = 164 and a
            // paintHeight of 66.
            paint.setTextSize(TEXT_SIZE);

            // 文字宽度加左右边距
            float textHigh=(RIGHTMARGE+LEFTMARGE);
            danmaku.paintWidth =paint.measureText(danmaku.text.toString())+textHigh;
            danmaku.paintHeight = BG_HEIGHT;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        LogUtil.e("test_danmaku","画弹幕 ："+left+","+top);
        Resources resources = mActivity.getResources();
        // Each call decodes a new bitmap and picks an image afresh, so two calls for the same item
        // may show different backgrounds.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, ICON_RESOURCES[random.nextInt(ICON_RESOURCES.length)]);
        //随机选取的背景图
        Paint paint = new Paint();
        paint.setTextSize(TEXT_SIZE);
        float textHigh=(RIGHTMARGE+LEFTMARGE);
        // The width is computed the same way as in measure, except that the cast truncates the
        // text width to whole pixels.
        float paintWidth =(int)paint.measureText(danmaku.text.toString())+textHigh;
        float paintHeight = BG_HEIGHT;
        RectF rectF=new RectF(left,top,left+paintWidth,top+paintHeight);
        // A null source rectangle draws the whole bitmap, scaled to fill rectF.
        canvas.drawBitmap(bitmap,null,rectF, paint);
        //文字在背景内垂直居中
        int colorText = Color.WHITE;
        paint.setColor(colorText);
        float x = left + LEFTMARGE;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The baseline centres the glyph box: y = top + BG_HEIGHT/2 - (ascent top + descent
        // bottom)/2. With BG_HEIGHT 66, metrics top -22 and bottom 6, y = top + 33 + 11 - 3 = top
        // + 41.
        int y = (int)(top + BG_HEIGHT / 2.0F - fontMetrics.top / 2.0F - fontMetrics.bottom / 2.0F);
        canvas.drawText((danmaku.text.toString()), x, y, paint);
    }

    @Override
    public void clearCaches() {
    }
}
