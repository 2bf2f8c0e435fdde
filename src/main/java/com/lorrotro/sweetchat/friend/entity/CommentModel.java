/*
 * Serializable holder for one comment: the author's wowo_id, avatar, nickname and sex, the comment
 * text, comment_num and like_num, is_like, the post id, and reply details. A comment can carry one
 * nested CommentModel in firstReply. Serializing a comment therefore also serializes that reply
 * and the vip model, so each of them, when non-null, must itself be serializable.
 */
package com.lorrotro.sweetchat.friend.entity;

import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

import java.io.Serializable;

public class CommentModel implements Serializable {

    /**
     * Numeric fields stay 0 and String or object fields stay null until a setter or deserializer
     * fills them.
     */
    private int id;
    private String wowo_id;
    private String icon_url;
    private String nickname;
    private String comment_content;
    private int comment_num;
    private int like_num;
    private int sex;
    private int post_id;
    private String comment_time;
    /**
     * pid and reply_to are plain ints stored without checks; nothing here ties them to the id of
     * another CommentModel.
     */
    private int pid;
    private int is_like;
    private int reply_to;
    private String reply_nickname;
    private String reply_wowo_id;
    /**
     * This field is public, unlike the others, so it can be read and written directly as well as
     * through getIn_room_id and setIn_room_id.
     */
    public String in_room_id;
    private VipNameColorAndImgMode user_vip_info_model; //vip相关信息
    public int getId() {
        return id;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getSex() {
        return sex;
    }

    public int getPost_id() {
        return post_id;
    }

    public String getComment_time() {
        return comment_time;
    }

    public int getPid() {
        return pid;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    /**
     * Package-private, so classes in this package can set it directly. It holds a single nested
     * reply rather than a list, and may be null.
     */
    CommentModel firstReply;


    public CommentModel getFirstReply() {
        return firstReply;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setFirstReply(CommentModel firstReply) {
        this.firstReply = firstReply;
    }

    public void setReply_to(int reply_to) {
        this.reply_to = reply_to;
    }

    public int getReply_to() {
        return reply_to;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public String getReply_wowo_id() {
        return reply_wowo_id;
    }

    public void setReply_wowo_id(String reply_wowo_id) {
        this.reply_wowo_id = reply_wowo_id;
    }

    /**
     * Returns the same instance the setter stored; nothing here copies it.
     */
    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
        this.user_vip_info_model = user_vip_info_model;
    }
}
