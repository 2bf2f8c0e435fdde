/*
 * Declares no methods, so a class that implements it takes on no obligations.
 */
package com.lorrotro.sweetchat.callback;

public interface RoomBossCallBack {

}
