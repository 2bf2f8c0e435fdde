package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrotro.sweetchat.R;

/**
 * Reel symbols of the "lhj" (Lucky 777 slot) mic face. The server's result holds one index per
 * reel into lhj_IDS; the chat row shows the symbols as images, the room animation needs them as
 * bitmaps for the SVGA reel slots.
 */
public class SpecialMicFaceUtil {

    /** The reel symbols, in result-index order: digits 0 to 9. */
    public static final int[] lhj_IDS = {
            R.drawable.lhj_0, R.drawable.lhj_1, R.drawable.lhj_2, R.drawable.lhj_3, R.drawable.lhj_4,
            R.drawable.lhj_5, R.drawable.lhj_6, R.drawable.lhj_7, R.drawable.lhj_8, R.drawable.lhj_9
    };

    private Bitmap[] lhj_Bitmaps;

    /**
     * Decodes every reel symbol once; call before getLhj_Bitmaps.
     */
    public void initMicFaceResBitmap(Context context) {
        Bitmap[] bitmaps = new Bitmap[lhj_IDS.length];
        for (int i = 0; i < lhj_IDS.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), lhj_IDS[i]);
        }
        lhj_Bitmaps = bitmaps;
    }

    /**
     * The decoded symbols, same order as lhj_IDS; null before initMicFaceResBitmap.
     */
    public Bitmap[] getLhj_Bitmaps() {
        return lhj_Bitmaps;
    }
}
