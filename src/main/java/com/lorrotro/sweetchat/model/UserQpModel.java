/*
 * Describes one chat bubble frame as eight String fields: an id, a type, a background, a text
 * color and four corner images. It only stores values; loading images and parsing the color are
 * left to callers, and any unset field is null.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A chat bubble frame: background, text color and the four corner images. qp_type "1" selects
 * the big bubble layout.
 */
public class UserQpModel extends BaseModel {
    private String qp_id;
    /**
     * Because qp_type is a String, comparing it with a literal needs equals; a null type matches
     * nothing.
     */
    private String qp_type;
    private String msg_bg;
    /**
     * msg_color is kept as text, so an invalid or empty color string reaches whatever parses it.
     */
    private String msg_color;
    /**
     * Each of the next four fields holds one corner image named by its suffix; nothing checks that
     * all four are present.
     */
    private String msg_l_t;
    private String msg_r_t;
    private String msg_l_b;
    private String msg_r_b;

    public String getQp_id() {
        return qp_id;
    }

    public void setQp_id(String qp_id) {
        this.qp_id = qp_id;
    }

    public String getQp_type() {
        return qp_type;
    }

    public void setQp_type(String qp_type) {
        this.qp_type = qp_type;
    }

    public String getMsg_bg() {
        return msg_bg;
    }

    public void setMsg_bg(String msg_bg) {
        this.msg_bg = msg_bg;
    }

    public String getMsg_color() {
        return msg_color;
    }

    public void setMsg_color(String msg_color) {
        this.msg_color = msg_color;
    }

    public String getMsg_l_t() {
        return msg_l_t;
    }

    public void setMsg_l_t(String msg_l_t) {
        this.msg_l_t = msg_l_t;
    }

    public String getMsg_r_t() {
        return msg_r_t;
    }

    public void setMsg_r_t(String msg_r_t) {
        this.msg_r_t = msg_r_t;
    }

    public String getMsg_l_b() {
        return msg_l_b;
    }

    public void setMsg_l_b(String msg_l_b) {
        this.msg_l_b = msg_l_b;
    }

    public String getMsg_r_b() {
        return msg_r_b;
    }

    public void setMsg_r_b(String msg_r_b) {
        this.msg_r_b = msg_r_b;
    }
}
