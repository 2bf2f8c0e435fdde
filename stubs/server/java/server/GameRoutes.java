// Server stand-in (the app's real servers can't be had): the game area's endpoints.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Endpoints of the room games, each answered from the request and the stored state: the room's game
 * menu (S_GAME_LIST), start options (URL_GAME_PLATE_RULE, URL_BOX_RULE), rules (URL_GAME_HELP), the
 * ten-second game (URL_GAME_TEN_INFO / _END), the mystery box duel (URL_BOX_START / _AGREE /
 * _START_PLAY / _OPEN), the 1-9 turn game (URL_TURN_INVITE / _AGREE / _START) and the winner lists
 * (URL_GAME_PLATE_RANK, URL_GAME_DICE_HISTORY), the leaderboard of game winnings
 * (URL_GAME_RANK_LIST) and the card game's sync (S_SEVEN_SYNC). Stakes are paid from the stored
 * user's coin_num (diamonds make up the rest at the config's exchange_ratio when money_type is
 * "1"); one game runs per room at a time (the ten-second game, too, is one player's at a time). The game service also
 * listens on the room's broker (system properties sweetchat.mqtt.host/port) for the start checks
 * the room sends on msg/&lt;type&gt;/0 (2070 for the duels, 2111 for the ten-second game) and answers
 * them on the room's topic (2071, 2112); after each duel request it publishes the messages the
 * room's dispatcher runs the game on. Box duel: 2123 the invitation, 2117 (to the starter's own
 * topic connected/&lt;wowo_id&gt;) everyone joined, 2118 called off for want of players, 2124 the
 * board, 2125 a box opened, 2121 the result. Turn game: 2129, 2133, 2131, 2134 the wheel, then for
 * each player's stop (2137 on msg/2137/0) 2136 their number and 2138 the round (game_over at the end).
 * The dice game, the plate wheel and poker run over MQTT alone (see {@link #dice}, {@link #plate},
 * {@link #poker}; 2023 asks whether poker may start, answered by 2024; a won poker round is offered
 * again, see {@link #pokerAgain}). A plate or dice round still short of players when its
 * invitation time is up is called off ({@link #roundTimeUp}). The seven card game (S_SEVEN_*)
 * answers over HTTP and runs the table on 3007-3011 (see {@link #sevenStart}); the PK gift battle
 * (S_ROOM_PK_*) answers over HTTP, counts the gifts the room's topic carries (116) and runs on
 * 3001-3006 (see {@link #pkStart}). The room's flag banner asks for a flag grab (2044), answered by
 * the seats' flags and countdown (2043, see {@link #flagGrab}).
 */
public final class GameRoutes {

    static final String GAME_LIST = "/api/room/getGmaeInfo";
    static final String PLATE_RULE = "/wa/api/game/rule/rule";
    static final String BOX_RULE = "/wa/api/game/rule/rule_insert_flag";
    static final String GAME_HELP = "/wa/api/game/rule/info";
    static final String TEN_INFO = "/api/ten_second/getRule";
    static final String TEN_END = "/api/ten_second/endGame";
    static final String BOX_START = "/wa/api/game/insert_flag_new/yaoqing/yaoqing";
    public static final String BOX_AGREE = "/wa/api/game/insert_flag_new/agree/agree_refuse";
    static final String BOX_START_PLAY = "/wa/api/game/insert_flag_new/start/play";
    public static final String BOX_OPEN = "/wa/api/game/insert_flag_new/guess/start";
    static final String TURN_INVITE = "/wa/api/game/turn_new/yaoqing/yaoqing";
    public static final String TURN_AGREE = "/wa/api/game/turn_new/agree/agree_refuse";
    static final String TURN_START = "/wa/api/game/turn_new/start/play";
    static final String PLATE_RANK = "/wa/api/game/turn_new/win_list";
    static final String DICE_HISTORY = "/wa/api/game/dice/win_list";
    static final String GAME_RANK = "/api/rank/getGameRank";
    /** S_SEVEN_SYNC: a room asks for the card game's state again on entry. */
    static final String SEVEN_SYNC = "/sweet-game/api/card/sync";
    /** The seven card game (S_SEVEN_START_INFO, _START, _AGAIN, _AGREE, _CANCEL, _SEND, _TIP, _TUO). */
    static final String SEVEN_GET = "/sweet-game/api/card/get";
    static final String SEVEN_START = "/sweet-game/api/card/initiate";
    static final String SEVEN_AGAIN = "/sweet-game/api/card/again_initiate";
    public static final String SEVEN_AGREE = "/sweet-game/api/card/agree";
    static final String SEVEN_CANCEL = "/sweet-game/api/card/un_initiate";
    public static final String SEVEN_SEND = "/sweet-game/api/card/send";
    public static final String SEVEN_TIP = "/sweet-game/api/card/send_tip";
    static final String SEVEN_TUO = "/sweet-game/api/card/un_auto_send";
    /** The PK gift battle (S_ROOM_PK_START_INFO, _ONLINE, _SWITCH, _START, _END_INVITE, _INVITE, _HISTORY). */
    static final String PK_GET = "/room-service/room/pk/user_pk_get";
    static final String PK_USERS = "/room-service/room/pk/get_pk_users";
    static final String PK_SWITCH = "/room-service/room/pk/user_pk_state";
    static final String PK_START = "/room-service/room/pk/user_pk_submit";
    static final String PK_CANCEL = "/room-service/room/pk/user_pk_un_submit";
    public static final String PK_AGREE = "/room-service/room/pk/user_pk_agree";
    static final String PK_HISTORY = "/room-service/room/pk/user_pk_log";

    /** Failure code for a missing or unknown user or round. */
    static final int CODE_BAD_REQUEST = 1001;
    /** Failure code of URL_GAME_TEN_END when the stake is more than the user's coins. */
    static final int CODE_NO_COINS = 1002;

    /** Games a room offers until a test changes GameState.openGames. */
    static final List<String> ALL_GAMES = Arrays.asList("TurnNew1_9", "Lucky777", "ten", "TurnNew", "dice",
            "pk", "poker", "InsertFlag", "card", "wakuang", "ferris");
    /** The H5 games (Mining, Ferris wheel): the room opens their page, H5_GAME + the game, in a WebView. */
    static final List<String> H5_GAMES = Arrays.asList("wakuang", "ferris");
    static final String H5_GAME = "/h5/game/";
    static final List<String> COINS = Arrays.asList("10", "50", "100", "500");
    static final List<String> PEOPLE = Arrays.asList("2", "3", "4", "5", "6");
    static final List<String> FLAGS = Arrays.asList("3", "6", "9");
    static final List<String> SEVEN_DIAMONDS = Arrays.asList("10", "50", "100");
    /** The seven game's suits by card color 1-4, as SevenPokerCenterModel names them. */
    static final List<String> SUITS = Arrays.asList("spade", "heart", "club", "square");
    /** PK lengths in minutes, and the stake kinds a PK may be played for. */
    static final List<String> PK_MINUTES = Arrays.asList("5", "10", "15", "30");
    static final List<String> PK_TYPES = Arrays.asList("diamond", "coin", "diamond_gift", "coin_gift");
    static final int PK_PAGE = 20;
    /** Players at a seven table; the cards are dealt once it is full. */
    static final int SEVEN_PLAYERS = 4;
    /** Milliseconds the room's deal animation takes (13 cards, 200 ms each) before the first turn. */
    static final int SEVEN_DEAL_MILLIS = 3000;
    static final int[] TEN_STAKES = {10, 50, 100};
    /** Seconds the room gives to answer an invitation or to open a box. */
    static final int GAME_SECONDS = 30;

    private GameRoutes() {
    }

    /** The game area's stored state. */
    public static final class GameState {
        /** room id -> the game keys its menu offers (absent: ALL_GAMES). */
        public final Map<String, List<String>> openGames = new HashMap<>();
        /** Seconds a flag grab (2043) shows on the seats. */
        public int flagSeconds = GAME_SECONDS;
        /** room id -> winners of the plate wheel / dice rounds (nickname, coin_num_need). */
        public final Map<String, List<Map<String, Object>>> plateWins = new HashMap<>();
        public final Map<String, List<Map<String, Object>>> diceWins = new HashMap<>();
        /** Every game payout: {wowo_id, coins, time}, in order. */
        public final List<Map<String, Object>> payouts = new ArrayList<>();
        /** ten-second round id -> {user_id, need_coin, done}. */
        final Map<String, Map<String, Object>> tenRounds = new HashMap<>();
        /** duel (box or turn) round id -> round. */
        final Map<String, Duel> duels = new LinkedHashMap<>();

        /** A new round of gameType in roomid, started by starter, kept under a fresh linkid. */
        Duel open(String prefix, String roomid, String gameType, String starter) {
            Duel duel = new Duel();
            duel.linkid = prefix + nextLink++;
            duel.roomid = roomid;
            duel.gameType = gameType;
            duel.starter = starter;
            duels.put(duel.linkid, duel);
            return duel;
        }
        /** room id -> wowo id of the user playing the ten-second game there. */
        final Map<String, String> tenPlayers = new HashMap<>();
        final Random random = new Random();
        /** PK switch by wowo id ("1" refuses PK invitations, "2" accepts; absent: "2"). */
        final Map<String, String> pkSwitch = new HashMap<>();
        /** Every PK that ended: {pk, wowo ids, time}, newest last. */
        final List<Duel> pkLog = new ArrayList<>();
        /** room id -> the poker round offered again after one ended (not running until dealt). */
        final Map<String, Duel> pokerAgain = new HashMap<>();
        /** Runs what the game service sends later (the seven game's first turn, time-outs). */
        final java.util.Timer later = new java.util.Timer("game-service", true);
        /** The stand-in this state belongs to; once another runs (tests), its timers send nothing. */
        final String server = System.getProperty("sweetchat.server");
        int nextLink = 1;

        /** The players who played cards in the round not yet over in roomid (poker). */
        public synchronized List<String> played(String roomid) {
            Duel duel = running(this, roomid);
            return duel == null ? new ArrayList<>() : new ArrayList<>(duel.picks.keySet());
        }

        /**
         * The seven table in roomid: {whose turn, color, num, type} of a move the rules allow them
         * (the first card they may lay out, else their first card to discard), or null.
         */
        public synchronized String[] sevenMove(String roomid) {
            Duel duel = running(this, roomid);
            if (duel == null || !"playing".equals(duel.status) || !"seven".equals(duel.gameType)) {
                return null;
            }
            String player = duel.players.get(duel.turn);
            List<Map<String, Object>> playable = sevenPlayable(duel, player);
            Map<String, Object> card = playable.isEmpty() ? duel.hands.get(player).get(0) : playable.get(0);
            return new String[]{player, String.valueOf(card.get("color")), String.valueOf(card.get("num")),
                    playable.isEmpty() ? "2" : "1"};
        }

        /**
         * What the running round's timer in roomid does when its time is up: a PK ends, a PK
         * invitation nobody took or a plate wheel or dice round still short of players is called
         * off. False when there is none.
         */
        public boolean timeUp(Store store, String roomid) {
            Duel duel;
            synchronized (this) {
                duel = running(this, roomid);
            }
            return duel != null && roundTimeUp(store, duel);
        }

        /** The link id of the round not yet over in roomid, or null. */
        public synchronized String openRound(String roomid) {
            Duel duel = running(this, roomid);
            return duel == null ? null : duel.linkid;
        }
    }

    /** A box or turn round: its players (user wowo ids) pay the stake; the winner takes the pot. */
    static final class Duel {
        String linkid;
        String roomid;
        String gameType;
        String starter;
        int need;
        int people;
        int flags;
        String status = "invite";
        final List<String> players = new ArrayList<>();
        /** player -> opened box index (box game) or wheel number (turn game). */
        final Map<String, Integer> picks = new LinkedHashMap<>();
        /** player -> the box they opened (box game). */
        final Map<String, Integer> opened = new LinkedHashMap<>();
        /** Poker: the dealer and the players asked to join. */
        String dealer;
        final List<String> invited = new ArrayList<>();
        /** Poker: how many public cards are dealt. */
        int publicCards = 1;
        /** player -> the cards dealt to them; "" -> the public cards (poker). */
        final Map<String, List<Map<String, Object>>> hands = new LinkedHashMap<>();
        /** player -> "big" or "small" (dice; the starter is the banker and does not bet). */
        final Map<String, String> bets = new LinkedHashMap<>();
        String winner;
        /** Seven: the stake's currency ("coin" / "diamond"), the cards laid out per suit (color 1-4), each player's discards and whose turn it is. */
        String awardType;
        final Map<Integer, List<Map<String, Object>>> table = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> discards = new LinkedHashMap<>();
        int turn;
        /** PK: whom the starter asked (a wowo id or "auto"), its minutes, the gift and its count, the gift points each side's fans gave (side -> fan -> points), when it began. */
        String invitee;
        int minutes;
        int num;
        String giftId;
        String giftName;
        final Map<String, Map<String, Integer>> fans = new LinkedHashMap<>();
        long started;
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        server.route(GAME_LIST, request -> {
            // The room asks for its games on entry: from then on the game service hears its checks.
            store.area(Service.class, Service::new).listen(store);
            return gameList(store, request, server.address());
        });
        server.route(PLATE_RULE, request -> startRule(request.opt("game_type")));
        server.route(BOX_RULE, request -> startRule("newFlag"));
        server.route(GAME_HELP, request -> help(request));
        server.route(TEN_INFO, request -> tenInfo(store, request));
        server.route(TEN_END, request -> tenEnd(store, request));
        server.route(BOX_START, request -> invite(store, request, "newFlag"));
        server.route(TURN_INVITE, request -> invite(store, request, "TurnNew1_9"));
        server.route(BOX_AGREE, request -> agree(store, request));
        server.route(TURN_AGREE, request -> agree(store, request));
        server.route(BOX_START_PLAY, request -> startPlay(store, request));
        server.route(TURN_START, request -> startPlay(store, request));
        server.route(BOX_OPEN, request -> openBox(store, request));
        server.route(PLATE_RANK, request -> winList(state(store).plateWins, request));
        server.route(DICE_HISTORY, request -> winList(state(store).diceWins, request));
        server.route(GAME_RANK, request -> gameRank(store, request));
        server.route(SEVEN_SYNC, request -> sevenSync(store, request));
        server.route(SEVEN_GET, request -> sevenInfo(store, request));
        server.route(SEVEN_START, request -> sevenStart(store, request, request.opt("fa_wowo_id")));
        server.route(SEVEN_AGAIN, request -> sevenStart(store, request, request.opt("wowo_id")));
        server.route(SEVEN_AGREE, request -> sevenAgree(store, request));
        server.route(SEVEN_CANCEL, request -> sevenCancel(store, request));
        server.route(SEVEN_SEND, request -> sevenSend(store, request));
        server.route(SEVEN_TIP, request -> sevenTip(store, request));
        server.route(PK_GET, request -> pkInfo(store, request));
        server.route(PK_USERS, request -> Envelope.ok(pkUsers(store, request.opt("room_id"), request.opt("wowo_id"),
                request.getInt("page", 0))));
        server.route(PK_SWITCH, request -> pkSwitch(store, request));
        server.route(PK_START, request -> pkStart(store, request));
        server.route(PK_CANCEL, request -> pkCancel(store, request));
        server.route(PK_AGREE, request -> pkAgree(store, request));
        server.route(PK_HISTORY, request -> pkHistory(store, request));
        server.route(SEVEN_TUO, request -> sevenRound(state(store), request, "wowo_id") == null
                ? Envelope.fail(CODE_BAD_REQUEST, "This game is no longer open") : Envelope.ok());
    }

    /**
     * PkStartInfoModel: the user's PK switch, the lengths and stake kinds, the users present in
     * the room to challenge, and (pk_id of an earlier PK, to invite again) that PK's settings.
     */
    static String pkInfo(Store store, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        GameState state = state(store);
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (state) {
            info.put("state", state.pkSwitch.getOrDefault(wowoId, "2"));
            Duel duel = request.opt("pk_id") == null ? null : state.duels.get(request.opt("pk_id"));
            if (duel != null && "pk".equals(duel.gameType)) {
                info.put("pk_info", pkModel(store, duel));
            }
        }
        info.put("time", PK_MINUTES);
        info.put("award_type", PK_TYPES);
        info.put("pk_users", pkUsers(store, request.opt("room_id"), wowoId, 0));
        return Envelope.ok(info);
    }

    /** UserModel rows: one page (from 0) of the users present in roomid other than wowoId. */
    static List<Map<String, Object>> pkUsers(Store store, String roomid, String wowoId, int page) {
        List<String> present = new ArrayList<>();
        RoomRoutes.State rooms = store.area(RoomRoutes.State.class, RoomRoutes.State::new);
        synchronized (rooms) {
            RoomRoutes.Live live = roomid == null ? null : rooms.rooms.get(roomid);
            if (live != null) {
                present.addAll(live.present);
            }
        }
        present.remove(wowoId);
        List<Map<String, Object>> users = new ArrayList<>();
        for (int i = Math.max(0, page) * PK_PAGE; i < present.size() && users.size() < PK_PAGE; i++) {
            Map<String, Object> user = store.findUser("wowo_id", present.get(i));
            if (user != null) {
                users.add(new LinkedHashMap<>(user));
            }
        }
        return users;
    }

    /** Sets the sender's PK switch (state "1" refuses invitations, "2" accepts); the result is the switch. */
    static String pkSwitch(Store store, ApiRequest request) {
        String answer = request.opt("state");
        if (request.opt("wowo_id") == null || !("1".equals(answer) || "2".equals(answer))) {
            return Envelope.fail(CODE_BAD_REQUEST, "state is 1 or 2");
        }
        GameState state = state(store);
        synchronized (state) {
            state.pkSwitch.put(request.opt("wowo_id"), answer);
        }
        return Envelope.ok(answer);
    }

    /**
     * pk_fa_wowo_id challenges to_wowo_id ("auto": everyone present who takes PKs) in room_id
     * for time minutes, staking num (diamond / coin) or num of gift_id (diamond_gift / coin_gift),
     * paid now. The invitees hear it (3001); the reply is the invitation the starter waits on.
     */
    static String pkStart(Store store, ApiRequest request) {
        String starter = request.opt("pk_fa_wowo_id");
        String roomid = request.opt("room_id");
        String to = request.opt("to_wowo_id");
        String type = request.opt("award_type");
        Map<String, Object> user = starter == null ? null : store.findUser("wowo_id", starter);
        if (user == null || roomid == null || to == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "Pick whom to challenge");
        }
        if (!PK_TYPES.contains(type) || !PK_MINUTES.contains(request.opt("time"))) {
            return Envelope.fail(CODE_BAD_REQUEST, "Pick the PK's length and stake");
        }
        int num = intOf(request.opt("num"));
        int need = num;
        String giftName = null;
        if (type.endsWith("_gift")) {
            GiftRoutes.GiftState gifts = store.area(GiftRoutes.GiftState.class, GiftRoutes.GiftState::new);
            synchronized (gifts) {
                Map<String, Object> gift = request.opt("gift_id") == null ? null : gifts.gifts.get(request.opt("gift_id"));
                need = gift == null ? 0 : intOf(gift.get("price"));
                giftName = gift == null ? null : String.valueOf(gift.get("gift_name"));
            }
        }
        if (need <= 0 || num <= 0) {
            return Envelope.fail(CODE_BAD_REQUEST, "Pick the PK's stake");
        }
        GameState state = state(store);
        Duel duel;
        Map<String, Object> invite;
        synchronized (state) {
            String ten = state.tenPlayers.get(roomid);
            if (running(state, roomid) != null || (ten != null && !ten.equals(starter))) {
                return Envelope.fail(CODE_BAD_REQUEST, "A game is already running in this room");
            }
            if (!"auto".equals(to) && ("1".equals(state.pkSwitch.get(to)) || store.findUser("wowo_id", to) == null)) {
                return Envelope.fail(CODE_BAD_REQUEST, "This user takes no PK challenges");
            }
            duel = new Duel();
            duel.linkid = "pk_" + state.nextLink++;
            duel.roomid = roomid;
            duel.gameType = "pk";
            duel.starter = starter;
            duel.invitee = to;
            duel.awardType = type;
            duel.minutes = intOf(request.opt("time"));
            duel.num = type.endsWith("_gift") ? num : 1;
            duel.need = need;
            duel.giftId = request.opt("gift_id");
            duel.giftName = giftName;
            if (!payStake(store, user, pkPrice(duel), pkCurrency(duel), -1)) {
                return Envelope.fail(CODE_NO_COINS, "coin".equals(pkCurrency(duel)) ? "Not enough coins" : "Not enough diamonds");
            }
            duel.players.add(starter);
            state.duels.put(duel.linkid, duel);
            callOffLater(store, state, duel);
            invite = pkModel(store, duel);
            invite.put("msg_type", "3001");
            invite.put("roomid", roomid);
            invite.put("timeout", GAME_SECONDS);
            List<Map<String, Object>> asked = new ArrayList<>();
            if ("auto".equals(to)) {
                for (Map<String, Object> other : pkUsers(store, roomid, starter, 0)) {
                    if (!"1".equals(state.pkSwitch.get(String.valueOf(other.get("wowo_id"))))) {
                        asked.add(other);
                    }
                }
            } else {
                asked.add(new LinkedHashMap<>(store.findUser("wowo_id", to)));
            }
            invite.put("pk_to_user", asked);
        }
        publish(store, roomid, invite);
        return Envelope.ok(invite);
    }

    /** The starter withdraws a PK invitation not yet taken: the stake is paid back, the invitees told (3006). */
    static String pkCancel(Store store, ApiRequest request) {
        GameState state = state(store);
        Duel duel;
        synchronized (state) {
            duel = request.opt("pk_id") == null ? null : state.duels.get(request.opt("pk_id"));
            if (duel == null || !"pk".equals(duel.gameType) || !"invite".equals(duel.status)) {
                return Envelope.fail(CODE_BAD_REQUEST, "This PK is no longer open");
            }
            duel.status = "over";
            payStake(store, store.findUser("wowo_id", duel.starter), pkPrice(duel), pkCurrency(duel), 1);
        }
        publish(store, duel.roomid, pkNotice(duel, "3006"));
        return Envelope.ok();
    }

    /**
     * An invitee answers (to_wowo_id, state "1" takes the PK, paying the stake; "2" refuses). A
     * taken PK starts: the room hears it (3004) and its timer runs its minutes, counting the
     * gifts either side gets. A refusal of a PK to one user calls it off (3003, stake paid back).
     */
    static String pkAgree(Store store, ApiRequest request) {
        GameState state = state(store);
        String player = request.opt("to_wowo_id");
        Duel duel;
        Map<String, Object> msg;
        synchronized (state) {
            duel = request.opt("pk_id") == null ? null : state.duels.get(request.opt("pk_id"));
            Map<String, Object> user = player == null ? null : store.findUser("wowo_id", player);
            if (duel == null || user == null || !"pk".equals(duel.gameType) || !"invite".equals(duel.status)
                    || player.equals(duel.starter) || !("auto".equals(duel.invitee) || player.equals(duel.invitee))) {
                return Envelope.fail(CODE_BAD_REQUEST, "This PK is no longer open");
            }
            if ("2".equals(request.opt("state"))) {
                if ("auto".equals(duel.invitee)) {
                    return Envelope.ok();
                }
                duel.status = "over";
                payStake(store, store.findUser("wowo_id", duel.starter), pkPrice(duel), pkCurrency(duel), 1);
                msg = pkNotice(duel, "3003");
            } else if (!"1".equals(request.opt("state"))) {
                return Envelope.fail(CODE_BAD_REQUEST, "state is 1 or 2");
            } else if (!payStake(store, user, pkPrice(duel), pkCurrency(duel), -1)) {
                return Envelope.fail(CODE_NO_COINS, "coin".equals(pkCurrency(duel)) ? "Not enough coins" : "Not enough diamonds");
            } else {
                duel.players.add(player);
                duel.status = "playing";
                duel.started = System.currentTimeMillis();
                duel.fans.put(duel.starter, new LinkedHashMap<>());
                duel.fans.put(player, new LinkedHashMap<>());
                msg = pkRunning(store, duel);
                final Duel pk = duel;
                state.later.schedule(new java.util.TimerTask() {
                    @Override
                    public void run() {
                        if (current(state)) {
                            pkEnd(store, pk);
                        }
                    }
                }, duel.minutes * 60_000L);
            }
        }
        publish(store, duel.roomid, msg);
        return Envelope.ok();
    }

    /** PkHistoryModel rows: one page (from 1) of the PKs wowo_id played, newest first. */
    static String pkHistory(Store store, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        int page = Math.max(1, request.getInt("page", 1));
        GameState state = state(store);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (state) {
            List<Duel> mine = new ArrayList<>();
            for (int i = state.pkLog.size() - 1; i >= 0; i--) {
                if (state.pkLog.get(i).players.contains(wowoId)) {
                    mine.add(state.pkLog.get(i));
                }
            }
            for (int i = (page - 1) * PK_PAGE; i < mine.size() && rows.size() < PK_PAGE; i++) {
                Duel duel = mine.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(duel.started)));
                row.put("award_type", duel.awardType);
                row.put("gift_id", duel.giftId);
                row.put("gift_name", duel.giftName);
                row.put("num", String.valueOf(duel.num));
                row.put("need", String.valueOf(duel.need));
                row.put("room_id", duel.roomid);
                row.put("is_auto", String.valueOf("auto".equals(duel.invitee)));
                row.put("win_num", duel.winner == null ? "1" : duel.winner.equals(wowoId) ? "2" : "3");
                row.put("pk_fa_wowo_id", duel.starter);
                row.put("to_wowo_id", duel.players.get(1));
                String other = duel.starter.equals(wowoId) ? duel.players.get(1) : duel.starter;
                row.put("show_user_info", store.findUser("wowo_id", other));
                rows.add(row);
            }
        }
        return Envelope.ok(rows);
    }

    /** A gift sent in a room (116): gifts to either side of the room's running PK count for it (3004). */
    static void roomMessage(Store store, String payload) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(payload);
        } catch (RuntimeException e) {
            return;
        }
        if (msg == null || !"116".equals(msg.getString("msg_type")) || msg.getString("room_id") == null
                || msg.getJSONArray("to_info") == null) {
            return;
        }
        GameState state = state(store);
        Duel duel;
        Map<String, Object> update;
        synchronized (state) {
            duel = running(state, msg.getString("room_id"));
            if (duel == null || !"pk".equals(duel.gameType) || !"playing".equals(duel.status)) {
                return;
            }
            boolean counted = false;
            for (int i = 0; i < msg.getJSONArray("to_info").size(); i++) {
                JSONObject to = msg.getJSONArray("to_info").getJSONObject(i);
                Map<String, Integer> side = duel.fans.get(to.getString("to_wowo_id"));
                if (side != null) {
                    int points = msg.getIntValue("price_dynamic") * Math.max(1, to.getIntValue("quantity"));
                    side.merge(msg.getString("send_wowo_id"), points, Integer::sum);
                    counted = true;
                }
            }
            if (!counted) {
                return;
            }
            update = pkRunning(store, duel);
        }
        publish(store, duel.roomid, update);
    }

    /**
     * A PK's time is up: the side whose fans gave more gift points wins both stakes (a tie gives
     * each stake back); the room hears the result (3005).
     */
    static void pkEnd(Store store, Duel duel) {
        GameState state = state(store);
        Map<String, Object> msg;
        synchronized (state) {
            if (!"playing".equals(duel.status)) {
                return;
            }
            duel.status = "over";
            int fa = pkPoints(duel, duel.starter);
            int to = pkPoints(duel, duel.players.get(1));
            duel.winner = fa == to ? null : fa > to ? duel.starter : duel.players.get(1);
            Map<String, Object> result = new LinkedHashMap<>();
            if (duel.winner == null) {
                for (String player : duel.players) {
                    payStake(store, store.findUser("wowo_id", player), pkPrice(duel), pkCurrency(duel), 1);
                }
                result.put("win_num", "1");
                result.put("win_userids", new ArrayList<>());
            } else {
                payStake(store, store.findUser("wowo_id", duel.winner), 2 * pkPrice(duel), pkCurrency(duel), 1);
                if ("coin".equals(pkCurrency(duel))) {
                    payout(state, duel.winner, 2 * pkPrice(duel));
                }
                result.put("win_num", "2");
                result.put("win_userids", Arrays.asList(duel.winner));
            }
            result.put("money", String.valueOf(2 * pkPrice(duel)));
            result.put("gift_img", "");
            state.pkLog.add(duel);
            msg = pkModel(store, duel);
            msg.put("msg_type", "3005");
            msg.put("roomid", duel.roomid);
            msg.put("win_info", result);
        }
        publish(store, duel.roomid, msg);
    }

    /** 3004: the running PK (user_pk_ing, one PkStartGoModel). */
    private static Map<String, Object> pkRunning(Store store, Duel duel) {
        Map<String, Object> msg = message("3004", duel.roomid);
        msg.put("pk_id", duel.linkid);
        msg.put("user_pk_ing", Arrays.asList(pkModel(store, duel)));
        return msg;
    }

    /** 3003 / 3006: an invitation that ended unanswered or refused. */
    private static Map<String, Object> pkNotice(Duel duel, String msgType) {
        Map<String, Object> msg = message(msgType, duel.roomid);
        msg.put("pk_id", duel.linkid);
        msg.put("invite_second", 0);
        return msg;
    }

    /** PkStartGoModel / PkStartInfoGoModel of a PK: its settings, both sides and their gift points and fans. */
    private static Map<String, Object> pkModel(Store store, Duel duel) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("pk_id", duel.linkid);
        model.put("room_id", duel.roomid);
        model.put("award_type", duel.awardType);
        model.put("need", String.valueOf(duel.need));
        model.put("num", String.valueOf(duel.num));
        model.put("gift_id", duel.giftId);
        model.put("gift_name", duel.giftName);
        model.put("time", String.valueOf(duel.minutes));
        model.put("is_auto", String.valueOf("auto".equals(duel.invitee)));
        model.put("is_pk_svga", "false");
        model.put("pk_fa_wowo_id", duel.starter);
        model.put("pk_fa_user", store.findUser("wowo_id", duel.starter));
        if (duel.players.size() > 1) {
            String to = duel.players.get(1);
            model.put("to_wowo_id", to);
            model.put("agree_user", store.findUser("wowo_id", to));
            model.put("fa_num", pkPoints(duel, duel.starter));
            model.put("to_num", pkPoints(duel, to));
            model.put("fa_pk_list", pkFans(store, duel, duel.starter));
            model.put("to_pk_list", pkFans(store, duel, to));
            long left = duel.started + duel.minutes * 60_000L - System.currentTimeMillis();
            model.put("invite_second", "playing".equals(duel.status) ? (int) Math.max(0, left / 1000) : 0);
        }
        return model;
    }

    private static int pkPoints(Duel duel, String side) {
        int sum = 0;
        for (int points : duel.fans.getOrDefault(side, new HashMap<>()).values()) {
            sum += points;
        }
        return sum;
    }

    /** UserModel rows of the fans who gave side gift points, most first. */
    private static List<Map<String, Object>> pkFans(Store store, Duel duel, String side) {
        List<Map.Entry<String, Integer>> fans = new ArrayList<>(duel.fans.getOrDefault(side, new HashMap<>()).entrySet());
        fans.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> fan : fans) {
            Map<String, Object> user = store.findUser("wowo_id", fan.getKey());
            if (user != null) {
                rows.add(new LinkedHashMap<>(user));
            }
        }
        return rows;
    }

    /** What each side stakes: need (diamond / coin), or need times num (a gift's price, num of them). */
    private static int pkPrice(Duel duel) {
        return duel.need * duel.num;
    }

    private static String pkCurrency(Duel duel) {
        return duel.awardType.startsWith("coin") ? "coin" : "diamond";
    }

    /**
     * S_SEVEN_SYNC: the room's open seven table is sent to the room again (3010), as the room
     * shows a table only from that message.
     */
    static String sevenSync(Store store, ApiRequest request) {
        String roomid = request.opt("room_id");
        if (roomid == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "room_id is required");
        }
        GameState state = state(store);
        Map<String, Object> msg = null;
        synchronized (state) {
            Duel duel = running(state, roomid);
            if (duel != null && "seven".equals(duel.gameType)) {
                msg = sevenMessage(store, duel, "3010");
            }
        }
        if (msg != null) {
            publish(store, roomid, msg);
        }
        return Envelope.ok();
    }

    /**
     * SevenStartInfoModel: the stakes a seven table may be opened for, or (card_id of an earlier
     * table, to invite again) that table's stake as card_info.
     */
    static String sevenInfo(Store store, ApiRequest request) {
        GameState state = state(store);
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (state) {
            Duel duel = request.opt("card_id") == null ? null : state.duels.get(request.opt("card_id"));
            if (duel != null && "seven".equals(duel.gameType)) {
                Map<String, Object> old = new LinkedHashMap<>();
                old.put("award_type", duel.awardType);
                old.put("need", String.valueOf(duel.need));
                info.put("card_info", old);
            }
        }
        info.put("coins", COINS);
        info.put("diamonds", SEVEN_DIAMONDS);
        return Envelope.ok(info);
    }

    /**
     * Opens a seven table in room_id for the starter, who pays the stake (award_type "coin" or
     * "diamond", need); the room hears the invitation (3007). The reply is the table
     * (LinkResultModel) the starter's room shows while it waits for players.
     */
    static String sevenStart(Store store, ApiRequest request, String starter) {
        String roomid = request.opt("room_id");
        String awardType = request.opt("award_type");
        int need = intOf(request.opt("need"));
        Map<String, Object> user = starter == null ? null : store.findUser("wowo_id", starter);
        if (user == null || roomid == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "Unknown user or room");
        }
        if (!("coin".equals(awardType) || "diamond".equals(awardType)) || need <= 0) {
            return Envelope.fail(CODE_BAD_REQUEST, "Pick a stake");
        }
        GameState state = state(store);
        Map<String, Object> table;
        synchronized (state) {
            String ten = state.tenPlayers.get(roomid);
            if (running(state, roomid) != null || (ten != null && !ten.equals(starter))) {
                return Envelope.fail(CODE_BAD_REQUEST, "A game is already running in this room");
            }
            if (!payStake(store, user, need, awardType, -1)) {
                return Envelope.fail(CODE_NO_COINS, "coin".equals(awardType) ? "Not enough coins" : "Not enough diamonds");
            }
            Duel duel = state.open("seven_", roomid, "seven", starter);
            duel.awardType = awardType;
            duel.need = need;
            duel.people = SEVEN_PLAYERS;
            duel.players.add(starter);
            table = sevenMessage(store, duel, "3007");
        }
        publish(store, roomid, table);
        return Envelope.ok(table);
    }

    /**
     * A seven invitation answered (to_wowo_id, state): "1" joins the table, paying the stake (3010
     * to the room; the fourth player gets the cards dealt: 3010 with showFaAnim, and once the deal
     * is shown, SEVEN_DEAL_MILLIS later, the first turn), "2" declines, "3" leaves a table still
     * waiting (the stake is paid back).
     */
    static String sevenAgree(Store store, ApiRequest request) {
        GameState state = state(store);
        String player = request.opt("to_wowo_id");
        List<Map<String, Object>> out = new ArrayList<>();
        Duel duel;
        synchronized (state) {
            duel = sevenRound(state, request, "to_wowo_id");
            Map<String, Object> user = player == null ? null : store.findUser("wowo_id", player);
            String answer = request.opt("state");
            if (duel == null || user == null) {
                return Envelope.fail(CODE_BAD_REQUEST, "This game is no longer open");
            } else if ("2".equals(answer)) {
                return Envelope.ok();
            } else if ("3".equals(answer)) {
                if (!"invite".equals(duel.status) || !duel.players.remove(player)) {
                    return Envelope.fail(CODE_BAD_REQUEST, "You are not waiting at this table");
                }
                payStake(store, user, duel.need, duel.awardType, 1);
                out.add(sevenMessage(store, duel, "3010"));
            } else if (!"1".equals(answer)) {
                return Envelope.fail(CODE_BAD_REQUEST, "state is 1, 2 or 3");
            } else if (!"invite".equals(duel.status) || duel.players.contains(player)
                    || duel.players.size() >= duel.people) {
                return Envelope.fail(CODE_BAD_REQUEST, "This game is no longer open");
            } else if (!payStake(store, user, duel.need, duel.awardType, -1)) {
                return Envelope.fail(CODE_NO_COINS, "coin".equals(duel.awardType) ? "Not enough coins" : "Not enough diamonds");
            } else {
                duel.players.add(player);
                if (duel.players.size() < duel.people) {
                    out.add(sevenMessage(store, duel, "3010"));
                } else {
                    sevenDeal(state, duel);
                    Map<String, Object> deal = sevenMessage(store, duel, "3010");
                    deal.put("showFaAnim", "true");
                    out.add(deal);
                    // The first turn once the rooms have shown the deal.
                    final Duel dealt = duel;
                    state.later.schedule(new java.util.TimerTask() {
                        @Override
                        public void run() {
                            Map<String, Object> turn;
                            synchronized (state) {
                                if (!"playing".equals(dealt.status) || !current(state)) {
                                    return;
                                }
                                turn = sevenMessage(store, dealt, "3010");
                            }
                            publish(store, dealt.roomid, turn);
                        }
                    }, SEVEN_DEAL_MILLIS);
                }
            }
        }
        for (Map<String, Object> msg : out) {
            publish(store, duel.roomid, msg);
        }
        return Envelope.ok();
    }

    /** The starter calls off a table still waiting: every stake is paid back and the room told (3009). */
    static String sevenCancel(Store store, ApiRequest request) {
        GameState state = state(store);
        Duel duel;
        synchronized (state) {
            duel = sevenRound(state, request, "fa_wowo_id");
            if (duel == null || !duel.starter.equals(request.opt("fa_wowo_id"))) {
                return Envelope.fail(CODE_BAD_REQUEST, "This game is no longer open");
            }
            if (!"invite".equals(duel.status)) {
                return Envelope.fail(CODE_BAD_REQUEST, "The cards are dealt already");
            }
            duel.status = "over";
            for (String player : duel.players) {
                payStake(store, store.findUser("wowo_id", player), duel.need, duel.awardType, 1);
            }
        }
        Map<String, Object> msg = message("3009", duel.roomid);
        msg.put("card_id", duel.linkid);
        msg.put("fa_wowo_id", duel.starter);
        publish(store, duel.roomid, msg);
        return Envelope.ok();
    }

    /**
     * A card from wowo_id, whose turn it is: type "1" lays it out (a seven, or the next card up or
     * down from its suit's row), type "2" discards it face down, allowed only with no card to lay
     * out. The next player's turn goes to the room (3010); when every hand is empty, the players
     * with the fewest discarded points share the pot and the room hears the result (3011).
     */
    static String sevenSend(Store store, ApiRequest request) {
        GameState state = state(store);
        String player = request.opt("wowo_id");
        Map<String, Object> msg;
        Duel duel;
        synchronized (state) {
            duel = sevenRound(state, request, "wowo_id");
            if (duel == null || !"playing".equals(duel.status)) {
                return Envelope.fail(CODE_BAD_REQUEST, "This game is no longer open");
            }
            if (!duel.players.get(duel.turn).equals(player)) {
                return Envelope.fail(CODE_BAD_REQUEST, "It is not your turn");
            }
            Map<String, Object> card = null;
            for (Map<String, Object> held : duel.hands.get(player)) {
                if (String.valueOf(held.get("color")).equals(request.opt("color"))
                        && String.valueOf(held.get("num")).equals(request.opt("num"))) {
                    card = held;
                }
            }
            if (card == null) {
                return Envelope.fail(CODE_BAD_REQUEST, "This card is not in your hand");
            }
            boolean canPlay = !sevenPlayable(duel, player).isEmpty();
            if ("1".equals(request.opt("type"))) {
                if (!sevenFits(duel, card)) {
                    return Envelope.fail(CODE_BAD_REQUEST, "This card cannot be laid out");
                }
                duel.table.get((Integer) card.get("color")).add(card);
            } else if ("2".equals(request.opt("type"))) {
                if (canPlay) {
                    return Envelope.fail(CODE_BAD_REQUEST, "You have a card to lay out");
                }
                duel.discards.get(player).add(card);
            } else {
                return Envelope.fail(CODE_BAD_REQUEST, "type is 1 or 2");
            }
            duel.hands.get(player).remove(card);
            duel.turn = (duel.turn + 1) % duel.players.size();
            msg = duel.hands.get(duel.players.get(duel.turn)).isEmpty()
                    ? sevenResult(store, state, duel) : sevenMessage(store, duel, "3010");
        }
        publish(store, duel.roomid, msg);
        return Envelope.ok();
    }

    /** SevenPokerModel list: the cards in wowo_id's hand that may be laid out now. */
    static String sevenTip(Store store, ApiRequest request) {
        GameState state = state(store);
        synchronized (state) {
            Duel duel = sevenRound(state, request, "wowo_id");
            if (duel == null || !"playing".equals(duel.status) || !duel.players.contains(request.opt("wowo_id"))) {
                return Envelope.fail(CODE_BAD_REQUEST, "This game is no longer open");
            }
            return Envelope.ok(sevenPlayable(duel, request.opt("wowo_id")));
        }
    }

    /** The seven table card_id in room_id that who (a request field) names a user for, or null. */
    private static Duel sevenRound(GameState state, ApiRequest request, String who) {
        Duel duel = request.opt("card_id") == null ? null : state.duels.get(request.opt("card_id"));
        if (duel == null || !"seven".equals(duel.gameType) || "over".equals(duel.status)
                || !duel.roomid.equals(request.opt("room_id")) || request.opt(who) == null) {
            return null;
        }
        return duel;
    }

    /** Deals the whole deck, 13 cards each; the holder of the seven of spades begins. */
    private static void sevenDeal(GameState state, Duel duel) {
        List<Map<String, Object>> deck = new ArrayList<>();
        for (int color = 1; color <= SUITS.size(); color++) {
            duel.table.put(color, new ArrayList<>());
            for (int num = 1; num <= 13; num++) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("color", color);
                card.put("num", num);
                deck.add(card);
            }
        }
        java.util.Collections.shuffle(deck, state.random);
        int each = deck.size() / duel.players.size();
        for (int i = 0; i < duel.players.size(); i++) {
            String player = duel.players.get(i);
            duel.hands.put(player, new ArrayList<>(deck.subList(i * each, (i + 1) * each)));
            duel.discards.put(player, new ArrayList<>());
            for (Map<String, Object> card : duel.hands.get(player)) {
                if (card.get("color").equals(1) && card.get("num").equals(7)) {
                    duel.turn = i;
                }
            }
        }
        duel.status = "playing";
    }

    /** True when card may be laid out: a seven, or next to its suit's row once that has its seven. */
    private static boolean sevenFits(Duel duel, Map<String, Object> card) {
        int num = (Integer) card.get("num");
        List<Map<String, Object>> row = duel.table.get((Integer) card.get("color"));
        if (num == 7) {
            return true;
        }
        int low = 7;
        int high = 7;
        boolean seven = false;
        for (Map<String, Object> laid : row) {
            int n = (Integer) laid.get("num");
            seven = seven || n == 7;
            low = Math.min(low, n);
            high = Math.max(high, n);
        }
        return seven && (num == low - 1 || num == high + 1);
    }

    private static List<Map<String, Object>> sevenPlayable(Duel duel, String player) {
        List<Map<String, Object>> playable = new ArrayList<>();
        for (Map<String, Object> card : duel.hands.getOrDefault(player, new ArrayList<>())) {
            if (sevenFits(duel, card)) {
                playable.add(card);
            }
        }
        return playable;
    }

    /** Takes (sign -1) or gives back (sign 1) a seven stake in its currency; false when it cannot be paid. */
    private static boolean payStake(Store store, Map<String, Object> user, int need, String awardType, int sign) {
        if (user == null) {
            return false;
        }
        String field = "diamond".equals(awardType) ? "diamond_num" : "coin_num";
        int balance = intOf(user.get(field));
        if (sign < 0 && balance < need) {
            return false;
        }
        Map<String, Object> changes = new HashMap<>();
        changes.put(field, balance + sign * need);
        store.updateUser(String.valueOf(user.get("user_id")), changes);
        return true;
    }

    /** SevenSeatModel of a player. */
    private static Map<String, Object> sevenSeat(Store store, Duel duel, String wowoId) {
        Map<String, Object> user = store.findUser("wowo_id", wowoId);
        Map<String, Object> seat = new LinkedHashMap<>();
        seat.put("wowo_id", wowoId);
        seat.put("nickname", nickname(store, wowoId));
        seat.put("icon_url", user == null ? "" : user.get("icon_url"));
        seat.put("kou_num", duel.discards.getOrDefault(wowoId, new ArrayList<>()).size());
        return seat;
    }

    /**
     * A seven table message (LinkResultModel): the stake, the players (agree_infos), and once dealt
     * every hand (no_use_cards), the discards (no_cards), the rows laid out per suit
     * (send_card_list) and whose turn it is (now_send_id; now_send_type "1" lay out, "2" discard).
     */
    private static Map<String, Object> sevenMessage(Store store, Duel duel, String msgType) {
        Map<String, Object> msg = message(msgType, duel.roomid);
        msg.put("card_id", duel.linkid);
        msg.put("fa_wowo_id", duel.starter);
        msg.put("card_fa_user", sevenSeat(store, duel, duel.starter));
        msg.put("award_type", duel.awardType);
        msg.put("need", String.valueOf(duel.need));
        msg.put("timeout", "invite".equals(duel.status) ? GAME_SECONDS : 0);
        msg.put("showFaAnim", "false");
        List<Map<String, Object>> seats = new ArrayList<>();
        List<Map<String, Object>> hands = new ArrayList<>();
        List<Map<String, Object>> discards = new ArrayList<>();
        for (String player : duel.players) {
            seats.add(sevenSeat(store, duel, player));
            if ("playing".equals(duel.status)) {
                hands.add(sevenCards(player, duel.hands.get(player)));
                discards.add(sevenCards(player, duel.discards.get(player)));
            }
        }
        msg.put("agree_infos", seats);
        if ("playing".equals(duel.status)) {
            msg.put("no_use_cards", hands);
            msg.put("no_cards", discards);
            Map<String, Object> rows = new LinkedHashMap<>();
            for (int color = 1; color <= SUITS.size(); color++) {
                rows.put(SUITS.get(color - 1), new ArrayList<>(duel.table.get(color)));
            }
            msg.put("send_card_list", rows);
            String next = duel.players.get(duel.turn);
            msg.put("now_send_id", next);
            msg.put("now_send_type", sevenPlayable(duel, next).isEmpty() ? "2" : "1");
            msg.put("send_second", GAME_SECONDS);
        }
        return msg;
    }

    /** SevenPokerListModel: a player's cards. */
    private static Map<String, Object> sevenCards(String player, List<Map<String, Object>> cards) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("send_wowoid", player);
        list.put("user_cards", new ArrayList<>(cards));
        return list;
    }

    /** Ends a seven table: the fewest discarded points win and share the pot (3011, every player's SevenResultModel). */
    private static Map<String, Object> sevenResult(Store store, GameState state, Duel duel) {
        duel.status = "over";
        Map<String, Integer> points = new LinkedHashMap<>();
        int best = Integer.MAX_VALUE;
        for (String player : duel.players) {
            int sum = 0;
            for (Map<String, Object> card : duel.discards.get(player)) {
                sum += (Integer) card.get("num");
            }
            points.put(player, sum);
            best = Math.min(best, sum);
        }
        List<String> winners = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : points.entrySet()) {
            if (entry.getValue() == best) {
                winners.add(entry.getKey());
            }
        }
        int share = duel.need * duel.players.size() / winners.size();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String player : duel.players) {
            boolean won = winners.contains(player);
            if (won) {
                payStake(store, store.findUser("wowo_id", player), share, duel.awardType, 1);
                if ("coin".equals(duel.awardType)) {
                    payout(state, player, share);
                }
            }
            Map<String, Object> user = store.findUser("wowo_id", player);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("wowo_id", player);
            info.put("check_win", String.valueOf(won));
            info.put("win_num", String.valueOf(won ? share : 0));
            info.put("nickname", nickname(store, player));
            info.put("icon_url", user == null ? "" : user.get("icon_url"));
            info.put("no_card_num", points.get(player));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("send_wowoid", player);
            row.put("info", info);
            row.put("no_card", new ArrayList<>(duel.discards.get(player)));
            rows.add(row);
        }
        Map<String, Object> msg = message("3011", duel.roomid);
        msg.put("card_id", duel.linkid);
        msg.put("fa_wowo_id", duel.starter);
        msg.put("award_type", duel.awardType);
        msg.put("need", String.valueOf(duel.need));
        msg.put("win_info_poker", rows);
        return msg;
    }

    static GameState state(Store store) {
        return store.area(GameState.class, GameState::new);
    }

    /** The game service's subscription to the start checks rooms send (msg/+/0). */
    public static final class Service {
        private Mqtt3AsyncClient client;
        private String target;

        /** Subscribes on the broker the properties name (again when it changed or the link is gone). */
        synchronized void listen(Store store) {
            String host = System.getProperty("sweetchat.mqtt.host");
            Integer port = Integer.getInteger("sweetchat.mqtt.port");
            if (host == null || port == null) {
                return;
            }
            String where = host + ":" + port;
            if (client != null && where.equals(target) && client.getState().isConnected()) {
                return;
            }
            try {
                if (client != null) {
                    client.disconnect();
                }
                client = MqttClient.builder().useMqttVersion3().identifier("game-service-" + UUID.randomUUID())
                        .serverHost(host).serverPort(port).buildAsync();
                client.connect().join();
                client.subscribeWith().topicFilter("msg/+/0").qos(MqttQos.AT_LEAST_ONCE)
                        .callback(publish -> serviceMessage(store, new String(publish.getPayloadAsBytes(),
                                StandardCharsets.UTF_8)))
                        .send().join();
                // Room topics (one level, the room id): the gifts a running PK counts.
                client.subscribeWith().topicFilter("+").qos(MqttQos.AT_LEAST_ONCE)
                        .callback(publish -> roomMessage(store, new String(publish.getPayloadAsBytes(),
                                StandardCharsets.UTF_8)))
                        .send().join();
                target = where;
            } catch (RuntimeException e) {
                // No broker (yet): the next room entry tries again.
                client = null;
            }
        }
    }

    /**
     * A message a room sent to the game service. 2070 asks whether a duel (game_type) may start in
     * roomid, 2111 (type "start") whether send_wowoid may play the ten-second game, "end" frees it;
     * the answer (2071 / 2112) has game_status 2 while another game runs in the room, else 1. 2137
     * stops the turn game's wheel for send_wowoid; 2090 / 2092 / 2096 are the dice game's.
     */
    static void serviceMessage(Store store, String payload) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(payload);
        } catch (RuntimeException e) {
            return;
        }
        String roomid = msg == null ? null : msg.getString("roomid");
        String wowoId = msg == null ? null : msg.getString("send_wowoid");
        if (roomid == null || wowoId == null) {
            return;
        }
        String msgType = msg.getString("msg_type");
        if ("2137".equals(msgType)) {
            spin(store, msg.getString("linkid"), wowoId);
            return;
        }
        if ("2090".equals(msgType) || "2092".equals(msgType) || "2096".equals(msgType)) {
            dice(store, msg, roomid, wowoId);
            return;
        }
        if ("2079".equals(msgType) || "2082".equals(msgType)) {
            plate(store, msg, roomid, wowoId);
            return;
        }
        if (Arrays.asList("2000", "2003", "2007", "2009", "2011", "2017", "2019").contains(msgType)) {
            poker(store, msg, roomid, wowoId);
            return;
        }
        if ("2044".equals(msgType)) {
            publish(store, roomid, flagGrab(store, roomid));
            return;
        }
        GameState state = state(store);
        Map<String, Object> reply;
        synchronized (state) {
            if ("2070".equals(msgType)) {
                reply = startCheck(state, roomid, wowoId, "2071");
            } else if ("2023".equals(msgType)) {
                reply = startCheck(state, roomid, wowoId, "2024");
            } else if ("2111".equals(msgType) && "start".equals(msg.getString("type"))) {
                reply = startCheck(state, roomid, wowoId, "2112");
                if (reply.get("game_status").equals(1)) {
                    state.tenPlayers.put(roomid, wowoId);
                }
            } else {
                if ("2111".equals(msgType) && wowoId.equals(state.tenPlayers.get(roomid))) {
                    state.tenPlayers.remove(roomid);
                }
                return;
            }
            reply.put("game_type", msg.getString("game_type"));
        }
        publish(store, roomid, reply);
    }

    /**
     * The dice game, run over MQTT. 2090 opens a round with the sender as banker (paying the stake;
     * the room hears the invitation, 2091), 2092 with pk_is_agree "1" joins it (paying the stake).
     * Once people_num joined the round starts (2099) and the players bet (2095); each 2096 bets big
     * or small once (2097). When every player bet, three dice are thrown: 11 or more is big. The
     * players who guessed right share the pot; when nobody did, the banker takes it (2100).
     * A stake the sender cannot pay gets the pay prompt (2080: is_cz "2" offers diamonds, the retry
     * carrying the message back with money_type "1"; "1" asks for a top-up); other refusals go to
     * the sender as a notice (999).
     */
    static void dice(Store store, JSONObject msg, String roomid, String wowoId) {
        GameState state = state(store);
        List<Object[]> out = new ArrayList<>();
        synchronized (state) {
            String msgType = msg.getString("msg_type");
            Map<String, Object> user = store.findUser("wowo_id", wowoId);
            Duel duel = "2090".equals(msgType) ? null : state.duels.get(msg.getString("linkid"));
            String refusal = null;
            String cz;
            if (user == null) {
                return;
            } else if ("2090".equals(msgType)) {
                String ten = state.tenPlayers.get(roomid);
                int need = intOf(msg.getString("coin_num_need"));
                int people = intOf(msg.getString("people_num"));
                if (running(state, roomid) != null || (ten != null && !ten.equals(wowoId))) {
                    refusal = "A game is already running in this room";
                } else if (need <= 0 || people < 2) {
                    refusal = "Pick a stake and the players";
                } else if ((cz = pay(store, user, need, msg.getString("money_type"))) != null) {
                    out.add(new Object[]{"connected/" + wowoId, payPrompt(msg, roomid, cz)});
                } else {
                    duel = state.open("dice_", roomid, "dice", wowoId);
                    duel.need = need;
                    duel.people = people;
                    duel.players.add(wowoId);
                    callOffLater(store, state, duel);
                    Map<String, Object> invite = diceMessage(store, duel, "2091");
                    invite.put("send_wowoid", wowoId);
                    invite.put("pk_invite_msg_lan", lan(nickname(store, wowoId) + " opens a dice round for " + need
                            + " coins"));
                    out.add(new Object[]{roomid, invite});
                }
            } else if (duel == null || !"dice".equals(duel.gameType) || !roomid.equals(duel.roomid)) {
                refusal = "This game is no longer open";
            } else if ("2092".equals(msgType)) {
                if (!"1".equals(msg.getString("pk_is_agree"))) {
                    return;
                } else if (!"invite".equals(duel.status) || duel.players.contains(wowoId)
                        || duel.players.size() >= duel.people) {
                    refusal = "This game is no longer open";
                } else if ((cz = pay(store, user, duel.need, msg.getString("money_type"))) != null) {
                    out.add(new Object[]{"connected/" + wowoId, payPrompt(msg, roomid, cz)});
                } else {
                    duel.players.add(wowoId);
                    if (duel.players.size() == duel.people) {
                        duel.status = "playing";
                        out.add(new Object[]{roomid, diceMessage(store, duel, "2099")});
                        out.add(new Object[]{roomid, diceMessage(store, duel, "2095")});
                    }
                }
            } else {
                String bet = msg.getString("bet_type");
                if (!"playing".equals(duel.status) || !duel.players.contains(wowoId) || wowoId.equals(duel.starter)
                        || duel.bets.containsKey(wowoId) || !("big".equals(bet) || "small".equals(bet))) {
                    refusal = "You cannot bet now";
                } else {
                    duel.bets.put(wowoId, bet);
                    out.add(new Object[]{roomid, diceMessage(store, duel, "2097")});
                    if (duel.bets.size() == duel.players.size() - 1) {
                        out.add(new Object[]{roomid, throwDice(store, state, duel)});
                    }
                }
            }
            if (refusal != null) {
                Map<String, Object> notice = message("999", roomid);
                notice.put("pk_invite_msg_lan", lan(refusal));
                out.add(new Object[]{"connected/" + wowoId, notice});
            }
        }
        for (Object[] item : out) {
            @SuppressWarnings("unchecked")
            Map<String, Object> message = (Map<String, Object>) item[1];
            publish(store, (String) item[0], message);
        }
    }

    /**
     * The plate wheel, run over MQTT. 2079 opens a round (the sender pays the stake; the room hears
     * the invitation, 2081, and the new plate, 2089), 2082 with pk_is_agree "1" joins it (paying the
     * stake; 2089 sub_type 2 with the joiner's balance). Once people_num joined, the plate turns
     * (2088 start_turn) and stops on one player drawn at random, who takes the pot (2087 win_data).
     * Unpaid stakes get the pay prompt (2080) and other refusals a notice (999), as in the dice game.
     */
    static void plate(Store store, JSONObject msg, String roomid, String wowoId) {
        GameState state = state(store);
        List<Object[]> out = new ArrayList<>();
        synchronized (state) {
            String msgType = msg.getString("msg_type");
            Map<String, Object> user = store.findUser("wowo_id", wowoId);
            Duel duel = "2079".equals(msgType) ? null : state.duels.get(msg.getString("linkid"));
            String refusal = null;
            String cz;
            if (user == null) {
                return;
            } else if ("2079".equals(msgType)) {
                String ten = state.tenPlayers.get(roomid);
                int need = intOf(msg.getString("coin_num_need"));
                int people = intOf(msg.getString("people_num"));
                if (running(state, roomid) != null || (ten != null && !ten.equals(wowoId))) {
                    refusal = "A game is already running in this room";
                } else if (need <= 0 || people < 2) {
                    refusal = "Pick a stake and the players";
                } else if ((cz = pay(store, user, need, msg.getString("money_type"))) != null) {
                    out.add(new Object[]{"connected/" + wowoId, payPrompt(msg, roomid, cz)});
                } else {
                    duel = state.open("plate_", roomid, "TurnNew", wowoId);
                    duel.need = need;
                    duel.people = people;
                    duel.players.add(wowoId);
                    callOffLater(store, state, duel);
                    Map<String, Object> invite = plateMessage(store, duel, "2081", wowoId);
                    invite.put("send_wowoid", wowoId);
                    invite.put("pk_invite_msg_lan", lan(nickname(store, wowoId) + " opens the plate wheel for "
                            + need + " coins"));
                    out.add(new Object[]{roomid, invite});
                    Map<String, Object> board = plateMessage(store, duel, "2089", wowoId);
                    board.put("sub_type", 1);
                    out.add(new Object[]{roomid, board});
                }
            } else if (duel == null || !"TurnNew".equals(duel.gameType) || !roomid.equals(duel.roomid)) {
                refusal = "This game is no longer open";
            } else if (!"1".equals(msg.getString("pk_is_agree"))) {
                return;
            } else if (!"invite".equals(duel.status) || duel.players.contains(wowoId)
                    || duel.players.size() >= duel.people) {
                refusal = "This game is no longer open";
            } else if ((cz = pay(store, user, duel.need, msg.getString("money_type"))) != null) {
                out.add(new Object[]{"connected/" + wowoId, payPrompt(msg, roomid, cz)});
            } else {
                duel.players.add(wowoId);
                Map<String, Object> joined = plateMessage(store, duel, "2089", wowoId);
                joined.put("sub_type", 2);
                joined.put("add_coin_num", String.valueOf(duel.need));
                Map<String, Object> payer = store.findUser("wowo_id", wowoId);
                joined.put("coin_num", intOf(payer.get("coin_num")));
                joined.put("diamond_num", intOf(payer.get("diamond_num")));
                out.add(new Object[]{roomid, joined});
                if (duel.players.size() == duel.people) {
                    duel.status = "over";
                    Map<String, Object> turn = plateMessage(store, duel, "2088", duel.starter);
                    turn.put("type_status", "start_turn");
                    turn.put("pk_fa_wowoid", duel.starter);
                    out.add(new Object[]{roomid, turn});
                    String winner = duel.players.get(state.random.nextInt(duel.players.size()));
                    int pot = duel.need * duel.players.size();
                    duel.winner = winner;
                    credit(store, winner, pot);
                    payout(state, winner, pot);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("nickname", nickname(store, winner));
                    row.put("coin_num_need", String.valueOf(pot));
                    state.plateWins.computeIfAbsent(duel.roomid, k -> new ArrayList<>()).add(row);
                    Map<String, Object> result = plateMessage(store, duel, "2087", duel.starter);
                    result.put("win_data", plateUser(store, winner, pot));
                    out.add(new Object[]{roomid, result});
                }
            }
            if (refusal != null) {
                Map<String, Object> notice = message("999", roomid);
                notice.put("pk_invite_msg_lan", lan(refusal));
                out.add(new Object[]{"connected/" + wowoId, notice});
            }
        }
        for (Object[] item : out) {
            @SuppressWarnings("unchecked")
            Map<String, Object> message = (Map<String, Object>) item[1];
            publish(store, (String) item[0], message);
        }
    }

    /**
     * Poker, run over MQTT (one round per room, named by the room). 2000 deals poker_card_Num
     * cards (1-3) to the dealer (dealer_wowoid) and the invitee (pk_invitation_wowoid): each hears
     * the invitation on their own topic (2001, pk_is_dealer 1 for the dealer; a starter who deals
     * has agreed already). 2003 answers it ("1" / "2" agree: 2002 marks the seat; "3" refuses:
     * the round is called off, 2014, and the starter told, 2026). Once both agreed the hands and
     * one public card are dealt (2010; pk_is_dealer carries the dealer's wowo id). Each player plays
     * cards from their hand and the public card (2011); when both played, every hand is shown
     * (2012), compared (2015: the higher sum of the played cards' values wins, the dealer on a tie),
     * the room told who won (2026) and the round settled (2021). A fold (2019) gives the round to
     * the other player; the dealer's 2017 ends it without a winner.
     */
    static void poker(Store store, JSONObject msg, String roomid, String wowoId) {
        GameState state = state(store);
        List<Object[]> out = new ArrayList<>();
        synchronized (state) {
            String msgType = msg.getString("msg_type");
            Duel duel = running(state, roomid);
            if (duel != null && !"card".equals(duel.gameType)) {
                duel = null;
            }
            String refusal = null;
            if ("2000".equals(msgType)) {
                String dealer = msg.getString("dealer_wowoid");
                String invitee = msg.getString("pk_invitation_wowoid");
                int cards = intOf(msg.getString("poker_card_Num"));
                String ten = state.tenPlayers.get(roomid);
                if (running(state, roomid) != null || (ten != null && !ten.equals(wowoId))) {
                    refusal = "A game is already running in this room";
                } else if (dealer == null || invitee == null || dealer.equals(invitee) || cards < 1 || cards > 3
                        || store.findUser("wowo_id", dealer) == null || store.findUser("wowo_id", invitee) == null) {
                    refusal = "Pick the dealer, the player and the cards";
                } else {
                    state.pokerAgain.remove(roomid);
                    duel = state.open("card_", roomid, "card", wowoId);
                    duel.need = cards;
                    duel.people = 2;
                    duel.dealer = dealer;
                    duel.invited.add(dealer);
                    duel.invited.add(invitee);
                    for (String player : Arrays.asList(dealer, invitee)) {
                        if (player.equals(wowoId)) {
                            duel.players.add(player);
                            out.add(new Object[]{roomid, pokerSeat(duel, player)});
                            continue;
                        }
                        Map<String, Object> invite = message("2001", roomid);
                        invite.put("game_type", "card");
                        invite.put("pk_is_dealer", player.equals(dealer) ? 1 : 0);
                        invite.put("pk_invite_time", GAME_SECONDS);
                        invite.put("pk_invite_msg_lan", lan(nickname(store, wowoId) + (player.equals(dealer)
                                ? " asks you to deal a poker round" : " invites you to a poker round")));
                        out.add(new Object[]{"connected/" + player, invite});
                    }
                }
            } else if ("2007".equals(msgType) || "2009".equals(msgType)) {
                refusal = pokerAgain(store, state, msg, roomid, wowoId, out);
            } else if (duel == null) {
                refusal = "No poker round is open";
            } else if ("2003".equals(msgType)) {
                if (!"invite".equals(duel.status) || duel.players.contains(wowoId) || !duel.invited.contains(wowoId)) {
                    refusal = "This game is no longer open";
                } else if ("3".equals(msg.getString("pk_is_agree"))) {
                    duel.status = "over";
                    out.add(new Object[]{roomid, message("2014", roomid)});
                    out.add(new Object[]{"connected/" + duel.starter,
                            pokerNotice(roomid, nickname(store, wowoId) + " declined the poker round")});
                } else {
                    duel.players.add(wowoId);
                    out.add(new Object[]{roomid, pokerSeat(duel, wowoId)});
                }
                if ("invite".equals(duel.status) && duel.players.size() == duel.people) {
                    duel.status = "playing";
                    out.add(new Object[]{roomid, deal(store, state, duel)});
                }
            } else if (!"playing".equals(duel.status) || !duel.players.contains(wowoId)) {
                refusal = "You are not playing this round";
            } else if ("2017".equals(msgType)) {
                if (!wowoId.equals(duel.dealer)) {
                    refusal = "Only the dealer can end the round";
                } else {
                    duel.status = "over";
                    out.add(new Object[]{roomid, message("2021", roomid)});
                }
            } else if ("2019".equals(msgType)) {
                String other = duel.players.get(0).equals(wowoId) ? duel.players.get(1) : duel.players.get(0);
                duel.status = "over";
                duel.winner = other;
                out.add(new Object[]{roomid, message("2015", roomid)});
                out.add(new Object[]{roomid, pokerNotice(roomid, nickname(store, wowoId) + " folds. "
                        + nickname(store, other) + " wins the poker round")});
                out.add(new Object[]{roomid, message("2021", roomid)});
                offerAgain(state, duel, out);
            } else if (duel.picks.containsKey(wowoId)) {
                refusal = "You already played";
            } else {
                List<Map<String, Object>> played = new ArrayList<>();
                int points = 0;
                for (String key : Arrays.asList("send_cards", "dealer_card")) {
                    if (msg.getJSONArray(key) == null) {
                        continue;
                    }
                    for (int i = 0; i < msg.getJSONArray(key).size(); i++) {
                        JSONObject card = msg.getJSONArray(key).getJSONObject(i);
                        if (!dealt(duel, wowoId, card)) {
                            continue;
                        }
                        Map<String, Object> shown = new LinkedHashMap<>(card);
                        shown.put("show", 2);
                        played.add(shown);
                        points += card.getIntValue("num");
                    }
                }
                if (played.isEmpty()) {
                    refusal = "Play a card of your hand";
                } else {
                    duel.picks.put(wowoId, points);
                    Map<String, Object> flip = message("2012", roomid);
                    Map<String, Object> hand = new LinkedHashMap<>();
                    hand.put("send_wowoid", wowoId);
                    hand.put("type", 1);
                    hand.put("user_cards", played);
                    flip.put("user_card_info", Arrays.asList(hand));
                    flip.put("dealer_card", duel.hands.get(""));
                    out.add(new Object[]{roomid, flip});
                    if (duel.picks.size() == duel.players.size()) {
                        String best = duel.dealer;
                        for (Map.Entry<String, Integer> pick : duel.picks.entrySet()) {
                            if (pick.getValue() > duel.picks.get(best)) {
                                best = pick.getKey();
                            }
                        }
                        duel.status = "over";
                        duel.winner = best;
                        out.add(new Object[]{roomid, message("2015", roomid)});
                        out.add(new Object[]{roomid, pokerNotice(roomid, nickname(store, best)
                                + " wins the poker round with " + duel.picks.get(best) + " points")});
                        out.add(new Object[]{roomid, message("2021", roomid)});
                        offerAgain(state, duel, out);
                    }
                }
            }
            if (refusal != null) {
                Map<String, Object> notice = message("999", roomid);
                notice.put("pk_invite_msg_lan", lan(refusal));
                out.add(new Object[]{"connected/" + wowoId, notice});
            }
        }
        for (Object[] item : out) {
            @SuppressWarnings("unchecked")
            Map<String, Object> message = (Map<String, Object>) item[1];
            publish(store, (String) item[0], message);
        }
    }

    /**
     * After a round was won, its players are offered another with the same dealer and hands: the
     * player is asked first (2004).
     */
    private static void offerAgain(GameState state, Duel duel, List<Object[]> out) {
        Duel again = new Duel();
        again.linkid = "card_" + state.nextLink++;
        again.roomid = duel.roomid;
        again.gameType = "card";
        again.starter = duel.starter;
        again.need = duel.need;
        again.people = duel.people;
        again.dealer = duel.dealer;
        again.invited.addAll(duel.players);
        again.status = "ask";
        state.pokerAgain.put(duel.roomid, again);
        for (String player : again.invited) {
            if (!player.equals(again.dealer)) {
                Map<String, Object> ask = message("2004", duel.roomid);
                ask.put("game_type", "card");
                ask.put("start_status", 1);
                ask.put("pk_invite_time", GAME_SECONDS);
                ask.put("pk_invite_msg_lan", lan("Play another poker round?"));
                out.add(new Object[]{"connected/" + player, ask});
            }
        }
    }

    /**
     * The answers to a poker round offered again. 2007 (pk_start_again "1" yes, "2" no): the
     * player's yes is put to the dealer (2005, with who agreed); once both said yes (the dealer
     * with public_poker_card_num public cards, 0-3) the player is asked to start (2006); any no
     * calls it off (2014, the other told). The player's 2009 deals the new round. Returns a
     * refusal or null.
     */
    private static String pokerAgain(Store store, GameState state, JSONObject msg, String roomid, String wowoId,
                                     List<Object[]> out) {
        Duel again = state.pokerAgain.get(roomid);
        if (again == null || !again.invited.contains(wowoId)) {
            return "No poker round is open";
        }
        String other = again.invited.get(0).equals(wowoId) ? again.invited.get(1) : again.invited.get(0);
        boolean dealer = wowoId.equals(again.dealer);
        if ("2009".equals(msg.getString("msg_type"))) {
            String ten = state.tenPlayers.get(roomid);
            if (dealer || !"confirm".equals(again.status)) {
                return "Wait for the dealer";
            }
            state.pokerAgain.remove(roomid);
            if (running(state, roomid) != null || ten != null) {
                return "A game is already running in this room";
            }
            again.status = "playing";
            again.players.addAll(again.invited);
            state.duels.put(again.linkid, again);
            for (String player : again.players) {
                out.add(new Object[]{roomid, pokerSeat(again, player)});
            }
            out.add(new Object[]{roomid, deal(store, state, again)});
        } else if (!"1".equals(msg.getString("pk_start_again"))) {
            state.pokerAgain.remove(roomid);
            out.add(new Object[]{roomid, message("2014", roomid)});
            out.add(new Object[]{"connected/" + other, pokerNotice(roomid, nickname(store, wowoId)
                    + " does not play again")});
        } else if (again.picks.containsKey(wowoId)) {
            return "You answered already";
        } else {
            again.picks.put(wowoId, 1);
            if (dealer) {
                again.publicCards = Math.max(0, Math.min(3, intOf(msg.getString("public_poker_card_num"))));
            }
            if (again.picks.size() < again.invited.size()) {
                if (!dealer) {
                    Map<String, Object> agreed = new LinkedHashMap<>();
                    agreed.put("send_wowoid", wowoId);
                    agreed.put("nickname", nickname(store, wowoId));
                    Map<String, Object> ask = message("2005", roomid);
                    ask.put("game_type", "card");
                    ask.put("start_status", 1);
                    ask.put("pk_invite_time", GAME_SECONDS);
                    ask.put("agree_list", Arrays.asList(agreed));
                    out.add(new Object[]{"connected/" + again.dealer, ask});
                }
            } else {
                again.status = "confirm";
                again.picks.clear();
                String player = dealer ? other : wowoId;
                Map<String, Object> start = message("2006", roomid);
                start.put("game_type", "card");
                start.put("pk_invite_time", GAME_SECONDS);
                start.put("pk_invite_msg_lan", lan(nickname(store, again.dealer) + " deals again with "
                        + again.publicCards + " public cards. Start?"));
                out.add(new Object[]{"connected/" + player, start});
            }
        }
        return null;
    }

    /** Calls off a PK, plate or dice invitation still short of players once its time (GAME_SECONDS) is up. */
    private static void callOffLater(Store store, GameState state, Duel duel) {
        state.later.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                boolean inviting;
                synchronized (state) {
                    inviting = "invite".equals(duel.status) && current(state);
                }
                if (inviting) {
                    roundTimeUp(store, duel);
                }
            }
        }, GAME_SECONDS * 1000L);
    }

    /** False once the stand-in this state belongs to was replaced by another (the tests' next one). */
    private static boolean current(GameState state) {
        return java.util.Objects.equals(state.server, System.getProperty("sweetchat.server"));
    }

    /**
     * A round's time is up: a running PK ends ({@link #pkEnd}), a PK invitation nobody took is
     * called off (3002, the stake paid back); a plate wheel or dice round still
     * inviting is called off for want of players, every stake paid back in coins and the room told
     * (2088 people_low; the starter may invite again). False when the round had nothing due.
     */
    static boolean roundTimeUp(Store store, Duel duel) {
        if ("pk".equals(duel.gameType)) {
            Map<String, Object> expired = null;
            synchronized (state(store)) {
                if ("invite".equals(duel.status)) {
                    duel.status = "over";
                    payStake(store, store.findUser("wowo_id", duel.starter), pkPrice(duel), pkCurrency(duel), 1);
                    expired = pkNotice(duel, "3002");
                } else if (!"playing".equals(duel.status)) {
                    return false;
                }
            }
            if (expired != null) {
                publish(store, duel.roomid, expired);
            } else {
                pkEnd(store, duel);
            }
            return true;
        }
        GameState state = state(store);
        Map<String, Object> msg;
        synchronized (state) {
            if (!("TurnNew".equals(duel.gameType) || "dice".equals(duel.gameType)) || !"invite".equals(duel.status)) {
                return false;
            }
            duel.status = "over";
            for (String player : duel.players) {
                credit(store, player, duel.need);
            }
            msg = message("2088", duel.roomid);
            msg.put("linkid", duel.linkid);
            msg.put("game_type", duel.gameType);
            msg.put("type_status", "people_low");
            msg.put("pk_fa_wowoid", duel.starter);
        }
        publish(store, duel.roomid, msg);
        return true;
    }

    /** 2002: a player joined the poker round (type 2 for the dealer, 1 for a player). */
    private static Map<String, Object> pokerSeat(Duel duel, String player) {
        Map<String, Object> msg = message("2002", duel.roomid);
        msg.put("game_type", "card");
        msg.put("send_wowoid", player);
        msg.put("type", player.equals(duel.dealer) ? 2 : 1);
        return msg;
    }

    /** 2026: what a poker round came to, shown to everyone it goes to. */
    private static Map<String, Object> pokerNotice(String roomid, String text) {
        Map<String, Object> msg = message("2026", roomid);
        msg.put("game_type", "card");
        msg.put("pk_invite_time", 0);
        msg.put("pk_invite_msg_lan", lan(text));
        return msg;
    }

    /** 2010: deals each player duel.need cards and one public card from a shuffled deck. */
    private static Map<String, Object> deal(Store store, GameState state, Duel duel) {
        List<Map<String, Object>> deck = new ArrayList<>();
        for (int color = 1; color <= 4; color++) {
            for (int num = 1; num <= 13; num++) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("num", num);
                card.put("color", color);
                card.put("show", 1);
                deck.add(card);
            }
        }
        java.util.Collections.shuffle(deck, state.random);
        Map<String, Object> msg = message("2010", duel.roomid);
        msg.put("game_type", "card");
        msg.put("pk_is_dealer", intOf(duel.dealer));
        List<Map<String, Object>> hands = new ArrayList<>();
        int next = 0;
        for (String player : duel.players) {
            List<Map<String, Object>> cards = new ArrayList<>(deck.subList(next, next + duel.need));
            next += duel.need;
            duel.hands.put(player, cards);
            Map<String, Object> hand = new LinkedHashMap<>();
            hand.put("send_wowoid", player);
            hand.put("type", 1);
            hand.put("user_cards", cards);
            hands.add(hand);
        }
        duel.hands.put("", new ArrayList<>(deck.subList(next, next + duel.publicCards)));
        msg.put("user_card_info", hands);
        msg.put("dealer_card", duel.hands.get(""));
        return msg;
    }

    /** True when card (num, color) is in the player's hand or is the public card. */
    private static boolean dealt(Duel duel, String player, JSONObject card) {
        for (String owner : Arrays.asList(player, "")) {
            for (Map<String, Object> held : duel.hands.getOrDefault(owner, new ArrayList<>())) {
                if (held.get("num").equals(card.getInteger("num")) && held.get("color").equals(card.getInteger("color"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A plate message: the round (stake, players joined of how many, pot) and who it is about. */
    private static Map<String, Object> plateMessage(Store store, Duel duel, String msgType, String about) {
        Map<String, Object> msg = message(msgType, duel.roomid);
        msg.put("linkid", duel.linkid);
        msg.put("game_type", duel.gameType);
        msg.put("pk_invite_time", "invite".equals(duel.status) ? GAME_SECONDS : 0);
        msg.put("coin_num_need", String.valueOf(duel.need));
        msg.put("people_num", String.valueOf(duel.people));
        msg.put("canyu_num", String.valueOf(duel.players.size()));
        msg.put("all_coin_num", String.valueOf(duel.need * duel.players.size()));
        msg.put("send_wowoid_own", about);
        List<Map<String, Object>> players = new ArrayList<>();
        for (String player : duel.players) {
            players.add(plateUser(store, player, duel.need));
        }
        msg.put("rank_info", players);
        return msg;
    }

    /** PlateUserModel: a player (user_id is the wowo id the room compares), coins and balances. */
    private static Map<String, Object> plateUser(Store store, String wowoId, int coins) {
        Map<String, Object> user = store.findUser("wowo_id", wowoId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", wowoId);
        row.put("all_coin_num", String.valueOf(coins));
        row.put("coin_num", user == null ? 0 : intOf(user.get("coin_num")));
        row.put("diamond_num", user == null ? 0 : intOf(user.get("diamond_num")));
        return row;
    }

    /** The pay prompt (2080) for a game message whose stake the sender cannot pay. */
    private static Map<String, Object> payPrompt(JSONObject sent, String roomid, String cz) {
        Map<String, Object> prompt = message("2080", roomid);
        prompt.put("is_cz", Integer.parseInt(cz));
        prompt.put("params", new LinkedHashMap<>(sent));
        prompt.put("pk_invite_msg_lan", lan("2".equals(cz)
                ? "Not enough coins. Pay the rest with diamonds?" : "Not enough coins. Top up?"));
        return prompt;
    }

    /** Throws the dice of a round everyone bet on, pays the winners and records them. */
    private static Map<String, Object> throwDice(Store store, GameState state, Duel duel) {
        List<Integer> dice = new ArrayList<>();
        int sum = 0;
        for (int i = 0; i < 3; i++) {
            dice.add(1 + state.random.nextInt(6));
            sum += dice.get(i);
        }
        String side = sum >= 11 ? "big" : "small";
        List<String> winners = new ArrayList<>();
        for (Map.Entry<String, String> bet : duel.bets.entrySet()) {
            if (side.equals(bet.getValue())) {
                winners.add(bet.getKey());
            }
        }
        if (winners.isEmpty()) {
            winners.add(duel.starter);
        }
        int pot = duel.need * duel.players.size();
        duel.status = "over";
        List<Map<String, Object>> winList = new ArrayList<>();
        List<Map<String, Object>> lostList = new ArrayList<>();
        for (int i = 0; i < winners.size(); i++) {
            int share = pot / winners.size() + (i == 0 ? pot % winners.size() : 0);
            credit(store, winners.get(i), share);
            payout(state, winners.get(i), share);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickname", nickname(store, winners.get(i)));
            row.put("coin_num_need", String.valueOf(share));
            state.diceWins.computeIfAbsent(duel.roomid, k -> new ArrayList<>()).add(row);
        }
        for (String player : duel.players) {
            boolean won = winners.contains(player);
            Map<String, Object> user = store.findUser("wowo_id", player);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("send_wowoid", player);
            row.put("nickname", nickname(store, player));
            row.put("bet_type", player.equals(duel.starter) ? "pk_user" : duel.bets.get(player));
            // A winner's share, or (negative) the stake a loser lost.
            row.put("coin_num_need", String.valueOf(won ? pot / winners.size() + (player.equals(winners.get(0))
                    ? pot % winners.size() : 0) : -duel.need));
            row.put("coin_num", user == null ? 0 : intOf(user.get("coin_num")));
            row.put("diamond_num", user == null ? 0 : intOf(user.get("diamond_num")));
            (won ? winList : lostList).add(row);
        }
        Map<String, Object> msg = diceMessage(store, duel, "2100");
        Map<String, Object> thrown = new LinkedHashMap<>();
        thrown.put("dice_list", dice);
        msg.put("dices", thrown);
        msg.put("dice_win_type", side);
        msg.put("win_user", winList);
        msg.put("lost_user", lostList);
        return msg;
    }

    /** A dice message: the round, its banker, the bets so far, the players and the room's last results. */
    private static Map<String, Object> diceMessage(Store store, Duel duel, String msgType) {
        Map<String, Object> msg = message(msgType, duel.roomid);
        msg.put("linkid", duel.linkid);
        msg.put("game_type", duel.gameType);
        msg.put("pk_fa_wowoid", duel.starter);
        msg.put("pk_invite_time", "over".equals(duel.status) ? 0 : GAME_SECONDS);
        Map<String, Object> bets = new LinkedHashMap<>();
        List<Map<String, Object>> big = new ArrayList<>();
        List<Map<String, Object>> small = new ArrayList<>();
        for (Map.Entry<String, String> bet : duel.bets.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("send_wowoid", bet.getKey());
            row.put("nickname", nickname(store, bet.getKey()));
            row.put("bet_type", bet.getValue());
            ("big".equals(bet.getValue()) ? big : small).add(row);
        }
        bets.put("big_list", big);
        bets.put("small_list", small);
        msg.put("bet_info", bets);
        List<Map<String, Object>> players = new ArrayList<>();
        for (String player : duel.players) {
            Map<String, Object> user = store.findUser("wowo_id", player);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user == null ? "" : String.valueOf(user.get("user_id")));
            row.put("all_coin_num", String.valueOf(duel.need));
            row.put("coin_num", user == null ? 0 : intOf(user.get("coin_num")));
            row.put("diamond_num", user == null ? 0 : intOf(user.get("diamond_num")));
            players.add(row);
        }
        msg.put("user_canyu", players);
        return msg;
    }

    private static Map<String, Object> startCheck(GameState state, String roomid, String wowoId, String msgType) {
        boolean busy = running(state, roomid) != null;
        String ten = state.tenPlayers.get(roomid);
        busy = busy || (ten != null && !ten.equals(wowoId));
        Map<String, Object> reply = message(msgType, roomid);
        reply.put("send_wowoid", wowoId);
        reply.put("game_status", busy ? 2 : 1);
        if (busy) {
            reply.put("pk_invite_msg_lan", lan("A game is already running in this room"));
        }
        return reply;
    }

    /**
     * The flag grab (2044, game_type insertFlag) answered with 2043: a flag on every taken seat of
     * roomid (send_wowoid, the user's country_img as country_image) for flagSeconds.
     */
    private static Map<String, Object> flagGrab(Store store, String roomid) {
        List<String> seated = new ArrayList<>();
        RoomRoutes.State rooms = store.area(RoomRoutes.State.class, RoomRoutes.State::new);
        synchronized (rooms) {
            RoomRoutes.Live live = rooms.rooms.get(roomid);
            if (live != null) {
                for (Map<String, Object> seat : live.seats.values()) {
                    if (Integer.valueOf(0).equals(seat.get("is_null"))) {
                        seated.add(String.valueOf(seat.get("mic_wowo_id")));
                    }
                }
            }
        }
        List<Map<String, Object>> flags = new ArrayList<>();
        for (String wowoId : seated) {
            Map<String, Object> user = store.findUser("wowo_id", wowoId);
            Map<String, Object> flag = new LinkedHashMap<>();
            flag.put("send_wowoid", wowoId);
            flag.put("country_image", user == null || user.get("country_img") == null ? "" : user.get("country_img"));
            flag.put("pk_invite_time", state(store).flagSeconds);
            flags.add(flag);
        }
        Map<String, Object> msg = message("2043", roomid);
        msg.put("game_type", "insertFlag");
        msg.put("flag_list", flags);
        return msg;
    }

    /** The round not yet over in roomid, or null. */
    private static Duel running(GameState state, String roomid) {
        for (Duel duel : state.duels.values()) {
            if (roomid.equals(duel.roomid) && !"over".equals(duel.status)) {
                return duel;
            }
        }
        return null;
    }

    private static Map<String, Object> message(String msgType, String roomid) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("msg_type", msgType);
        msg.put("roomid", roomid);
        return msg;
    }

    /** Publishes a game message to the room's topic. */
    private static void publish(Store store, String topic, Map<String, Object> msg) {
        store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new).publish(topic, JSON.toJSONString(msg));
    }

    private static String nickname(Store store, String wowoId) {
        Map<String, Object> user = store.findUser("wowo_id", wowoId);
        return user == null ? wowoId : String.valueOf(user.get("nickname"));
    }

    /**
     * A box duel message (2124 / 2125 / 2121): the stake, the boxes with who opened which, and the
     * players with their balances.
     */
    private static Map<String, Object> boxMessage(Store store, Duel duel, String msgType) {
        Map<String, Object> msg = message(msgType, duel.roomid);
        msg.put("linkid", duel.linkid);
        msg.put("game_type", duel.gameType);
        msg.put("start_num", String.valueOf(duel.need));
        msg.put("flag_num", String.valueOf(duel.flags));
        msg.put("pk_invite_time", "over".equals(duel.status) ? 0 : GAME_SECONDS);
        msg.put("flag_show_close", 0);
        List<Map<String, Object>> players = new ArrayList<>();
        for (String player : duel.players) {
            Map<String, Object> user = store.findUser("wowo_id", player);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("wowo_id", player);
            row.put("coin_num", user == null ? 0 : intOf(user.get("coin_num")));
            row.put("diamon_num", user == null ? 0 : intOf(user.get("diamond_num")));
            players.add(row);
        }
        msg.put("flag_agree_list", players);
        List<Map<String, Object>> boxes = new ArrayList<>();
        for (int index = 1; index <= duel.flags; index++) {
            Map<String, Object> box = new LinkedHashMap<>();
            box.put("index", index);
            box.put("linkid", duel.linkid);
            List<Map<String, Object>> owners = new ArrayList<>();
            for (Map.Entry<String, Integer> open : duel.opened.entrySet()) {
                if (open.getValue() == index) {
                    Map<String, Object> owner = new LinkedHashMap<>();
                    owner.put("send_wowoid", open.getKey());
                    owners.add(owner);
                }
            }
            box.put("win_userinfo", owners);
            boxes.add(box);
        }
        msg.put("chequer", boxes);
        return msg;
    }

    /** Tells the room a duel was called off for want of players (2118 / 2131, the starter may invite again). */
    private static void publishCalledOff(Store store, Duel duel) {
        Map<String, Object> msg = message("newFlag".equals(duel.gameType) ? "2118" : "2131", duel.roomid);
        msg.put("linkid", duel.linkid);
        msg.put("send_wowoid", duel.starter);
        publish(store, duel.roomid, msg);
    }

    /**
     * A turn message (2134 the wheel / 2138 a round): the players (DiceUserModel rows: their win,
     * balances) and what each spun so far; game_over once everyone spun.
     */
    private static Map<String, Object> turnMessage(Store store, Duel duel, String msgType) {
        Map<String, Object> msg = message(msgType, duel.roomid);
        msg.put("linkid", duel.linkid);
        msg.put("game_type", duel.gameType);
        msg.put("pk_fa_wowoid", duel.starter);
        msg.put("game_over", String.valueOf("over".equals(duel.status)));
        msg.put("background_img", "");
        List<Map<String, Object>> players = new ArrayList<>();
        List<Map<String, Object>> spins = new ArrayList<>();
        for (String player : duel.players) {
            Map<String, Object> user = store.findUser("wowo_id", player);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("send_wowoid", player);
            row.put("nickname", nickname(store, player));
            // Once over: the pot, or (negative) the stake a loser lost; 0 while the wheel runs.
            row.put("coin_num_need", String.valueOf(duel.winner == null ? 0
                    : player.equals(duel.winner) ? duel.need * duel.players.size() : -duel.need));
            row.put("coin_num", user == null ? 0 : intOf(user.get("coin_num")));
            row.put("diamond_num", user == null ? 0 : intOf(user.get("diamond_num")));
            players.add(row);
            if (duel.picks.containsKey(player)) {
                Map<String, Object> spin = new LinkedHashMap<>();
                spin.put("msg", nickname(store, player) + " " + duel.picks.get(player));
                spins.add(spin);
            }
        }
        msg.put("agree_list_info", players);
        msg.put("msg_list", spins);
        return msg;
    }

    /**
     * A player stops the wheel (2137): they get a number 1-9 once (2136); when every player spun,
     * the highest takes the pot and the round update says game_over (2138).
     */
    static void spin(Store store, String linkid, String wowoId) {
        GameState state = state(store);
        List<Map<String, Object>> out = new ArrayList<>();
        String roomid;
        synchronized (state) {
            Duel duel = linkid == null ? null : state.duels.get(linkid);
            if (duel == null || !"playing".equals(duel.status) || !"TurnNew1_9".equals(duel.gameType)
                    || !duel.players.contains(wowoId) || duel.picks.containsKey(wowoId)) {
                return;
            }
            roomid = duel.roomid;
            int number = 1 + state.random.nextInt(9);
            duel.picks.put(wowoId, number);
            Map<String, Object> stopped = message("2136", roomid);
            stopped.put("linkid", linkid);
            stopped.put("send_wowoid", wowoId);
            stopped.put("win_index_num", number);
            out.add(stopped);
            if (duel.picks.size() == duel.players.size()) {
                finish(store, duel);
            }
            out.add(turnMessage(store, duel, "2138"));
        }
        for (Map<String, Object> msg : out) {
            publish(store, roomid, msg);
        }
    }

    /** BottomGameModel list: the games the room's menu offers (an H5 game with its page on host). */
    static String gameList(Store store, ApiRequest request, String host) {
        List<String> games = state(store).openGames.get(request.opt("room_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String game : games == null ? ALL_GAMES : games) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("game", game);
            item.put("game_name", game);
            item.put("imgName", "");
            item.put("lhj_id", game);
            item.put("open_url", H5_GAMES.contains(game) ? host + H5_GAME + game : "");
            list.add(item);
        }
        return Envelope.ok(list);
    }

    /** PlateStartModel: the stakes and player counts a game may start with (boxes for newFlag). */
    static String startRule(String gameType) {
        if (gameType == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "game_type is required");
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("game_type", gameType);
        model.put("coin_list", COINS);
        model.put("people_list", PEOPLE);
        if ("newFlag".equals(gameType)) {
            model.put("flag_list", FLAGS);
        }
        return Envelope.ok(model);
    }

    /** GameHelpModel: the rules of game_type in three languages. */
    static String help(ApiRequest request) {
        String gameType = request.opt("game_type");
        if (gameType == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "game_type is required");
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("game_type", gameType);
        model.put("en_title", gameType + " rules");
        model.put("zh_title", gameType + " 规则");
        model.put("ar_title", gameType);
        model.put("en", "Everyone pays the stake; the winner takes the pot.");
        model.put("zh", "每人支付赌注，赢家拿走奖池。");
        model.put("ar", "Everyone pays the stake; the winner takes the pot.");
        return Envelope.ok(model);
    }

    /** Three GameTenAllModel rounds for user_id, one per stake. */
    static String tenInfo(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        if (userId == null || store.getUser(userId) == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        GameState state = state(store);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (state) {
            for (int stake : TEN_STAKES) {
                String linkid = "ten_" + state.nextLink++;
                Map<String, Object> round = new HashMap<>();
                round.put("user_id", userId);
                round.put("need_coin", stake);
                state.tenRounds.put(linkid, round);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("linkid", linkid);
                item.put("need_coin", String.valueOf(stake));
                list.add(item);
            }
        }
        return Envelope.ok(list);
    }

    /**
     * GameTenResultModel: the stake is paid; stopping within 0.01 s of 10 s wins ten times it,
     * within 0.1 s twice it. A round is played once, and only by its own user.
     */
    static String tenEnd(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        Map<String, Object> user = userId == null ? null : store.getUser(userId);
        GameState state = state(store);
        Map<String, Object> round;
        synchronized (state) {
            round = state.tenRounds.get(request.opt("linkid"));
            if (user == null || round == null || !userId.equals(round.get("user_id")) || round.containsKey("done")) {
                return Envelope.fail(CODE_BAD_REQUEST, "no such round");
            }
            double second;
            try {
                second = Double.parseDouble(request.get("now_second"));
            } catch (RuntimeException e) {
                return Envelope.fail(CODE_BAD_REQUEST, "now_second is required");
            }
            int need = (Integer) round.get("need_coin");
            int coins = intOf(user.get("coin_num"));
            if (coins < need) {
                return Envelope.fail(CODE_NO_COINS, "Not enough coins");
            }
            round.put("done", Boolean.TRUE);
            String roomid = request.opt("roomid");
            if (roomid != null && String.valueOf(user.get("wowo_id")).equals(state.tenPlayers.get(roomid))) {
                state.tenPlayers.remove(roomid);
            }
            double off = Math.abs(second - 10d);
            int win = off <= 0.01 ? need * 10 : off <= 0.1 ? need * 2 : 0;
            coins = coins - need + win;
            Map<String, Object> changes = new HashMap<>();
            changes.put("coin_num", coins);
            store.updateUser(userId, changes);
            if (win > 0) {
                payout(state, String.valueOf(user.get("wowo_id")), win);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("win_coin", String.valueOf(win));
            result.put("now_second", second);
            result.put("coin_num", coins);
            result.put("diamond_num", intOf(user.get("diamond_num")));
            result.put("show_msg", win > 0 ? "1" : "0");
            return Envelope.ok(result);
        }
    }

    /**
     * BoxResultModel of URL_BOX_START / URL_TURN_INVITE: opens a round in roomid with the starter
     * as its first player. back_status "2" (a notice) while another round runs in the room;
     * back_status "1" when the starter can't pay: is_cz "2" when diamonds could make up the coins
     * (the client then retries with money_type "1"), else "1" (top up). "0" = invited.
     */
    static String invite(Store store, ApiRequest request, String gameType) {
        String roomid = request.opt("roomid");
        String wowoId = request.opt("pk_fa_wowoid");
        Map<String, Object> user = wowoId == null ? null : store.findUser("wowo_id", wowoId);
        int need = intOf(request.get("coin_num_need"));
        int people = intOf(request.get("people_num"));
        if (roomid == null || user == null || need <= 0 || people < 2) {
            return Envelope.fail(CODE_BAD_REQUEST, "bad game request");
        }
        GameState state = state(store);
        synchronized (state) {
            String ten = state.tenPlayers.get(roomid);
            if (running(state, roomid) != null || (ten != null && !ten.equals(wowoId))) {
                return boxResult("2", null, request, "A game is already running in this room");
            }
            String cz = pay(store, user, need, request.opt("money_type"));
            if (cz != null) {
                return boxResult("1", cz, request, "2".equals(cz)
                        ? "Not enough coins. Pay the rest with diamonds?" : "Not enough coins. Top up?");
            }
            Duel duel = state.open("newFlag".equals(gameType) ? "box_" : "turn_", roomid, gameType, wowoId);
            duel.need = need;
            duel.people = people;
            duel.flags = Math.max(intOf(request.get("flag_num")), people);
            duel.players.add(wowoId);
            Map<String, Object> params = requestParams(request);
            params.put("linkid", duel.linkid);
            boolean box = "newFlag".equals(gameType);
            Map<String, Object> msg = message(box ? "2123" : "2129", roomid);
            msg.put("linkid", duel.linkid);
            msg.put("game_type", gameType);
            msg.put("pk_fa_wowoid", wowoId);
            msg.put("pk_invite_time", GAME_SECONDS);
            msg.put("pk_invite_msg_lan", lan(nickname(store, wowoId) + " invites you to "
                    + (box ? "a mystery box duel" : "the 1-9 wheel") + " for " + need + " coins"));
            publish(store, roomid, msg);
            return Envelope.ok(boxModel("0", null, params, "Invitation sent"));
        }
    }

    /**
     * BoxResultModel of URL_BOX_AGREE / URL_TURN_AGREE: pk_is_agree "1" joins (paying the stake,
     * with the same is_cz rule as the invite), "3" refuses. back_status "4" = a notice (round gone,
     * full or already joined).
     */
    static String agree(Store store, ApiRequest request) {
        String wowoId = request.opt("send_wowoid");
        Map<String, Object> user = wowoId == null ? null : store.findUser("wowo_id", wowoId);
        GameState state = state(store);
        synchronized (state) {
            Duel duel = state.duels.get(request.opt("linkid"));
            if (user == null || duel == null || !"invite".equals(duel.status)) {
                return boxResult("4", null, request, "This game is no longer open");
            }
            if (!"1".equals(request.opt("pk_is_agree"))) {
                return boxResult("0", null, request, "Refused");
            }
            if (duel.players.contains(wowoId)) {
                return boxResult("4", null, request, "You already joined");
            }
            if (duel.players.size() >= duel.people) {
                return boxResult("4", null, request, "The game is full");
            }
            String cz = pay(store, user, duel.need, request.opt("money_type"));
            if (cz != null) {
                return boxResult("1", cz, request, "2".equals(cz)
                        ? "Not enough coins. Pay the rest with diamonds?" : "Not enough coins. Top up?");
            }
            duel.players.add(wowoId);
            if (duel.players.size() == duel.people) {
                Map<String, Object> msg = message("newFlag".equals(duel.gameType) ? "2117" : "2133", duel.roomid);
                msg.put("linkid", duel.linkid);
                msg.put("pk_invite_time", GAME_SECONDS);
                msg.put("pk_invite_msg_lan", lan("Everyone joined. Start the game?"));
                publish(store, "connected/" + duel.starter, msg);
            }
            return boxResult("0", null, request, "Joined");
        }
    }

    /**
     * BoxResultModel of URL_BOX_START_PLAY / URL_TURN_START, from the round's starter only (the
     * sender's user_id): pk_start_again "1" starts the round once at least two players joined; "2" (or too few players) calls it off and pays every
     * player back. A started box duel shows its board (2124), a started turn game its wheel (2134);
     * the turn game's players then stop the wheel over MQTT (see {@link #spin}).
     */
    static String startPlay(Store store, ApiRequest request) {
        GameState state = state(store);
        synchronized (state) {
            Duel duel = state.duels.get(request.opt("linkid"));
            if (duel == null || !"invite".equals(duel.status)) {
                return boxResult("4", null, request, "This game is no longer open");
            }
            Map<String, Object> caller = request.opt("user_id") == null ? null : store.getUser(request.opt("user_id"));
            if (caller == null || !duel.starter.equals(String.valueOf(caller.get("wowo_id")))) {
                return boxResult("4", null, request, "Only the starter can start the game");
            }
            if (!"1".equals(request.opt("pk_start_again")) || duel.players.size() < 2) {
                duel.status = "over";
                for (String player : duel.players) {
                    credit(store, player, duel.need);
                }
                if (duel.players.size() < 2) {
                    publishCalledOff(store, duel);
                }
                return boxResult("4", null, request, "The game was called off");
            }
            duel.status = "playing";
            if ("TurnNew1_9".equals(duel.gameType)) {
                publish(store, duel.roomid, turnMessage(store, duel, "2134"));
            } else {
                publish(store, duel.roomid, boxMessage(store, duel, "2124"));
            }
            return boxResult("0", null, request, "Started");
        }
    }

    /**
     * BoxResultModel of URL_BOX_OPEN: a player opens one box (index 1..flag_num) once. When every
     * player has opened one, a prize box is drawn; the player who opened it takes the pot, and when
     * nobody did the pot goes to the one whose box is nearest to it.
     */
    static String openBox(Store store, ApiRequest request) {
        String wowoId = request.opt("send_wowoid");
        int index = intOf(request.get("index"));
        GameState state = state(store);
        synchronized (state) {
            Duel duel = state.duels.get(request.opt("linkid"));
            if (duel == null || !"playing".equals(duel.status) || !duel.players.contains(wowoId)) {
                return boxResult("4", null, request, "You are not playing this game");
            }
            if (duel.picks.containsKey(wowoId) || index < 1 || index > duel.flags
                    || duel.picks.containsValue(index)) {
                return boxResult("4", null, request, "Pick another box");
            }
            duel.picks.put(wowoId, index);
            duel.opened.put(wowoId, index);
            if (duel.picks.size() < duel.players.size()) {
                publish(store, duel.roomid, boxMessage(store, duel, "2125"));
                return boxResult("0", null, request, "Opened");
            }
            int prize = 1 + state.random.nextInt(duel.flags);
            for (Map.Entry<String, Integer> pick : duel.picks.entrySet()) {
                pick.setValue(duel.flags - Math.abs(pick.getValue() - prize));
            }
            finish(store, duel);
            Map<String, Object> msg = boxMessage(store, duel, "2121");
            List<Map<String, Object>> ranked = new ArrayList<>();
            List<Map<String, Object>> lost = new ArrayList<>();
            for (String player : duel.players) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("send_wowoid", player);
                row.put("nickname", nickname(store, player));
                boolean won = player.equals(duel.winner);
                // The pot, or (negative) the stake a loser lost.
                row.put("coin_num_need", String.valueOf(won ? duel.need * duel.players.size() : -duel.need));
                (won ? ranked : lost).add(row);
            }
            msg.put("rank_user", ranked);
            msg.put("lost_user", lost);
            msg.put("type", String.valueOf(prize));
            publish(store, duel.roomid, msg);
            return boxResult("0", null, request, "Opened");
        }
    }

    /** The highest pick wins the whole pot (first player on a tie). */
    private static void finish(Store store, Duel duel) {
        int best = Integer.MIN_VALUE;
        for (Map.Entry<String, Integer> pick : duel.picks.entrySet()) {
            if (pick.getValue() > best) {
                best = pick.getValue();
                duel.winner = pick.getKey();
            }
        }
        duel.status = "over";
        credit(store, duel.winner, duel.need * duel.players.size());
        payout(state(store), duel.winner, duel.need * duel.players.size());
    }

    private static void payout(GameState state, String wowoId, int coins) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("wowo_id", wowoId);
        entry.put("coins", coins);
        entry.put("time", System.currentTimeMillis());
        state.payouts.add(entry);
    }

    /**
     * RankModel list: the users by the coins the games paid them, most first; date_index 0 counts
     * today's payouts, 1 the last seven days, anything else all of them.
     */
    static String gameRank(Store store, ApiRequest request) {
        return Envelope.ok(gameRanking(store, request.getInt("date_index", 2)));
    }

    /** The rows of gameRank for dateIndex. */
    static List<Map<String, Object>> gameRanking(Store store, int dateIndex) {
        long now = System.currentTimeMillis();
        long since = dateIndex == 0 ? now - 24L * 3600 * 1000 : dateIndex == 1 ? now - 7L * 24 * 3600 * 1000 : 0;
        GameState state = state(store);
        Map<String, Integer> totals = new LinkedHashMap<>();
        synchronized (state) {
            for (Map<String, Object> entry : state.payouts) {
                if ((Long) entry.get("time") >= since) {
                    String wowoId = (String) entry.get("wowo_id");
                    totals.put(wowoId, totals.getOrDefault(wowoId, 0) + (Integer) entry.get("coins"));
                }
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> total : sorted) {
            Map<String, Object> user = store.findUser("wowo_id", total.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("wowo_id", total.getKey());
            row.put("nickname", user == null ? "" : user.get("nickname"));
            row.put("icon_url", user == null ? "" : user.get("icon_url"));
            row.put("sex", user == null ? 0 : user.get("sex"));
            row.put("count", String.valueOf(total.getValue()));
            list.add(row);
        }
        return list;
    }

    /** The room's recorded winners (DiceUserModel rows), newest first. */
    static String winList(Map<String, List<Map<String, Object>>> wins, ApiRequest request) {
        List<Map<String, Object>> list = wins.get(request.opt("roomid"));
        List<Map<String, Object>> copy = new ArrayList<>();
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                copy.add(new LinkedHashMap<>(list.get(i)));
            }
        }
        return Envelope.ok(copy);
    }

    /**
     * Takes need from the user's coins (money_type "1": diamonds at exchange_ratio make up what the
     * coins lack). Returns null when paid, else the is_cz code: "2" = diamonds would cover it, "1" =
     * top up.
     */
    private static String pay(Store store, Map<String, Object> user, int need, String moneyType) {
        int coins = intOf(user.get("coin_num"));
        int diamonds = intOf(user.get("diamond_num"));
        int ratio = Math.max(1, intOf(store.config().get("exchange_ratio")));
        Map<String, Object> changes = new HashMap<>();
        if (coins >= need) {
            changes.put("coin_num", coins - need);
        } else if (coins + diamonds * ratio >= need) {
            if (!"1".equals(moneyType)) {
                return "2";
            }
            int missing = need - coins;
            changes.put("coin_num", 0);
            changes.put("diamond_num", diamonds - (missing + ratio - 1) / ratio);
        } else {
            return "1";
        }
        store.updateUser(String.valueOf(user.get("user_id")), changes);
        return null;
    }

    private static void credit(Store store, String wowoId, int coins) {
        Map<String, Object> user = store.findUser("wowo_id", wowoId);
        if (user != null) {
            Map<String, Object> changes = new HashMap<>();
            changes.put("coin_num", intOf(user.get("coin_num")) + coins);
            store.updateUser(String.valueOf(user.get("user_id")), changes);
        }
    }

    private static String boxResult(String backStatus, String isCz, ApiRequest request, String msg) {
        return Envelope.ok(boxModel(backStatus, isCz, requestParams(request), msg));
    }

    private static Map<String, Object> lan(String msg) {
        Map<String, Object> lan = new LinkedHashMap<>();
        lan.put("en", msg);
        lan.put("zh", msg);
        lan.put("ar", msg);
        return lan;
    }

    /** BoxResultModel: back_status, is_cz, the request's params (for a retry) and the message. */
    private static Map<String, Object> boxModel(String backStatus, String isCz, Map<String, Object> params, String msg) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("back_status", backStatus);
        if (isCz != null) {
            model.put("is_cz", isCz);
        }
        model.put("params", params);
        model.put("pk_invite_msg_lan", lan(msg));
        return model;
    }

    /** The game fields of the request, as PlateSendModel names them. */
    private static Map<String, Object> requestParams(ApiRequest request) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (String key : Arrays.asList("game_type", "linkid", "pk_is_agree", "pk_fa_wowoid", "money_type",
                "coin_num_need", "people_num", "flag_num", "index")) {
            String value = request.opt(key);
            if (value != null) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static int intOf(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
