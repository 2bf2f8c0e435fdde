/*
 * Static helpers used across the app: storage root paths, saving images to the media store,
 * decimal division, time and number formatting, date differences, click throttling, random digit
 * strings, and image loading and blurring, plus a few methods that only log. Most methods stand
 * alone and catch exceptions, returning a fallback such as null, an empty string, "0" or
 * "00:00:00" instead of throwing. The only shared state is lastClickTime, which both isDoubleClick
 * overloads read and overwrite, so a call to either one affects the next call to the other.
 * getDifference relies on goDate for parsing, and getFileMd5 relies on rootPath(Context, String)
 * to build and create its directory.
 */
package com.lorrotro.sweetchat.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorrotro.sweetchat.friend.views.GlideBlurTransformation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyCommonUtil {
    /**
     * Time in milliseconds of the last isDoubleClick call of either overload; it starts at 0, so
     * the first call returns true.
     */
    private static long lastClickTime;
    /**
     * Default throttle window in milliseconds for isDoubleClick().
     */
    private static final long SPACE_TIME = 600;

    /**
     * Picks the app's internal files directory on SDK levels above P or when external storage is
     * not mounted, and the external storage root otherwise; returns null if any lookup throws.
     */
    public static String rootPath(Context context) {
        try {
            String rootPath;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    rootPath = context.getFilesDir().getAbsolutePath();
                } else {
                    rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
            } else {
                rootPath = context.getFilesDir().getAbsolutePath();
            }
            return rootPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same choice of base as rootPath(Context), appends okhalan and fileName, and creates
     * the directories if they are absent; the mkdirs result is not checked, so the returned path
     * is not guaranteed to exist. For fileName "fb" on SDK above P the result is
     * filesDir/okhalan/fb.
     */
    public static String rootPath(Context context, String fileName) {
        try {
            String rootPath;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    rootPath = context.getFilesDir().getAbsolutePath()
                            + File.separator + "okhalan" + File.separator + fileName;
                } else {
                    rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + "okhalan" + File.separator + fileName;
                }
            } else {
                rootPath = context.getFilesDir().getAbsolutePath()
                        + File.separator + "okhalan" + File.separator + fileName;
            }
            File rootPathFile = new File(rootPath);
            if (!rootPathFile.exists()) {
                rootPathFile.mkdirs();
            }
            return rootPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Registers the image at path with the media store and returns false for a null or empty path.
     */
    public static boolean insertMediaPic(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // From Android 10, insertImage copies the file's bitmap into the shared image collection;
        // a missing file returns false, and otherwise the result is true unless the call throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!file.exists()) {
                return false;
            }
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Below Android 10, a row pointing at the file's own path is inserted with a fixed
            // JPEG MIME type and the current time, then a scan broadcast is sent; true is returned
            // without checking the insert result or whether the file exists.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + "");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(Uri.parse("file://" + file.getAbsolutePath()));
            context.sendBroadcast(scannerIntent);
            return true;
        }
    }

    /**
     * Computes the MD5 of 151.apk inside the fb subdirectory, which rootPath creates if needed,
     * and only logs it; nothing is returned.
     */
    public static void getFileMd5(Context context) {
        String rootPathFile = rootPath(context, "fb");
        File file = new File(rootPathFile, "151" + ".apk");
        String fileMd5 = EncryptUtils.encryptMD5File2String(file);
        LogUtil.rd("fileMd5---" + fileMd5);
    }

    /**
     * Uppercases a fixed hex string and logs it; it takes no input and returns nothing.
     */
    public static void smallToBig() {
        try {
            String smaillStr = "3a69fbcd65c971cd9eeb431f0c09032a";
            smaillStr = smaillStr.toUpperCase();
            LogUtil.rd("smallToBig---" + smaillStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides exactly in BigDecimal, rounding half up to scale decimal places before converting to
     * double, so div(2, 3, 2) gives 0.67. A negative scale throws IllegalArgumentException, and a
     * v2 of zero throws ArithmeticException from divide.
     */
    public static double div(int v1, int v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Integer.toString(v1));
        BigDecimal b2 = new BigDecimal(Integer.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * String.split treats split1 as a regular expression, so characters such as . or | need
     * escaping; returns null if either argument is null or empty.
     */
    public static String[] getSplit(String modelStr, String split1) {
        try {
            if (StringUtils.isEmpty(modelStr)
                    || StringUtils.isEmpty(split1)) {
                return null;
            }
            return modelStr.split(split1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Logs the resource's nine-patch chunk as signed decimal byte values, each followed by a
     * comma; if the resource has no chunk, getNinePatchChunk returns null and the resulting
     * exception is only printed.
     */
    public static void getChunk(FragmentActivity activity, int image9PatchResId) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), image9PatchResId);
            String chunk = "";
            for (int i = 0; i < bitmap.getNinePatchChunk().length; i++) {
                chunk += bitmap.getNinePatchChunk()[i];
                chunk += ",";
            }
            LogUtil.e("test_danmaku", "chunk=====" + chunk);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the camera for image capture through PictureSelector, with CGlideEngine as the image
     * engine; the captured media is delivered to onResultCallbackListener.
     */
    public static void goPhoto(FragmentActivity activity, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(CGlideEngine.createGlideEngine())
                .forResult(onResultCallbackListener);
    }

    /**
     * Formats seconds as two-digit minutes and seconds: 65 gives 01:05 and 600 gives 10:00.
     * Minutes are not folded into hours, so 6000 gives 100:00. Negative input returns an empty
     * string.
     */
    public static String getStandardTime(int time) {
        String str = "";
        if (time > -1) {
            try {
                StringBuilder timeStringBuilder = new StringBuilder();
                int minute = time / 60;
                if (minute < 10) {
                    timeStringBuilder.append("0");
                    timeStringBuilder.append(minute);
                } else {
                    timeStringBuilder.append(minute);
                }
                int second = time % 60;
                if (second < 10) {
                    timeStringBuilder.append(":0");
                    timeStringBuilder.append(second);
                } else {
                    timeStringBuilder.append(":");
                    timeStringBuilder.append(second);
                }
                str = str + timeStringBuilder;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return str;
    }

    /**
     * Same as getStandardTime, but minutes have no leading zero: 65 gives 1:05 and 5 gives 0:05.
     * Negative input returns an empty string.
     */
    public static String getZeroTime(int time) {
        String str = "";
        if (time > -1) {
            try {
                StringBuilder timeStringBuilder = new StringBuilder();
                int minute = time / 60;
                timeStringBuilder.append(minute);
                int second = time % 60;
                if (second < 10) {
                    timeStringBuilder.append(":0");
                    timeStringBuilder.append(second);
                } else {
                    timeStringBuilder.append(":");
                    timeStringBuilder.append(second);
                }
                str = str + timeStringBuilder;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return str;
    }

    /**
     * Puts a fixed 00: hour field before two-digit minutes and seconds, so 125 gives 00:02:05.
     * Minutes above 59 are not carried into hours, so 3725 gives 00:62:05. Negative input returns
     * 00:00:00.
     */
    public static String getMinuteSecond(int time) {
        String str = "00:00:00";
        if (time > -1) {
            try {
                StringBuilder timeStringBuilder = new StringBuilder();
                timeStringBuilder.append("00:");
                int minute = time / 60;
                if (minute < 10) {
                    timeStringBuilder.append("0");
                    timeStringBuilder.append(minute);
                } else {
                    timeStringBuilder.append(minute);
                }
                int second = time % 60;
                if (second < 10) {
                    timeStringBuilder.append(":0");
                    timeStringBuilder.append(second);
                } else {
                    timeStringBuilder.append(":");
                    timeStringBuilder.append(second);
                }
                str = timeStringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "00:00:00";
            }
        }
        return str;
    }

    /**
     * Splits seconds into real hours, minutes and seconds: 3725 gives hour 1 and remainder 125,
     * then minute 2 and second 5, so 01:02:05. Hours of 100 or more print with three digits.
     * Negative input returns 00:00:00.
     */
    public static String getMinuteSecond2(int time) {
        String str = "00:00:00";
        if (time > -1) {
            try {
                StringBuilder timeStringBuilder = new StringBuilder();
                int remain = time % 3600;
                int hour = time / 3600;
                if (hour < 10) {
                    timeStringBuilder.append("0");
                    timeStringBuilder.append(hour);
                } else {
                    timeStringBuilder.append(hour);
                }
                int minute = remain / 60;
                if (minute < 10) {
                    timeStringBuilder.append(":0");
                    timeStringBuilder.append(minute);
                } else {
                    timeStringBuilder.append(":");
                    timeStringBuilder.append(minute);
                }
                int second = remain % 60;
                if (second < 10) {
                    timeStringBuilder.append(":0");
                    timeStringBuilder.append(second);
                } else {
                    timeStringBuilder.append(":");
                    timeStringBuilder.append(second);
                }
                str = timeStringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "00:00:00";
            }
        }
        return str;
    }

    /**
     * Loads url into view with GlideBlurTransformation applied first and rounded corners of the
     * given radius and zero margin applied second; defoutId shows while loading, and the disk
     * cache keeps both the source and the transformed images.
     */
    public static void loadRoundImageNoGif(Context context, String url, ImageView view,
                                           int radius, int defoutId) {
        try {
            if (view == null) {
                return;
            }
            // The cast needs an Activity context; any other Context throws ClassCastException,
            // which the catch below turns into a silent return, as it does for any other load
            // failure.
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }
            MultiTransformation multi = new MultiTransformation(
                    new GlideBlurTransformation(context),
                    new RoundedCornersTransformation(radius, 0));
            RequestOptions options = new RequestOptions().transform(multi);
            Glide.with(context)
                    .load(url)
                    .placeholder(defoutId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .dontAnimate()
                    .into(view);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Scales bitmap to width by height without filtering, makes a second bitmap from it to receive
     * the output, and runs the RenderScript intrinsic blur from the first into the second. The
     * U8_4 element expects 8-bit RGBA pixels, and setRadius accepts values above 0 up to 25.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        Bitmap bitmap_original = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap_original);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation source = Allocation.createFromBitmap(rs, bitmap_original);
        Allocation dest = Allocation.createFromBitmap(rs, blurredBitmap);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            theIntrinsic.setRadius(radius);
        }
        theIntrinsic.setInput(source);
        theIntrinsic.forEach(dest);
        // Copies the blurred pixels back, then destroys the allocations, the script and the
        // RenderScript context so none of them stay live after the call.
        dest.copyTo(blurredBitmap);
        source.destroy();
        dest.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return blurredBitmap;
    }

    //--返回 false 表示与上次点击间隔过短
    public static boolean isDoubleClick() {
        // Returns false when this call comes less than SPACE_TIME milliseconds after the previous
        // call of either overload.
        try {
            long time = System.currentTimeMillis();
            boolean flag = true;
            //--间隔小于 SPACE_TIME，说明是快速点击
            if ((time - lastClickTime) < SPACE_TIME) {
                flag = false;
            }
            // The time is recorded on every call, including rejected ones, so taps arriving
            // steadily 500 ms apart keep returning false against the 600 ms window.
            lastClickTime = time;
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Same throttle with a window chosen by the caller; it shares lastClickTime with
     * isDoubleClick(), so each overload measures against whichever one ran last.
     */
    public static boolean isDoubleClick(long spaceTime) {
        try {
            long time = System.currentTimeMillis();
            boolean flag = true;
            //--间隔小于 spaceTime，说明是快速点击
            if ((time - lastClickTime) < (spaceTime)) {
                flag = false;
            }
            lastClickTime = time;
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Builds a string of number random decimal digits, leading zeros included, so 4 can give 0371.
     * A number of zero or less gives an empty string; if generation throws, the digits already
     * produced are followed by number ones.
     */
    public static String getIntRandom(int number) {
        StringBuilder codeStr = new StringBuilder();
        try {
            Random random = new Random();
            for (int i = 0; i < number; i++) {
                codeStr.append(random.nextInt(10));
            }
            return codeStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
            for (int i = 0; i < number; i++) {
                codeStr.append("1");
            }
            return codeStr.toString();
        }
    }

    /**
     * Positive values below one million are returned as they are; larger ones are shown in
     * millions with up to two truncated decimals and an M suffix. 1234567 gives millions 1, tenths
     * 2 and hundredths 3, so 1.23M. 1050000 gives 1.05M, 1500000 gives 1.5M and 2000000 gives 2M.
     * Zero and negative values give 0.
     */
    public static String getDecimalNumber(int number) {
        if (number > 0) {
            try {
                if (number < 1000000) {
                    return number + "";
                } else {
                    int millions = number / 1000000;
                    int belowMillion = number % 1000000;
                    int tenthsDigit = belowMillion / 100000;
                    int belowTenth = belowMillion % 100000;
                    int hundredthsDigit = belowTenth / 10000;
                    // Trailing zeros are dropped: a zero hundredths digit leaves one decimal, or
                    // none when the tenths digit is also zero; a zero tenths digit with a nonzero
                    // hundredths digit still prints both digits.
                    if (hundredthsDigit == 0) {
                        if (tenthsDigit == 0) {
                            return millions + "M";
                        } else {
                            return millions + "." + tenthsDigit + "M";
                        }
                    }
                    return millions + "." + tenthsDigit + hundredthsDigit + "M";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }
        return "0";
    }

    /**
     * Parses yyyy-MM-dd text in the default time zone with the US locale; parse reads from the
     * start, so text after the date is ignored. Null input or a parse failure returns null. A new
     * formatter is made on each call.
     */
    public static Date goDate(String birthday) {
        if (birthday == null) {
            return null;
        }
        try {
            SimpleDateFormat outdate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return outdate.parse(birthday);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns whole days from system_date to birthday, positive when birthday is later. Division
     * truncates toward zero, so 36 hours later gives 1 and 36 hours earlier gives -1. Null or
     * unparsable input gives 0.
     */
    public static long getDifference(String system_date, String birthday) {
        if (system_date == null || birthday == null) {
            return 0;
        }
        try {
            Date now = goDate(system_date);
            Date birth = goDate(birthday);
            if (null == now || null == birth) {
                return 0;
            }
            long interval = birth.getTime() - now.getTime();
            return interval / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //get current time of milliseconds.
    public static long getNowTime() {
        long now_time = 0;
        try {
            now_time = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return now_time;
    }

    /**
     * 两个毫秒时间之差换算成秒，保留两位小数，eg:0.53秒
     */
    public static String getGameTime(long game_begin_time, long new_time) {
        long reapet_time;
        // The order of the two times does not matter, because the absolute difference is used.
        // Differences of 0 to 9 ms return 0; longer ones are divided by 1000 and rounded half up
        // to two places, so 530 ms gives 0.53, 1005 ms gives 1.01 and 1000 ms prints as 1.0.
        if (game_begin_time == new_time) {
            return "0";
        }
        if (game_begin_time > new_time) {
            reapet_time = game_begin_time - new_time;
        } else {
            reapet_time = new_time - game_begin_time;
        }

        if (reapet_time > 9) {
            try {
                double double_second = new BigDecimal(reapet_time).divide(
                        new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                return String.valueOf(double_second);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "0";
        }
    }

    /**
     * Returns the hundredths-of-a-second digit of the absolute difference between two millisecond
     * times: 1234 ms gives 1234 / 10 = 123, then 123 % 10 = 3. The digit is truncated, so 1235 ms
     * also gives 3 here while getGameTime shows 1.24. Differences under 10 ms give 0.
     */
    public static int getGameTimeOne(long game_begin_time, long new_time) {
        long reapet_time;
        if (game_begin_time == new_time) {
            return 0;
        }
        if (game_begin_time > new_time) {
            reapet_time = game_begin_time - new_time;
        } else {
            reapet_time = new_time - game_begin_time;
        }
        if (reapet_time > 9) {
            try {
                return (int) (reapet_time / 10 % 10);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    //---强制从左到右 (Force left to right)
    public static String forceL2R(String srcString) {
        if (srcString == null) {
            return "";
        }
        // Wraps the text in U+202D LEFT-TO-RIGHT OVERRIDE and U+202C POP DIRECTIONAL FORMATTING,
        // so its characters are laid out left to right whatever the surrounding text direction;
        // null returns an empty string.
        String string = new StringBuilder()
                .append((char) 0x202d).append(srcString)
                .append((char) 0x202c).toString();
        return string;
    }

    /**
     * Returns today's date in the default time zone as eight digits (year, month, day), or an
     * empty string on failure.
     */
    public static String getSingleDate() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            return dateFormat.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Turns null into an empty string and returns any other string unchanged.
     */
    public static String goS(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
