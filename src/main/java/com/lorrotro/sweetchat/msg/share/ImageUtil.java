package com.lorrotro.sweetchat.msg.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import android.media.ExifInterface;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Bitmap helpers for the IM image code: placeholder bitmaps, EXIF rotation, GIF detection and
 * scaling a picked image into a cache file named by the MD5 of its bytes.
 */
public class ImageUtil {
    /** Longest side of a scaled upload. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private ImageUtil() {
    }

    public static Bitmap getBitmapFromDrawableRes(int res) {
        try {
            return BitmapFactory.decodeResource(Utils.getApp().getResources(), res);
        } catch (Exception e) {
            return null;
        }
    }

    /** Turns the bitmap the way the file's EXIF orientation says; returns it unchanged otherwise. */
    public static Bitmap rotateBitmapInNeeded(String path, Bitmap srcBitmap) {
        if (TextUtils.isEmpty(path) || srcBitmap == null) {
            return srcBitmap;
        }
        int degree = getExifDegree(path);
        if (degree == 0) {
            return srcBitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            Bitmap rotated = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                    srcBitmap.getHeight(), matrix, true);
            if (rotated != srcBitmap) {
                srcBitmap.recycle();
            }
            return rotated;
        } catch (OutOfMemoryError e) {
            return srcBitmap;
        }
    }

    public static boolean isGif(String extension) {
        return !TextUtils.isEmpty(extension) && "gif".equalsIgnoreCase(extension);
    }

    /**
     * Scales the image so its longest side is at most 1280 px (rotated upright) and writes it to
     * the cache folder under the MD5 of the written bytes plus the extension. A GIF is copied
     * unscaled. Returns null when the file cannot be read.
     */
    public static File getScaledImageFileWithMD5(Context context, File imageFile, String extension, Context toastContext) {
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }
        String ext = TextUtils.isEmpty(extension) ? "jpg" : extension.toLowerCase();
        try {
            byte[] data;
            if (isGif(ext)) {
                data = readFile(imageFile);
            } else {
                String path = imageFile.getPath();
                Bitmap bitmap = rotateBitmapInNeeded(path, BitmapDecoder.decodeSampled(path, MAX_SIDE, MAX_SIDE));
                if (bitmap == null) {
                    return null;
                }
                int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (longest > MAX_SIDE) {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                            Math.max(1, bitmap.getWidth() * MAX_SIDE / longest),
                            Math.max(1, bitmap.getHeight() * MAX_SIDE / longest), true);
                    if (scaled != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = scaled;
                }
                java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
                Bitmap.CompressFormat format = "png".equals(ext) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                bitmap.compress(format, JPEG_QUALITY, bos);
                data = bos.toByteArray();
            }
            File dir = new File(context.getCacheDir(), "image_scaled");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File out = new File(dir, md5(data) + "." + ext);
            if (!out.exists()) {
                File tmp = new File(dir, out.getName() + ".tmp");
                OutputStream os = new FileOutputStream(tmp);
                try {
                    os.write(data);
                } finally {
                    os.close();
                }
                if (!tmp.renameTo(out) && !out.exists()) {
                    tmp.delete();
                    throw new IOException("Cannot move cache file " + out.getName());
                }
            }
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            if (toastContext != null) {
                ToastHelper.showToast(toastContext, e.getMessage());
            }
            return null;
        }
    }

    private static int getExifDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static byte[] readFile(File file) throws IOException {
        java.io.FileInputStream in = new java.io.FileInputStream(file);
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String md5(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
