/*
 * Describes one singer slot: name, icon, sex, id, invite and sing states, a mic head id, a sing
 * image and number, two vote counters, and VIP name styling. Every field is a plain getter and
 * setter pair. The states are Strings with values listed in the Javadoc, so callers compare them
 * with equals. The object is reused as the element type of SingVoteListModel's vote_list.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

public class SingBottomModel extends BaseModel {
    /**
     * nickname :
     * icon_url :
     * sex : 1
     * invite_state : to_invite 邀请麦：邀请按钮（to_invite：去邀请，inviting：邀请中，finish：已经接受）
     * sing_state : to_sing 未唱歌按钮（to_sing 点选歌曲，cancel_sing取消点歌，singing 歌唱中）
     */

    private String nickname;
    private String icon_url;
    /**
     * The explicit 0 equals the int default, so sex reads 0 until it is set.
     */
    private int sex = 0;
    /**
     * Both states hold one of the string values listed in the Javadoc above and are null until
     * set. Compare with equals, not ==.
     */
    private String invite_state;
    private String sing_state;
    /**
     * mic_head_id
     * sing_img
     * sing_num
     */

    private String mic_head_id;
    private String sing_img;
    /**
     * An int that reads 0 when unset, unlike the String fields next to it.
     */
    private int sing_num;
    private String wowo_id;
    /**
     * vote_state_num and sing_vote_num are separate ints, both 0 by default. Setting one leaves
     * the other unchanged.
     */
    private int vote_state_num;
    private int sing_vote_num;


    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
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

    public String getInvite_state() {
        return invite_state;
    }

    public void setInvite_state(String invite_state) {
        this.invite_state = invite_state;
    }

    public String getSing_state() {
        return sing_state;
    }

    public void setSing_state(String sing_state) {
        this.sing_state = sing_state;
    }

    public int getVote_state_num() {
        return vote_state_num;
    }

    public void setVote_state_num(int vote_state_num) {
        this.vote_state_num = vote_state_num;
    }


    public int getSing_vote_num() {
        return sing_vote_num;
    }

    public void setSing_vote_num(int sing_vote_num) {
        this.sing_vote_num = sing_vote_num;
    }

    public String getMic_head_id() {
        return mic_head_id;
    }

    public void setMic_head_id(String mic_head_id) {
        this.mic_head_id = mic_head_id;
    }

    public String getSing_img() {
        return sing_img;
    }

    public void setSing_img(String sing_img) {
        this.sing_img = sing_img;
    }

    public int getSing_num() {
        return sing_num;
    }

    public void setSing_num(int sing_num) {
        this.sing_num = sing_num;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
    //vip昵称颜色
    private VipNameColorAndImgMode user_vip_info_model;

    /**
     * The field behind this getter is declared after the methods. It is still private and null
     * until set.
     */
    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
        this.user_vip_info_model = user_vip_info_model;
    }
}
