/*
 * Gathers the data of every H5 action into one flat object. Only type says which of the other
 * fields matter, so for any one message most fields stay null or 0. Fields of different actions
 * sit side by side, for example gift_id and buy_num for a gift, face_id and faceModel for a magic
 * face, and micnum and micPlaceModelList for the mic seats. A reader switches on type first and
 * then reads only that action's fields.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

/**
 * Message exchanged with the H5 pages through JSCallBack. type picks the action ("1" magic face,
 * "2" gift, "4" user card, "5" private chat, "10" share a game room, ...); the other fields are
 * that action's data.
 */
public class JsModel extends BaseModel {
    /**
     * Kept as a String, so the action codes are compared as text values, not numbers.
     */
    private String type;
    /**
     * room_id, wowo_id, user_id and yunxin_accid are separate ids. None is derived from another
     * here, so each must be set on its own.
     */
    private String room_id;
    private String wowo_id;
    private String user_id;
    private String yunxin_accid;
    private String icon_url;
    /**
     * Primitive int, so it reads 0 when unset, while micPlaceModelList stays null. Nothing ties
     * this count to the size of that list.
     */
    private int micnum;
    private List<MicPlaceModel> micPlaceModelList;
    /**
     * The room is held as a single String, unlike ComeRoomModel, which holds a RoomModel, so
     * reading it as a room needs parsing.
     */
    private String room_info;
    private String net_url;
    private String buy_num;
    /**
     * Several targets share one String, and this class does not split it, so the separator is up
     * to the code that reads it.
     */
    private String to_wowo_ids;
    private String gift_id;
    private String gift_status;
    private String use_account;
    private String face_id;
    /**
     * Held next to face_id; setting one does not fill the other.
     */
    private MicFaceModel faceModel;
    /**
     * Like to_wowo_ids, a single String that nothing here splits or checks.
     */
    private String prop_ids;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public List<MicPlaceModel> getMicPlaceModelList() {
        return micPlaceModelList;
    }

    public void setMicPlaceModelList(List<MicPlaceModel> micPlaceModelList) {
        this.micPlaceModelList = micPlaceModelList;
    }

    public String getRoom_info() {
        return room_info;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public String getNet_url() {
        return net_url;
    }

    public void setNet_url(String net_url) {
        this.net_url = net_url;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getTo_wowo_ids() {
        return to_wowo_ids;
    }

    public void setTo_wowo_ids(String to_wowo_ids) {
        this.to_wowo_ids = to_wowo_ids;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_status() {
        return gift_status;
    }

    public void setGift_status(String gift_status) {
        this.gift_status = gift_status;
    }

    public String getUse_account() {
        return use_account;
    }

    public void setUse_account(String use_account) {
        this.use_account = use_account;
    }

    public String getFace_id() {
        return face_id;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }

    public MicFaceModel getFaceModel() {
        return faceModel;
    }

    public void setFaceModel(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

    public String getProp_ids() {
        return prop_ids;
    }

    public void setProp_ids(String prop_ids) {
        this.prop_ids = prop_ids;
    }
}
