// Server stand-in (the app's real servers can't be had): the mine area's endpoints.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the mine area, each answered from the request and the stored state: a user's
 * home page info, profile edits (/api/user/saveInfo), the photo wall, medals, the daily sign-in
 * (once a day; a missed day of this week can be re-signed with a card or diamonds), the task
 * centre's tasks and online bags, and a random user to greet.
 */
public final class MineRoutes {

    /** InterfaceAddress.GET_USERINFO_OTHER: a user's page. */
    static final String USER_HOME_INFO = "/api/user/getUserHomeInfo";
    /** InterfaceAddress.URL_MODIFY_USERINFO and URL_SET_USER_INFO. */
    static final String SAVE_INFO = "/api/user/saveInfo";
    static final String PHOTO_WALL = "/api/user/getPhotoWall";
    static final String PHOTO_WALL_DEL = "/api/user/deleteUserPhoto";
    static final String MEDAL_LIST = "/api/rank/getUserMedalNew";
    static final String SIGN_INFO = "/api/portal/signinInfo";
    static final String SIGN_DO = "/api/portal/signin";
    static final String SIGN_RESIGN = "/api/portal/resignin";
    static final String SIGN_OPEN_NOTIFY = "/api/portal/openSigninNotify";
    static final String SIGN_CARD_INFO = "/api/portal/resigninCardInfo";
    static final String SIGN_CLOSE_WINDOW = "/api/portal/closeSignin";
    static final String TASK_PANEL = "/api/portal/taskpanel";
    static final String OPEN_BAG = "/api/portal/openBag";
    static final String RECEIVE_REWARD = "/api/portal/receiveReward";
    static final String SEND_TASK = "/api/task_info/updateTask";
    static final String RANDOM_USER = "/api/user/getRandomUser";

    static final int CODE_ALREADY = 1003;
    static final int CODE_NOT_ENOUGH = 1004;
    static final int CODE_NOT_READY = 1005;

    /** Coins for signing in on week day 1..7 (Monday..Sunday). */
    static final int SIGN_COINS_PER_DAY = 10;
    /** Diamonds a re-sign costs without a re-sign card. */
    static final int RESIGN_DIAMONDS = 10;
    /** Online minutes after which each bag opens, and its coins. */
    static final int[] BAG_MINUTES = {5, 15, 30};
    static final int BAG_COINS = 20;
    /** The share task's type, and those of the task list (10 post a dynamic, 5 send a message); each worth TASK_COINS. */
    static final int SHARE_TASK = 8;
    static final int[] TASK_TYPES = {10, 5};
    static final int TASK_COINS = 30;

    static final int CODE_NO_USER = 1001;
    static final int CODE_BAD_VALUE = 1002;

    /** Longest nickname and signature saveInfo accepts. */
    static final int MAX_NICKNAME = 20;
    static final int MAX_SIGN = 60;

    /** saveInfo fields stored under another name. */
    private static final String[][] RENAMED = {{"modify_sex", "sex"}, {"modify_country", "country"}};
    /** saveInfo fields that are not profile data. */
    private static final String[] NOT_STORED = {"user_id", "appKey", "timer", "real_channel", "country_new",
            "gps_adid", "adjust_id", "task_scence"};

    private MineRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        final SocialRoutes.Social social = store.area(SocialRoutes.Social.class, SocialRoutes.Social::new);
        final Photos photos = store.area(Photos.class, Photos::new);
        server.route(USER_HOME_INFO, request -> userHomeInfo(store, social, request));
        if (!server.routes().containsKey(SAVE_INFO)) {
            server.route(SAVE_INFO, request -> saveInfo(store, request));
        }
        server.route(PHOTO_WALL, request -> photoWall(store, photos, request));
        server.route(PHOTO_WALL_DEL, request -> deletePhoto(store, photos, request));
        final Tasks tasks = store.area(Tasks.class, Tasks::new);
        server.route(MEDAL_LIST, request -> medals(store, request));
        server.route(SIGN_INFO, request -> signInfo(store, tasks, request));
        server.route(SIGN_DO, request -> signIn(store, tasks, request, null));
        server.route(SIGN_RESIGN, request -> signIn(store, tasks, request, request.opt("signin_day")));
        server.route(SIGN_OPEN_NOTIFY, request -> openNotify(store, tasks, request));
        server.route(SIGN_CARD_INFO, request -> cardInfo(store, request));
        server.route(SIGN_CLOSE_WINDOW, request -> Envelope.ok());
        server.route(TASK_PANEL, request -> taskPanel(store, tasks, request));
        server.route(OPEN_BAG, request -> openBag(store, tasks, request));
        server.route(RECEIVE_REWARD, request -> receiveReward(store, tasks, request));
        server.route(SEND_TASK, request -> sendTask(store, tasks, request));
        server.route(RANDOM_USER, request -> randomUser(store, request));
    }

    /** Sign-ins, task progress and bags per user_id. */
    static final class Tasks {
        /** user_id to the days (yyyyMMdd) signed in, and to those re-signed. */
        final Map<String, Set<Integer>> signed = new LinkedHashMap<>();
        final Map<String, Set<Integer>> resigned = new LinkedHashMap<>();
        final Map<String, Integer> notify = new LinkedHashMap<>();
        /** "user_id:yyyyMMdd:type" to the task status (1 done, claimable; 2 claimed). */
        final Map<String, Integer> taskStatus = new LinkedHashMap<>();
        /** "user_id:yyyyMMdd" to when the user first opened the task panel that day. */
        final Map<String, Long> panelSince = new LinkedHashMap<>();
        /** "user_id:yyyyMMdd:minute" of the opened bags. */
        final Set<String> openedBags = new LinkedHashSet<>();
    }

    static int dayKey(Calendar day) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime()));
    }

    static int today() {
        return dayKey(Calendar.getInstance());
    }

    /** The Monday..Sunday of this week. */
    static List<Calendar> thisWeek() {
        Calendar monday = Calendar.getInstance();
        int dow = monday.get(Calendar.DAY_OF_WEEK);
        monday.add(Calendar.DAY_OF_MONTH, -((dow + 5) % 7));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar day = (Calendar) monday.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            week.add(day);
        }
        return week;
    }

    static Map<String, Object> coins(int num) {
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("reward_id", 1);
        reward.put("reward_name", "Gold");
        reward.put("reward_type", 1);
        reward.put("reward_type_name", "Gold");
        reward.put("reward_num", num);
        reward.put("reward_img", "");
        return reward;
    }

    static int intField(Map<String, Object> user, String key) {
        Object value = user.get(key);
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Adds delta to a numeric field of the user. */
    static void add(Store store, String userId, String key, int delta) {
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put(key, intField(store.getUser(userId), key) + delta);
        store.updateUser(userId, changes);
    }

    /** Days signed in a row up to today (or up to yesterday while today is not signed). */
    static int streak(Set<Integer> days) {
        Calendar day = Calendar.getInstance();
        if (!days.contains(dayKey(day))) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        int count = 0;
        while (days.contains(dayKey(day))) {
            count++;
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return count;
    }

    /**
     * HDailySignListModel of this week: per day sign_day (yyyyMMdd), week_day_index, reward_list
     * and sign_status as the sign grid reads it: 1 today to sign, 2 signed, 11 missed (can be
     * re-signed), 3 tomorrow, 12 later.
     */
    static String signInfo(Store store, Tasks tasks, ApiRequest request) {
        String userId = request.opt("user_id");
        Map<String, Object> user = store.getUser(userId);
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        int today = today();
        synchronized (tasks) {
            Set<Integer> signed = tasks.signed.computeIfAbsent(userId, k -> new LinkedHashSet<>());
            List<Map<String, Object>> detail = new ArrayList<>();
            List<Calendar> week = thisWeek();
            for (int i = 0; i < week.size(); i++) {
                int day = dayKey(week.get(i));
                int status = signed.contains(day) ? 2 : day == today ? 1 : day < today ? 11
                        : day == dayKey(tomorrow()) ? 3 : 12;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sign_day", day);
                item.put("week_day_index", i + 1);
                item.put("sign_status", status);
                List<Object> rewards = new ArrayList<>();
                rewards.add(coins(SIGN_COINS_PER_DAY * (i + 1)));
                item.put("reward_list", rewards);
                detail.add(item);
            }
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("still_signin_day", streak(signed));
            model.put("resignin_card_num", intField(user, "resignin_card_num"));
            model.put("notify_status", tasks.notify.getOrDefault(userId, 1));
            model.put("sign_detail", detail);
            model.put("tommorrow_reward", SIGN_COINS_PER_DAY * (dayIndex(tomorrow()) + 1) + " Gold");
            model.put("resignin_need_diamond", String.valueOf(RESIGN_DIAMONDS));
            model.put("resignin_card_img", "");
            return Envelope.ok(model);
        }
    }

    static Calendar tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return day;
    }

    /** 0 for Monday .. 6 for Sunday. */
    static int dayIndex(Calendar day) {
        return (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * Signs in today (resignDay null) or re-signs a missed day of this week, which uses a re-sign
     * card, else RESIGN_DIAMONDS diamonds. A day is signed once. Pays the day's coins; replies
     * HDailySignResultsModel.
     */
    static String signIn(Store store, Tasks tasks, ApiRequest request, String resignDay) {
        String userId = request.opt("user_id");
        Map<String, Object> user = store.getUser(userId);
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        int today = today();
        int day = today;
        synchronized (tasks) {
            Set<Integer> signed = tasks.signed.computeIfAbsent(userId, k -> new LinkedHashSet<>());
            int index = dayIndex(Calendar.getInstance());
            if (resignDay != null) {
                int weekStart = dayKey(thisWeek().get(0));
                try {
                    day = Integer.parseInt(resignDay);
                } catch (NumberFormatException e) {
                    return Envelope.fail(CODE_BAD_VALUE, "bad signin_day");
                }
                if (day < weekStart || day >= today) {
                    return Envelope.fail(CODE_BAD_VALUE, "only a missed day of this week can be re-signed");
                }
                index = 0;
                for (Calendar c : thisWeek()) {
                    if (dayKey(c) == day) {
                        break;
                    }
                    index++;
                }
            }
            if (signed.contains(day)) {
                return Envelope.fail(CODE_ALREADY, "already signed in on that day");
            }
            if (resignDay != null) {
                if (intField(user, "resignin_card_num") > 0) {
                    add(store, userId, "resignin_card_num", -1);
                } else if (intField(user, "diamond_num") >= RESIGN_DIAMONDS) {
                    add(store, userId, "diamond_num", -RESIGN_DIAMONDS);
                } else {
                    return Envelope.fail(CODE_NOT_ENOUGH, "not enough diamonds");
                }
                tasks.resigned.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(day);
            }
            signed.add(day);
            int coins = SIGN_COINS_PER_DAY * (index + 1);
            add(store, userId, "coin_num", coins);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("still_signin_day", String.valueOf(streak(signed)));
            List<Object> rewards = new ArrayList<>();
            rewards.add(coins(coins));
            result.put("reward_list", rewards);
            return Envelope.ok(result);
        }
    }

    /** status 1 turns the sign-in reminder on, 2 off. */
    static String openNotify(Store store, Tasks tasks, ApiRequest request) {
        String userId = request.opt("user_id");
        int status = request.getInt("status", 0);
        if (store.getUser(userId) == null || (status != 1 && status != 2)) {
            return Envelope.fail(CODE_BAD_VALUE, "bad user_id or status");
        }
        synchronized (tasks) {
            // notify_status 1 means the reminder is on.
            tasks.notify.put(userId, status == 1 ? 1 : 0);
        }
        return Envelope.ok();
    }

    static String cardInfo(Store store, ApiRequest request) {
        if (store.getUser(request.opt("user_id")) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("img", "");
        info.put("text_en", "A re-sign card signs in a missed day of this week.");
        info.put("text_ar", "");
        return Envelope.ok(info);
    }

    /** Status of task type today: 0 to do, 1 done (claimable), 2 claimed. */
    static int taskStatus(Tasks tasks, String userId, int type) {
        return tasks.taskStatus.getOrDefault(userId + ":" + today() + ":" + type, 0);
    }

    /** URL_SEND_TASK: update_type 1 reports a task done, update_type 2 claims its reward. */
    static String sendTask(Store store, Tasks tasks, ApiRequest request) {
        String userId = request.opt("user_id");
        int type = request.getInt("task_type", -1);
        if (store.getUser(userId) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        if (request.getInt("update_type", 1) == 2) {
            return receiveReward(store, tasks, request);
        }
        synchronized (tasks) {
            if (taskStatus(tasks, userId, type) == 0) {
                tasks.taskStatus.put(userId + ":" + today() + ":" + type, 1);
            }
        }
        return Envelope.ok();
    }

    /**
     * DailyTaskAndBagModel: the tasks with today's status and the online bags (1 not yet, 2
     * counting down need_wait_time seconds, 3 openable, 4 opened), timed from the first panel
     * view of the day.
     */
    static String taskPanel(Store store, Tasks tasks, ApiRequest request) {
        String userId = request.opt("user_id");
        if (store.getUser(userId) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        synchronized (tasks) {
            long since = tasks.panelSince.computeIfAbsent(userId + ":" + today(), k -> System.currentTimeMillis());
            long onlineSeconds = (System.currentTimeMillis() - since) / 1000;
            List<Map<String, Object>> taskList = new ArrayList<>();
            for (int type : TASK_TYPES) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("task_type", type);
                task.put("task_use_type", 2);
                task.put("task_name", type == 8 ? "Share the app" : type == 10 ? "Post a dynamic" : "Send a message");
                int status = taskStatus(tasks, userId, type);
                task.put("task_status", status);
                task.put("task_process", (status > 0 ? 1 : 0) + "/1");
                task.put("money_desc", "+" + TASK_COINS);
                taskList.add(task);
            }
            List<Map<String, Object>> bags = new ArrayList<>();
            boolean counting = false;
            for (int minute : BAG_MINUTES) {
                Map<String, Object> bag = new LinkedHashMap<>();
                bag.put("minute", minute);
                long wait = Math.max(0, minute * 60L - onlineSeconds);
                int status;
                if (tasks.openedBags.contains(userId + ":" + today() + ":" + minute)) {
                    status = 4;
                } else if (wait == 0) {
                    status = 3;
                } else if (!counting) {
                    status = 2;
                    counting = true;
                } else {
                    status = 1;
                }
                bag.put("need_wait_time", wait);
                bag.put("reward_status", status);
                bags.add(bag);
            }
            Map<String, Object> onlineBag = new LinkedHashMap<>();
            onlineBag.put("bag_img", "");
            onlineBag.put("list", bags);
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("task_type", SHARE_TASK);
            share.put("task_name", "Share the app");
            share.put("task_status", taskStatus(tasks, userId, SHARE_TASK));
            share.put("info", "+" + TASK_COINS);
            share.put("icon", "");
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("share", share);
            model.put("task", taskList);
            model.put("online_bag", onlineBag);
            return Envelope.ok(model);
        }
    }

    /** Opens the bag of that minute once the user has been online long enough; pays its coins. */
    static String openBag(Store store, Tasks tasks, ApiRequest request) {
        String userId = request.opt("user_id");
        int minute = request.getInt("minute", -1);
        if (store.getUser(userId) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        synchronized (tasks) {
            Long since = tasks.panelSince.get(userId + ":" + today());
            boolean known = false;
            for (int m : BAG_MINUTES) {
                known |= m == minute;
            }
            String key = userId + ":" + today() + ":" + minute;
            if (!known || since == null || System.currentTimeMillis() - since < minute * 60_000L) {
                return Envelope.fail(CODE_NOT_READY, "this bag is not ready");
            }
            if (!tasks.openedBags.add(key)) {
                return Envelope.fail(CODE_ALREADY, "this bag is already open");
            }
        }
        add(store, userId, "coin_num", BAG_COINS);
        List<Object> rewards = new ArrayList<>();
        rewards.add(coins(BAG_COINS));
        return Envelope.ok(rewards);
    }

    /** Pays a done task's coins once (task_type; S_DAILY_TASK_RECEIVE_REWARD and URL_SEND_TASK update_type 2). */
    static String receiveReward(Store store, Tasks tasks, ApiRequest request) {
        String userId = request.opt("user_id");
        int type = request.getInt("task_type", -1);
        if (store.getUser(userId) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        synchronized (tasks) {
            int status = taskStatus(tasks, userId, type);
            if (status != 1) {
                return Envelope.fail(status == 2 ? CODE_ALREADY : CODE_NOT_READY,
                        status == 2 ? "reward already received" : "task not done");
            }
            tasks.taskStatus.put(userId + ":" + today() + ":" + type, 2);
        }
        add(store, userId, "coin_num", TASK_COINS);
        return Envelope.ok("+" + TASK_COINS);
    }

    /** Another user than wowo_id (the first other one), to greet. */
    static String randomUser(Store store, ApiRequest request) {
        String me = request.opt("wowo_id");
        for (Map<String, Object> user : store.users()) {
            if (!String.valueOf(user.get("wowo_id")).equals(me)) {
                user.remove("password");
                return Envelope.ok(user);
            }
        }
        return Envelope.fail(CODE_NO_USER, "nobody else yet");
    }

    /** The medals of wowo_id (MedalInfoModel: img), as stored on the user under user_medal. */
    static String medals(Store store, ApiRequest request) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        Object medals = user.get("user_medal");
        return Envelope.ok(medals instanceof List ? medals : new ArrayList<>());
    }

    /** Photo walls: wowo_id to its PhotoModel maps (id, img), in order. */
    static final class Photos {
        final Map<String, List<Map<String, Object>>> walls = new LinkedHashMap<>();
        int nextId = 1;

        /** Adds a photo to the wall of wowoId; returns it. */
        synchronized Map<String, Object> add(String wowoId, String img) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("id", String.valueOf(nextId++));
            photo.put("img", img);
            walls.computeIfAbsent(wowoId, k -> new ArrayList<>()).add(photo);
            return photo;
        }
    }

    /**
     * UserModel of wowo_id as the viewer (base param user_id) sees it: the stored fields plus
     * follow_num, fan_num, guest_num, gift_num and can_follow (1 while the viewer does not follow).
     */
    static String userHomeInfo(Store store, SocialRoutes.Social social, ApiRequest request) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        user.remove("password");
        String wowoId = String.valueOf(user.get("wowo_id"));
        Map<String, Object> viewer = store.getUser(request.opt("user_id"));
        int[] counts = SocialRoutes.followCounts(social, wowoId);
        user.put("follow_num", counts[0]);
        user.put("fan_num", counts[1]);
        user.put("guest_num", SocialRoutes.visitorCount(social, wowoId));
        if (!user.containsKey("gift_num")) {
            user.put("gift_num", 0);
        }
        boolean followed = viewer != null && SocialRoutes.follows(social, String.valueOf(viewer.get("wowo_id")), wowoId);
        user.put("can_follow", followed ? 0 : 1);
        return Envelope.ok(user);
    }

    /**
     * Saves the sent profile fields of user_id (modify_sex as sex, modify_country as country) and
     * replies the user. A nickname must be non-blank and at most MAX_NICKNAME long; a signature at
     * most MAX_SIGN.
     */
    static String saveInfo(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        if (store.getUser(userId) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        Map<String, Object> changes = new LinkedHashMap<>(request.fields());
        for (String key : NOT_STORED) {
            changes.remove(key);
        }
        for (String[] pair : RENAMED) {
            Object value = changes.remove(pair[0]);
            if (value != null) {
                changes.put(pair[1], value);
            }
        }
        if (changes.containsKey("nickname")) {
            String nickname = String.valueOf(changes.get("nickname")).trim();
            if (nickname.isEmpty() || nickname.length() > MAX_NICKNAME) {
                return Envelope.fail(CODE_BAD_VALUE, "nickname must be 1 to " + MAX_NICKNAME + " characters");
            }
            changes.put("nickname", nickname);
        }
        if (changes.containsKey("user_sign") && String.valueOf(changes.get("user_sign")).length() > MAX_SIGN) {
            return Envelope.fail(CODE_BAD_VALUE, "signature is longer than " + MAX_SIGN);
        }
        // Only the device keys of the base params are left besides the profile; they are kept apart.
        for (String key : new ArrayList<>(changes.keySet())) {
            if (BASE_KEYS.contains(key)) {
                changes.remove(key);
            }
        }
        Map<String, Object> user = store.updateUser(userId, changes);
        user.remove("password");
        return Envelope.ok(user);
    }

    /** getBaseParams keys (device data), never profile fields. */
    private static final List<String> BASE_KEYS = java.util.Arrays.asList("is_root", "imei", "mac", "wifi_mac",
            "is_emulator", "channel", "carrier", "net", "android_ver", "brand", "model", "version_code",
            "version_name", "language", "os", "android_id", "yz_code", "package_name");

    /** PhotoModel list of to_wowo_id's wall (or wowo_id's, when to_wowo_id is missing). */
    static String photoWall(Store store, Photos photos, ApiRequest request) {
        String owner = request.opt("to_wowo_id") != null ? request.opt("to_wowo_id") : request.opt("wowo_id");
        if (store.findUser("wowo_id", owner) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (photos) {
            for (Map<String, Object> photo : photos.walls.getOrDefault(owner, new ArrayList<>())) {
                result.add(new LinkedHashMap<>(photo));
            }
        }
        return Envelope.ok(result);
    }

    /** Removes photo id from wowo_id's wall. */
    static String deletePhoto(Store store, Photos photos, ApiRequest request) {
        String owner = request.opt("wowo_id");
        String id = request.opt("id");
        synchronized (photos) {
            List<Map<String, Object>> wall = photos.walls.get(owner);
            if (wall == null || id == null || !wall.removeIf(p -> id.equals(p.get("id")))) {
                return Envelope.fail(CODE_BAD_VALUE, "no such photo");
            }
        }
        return Envelope.ok();
    }
}
