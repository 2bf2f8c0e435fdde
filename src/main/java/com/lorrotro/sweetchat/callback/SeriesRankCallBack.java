/*
 * Single-method listener whose select passes an int type with a SeriesRankModel.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.SeriesRankModel;

public interface SeriesRankCallBack {
    void select(int type, SeriesRankModel model);

}
