// Server stand-in (the app's real servers can't be had): the web area's endpoints.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the web area, each answered from the request and the stored state: the app update
 * check (the release kept in {@link State}), the H5 pages the app opens, the rooms' H5 games among
 * them (a plain page naming what was asked), and the reports the app sends in the background
 * (tracking points, uploaded log names), which are kept in order.
 */
public final class WebRoutes {

    static final String CHECK_UPDATE = "/api/room/versionUpdate";
    static final String H5_APP = "/h5/sweetchat.html";
    static final String H5_SPLASH = "/h5/authprompt.html";
    static final String GO_POINT = "/wa/api/datalog/put";
    static final String UPLOAD_LOG_FILE = "/api/upload/log_file";

    static final int CODE_FAIL = 1;

    /** The web area's own state. */
    public static final class State {
        /** The newest release as UpdateModel fields (versionCode, apk_url, ...), or null for none. */
        public Map<String, Object> release;
        /** Background reports in arrival order: path plus the fields that matter. */
        public final List<Map<String, Object>> reports = new ArrayList<>();
    }

    private WebRoutes() {
    }

    public static void register(StandInServer server) {
        final State state = server.store().area(State.class, State::new);
        server.route(CHECK_UPDATE, request -> checkUpdate(state, request));
        server.route(H5_APP, WebRoutes::page);
        server.route(H5_SPLASH, WebRoutes::page);
        for (String game : GameRoutes.H5_GAMES) {
            server.route(GameRoutes.H5_GAME + game, WebRoutes::page);
        }
        server.route(GO_POINT, request -> report(state, request, "type"));
        server.route(UPLOAD_LOG_FILE, request -> report(state, request, "wowo_id", "file_names"));
    }

    /**
     * UpdateModel of the stored release. With none stored the app's own version comes back with no
     * apk_url, which the app reads as "nothing to download".
     */
    static String checkUpdate(State state, ApiRequest request) {
        synchronized (state) {
            if (state.release != null) {
                return Envelope.ok(new LinkedHashMap<>(state.release));
            }
        }
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("versionCode", request.getInt("versionCode", 0));
        current.put("apk_url", "");
        current.put("uploadApkName", "");
        current.put("md5", "");
        current.put("msg", "");
        current.put("forced", 0);
        return Envelope.ok(current);
    }

    /** A plain H5 page naming the page asked for (the app's pages themselves can't be had). */
    static String page(ApiRequest request) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + request.path()
                + "</title></head><body><p>" + request.path() + "</p></body></html>";
    }

    /** Keeps the report's fields; each field named in keys must be there. */
    static String report(State state, ApiRequest request, String... keys) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("path", request.path());
        for (String key : keys) {
            String value = request.opt(key);
            if (value == null) {
                return Envelope.fail(CODE_FAIL, key + " is required");
            }
            entry.put(key, value);
        }
        synchronized (state) {
            state.reports.add(entry);
        }
        return Envelope.ok();
    }
}
