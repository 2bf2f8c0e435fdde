/*
 * Single-method listener that hands over a Map of String keys to String values.
 */
package com.lorrotro.sweetchat.callback;

import java.util.Map;

public interface BoxEvaluationCallBack {
    void select(Map<String, String> map);
}
