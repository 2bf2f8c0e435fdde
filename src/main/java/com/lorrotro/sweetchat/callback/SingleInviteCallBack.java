/*
 * Success and failure outcomes, each of which passes roomId, gameId and command strings.
 */
package com.lorrotro.sweetchat.callback;

public interface SingleInviteCallBack {
    void inviteSuccess(String roomId,String gameId,String command);
    void inviteFail(String roomId,String gameId,String command);
}
