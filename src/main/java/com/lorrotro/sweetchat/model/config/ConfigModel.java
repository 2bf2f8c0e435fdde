/*
 * Carries a flat set of configuration values: strings, int flags and counts, one BannerModel and
 * several BannerModel lists. Each field either takes the default from its initializer or stays at
 * the Java default of null or 0. Every getter returns its field as stored and every setter
 * overwrites it with no validation, so no method touches another field and no call order is
 * needed. Fields are package-private, so code in the same package can read or write them without
 * the accessors. An instance is mutable and has no locking, so every holder of a shared instance
 * sees each write.
 */
package com.lorrotro.sweetchat.model.config;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;

import java.util.List;

/**
 * Extends BaseModel and declares Cloneable but defines no clone method of its own, so any cloning
 * behaviour comes from BaseModel or Object.
 */
public class ConfigModel extends BaseModel implements Cloneable {
    /**
     * No initializer, so banner_list stays null until set; a caller iterating it must handle null
     * as well as an empty list.
     */
    List<BannerModel> banner_list;
    String room_green_notice = "";// 语聊房分享界面，点击 进入 房间之前的提示消息
    /**
     * Starts at 60; the setter accepts any int, including zero or a negative value, with no range
     * check.
     */
    int heart_rate_time = 60;
    String qq = "";
    String gzh = "";
    int is_test = 0; //是否开启测试交友

    /**
     * The defaults here are 1, 0 and 10; each setter changes only its own field, so these three
     * values are never checked against one another.
     */
    int mic_sync_mode = 1;
    int is_open_auto_micup = 0;
    int upmic_timeout = 10;

    String email_callme = "";
    String qq_callme = "";
    String callme_title = "";
    /**
     * Each int flag from here down starts at the value shown, and its setter accepts any int;
     * nothing limits it to 0 or 1.
     */
    int cf_icon_show = 0;
    int ml_icon_show = 0;
    int time_icon_show = 0;
    int yong_config = 0;
    String splash_active = "";
    String system_close = "";
    int show_toast = 0;
    int open_filter = 1;
    int send_room_msg_event = 1;
    String room_log_domain = "";
    int is_show_splash_dialog = 1;
    /**
     * Starts at 15 and is stored as a plain int with no range check.
     */
    int exitapp_help_prob = 15;
    /**
     * Defaults to a fixed non-empty string rather than an empty one, so a caller testing for
     * emptiness sees a value unless a setter replaces it.
     */
    String boxgift_content = "http://www.baidu.com";
    int mic_loading_time = 10;
    int is_show_medal = 0;
    /**
     * Defaults to a non-empty Chinese text, so it has a value even before any setter runs.
     */
    String barrage_placeholder = "弹幕评论50金币/条";
    /**
     * msg_hot defaults to 10 and danmaku_hot to 50; they are separate ints and setting one never
     * changes the other.
     */
    int msg_hot = 10;
    int danmaku_hot = 50;
    /**
     * Defaults to a fixed non-empty string, so an emptiness test cannot show whether the setter
     * was ever called.
     */
    String wx_pay_appid = "YOUR_WX_PAY_APPID";
    /**
     * Packs two numbers joined by "###". The getter returns this raw text, so a caller must split
     * on "###" and parse both parts itself: for example, "100###5200" splits into "100" and
     * "5200", giving 100 and 5200.
     */
    String hb_diamond_range = "100###5200";
    /**
     * Uses the same "###" layout as hb_diamond_range, here 5 and 50; the setter does not check
     * that a new value still has two parts.
     */
    String hb_count_range = "5###50";
    int redbag_onoff = 1;
    /**
     * Holds a number as a string, "2000"; a caller must parse it and deal with non-numeric text
     * itself.
     */
    String loved_top = "2000";
    /**
     * Defaults to a fixed non-empty name string rather than an empty one.
     */
    String default_pay = "wechat";
    String ws_url = "";
    int first_home_index = 0;
    int first_tab_index = 0;
    /**
     * The default is JSON array text with two tab entries, each with cate_id, cate_name and
     * cate_type keys (cate_type 0 and 1). It is kept as raw text, so a caller must parse it, and
     * the setter stores malformed JSON unchecked.
     */
    String home_top_tab = "[{\"cate_id\":\"0\",\"cate_name\":\"娱乐\",\"cate_type\":0},{\"cate_id\":\"10\",\"cate_name\":\"交友\",\"cate_type\":1}]";
    int home_top_tab_2_loop = 0;
    int wd_game_num_loop = 1;
    int wd_game_lock_loop = 1;
    int wd_joinType = 0;
    int show_video = 1;
    String love_ws_url = "";
    int user_safe_check = 1;
    int verify_al_face = 0;// 是否开启阿里人脸识别
    /**
     * Unlike the int on/off fields around it, this is a String with the default "1", so a check
     * must compare text, not an int.
     */
    String show_notice = "1";// 是否开启平安夜飘雪特效
    int update_down_type = 1;//更新下载渠道
    int test_wowoid = 8;//测试沃沃id
    String adapter_input = "V1818A";
    int set_mic_state_good = 1;//打开或关闭语聊榜
    int nfs = 1;//打开或关闭无法加入房间弹窗
    int diamond_More_open = 0;
    int mqtt_con_fix = 1;// 语聊房连接修复
    int room_bottom_menu = 0;
    /**
     * These four strings have no initializer, so they start as null rather than the empty string
     * that most string fields above use; callers must null-check them before use.
     */
    String diamond_More_event_url;
    String diamond_en_name;
    String diamond_zh_name;
    String diamond_ar_name;
    int mic_out_ti_chu = 0;// 用户在房间是否要踢出游戏
    int google_from_open = 0; // 谷歌兑换优惠金币加成
    int kochava_open = 0; // kochava统计
    int kochava_open_start = 0;
    /**
     * No initializer, so this is 0 until set; any caller dividing by it or scaling by it must
     * allow for 0.
     */
    int exchange_ratio;//返回多少倍
    /**
     * These four have no initializer: point_open starts at 0, and h5_room_url, error_fb_id and
     * support_connect start as null.
     */
    int point_open;
    String h5_room_url;
    String error_fb_id;
    String support_connect;
    /**
     * Null until set; this is a single BannerModel, not a list like the fields around it.
     */
    BannerModel index_alert_activity;// 活动入口坐标设置
    /**
     * Both lists are null until set; they are separate fields with their own accessors, and
     * setting one leaves the other unchanged.
     */
    List<BannerModel> room_active_list;// 游戏场活动入口配置信息
    List<BannerModel> room_active_list_2;// 游戏场活动入口配置信息
    /**
     * initUmengRate starts at 0 and hiddenMicExpressions at null, since neither has an
     * initializer.
     */
    int initUmengRate;
    String hiddenMicExpressions;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object.
     */
    public List<BannerModel> getRoom_active_list_2() {
        return room_active_list_2;
    }

    public void setRoom_active_list_2(List<BannerModel> room_active_list_2) {
        this.room_active_list_2 = room_active_list_2;
    }

    public int getNfs() {
        return nfs;
    }

    public void setNfs(int nfs) {
        this.nfs = nfs;
    }

    public int getSet_mic_state_good() {
        return set_mic_state_good;
    }

    public void setSet_mic_state_good(int set_mic_state_good) {
        this.set_mic_state_good = set_mic_state_good;
    }

    public String getAdapter_input() {
        return adapter_input;
    }

    public void setAdapter_input(String adapter_input) {
        this.adapter_input = adapter_input;
    }

    public int getTest_wowoid() {
        return test_wowoid;
    }

    public void setTest_wowoid(int test_wowoid) {
        this.test_wowoid = test_wowoid;
    }

    public int getUpdate_down_type() {
        return update_down_type;
    }

    public void setUpdate_down_type(int update_down_type) {
        this.update_down_type = update_down_type;
    }

    public String getShow_notice() {
        return show_notice;
    }

    public void setShow_notice(String show_notice) {
        this.show_notice = show_notice;
    }

    public int getUser_safe_check() {
        return user_safe_check;
    }

    public void setUser_safe_check(int user_safe_check) {
        this.user_safe_check = user_safe_check;
    }

    public int getWd_game_lock_loop() {
        return wd_game_lock_loop;
    }

    public void setWd_game_lock_loop(int wd_game_lock_loop) {
        this.wd_game_lock_loop = wd_game_lock_loop;
    }

    public String getLove_ws_url() {
        return love_ws_url;
    }

    public void setLove_ws_url(String love_ws_url) {
        this.love_ws_url = love_ws_url;
    }

    public int getShow_video() {
        return show_video;
    }

    public void setShow_video(int show_video) {
        this.show_video = show_video;
    }

    public int getWd_joinType() {
        return wd_joinType;
    }

    public void setWd_joinType(int wd_joinType) {
        this.wd_joinType = wd_joinType;
    }

    public int getWd_game_num_loop() {
        return wd_game_num_loop;
    }

    public void setWd_game_num_loop(int wd_game_num_loop) {
        this.wd_game_num_loop = wd_game_num_loop;
    }

    public int getHome_top_tab_2_loop() {
        return home_top_tab_2_loop;
    }

    public void setHome_top_tab_2_loop(int home_top_tab_2_loop) {
        this.home_top_tab_2_loop = home_top_tab_2_loop;
    }

    public String getHome_top_tab() {
        return home_top_tab;
    }

    /**
     * Stores the text as given; passing null replaces the default JSON, so later readers get null
     * instead of the two default tabs.
     */
    public void setHome_top_tab(String home_top_tab) {
        this.home_top_tab = home_top_tab;
    }

    public int getFirst_tab_index() {
        return first_tab_index;
    }

    public void setFirst_tab_index(int first_tab_index) {
        this.first_tab_index = first_tab_index;
    }

    public int getFirst_home_index() {
        return first_home_index;
    }

    public void setFirst_home_index(int first_home_index) {
        this.first_home_index = first_home_index;
    }

    public String getWs_url() {
        return ws_url;
    }

    public void setWs_url(String ws_url) {
        this.ws_url = ws_url;
    }

    public int getRedbag_onoff() {
        return redbag_onoff;
    }

    public void setRedbag_onoff(int redbag_onoff) {
        this.redbag_onoff = redbag_onoff;
    }

    public String getHb_diamond_range() {
        return hb_diamond_range;
    }

    /**
     * No format check: a value without "###" is stored and returned exactly as passed.
     */
    public void setHb_diamond_range(String hb_diamond_range) {
        this.hb_diamond_range = hb_diamond_range;
    }

    public String getHb_count_range() {
        return hb_count_range;
    }

    public void setHb_count_range(String hb_count_range) {
        this.hb_count_range = hb_count_range;
    }

    public String getWx_pay_appid() {
        return wx_pay_appid;
    }

    public void setWx_pay_appid(String wx_pay_appid) {
        this.wx_pay_appid = wx_pay_appid;
    }

    public int getMsg_hot() {
        return msg_hot;
    }

    public void setMsg_hot(int msg_hot) {
        this.msg_hot = msg_hot;
    }

    public int getDanmaku_hot() {
        return danmaku_hot;
    }

    public void setDanmaku_hot(int danmaku_hot) {
        this.danmaku_hot = danmaku_hot;
    }

    public int getIs_show_medal() {
        return is_show_medal;
    }

    public void setIs_show_medal(int is_show_medal) {
        this.is_show_medal = is_show_medal;
    }

    public String getBarrage_placeholder() {
        return barrage_placeholder;
    }

    public void setBarrage_placeholder(String barrage_placeholder) {
        this.barrage_placeholder = barrage_placeholder;
    }

    public String getCallme_title() {
        return callme_title;
    }

    public void setCallme_title(String callme_title) {
        this.callme_title = callme_title;
    }

    public int getMic_loading_time() {
        return mic_loading_time;
    }

    public void setMic_loading_time(int mic_loading_time) {
        this.mic_loading_time = mic_loading_time;
    }

    public String getBoxgift_content() {
        return boxgift_content;
    }

    public void setBoxgift_content(String boxgift_content) {
        this.boxgift_content = boxgift_content;
    }

    public int getExitapp_help_prob() {
        return exitapp_help_prob;
    }

    public void setExitapp_help_prob(int exitapp_help_prob) {
        this.exitapp_help_prob = exitapp_help_prob;
    }

    public int getIs_show_splash_dialog() {
        return is_show_splash_dialog;
    }

    public void setIs_show_splash_dialog(int is_show_splash_dialog) {
        this.is_show_splash_dialog = is_show_splash_dialog;
    }

    public String getRoom_log_domain() {
        return room_log_domain;
    }

    public void setRoom_log_domain(String room_log_domain) {
        this.room_log_domain = room_log_domain;
    }

    public int getSend_room_msg_event() {
        return send_room_msg_event;
    }

    public void setSend_room_msg_event(int send_room_msg_event) {
        this.send_room_msg_event = send_room_msg_event;
    }

    public String getHiddenMicExpressions() {
        return hiddenMicExpressions;
    }

    public void setHiddenMicExpressions(String hiddenMicExpressions) {
        this.hiddenMicExpressions = hiddenMicExpressions;
    }

    public int getOpen_filter() {
        return open_filter;
    }

    public void setOpen_filter(int open_filter) {
        this.open_filter = open_filter;
    }

    public int getShow_toast() {
        return show_toast;
    }

    public void setShow_toast(int show_toast) {
        this.show_toast = show_toast;
    }

    public int getYong_config() {
        return yong_config;
    }

    public void setYong_config(int yong_config) {
        this.yong_config = yong_config;
    }

    public String getSplash_active() {
        return splash_active;
    }

    public void setSplash_active(String splash_active) {
        this.splash_active = splash_active;
    }

    public int getCf_icon_show() {
        return cf_icon_show;
    }

    public void setCf_icon_show(int cf_icon_show) {
        this.cf_icon_show = cf_icon_show;
    }

    public int getMl_icon_show() {
        return ml_icon_show;
    }

    public void setMl_icon_show(int ml_icon_show) {
        this.ml_icon_show = ml_icon_show;
    }

    public int getTime_icon_show() {
        return time_icon_show;
    }

    public void setTime_icon_show(int time_icon_show) {
        this.time_icon_show = time_icon_show;
    }

    /**
     * Returns the live list reference, or null if the setter has never been called.
     */
    public List<BannerModel> getRoom_active_list() {
        return room_active_list;
    }

    public void setRoom_active_list(List<BannerModel> room_active_list) {
        this.room_active_list = room_active_list;
    }

    public BannerModel getIndex_alert_activity() {
        return index_alert_activity;
    }

    /**
     * Keeps the given BannerModel by reference; passing null clears it.
     */
    public void setIndex_alert_activity(BannerModel index_alert_activity) {
        this.index_alert_activity = index_alert_activity;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this object's banner_list.
     */
    public List<BannerModel> getBanner_list() {
        return banner_list;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are seen
     * here too; null is accepted.
     */
    public void setBanner_list(List<BannerModel> banner_list) {
        this.banner_list = banner_list;
    }

    public String getSystem_close() {
        return system_close;
    }

    public void setSystem_close(String system_close) {
        this.system_close = system_close;
    }

    public String getEmail_callme() {
        return email_callme;
    }

    public void setEmail_callme(String email_callme) {
        this.email_callme = email_callme;
    }

    public String getQq_callme() {
        return qq_callme;
    }

    public void setQq_callme(String qq_callme) {
        this.qq_callme = qq_callme;
    }

    public int getIs_open_auto_micup() {
        return is_open_auto_micup;
    }

    public void setIs_open_auto_micup(int is_open_auto_micup) {
        this.is_open_auto_micup = is_open_auto_micup;
    }

    public int getUpmic_timeout() {
        return upmic_timeout;
    }

    public void setUpmic_timeout(int upmic_timeout) {
        this.upmic_timeout = upmic_timeout;
    }

    public int getMic_sync_mode() {
        return mic_sync_mode;
    }

    public void setMic_sync_mode(int mic_sync_mode) {
        this.mic_sync_mode = mic_sync_mode;
    }

    public String getGzh() {
        return gzh;
    }

    public int getIs_test() {
        return is_test;
    }

    public void setIs_test(int is_test) {
        this.is_test = is_test;
    }

    public void setGzh(String gzh) {
        this.gzh = gzh;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getHeart_rate_time() {
        return heart_rate_time;
    }

    /**
     * Replaces the default of 60 with any int, including 0 or a negative value.
     */
    public void setHeart_rate_time(int heart_rate_time) {
        this.heart_rate_time = heart_rate_time;
    }

    public String getRoom_green_notice() {
        return room_green_notice;
    }

    public void setRoom_green_notice(String room_green_notice) {
        this.room_green_notice = room_green_notice;
    }

    public int getInitUmengRate() {
        return initUmengRate;
    }

    public void setInitUmengRate(int initUmengRate) {
        this.initUmengRate = initUmengRate;
    }

    public String getLoved_top() {
        return loved_top;
    }

    public void setLoved_top(String loved_top) {
        this.loved_top = loved_top;
    }

    public String getDefault_pay() {
        return default_pay;
    }

    public void setDefault_pay(String default_pay) {
        this.default_pay = default_pay;
    }

    public int getVerify_al_face() {
        return verify_al_face;
    }

    public void setVerify_al_face(int verify_al_face) {
        this.verify_al_face = verify_al_face;
    }

    public int getDiamond_More_open() {
        return diamond_More_open;
    }

    public void setDiamond_More_open(int diamond_More_open) {
        this.diamond_More_open = diamond_More_open;
    }

    /**
     * Returns null until the setter has been called, unlike the getters for fields that default to
     * an empty string.
     */
    public String getDiamond_More_event_url() {
        return diamond_More_event_url;
    }

    public void setDiamond_More_event_url(String diamond_More_event_url) {
        this.diamond_More_event_url = diamond_More_event_url;
    }

    public String getDiamond_en_name() {
        return diamond_en_name;
    }

    public void setDiamond_en_name(String diamond_en_name) {
        this.diamond_en_name = diamond_en_name;
    }

    public String getDiamond_zh_name() {
        return diamond_zh_name;
    }

    public void setDiamond_zh_name(String diamond_zh_name) {
        this.diamond_zh_name = diamond_zh_name;
    }

    public String getDiamond_ar_name() {
        return diamond_ar_name;
    }

    public void setDiamond_ar_name(String diamond_ar_name) {
        this.diamond_ar_name = diamond_ar_name;
    }

    public int getMic_out_ti_chu() {
        return mic_out_ti_chu;
    }

    public void setMic_out_ti_chu(int mic_out_ti_chu) {
        this.mic_out_ti_chu = mic_out_ti_chu;
    }

    public int getGoogle_from_open() {
        return google_from_open;
    }

    public void setGoogle_from_open(int google_from_open) {
        this.google_from_open = google_from_open;
    }

    public int getKochava_open() {
        return kochava_open;
    }

    public void setKochava_open(int kochava_open) {
        this.kochava_open = kochava_open;
    }

    public int getKochava_open_start() {
        return kochava_open_start;
    }

    public void setKochava_open_start(int kochava_open_start) {
        this.kochava_open_start = kochava_open_start;
    }

    public int getExchange_ratio() {
        return exchange_ratio;
    }

    /**
     * Accepts any int, including 0 or a negative value; with no setter call the field stays 0.
     */
    public void setExchange_ratio(int exchange_ratio) {
        this.exchange_ratio = exchange_ratio;
    }

    public int getPoint_open() {
        return point_open;
    }

    public void setPoint_open(int point_open) {
        this.point_open = point_open;
    }

    public String getH5_room_url() {
        return h5_room_url;
    }

    public void setH5_room_url(String h5_room_url) {
        this.h5_room_url = h5_room_url;
    }

    public int getMqtt_con_fix() {
        return mqtt_con_fix;
    }

    public void setMqtt_con_fix(int mqtt_con_fix) {
        this.mqtt_con_fix = mqtt_con_fix;
    }

    public int getRoom_bottom_menu() {
        return room_bottom_menu;
    }

    public void setRoom_bottom_menu(int room_bottom_menu) {
        this.room_bottom_menu = room_bottom_menu;
    }

    /**
     * Returns null unless setError_fb_id has stored a value.
     */
    public String getError_fb_id() {
        return error_fb_id;
    }

    public void setError_fb_id(String error_fb_id) {
        this.error_fb_id = error_fb_id;
    }

    /**
     * Returns null unless setSupport_connect has stored a value, since the field has no
     * initializer.
     */
    public String getSupport_connect() {
        return support_connect;
    }

    public void setSupport_connect(String support_connect) {
        this.support_connect = support_connect;
    }
}
