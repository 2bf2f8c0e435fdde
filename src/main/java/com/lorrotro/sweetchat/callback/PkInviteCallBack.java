/*
 * Single-method listener whose againInvite passes a single raceId string.
 */
package com.lorrotro.sweetchat.callback;

public interface PkInviteCallBack {
    void againInvite(String raceId);

}
