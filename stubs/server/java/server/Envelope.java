// Server stand-in (the app's real servers can't be had): the reply envelope the app's parse classes read.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * Builds reply bodies in the shape of the app's parse.parse.Api{Obj,List,String}Response:
 * success {"code":0,"successed":true,"msg":"","result":...}, failure
 * {"code":N,"successed":false,"msg":"..."}. The result may be a Map, List, String, number or bean;
 * it is written with fastjson.
 */
public final class Envelope {

    private Envelope() {
    }

    /** Success without a result (for replies the app does not read, or only checks isSuccessed). */
    public static String ok() {
        return build(0, true, "", null);
    }

    /** Success carrying result (object, list or string). */
    public static String ok(Object result) {
        return build(0, true, "", result);
    }

    /**
     * Success with a non-zero code and a message, e.g. code 4001 on a join-room reply, where
     * isSuccessed() must stay true while getCode() tells the app a password is needed.
     */
    public static String ok(int code, String msg, Object result) {
        return build(code, true, msg, result);
    }

    /** Failure: isSuccessed() false, getMsg() is msg. */
    public static String fail(int code, String msg) {
        return build(code, false, msg, null);
    }

    private static String build(int code, boolean successed, String msg, Object result) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("successed", successed);
        envelope.put("msg", msg == null ? "" : msg);
        if (result != null) {
            envelope.put("result", result);
        }
        return JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect);
    }
}
