/*
 * Listener with a no-argument onClickIssue, and an onClickCommit that carries a File, content and
 * ids strings, and a long time.
 */
package com.lorrotro.sweetchat.callback;

import java.io.File;

public interface AudioRecordPopupCallBack {

    void onClickIssue();

    void onClickCommit(File file, String content,
                       String ids, long time);
}
