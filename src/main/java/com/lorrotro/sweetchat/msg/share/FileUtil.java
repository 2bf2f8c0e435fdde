package com.lorrotro.sweetchat.msg.share;

import android.text.TextUtils;

/**
 * File-name helpers for the IM image code.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Returns the part of the name after the last dot ("a/b.jpg" gives "jpg"), or "" when the
     * last path segment has no extension.
     */
    public static String getExtensionName(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        int slash = filename.lastIndexOf('/');
        int dot = filename.lastIndexOf('.');
        if (dot > slash && dot < filename.length() - 1) {
            return filename.substring(dot + 1);
        }
        return "";
    }
}
