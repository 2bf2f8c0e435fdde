/*
 * Carries one set of rule texts as three parallel string lists, rule, rule_en and rule_ar, each
 * stored and returned by reference through plain accessors.
 */
package com.lorrotro.sweetchat.model.roomrocket;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class RoomRocketRulesModel extends BaseModel {
    /**
     * Nothing here keeps the three lists the same length or non-null, and a list never set stays
     * null.
     */
    private List<String> rule;
    private List<String> rule_en;
    private List<String> rule_ar;

    public List<String> getRule() {
        return rule;
    }

    public void setRule(List<String> rule) {
        this.rule = rule;
    }

    public List<String> getRule_en() {
        return rule_en;
    }

    public void setRule_en(List<String> rule_en) {
        this.rule_en = rule_en;
    }

    public List<String> getRule_ar() {
        return rule_ar;
    }

    public void setRule_ar(List<String> rule_ar) {
        this.rule_ar = rule_ar;
    }
}
