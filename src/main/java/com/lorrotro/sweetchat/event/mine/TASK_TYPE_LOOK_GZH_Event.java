package com.lorrotro.sweetchat.event.mine;

/**
 * Task: look at the official account.
 */
public class TASK_TYPE_LOOK_GZH_Event {
}
