/*
 * Wraps the GsonUtils helper so JSON conversion never throws to the caller: serialization falls
 * back to an empty string, and each parsing method returns null on null input or any exception,
 * printing the stack trace instead.
 */
package com.lorrotro.sweetchat.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CGsonUtils {


    /**
     * Gson Json 字符串化
     */

    public static String toJson(Object o) {

        try {
            return GsonUtils.toJson(o);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, so callers get an empty string instead of an error.
        return "";

    }

    /**
     * Gson Json 转对象
     */

    public static <T> T fromJson(String str, Class<T> type) {

        try {
            if (str != null) {
                return GsonUtils.fromJson(str, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }


    /**
     * Gson Json 转对象
     */

    public static <T> T fromJson(String str, Type type) {

        try {
            if (str != null) {
                return GsonUtils.fromJson(str, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * GSon 将数组解析成集合
     *
     */
    public static <T> T arrayJson(String json, TypeToken<T> typeToken) {

        try {
            if (json != null) {
                // The TypeToken carries the full generic type, such as a list of some model class,
                // which a plain Class argument would lose.
                return GsonUtils.fromJson(json, typeToken.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }



}
