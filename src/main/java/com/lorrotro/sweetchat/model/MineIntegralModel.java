package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * An item of the "my points" page, passed to MindIntegralCallBack when clicked.
 */
public class MineIntegralModel extends BaseModel {
}
