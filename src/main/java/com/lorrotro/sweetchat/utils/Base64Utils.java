package com.lorrotro.sweetchat.utils;

import android.util.Base64;

/**
 * Standard Base64 for the encrypted request parameters: encode gives one line without breaks,
 * decode accepts text with or without line breaks.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
