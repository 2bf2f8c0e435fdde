package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Settings of a dating (meet) room carried in its MQTT messages.
 */
public class MeetConfigModel extends BaseModel {
}
