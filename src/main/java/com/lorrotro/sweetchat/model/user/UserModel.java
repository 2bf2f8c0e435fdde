/*
 * Holds one user's profile, account details, counters, decoration images, room state and attached
 * sub-models as plain mutable fields, each read and written through a getter and setter pair that
 * only returns or assigns the field, with no checks or side effects. Several fields start from
 * non-zero or non-null defaults, so an instance made with the no-argument constructor already
 * carries those values until a setter replaces them. The last three methods tie identity to
 * content: toString returns BaseJson.toJson(this), and equals and hashCode are both computed from
 * that string, so two instances compare equal exactly when their strings match.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.BusinessCardModel;
import com.lorrotro.sweetchat.model.CPUserModel;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.RoomCarModel;
import com.lorrotro.sweetchat.model.UserQpModel;
import com.lorrotro.sweetchat.model.UserRankInfoModel;
import com.lorrotro.sweetchat.model.chatroom.UserHeadModel;
import com.lorrotro.sweetchat.model.chatroom.UserVipInRoomModel;
import com.lorrotro.sweetchat.utils.BaseJson;

import java.util.List;

/**
 * 用户对象
 */
public class UserModel extends BaseModel {


    /**
     * Kept as a String rather than a number, so setUser_id accepts any text, including null or
     * empty, without a check.
     */
    private String user_id;
    private String nickname;            //昵称
    private String password;            //密码
    private String country;             //国家
    private String city;                //城市
    private String email;
    private String phone;               //电话号码
    private String icon_url;            //头像地址
    private String headframe_url;       //头像框地址
    private String headwear_img;        //头饰
    /**
     * Separate from user_id; setting one of the two leaves the other unchanged.
     */
    private String wowo_id;             //wowoID
    /**
     * These id sets are each stored as one String rather than a list, and nothing in this class
     * ever splits or parses them.
     */
    private String props_id;            //道具ID集
    private String headwear_ids;        //头饰ID集
    private String car_img;             //座驾
    private String car_name;
    private String car_ids;              //座驾ID集
    private String country_img;          //国籍
    private String active_icon_img;      //活跃等级
    private String qq_app_id;
    private String wechat_app_id;
    private String unionid;             //wechat
    private String google_id;             //google

    /**
     * Independent of country and country_img; no setter here updates the other two, so they can
     * disagree.
     */
    private String country_name;

    private String real_channel;
    private String yunxin_token;
    private String yunxin_accid;
    private String dinting_scene;
    private String dinting_chance;
    private String dinting_level;
    private String loved;               //明星爱豆
    private String all_loved;
    /**
     * The explicit 0 matches Java's default, so an instance whose flag was never set reads as
     * accepting all messages.
     */
    private int no_stranger_msg = 0;               //不接受陌生人消息：0(默认可以接受所有人的）1.不可接受
    private String real_icon;
    private String pid;
    /**
     * Int counters start at 0 until set, and an int cannot hold more than 2147483647, so any
     * larger count will not fit.
     */
    private int fan_num;                //搜人-粉丝数量
    private int follow_num;             //搜人-关注数量
    private int guest_num;              //搜人-来访人数
    /**
     * Because 0 is both the initial and a possible real value, getAge cannot tell an unset age
     * from an age of zero.
     */
    private int age = 0;                    //年龄
    private int gift_num;               //搜人-礼物数量
    /**
     * Balances are plain ints with no lower bound, so setDiamond_num and setCoin_num accept
     * negative values as given.
     */
    private int diamond_num;            //钻石数量
    private int points_num;             //play数量
    private int coin_num;               //金币数量
    private int wealth_num;             //财富值
    private int wealth_level;           //财富等级
    private int charm_level;            //魅力等级
    private String wealth_level_img;    //财富等级图片
    private String charm_level_img;     //魅力等级图片
    private String online_level_img;    //在线等级
    private int charm_num;              //魅力值
    private int online_num;             //在线时长
    private int online_level;           //在线等级
    /**
     * Java's default 0 applies, so an instance with no value set reads as not certified.
     */
    private int is_certification;       //是否认证：1.是，0.否
    private String birthday;
    private String user_sign;           //个性签名
    private String tags;                //标签
    private String tags_url;            //标签
    /**
     * A distinct field from good_user_id declared further down; each has its own accessors and
     * neither copies into the other.
     */
    private String good_userid;
    private String tag_left;
    private String tag_right;
    private String rid;
    /**
     * Starts at -1 rather than Java's 0, so getMic_identity returns -1 until setMic_identity is
     * called.
     */
    private int mic_identity = -1;
    /**
     * Explicit 0 default, read through getSex and written through setSex with no range check.
     */
    private int sex = 0;
    private int is_newuser = 0;
    /**
     * Separate from user_online, declared below; the two flags are never kept in step by this
     * class.
     */
    private int is_online = 0;

    private int api_identity;           //1:待认证，0:未认证

    private String game_level;          //桌面 游戏等级
    private String now_date;            //当前时间
    private String chat_bg_url;         //背景设置
    /**
     * Stored as text rather than a boolean, so a null value is neither the Y nor the N case
     * described beside it.
     */
    private String is_open_space;       //会客厅 空间开启 Y：开启 N：未开启

    private String wave_id;
    private String age_group;

    private String upTime;

    /**
     * The codes are strings, so the text "0" and the number 0 are different values; the default is
     * the text "0".
     */
    private String user_identity = "0"; //0 普通人 111 主播 11211 主持 11111房主
    private String used_room_background;

    /**
     * Held as an int of seconds with default 0; an int caps this at 2147483647.
     */
    private int magic_expires_date = 0;   //头像框到期(秒)
    /**
     * Starts at 10, not 0, so getRoom_type returns 10 until setRoom_type replaces it.
     */
    private int room_type = 10;

    private int is_patrol = 0;            //左上角巡逻
    private String rela_icon_url;
    private String rela_level_url;
    private String rela_nickname;
    private String rela_tag_left;
    private String rela_tag_right;
    private String rela_wowoid;

    private String def_h_icon;        //本地头像, 此处为头像框
    private String def_b_icon;        //本地横向背景图

    private String in_room_id;        //用户进出该房间的
    private String in_room_icon;
    /**
     * Defaults to 1, so a new instance reads as showing its region until setCan_show_city(0) is
     * called.
     */
    private int can_show_city = 1;       //是否公开地区：1.公开，0不公开

    /**
     * Java's default 0 applies, so an instance with no value set reads as not online.
     */
    private int user_online;            //用户是否在线：1.在线，0不在线


    /**
     * List fields start null, not empty; getters hand back the stored list itself, so callers must
     * check for null and any change made through the returned list changes this object.
     */
    private List<MedalInfoModel> user_medal;    //佩戴的勋章(多个)
    private List<MedalInfoModel> medal_activity;    //拥有的防撞勋章(多个)

    private String zyp_ids;
    private List<UserRankInfoModel> rank_own;       //拥有的排位

    private String wd_ids;

    private String register_time;
    private String login_type;

    /**
     * A local flag with accessors in the isClose and setClose boolean form; setClose(false)
     * restores the default.
     */
    private boolean isClose = false; //用于大主播首页本地变量，判断列表用户是否已关闭直播

    /**
     * Java's default 0 applies, so an instance whose value was never set reads as the case its
     * comment describes for 0.
     */
    private int eggDrop;//0-代表可掉落蛋
    private boolean alert_google = false;

    /**
     * Local selection flag read with isSelect and written with setSelect; it starts false.
     */
    private boolean isSelect = false;
    private int signin_remind;          //首页我的新消息提醒

    /**
     * The sub-model references below all start null and stay null until their setters are called,
     * so readers must check before using them.
     */
    private UserHeadModel user_head;
    private VipModel vip_model;
    private UserQpModel qp_model;

    private UserVipInRoomModel vip_in_room;

    /**
     * Independent of vip_model and vip_in_room; setting the level does not touch those objects.
     */
    private int vip_level;

    public int getIs_patrol() {
        return is_patrol;
    }

    public void setIs_patrol(int is_patrol) {
        this.is_patrol = is_patrol;
    }

    /**
     * Reads v_goodid, whose declaration comes after these accessors; Java lets methods use a field
     * wherever in the class it is declared.
     */
    public String getV_goodid() {
        return v_goodid;
    }

    public void setV_goodid(String v_goodid) {
        this.v_goodid = v_goodid;
    }


    /**
     * Declared after its accessors; moving the declaration changes nothing about how they behave.
     */
    private String v_goodid;            //匹配到的靓号


    /**
     * Not the same field as good_userid above; code that reads one will not see values written to
     * the other.
     */
    private String good_user_id;        //靓号

    public String getGood_user_id() {
        return good_user_id;
    }

    public void setGood_user_id(String good_user_id) {
        this.good_user_id = good_user_id;
    }

    public UserRoomMicState getMic_state() {
        return mic_state;
    }

    public void setMic_state(UserRoomMicState mic_state) {
        this.mic_state = mic_state;
    }

    /**
     * Declared after its getter and setter, starts null, and is stored as the same
     * UserRoomMicState reference that was passed in.
     */
    private UserRoomMicState mic_state;       //麦序说播音等信息

    /**
     * Holds a BusinessCardModel object, while business_card_id is a separate String; setting one
     * leaves the other unchanged.
     */
    private BusinessCardModel business_card_img;
    private String business_card_id;

    public String getBusiness_card_id() {
        return business_card_id;
    }

    public void setBusiness_card_id(String business_card_id) {
        this.business_card_id = business_card_id;
    }

    public BusinessCardModel getBusiness_card_img() {
        return business_card_img;
    }

    public void setBusiness_card_img(BusinessCardModel business_card_img) {
        this.business_card_img = business_card_img;
    }

    public int getCan_follow() {
        return can_follow;
    }

    public void setCan_follow(int can_follow) {
        this.can_follow = can_follow;
    }

    public int getShow_follow() {
        return show_follow;
    }

    public void setShow_follow(int show_follow) {
        this.show_follow = show_follow;
    }

    /**
     * Both follow flags are ints defaulting to 0 and are written only through their own setters.
     */
    private int can_follow;
    private int show_follow;

    public RoomCarModel getCar() {
        return car;
    }

    public void setCar(RoomCarModel car) {
        this.car = car;
    }

    /**
     * Separate from the car_img, car_name and car_ids strings; setCar replaces this object without
     * updating any of them.
     */
    private RoomCarModel car;

    /**
     * The default 0 falls on the case described for 0, so an instance with nothing set reads as
     * having completed its profile.
     */
    private int is_imperfect;    //是否完善资料 0 是 1 未完善
    public int getIs_imperfect() {
        return is_imperfect;
    }
    public void setIs_imperfect(int is_imperfect) {
        this.is_imperfect = is_imperfect;
    }

    //是否被匹配中 0:未在匹配；1:被匹配
    private int match_status;
    /**
     * With Java's default 0, an instance whose status was never set reads as not being matched.
     */
    public int getMatch_status() {
        return match_status;
    }

    public void setMatch_status(int match_status) {
        this.match_status = match_status;
    }


    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public int getEggDrop() {
        return eggDrop;
    }

    public void setEggDrop(int eggDrop) {
        this.eggDrop = eggDrop;
    }

    public String getIs_open_space() {
        return is_open_space;
    }

    public void setIs_open_space(String is_open_space) {
        this.is_open_space = is_open_space;
    }

    public String getGame_level() {
        return game_level;
    }

    public void setGame_level(String game_level) {
        this.game_level = game_level;
    }

    public String getAll_loved() {
        return all_loved;
    }

    public void setAll_loved(String all_loved) {
        this.all_loved = all_loved;
    }

    public String getDinting_level() {
        return dinting_level;
    }

    public void setDinting_level(String dinting_level) {
        this.dinting_level = dinting_level;
    }

    public String getDinting_chance() {
        return dinting_chance;
    }

    public void setDinting_chance(String dinting_chance) {
        this.dinting_chance = dinting_chance;
    }

    public String getDinting_scene() {
        return dinting_scene;
    }

    public void setDinting_scene(String dinting_scene) {
        this.dinting_scene = dinting_scene;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getReal_icon() {
        return real_icon;
    }

    public void setReal_icon(String real_icon) {
        this.real_icon = real_icon;
    }

    public String getLoved() {
        return loved;
    }

    public void setLoved(String loved) {
        this.loved = loved;
    }

    public String getTag_right() {
        return tag_right;
    }

    public void setTag_right(String tag_right) {
        this.tag_right = tag_right;
    }

    public String getTag_left() {
        return tag_left;
    }

    public void setTag_left(String tag_left) {
        this.tag_left = tag_left;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    //性别
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    /**
     * The token and accid are set independently; nothing here keeps them paired, so one can be
     * null while the other is set.
     */
    public String getYunxin_token() {
        return yunxin_token;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public String getWechat_app_id() {
        return wechat_app_id;
    }

    public void setWechat_app_id(String wechat_app_id) {
        this.wechat_app_id = wechat_app_id;
    }

    public String getQq_app_id() {
        return qq_app_id;
    }

    public void setQq_app_id(String qq_app_id) {
        this.qq_app_id = qq_app_id;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }


    public String getGood_userid() {
        return good_userid;
    }

    public void setGood_userid(String good_userid) {
        this.good_userid = good_userid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getCan_show_city() {
        return can_show_city;
    }

    public void setCan_show_city(int can_show_city) {
        this.can_show_city = can_show_city;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public String getIn_room_icon() {
        return in_room_icon;
    }

    public void setIn_room_icon(String in_room_icon) {
        this.in_room_icon = in_room_icon;
    }

    public String getDef_h_icon() {
        return def_h_icon;
    }

    public void setDef_h_icon(String def_h_icon) {
        this.def_h_icon = def_h_icon;
    }

    public String getDef_b_icon() {
        return def_b_icon;
    }

    public void setDef_b_icon(String def_b_icon) {
        this.def_b_icon = def_b_icon;
    }


    public String getRela_tag_left() {
        return rela_tag_left;
    }

    public void setRela_tag_left(String rela_tag_left) {
        this.rela_tag_left = rela_tag_left;
    }

    public String getRela_tag_right() {
        return rela_tag_right;
    }

    public void setRela_tag_right(String rela_tag_right) {
        this.rela_tag_right = rela_tag_right;
    }

    public String getRela_wowoid() {
        return rela_wowoid;
    }

    public void setRela_wowoid(String rela_wowoid) {
        this.rela_wowoid = rela_wowoid;
    }

    public String getRela_nickname() {
        return rela_nickname;
    }

    public void setRela_nickname(String rela_nickname) {
        this.rela_nickname = rela_nickname;
    }

    public String getRela_level_url() {
        return rela_level_url;
    }

    public void setRela_level_url(String rela_level_url) {
        this.rela_level_url = rela_level_url;
    }

    public String getRela_icon_url() {
        return rela_icon_url;
    }

    public void setRela_icon_url(String rela_icon_url) {
        this.rela_icon_url = rela_icon_url;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    /**
     * Starts as the literal string shown rather than null, and is a field separate from
     * user_identity and mic_identity.
     */
    private String identity = "nomal";

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    /**
     * getUser_id and setUser_id sit apart, with the background accessors between them, but both
     * work on the one user_id field.
     */
    public String getUser_id() {
        return user_id;
    }

    public String getUsed_room_background() {
        return used_room_background;
    }

    public void setUsed_room_background(String used_room_background) {
        this.used_room_background = used_room_background;
    }

    /**
     * Overwrites user_id with no check; a null or changed id alters toString and so also equals
     * and hashCode.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getHeadframe_url() {
        return headframe_url;
    }

    public void setHeadframe_url(String headframe_url) {
        this.headframe_url = headframe_url;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    /**
     * 构造函数
     */
    public UserModel() {
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public int getMic_identity() {
        return mic_identity;
    }

    public void setMic_identity(int mic_identity) {
        this.mic_identity = mic_identity;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getIs_newuser() {
        return is_newuser;
    }

    public void setIs_newuser(int is_newuser) {
        this.is_newuser = is_newuser;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public int getNo_stranger_msg() {
        return no_stranger_msg;
    }

    public void setNo_stranger_msg(int no_stranger_msg) {
        this.no_stranger_msg = no_stranger_msg;
    }

    public String getReal_channel() {
        return real_channel;
    }

    public void setReal_channel(String real_channel) {
        this.real_channel = real_channel;
    }

    public String getChat_bg_url() {
        return chat_bg_url;
    }

    public void setChat_bg_url(String chat_bg_url) {
        this.chat_bg_url = chat_bg_url;
    }


    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFan_num() {
        return fan_num;
    }

    public void setFan_num(int fan_num) {
        this.fan_num = fan_num;
    }

    public int getGuest_num() {
        return guest_num;
    }

    public void setGuest_num(int guest_num) {
        this.guest_num = guest_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public int getPoints_num() {
        return points_num;
    }

    public void setPoints_num(int points_num) {
        this.points_num = points_num;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getWealth_num() {
        return wealth_num;
    }

    public void setWealth_num(int wealth_num) {
        this.wealth_num = wealth_num;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public String getWealth_level_img() {
        return wealth_level_img;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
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

    public int getCharm_num() {
        return charm_num;
    }

    public void setCharm_num(int charm_num) {
        this.charm_num = charm_num;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getOnline_level() {
        return online_level;
    }

    public void setOnline_level(int online_level) {
        this.online_level = online_level;
    }

    public int getIs_certification() {
        return is_certification;
    }

    public void setIs_certification(int is_certification) {
        this.is_certification = is_certification;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadwear_img() {
        return headwear_img;
    }

    public void setHeadwear_img(String headwear_img) {
        this.headwear_img = headwear_img;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCountry_img() {
        return country_img;
    }

    public void setCountry_img(String country_img) {
        this.country_img = country_img;
    }

    public String getActive_icon_img() {
        return active_icon_img;
    }

    public void setActive_icon_img(String active_icon_img) {
        this.active_icon_img = active_icon_img;
    }

    public String getHeadwear_ids() {
        return headwear_ids;
    }

    public void setHeadwear_ids(String headwear_ids) {
        this.headwear_ids = headwear_ids;
    }

    public String getCar_ids() {
        return car_ids;
    }

    public void setCar_ids(String car_ids) {
        this.car_ids = car_ids;
    }

    public int getUser_online() {
        return user_online;
    }

    public void setUser_online(int user_online) {
        this.user_online = user_online;
    }

    public String getTags_url() {
        return tags_url;
    }

    public void setTags_url(String tags_url) {
        this.tags_url = tags_url;
    }

    /**
     * Returns the local flag, which starts false; its name follows the boolean is form instead of
     * the get form used elsewhere.
     */
    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    /**
     * Reads last_time, which is declared just below these accessors and starts null.
     */
    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    private String last_time;

    /**
     * Returns the stored list reference, possibly null; adding to or removing from it changes this
     * model directly.
     */
    public List<MedalInfoModel> getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(List<MedalInfoModel> user_medal) {
        this.user_medal = user_medal;
    }

    public List<MedalInfoModel> getMedal_activity() {
        return medal_activity;
    }

    public void setMedal_activity(List<MedalInfoModel> medal_activity) {
        this.medal_activity = medal_activity;
    }

    public String getWd_ids() {
        return wd_ids;
    }

    public void setWd_ids(String wd_ids) {
        this.wd_ids = wd_ids;
    }

    public String getZyp_ids() {
        return zyp_ids;
    }

    public void setZyp_ids(String zyp_ids) {
        this.zyp_ids = zyp_ids;
    }

    /**
     * Like the medal lists, the rank list starts null and is returned as the same list that was
     * stored.
     */
    public List<UserRankInfoModel> getRank_own() {
        return rank_own;
    }

    public void setRank_own(List<UserRankInfoModel> rank_own) {
        this.rank_own = rank_own;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getNow_date() {
        return now_date;
    }

    public void setNow_date(String now_date) {
        this.now_date = now_date;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getWave_id() {
        return wave_id;
    }

    public void setWave_id(String wave_id) {
        this.wave_id = wave_id;
    }

    /**
     * Separate from the game_level string; the two are set independently.
     */
    public String getGame_level_img() {
        return game_level_img;
    }

    public void setGame_level_img(String game_level_img) {
        this.game_level_img = game_level_img;
    }

    private String game_level_img;

    /**
     * Returns the CPUserModel reference stored by setCp_userinfo, or null if none was set.
     */
    public CPUserModel getCp_userinfo() {
        return cp_userinfo;
    }

    public void setCp_userinfo(CPUserModel cp_userinfo) {
        this.cp_userinfo = cp_userinfo;
    }

    private CPUserModel cp_userinfo;

    /**
     * Returns the seconds value, 0 if it was never set.
     */
    public int getMagic_expires_date() {
        return magic_expires_date;
    }

    public void setMagic_expires_date(int magic_expires_date) {
        this.magic_expires_date = magic_expires_date;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getProps_id() {
        return props_id;
    }

    public void setProps_id(String props_id) {
        this.props_id = props_id;
    }

    public int getSignin_remind() {
        return signin_remind;
    }

    public void setSignin_remind(int signin_remind) {
        this.signin_remind = signin_remind;
    }

    public int getApi_identity() {
        return api_identity;
    }

    public void setApi_identity(int api_identity) {
        this.api_identity = api_identity;
    }

    /**
     * VipNameColorAndImgMode, VipModel and UserRoomMicState carry no import, so they resolve from
     * this class's own package.
     */
    private VipNameColorAndImgMode user_vip_info_model;
    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    /**
     * The parameter name differs slightly from the field, but the value still lands in
     * user_vip_info_model.
     */
    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_mode) {
        this.user_vip_info_model = user_vip_info_mode;
    }


    /**
     * Returns the stored UserHeadModel reference, or null until setUser_head is called.
     */
    public UserHeadModel getUser_head() {
        return user_head;
    }

    public void setUser_head(UserHeadModel user_head) {
        this.user_head = user_head;
    }

    public VipModel getVip_model() {
        return vip_model;
    }

    public void setVip_model(VipModel vip_model) {
        this.vip_model = vip_model;
    }

    /**
     * Starts false and changes only through setAlert_google.
     */
    public boolean isAlert_google() {
        return alert_google;
    }

    public void setAlert_google(boolean alert_google) {
        this.alert_google = alert_google;
    }
    public String getGoogle_id() {
        return google_id;
    }

    public void setGoogle_id(String google_id) {
        this.google_id = google_id;
    }

    /**
     * Returns the stored room VIP model, or null when none was set.
     */
    public UserVipInRoomModel getVip_in_room() {
        return vip_in_room;
    }

    public void setVip_in_room(UserVipInRoomModel vip_in_room) {
        this.vip_in_room = vip_in_room;
    }

    public UserQpModel getQp_model() {
        return qp_model;
    }

    public void setQp_model(UserQpModel qp_model) {
        this.qp_model = qp_model;
    }
    /**
     * Returns the int level, 0 if it was never set.
     */
    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
    /**
     * Equality is by content, not identity: both objects are turned into strings and those strings
     * are compared, so it follows whatever BaseJson.toJson puts into them, and each call builds
     * two strings.
     */
    @Override
    public boolean equals(Object o) {
        // The instanceof test makes a null argument or a non-UserModel return false, while an
        // instance of a subclass can still pass.
        if (!(o instanceof UserModel))
            return false;
        // For example, two instances built separately and given identical values produce matching
        // strings, provided BaseJson.toJson renders equal content the same way, and so compare
        // equal.
        if (((UserModel) o).toString().equals(toString())) {
            return true;
        } else
            return false;
    }

    /**
     * Kept consistent with equals: equal strings always give equal String hash codes. Changing any
     * field that alters the string also changes the hash, so an instance should not be modified
     * while it is a key in a hash-based map or set.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Because equals and hashCode both rely on this string, any change to what toString returns
     * also changes how instances compare and hash.
     */
    @Override
    public String toString() {
        // The string is not cached and is rebuilt on every call, so each call to equals or
        // hashCode builds it again.
        return BaseJson.toJson(this);

    }

}
