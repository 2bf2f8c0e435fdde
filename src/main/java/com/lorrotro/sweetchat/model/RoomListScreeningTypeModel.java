/*
 * Holds one filter option for a room list as a key plus three texts, one base text and two
 * language variants. It can be filled through its constructors or its setters.
 */
package com.lorrotro.sweetchat.model;

/**
 * It inherits from MedalModel rather than BaseModel as the sibling models do, so it also carries
 * whatever MedalModel declares.
 */
public class RoomListScreeningTypeModel extends MedalModel {
    private String key;
    private String text;
    private String en_text;
    private String ar_text;


    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public RoomListScreeningTypeModel() {
    }

    /**
     * Copies the single text into text, en_text and ar_text. For example, ("hot", "Hot") makes all
     * three getters return "Hot" until a setter changes one of them.
     */
    public RoomListScreeningTypeModel(String key, String text) {
        this.key = key;
        this.text = text;
        this.en_text = text;
        this.ar_text = text;
    }

    /**
     * Stores each text as given. A null argument leaves that variant null rather than falling back
     * to text.
     */
    public RoomListScreeningTypeModel(String key, String text, String en_text, String ar_text) {
        this.key = key;
        this.text = text;
        this.en_text = en_text;
        this.ar_text = ar_text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEn_text() {
        return en_text;
    }

    public void setEn_text(String en_text) {
        this.en_text = en_text;
    }

    public String getAr_text() {
        return ar_text;
    }

    public void setAr_text(String ar_text) {
        this.ar_text = ar_text;
    }
}
