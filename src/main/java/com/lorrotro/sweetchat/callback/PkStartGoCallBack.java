/*
 * Single-method listener whose goPk passes a LinkResultModel to the implementer.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.LinkResultModel;

public interface PkStartGoCallBack {
    void goPk(LinkResultModel linkModel);
}
