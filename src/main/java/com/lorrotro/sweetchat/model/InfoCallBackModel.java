package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Payload of SingleInfoCallBack.infoOk; the room only checks that one arrived.
 */
public class InfoCallBackModel extends BaseModel {
}
