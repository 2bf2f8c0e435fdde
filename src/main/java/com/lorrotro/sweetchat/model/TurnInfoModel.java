package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One step or message of the turn game, handed to the turn view.
 */
public class TurnInfoModel extends BaseModel {
}
