/*
 * Stores one game's help as six independent strings, a body and a title for each language, plus
 * the game type the help belongs to. No getter falls back to another language, so a caller
 * choosing by locale must handle a null body or title itself. Body and title are separate fields,
 * so both must be read for the chosen language.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Help text of a room game in Arabic, Chinese and English, with a title in each.
 */
public class GameHelpModel extends BaseModel {
    /**
     * The text key that ties this help entry to a game; it must be compared as a string.
     */
    private String game_type;
    private String ar;
    private String zh;
    private String en;
    private String ar_title;
    private String zh_title;
    private String en_title;

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getAr_title() {
        return ar_title;
    }

    public void setAr_title(String ar_title) {
        this.ar_title = ar_title;
    }

    public String getZh_title() {
        return zh_title;
    }

    public void setZh_title(String zh_title) {
        this.zh_title = zh_title;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }
}
