/*
 * Click and long-press events, each of which passes an int type and a SingleEvaluationModel.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.SingleEvaluationModel;

public interface SingleEvaluationCallBack {
    void onSingleClick(int type,SingleEvaluationModel model);
    void onSingleLong(int type,SingleEvaluationModel model);
}
