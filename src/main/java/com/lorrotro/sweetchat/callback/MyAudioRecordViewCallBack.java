/*
 * Single-method listener whose onClickCommit matches AudioRecordPopupCallBack.onClickCommit
 * parameter for parameter.
 */
package com.lorrotro.sweetchat.callback;

import java.io.File;

public interface MyAudioRecordViewCallBack {
    void onClickCommit(File file, String content,
                       String ids, long time);
}
