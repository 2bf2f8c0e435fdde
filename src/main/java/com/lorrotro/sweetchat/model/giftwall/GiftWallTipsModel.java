/*
 * Carries one tip text in three variants, tips, tips_en and tips_ar; nothing here picks a variant,
 * so callers choose which string to show and must handle one being null.
 */
package com.lorrotro.sweetchat.model.giftwall;

import com.lorrotro.sweetchat.base.BaseModel;

public class GiftWallTipsModel extends BaseModel {

    private String tips;
    private String tips_en;
    private String tips_ar;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips_en() {
        return tips_en;
    }

    public void setTips_en(String tips_en) {
        this.tips_en = tips_en;
    }

    public String getTips_ar() {
        return tips_ar;
    }

    public void setTips_ar(String tips_ar) {
        this.tips_ar = tips_ar;
    }
}
