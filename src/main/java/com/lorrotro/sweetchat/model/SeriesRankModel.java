package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * An entry picked in a series rank list, passed to SeriesRankCallBack.
 */
public class SeriesRankModel extends BaseModel {
}
