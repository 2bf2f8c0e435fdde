/*
 * Gathers a room's initial snapshot: room info, the full mic seat list, several single seats held
 * separately, a lineup list, admin and liker strings, a game scene string and an auto-up flag.
 * Because it extends RoomFirstVipInfoModel, one object also carries the VIP and open-room ints
 * declared there. Every accessor stores or returns the value as given, so lists and seat models
 * are shared by reference, not copied.
 */
package com.lorrotro.sweetchat.model.chatroom;

import java.util.List;

public class RoomFirstModel extends RoomFirstVipInfoModel{
    /**
     * The zc, master, sing and blind seats are separate MicPlaceModel references. Nothing here
     * keeps them in step with the entries of all_mic_list, so the same seat can appear in both
     * places, or the two can hold different data.
     */
    private MicPlaceModel zc_micPlaceInfo;
    private List<MicPlaceModel> all_mic_list;
    private RoomModel room_info;
    private List<String> lineups;
    /**
     * admin_ids_new and roomliker start as empty strings, while game_scence, the lists and the
     * seat fields start as null.
     */
    private String admin_ids_new = "";
    private String roomliker = "";
    private MicPlaceModel sing_micPlaceInfo;
    private MicPlaceModel blind_mic_info;
    private String game_scence;
    /**
     * is_auto_up is an int flag that defaults to 0 until set.
     */
    private int is_auto_up;

    public MicPlaceModel getMaster_micPlaceInfo() {
        return master_micPlaceInfo;
    }

    public void setMaster_micPlaceInfo(MicPlaceModel master_micPlaceInfo) {
        this.master_micPlaceInfo = master_micPlaceInfo;
    }

    /**
     * master_micPlaceInfo is declared after its accessors, which has no effect in Java; like the
     * other seats, it starts null.
     */
    private MicPlaceModel master_micPlaceInfo;

    public MicPlaceModel getZc_micPlaceInfo() {
        return zc_micPlaceInfo;
    }

    public void setZc_micPlaceInfo(MicPlaceModel zc_micPlaceInfo) {
        this.zc_micPlaceInfo = zc_micPlaceInfo;
    }

    public List<MicPlaceModel> getAll_mic_list() {
        return all_mic_list;
    }

    public void setAll_mic_list(List<MicPlaceModel> all_mic_list) {
        this.all_mic_list = all_mic_list;
    }

    public RoomModel getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomModel room_info) {
        this.room_info = room_info;
    }

    public List<String> getLineups() {
        return lineups;
    }

    public void setLineups(List<String> lineups) {
        this.lineups = lineups;
    }

    public String getAdmin_ids_new() {
        return admin_ids_new;
    }

    public void setAdmin_ids_new(String admin_ids_new) {
        this.admin_ids_new = admin_ids_new;
    }

    public String getRoomliker() {
        return roomliker;
    }

    public void setRoomliker(String roomliker) {
        this.roomliker = roomliker;
    }

    public MicPlaceModel getSing_micPlaceInfo() {
        return sing_micPlaceInfo;
    }

    public void setSing_micPlaceInfo(MicPlaceModel sing_micPlaceInfo) {
        this.sing_micPlaceInfo = sing_micPlaceInfo;
    }

    public MicPlaceModel getBlind_mic_info() {
        return blind_mic_info;
    }

    public void setBlind_mic_info(MicPlaceModel blind_mic_info) {
        this.blind_mic_info = blind_mic_info;
    }

    public String getGame_scence() {
        return game_scence;
    }

    public void setGame_scence(String game_scence) {
        this.game_scence = game_scence;
    }

    public int getIs_auto_up() {
        return is_auto_up;
    }

    public void setIs_auto_up(int is_auto_up) {
        this.is_auto_up = is_auto_up;
    }
}
