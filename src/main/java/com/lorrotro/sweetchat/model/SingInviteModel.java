/*
 * Pairs an int mic_num with a state string. Both are set with plain setters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SingInviteModel extends BaseModel {
    /**
     * mic_num : 8 (int)申请坐在麦序
     * state : to_invite to_invite：去邀请，to_head_sing：上头麦，invite_after到八福不用刷新，带语音这种提示
     */

    private int mic_num;
    /**
     * A String whose expected values are listed in the Javadoc above. Compare with equals. It is
     * null if never set.
     */
    private String state;

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
