package com.lorrotro.sweetchat.interfaces;

/**
 * Handed to the nest-day remind dialog by DialogManagerUtil. No caller in the tree invokes a
 * method on it, so it declares none.
 */
public interface NestDayRemindCallBack {
}
