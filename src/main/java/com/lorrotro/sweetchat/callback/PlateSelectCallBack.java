/*
 * Two outcomes, agree and cancel, each of which passes the raceId string.
 */
package com.lorrotro.sweetchat.callback;

public interface PlateSelectCallBack {
    void agree(String raceId);
    void cancel(String raceId);
}
