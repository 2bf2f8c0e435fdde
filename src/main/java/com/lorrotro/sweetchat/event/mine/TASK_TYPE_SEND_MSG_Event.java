package com.lorrotro.sweetchat.event.mine;

/**
 * Task: send a message.
 */
public class TASK_TYPE_SEND_MSG_Event {
}
