package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * The dice thrown in a dice round, handed to the dice view.
 */
public class DiceResultModel extends BaseModel {
}
