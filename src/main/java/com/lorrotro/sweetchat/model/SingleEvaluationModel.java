package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * An item of a one-to-one evaluation list, passed to SingleEvaluationCallBack.
 */
public class SingleEvaluationModel extends BaseModel {
}
