package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One past result of a room's dice game, handed to the dice view.
 */
public class DiceHistoryModel extends BaseModel {
}
