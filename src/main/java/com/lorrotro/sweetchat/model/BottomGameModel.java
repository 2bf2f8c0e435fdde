/*
 * Describes one game entry by name, image and type, in two forms: imgDrawable and gameString are
 * ints, while game_name, imgName and face_file_url are strings. lhj_id and open_url hold
 * third-party game settings as text. Every field is read and written through plain accessors with
 * no validation and no defaults beyond Java's own.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class BottomGameModel extends BaseModel {
    private String game_name;
    private String imgName;//图片名称
    /**
     * imgDrawable and gameString are bare ints; nothing here checks what they refer to, and both
     * read 0 until set.
     */
    private int imgDrawable;
    /**
     * gameType is an int code whose values are not defined anywhere in this class.
     */
    private int gameType;
    private int gameString;//游戏名称
    private String game;
    /**
     * face_file_url and imgName are separate fields, so setting one does not fill in the other.
     */
    private String face_file_url;//我们服务器的图网络路径地址
    private String lhj_id;  //第三方游戏配置
    private String open_url;  //第三方游戏配置

    public int getImgDrawable() {
        return imgDrawable;
    }

    public void setImgDrawable(int imgDrawable) {
        this.imgDrawable = imgDrawable;
    }


    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getGameString() {
        return gameString;
    }

    public void setGameString(int gameString) {
        this.gameString = gameString;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }
    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getFace_file_url() {
        return face_file_url;
    }

    public void setFace_file_url(String face_file_url) {
        this.face_file_url = face_file_url;
    }

    public String getLhj_id() {
        return lhj_id;
    }

    public void setLhj_id(String lhj_id) {
        this.lhj_id = lhj_id;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }
}
