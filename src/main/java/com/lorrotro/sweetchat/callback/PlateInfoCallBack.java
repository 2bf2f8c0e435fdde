/*
 * Listener that receives the same PlateInfoModel through either cancel or ok.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PlateInfoModel;

public interface PlateInfoCallBack {
    void cancel(PlateInfoModel model);
    void ok(PlateInfoModel model);
}
