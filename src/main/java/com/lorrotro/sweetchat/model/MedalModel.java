package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Base of RoomListScreeningTypeModel.
 */
public class MedalModel extends BaseModel {
}
