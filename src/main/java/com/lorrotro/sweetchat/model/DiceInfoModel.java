package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * The bets placed in the current dice round, handed to the dice view.
 */
public class DiceInfoModel extends BaseModel {
}
