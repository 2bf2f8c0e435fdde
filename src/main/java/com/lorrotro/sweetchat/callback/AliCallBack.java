/*
 * Listener with two outcomes: onNext delivers a CAliOssCallBackModel result, and onError delivers
 * the Exception instead.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.CAliOssCallBackModel;

public interface AliCallBack {
    void onNext(CAliOssCallBackModel model);

    void onError(Exception e);

}
