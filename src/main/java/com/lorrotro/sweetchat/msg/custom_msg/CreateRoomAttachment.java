/*
 * Custom chat attachment of type CreateRoom that carries a room's id, name, icon, info and game as
 * five strings. parseData reads them from the attachment's data object, and packData writes them
 * back under the same five keys. As a result, a parse-then-pack round trip keeps every field. A
 * key that is absent when parsing leaves its field null, because fastjson's getString returns null
 * for missing keys.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

public class CreateRoomAttachment extends CustomAttachment {
    private static final String KEY_ID = "roomId";
    /**
     * The room name is stored under "roomName", even though the constant is called KEY_TITLE.
     */
    private static final String KEY_TITLE = "roomName";
    private static final String KEY_ICON = "roomIcon";
    private static final String KEY_INFO = "roomInfo";
    private static final String KEY_GAME = "roomGame";

    private String roomId;
    private String roomName;
    private String roomIcon;
    private String roomInfo;
    private String roomGame;

    public CreateRoomAttachment() {
        super(CustomAttachmentType.CreateRoom);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each field is read independently, so a partial data object still parses and leaves only
        // the missing fields null.
        roomId = data.getString(KEY_ID);
        roomName = data.getString(KEY_TITLE);
        roomIcon = data.getString(KEY_ICON);
        roomInfo = data.getString(KEY_INFO);
        roomGame = data.getString(KEY_GAME);
    }

    @Override
    protected JSONObject packData() {
        // A new object is built on each call, so later setter changes show up in the next pack.
        JSONObject data = new JSONObject();
        data.put(KEY_ICON, roomIcon);
        data.put(KEY_ID, roomId);
        data.put(KEY_TITLE, roomName);
        data.put(KEY_INFO, roomInfo);
        data.put(KEY_GAME, roomGame);
        return data;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getRoomGame() {
        return roomGame;
    }

    public void setRoomGame(String roomGame) {
        this.roomGame = roomGame;
    }
}
