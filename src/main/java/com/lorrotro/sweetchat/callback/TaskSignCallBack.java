/*
 * onShowOpenNotify takes no arguments, while onDailySign passes a taskId with its
 * HDailySignItemModel.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.HDailySignItemModel;

public interface TaskSignCallBack {
    void onShowOpenNotify();

    void onDailySign(String taskId, HDailySignItemModel model);

}
