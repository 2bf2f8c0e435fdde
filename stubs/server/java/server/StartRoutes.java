// Server stand-in (the app's real servers can't be had): the start's endpoints (config, user info, debug log, chat bubbles).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints HSplashActivity calls while starting: URL_GET_CONFIG (the ConfigModel from the stored
 * config), GET_USERINFO (the stored user as a UserModel) and URL_LOG (stores the entry); and the
 * main screen's URL_GET_ALL_QP_URL_CACHE (the store's chat bubbles, which it preloads).
 */
public final class StartRoutes {

    /** InterfaceAddress.URL_GET_CONFIG. */
    static final String GET_CONFIG = "/api/room/getConfig";
    /** InterfaceAddress.GET_USERINFO. */
    static final String GET_USERINFO = "/api/user/getUserinfo";
    /** InterfaceAddress.URL_LOG (HSplashActivity also posts it to a literal host). */
    static final String DEBUG_LOG = "/api/debug/log";
    /** InterfaceAddress.URL_GET_ALL_QP_URL_CACHE. */
    static final String BUBBLES = "/api/shop/getBubbleResources";
    /** dress_type of the store's chat bubbles. */
    static final int DRESS_BUBBLE = 2;

    /** Failure code of GET_USERINFO for a missing or unknown user_id. */
    static final int CODE_NO_USER = 1001;
    /** Failure code of GET_USERINFO for a banned user (stored field "banned" holds the reason). */
    static final int CODE_BANNED = 1004;

    private StartRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        server.route(GET_CONFIG, request -> getConfig(store, request));
        server.route(GET_USERINFO, request -> getUserInfo(store, request));
        server.route(DEBUG_LOG, request -> debugLog(store, request));
        server.route(BUBBLES, request -> bubbles(store));
    }

    /** UserQpModel list: each chat bubble of the store, its image as msg_bg. */
    static String bubbles(Store store) {
        List<Map<String, Object>> bubbles = new ArrayList<>();
        GiftRoutes.GiftState gifts = GiftRoutes.state(store);
        synchronized (gifts) {
            for (Map<String, Object> goods : gifts.goods.values()) {
                if (PayRoutes.intField(goods, "dress_type") == DRESS_BUBBLE) {
                    Map<String, Object> bubble = new LinkedHashMap<>();
                    bubble.put("qp_id", goods.get("id"));
                    bubble.put("qp_type", goods.get("type"));
                    bubble.put("msg_bg", goods.get("img"));
                    bubbles.add(bubble);
                }
            }
        }
        return Envelope.ok(bubbles);
    }

    /** ConfigModel: every stored config value under its field name. */
    static String getConfig(Store store, ApiRequest request) {
        return Envelope.ok(store.config());
    }

    /**
     * UserModel of user_id: the stored fields (never the password) plus now_date, today's date,
     * which the app compares with register_time. Unknown or missing user_id, or a banned user:
     * failure envelope.
     */
    static String getUserInfo(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        if (userId == null) {
            return Envelope.fail(CODE_NO_USER, "user_id is required");
        }
        Map<String, Object> user = store.getUser(userId);
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user " + userId + " does not exist");
        }
        Object banned = user.get("banned");
        if (banned != null && !String.valueOf(banned).isEmpty()) {
            return Envelope.fail(CODE_BANNED, "Banned: " + banned);
        }
        user.remove("password");
        user.put("now_date", Store.today());
        return Envelope.ok(user);
    }

    /** Keeps log_param, log_url, log_requestcode and the sender's other fields, with the time. */
    static String debugLog(Store store, ApiRequest request) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("time", System.currentTimeMillis());
        entry.put("path", request.path());
        entry.putAll(request.fields());
        store.addLog(entry);
        return Envelope.ok();
    }
}
