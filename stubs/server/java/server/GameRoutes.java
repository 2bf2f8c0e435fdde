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
 * {@link #poker}; 2023 asks whether poker may start, answered by 2024).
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

    /** Failure code for a missing or unknown user or round. */
    static final int CODE_BAD_REQUEST = 1001;
    /** Failure code of URL_GAME_TEN_END when the stake is more than the user's coins. */
    static final int CODE_NO_COINS = 1002;

    /** Games a room offers until a test changes GameState.openGames. */
    static final List<String> ALL_GAMES = Arrays.asList("TurnNew1_9", "Lucky777", "ten", "TurnNew", "dice",
            "pk", "poker", "InsertFlag", "card", "wakuang", "ferris");
    static final List<String> COINS = Arrays.asList("10", "50", "100", "500");
    static final List<String> PEOPLE = Arrays.asList("2", "3", "4", "5", "6");
    static final List<String> FLAGS = Arrays.asList("3", "6", "9");
    static final int[] TEN_STAKES = {10, 50, 100};
    /** Seconds the room gives to answer an invitation or to open a box. */
    static final int GAME_SECONDS = 30;

    private GameRoutes() {
    }

    /** The game area's stored state. */
    public static final class GameState {
        /** room id -> the game keys its menu offers (absent: ALL_GAMES). */
        public final Map<String, List<String>> openGames = new HashMap<>();
        /** room id -> winners of the plate wheel / dice rounds (nickname, coin_num_need). */
        public final Map<String, List<Map<String, Object>>> plateWins = new HashMap<>();
        public final Map<String, List<Map<String, Object>>> diceWins = new HashMap<>();
        /** Every game payout: {wowo_id, coins, time}, in order. */
        public final List<Map<String, Object>> payouts = new ArrayList<>();
        /** ten-second round id -> {user_id, need_coin, done}. */
        final Map<String, Map<String, Object>> tenRounds = new HashMap<>();
        /** duel (box or turn) round id -> round. */
        final Map<String, Duel> duels = new LinkedHashMap<>();
        /** room id -> wowo id of the user playing the ten-second game there. */
        final Map<String, String> tenPlayers = new HashMap<>();
        final Random random = new Random();
        int nextLink = 1;

        /** The players who played cards in the round not yet over in roomid (poker). */
        public synchronized List<String> played(String roomid) {
            Duel duel = running(this, roomid);
            return duel == null ? new ArrayList<>() : new ArrayList<>(duel.picks.keySet());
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
        /** player -> the cards dealt to them; "" -> the public cards (poker). */
        final Map<String, List<Map<String, Object>>> hands = new LinkedHashMap<>();
        /** player -> "big" or "small" (dice; the starter is the banker and does not bet). */
        final Map<String, String> bets = new LinkedHashMap<>();
        String winner;
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        server.route(GAME_LIST, request -> {
            // The room asks for its games on entry: from then on the game service hears its checks.
            store.area(Service.class, Service::new).listen(store);
            return gameList(store, request);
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
        // The stand-in holds no card game rounds, so a room's sync has nothing to send again.
        server.route(SEVEN_SYNC, request -> request.opt("room_id") == null
                ? Envelope.fail(CODE_BAD_REQUEST, "room_id is required") : Envelope.ok());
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
        if (Arrays.asList("2000", "2003", "2011", "2017", "2019").contains(msgType)) {
            poker(store, msg, roomid, wowoId);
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
                    duel = new Duel();
                    duel.linkid = "dice_" + state.nextLink++;
                    duel.roomid = roomid;
                    duel.gameType = "dice";
                    duel.starter = wowoId;
                    duel.need = need;
                    duel.people = people;
                    duel.players.add(wowoId);
                    state.duels.put(duel.linkid, duel);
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
                    duel = new Duel();
                    duel.linkid = "plate_" + state.nextLink++;
                    duel.roomid = roomid;
                    duel.gameType = "TurnNew";
                    duel.starter = wowoId;
                    duel.need = need;
                    duel.people = people;
                    duel.players.add(wowoId);
                    state.duels.put(duel.linkid, duel);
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
                    duel = new Duel();
                    duel.linkid = "card_" + state.nextLink++;
                    duel.roomid = roomid;
                    duel.gameType = "card";
                    duel.starter = wowoId;
                    duel.need = cards;
                    duel.people = 2;
                    duel.dealer = dealer;
                    duel.invited.add(dealer);
                    duel.invited.add(invitee);
                    state.duels.put(duel.linkid, duel);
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
        duel.hands.put("", new ArrayList<>(deck.subList(next, next + 1)));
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
            row.put("coin_num_need", String.valueOf(won ? pot / winners.size() + (player.equals(winners.get(0))
                    ? pot % winners.size() : 0) : duel.need));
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
            row.put("coin_num_need", String.valueOf(player.equals(duel.winner) ? duel.need * duel.players.size() : 0));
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

    /** BottomGameModel list: the games the room's menu offers. */
    static String gameList(Store store, ApiRequest request) {
        List<String> games = state(store).openGames.get(request.opt("room_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String game : games == null ? ALL_GAMES : games) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("game", game);
            item.put("game_name", game);
            item.put("imgName", "");
            item.put("lhj_id", game);
            item.put("open_url", "wakuang".equals(game) || "ferris".equals(game) ? "/h5/game/" + game : "");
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
            Duel duel = new Duel();
            duel.linkid = ("newFlag".equals(gameType) ? "box_" : "turn_") + state.nextLink++;
            duel.roomid = roomid;
            duel.gameType = gameType;
            duel.starter = wowoId;
            duel.need = need;
            duel.people = people;
            duel.flags = Math.max(intOf(request.get("flag_num")), people);
            duel.players.add(wowoId);
            state.duels.put(duel.linkid, duel);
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
                row.put("coin_num_need", String.valueOf(won ? duel.need * duel.players.size() : duel.need));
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
        int dateIndex = request.getInt("date_index", 2);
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
        return Envelope.ok(list);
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
