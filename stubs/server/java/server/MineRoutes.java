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
 * centre's tasks and online bags, a random user to greet, and the points exchange (points for
 * diamonds) with its points log.
 */
public final class MineRoutes {

    /** InterfaceAddress.GET_USERINFO_OTHER: a user's page. */
    static final String USER_HOME_INFO = "/api/user/getUserHomeInfo";
    /** InterfaceAddress.URL_MODIFY_USERINFO and URL_SET_USER_INFO. */
    static final String SAVE_INFO = "/api/user/saveInfo";
    static final String PHOTO_WALL = "/api/user/getPhotoWall";
    static final String PHOTO_WALL_DEL = "/api/user/deleteUserPhoto";
    /** URL_PHOTO_WALL_CHANGE: the wall's new order; URL_PHOTO_WALL_SHARE: new photos posted as a dynamic. */
    static final String PHOTO_WALL_CHANGE = "/api/user/updateUserPhoto";
    static final String PHOTO_WALL_SHARE = "/api/user_post/create_photo";
    /** URL_GO_REPORT: feedback from the settings. */
    static final String FEEDBACK = "/api/user/feedback";
    /** S_RANK_LIST: the ranking hub; URL_RANK_LIST_SVGA: the rank pages' top animations; URL_GET_RANK_LIST: one ranking. */
    static final String RANK_ENTRY = "/api/rank/entry";
    static final String RANK_TIPS = "/api/check/svga";
    static final String RANK_LIST = "/api/rank/getUserRankBefore";
    /** rank_index: wealth (diamonds given), charm (received), consumption (spent), room (given in a room). */
    static final int RANK_WEALTH = 0;
    static final int RANK_CHARM = 1;
    static final int RANK_CONSUMPTION = 2;
    static final int RANK_ROOM = 3;
    /** rank_index of the rankings inside one room (HRoomRankActivity), answered by the room area. */
    static final int ROOM_RANK_FIRST = 4;
    static final int ROOM_RANK_LAST = 6;
    /** The hub's rankings (RankSecondaryListModel type) in the "hot" category, by rank_index. */
    static final String[] RANK_TYPES = {"wealth", "charm", "consumption", "room"};
    static final String[] RANK_NAMES = {"Wealth", "Charm", "Consumption", "Rooms"};
    /**
     * The hub's game rankings in the "game" category: GameRankActivity asks the game rank with the
     * entry's type as rank and date index (today, the last seven days, all time), in the item
     * colour GameItemFragment starts with.
     */
    static final String[] GAME_RANK_TYPES = {"0", "1", "2"};
    static final String[] GAME_RANK_NAMES = {"Games today", "Games this week", "Games all time"};
    static final String GAME_ITEM_COLOR = "#01735F";
    /** Rows a ranking shows, and faces a hub entry shows. */
    static final int RANK_SIZE = 30;
    static final int RANK_FACES = 3;
    /** Photos a wall holds at most (UserHeadActivity offers no add cell at this count). */
    static final int MAX_WALL = 8;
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
    /** S_URL_INVITE_CONFIG: the "me" tab's invite entry (the app stores invite_link in MMKV as url_invite_user). */
    static final String INVITE_CONFIG = "/api/invite/config";

    static final int CODE_ALREADY = 1003;
    static final int CODE_NOT_ENOUGH = 1004;
    static final int CODE_NOT_READY = 1005;

    /** Coins for signing in on week day 1..7 (Monday..Sunday). */
    static final int SIGN_COINS_PER_DAY = 10;
    /** The sign-in accounts a user may bind (a binding task's task_type) and the user field each sets. */
    static final String[][] SIGN_IN_ACCOUNTS = {{"Google", "google_id"}, {"Facebook", "facebook_id"}, {"Twitter", "twitter_id"}};
    /** task_scence of the sign-in reward's binding task, and the coins the binding brings. */
    static final String BIND_SCENE = "sign_in_bind";
    static final int BIND_COINS = 50;
    /** Diamonds a re-sign costs without a re-sign card. */
    static final int RESIGN_DIAMONDS = 10;
    /** Online minutes after which each bag opens, and its coins. */
    static final int[] BAG_MINUTES = {5, 15, 30};
    static final int BAG_COINS = 20;
    /** The share task's type, and those of the task list (10 post a dynamic, 5 send a message); each worth TASK_COINS. */
    static final int SHARE_TASK = 8;
    static final int[] TASK_TYPES = {10, 5};
    static final int TASK_COINS = 30;

    /** The activity centre: S_ACTIVITY_LIST/HISTORY, the form's checks, S_ACTIVITY_GET_PRICE, S_ACTIVITY_CREATE, S_ACTIVITY_CANCEL_CHECK, S_ACTIVITY_GET_INFO, S_ACTIVITY_UPDATE. */
    static final String ACTIVITY_LIST = "/api/activity/list";
    static final String ACTIVITY_HISTORY = "/api/activity/history";
    static final String ACTIVITY_CHECK_IMG = "/api/activity/checkImg";
    static final String ACTIVITY_CHECK_TEXT = "/api/activity/checkText";
    static final String ACTIVITY_CHECK_ROOM = "/api/activity/checkRoomId";
    static final String ACTIVITY_PRICE = "/api/activity/getPrice";
    static final String ACTIVITY_CREATE = "/api/activity/record";
    static final String ACTIVITY_CANCEL = "/api/activity/cancelCheck";
    static final String ACTIVITY_INFO = "/api/activity/info";
    static final String ACTIVITY_UPDATE = "/api/activity/updateAcitivy";
    /** Activity show_status: waiting for review, about to start, running, ended, review withdrawn. */
    static final int ACTIVITY_IN_REVIEW = 1;
    static final int ACTIVITY_SOON = 8;
    static final int ACTIVITY_RUNNING = 9;
    static final int ACTIVITY_ENDED = 10;
    static final int ACTIVITY_WITHDRAWN = 4;
    /** Refused by the operators' review (set in the state; the app names it in is_has_notice). */
    static final int ACTIVITY_REFUSED = 3;
    /** Diamonds per started hour of an activity, and for pinning it on top. */
    static final int ACTIVITY_HOUR_PRICE = 10;
    static final int ACTIVITY_TOP_PRICE = 100;
    /** An activity lasts 6 hours to 7 days; its title and introduction are at most this long. */
    static final long ACTIVITY_MIN_SECONDS = 6 * 3600L;
    static final long ACTIVITY_MAX_SECONDS = 7 * 24 * 3600L;
    static final int ACTIVITY_MAX_TEXT = 100;
    /** CreateActivitiesPriceModel codes of S_ACTIVITY_CREATE: refused (msg), not enough diamonds, created. */
    static final int CREATE_REFUSED = 1;
    static final int CREATE_NO_DIAMONDS = 2;
    static final int CREATE_OK = 3;

    /** URL_MINE_INTEGRAL_LIST, URL_MINE_INTEGRAL_PAY and URL_MINE_INTEGRAL_DETAIL: the points exchange and the points log. */
    static final String POINTS_OPTIONS = "/app/setting/getExchange";
    static final String POINTS_TO_DIAMONDS = "/app/userinfo/pointsToJewel";
    static final String POINTS_LOG = "/app/userinfo/getPointsLog";
    /** The exchange options: id, points paid, diamonds got. */
    static final int[][] POINTS_EXCHANGE = {{1, 100, 10}, {2, 500, 50}, {3, 1000, 100}};
    /** Rows per page of the points log. */
    static final int POINTS_PAGE_SIZE = 20;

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
        server.route(PHOTO_WALL_CHANGE, request -> reorderPhotos(store, photos, request));
        server.route(PHOTO_WALL_SHARE, request -> sharePhotos(store, request));
        server.route(FEEDBACK, request -> feedback(store, request));
        server.route(RANK_ENTRY, request -> rankEntry(store));
        server.route(RANK_TIPS, request -> rankTips());
        server.route(RANK_LIST, request -> rankList(store, request));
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
        server.route(INVITE_CONFIG, request -> inviteConfig(store, request));
        final Activities activities = store.area(Activities.class, Activities::new);
        server.route(ACTIVITY_LIST, request -> activityList(store, activities, request));
        server.route(ACTIVITY_HISTORY, request -> activityHistory(activities, request));
        server.route(ACTIVITY_CHECK_IMG, request -> Envelope.ok(checkActivityImg(store, request.opt("content"))));
        server.route(ACTIVITY_CHECK_TEXT, request -> activityCheck(checkActivityText(request.opt("content"))));
        server.route(ACTIVITY_CHECK_ROOM, request -> activityCheck(checkActivityRoom(request.opt("room_id"))));
        server.route(ACTIVITY_PRICE, request -> activityPrice(request));
        server.route(ACTIVITY_CREATE, request -> createActivity(store, activities, request));
        server.route(ACTIVITY_CANCEL, request -> cancelActivity(store, activities, request));
        server.route(ACTIVITY_INFO, request -> activityInfo(activities, request));
        server.route(ACTIVITY_UPDATE, request -> updateActivity(store, activities, request));
        final Points points = store.area(Points.class, Points::new);
        server.route(POINTS_OPTIONS, request -> pointsOptions());
        server.route(POINTS_TO_DIAMONDS, request -> pointsToDiamonds(store, points, request));
        server.route(POINTS_LOG, request -> pointsLog(store, points, request));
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
        // 12: gold, as the reward dialogs show it.
        reward.put("reward_type", 12);
        reward.put("reward_type_name", "Gold");
        reward.put("reward_num", num);
        reward.put("reward_img", "");
        return reward;
    }

    /** Whether the user has the sign-in account of that field bound. */
    static boolean bound(Map<String, Object> user, String field) {
        return user.get(field) != null && !String.valueOf(user.get(field)).isEmpty();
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
     * HDailySignResultsModel, whose rewards add, for a user with a sign-in account left to bind, a
     * binding task (is_extra "1") that binding it pays.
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
            // The first sign-in account left to bind: binding it brings more.
            for (String[] account : SIGN_IN_ACCOUNTS) {
                if (!bound(user, account[1])) {
                    Map<String, Object> extra = coins(BIND_COINS);
                    extra.put("is_extra", "1");
                    extra.put("task_type", account[0]);
                    extra.put("task_scence", BIND_SCENE);
                    rewards.add(extra);
                    break;
                }
            }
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

    /**
     * InviteSwitchModel of wowo_id: a known user may invite (inviteable 1), and invite_link is the
     * path of their own invite page (the app puts its H5 host in front).
     */
    static String inviteConfig(Store store, ApiRequest request) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("inviteable", 1);
        config.put("invite_link", "h5/invite/index.html?wowo_id=" + user.get("wowo_id"));
        return Envelope.ok(config);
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
     * Saves the sent profile fields of user_id (modify_sex as sex, modify_country as country: the
     * name of the country with that id, as the profile editor shows it) and replies the user. A sex
     * or country change uses up one change card of the user's. A nickname must be non-blank and at
     * most MAX_NICKNAME long; a signature at most MAX_SIGN. Binding a sign-in account from the
     * sign-in reward (task_scence BIND_SCENE) pays that reward.
     */
    static String saveInfo(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        Map<String, Object> before = store.getUser(userId);
        if (before == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        int countryId = request.getInt("modify_country", 0);
        if (request.opt("modify_country") != null && (countryId < 1 || countryId > LoginRoutes.COUNTRIES.length)) {
            return Envelope.fail(CODE_BAD_VALUE, "unknown country");
        }
        Map<String, Object> changes = new LinkedHashMap<>(request.fields());
        if (countryId > 0) {
            changes.put("modify_country", LoginRoutes.COUNTRIES[countryId - 1][1]);
        }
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
        for (String[] change : new String[][]{{"modify_sex", "4"}, {"modify_country", "5"}}) {
            if (request.opt(change[0]) != null && !GiftRoutes.useChangeCard(store, userId, Integer.parseInt(change[1]))) {
                return Envelope.fail(CODE_BAD_VALUE, "A change card is needed");
            }
        }
        for (String[] account : SIGN_IN_ACCOUNTS) {
            if (BIND_SCENE.equals(request.opt("task_scence")) && bound(changes, account[1]) && !bound(before, account[1])) {
                changes.put("coin_num", intField(before, "coin_num") + BIND_COINS);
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

    /**
     * Puts an uploaded picture on the sender's photo wall (URL_USER_UPLOAD_IMG with type
     * user_photo): a new photo, or the replacement of photo_id. For the upload endpoint's handler,
     * which stores the file and passes its address. Returns the reply.
     */
    public static String wallPhotoUploaded(Store store, ApiRequest request, String img) {
        String owner = SocialRoutes.sender(store, request);
        if (owner == null || store.findUser("wowo_id", owner) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        Photos photos = store.area(Photos.class, Photos::new);
        String replace = request.opt("photo_id");
        synchronized (photos) {
            List<Map<String, Object>> wall = photos.walls.computeIfAbsent(owner, k -> new ArrayList<>());
            if (replace != null) {
                for (Map<String, Object> photo : wall) {
                    if (replace.equals(photo.get("id"))) {
                        photo.put("img", img);
                        return Envelope.ok(img);
                    }
                }
                return Envelope.fail(CODE_BAD_VALUE, "no such photo");
            }
            if (wall.size() >= MAX_WALL) {
                return Envelope.fail(CODE_BAD_VALUE, "the photo wall is full");
            }
            photos.add(owner, img);
        }
        return Envelope.ok(img);
    }

    /** The photos parameter: a JSON array the app URL-encodes once more before sending. */
    static com.alibaba.fastjson.JSONArray photosParam(ApiRequest request) {
        String raw = request.opt("photos");
        if (raw == null) {
            return null;
        }
        try {
            String json = raw.trim().startsWith("[") ? raw : java.net.URLDecoder.decode(raw, "UTF-8");
            return com.alibaba.fastjson.JSON.parseArray(json);
        } catch (Exception e) {
            return null;
        }
    }

    /** Orders user_id's wall by the index_num of each photo id; the ids must be exactly the wall's. */
    static String reorderPhotos(Store store, Photos photos, ApiRequest request) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        com.alibaba.fastjson.JSONArray order = photosParam(request);
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        if (order == null) {
            return Envelope.fail(CODE_BAD_VALUE, "photos is required");
        }
        String owner = String.valueOf(user.get("wowo_id"));
        synchronized (photos) {
            List<Map<String, Object>> wall = photos.walls.getOrDefault(owner, new ArrayList<>());
            Map<String, Integer> places = new LinkedHashMap<>();
            for (int i = 0; i < order.size(); i++) {
                places.put(order.getJSONObject(i).getString("id"), order.getJSONObject(i).getIntValue("index_num"));
            }
            Set<String> ids = new LinkedHashSet<>();
            for (Map<String, Object> photo : wall) {
                ids.add(String.valueOf(photo.get("id")));
            }
            if (!ids.equals(places.keySet())) {
                return Envelope.fail(CODE_BAD_VALUE, "the photos do not match the wall");
            }
            wall.sort((a, b) -> Integer.compare(places.get(String.valueOf(a.get("id"))), places.get(String.valueOf(b.get("id")))));
        }
        return Envelope.ok();
    }

    /** Posts the new photos ({img} list) of user_id as a dynamic. */
    static String sharePhotos(Store store, ApiRequest request) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        com.alibaba.fastjson.JSONArray list = photosParam(request);
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        List<String> images = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            String img = list.getJSONObject(i).getString("img");
            if (img != null && !img.isEmpty()) {
                images.add(img);
            }
        }
        if (images.isEmpty()) {
            return Envelope.fail(CODE_BAD_VALUE, "no photos");
        }
        return Envelope.ok(SocialRoutes.photoPost(store, String.valueOf(user.get("wowo_id")), images));
    }

    /** Feedback: the text info is required; contact and imgs ("###"-joined addresses) are kept with it. */
    static String feedback(Store store, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        String info = request.opt("info");
        if (wowoId == null || store.findUser("wowo_id", wowoId) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        if (info == null || info.trim().isEmpty()) {
            return Envelope.fail(CODE_BAD_VALUE, "feedback is empty");
        }
        Feedback feedback = store.area(Feedback.class, Feedback::new);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("wowo_id", wowoId);
        entry.put("info", info);
        entry.put("contact", request.opt("contact") == null ? "" : request.opt("contact"));
        List<String> images = new ArrayList<>();
        if (request.opt("imgs") != null) {
            images.addAll(java.util.Arrays.asList(request.opt("imgs").split("###")));
        }
        entry.put("imgs", images);
        synchronized (feedback) {
            feedback.entries.add(entry);
        }
        return Envelope.ok();
    }

    /** Feedback received, oldest first. */
    public static final class Feedback {
        public final List<Map<String, Object>> entries = new ArrayList<>();
    }

    // ---- rankings ----

    /**
     * Diamonds per user_id (or room_id for RANK_ROOM) from the gifts sent between from and to
     * (epoch millis), highest first.
     */
    static List<Map.Entry<String, Long>> ranking(Store store, int rankIndex, long from, long to) {
        GiftRoutes.GiftState gifts = store.area(GiftRoutes.GiftState.class, GiftRoutes.GiftState::new);
        Map<String, Long> totals = new LinkedHashMap<>();
        synchronized (gifts) {
            for (Map<String, Object> sent : gifts.sent) {
                long time = ((Number) sent.get("time")).longValue();
                Map<String, Object> gift = gifts.gifts.get(String.valueOf(sent.get("gift_id")));
                if (time < from || time >= to || gift == null) {
                    continue;
                }
                Object key = rankIndex == RANK_CHARM ? sent.get("to") : rankIndex == RANK_ROOM ? sent.get("room_id") : sent.get("from");
                if (key == null || String.valueOf(key).isEmpty()) {
                    continue;
                }
                long value = (long) intField(gift, "price") * intField(sent, "quantity");
                totals.merge(String.valueOf(key), value, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> rows = new ArrayList<>(totals.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return rows;
    }

    /** One ranking row as RankModel: the user (or the room's owner, named by the room) and the diamonds. */
    static Map<String, Object> rankRow(Store store, int rankIndex, Map.Entry<String, Long> entry) {
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> user;
        if (rankIndex == RANK_ROOM) {
            Map<String, Object> room = store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new).get(entry.getKey());
            user = room == null ? null : store.findUser("wowo_id", String.valueOf(room.get("wowo_id")));
            row.put("nickname", room == null ? entry.getKey() : room.get("room_name"));
            row.put("icon_url", room == null ? "" : room.get("room_icon"));
            row.put("in_room_id", entry.getKey());
        } else {
            user = store.getUser(entry.getKey());
            row.put("nickname", user == null ? "" : user.get("nickname"));
            row.put("icon_url", user == null ? "" : user.get("icon_url"));
            row.put("in_room_id", "");
        }
        row.put("wowo_id", user == null ? "" : user.get("wowo_id"));
        row.put("sex", user == null ? 0 : intField(user, "sex"));
        row.put("count", String.valueOf(entry.getValue()));
        row.put("count_new", entry.getValue());
        return row;
    }

    static long startOfToday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * RankAllModel for rank_index: today's ranking (now_info) and yesterday's top three
     * (before_info). A room's own rankings (rank_index 4-6) are the room area's.
     */
    static String rankList(Store store, ApiRequest request) {
        int rankIndex = request.getInt("rank_index", -1);
        if (rankIndex >= ROOM_RANK_FIRST && rankIndex <= ROOM_RANK_LAST) {
            return RoomRoutes.roomRanking(store, request);
        }
        if (rankIndex < RANK_WEALTH || rankIndex > RANK_ROOM) {
            return Envelope.fail(CODE_BAD_VALUE, "unknown rank_index");
        }
        long today = startOfToday();
        List<Map<String, Object>> now = new ArrayList<>();
        for (Map.Entry<String, Long> entry : ranking(store, rankIndex, today, Long.MAX_VALUE)) {
            if (now.size() < RANK_SIZE) {
                now.add(rankRow(store, rankIndex, entry));
            }
        }
        List<Map<String, Object>> before = new ArrayList<>();
        for (Map.Entry<String, Long> entry : ranking(store, rankIndex, today - 86_400_000L, today)) {
            if (before.size() < RANK_FACES) {
                before.add(rankRow(store, rankIndex, entry));
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("now_info", now);
        result.put("before_info", before);
        return Envelope.ok(result);
    }

    /**
     * The hub: the "hot" category with each ranking and the faces of its top three today, then
     * the "game" category with the game rankings and their top three, then the "relation"
     * category with the relation rankings and their top three pairs.
     */
    static String rankEntry(Store store) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (int i = 0; i < RANK_TYPES.length; i++) {
            List<Map<String, Object>> faces = new ArrayList<>();
            for (Map.Entry<String, Long> entry : ranking(store, i, startOfToday(), Long.MAX_VALUE)) {
                if (faces.size() < RANK_FACES) {
                    Map<String, Object> row = rankRow(store, i, entry);
                    Map<String, Object> face = new LinkedHashMap<>();
                    face.put("user_id", i == RANK_ROOM ? "" : entry.getKey());
                    face.put("nickname", row.get("nickname"));
                    face.put("icon_url", row.get("icon_url"));
                    faces.add(face);
                }
            }
            entries.add(hubEntry(RANK_NAMES[i], RANK_TYPES[i], faces));
        }
        List<Object> result = new ArrayList<>();
        result.add(hubCategory("hot", "Popularity", entries));
        List<Map<String, Object>> games = new ArrayList<>();
        for (int i = 0; i < GAME_RANK_TYPES.length; i++) {
            List<Map<String, Object>> rows = GameRoutes.gameRanking(store, Integer.parseInt(GAME_RANK_TYPES[i]));
            List<Map<String, Object>> faces = new ArrayList<>();
            for (Map<String, Object> row : rows.subList(0, Math.min(RANK_FACES, rows.size()))) {
                Map<String, Object> user = store.findUser("wowo_id", row.get("wowo_id"));
                Map<String, Object> face = new LinkedHashMap<>();
                face.put("user_id", user == null ? "" : user.get("user_id"));
                face.put("nickname", row.get("nickname"));
                face.put("icon_url", row.get("icon_url"));
                faces.add(face);
            }
            Map<String, Object> item = hubEntry(GAME_RANK_NAMES[i], GAME_RANK_TYPES[i], faces);
            item.put("h5", "");
            item.put("bg_image", "");
            item.put("top_image", "");
            item.put("item_color", GAME_ITEM_COLOR);
            games.add(item);
        }
        result.add(hubCategory("game", "Games", games));
        List<Map<String, Object>> relations = new ArrayList<>();
        for (int i = 0; i < SocialRoutes.RELATION_TYPES.length; i++) {
            List<Map<String, Object>> rows = SocialRoutes.relationRanking(store, i);
            relations.add(hubEntry(SocialRoutes.RELATION_NAMES[i], SocialRoutes.RELATION_TYPES[i],
                    new ArrayList<>(rows.subList(0, Math.min(RANK_FACES, rows.size())))));
        }
        result.add(hubCategory("relation", "Relations", relations));
        return Envelope.ok(result);
    }

    /** A ranking of the hub: its name (the same in each language), type and top faces. */
    private static Map<String, Object> hubEntry(String name, String type, List<Map<String, Object>> faces) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("name_en", name);
        item.put("name_ar", name);
        item.put("type", type);
        item.put("image", "");
        item.put("white_image", "");
        item.put("list", faces);
        return item;
    }

    /** A category of the hub and its rankings. */
    private static Map<String, Object> hubCategory(String type, String name, List<Map<String, Object>> rankings) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("cate_type", type);
        category.put("cate_name", name);
        category.put("cate_name_en", name);
        category.put("cate_name_ar", name);
        category.put("list", rankings);
        return category;
    }

    /** PopularRankTipsModel: the top animation of each rank page; the stand-in serves none. */
    static String rankTips() {
        Map<String, Object> en = new LinkedHashMap<>();
        Map<String, Object> ar = new LinkedHashMap<>();
        for (String page : new String[]{"cf", "ml", "xf", "kf"}) {
            en.put("game_rank_" + page, "");
            ar.put("game_rank_" + page + "a", "");
        }
        Map<String, Object> tips = new LinkedHashMap<>();
        tips.put("en", en);
        tips.put("ar", ar);
        return Envelope.ok(tips);
    }

    /** User-made activities (BannerModel fields plus owner, fee and pinning), newest last. */
    static final class Activities {
        final List<Map<String, Object>> all = new ArrayList<>();
        int nextId = 1;
    }

    /** ActivityListModel: the approved activities not yet ended, the user's refused one (is_has_notice) and the service id. */
    static String activityList(Store store, Activities activities, ApiRequest request) {
        List<Map<String, Object>> shown = new ArrayList<>();
        int notice = 0;
        synchronized (activities) {
            for (Map<String, Object> activity : activities.all) {
                int status = activityStatus(activity);
                if (status == ACTIVITY_SOON || status == ACTIVITY_RUNNING) {
                    Map<String, Object> item = new LinkedHashMap<>(activity);
                    item.put("show_status", status);
                    shown.add(item);
                } else if (status == ACTIVITY_REFUSED && String.valueOf(activity.get("wowo_id")).equals(request.opt("wowo_id"))) {
                    notice = (Integer) activity.get("id");
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", shown);
        result.put("list_ar", new ArrayList<>());
        result.put("is_has_notice", notice);
        Object kefu = store.config().get("kefu");
        result.put("kefu", kefu == null ? "" : String.valueOf(kefu));
        return Envelope.ok(result);
    }

    /** The user's own activities, newest first, each with its current show_status. */
    static String activityHistory(Activities activities, ApiRequest request) {
        String owner = request.opt("wowo_id");
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (activities) {
            for (Map<String, Object> activity : activities.all) {
                if (String.valueOf(activity.get("wowo_id")).equals(owner)) {
                    Map<String, Object> item = new LinkedHashMap<>(activity);
                    item.put("show_status", activityStatus(activity));
                    mine.add(0, item);
                }
            }
        }
        return Envelope.ok(mine);
    }

    /** Review states stay; an approved activity is about to start, running or ended by the clock. */
    static int activityStatus(Map<String, Object> activity) {
        int status = (Integer) activity.get("show_status");
        if (status != ACTIVITY_SOON) {
            return status;
        }
        long now = System.currentTimeMillis() / 1000;
        if (now >= (Long) activity.get("end_date_time")) {
            return ACTIVITY_ENDED;
        }
        return now >= (Long) activity.get("start_date_time") ? ACTIVITY_RUNNING : ACTIVITY_SOON;
    }

    static String activityCheck(String refusal) {
        return refusal == null ? Envelope.ok() : Envelope.fail(CODE_BAD_VALUE, refusal);
    }

    /** Why the cover cannot be used (it must be a picture uploaded to the storage), or null. */
    static String checkActivityImg(Store store, String img) {
        return UploadRoutes.isStored(store, img) ? null : "the cover must be an uploaded picture";
    }

    static String checkActivityText(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "the text is empty";
        }
        return text.length() > ACTIVITY_MAX_TEXT ? "the text is too long" : null;
    }

    static String checkActivityRoom(String roomId) {
        return roomId != null && roomId.matches("[0-9]{1,12}") ? null : "no such room";
    }

    /** Why start_time..end_time (Unix seconds) cannot be booked, or null. */
    static String checkActivityTime(ApiRequest request) {
        long start;
        long end;
        try {
            start = Long.parseLong(request.get("start_time"));
            end = Long.parseLong(request.get("end_time"));
        } catch (RuntimeException e) {
            return "choose the start and end time";
        }
        if (start < System.currentTimeMillis() / 1000 - 3600) {
            return "the start time has passed";
        }
        if (end - start < ACTIVITY_MIN_SECONDS || end - start > ACTIVITY_MAX_SECONDS) {
            return "an activity lasts 6 hours to 7 days";
        }
        return null;
    }

    /** Diamonds for the booked time: per started hour, plus the pinning. */
    static int activityPrice(long start, long end, boolean top) {
        long hours = (end - start + 3599) / 3600;
        return (int) hours * ACTIVITY_HOUR_PRICE + (top ? ACTIVITY_TOP_PRICE : 0);
    }

    /** CreateActivitiesPriceModel: the price of the chosen time and pinning. */
    static String activityPrice(ApiRequest request) {
        String refusal = checkActivityTime(request);
        if (refusal != null) {
            return Envelope.fail(CODE_BAD_VALUE, refusal);
        }
        boolean top = "1".equals(request.opt("is_top"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("price", String.valueOf(activityPrice(Long.parseLong(request.get("start_time")),
                Long.parseLong(request.get("end_time")), top)));
        result.put("price_info", top ? "Pinned on top for " + ACTIVITY_TOP_PRICE + " diamonds" : "");
        result.put("vip_tips", "");
        return Envelope.ok(result);
    }

    /** Why the form's fields cannot be booked (a cover other than keptImg must be an uploaded picture), or null. */
    static String activityRefusal(Store store, ApiRequest request, Object keptImg) {
        String img = request.opt("img");
        String refusal = img != null && img.equals(keptImg) ? null : checkActivityImg(store, img);
        for (String check : new String[]{checkActivityText(request.opt("title")), checkActivityRoom(request.opt("room_id")),
                checkActivityTime(request)}) {
            refusal = refusal == null ? check : refusal;
        }
        String info = request.opt("info");
        return refusal == null && info != null && info.length() > ACTIVITY_MAX_TEXT ? "the introduction is too long" : refusal;
    }

    /** CreateActivitiesPriceModel: code and message. */
    static String createResult(int code, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        return Envelope.ok(result);
    }

    /** Books an activity for review: every field checked again, the price paid in diamonds. */
    static String createActivity(Store store, Activities activities, ApiRequest request) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        String refusal = activityRefusal(store, request, null);
        String info = request.opt("info");
        Map<String, Object> result = new LinkedHashMap<>();
        if (refusal != null) {
            result.put("code", CREATE_REFUSED);
            result.put("msg", refusal);
            return Envelope.ok(result);
        }
        long start = Long.parseLong(request.get("start_time"));
        long end = Long.parseLong(request.get("end_time"));
        boolean top = "1".equals(request.opt("is_top"));
        int price = activityPrice(start, end, top);
        String userId = String.valueOf(user.get("user_id"));
        synchronized (activities) {
            if (!String.valueOf(price).equals(request.opt("activity_fee"))) {
                result.put("code", CREATE_REFUSED);
                result.put("msg", "the price has changed, please check it again");
                return Envelope.ok(result);
            }
            if (intField(store.getUser(userId), "diamond_num") < price) {
                result.put("code", CREATE_NO_DIAMONDS);
                result.put("msg", "not enough diamonds");
                return Envelope.ok(result);
            }
            add(store, userId, "diamond_num", -price);
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("id", activities.nextId++);
            activity.put("wowo_id", String.valueOf(user.get("wowo_id")));
            activity.put("title", request.opt("title"));
            activity.put("info", info == null ? "" : info);
            activity.put("type", 2);
            activity.put("banner_url", request.opt("img"));
            activity.put("h5_url", "");
            activity.put("room_id", request.opt("room_id"));
            activity.put("start_date_time", start);
            activity.put("end_date_time", end);
            activity.put("is_top", top ? 1 : 0);
            activity.put("linkid", request.opt("activity_num"));
            activity.put("total_fee", price);
            activity.put("show_status", ACTIVITY_IN_REVIEW);
            activities.all.add(activity);
        }
        result.put("code", CREATE_OK);
        result.put("msg", "");
        return Envelope.ok(result);
    }

    /** The user's own activity by activity_id, or null. */
    static Map<String, Object> ownActivity(Activities activities, ApiRequest request) {
        for (Map<String, Object> activity : activities.all) {
            if (String.valueOf(activity.get("id")).equals(request.opt("activity_id"))
                    && String.valueOf(activity.get("wowo_id")).equals(request.opt("wowo_id"))) {
                return activity;
            }
        }
        return null;
    }

    /** EditActivitiesInfoModel of the user's own activity, for the start-again and edit pages. */
    static String activityInfo(Activities activities, ApiRequest request) {
        synchronized (activities) {
            Map<String, Object> activity = ownActivity(activities, request);
            if (activity == null) {
                return Envelope.fail(CODE_BAD_VALUE, "no such activity");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("img", activity.get("banner_url"));
            info.put("title", activity.get("title"));
            info.put("info", activity.get("info"));
            info.put("url", activity.get("room_id"));
            info.put("is_top", activity.get("is_top"));
            info.put("start_time", String.valueOf(activity.get("start_date_time")));
            info.put("end_time", String.valueOf(activity.get("end_date_time")));
            info.put("linkid", activity.get("linkid"));
            info.put("total_fee", activity.get("total_fee"));
            info.put("alert_tips", "");
            return Envelope.ok(info);
        }
    }

    /**
     * Changes the user's approved activity that has not started: the fields are checked as when
     * booking, the price difference is paid or given back, and it goes back to review.
     */
    static String updateActivity(Store store, Activities activities, ApiRequest request) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        synchronized (activities) {
            Map<String, Object> activity = user == null ? null : ownActivity(activities, request);
            if (activity == null) {
                return Envelope.fail(CODE_BAD_VALUE, "no such activity");
            }
            if (activityStatus(activity) != ACTIVITY_SOON) {
                return createResult(CREATE_REFUSED, "only an activity that has not started can be edited");
            }
            String refusal = activityRefusal(store, request, activity.get("banner_url"));
            if (refusal != null) {
                return createResult(CREATE_REFUSED, refusal);
            }
            long start = Long.parseLong(request.get("start_time"));
            long end = Long.parseLong(request.get("end_time"));
            boolean top = "1".equals(request.opt("is_top"));
            int price = activityPrice(start, end, top);
            if (!String.valueOf(price).equals(request.opt("activity_fee"))) {
                return createResult(CREATE_REFUSED, "the price has changed, please check it again");
            }
            String userId = String.valueOf(user.get("user_id"));
            int due = price - (Integer) activity.get("total_fee");
            if (intField(store.getUser(userId), "diamond_num") < due) {
                return createResult(CREATE_NO_DIAMONDS, "not enough diamonds");
            }
            add(store, userId, "diamond_num", -due);
            activity.put("title", request.opt("title"));
            activity.put("info", request.opt("info") == null ? "" : request.opt("info"));
            activity.put("banner_url", request.opt("img"));
            activity.put("room_id", request.opt("room_id"));
            activity.put("start_date_time", start);
            activity.put("end_date_time", end);
            activity.put("is_top", top ? 1 : 0);
            activity.put("total_fee", price);
            activity.put("show_status", ACTIVITY_IN_REVIEW);
        }
        return createResult(CREATE_OK, "");
    }

    /** Moves the start of the user's online time today that many minutes earlier, as if that time had passed. */
    public static void backdateOnline(Store store, String userId, int minutes) {
        Tasks tasks = store.area(Tasks.class, Tasks::new);
        synchronized (tasks) {
            tasks.panelSince.computeIfPresent(userId + ":" + today(), (k, since) -> since - minutes * 60_000L);
        }
    }

    /** An activity booked earlier and passed by the operators' review (unpinned, paid at the usual price); returns its id. */
    public static int addApprovedActivity(Store store, String wowoId, String title, String roomId, String img, long start, long end) {
        Activities activities = store.area(Activities.class, Activities::new);
        synchronized (activities) {
            Map<String, Object> activity = new LinkedHashMap<>();
            int id = activities.nextId++;
            activity.put("id", id);
            activity.put("wowo_id", wowoId);
            activity.put("title", title);
            activity.put("info", "");
            activity.put("type", 2);
            activity.put("banner_url", img);
            activity.put("h5_url", "");
            activity.put("room_id", roomId);
            activity.put("start_date_time", start);
            activity.put("end_date_time", end);
            activity.put("is_top", 0);
            activity.put("linkid", String.valueOf(100000 + id));
            activity.put("total_fee", activityPrice(start, end, false));
            activity.put("show_status", ACTIVITY_SOON);
            activities.all.add(activity);
            return id;
        }
    }

    /** Withdraws the user's activity still in review and gives the diamonds back. */
    static String cancelActivity(Store store, Activities activities, ApiRequest request) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        String id = request.opt("activity_id");
        synchronized (activities) {
            for (Map<String, Object> activity : activities.all) {
                if (String.valueOf(activity.get("id")).equals(id) && user != null
                        && String.valueOf(user.get("wowo_id")).equals(activity.get("wowo_id"))) {
                    if ((Integer) activity.get("show_status") != ACTIVITY_IN_REVIEW) {
                        return Envelope.fail(CODE_BAD_VALUE, "the activity is no longer in review");
                    }
                    activity.put("show_status", ACTIVITY_WITHDRAWN);
                    add(store, String.valueOf(user.get("user_id")), "diamond_num", (Integer) activity.get("total_fee"));
                    return Envelope.ok(new ArrayList<>());
                }
            }
        }
        return Envelope.fail(CODE_BAD_VALUE, "no such activity");
    }

    /** user_id to the user's points log (title, num: the signed change, add_time), oldest first. */
    static final class Points {
        final Map<String, List<Map<String, Object>>> log = new LinkedHashMap<>();
    }

    /** MineIntegralModel of each exchange option. */
    static String pointsOptions() {
        List<Map<String, Object>> options = new ArrayList<>();
        for (int[] option : POINTS_EXCHANGE) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(option[0]));
            item.put("points_num", option[1]);
            item.put("diamond_num", option[2]);
            options.add(item);
        }
        return Envelope.ok(options);
    }

    /** Pays option id's points for its diamonds (refused beyond the points balance); logs it; answers both new balances. */
    static String pointsToDiamonds(Store store, Points points, ApiRequest request) {
        String userId = request.opt("user_id");
        if (store.getUser(userId) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        int[] option = null;
        for (int[] o : POINTS_EXCHANGE) {
            if (String.valueOf(o[0]).equals(request.opt("id"))) {
                option = o;
            }
        }
        if (option == null) {
            return Envelope.fail(CODE_BAD_VALUE, "no such exchange option");
        }
        synchronized (points) {
            if (intField(store.getUser(userId), "points_num") < option[1]) {
                return Envelope.fail(CODE_NOT_ENOUGH, "Not enough points");
            }
            add(store, userId, "points_num", -option[1]);
            Map<String, Object> user = PayRoutes.credit(store, userId, 1, option[2], "Points exchange");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", "Exchanged for " + option[2] + " diamonds");
            row.put("num", -option[1]);
            row.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
            points.log.computeIfAbsent(userId, k -> new ArrayList<>()).add(row);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("points_num", intField(user, "points_num"));
            result.put("diamond_num", intField(user, "diamond_num"));
            return Envelope.ok(result);
        }
    }

    /** One page (from 1) of the user's points log, newest first. */
    static String pointsLog(Store store, Points points, ApiRequest request) {
        String userId = request.opt("user_id");
        if (store.getUser(userId) == null) {
            return Envelope.fail(CODE_NO_USER, "user does not exist");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (points) {
            for (Map<String, Object> row : points.log.getOrDefault(userId, new ArrayList<>())) {
                rows.add(0, new LinkedHashMap<>(row));
            }
        }
        int from = Math.min(rows.size(), (Math.max(1, request.getInt("page", 1)) - 1) * POINTS_PAGE_SIZE);
        return Envelope.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + POINTS_PAGE_SIZE))));
    }
}
