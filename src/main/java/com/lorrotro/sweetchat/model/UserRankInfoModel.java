package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A rank badge the user holds.
 */
public class UserRankInfoModel extends BaseModel {
}
