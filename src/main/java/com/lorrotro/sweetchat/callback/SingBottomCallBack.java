/*
 * Listener with four actions, invite, gift, vote and closeMic, each of which passes a
 * SingBottomModel.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.SingBottomModel;

public interface SingBottomCallBack {
    void invite(SingBottomModel model);

    void gift(SingBottomModel model);

    void vote(SingBottomModel model);

    void closeMic(SingBottomModel model);

}
