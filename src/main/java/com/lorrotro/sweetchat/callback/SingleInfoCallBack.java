/*
 * infoOk delivers an InfoCallBackModel, while infoCancel and infoRemind take no arguments.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.InfoCallBackModel;

public interface SingleInfoCallBack {
    void infoOk(InfoCallBackModel model);

    void infoCancel();

    void infoRemind();

}
