/*
 * Stores two Strings, the award_type chosen for a round and the amount in need.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SevenStartOldModel extends BaseModel {
    /**
     * award_type : star 发起对局时的奖池奖励：star，money
     * <p>
     * need : 100 扣除keys ：发起者撑房间该值会根据多少发起者做变化
     */

    private String award_type;
    /**
     * Stored as text, so parse it before any arithmetic or comparison of amounts.
     */
    private String need;

    public String getAward_type() {
        return award_type;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }
}
