/*
 * Holds a flat data record that extends LinkModel, built from private fields typed as UserModel,
 * RoomModel, MicPlaceModel, LanguageModel, the Pk-, Seven-, Poker-, Plate-, Dice- and
 * Flag-prefixed models, and plain Strings, ints and booleans. Every method is a getter or setter
 * that reads or writes exactly one field, with no parsing, validation, copying or derived values.
 * Nothing ties fields together, so a consumer picks which ones to read and must expect null
 * references, zero ints and false booleans for anything never set. Lists and nested models are
 * shared by reference between whoever sets them and whoever reads them.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.model.chatroom.DoubleClickGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.Rank3Model;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketRewardModel;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketUserListModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

/**
 * Inherits LinkModel, so whatever that class declares sits alongside these fields. No constructor
 * is written here, so the implicit no-argument one leaves every field at its Java default: null
 * for Strings, lists and models, 0 for ints, false for booleans. The one exception is is_baomic,
 * which starts as "0".
 */
public class LinkResultModel extends LinkModel {
    private String password;
    /**
     * online_wowo_id is one of many separate id Strings in this class, including wowo_id,
     * main_wowo_id, to_wowo_id and invite_wowo_id. Each has its own accessors and none is filled
     * from another, so reading the wrong one gives null rather than a related value.
     */
    private String online_wowo_id;
    /**
     * room_id and the later roomid are two independent fields with different accessors, getRoom_id
     * and getRoomid. Setting one leaves the other untouched, and it stays null if nothing else
     * sets it.
     */
    private String room_id;
    /**
     * An int field that was never set reads as 0, the same as an explicit zero. Code that must
     * tell an absent value from a real 0 cannot do so from this field alone. The same holds for
     * every int field below.
     */
    private int invite_second;

    private UserModel user_info;
    private RoomModel room_info;
    private MicPlaceModel blind_mic_info;
    /**
     * The setter stores the list it receives, and the getter hands back that same list. A caller
     * that adds or removes elements changes what every other holder of this object sees. A null
     * list passed in is kept as null.
     */
    private List<SendGiftToUserModel> to_info;
    private OneGiftMsgModel oneGiftMsgModel;
    /**
     * send_wowo_id, send_wowoid and send_wowoid_own are three unrelated fields despite their
     * similar spelling. Which one carries a value depends only on which setter the producer
     * called, so readers must use the exact accessor that matches.
     */
    private String send_wowo_id;
    /**
     * msg_list and turn_data share the element type TurnInfoModel but are separate fields. Nothing
     * here copies or merges one into the other, and either may be null while the other is filled.
     */
    private List<TurnInfoModel> msg_list;
    private List<TurnInfoModel> turn_data;
    private DoubleClickGiftMsgModel double_click;
    private int hot;
    /**
     * svg_list is a List of RoomSvgaModel, while open_svga and svga further down are single
     * Strings. The three are independent, and none is derived from the others.
     */
    private List<RoomSvgaModel> svg_list;
    private MeetConfigModel config;
    private int second;
    /**
     * num is a String even though its name reads as numeric. Arithmetic needs the caller to parse
     * it, for example Integer.parseInt("12") gives 12, while parsing null or "abc" throws
     * NumberFormatException. Many other count-like fields below are Strings too.
     */
    private String num;
    private String wowo_id;
    private List<MeetHotModel> hat_list;

    private int timeout;
    /**
     * share_content, share_content_en and share_content_ar are three independent Strings. No
     * getter falls back from one to another, so a caller wanting a default when one of them is
     * null must choose it itself.
     */
    private String share_content;
    private String share_content_en;
    private String share_content_ar;
    private String nickname;
    private String icon_url;
    private int wait_time;
    private int level;
    /**
     * messages holds a single LanguageModel. The later msg_data holds a List of them, and
     * pk_invite_msg_lan holds another single one. All three are separate and filled separately.
     */
    private LanguageModel messages;
    private List<RoomRocketRewardModel> reward;
    private String open_svga;
    private String gift_name;
    private MeetEndModel xdgb_anim;
    private String to_wowo_id;
    private String status;
    /**
     * Boolean fields here get is-prefixed getters, isNext and isCheck_status, following the
     * JavaBeans naming rule for boolean properties. Both default to false, which cannot be told
     * apart from an explicit false.
     */
    private boolean next;
    private String linkid;
    private String svga;

    /**
     * user_id is a separate String from leave_user_id and from the ids inside user_info or
     * m_user_info. Nothing keeps them consistent with each other.
     */
    private String user_id;

    private String invite_nickname;
    private String main_wowo_id;
    private String image;
    /**
     * need is a String while current is an int, so combining them needs a parse first. For
     * example, Integer.parseInt("500") - 120 gives 380, and a null or non-digit need throws
     * NumberFormatException before any arithmetic happens.
     */
    private String need;
    private int current;
    private int open;

    /**
     * Despite its name, sing_mic_list holds a single MicPlaceModel, not a List. all_mic_list on
     * the next field is the actual List, and the two are independent of each other.
     */
    private MicPlaceModel sing_mic_list;
    private List<MicPlaceModel> all_mic_list;

    private String award_type;
    /**
     * rank_models, rank_info and rank_user are three separate ranking lists with different element
     * types: Rank3Model, PlateUserModel and DiceUserModel. A reader has to use the one whose type
     * matches what it expects, because nothing converts between them.
     */
    private List<Rank3Model> rank_models;
    private MicPlaceModel no_micplace_info;
    /**
     * Unlike most fields, micFaceModel and oneGiftMsgModel use camelCase names, so their accessors
     * are getMicFaceModel and getOneGiftMsgModel. Any code that finds properties by name must use
     * these exact spellings.
     */
    private MicFaceModel micFaceModel;

    /**
     * update_online_num is stored as a String, not an int, so a caller must parse it before
     * treating it as a count.
     */
    private String update_online_num;
    private String notice;
    /**
     * admin_ids_new is one String, not a list. Splitting it into individual ids, if needed, is
     * left to whoever reads it.
     */
    private String admin_ids_new;

    private String pk_id;
    private String type;
    /**
     * time is a String, not a number or date type. Comparing or adding to it requires the caller
     * to parse it first, and nothing here checks its format.
     */
    private String time;

    /**
     * pk_fa_user is a single UserModel, while pk_to_user is a List of UserModel. Code handling
     * both must treat one as an object and the other as a collection that may be null or empty.
     */
    private UserModel pk_fa_user;
    private List<UserModel> pk_to_user;
    private String is_auto;
    private List<PkStartGoModel> user_pk_ing;

    /**
     * fa_num and to_num are ints that default to 0, while nearby list fields such as fa_pk_list
     * and to_pk_list are filled separately. Neither int is computed from a list size here, so the
     * two can disagree.
     */
    private int fa_num;
    /**
     * pk_fa_wowo_id here and pk_fa_wowoid a few fields down differ only by an underscore, yet they
     * are distinct fields with distinct accessors. Filling one leaves the other null.
     */
    private String pk_fa_wowo_id;
    private UserModel agree_user;
    private int to_num;
    private List<UserModel> fa_pk_list;
    private List<UserModel> to_pk_list;

    /**
     * win_info holds a PkGameResultModel, while win_info_poker holds a List of SevenResultModel,
     * win_data holds a PlateUserModel and win_user holds a List of DiceUserModel. All four are
     * separate, and none mirrors another.
     */
    private PkGameResultModel win_info;
    private int win_index_num;
    private String pk_fa_wowoid;
    private String win_send_wowoid;

    private String invite_wowo_id;
    private SevenSeatModel card_fa_user;
    private String card_id;
    private List<SevenSeatModel> agree_infos;
    /**
     * showFaAnim is a camelCase String accessed through getShowFaAnim. It holds text, not a
     * boolean, so a caller must compare it against whatever text value it expects.
     */
    private String showFaAnim;

    /**
     * no_use_cards and no_cards share the element type SevenPokerListModel but are separate
     * fields. Both return the stored list reference, so any change made through one holder is seen
     * by all.
     */
    private List<SevenPokerListModel> no_use_cards;
    private List<SevenPokerListModel> no_cards;
    /**
     * send_card_list holds a single SevenPokerCenterModel, not a List, despite its name.
     */
    private SevenPokerCenterModel send_card_list;
    private int send_second;
    private String now_send_id;
    private String now_send_type;

    private List<SevenResultModel> win_info_poker;
    private String auto_send;
    private String vote_state;
    private String vote;
    /**
     * send_type is an int while now_send_type is a String, so matching one against the other
     * requires a conversion by the caller.
     */
    private int send_type;
    private int game_status;
    /**
     * sync is a plain int that defaults to 0. Nothing here interprets it.
     */
    private int sync;

    private List<FlagGameModel> chequer;
    private List<FlagUserModel> flag_list;
    /**
     * flag_agree_list holds BoxUserModel elements, while the later flag_agree_list_mic holds
     * RotateUserModel elements and agree_list_info holds DiceUserModel elements. All are separate
     * agree-style lists with different types.
     */
    private List<BoxUserModel> flag_agree_list;
    private int turn_num;

    /**
     * start_num is a String and start_status is an int, so the two take different handling even
     * though they are declared together.
     */
    private String start_num;
    private int start_status;
    private int pk_is_agree;
    private int mic;
    private boolean check_status;
    private LanguageModel pk_invite_msg_lan;
    private List<LanguageModel> msg_data;
    private int stop_back;
    /**
     * end_status and game_over are Strings, while game_status is an int. Checks on each must use
     * the matching type, for example equals for the Strings and == for the int.
     */
    private String end_status;
    private List<BottomGameModel> open_games;
    private String roomid;
    /**
     * data holds a nested RoomDataModel reference that is returned as-is. It is null unless a
     * producer called setData.
     */
    private RoomDataModel data;
    private String game_type;
    /**
     * is_cz and is_vip are ints, while is_auto, is_label and is_baomic are Strings. Flag-style
     * fields here do not share one type, so each check has to match the field's declared type.
     */
    private int is_cz;
    private PlateUserModel out_user;
    private PlateSendModel params;

    private List<PlateUserModel> rank_info;
    /**
     * people_num, canyu_num, coin_num_need, add_coin_num and all_coin_num are Strings, but
     * coin_num and diamond_num are ints. For example, adding add_coin_num "50" to coin_num 300
     * needs Integer.parseInt("50") first to give 350.
     */
    private String people_num;
    private String canyu_num;
    private String coin_num_need;
    private String add_coin_num;
    private String type_status;
    private int sub_type;
    private PlateUserModel win_data;
    private String all_coin_num;

    /**
     * The dice-related lists history_win, win_user, rank_user, lost_user and agree_list_info are
     * each filled only by their own setters. An empty list and a null list are both possible and
     * mean different things to a reader that calls size().
     */
    private List<DiceHistoryModel> history_win;
    private List<PlateUserModel> user_canyu;
    private DiceInfoModel bet_info;
    private DiceResultModel dices;
    private List<DiceUserModel> win_user;
    private List<DiceUserModel> rank_user;
    private String send_wowoid_own;
    private String dice_win_type;
    private List<DiceUserModel> lost_user;
    private String is_label;
    private String leave_user_id;
    /**
     * coin_num and diamond_num are ints, so sums across many users can exceed Integer.MAX_VALUE
     * (2147483647) and wrap to negative. A caller that totals them should widen to long.
     */
    private int coin_num;
    private int diamond_num;
    /**
     * flag_num is a String, while flag_show_close is an int, so each needs its own type-matched
     * check.
     */
    private String flag_num;
    private List<DiceUserModel> agree_list_info;
    private int flag_show_close;
    private String game_over;
    private String background_img;

    private String sing_type;
    private String state;
    private List<SingBottomModel> userinfos;

    private int mic_num;
    private MicPlaceModel change_micplace_info;

    /**
     * is_baomic is the only field with an initializer, so getIs_baomic returns "0" instead of null
     * on a fresh instance. setIs_baomic(null) still replaces it with null, so comparing with the
     * literal first, as in "0".equals(getIs_baomic()), avoids a NullPointerException.
     */
    private String is_baomic = "0";
    /**
     * m_user_info is a second UserModel field separate from user_info. Each is set and read on its
     * own, and nothing here copies one into the other.
     */
    private UserModel m_user_info;
    private int is_vip;

    /**
     * pk_invite_msg is plain text, while pk_invite_msg_lan holds a LanguageModel. A caller chooses
     * which to display, since neither is built from the other here.
     */
    private String pk_invite_msg;
    private int pk_invite_time;
    private int pk_is_dealer;
    private String send_wowoid;
    private List<PokerAgreeModel> agree_list;
    private List<PokerListModel> user_card_info;
    private List<PokerItemModel> dealer_card;
    /**
     * flag_agree_list_mic uses RotateUserModel elements, unlike flag_agree_list, so the two lists
     * cannot be swapped without converting their elements.
     */
    private List<RotateUserModel> flag_agree_list_mic;
    /**
     * fa_wowo_id is yet another id String separate from pk_fa_wowo_id and pk_fa_wowoid. All three
     * are set independently.
     */
    private String fa_wowo_id;
    private String sing_invite_type;
    private int sing_num;
    private String show_icon_url;
    /**
     * use_account and price_dynamic are ints that default to 0. Nothing here gives those values
     * meaning.
     */
    private int use_account;
    private int price_dynamic;
    private String game_scence;
    /**
     * master_micPlaceInfo mixes snake_case and camelCase, so its accessors are
     * getMaster_micPlaceInfo and setMaster_micPlaceInfo. Name-based lookups must match this
     * spelling exactly.
     */
    private MicPlaceModel master_micPlaceInfo;
    /**
     * send_mic_num is an int but to_mic_num is a String, so comparing them needs a parse. For
     * example, Integer.parseInt("3") == 3 is true, and a null to_mic_num throws
     * NumberFormatException.
     */
    private int send_mic_num;
    private String to_mic_num;
    private int win_status;
    private int last_open_num;
    /**
     * bang holds RoomRocketUserListModel elements, while reward holds RoomRocketRewardModel
     * elements. Both lists are independent and returned by reference.
     */
    private List<RoomRocketUserListModel> bang;


    /**
     * Accessors follow their own order, not the field declaration order. Finding a property means
     * searching by its accessor name rather than by position.
     */
    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public UserModel getM_user_info() {
        return m_user_info;
    }

    public void setM_user_info(UserModel m_user_info) {
        this.m_user_info = m_user_info;
    }

    /**
     * Returns "0" on an instance where the setter was never called, because of the field
     * initializer. After any set call, it returns exactly what was passed, null included.
     */
    public String getIs_baomic() {
        return is_baomic;
    }

    public void setIs_baomic(String is_baomic) {
        this.is_baomic = is_baomic;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public MicPlaceModel getChange_micplace_info() {
        return change_micplace_info;
    }

    public void setChange_micplace_info(MicPlaceModel change_micplace_info) {
        this.change_micplace_info = change_micplace_info;
    }

    public UserModel getUser_info() {
        return user_info;
    }

    public void setUser_info(UserModel user_info) {
        this.user_info = user_info;
    }

    public RoomModel getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomModel room_info) {
        this.room_info = room_info;
    }

    public MicPlaceModel getBlind_mic_info() {
        return blind_mic_info;
    }

    public void setBlind_mic_info(MicPlaceModel blind_mic_info) {
        this.blind_mic_info = blind_mic_info;
    }

    /**
     * Returns the stored list itself, not a copy. Iterating it while another holder modifies it
     * can throw ConcurrentModificationException for the standard List implementations.
     */
    public List<SendGiftToUserModel> getTo_info() {
        return to_info;
    }

    public void setTo_info(List<SendGiftToUserModel> to_info) {
        this.to_info = to_info;
    }

    public OneGiftMsgModel getOneGiftMsgModel() {
        return oneGiftMsgModel;
    }

    public void setOneGiftMsgModel(OneGiftMsgModel oneGiftMsgModel) {
        this.oneGiftMsgModel = oneGiftMsgModel;
    }

    public String getSend_wowo_id() {
        return send_wowo_id;
    }

    public void setSend_wowo_id(String send_wowo_id) {
        this.send_wowo_id = send_wowo_id;
    }

    public List<TurnInfoModel> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<TurnInfoModel> msg_list) {
        this.msg_list = msg_list;
    }

    public List<TurnInfoModel> getTurn_data() {
        return turn_data;
    }

    public void setTurn_data(List<TurnInfoModel> turn_data) {
        this.turn_data = turn_data;
    }

    public DoubleClickGiftMsgModel getDouble_click() {
        return double_click;
    }

    public void setDouble_click(DoubleClickGiftMsgModel double_click) {
        this.double_click = double_click;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public List<RoomSvgaModel> getSvg_list() {
        return svg_list;
    }

    public void setSvg_list(List<RoomSvgaModel> svg_list) {
        this.svg_list = svg_list;
    }

    public MeetConfigModel getConfig() {
        return config;
    }

    public void setConfig(MeetConfigModel config) {
        this.config = config;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public List<MeetHotModel> getHat_list() {
        return hat_list;
    }

    public void setHat_list(List<MeetHotModel> hat_list) {
        this.hat_list = hat_list;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_content_en() {
        return share_content_en;
    }

    public void setShare_content_en(String share_content_en) {
        this.share_content_en = share_content_en;
    }

    public String getShare_content_ar() {
        return share_content_ar;
    }

    public void setShare_content_ar(String share_content_ar) {
        this.share_content_ar = share_content_ar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

    public LanguageModel getMessages() {
        return messages;
    }

    public void setMessages(LanguageModel messages) {
        this.messages = messages;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<RoomRocketRewardModel> getReward() {
        return reward;
    }

    public void setReward(List<RoomRocketRewardModel> reward) {
        this.reward = reward;
    }

    public String getOpen_svga() {
        return open_svga;
    }

    public void setOpen_svga(String open_svga) {
        this.open_svga = open_svga;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public MeetEndModel getXdgb_anim() {
        return xdgb_anim;
    }

    public void setXdgb_anim(MeetEndModel xdgb_anim) {
        this.xdgb_anim = xdgb_anim;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns false both when next was never set and when it was set to false. The two cases
     * cannot be told apart here.
     */
    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getInvite_nickname() {
        return invite_nickname;
    }

    public void setInvite_nickname(String invite_nickname) {
        this.invite_nickname = invite_nickname;
    }

    public String getMain_wowo_id() {
        return main_wowo_id;
    }

    public void setMain_wowo_id(String main_wowo_id) {
        this.main_wowo_id = main_wowo_id;
    }

    public int getStop_back() {
        return stop_back;
    }

    public void setStop_back(int stop_back) {
        this.stop_back = stop_back;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public MicPlaceModel getSing_mic_list() {
        return sing_mic_list;
    }

    public void setSing_mic_list(MicPlaceModel sing_mic_list) {
        this.sing_mic_list = sing_mic_list;
    }

    /**
     * May return null or a list of any length. Nothing here checks its size against mic_num or any
     * other count field.
     */
    public List<MicPlaceModel> getAll_mic_list() {
        return all_mic_list;
    }

    public void setAll_mic_list(List<MicPlaceModel> all_mic_list) {
        this.all_mic_list = all_mic_list;
    }

    public String getAward_type() {
        return award_type;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public List<Rank3Model> getRank_models() {
        return rank_models;
    }

    public void setRank_models(List<Rank3Model> rank_models) {
        this.rank_models = rank_models;
    }

    public MicPlaceModel getNo_micplace_info() {
        return no_micplace_info;
    }

    public void setNo_micplace_info(MicPlaceModel no_micplace_info) {
        this.no_micplace_info = no_micplace_info;
    }

    public MicFaceModel getMicFaceModel() {
        return micFaceModel;
    }

    public void setMicFaceModel(MicFaceModel micFaceModel) {
        this.micFaceModel = micFaceModel;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUpdate_online_num() {
        return update_online_num;
    }

    public void setUpdate_online_num(String update_online_num) {
        this.update_online_num = update_online_num;
    }

    public String getAdmin_ids_new() {
        return admin_ids_new;
    }

    public void setAdmin_ids_new(String admin_ids_new) {
        this.admin_ids_new = admin_ids_new;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public UserModel getPk_fa_user() {
        return pk_fa_user;
    }

    public void setPk_fa_user(UserModel pk_fa_user) {
        this.pk_fa_user = pk_fa_user;
    }

    public List<UserModel> getPk_to_user() {
        return pk_to_user;
    }

    public void setPk_to_user(List<UserModel> pk_to_user) {
        this.pk_to_user = pk_to_user;
    }

    public String getIs_auto() {
        return is_auto;
    }

    public void setIs_auto(String is_auto) {
        this.is_auto = is_auto;
    }

    public List<PkStartGoModel> getUser_pk_ing() {
        return user_pk_ing;
    }

    public void setUser_pk_ing(List<PkStartGoModel> user_pk_ing) {
        this.user_pk_ing = user_pk_ing;
    }

    public int getFa_num() {
        return fa_num;
    }

    public void setFa_num(int fa_num) {
        this.fa_num = fa_num;
    }

    public String getPk_fa_wowo_id() {
        return pk_fa_wowo_id;
    }

    public void setPk_fa_wowo_id(String pk_fa_wowo_id) {
        this.pk_fa_wowo_id = pk_fa_wowo_id;
    }

    public UserModel getAgree_user() {
        return agree_user;
    }

    public void setAgree_user(UserModel agree_user) {
        this.agree_user = agree_user;
    }

    public int getTo_num() {
        return to_num;
    }

    public void setTo_num(int to_num) {
        this.to_num = to_num;
    }

    public List<UserModel> getFa_pk_list() {
        return fa_pk_list;
    }

    public void setFa_pk_list(List<UserModel> fa_pk_list) {
        this.fa_pk_list = fa_pk_list;
    }

    public List<UserModel> getTo_pk_list() {
        return to_pk_list;
    }

    public void setTo_pk_list(List<UserModel> to_pk_list) {
        this.to_pk_list = to_pk_list;
    }

    public PkGameResultModel getWin_info() {
        return win_info;
    }

    public void setWin_info(PkGameResultModel win_info) {
        this.win_info = win_info;
    }

    public int getWin_index_num() {
        return win_index_num;
    }

    public void setWin_index_num(int win_index_num) {
        this.win_index_num = win_index_num;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public String getWin_send_wowoid() {
        return win_send_wowoid;
    }

    public void setWin_send_wowoid(String win_send_wowoid) {
        this.win_send_wowoid = win_send_wowoid;
    }

    public String getInvite_wowo_id() {
        return invite_wowo_id;
    }

    public void setInvite_wowo_id(String invite_wowo_id) {
        this.invite_wowo_id = invite_wowo_id;
    }

    public SevenSeatModel getCard_fa_user() {
        return card_fa_user;
    }

    public void setCard_fa_user(SevenSeatModel card_fa_user) {
        this.card_fa_user = card_fa_user;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public List<SevenSeatModel> getAgree_infos() {
        return agree_infos;
    }

    public void setAgree_infos(List<SevenSeatModel> agree_infos) {
        this.agree_infos = agree_infos;
    }

    public String getShowFaAnim() {
        return showFaAnim;
    }

    public void setShowFaAnim(String showFaAnim) {
        this.showFaAnim = showFaAnim;
    }

    public List<SevenPokerListModel> getNo_use_cards() {
        return no_use_cards;
    }

    public void setNo_use_cards(List<SevenPokerListModel> no_use_cards) {
        this.no_use_cards = no_use_cards;
    }

    public List<SevenPokerListModel> getNo_cards() {
        return no_cards;
    }

    public void setNo_cards(List<SevenPokerListModel> no_cards) {
        this.no_cards = no_cards;
    }

    public SevenPokerCenterModel getSend_card_list() {
        return send_card_list;
    }

    public void setSend_card_list(SevenPokerCenterModel send_card_list) {
        this.send_card_list = send_card_list;
    }

    public int getSend_second() {
        return send_second;
    }

    public void setSend_second(int send_second) {
        this.send_second = send_second;
    }

    public String getNow_send_id() {
        return now_send_id;
    }

    public void setNow_send_id(String now_send_id) {
        this.now_send_id = now_send_id;
    }

    public String getNow_send_type() {
        return now_send_type;
    }

    public void setNow_send_type(String now_send_type) {
        this.now_send_type = now_send_type;
    }

    public List<SevenResultModel> getWin_info_poker() {
        return win_info_poker;
    }

    public void setWin_info_poker(List<SevenResultModel> win_info_poker) {
        this.win_info_poker = win_info_poker;
    }

    public String getAuto_send() {
        return auto_send;
    }

    public void setAuto_send(String auto_send) {
        this.auto_send = auto_send;
    }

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

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public int getGame_status() {
        return game_status;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public List<FlagGameModel> getChequer() {
        return chequer;
    }

    public void setChequer(List<FlagGameModel> chequer) {
        this.chequer = chequer;
    }

    public List<FlagUserModel> getFlag_list() {
        return flag_list;
    }

    public void setFlag_list(List<FlagUserModel> flag_list) {
        this.flag_list = flag_list;
    }

    public List<BoxUserModel> getFlag_agree_list() {
        return flag_agree_list;
    }

    public void setFlag_agree_list(List<BoxUserModel> flag_agree_list) {
        this.flag_agree_list = flag_agree_list;
    }

    public int getTurn_num() {
        return turn_num;
    }

    public void setTurn_num(int turn_num) {
        this.turn_num = turn_num;
    }

    public String getStart_num() {
        return start_num;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public int getStart_status() {
        return start_status;
    }

    public void setStart_status(int start_status) {
        this.start_status = start_status;
    }

    public int getPk_is_agree() {
        return pk_is_agree;
    }

    public void setPk_is_agree(int pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public int getMic() {
        return mic;
    }

    public void setMic(int mic) {
        this.mic = mic;
    }

    /**
     * Reads check_status, a primitive boolean, so it never returns null, unlike the String flags
     * elsewhere in this class.
     */
    public boolean isCheck_status() {
        return check_status;
    }

    public void setCheck_status(boolean check_status) {
        this.check_status = check_status;
    }

    public LanguageModel getPk_invite_msg_lan() {
        return pk_invite_msg_lan;
    }

    public void setPk_invite_msg_lan(LanguageModel pk_invite_msg_lan) {
        this.pk_invite_msg_lan = pk_invite_msg_lan;
    }

    public List<LanguageModel> getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(List<LanguageModel> msg_data) {
        this.msg_data = msg_data;
    }

    public String getEnd_status() {
        return end_status;
    }

    public void setEnd_status(String end_status) {
        this.end_status = end_status;
    }

    public List<BottomGameModel> getOpen_games() {
        return open_games;
    }

    public void setOpen_games(List<BottomGameModel> open_games) {
        this.open_games = open_games;
    }

    /**
     * Reads roomid, not room_id, which getRoom_id returns at the end of the class. Callers must
     * pick the field their producer actually filled.
     */
    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    /**
     * Returns the nested RoomDataModel reference, so changes made to it through this getter change
     * the object this record holds.
     */
    public RoomDataModel getData() {
        return data;
    }

    public void setData(RoomDataModel data) {
        this.data = data;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public int getIs_cz() {
        return is_cz;
    }

    public void setIs_cz(int is_cz) {
        this.is_cz = is_cz;
    }

    public PlateUserModel getOut_user() {
        return out_user;
    }

    public void setOut_user(PlateUserModel out_user) {
        this.out_user = out_user;
    }

    public PlateSendModel getParams() {
        return params;
    }

    public void setParams(PlateSendModel params) {
        this.params = params;
    }

    public List<PlateUserModel> getRank_info() {
        return rank_info;
    }

    public void setRank_info(List<PlateUserModel> rank_info) {
        this.rank_info = rank_info;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getCanyu_num() {
        return canyu_num;
    }

    public void setCanyu_num(String canyu_num) {
        this.canyu_num = canyu_num;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public String getAdd_coin_num() {
        return add_coin_num;
    }

    public void setAdd_coin_num(String add_coin_num) {
        this.add_coin_num = add_coin_num;
    }

    public String getType_status() {
        return type_status;
    }

    public void setType_status(String type_status) {
        this.type_status = type_status;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public PlateUserModel getWin_data() {
        return win_data;
    }

    public void setWin_data(PlateUserModel win_data) {
        this.win_data = win_data;
    }

    public String getAll_coin_num() {
        return all_coin_num;
    }

    public void setAll_coin_num(String all_coin_num) {
        this.all_coin_num = all_coin_num;
    }

    public List<DiceHistoryModel> getHistory_win() {
        return history_win;
    }

    public void setHistory_win(List<DiceHistoryModel> history_win) {
        this.history_win = history_win;
    }

    public List<PlateUserModel> getUser_canyu() {
        return user_canyu;
    }

    public void setUser_canyu(List<PlateUserModel> user_canyu) {
        this.user_canyu = user_canyu;
    }

    public DiceInfoModel getBet_info() {
        return bet_info;
    }

    public void setBet_info(DiceInfoModel bet_info) {
        this.bet_info = bet_info;
    }

    public DiceResultModel getDices() {
        return dices;
    }

    public void setDices(DiceResultModel dices) {
        this.dices = dices;
    }

    public List<DiceUserModel> getWin_user() {
        return win_user;
    }

    public void setWin_user(List<DiceUserModel> win_user) {
        this.win_user = win_user;
    }

    public String getSend_wowoid_own() {
        return send_wowoid_own;
    }

    public void setSend_wowoid_own(String send_wowoid_own) {
        this.send_wowoid_own = send_wowoid_own;
    }

    public String getDice_win_type() {
        return dice_win_type;
    }

    public void setDice_win_type(String dice_win_type) {
        this.dice_win_type = dice_win_type;
    }

    public List<DiceUserModel> getLost_user() {
        return lost_user;
    }

    public void setLost_user(List<DiceUserModel> lost_user) {
        this.lost_user = lost_user;
    }

    public String getIs_label() {
        return is_label;
    }

    public void setIs_label(String is_label) {
        this.is_label = is_label;
    }

    public String getLeave_user_id() {
        return leave_user_id;
    }

    public void setLeave_user_id(String leave_user_id) {
        this.leave_user_id = leave_user_id;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getFlag_num() {
        return flag_num;
    }

    public void setFlag_num(String flag_num) {
        this.flag_num = flag_num;
    }

    public List<DiceUserModel> getAgree_list_info() {
        return agree_list_info;
    }

    public void setAgree_list_info(List<DiceUserModel> agree_list_info) {
        this.agree_list_info = agree_list_info;
    }

    public int getFlag_show_close() {
        return flag_show_close;
    }

    public void setFlag_show_close(int flag_show_close) {
        this.flag_show_close = flag_show_close;
    }

    public String getGame_over() {
        return game_over;
    }

    public void setGame_over(String game_over) {
        this.game_over = game_over;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public List<DiceUserModel> getRank_user() {
        return rank_user;
    }

    public void setRank_user(List<DiceUserModel> rank_user) {
        this.rank_user = rank_user;
    }

    public String getSing_type() {
        return sing_type;
    }

    public void setSing_type(String sing_type) {
        this.sing_type = sing_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<SingBottomModel> getUserinfos() {
        return userinfos;
    }

    public void setUserinfos(List<SingBottomModel> userinfos) {
        this.userinfos = userinfos;
    }

    public String getSing_invite_type() {
        return sing_invite_type;
    }

    public void setSing_invite_type(String sing_invite_type) {
        this.sing_invite_type = sing_invite_type;
    }

    /**
     * mic_state_second and mic_state have their fields declared among the methods rather than with
     * the other fields. Java allows a field to be used by methods that appear before its
     * declaration, so the accessors work as written.
     */
    public int getMic_state_second() {
        return mic_state_second;
    }

    public void setMic_state_second(int mic_state_second) {
        this.mic_state_second = mic_state_second;
    }

    /**
     * Declared here rather than in the field block above. It still defaults to 0 like the other
     * int fields.
     */
    private int mic_state_second;

    public int getMic_state() {
        return mic_state;
    }

    public void setMic_state(int mic_state) {
        this.mic_state = mic_state;
    }

    /**
     * Like mic_state_second, declared among the methods. An int that reads 0 until setMic_state is
     * called.
     */
    private int mic_state;

    public String getPk_invite_msg() {
        return pk_invite_msg;
    }

    public void setPk_invite_msg(String pk_invite_msg) {
        this.pk_invite_msg = pk_invite_msg;
    }

    public int getPk_invite_time() {
        return pk_invite_time;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public int getPk_is_dealer() {
        return pk_is_dealer;
    }

    public void setPk_is_dealer(int pk_is_dealer) {
        this.pk_is_dealer = pk_is_dealer;
    }

    /**
     * Reads send_wowoid, which is distinct from send_wowo_id and send_wowoid_own. Each of the
     * three has its own getter and setter.
     */
    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public List<PokerAgreeModel> getAgree_list() {
        return agree_list;
    }

    public void setAgree_list(List<PokerAgreeModel> agree_list) {
        this.agree_list = agree_list;
    }

    public List<PokerListModel> getUser_card_info() {
        return user_card_info;
    }

    public void setUser_card_info(List<PokerListModel> user_card_info) {
        this.user_card_info = user_card_info;
    }

    public List<PokerItemModel> getDealer_card() {
        return dealer_card;
    }

    public void setDealer_card(List<PokerItemModel> dealer_card) {
        this.dealer_card = dealer_card;
    }

    public List<RotateUserModel> getFlag_agree_list_mic() {
        return flag_agree_list_mic;
    }

    public void setFlag_agree_list_mic(List<RotateUserModel> flag_agree_list_mic) {
        this.flag_agree_list_mic = flag_agree_list_mic;
    }

    public String getOnline_wowo_id() {
        return online_wowo_id;
    }

    public void setOnline_wowo_id(String online_wowo_id) {
        this.online_wowo_id = online_wowo_id;
    }

    public int getInvite_second() {
        return invite_second;
    }

    public void setInvite_second(int invite_second) {
        this.invite_second = invite_second;
    }

    public String getFa_wowo_id() {
        return fa_wowo_id;
    }

    public void setFa_wowo_id(String fa_wowo_id) {
        this.fa_wowo_id = fa_wowo_id;
    }

    public int getSing_num() {
        return sing_num;
    }

    public void setSing_num(int sing_num) {
        this.sing_num = sing_num;
    }

    public String getShow_icon_url() {
        return show_icon_url;
    }

    public void setShow_icon_url(String show_icon_url) {
        this.show_icon_url = show_icon_url;
    }

    public int getUse_account() {
        return use_account;
    }

    public void setUse_account(int use_account) {
        this.use_account = use_account;
    }

    public int getPrice_dynamic() {
        return price_dynamic;
    }

    public void setPrice_dynamic(int price_dynamic) {
        this.price_dynamic = price_dynamic;
    }

    public String getGame_scence() {
        return game_scence;
    }

    public void setGame_scence(String game_scence) {
        this.game_scence = game_scence;
    }

    public MicPlaceModel getMaster_micPlaceInfo() {
        return master_micPlaceInfo;
    }

    public void setMaster_micPlaceInfo(MicPlaceModel master_micPlaceInfo) {
        this.master_micPlaceInfo = master_micPlaceInfo;
    }

    public int getSend_mic_num() {
        return send_mic_num;
    }

    public void setSend_mic_num(int send_mic_num) {
        this.send_mic_num = send_mic_num;
    }

    public String getTo_mic_num() {
        return to_mic_num;
    }

    public void setTo_mic_num(String to_mic_num) {
        this.to_mic_num = to_mic_num;
    }

    public int getWin_status() {
        return win_status;
    }

    public void setWin_status(int win_status) {
        this.win_status = win_status;
    }

    public int getLast_open_num() {
        return last_open_num;
    }

    public void setLast_open_num(int last_open_num) {
        this.last_open_num = last_open_num;
    }

    public List<RoomRocketUserListModel> getBang() {
        return bang;
    }

    public void setBang(List<RoomRocketUserListModel> bang) {
        this.bang = bang;
    }

    /**
     * Reads room_id, the field declared near the top, which is separate from roomid read by
     * getRoomid.
     */
    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

}
