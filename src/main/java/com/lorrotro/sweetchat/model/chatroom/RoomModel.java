/*
 * Holds the data for one chat room as a mutable bean extending BaseModel. It is mostly strings and
 * ints, with a few nested models and lists, and each field has a matching getter and setter. No
 * method computes anything: each getter returns its field and each setter overwrites it, so a read
 * gives back exactly the last value stored. Several fields start from non-zero initializers, which
 * hold from construction until replaced. Most fields are package-private, so code in the same
 * package can bypass the accessors, while six fields are private and reachable only through their
 * methods.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.model.RoomSignModel;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists. All state arrives
 * afterwards through setters or direct field writes.
 */
public class RoomModel extends BaseModel {

    int hot;
    /**
     * Starts at 10 instead of Java's zero default, so getRoom_type returns 10 for any instance
     * whose type was never stored.
     */
    int room_type = 10;
    /**
     * Several of these look numeric or boolean, such as start_people, game_people, game_level,
     * game_status and is_follow, but are kept as String. Callers must parse or compare them as
     * text, and any that was never set reads as null rather than empty.
     */
    String room_id, room_name, room_info, room_tags, room_icon, room_bg, nickname, add_time, game_status,
            online_level, start_people, game_people, icon_url, game_level, country_icon, begin_time, room_theme, soc_id,
            target_url, room_game, is_follow, id;
    /**
     * Unlike the String flags above, these are int and read 0 until stored. From the field alone,
     * a real 0 cannot be told apart from a value never set.
     */
    int online_num, is_online, is_lock, sex, target_type;
    /**
     * DefModel comes from this same package without an import. The field is null until setDefModel
     * is called, and the getter returns that null as is.
     */
    DefModel defModel;
    int def_num = 0;
    /**
     * Stored by reference: setGameInfo keeps the caller's list and getGameInfo hands back that
     * same object. Changes made through either side show up in this model, and passing null leaves
     * the field null.
     */
    List<BottomGameModel> gameInfo;
    /**
     * Private, unlike the fields above, so only getIs_auto_up and setIs_auto_up reach it. It reads
     * 0 until set.
     */
    private int is_auto_up;
    String sing_type;
    String zc_sing_status;
    /**
     * 每日贡献值
     */
    int room_contribution_day = 0;

    /**
     * Returns the field as stored; the 0 initializer means a new instance reports 0 before any
     * value arrives.
     */
    public int getRoom_contribution_day() {
        return room_contribution_day;
    }

    public void setRoom_contribution_day(int room_contribution_day) {
        this.room_contribution_day = room_contribution_day;
    }

    public String getSing_type() {
        return sing_type;
    }

    public void setSing_type(String sing_type) {
        this.sing_type = sing_type;
    }

    public String getZc_sing_status() {
        return zc_sing_status;
    }

    public void setZc_sing_status(String zc_sing_status) {
        this.zc_sing_status = zc_sing_status;
    }

    /**
     * Reads max_admin, which is declared further down with an initializer of 10. The forward
     * reference is legal because methods run only after field initializers have completed.
     */
    public int getMax_admin() {
        return max_admin;
    }

    public void setMax_admin(int max_admin) {
        this.max_admin = max_admin;
    }

    int max_admin = 10;

    /**
     * 是否开启互动消息推送
     */
    int open_mf_msg = 0;

    public int getOpen_mf_msg() {
        return open_mf_msg;
    }

    public void setOpen_mf_msg(int open_mf_msg) {
        this.open_mf_msg = open_mf_msg;
    }

    public int getAuto_up_micnum() {
        return auto_up_micnum;
    }

    public void setAuto_up_micnum(int auto_up_micnum) {
        this.auto_up_micnum = auto_up_micnum;
    }

    /**
     * The -999 initializer differs from Java's 0 default and from the 0 given to robot_num. Until
     * a value is stored, getAuto_up_micnum returns -999, so callers testing for a zero count will
     * not match a fresh instance.
     */
    int auto_up_micnum = -999;//自动上麦人数

    String owner_id;
    /**
     * Int count with no initializer, so it reads 0 until setMic_count is called; the setter
     * accepts negatives unchanged.
     */
    int mic_count;

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public int getMic_count() {
        return mic_count;
    }

    public void setMic_count(int mic_count) {
        this.mic_count = mic_count;
    }

    public int getDef_num() {
        return def_num;
    }

    public void setDef_num(int def_num) {
        this.def_num = def_num;
    }

    public DefModel getDefModel() {
        return defModel;
    }

    public void setDefModel(DefModel defModel) {
        this.defModel = defModel;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getRoom_bg_name() {
        return room_bg_name;
    }

    public void setRoom_bg_name(String room_bg_name) {
        this.room_bg_name = room_bg_name;
    }

    public String getRoom_bg_url() {
        return room_bg_url;
    }

    public void setRoom_bg_url(String room_bg_url) {
        this.room_bg_url = room_bg_url;
    }

    /**
     * room_bg_name starts as the literal Default while room_bg_url starts null. A fresh instance
     * therefore has a background name but no URL.
     */
    String room_bg_name = "Default";
    String room_bg_url;
    String v_good_room_id;

    public String getV_good_room_id() {
        return v_good_room_id;
    }

    public void setV_good_room_id(String v_good_room_id) {
        this.v_good_room_id = v_good_room_id;
    }

    public int getMusic_quality() {
        return music_quality;
    }

    /**
     * Stores the value as given, with no range check, replacing the initial 3.
     */
    public void setMusic_quality(int music_quality) {
        this.music_quality = music_quality;
    }

    public int getRobot_num() {
        return robot_num;
    }

    /**
     * Overwrites the 0 default with any int the caller passes.
     */
    public void setRobot_num(int robot_num) {
        this.robot_num = robot_num;
    }

    public String getAdmin_id_new() {
        return admin_id_new;
    }

    public void setAdmin_id_new(String admin_id_new) {
        this.admin_id_new = admin_id_new;
    }

    int music_quality = 3;//音乐音质

    int robot_num = 0;//机器人

    String admin_id_new;//专区管理员

    public String getGood_room_id() {
        return good_room_id;
    }

    public void setGood_room_id(String good_room_id) {
        this.good_room_id = good_room_id;
    }

    /**
     * Independent of v_good_room_id; setting one leaves the other untouched.
     */
    String good_room_id;

    String share_icon;

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    String share_title;
    String share_desc;
    /**
     * The four share fields are plain strings with no link between them; each stays null until its
     * own setter runs.
     */
    String share_url;
    String rank_url;

    public String getRank_url() {
        return rank_url;
    }

    public void setRank_url(String rank_url) {
        this.rank_url = rank_url;
    }

    public String getRoom_tags_url() {
        return room_tags_url;
    }

    public void setRoom_tags_url(String room_tags_url) {
        this.room_tags_url = room_tags_url;
    }

    public String getRoom_theme_url() {
        return room_theme_url;
    }

    public void setRoom_theme_url(String room_theme_url) {
        this.room_theme_url = room_theme_url;
    }

    String room_tags_url;
    String room_theme_url;
    /**
     * password, vote and vote_state share one declaration, but their accessors sit apart.
     * getPassword follows just below, and the vote accessors appear near the end of the class.
     */
    String password, vote, vote_state;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    /**
     * Hot is an int and reads 0 until set, unlike most other display values here, which are
     * strings.
     */
    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getAdmin_wowo_id() {
        return admin_wowo_id;
    }

    public void setAdmin_wowo_id(String admin_wowo_id) {
        this.admin_wowo_id = admin_wowo_id;
    }

    /**
     * Declared below its accessors; package-private like most fields, and null until set.
     */
    String admin_wowo_id;

    public String getRoom_theme() {
        return room_theme;
    }

    public void setRoom_theme(String room_theme) {
        this.room_theme = room_theme;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_info() {
        return room_info;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public String getRoom_tags() {
        return room_tags;
    }

    public void setRoom_tags(String room_tags) {
        this.room_tags = room_tags;
    }

    public String getRoom_icon() {
        return room_icon;
    }

    public void setRoom_icon(String room_icon) {
        this.room_icon = room_icon;
    }

    public String getRoom_bg() {
        return room_bg;
    }

    public void setRoom_bg(String room_bg) {
        this.room_bg = room_bg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getGame_status() {
        return game_status;
    }

    public void setGame_status(String game_status) {
        this.game_status = game_status;
    }

    public String getOnline_level() {
        return online_level;
    }

    public void setOnline_level(String online_level) {
        this.online_level = online_level;
    }

    public String getStart_people() {
        return start_people;
    }

    public void setStart_people(String start_people) {
        this.start_people = start_people;
    }

    public String getGame_people() {
        return game_people;
    }

    public void setGame_people(String game_people) {
        this.game_people = game_people;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getGame_level() {
        return game_level;
    }

    public void setGame_level(String game_level) {
        this.game_level = game_level;
    }

    public String getCountry_icon() {
        return country_icon;
    }

    public void setCountry_icon(String country_icon) {
        this.country_icon = country_icon;
    }

    public RoomSignModel getSign_info() {
        return sign_info;
    }

    public void setSign_info(RoomSignModel sign_info) {
        this.sign_info = sign_info;
    }

    /**
     * Holds the caller's RoomSignModel by reference, so changes to that object after setSign_info
     * show through getSign_info.
     */
    RoomSignModel sign_info;

    public String getSoc_id() {
        return soc_id;
    }

    public void setSoc_id(String soc_id) {
        this.soc_id = soc_id;
    }

    public List<BottomGameModel> getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(List<BottomGameModel> gameInfo) {
        this.gameInfo = gameInfo;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public String getRoom_game() {
        return room_game;
    }

    public void setRoom_game(String room_game) {
        this.room_game = room_game;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * room_bg_svga, room_bg_id, room_bg, room_bg_name and room_bg_url are five separate fields.
     * Setting any one does not update the others.
     */
    public String getRoom_bg_svga() {
        return room_bg_svga;
    }

    public void setRoom_bg_svga(String room_bg_svga) {
        this.room_bg_svga = room_bg_svga;
    }

    String room_bg_svga;

    public String getRoom_bg_id() {
        return room_bg_id;
    }

    public void setRoom_bg_id(String room_bg_id) {
        this.room_bg_id = room_bg_id;
    }

    String room_bg_id;

    public String getPalying_game() {
        return palying_game;
    }

    public void setPalying_game(String palying_game) {
        this.palying_game = palying_game;
    }

    /**
     * Same reference behaviour as gameInfo: the getter returns the very list that was stored, and
     * a null argument leaves the field null.
     */
    public List<String> getPalying_all() {
        return palying_all;
    }

    public void setPalying_all(List<String> palying_all) {
        this.palying_all = palying_all;
    }

    public String getRoom_new_tag_img() {
        return room_new_tag_img;
    }

    public void setRoom_new_tag_img(String room_new_tag_img) {
        this.room_new_tag_img = room_new_tag_img;
    }

    /**
     * These three are private, so code in this package must use the accessors above instead of
     * reading the fields directly.
     */
    private String palying_game;
    private List<String> palying_all;
    private String room_new_tag_img;

    /**
     * Returns the stored list of strings itself, not a copy, so callers that modify it change this
     * model's state.
     */
    public List<String> getOnline_people() {
        return online_people;
    }

    public void setOnline_people(List<String> online_people) {
        this.online_people = online_people;
    }

    private List<String> online_people;

    public String getVote_state() {
        return vote_state;
    }

    public void setVote_state(String vote_state) {
        this.vote_state = vote_state;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    /**
     * DynamicInfoModel also comes from this package without an import. The field is private and
     * null until setDynamic_info runs.
     */
    private DynamicInfoModel dynamic_info;

    public DynamicInfoModel getDynamic_info() {
        return dynamic_info;
    }

    public void setDynamic_info(DynamicInfoModel dynamic_info) {
        this.dynamic_info = dynamic_info;
    }

    /**
     * is_auto_up and auto_up_micnum are separate ints with different starting values, 0 and -999.
     * Setting one never changes the other.
     */
    public int getIs_auto_up() {
        return is_auto_up;
    }

    public void setIs_auto_up(int is_auto_up) {
        this.is_auto_up = is_auto_up;
    }
}
