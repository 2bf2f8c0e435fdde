package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One slot of the rotating-wheel game, handed to the wheel dialogs.
 */
public class RotateInfoModel extends BaseModel {
}
