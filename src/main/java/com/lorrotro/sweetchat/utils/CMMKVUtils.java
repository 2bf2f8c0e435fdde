/*
 * Stores and reads single values in MMKV's default instance, keyed by string: overloaded enter
 * methods write booleans, numbers, byte arrays, strings and string sets, clear removes a key, and
 * the typed out methods read them back. Every method fetches the default instance on each call.
 * When that is null, it skips the write or returns a fallback (false, zero, null, or the caller's
 * default) rather than failing. Read a value with the out method that matches the enter overload
 * the compiler picked: enter("k", 5) stores an int, read with outI, while enter("k", 5L) stores a
 * long, read with outL.
 */
package com.lorrotro.sweetchat.utils;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class CMMKVUtils {

    /**
     * 移除
     */
    public static void clear(String key) {

        // Looked up per call rather than cached in a field, so this class holds no state of its
        // own.
        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        // Removes this one key only; other entries in the default instance stay as they are.
        mv.removeValueForKey(key);
    }

    /**
     * 录入 boolean
     */
    public static void enter(String key, boolean value) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        mv.encode(key, value);

    }

    /**
     * 输出 boolean 默认false
     */
    public static boolean outB(String key) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return false;
        }
        return mv.decodeBool(key);
    }

    /**
     * 输出 boolean 默认值自设
     */
    public static boolean outB(String key, boolean o) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            // The caller's default covers a missing instance here and, through decodeBool(key, o),
            // a missing key.
            return o;
        }
        return mv.decodeBool(key, o);
    }

    /**
     * 录入 int
     */
    public static void enter(String key, int value) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        mv.encode(key, value);

    }

    /**
     * 输出 int 默认0
     */
    public static int outI(String key) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return 0;
        }
        return mv.decodeInt(key);
    }

    /**
     * 录入 long
     */
    public static void enter(String key, long value) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        mv.encode(key, value);

    }

    /**
     * 输出 long 默认0
     */
    public static long outL(String key) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return 0l;
        }
        return mv.decodeLong(key);
    }

    /**
     * 录入 float
     */
    public static void enter(String key, float value) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        mv.encode(key, value);

    }

    /**
     * 输出 float 默认0f
     */
    public static float outF(String key) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return 0f;
        }
        return mv.decodeFloat(key);
    }

    /**
     * 录入 double
     */
    public static void enter(String key, double value) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        mv.encode(key, value);

    }

    /**
     * 输出 double 默认0d
     */
    public static double outD(String key) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return 0d;
        }
        return mv.decodeDouble(key);
    }

    /**
     * 录入 byte[]
     */
    public static void enter(String key, byte[] value) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        mv.encode(key, value);

    }

    /**
     * 输出 byte[] 默认null
     */
    public static byte[] outArray(String key) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            // Callers must handle null both for a missing instance and, per the default noted
            // above, for an absent key.
            return null;
        }
        return mv.decodeBytes(key);
    }

    /**
     * 录入 String
     */
    public static void enter(String key, String value) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        mv.encode(key, value);

    }

    /**
     * 输出 String 默认null
     */
    public static String outS(String key) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return null;
        }
        // A null return covers a missing instance as well as whatever decodeString gives for an
        // absent key.
        return mv.decodeString(key);
    }

    /**
     * 录入 String的set
     */
    public static void enter(String key, Set<String> value) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return;
        }
        mv.encode(key, value);

    }

    /**
     * 输出 String的Set 默认null
     */
    public static Set<String> outSet(String key) {

        MMKV mv = MMKV.defaultMMKV();
        if (mv == null) {
            return null;
        }
        // The result can be null, as the branch above shows, so check it before iterating.
        return mv.decodeStringSet(key);
    }
}
