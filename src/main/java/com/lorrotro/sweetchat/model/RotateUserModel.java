package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One player of the rotating-wheel game, handed to the wheel dialogs.
 */
public class RotateUserModel extends BaseModel {
}
