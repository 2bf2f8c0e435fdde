/*
 * Pairs two SeatGradeModel objects under the fields ar and en; either may be null, and choosing
 * which one to show is left to the caller.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Mic-seat level rules in Arabic and English.
 */
public class SeatRuleModel extends BaseModel {
    private SeatGradeModel ar;
    private SeatGradeModel en;

    public SeatGradeModel getAr() {
        return ar;
    }

    public void setAr(SeatGradeModel ar) {
        this.ar = ar;
    }

    public SeatGradeModel getEn() {
        return en;
    }

    public void setEn(SeatGradeModel en) {
        this.en = en;
    }
}
