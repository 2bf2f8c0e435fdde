/*
 * Single-method listener whose stepGame passes a PkGameCallModel to the implementer.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PkGameCallModel;

public interface PkGameCallBack {
    void stepGame(PkGameCallModel model);
}
