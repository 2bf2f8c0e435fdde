/*
 * Groups two sets of game_rank text strings, one in the nested ArBean under ar and one in the
 * nested EnBean under en. The outer object only stores the two beans. Code that picks a language
 * chooses which getter pair to call, and either bean may be null if it was never set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class PopularRankTipsModel extends BaseModel {

    /**
     * ar and en are independent references, so setting one leaves the other as it was, possibly
     * null.
     */
    private PopularRankTipsModel.ArBean ar;
    private PopularRankTipsModel.EnBean en;

    /**
     * getEn names the nested type in full while setEn uses the short name. Both refer to the same
     * static nested class.
     */
    public PopularRankTipsModel.EnBean getEn() {
        return en;
    }

    public void setEn(EnBean en) {
        this.en = en;
    }

    public ArBean getAr() {
        return ar;
    }

    public void setAr(ArBean ar) {
        this.ar = ar;
    }

    /**
     * The ArBean field names end in "a" while their EnBean counterparts do not. The two classes
     * share no type or accessor, so code that handles both must call each one's own getters.
     */
    public static class ArBean extends BaseModel{


        private String game_rank_cfa;
        private String game_rank_kfa;
        private String game_rank_mla;
        private String game_rank_xfa;

        public String getGame_rank_cfa() {
            return game_rank_cfa;
        }

        public void setGame_rank_cfa(String game_rank_cfa) {
            this.game_rank_cfa = game_rank_cfa;
        }

        public String getGame_rank_kfa() {
            return game_rank_kfa;
        }

        public void setGame_rank_kfa(String game_rank_kfa) {
            this.game_rank_kfa = game_rank_kfa;
        }

        public String getGame_rank_mla() {
            return game_rank_mla;
        }

        public void setGame_rank_mla(String game_rank_mla) {
            this.game_rank_mla = game_rank_mla;
        }

        public String getGame_rank_xfa() {
            return game_rank_xfa;
        }

        public void setGame_rank_xfa(String game_rank_xfa) {
            this.game_rank_xfa = game_rank_xfa;
        }
    }

    /**
     * Both nested beans are static, so they can be created and filled without an enclosing
     * PopularRankTipsModel and set afterwards.
     */
    public static class EnBean extends BaseModel{


        private String game_rank_cf;
        private String game_rank_kf;
        private String game_rank_ml;
        private String game_rank_xf;

        public String getGame_rank_cf() {
            return game_rank_cf;
        }

        public void setGame_rank_cf(String game_rank_cf) {
            this.game_rank_cf = game_rank_cf;
        }

        public String getGame_rank_kf() {
            return game_rank_kf;
        }

        public void setGame_rank_kf(String game_rank_kf) {
            this.game_rank_kf = game_rank_kf;
        }

        public String getGame_rank_ml() {
            return game_rank_ml;
        }

        public void setGame_rank_ml(String game_rank_ml) {
            this.game_rank_ml = game_rank_ml;
        }

        public String getGame_rank_xf() {
            return game_rank_xf;
        }

        public void setGame_rank_xf(String game_rank_xf) {
            this.game_rank_xf = game_rank_xf;
        }
    }
}
