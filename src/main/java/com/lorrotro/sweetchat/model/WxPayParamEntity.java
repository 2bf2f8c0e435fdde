package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Reply to creating a WeChat pay order; the app only checks that it succeeded.
 */
public class WxPayParamEntity extends BaseModel {
}
