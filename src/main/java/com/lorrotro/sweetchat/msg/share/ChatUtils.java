/*
 * Static helpers used by chat screens: a Chinese-text test, dp-to-px and screen-size math,
 * deep-link launch, duration rounding and formatting, status-bar height lookup, image file naming
 * and media-scan broadcasts. A few instance methods check NetEase IM message status and size the
 * voice-message bubble. Only the voice-bubble sizing uses the Context passed to the constructor;
 * each static helper takes its own Context or Activity.
 */
package com.lorrotro.sweetchat.msg.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatUtils {
    /**
     * Used only by setAudioLayoutWidth to convert dp to px.
     */
    private Context mContext;

    public ChatUtils(Context cxt) {
        mContext = cxt;
    }

    /**
     * Returns true if any run of characters in U+4E00–U+9FA5 appears anywhere, so "abc中" is true.
     * A null str throws a NullPointerException from matcher.
     */
    public static boolean isChinese(String str) {
        boolean flag = false;
        String regEx = "[\\u4e00-\\u9fa5]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            flag = true;
        }
        return flag;
    }

    // 验证麦序是否可用
    public static boolean validateMicAvailability(Context context) {
        // The check fails and shows a toast whenever a non-empty ROOM_INFO preference is stored. A
        // missing key reads as the "" default and passes.
        String roomInfo = (String) SharedPreferencesUtils.getParam(context, "ROOM_INFO", "");

        if (!TextUtils.isEmpty(roomInfo)) {
            ToastHelper.showToast(context, context.getResources().getString(R.string.zhengzaifangjianzhon_9dd25226995ca0423be73068a5f96158));
            return false;
        }

        return true;
    }

    /**
     * dp转换成px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void startUpAppDeepLink(Context context, String jump) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jump));
            // NEW_TASK lets the link start from a non-Activity context. Any failure, such as no
            // app able to handle the Uri, is caught and only printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds half up to whole seconds: 1499 ms gives 1, and 1500 ms gives 2.
     */
    public static long getSecondsByMilliseconds(long milliseconds) {
        float second = milliseconds / 1000.0f;
        BigDecimal bd = new BigDecimal((double) second);
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bd.intValue();
    }

    /**
     * 消息是否传输中
     */
    public boolean isTransferring(IMMessage message) {
        // A message is in transfer if it is still sending, or if it has an attachment whose upload
        // or download is still running.
        return message.getStatus() == MsgStatusEnum.sending ||
                (message.getAttachment() != null && message.getAttachStatus() == AttachStatusEnum.transferring);
    }

    /**
     * 消息是否已读
     */
    public boolean isRead(IMMessage message) {
        return message.getAttachStatus() == AttachStatusEnum.transferred &&
                message.getStatus() == MsgStatusEnum.read;
    }

    /**
     * 根据播放时长动态调整录音布局宽度
     */
    public void setAudioLayoutWidth(FrameLayout layout, long milliseconds) {
        // Width grows by 4 dp per second and is clamped to 88–240 dp. For example, 10 s gives 40,
        // raised to 88; 30 s gives 120; 70 s gives 280, cut to 240. So the width only varies for
        // clips between 22 s and 60 s.
        float offset = milliseconds / 1000.0f * 4;
        if (offset < 88) {
            offset = 88;
        } else if (offset > 240) {
            offset = 240;
        }

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = dip2px(mContext, offset);
        layout.setLayoutParams(layoutParams);
    }

    public String getVideoTime(long milliseconds) {
        int s = (int) (milliseconds / 1000);
        // Under ten seconds the seconds are padded to one zero, so 7500 ms becomes "0:07". Ten
        // seconds or more always returns "0:10".
        if (s < 10) {
            return "0:0" + String.valueOf(s);
        } else {
            return "0:10";
        }
    }

    public static int getStatusHeight(Context context) {
        int statusBarHeight = -1;
        try {
            // Reads the internal status_bar_height resource id by reflection; if any step throws,
            // the method returns -1.
            Class<?> forName = Class.forName("com.android.internal.R$dimen");
            Object newInstance = forName.newInstance();
            int intValue = Integer.parseInt(forName.getField("status_bar_height").get(newInstance).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(intValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 根据GridView的列数算出the screen width 算出宽度
     */
    public static int getImageItemWidth(Context context) {
        int gridWidth = context.getResources().getDisplayMetrics().widthPixels;
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Column count is the screen width in inches, floored at 4. Example: 1080 px at 440 dpi
        // gives 2, raised to 4. A 2 dp gap at density 2.75 becomes (int)5.5 = 5 px, times 3 gaps =
        // 15, and (1080 − 15) / 4 = 266 px per item.
        int gridViewColumns = gridWidth / densityDpi;
        int GRID_VIEW_PADDING = 2;
        if (gridViewColumns < 4) {
            gridViewColumns = 4;
        }
        int imageWidth = gridWidth - ((int) (GRID_VIEW_PADDING * context.getResources().getDisplayMetrics().density)) * (gridViewColumns - 1);
        return imageWidth / gridViewColumns;
    }

    /**
     * 检测SD卡是否存在
     */
    public static boolean existSDCard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * SDK 中的媒体存储文件夹是否准备好
     */
    public static boolean isSdkStorageReady() {
        return true;
    }

    /**
     * 获取屏幕分辨率
     */
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * 创建图片文件
     */
    public static File createFile(File folder, String prefix, String suffix) {
        // Creates the folder when it is missing and ignores the result of mkdirs. The name is the
        // prefix, a second-resolution timestamp and the suffix, so two calls in the same second
        // produce the same File.
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
        // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
        String filename = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(System.currentTimeMillis())) + suffix;
        return new File(folder, filename);
    }


    /**
     * 创建图片文件
     */
    public static File createFile(String folderPath, String prefix, String suffix) {
        // Unlike the File overload, this one does not create the folder.
        String filename = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(System.currentTimeMillis())) + suffix;
        return new File(folderPath + File.separator + filename);
    }

    /**
     * 把图片加入图库
     */
    public static void galleryAddPic(Context context, File file) {
        // Asks the media scanner to index the file so it appears in gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

}
