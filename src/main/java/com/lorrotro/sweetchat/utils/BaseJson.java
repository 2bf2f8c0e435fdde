package com.lorrotro.sweetchat.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON conversion for models kept in preferences, intents and push/MQTT messages, with fastjson
 * like the network parsing. Empty or null text parses to null; malformed text throws
 * com.alibaba.fastjson.JSONException, which callers catch.
 */
public class BaseJson {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parserObject(Class<T> clazz, String json) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parserArray(Class<T> clazz, String json) {
        return JSON.parseArray(json, clazz);
    }
}
