/*
 * Collects what one profile view needs about a user: relationship flags, the user's details,
 * photo, medal, car and rank lists, and a grouped set of rooms. Every field is a plain reference
 * with a getter and setter, so nothing is validated, derived or copied; any field left unset reads
 * as null.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.model.UserRankInfoModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;

import java.util.List;

/**
 * 个人关系
 */

public class UserElationModel extends BaseModel {


    //用户关系状态
    private String isFollow;
    /**
     * The relationship and display flags are Strings rather than booleans, and no value set is
     * enforced here, so callers must compare against whatever values the data source sends.
     */
    private String isFriend;
    private String isBlack;
    //进入房间时座驾的展示
    private String isEnlarge;

    //房间动态
    private String is_open_space;

    //用户详情
    private UserModel user_info;

    //照片墙
    private List<PhotoModel> photo_wall;

    //勋章墙
    private List<XunzhangModel> xz_wall;

    //座驾信息
    private List<ShopHeadModel> car_data;
    //徽章信息
    private List<UserRankInfoModel> rank_own;

    //房间信息
    private OtherRoomModel mine_rooms;

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public UserModel getUser_info() {
        return user_info;
    }

    public void setUser_info(UserModel user_info) {
        this.user_info = user_info;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this model's
     * list too; the same holds for the other list getters.
     */
    public List<PhotoModel> getPhoto_wall() {
        return photo_wall;
    }

    public void setPhoto_wall(List<PhotoModel> photo_wall) {
        this.photo_wall = photo_wall;
    }

    public List<XunzhangModel> getXz_wall() {
        return xz_wall;
    }

    public void setXz_wall(List<XunzhangModel> xz_wall) {
        this.xz_wall = xz_wall;
    }

    public String getIsEnlarge() {
        return isEnlarge;
    }

    public void setIsEnlarge(String isEnlarge) {
        this.isEnlarge = isEnlarge;
    }

    public String getIs_open_space() {
        return is_open_space;
    }

    public void setIs_open_space(String is_open_space) {
        this.is_open_space = is_open_space;
    }

    public List<ShopHeadModel> getCar_data() {
        return car_data;
    }

    public void setCar_data(List<ShopHeadModel> car_data) {
        this.car_data = car_data;
    }

    public List<UserRankInfoModel> getRank_own() {
        return rank_own;
    }

    public void setRank_own(List<UserRankInfoModel> rank_own) {
        this.rank_own = rank_own;
    }

    /**
     * The rooms arrive as one OtherRoomModel holding three separate room slots, any of which may
     * be null.
     */
    public OtherRoomModel getMine_rooms() {
        return mine_rooms;
    }

    public void setMine_rooms(OtherRoomModel mine_rooms) {
        this.mine_rooms = mine_rooms;
    }
}
