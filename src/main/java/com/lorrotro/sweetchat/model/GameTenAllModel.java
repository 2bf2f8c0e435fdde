package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One of the three options of the "ten" room game; the client only hands the list to the game dialog.
 */
public class GameTenAllModel extends BaseModel {
}
