// Server stand-in (the app's real servers can't be had): the login area's endpoints.
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of the login area, each answered from the request and the stored state. Accounts are
 * the store's users: account_name and password (the MD5 text the app sends), phone ("00" + code +
 * number), google_id, facebook_id and twitter_id link a way in to a user. SMS codes, phone tokens,
 * the last login type, install sources and uploaded images are kept in {@link State}.
 */
public final class LoginRoutes {

    static final String LOGIN_WAY = "/api/login/type";
    static final String CHECK_REGISTER = "/api/user/isLoginNew";
    static final String USER_LOGIN = "/api/user/login";
    static final String USER_LOGIN_PASSWORD = "/api/user/loginPassword";
    static final String CHECK_FIND_PSW = "/api/login/checkHasAccountToForget";
    static final String CHECK_ACCOUNT_OTHER_ID = "/api/login/checkAccountAndThirdId";
    static final String SET_NEW_PW = "/api/login/forgetPassword";
    static final String GET_CODE = "/api/user/sendCode";
    static final String CHECK_CODE = "/api/user/checkCode";
    static final String USER_REGISTER = "/api/user/registerThird";
    static final String CREATE_USER = "/api/user/createUser";
    static final String USER_DEFAULT = "/api/user/getUserNicknameHeadCountry";
    static final String UPLOAD_IMG = "/api/user/upload";
    static final String DELETE_IMG = "/api/user/delete_icon";
    static final String COUNTRY_LIST = "/api/user/countryList";
    static final String GOOGLE_FROM = "/api/Goo_gle/install_back";
    static final String FB_APP_ID = "/api/check/back_fb_config";

    static final int CODE_FAIL = 1;
    /** The picture a new user gets until one is uploaded. */
    static final String DEFAULT_HEAD = "/upload/default_head.png";
    static final String MSG_WRONG_PASSWORD = "Wrong account or password";
    static final String MSG_NO_ACCOUNT = "This account does not exist";
    static final String MSG_NO_THIRD = "This account has no linked Google, Facebook, Twitter account or phone";
    static final String MSG_THIRD_MISMATCH = "The account you signed in with is not linked to this account";
    static final String MSG_WRONG_CODE = "Wrong verification code";
    static final String MSG_BAD_TOKEN = "Please verify your phone number again";
    static final String MSG_ACCOUNT_TAKEN = "This account name is already taken";

    /** Ways in the login screen offers at first, in the app's spelling. */
    static final List<String> LOGIN_TYPES = Arrays.asList("Google", "Facebook", "Twitter", "Password");

    /** logintype / check_login_type to the user field holding that id. */
    static String thirdField(String type) {
        if (type == null) {
            return null;
        }
        switch (type.toLowerCase()) {
            case "google":
                return "google_id";
            case "facebook":
                return "facebook_id";
            case "twitter":
                return "twitter_id";
            case "huawei":
                return "huawei_id";
            case "phone":
                return "phone";
            default:
                return null;
        }
    }

    /** Countries of the pickers: code (dialling), name, locale, id. */
    static final String[][] COUNTRIES = {
            {"1", "United States", "US"}, {"44", "United Kingdom", "GB"}, {"62", "Indonesia", "ID"},
            {"63", "Philippines", "PH"}, {"66", "Thailand", "TH"}, {"81", "Japan", "JP"},
            {"82", "Korea", "KR"}, {"84", "Vietnam", "VN"}, {"86", "China", "CN"},
            {"91", "India", "IN"}, {"966", "Saudi Arabia", "SA"}, {"971", "United Arab Emirates", "AE"},
    };

    /** The login area's own state. */
    public static final class State {
        /** "00" + c_code + phone to the last code sent. */
        public final Map<String, String> smsCodes = new LinkedHashMap<>();
        /** Phone token (from checkCode) to the phone it proves. */
        public final Map<String, String> phoneTokens = new LinkedHashMap<>();
        /** Install sources reported through URL_GOOGLE_FROM. */
        public final List<String> installSources = new ArrayList<>();
        /** Names of the uploaded images still kept. */
        public final List<String> images = new ArrayList<>();
        /**
         * The Facebook app id and client token handed out (the app sets Facebook's SDK up with
         * them); placeholders, as Facebook's servers are not reached from here. null: none.
         */
        public String fbAppId = "1234567890";
        public String fbAppToken = "sweetchat-client-token";
        /** Ways in the login screen offers ("Google", "Facebook", "Twitter", "Password"). */
        public final List<String> loginTypes = new ArrayList<>(LOGIN_TYPES);
        /** Login type of the last successful login, or null. */
        public String lastLoginType;
        int nextCode = 123456;
    }

    private LoginRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        final State state = store.area(State.class, State::new);
        server.route(LOGIN_WAY, request -> loginWay(state));
        server.route(CHECK_REGISTER, request -> checkRegister(store, request));
        server.route(USER_LOGIN, request -> userLogin(store, state, request));
        server.route(USER_LOGIN_PASSWORD, request -> passwordLogin(store, state, request));
        server.route(CHECK_FIND_PSW, request -> checkFindPassword(store, request));
        server.route(CHECK_ACCOUNT_OTHER_ID, request -> checkAccountThirdId(store, request));
        server.route(SET_NEW_PW, request -> setNewPassword(store, state, request));
        server.route(GET_CODE, request -> sendCode(state, request));
        server.route(CHECK_CODE, request -> checkCode(state, request));
        server.route(USER_REGISTER, request -> register(store, state, request));
        server.route(CREATE_USER, request -> createUser(store, state, request));
        server.route(USER_DEFAULT, request -> userDefault(store));
        server.route(UPLOAD_IMG, request -> upload(store, state, request));
        server.route(DELETE_IMG, request -> deleteImage(state, request));
        server.route(COUNTRY_LIST, request -> countryList());
        server.route(GOOGLE_FROM, request -> googleFrom(state, request));
        server.route(FB_APP_ID, request -> fbAppId(state));
    }

    /** CheckPasswordLoginModel: the ways in and the type of the last login. */
    static String loginWay(State state) {
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            result.put("login_type", new ArrayList<>(state.loginTypes));
            result.put("last_login_type", state.lastLoginType);
        }
        return Envelope.ok(result);
    }

    /**
     * IsLoginModel for (logintype, id): code 0 when no user has that id, 2 with the wowo_id when
     * the user has not finished the profile (is_imperfect 1), else 1.
     */
    static String checkRegister(Store store, ApiRequest request) {
        String field = thirdField(request.opt("logintype"));
        String id = request.opt("id");
        if (field == null || id == null) {
            return Envelope.fail(CODE_FAIL, "logintype and id are required");
        }
        Map<String, Object> user = store.findUser(field, id);
        Map<String, Object> result = new LinkedHashMap<>();
        if (user == null) {
            result.put("code", 0);
        } else if ("1".equals(String.valueOf(user.get("is_imperfect")))) {
            result.put("code", 2);
            result.put("wowo_id", user.get("wowo_id"));
        } else {
            result.put("code", 1);
            result.put("wowo_id", user.get("wowo_id"));
        }
        return Envelope.ok(result);
    }

    /** Login by a third-party id (facebook_id, twitter_id, google_id, huawei_id) or by phone + token. */
    static String userLogin(Store store, State state, ApiRequest request) {
        String phone = request.opt("phone");
        if (phone != null) {
            synchronized (state) {
                if (!phone.equals(state.phoneTokens.get(request.opt("token")))) {
                    return Envelope.fail(CODE_FAIL, MSG_BAD_TOKEN);
                }
            }
            return loggedIn(store, state, store.findUser("phone", phone), "Phone");
        }
        String[][] ways = {{"google_id", "Google"}, {"facebook_id", "Facebook"}, {"twitter_id", "Twitter"},
                {"huawei_id", "Huawei"}};
        for (String[] way : ways) {
            String id = request.opt(way[0]);
            if (id != null) {
                return loggedIn(store, state, store.findUser(way[0], id), way[1]);
            }
        }
        return Envelope.fail(CODE_FAIL, MSG_NO_ACCOUNT);
    }

    /** Account + password login; the password is compared as sent (the app's MD5 text). */
    static String passwordLogin(Store store, State state, ApiRequest request) {
        String account = request.opt("account_name");
        String password = request.opt("password");
        Map<String, Object> user = account == null ? null : store.findUser("account_name", account);
        if (user == null || password == null || !password.equals(user.get("password"))) {
            return Envelope.fail(CODE_FAIL, MSG_WRONG_PASSWORD);
        }
        return loggedIn(store, state, user, "Password");
    }

    /** The user as the app's UserModel after a login, or a failure for an unknown user. */
    static String loggedIn(Store store, State state, Map<String, Object> user, String loginType) {
        if (user == null) {
            return Envelope.fail(CODE_FAIL, MSG_NO_ACCOUNT);
        }
        synchronized (state) {
            state.lastLoginType = loginType;
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("login_type", loginType);
        if (user.get("yunxin_accid") == null) {
            changes.put("yunxin_accid", "accid" + user.get("wowo_id"));
            changes.put("yunxin_token", UUID.randomUUID().toString().replace("-", ""));
        }
        return Envelope.ok(publicUser(store.updateUser(String.valueOf(user.get("user_id")), changes)));
    }

    static Map<String, Object> publicUser(Map<String, Object> user) {
        user.remove("password");
        return user;
    }

    /**
     * CheckFindPasswordModel: how the owner of an account proves it to reset the password, the
     * first linked way of "Google", "Facebook", "Twitter" and "Phone".
     */
    static String checkFindPassword(Store store, ApiRequest request) {
        String account = request.opt("account_name");
        Map<String, Object> user = account == null ? null : store.findUser("account_name", account);
        if (user == null) {
            return Envelope.fail(CODE_FAIL, MSG_NO_ACCOUNT);
        }
        for (String type : new String[]{"Google", "Facebook", "Twitter", "Phone"}) {
            Object id = user.get(thirdField(type));
            if (id != null && !String.valueOf(id).isEmpty()) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("login_type", type);
                result.put("account_name", account);
                return Envelope.ok(result);
            }
        }
        return Envelope.fail(CODE_FAIL, MSG_NO_THIRD);
    }

    /** Whether third_id is the account's linked id of check_login_type. */
    static String checkAccountThirdId(Store store, ApiRequest request) {
        Map<String, Object> user = accountWithThirdId(store, request);
        if (user == null) {
            return Envelope.fail(CODE_FAIL, MSG_THIRD_MISMATCH);
        }
        return Envelope.ok();
    }

    static Map<String, Object> accountWithThirdId(Store store, ApiRequest request) {
        String account = request.opt("account_name");
        String field = thirdField(request.opt("check_login_type"));
        String thirdId = request.opt("third_id");
        Map<String, Object> user = account == null ? null : store.findUser("account_name", account);
        if (user == null || field == null || thirdId == null || !thirdId.equals(String.valueOf(user.get(field)))) {
            return null;
        }
        return user;
    }

    /**
     * New password, proven either by the account's linked third-party id (account_name,
     * check_login_type, third_id) or by a phone token (phone, token).
     */
    static String setNewPassword(Store store, State state, ApiRequest request) {
        String password = request.opt("password");
        if (password == null) {
            return Envelope.fail(CODE_FAIL, "password is required");
        }
        Map<String, Object> user;
        String phone = request.opt("phone");
        if (phone != null) {
            synchronized (state) {
                if (!phone.equals(state.phoneTokens.get(request.opt("token")))) {
                    return Envelope.fail(CODE_FAIL, MSG_BAD_TOKEN);
                }
            }
            user = store.findUser("phone", phone);
            if (user == null) {
                return Envelope.fail(CODE_FAIL, MSG_NO_ACCOUNT);
            }
        } else {
            user = accountWithThirdId(store, request);
            if (user == null) {
                return Envelope.fail(CODE_FAIL, MSG_THIRD_MISMATCH);
            }
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("password", password);
        store.updateUser(String.valueOf(user.get("user_id")), changes);
        return Envelope.ok(0, "Password changed", null);
    }

    /** Makes and keeps a 6-digit code for the phone (the SMS itself is not sent). */
    static String sendCode(State state, ApiRequest request) {
        String phone = request.opt("phone");
        if (phone == null || !phone.matches("00\\d{6,}")) {
            return Envelope.fail(CODE_FAIL, "Please enter a valid phone number");
        }
        synchronized (state) {
            state.smsCodes.put(phone, String.valueOf(state.nextCode));
            state.nextCode = state.nextCode % 900000 + 100001;
        }
        return Envelope.ok();
    }

    /** Checks the phone's code; the result is a token proving the phone, the code is used up. */
    static String checkCode(State state, ApiRequest request) {
        String phone = request.opt("phone");
        String code = request.opt("code");
        synchronized (state) {
            if (phone == null || code == null || !code.equals(state.smsCodes.get(phone))) {
                return Envelope.fail(CODE_FAIL, MSG_WRONG_CODE);
            }
            state.smsCodes.remove(phone);
            String token = UUID.randomUUID().toString().replace("-", "");
            state.phoneTokens.put(token, phone);
            return Envelope.ok(token);
        }
    }

    /**
     * Registers (or completes the user with that wowo_id or third-party id, e.g. one made by
     * createUser) a user from the profile the app sends: nickname, account_name, password, sex, icon_url, country, age_group, the
     * third-party ids and the phone (proven by its token). An account_name already used by another
     * user is refused.
     */
    static String register(Store store, State state, ApiRequest request) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String key : new String[]{"nickname", "account_name", "password", "sex", "icon_url", "c_code",
                "country", "age_group", "pid", "facebook_id", "twitter_id", "google_id", "huawei_id",
                "huawei_union_id", "unionid", "from"}) {
            String value = request.opt(key);
            if (value != null) {
                fields.put(key, value);
            }
        }
        String phone = request.opt("phone");
        if (phone != null) {
            synchronized (state) {
                if (!phone.equals(state.phoneTokens.get(request.opt("token")))) {
                    return Envelope.fail(CODE_FAIL, MSG_BAD_TOKEN);
                }
            }
            fields.put("phone", phone);
        }
        Map<String, Object> existing = request.opt("wowo_id") == null ? null
                : store.findUser("wowo_id", request.opt("wowo_id"));
        for (String key : new String[]{"google_id", "facebook_id", "twitter_id", "huawei_id"}) {
            if (existing == null && fields.get(key) != null) {
                existing = store.findUser(key, fields.get(key));
            }
        }
        Object account = fields.get("account_name");
        if (account != null) {
            Map<String, Object> owner = store.findUser("account_name", account);
            if (owner != null && (existing == null || !owner.get("user_id").equals(existing.get("user_id")))) {
                return Envelope.fail(CODE_FAIL, MSG_ACCOUNT_TAKEN);
            }
        }
        if (fields.get("sex") != null) {
            fields.put("sex", Integer.parseInt(String.valueOf(fields.get("sex")).trim()));
        }
        if (fields.get("icon_url") != null) {
            // the register screen URL-encodes the address once more than the form does
            try {
                fields.put("icon_url", URLDecoder.decode(String.valueOf(fields.get("icon_url")), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        fields.put("is_imperfect", 0);
        Map<String, Object> user = existing == null ? store.addUser(fields)
                : store.updateUser(String.valueOf(existing.get("user_id")), fields);
        return loggedIn(store, state, user, loginTypeOf(fields));
    }

    static String loginTypeOf(Map<String, Object> fields) {
        if (fields.get("google_id") != null) {
            return "Google";
        } else if (fields.get("facebook_id") != null) {
            return "Facebook";
        } else if (fields.get("twitter_id") != null) {
            return "Twitter";
        } else if (fields.get("phone") != null) {
            return "Phone";
        }
        return "Password";
    }

    /**
     * A user made at once from a third-party id, with default profile values and is_imperfect 1
     * until registerThird completes the profile; an id already in use answers its user.
     */
    static String createUser(Store store, State state, ApiRequest request) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String key : new String[]{"facebook_id", "twitter_id", "google_id", "huawei_id", "huawei_union_id", "unionid"}) {
            String value = request.opt(key);
            if (value != null) {
                fields.put(key, value);
                if (!key.endsWith("union_id") && !"unionid".equals(key) && store.findUser(key, value) != null) {
                    return loggedIn(store, state, store.findUser(key, value), loginTypeOf(fields));
                }
            }
        }
        if (fields.isEmpty()) {
            return Envelope.fail(CODE_FAIL, "a third-party id is required");
        }
        fields.put("is_imperfect", 1);
        return loggedIn(store, state, store.addUser(fields), loginTypeOf(fields));
    }

    /**
     * UserOldModel: the suggested profile of a new user (a free nickname, the default picture, the
     * first country) and which fields the register screen shows and requires (all, "1").
     */
    static String userDefault(Store store) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("nickname", "user" + (store.users().size() + 1));
        result.put("head", DEFAULT_HEAD);
        result.put("country", COUNTRIES[0][2]);
        result.put("country_name", COUNTRIES[0][1]);
        result.put("age", "");
        for (String flag : new String[]{"is_show_code", "is_show_sex", "is_show_birthday", "is_show_account",
                "is_show_password", "is_write_account", "is_write_password"}) {
            result.put(flag, "1");
        }
        result.put("open_status", "1");
        return Envelope.ok(result);
    }

    /**
     * Keeps the uploaded image; the result is its address. With type user_photo the picture also
     * goes on the sender's photo wall and that is the reply.
     */
    static String upload(Store store, State state, ApiRequest request) {
        ApiRequest.FilePart file = request.files().isEmpty() ? null : request.files().values().iterator().next();
        if (file == null || file.bytes().length == 0) {
            return Envelope.fail(CODE_FAIL, "no file");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + "_" + file.fileName();
        synchronized (state) {
            state.images.add(name);
        }
        if ("user_photo".equals(request.opt("type"))) {
            return MineRoutes.wallPhotoUploaded(store, request, "/upload/" + name);
        }
        return Envelope.ok("/upload/" + name);
    }

    /** Forgets an uploaded image by its name (or address). */
    static String deleteImage(State state, ApiRequest request) {
        String name = request.opt("file_name");
        if (name == null) {
            return Envelope.fail(CODE_FAIL, "file_name is required");
        }
        String shortName = name.substring(name.lastIndexOf('/') + 1);
        synchronized (state) {
            return state.images.remove(shortName) ? Envelope.ok() : Envelope.fail(CODE_FAIL, "no such file");
        }
    }

    /** The countries, each with code, name, locale and id. */
    static String countryList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < COUNTRIES.length; i++) {
            Map<String, Object> country = new LinkedHashMap<>();
            country.put("id", i + 1);
            country.put("code", Integer.parseInt(COUNTRIES[i][0]));
            country.put("name", COUNTRIES[i][1]);
            country.put("locale", COUNTRIES[i][2]);
            list.add(country);
        }
        return Envelope.ok(list);
    }

    static String googleFrom(State state, ApiRequest request) {
        String from = request.opt("from");
        if (from == null) {
            return Envelope.fail(CODE_FAIL, "from is required");
        }
        synchronized (state) {
            state.installSources.add(from);
        }
        return Envelope.ok();
    }

    /** FbAppModel: the Facebook app id and token set in the state, or a failure when none is. */
    static String fbAppId(State state) {
        synchronized (state) {
            if (state.fbAppId == null) {
                return Envelope.fail(CODE_FAIL, "Facebook login is not available");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("app_id", state.fbAppId);
            result.put("app_token", state.fbAppToken);
            return Envelope.ok(result);
        }
    }
}
