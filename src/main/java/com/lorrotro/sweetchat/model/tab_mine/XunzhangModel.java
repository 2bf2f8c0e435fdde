package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A medal on a user's medal wall, also pushed when the user earns one.
 */
public class XunzhangModel extends BaseModel {
}
