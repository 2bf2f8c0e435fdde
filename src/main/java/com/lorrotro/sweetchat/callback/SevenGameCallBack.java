/*
 * Listener with eight events, five of them keyed by a gId string. chuPoker takes four strings,
 * closeGame takes rType and status, showToast takes cs, and goHelp takes nothing.
 */
package com.lorrotro.sweetchat.callback;

public interface SevenGameCallBack {
    void showSmall(String gId);
    void closeTuoGuan(String gId);
    void goHelp();
    void tipPoker(String gId);
    void chuPoker(String gId,String gId2,String gId3,String gId4);

    void closeGame(String rType,String status);

    void againInvite(String gId);
    void showToast(String cs);
}
