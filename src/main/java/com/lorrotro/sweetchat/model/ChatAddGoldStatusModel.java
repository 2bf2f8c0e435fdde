/*
 * Holds a gold status result for the chat page: a coin count, a list of user strings and two
 * TipDOTO objects, tip and tips, each carrying one message in three language variants. Only the
 * nested TipDOTO is declared Serializable here.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页聊天页面的gold状待你
 */

public class ChatAddGoldStatusModel extends BaseModel {
    private int coin;
    /**
     * tip and tips are separate fields of the same type; each getter returns only its own, so
     * setting one leaves the other null.
     */
    private TipDOTO tip;
    private List<String> user_list;
    private TipDOTO tips;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public TipDOTO getTip() {
        return tip;
    }

    public void setTip(TipDOTO tip) {
        this.tip = tip;
    }

    public List<String> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<String> user_list) {
        this.user_list = user_list;
    }

    public TipDOTO getTips() {
        return tips;
    }

    public void setTips(TipDOTO tips) {
        this.tips = tips;
    }

    /**
     * Static nested, so it keeps no reference to an outer instance; tips, tips_en and tips_ar are
     * independent and any of them may be null.
     */
    public static class TipDOTO           implements Serializable {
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

}
