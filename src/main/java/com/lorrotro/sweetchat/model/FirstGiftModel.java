package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One gift of the first-recharge offer.
 */
public class FirstGiftModel extends BaseModel {
}
