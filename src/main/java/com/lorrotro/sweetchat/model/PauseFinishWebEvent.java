package com.lorrotro.sweetchat.model;

/**
 * 关闭WebViewActivity的事件
 */

public class PauseFinishWebEvent {

}
