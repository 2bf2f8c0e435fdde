/*
 * Holds one friend record for a friend list, with profile, room, level-image, medal and VIP
 * fields, each read and written through plain getters and setters. The only logic is getItemType,
 * which turns the row state held in mViewType into the small item type the list adapter uses to
 * choose a layout. Most fields are package-private, so code in the same package can read them
 * without the accessors.
 */
package com.lorrotro.sweetchat.msg.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

import java.util.List;

/**
 * 好友数据
 */
public class FriendBean extends BaseModel implements MultiItemEntity {
    /**
     * Row states stored in mViewType. getItemType never returns 111 or 222 as they are; it maps
     * them to 1 and 2.
     */
    public static final int NORMAL = 0;
    public static final int ONLINE = 111;      // 在线
    public static final int OFFLINE = 222;     // 离线

    String wowo_id;
    String nickname;
    String icon_url;
    String birthday;
    int sex;
    String city;
    int can_show_city;
    String in_room_id;
    String yunxin_accid;
    /**
     * Age is kept as text, and nothing in this class parses it into a number.
     */
    String age;
    String offline_time;  // 离线时间
    String age_group;   // 年龄区间
    /**
     * Starts at NORMAL, so getItemType returns 0 until setmViewType is called with ONLINE or
     * OFFLINE.
     */
    int mViewType = NORMAL;

    /**
     * Selection flag kept as an int rather than a boolean; it starts at 0, and this class gives no
     * other value any meaning.
     */
    int isSelect = 0;
    String user_sign;               //个人签名
    List<MedalInfoModel> user_medal;   //勋章信息
    /**
     * The only private field; code in the same package must use the accessors below to reach it.
     */
    private VipNameColorAndImgMode user_vip_info_model; //vip相关数据
    String wealth_level_img;  //财富等级
    String charm_level_img;   //魅力等级
    String online_level_img;  //在线时长等级
    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }
    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }


    public String getWowo_id() {
        return wowo_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public int getCan_show_city() {
        return can_show_city;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public String getAge() {
        return age;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCan_show_city(int can_show_city) {
        this.can_show_city = can_show_city;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getOffline_time() {
        return offline_time;
    }

    public void setOffline_time(String offline_time) {
        this.offline_time = offline_time;
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    /**
     * Item type rule: ONLINE (111) gives 1, OFFLINE (222) gives 2, and NORMAL (0) gives 0.
     */
    @Override
    public int getItemType() {
        if (mViewType == NORMAL) {
            return NORMAL;
        }

        if (mViewType == ONLINE) {
            return 1;
        }
        if (mViewType == OFFLINE) {
            return 2;
        }

        // Any other stored value falls back to the normal layout, so setmViewType(5) still makes
        // getItemType return 0.
        return NORMAL;
    }

    public int getmViewType() {
        return mViewType;
    }

    /**
     * Stores the value without checking it; only 111 and 222 change the item type.
     */
    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    public String getWealth_level_img() {
        return wealth_level_img;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public String getCharm_level_img() {
        return charm_level_img;
    }

    public void setCharm_level_img(String charm_level_img) {
        this.charm_level_img = charm_level_img;
    }

    public String getOnline_level_img() {
        return online_level_img;
    }

    public void setOnline_level_img(String online_level_img) {
        this.online_level_img = online_level_img;
    }

    public List<MedalInfoModel> getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(List<MedalInfoModel> user_medal) {
        this.user_medal = user_medal;
    }

    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
        this.user_vip_info_model = user_vip_info_model;
    }
}
