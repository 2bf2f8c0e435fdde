// Stand-in for MMKV under Robolectric (tests and the README's start): the served AAR needs its native
// library (libmmkv.so), which a plain JVM can't load. An in-memory store with the members CMMKVUtils calls.
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {

    /**
     * Held statically, so every defaultMMKV caller shares one map until initialize runs again.
     */
    private static MMKV instance;
    private final Map<String, Object> values = new HashMap<>();

    public static String initialize(Context context) {
        // Each initialize replaces the instance, so any values stored before it are dropped.
        instance = new MMKV();
        // Only the path is returned; nothing is written there, and values live only in the map
        // below.
        return context.getFilesDir() + "/mmkv";
    }

    /**
     * Throws until initialize has run at least once in the process.
     */
    public static MMKV defaultMMKV() {
        if (instance == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return instance;
    }

    private boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T def) {
        Object value = values.get(key);
        return value == null ? def : (T) value;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value);
    }

    public boolean decodeBool(String key) {
        return get(key, false);
    }

    public boolean decodeBool(String key, boolean def) {
        return get(key, def);
    }

    public int decodeInt(String key) {
        return get(key, 0);
    }

    /**
     * Unlike the other decoders, this one accepts any Number, so encode(k, 5) then decodeLong(k)
     * gives 5L. Anything else gives 0.
     */
    public long decodeLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public float decodeFloat(String key) {
        return get(key, 0f);
    }

    public double decodeDouble(String key) {
        return get(key, 0d);
    }

    public String decodeString(String key) {
        return get(key, null);
    }

    public byte[] decodeBytes(String key) {
        return get(key, null);
    }

    public Set<String> decodeStringSet(String key) {
        return get(key, null);
    }

    /**
     * After removal, the decoders return their defaults.
     */
    public void removeValueForKey(String key) {
        values.remove(key);
    }
}
