package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A player who agreed to join a poker round.
 */
public class PokerAgreeModel extends BaseModel {
}
