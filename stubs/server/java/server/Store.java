// Server stand-in (the app's real servers can't be had): the in-memory state behind every endpoint.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In-memory state of the stand-in server: users by user_id (each a map of UserModel field names),
 * the app config (ConfigModel field names) and the debug log entries. All methods are synchronized
 * and hand out copies, so handlers change state only through the methods here.
 */
public class Store {

    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Object> config = new LinkedHashMap<>();
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    /*
     * Ids go on counting across the stand-ins started in one JVM, so an app client left over from
     * an earlier test (an MQTT connection named after its wowo_id reconnects on its own) never
     * shares an id with a user of the next test.
     */
    private static long nextUserId = 100001;
    private static long nextWowoId = 8000001;

    public Store() {
        seedConfig();
    }

    /** Today's date as the app compares dates: "yyyy-MM-dd". */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    // ---- users ----

    /**
     * Adds (or replaces) a user. fields may give any UserModel field; user_id and wowo_id are
     * assigned when missing, and nickname, icon_url, sex, is_imperfect, email, user_sign, country,
     * age and register_time get defaults. Returns a copy of the stored user.
     */
    public synchronized Map<String, Object> addUser(Map<String, ?> fields) {
        Map<String, Object> user = new LinkedHashMap<>();
        String userId = fields == null || fields.get("user_id") == null
                ? String.valueOf(nextUserId++) : String.valueOf(fields.get("user_id"));
        String wowoId = fields == null || fields.get("wowo_id") == null
                ? String.valueOf(nextWowoId++) : String.valueOf(fields.get("wowo_id"));
        user.put("user_id", userId);
        user.put("wowo_id", wowoId);
        user.put("nickname", "user" + wowoId);
        user.put("icon_url", "");
        user.put("sex", 0);
        user.put("is_imperfect", 0);
        user.put("email", "");
        user.put("user_sign", "");
        user.put("country", "");
        user.put("age", 0);
        user.put("register_time", today());
        if (fields != null) {
            user.putAll(fields);
        }
        user.put("user_id", userId);
        user.put("wowo_id", wowoId);
        users.put(userId, user);
        return new LinkedHashMap<>(user);
    }

    /** Adds a user with that nickname and defaults for the rest; returns a copy of it. */
    public Map<String, Object> addUser(String nickname) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", nickname);
        return addUser(fields);
    }

    /** A copy of the user, or null if there is no user with that id. */
    public synchronized Map<String, Object> getUser(String userId) {
        Map<String, Object> user = userId == null ? null : users.get(userId);
        return user == null ? null : new LinkedHashMap<>(held(user));
    }

    /**
     * The user, with an aristocracy tier that has run out (vip_expire, "yyyy-MM-dd", today or
     * before) no longer held: vip_level goes back to 0.
     */
    private static Map<String, Object> held(Map<String, Object> user) {
        Object expire = user.get("vip_expire");
        if (expire != null && today().compareTo(String.valueOf(expire)) >= 0) {
            user.put("vip_level", 0);
            user.remove("vip_expire");
        }
        return user;
    }

    /** A copy of the first user whose field equals value (compared as text), or null. */
    public synchronized Map<String, Object> findUser(String field, Object value) {
        if (value == null) {
            return null;
        }
        String text = String.valueOf(value);
        for (Map<String, Object> user : users.values()) {
            Object own = user.get(field);
            if (own != null && text.equals(String.valueOf(own))) {
                return new LinkedHashMap<>(held(user));
            }
        }
        return null;
    }

    /** Merges changes into the user; returns a copy of the result, or null if unknown. */
    public synchronized Map<String, Object> updateUser(String userId, Map<String, ?> changes) {
        Map<String, Object> user = userId == null ? null : users.get(userId);
        if (user == null) {
            return null;
        }
        user.putAll(changes);
        user.put("user_id", userId);
        return new LinkedHashMap<>(held(user));
    }

    /** Copies of all users, in the order they were added. */
    public synchronized List<Map<String, Object>> users() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> user : users.values()) {
            copy.add(new LinkedHashMap<>(held(user)));
        }
        return copy;
    }

    // ---- config ----

    /** A copy of the config (ConfigModel field name to value). */
    public synchronized Map<String, Object> config() {
        return new LinkedHashMap<>(config);
    }

    /** Sets one config value; null removes it (the app then keeps its own default). */
    public synchronized void setConfig(String key, Object value) {
        if (value == null) {
            config.remove(key);
        } else {
            config.put(key, value);
        }
    }

    // ---- debug log ----

    public synchronized void addLog(Map<String, ?> entry) {
        logs.add(new LinkedHashMap<>(entry));
    }

    /** Copies of the stored log entries, oldest first. */
    public synchronized List<Map<String, Object>> logs() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> entry : logs) {
            copy.add(new LinkedHashMap<>(entry));
        }
        return copy;
    }

    /**
     * The server's starting settings, one per ConfigModel field, mostly the app's own defaults;
     * differences: the BannerModel lists start empty, boxgift_content is empty and exchange_ratio
     * is 1, and support_connect names the official account. Fields with no value here are left
     * out of the reply: h5_room_url, error_fb_id, hiddenMicExpressions, the diamond_* names and
     * index_alert_activity. Besides them, newer_gift_list (HomeRoutes) holds the new-person gift bag:
     * five roses.
     */
    private void seedConfig() {
        config.put("banner_list", new ArrayList<Object>());
        config.put("room_green_notice", "");
        config.put("heart_rate_time", 60);
        config.put("qq", "");
        config.put("gzh", "");
        config.put("is_test", 0);
        config.put("mic_sync_mode", 1);
        config.put("is_open_auto_micup", 0);
        config.put("upmic_timeout", 10);
        config.put("email_callme", "");
        config.put("qq_callme", "");
        config.put("callme_title", "");
        config.put("cf_icon_show", 0);
        config.put("ml_icon_show", 0);
        config.put("time_icon_show", 0);
        config.put("yong_config", 0);
        config.put("splash_active", "");
        config.put("system_close", "");
        config.put("show_toast", 0);
        config.put("open_filter", 1);
        config.put("send_room_msg_event", 1);
        config.put("room_log_domain", "");
        config.put("is_show_splash_dialog", 1);
        config.put("exitapp_help_prob", 15);
        config.put("boxgift_content", "");
        config.put("mic_loading_time", 10);
        config.put("is_show_medal", 0);
        config.put("barrage_placeholder", "弹幕评论50金币/条");
        config.put("msg_hot", 10);
        config.put("danmaku_hot", 50);
        config.put("wx_pay_appid", "YOUR_WX_PAY_APPID");
        config.put("hb_diamond_range", "100###5200");
        config.put("hb_count_range", "5###50");
        config.put("redbag_onoff", 1);
        config.put("loved_top", "2000");
        config.put("default_pay", "wechat");
        config.put("ws_url", "");
        config.put("first_home_index", 0);
        config.put("first_tab_index", 0);
        config.put("home_top_tab", "[{\"cate_id\":\"0\",\"cate_name\":\"娱乐\",\"cate_type\":0},"
                + "{\"cate_id\":\"10\",\"cate_name\":\"交友\",\"cate_type\":1}]");
        config.put("home_top_tab_2_loop", 0);
        config.put("wd_game_num_loop", 1);
        config.put("wd_game_lock_loop", 1);
        config.put("wd_joinType", 0);
        config.put("show_video", 1);
        config.put("love_ws_url", "");
        config.put("user_safe_check", 1);
        config.put("verify_al_face", 0);
        config.put("show_notice", "1");
        config.put("update_down_type", 1);
        config.put("test_wowoid", 8);
        config.put("adapter_input", "V1818A");
        config.put("set_mic_state_good", 1);
        config.put("nfs", 1);
        config.put("diamond_More_open", 0);
        config.put("mqtt_con_fix", 1);
        config.put("room_bottom_menu", 0);
        config.put("mic_out_ti_chu", 0);
        config.put("google_from_open", 0);
        config.put("kochava_open", 0);
        config.put("kochava_open_start", 0);
        config.put("exchange_ratio", 1);
        config.put("point_open", 0);
        config.put("room_active_list", new ArrayList<Object>());
        config.put("room_active_list_2", new ArrayList<Object>());
        config.put("initUmengRate", 0);
        config.put("support_connect", "SweetChat Official");
        Map<String, Object> roses = new LinkedHashMap<>();
        roses.put("reward_name", "Rose");
        roses.put("reward_num", 5);
        roses.put("reward_img", "");
        List<Object> bag = new ArrayList<>();
        bag.add(roses);
        config.put(HomeRoutes.NEWER_GIFT_CONFIG, bag);
    }

    /** The state one area keeps (rooms, gifts, messages...), made on first use by its Routes class. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type, java.util.function.Supplier<T> create) {
        return (T) areas.computeIfAbsent(type, k -> create.get());
    }
}
