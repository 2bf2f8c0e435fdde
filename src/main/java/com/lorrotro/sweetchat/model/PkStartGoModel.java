/*
 * Holds the state of one PK round: its pk_id and room, the gift in play (gift_id, gift_name, need,
 * num), and each side as a wowo_id, a UserModel and a UserModel list. It also carries two int
 * counts, timing fields and a nested PkGameResultModel as win_info. Only the three int fields get
 * a default, 0; every other member starts null. All accessors store and return references
 * unchanged, so lists and nested models are shared with whoever set them.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

/*
 * PK开始*/
public class PkStartGoModel extends BaseModel {
      private String            pk_id;
      /**
       * A string flag rather than a boolean; readers must compare its text and handle null.
       */
      private String            is_pk_svga;// 是否展示动画
      private UserModel         agree_user;
      private String            use_account_type;//	账户方式
    /**
     * to_num and fa_num sit beside to_pk_list and fa_pk_list, but nothing here keeps either number
     * equal to its list's size.
     */
    private int               to_num;
    private int               fa_num;
    private String            gift_id;//	本场当前发布的礼物id
    private String            need;//	本场礼物的需要账户值
     private String           award_type;
     /**
      * The starting side is held twice, as pk_fa_wowo_id and as pk_fa_user, through separate
      * setters, so the two can disagree if only one is updated.
      */
     private String           pk_fa_wowo_id;//	发局人id
     private UserModel        pk_fa_user;
     private String           is_open;
    private String            to_wowo_id;//	领局人id
    /**
     * getFa_pk_list and getTo_pk_list return the stored lists, so edits through them change this
     * model; both are null until set.
     */
    private List<UserModel>   fa_pk_list;
    private List<UserModel>   to_pk_list;
    /**
     * add_time and time are separate strings that this class never converts, so their format comes
     * from whoever sets them.
     */
    private String            add_time;//时间
    private String            time;//	时间值
    /**
     * Reads 0 when never set; a negative value is not rejected.
     */
    private int               invite_second;//	过几秒后显示按钮
    private String            num;//	数量
    private String            room_id;//	房间号
    private String            gift_name;//	礼物名
    /**
     * Null until a result is set, so readers must check it before reaching win_num or the winner
     * ids.
     */
    private PkGameResultModel win_info;//结果

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public int getInvite_second() {
        return invite_second;
    }

    public void setInvite_second(int invite_second) {
        this.invite_second = invite_second;
    }

    public String getAward_type() {
        return award_type;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public String getPk_fa_wowo_id() {
        return pk_fa_wowo_id;
    }

    public void setPk_fa_wowo_id(String pk_fa_wowo_id) {
        this.pk_fa_wowo_id = pk_fa_wowo_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public String getUse_account_type() {
        return use_account_type;
    }

    public void setUse_account_type(String use_account_type) {
        this.use_account_type = use_account_type;
    }

    public UserModel getPk_fa_user() {
        return pk_fa_user;
    }

    public void setPk_fa_user(UserModel pk_fa_user) {
        this.pk_fa_user = pk_fa_user;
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

    public int getFa_num() {
        return fa_num;
    }

    public void setFa_num(int fa_num) {
        this.fa_num = fa_num;
    }

    public String getIs_pk_svga() {
        return is_pk_svga;
    }

    public void setIs_pk_svga(String is_pk_svga) {
        this.is_pk_svga = is_pk_svga;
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

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }
}
