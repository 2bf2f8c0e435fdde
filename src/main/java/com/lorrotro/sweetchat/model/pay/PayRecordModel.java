package com.lorrotro.sweetchat.model.pay;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One row of the user's recharge record.
 */
public class PayRecordModel extends BaseModel {
}
