/*
 * Bundles the text, colour and size strings for one display together with two MeetEndUserModel
 * references named left and right. color_num and text_size each come with _date and _des variants,
 * while text_ has only _date and _des. It also holds file_name, screen_frame, text_sub_num and
 * meet_gong. Every member is a plain getter and setter pair with no validation and no derived
 * value. All fields start null except meet_gong.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class MeetEndModel extends BaseModel {
    private String text_date;
    private String text_des;
    /**
     * color_num, text_size and their _date and _des forms are all strings, so any colour or size
     * must be parsed by the reader, and a null passes straight through the getter.
     */
    private String color_num;
    private String color_num_date;
    private String color_num_des;


    private String text_size;
    private String text_size_date;
    private String text_size_des;

    private String file_name;
    private String screen_frame;//	房间背景 Svga 类型

    /**
     * Kept as a string; nothing here converts or checks it.
     */
    private String text_sub_num;

    /**
     * leftModel and rightModel are independent references with nothing linking them; each stays
     * null until set, so readers must check both before use.
     */
    private MeetEndUserModel leftModel;
    private MeetEndUserModel rightModel;
    /**
     * Starts as an empty string, so getMeet_gong returns non-null unless setMeet_gong is passed
     * null.
     */
    private String meet_gong="";

    public String getScreen_frame() {
        return screen_frame;
    }

    public void setScreen_frame(String screen_frame) {
        this.screen_frame = screen_frame;
    }

    public String getText_size_date() {
        return text_size_date;
    }

    public void setText_size_date(String text_size_date) {
        this.text_size_date = text_size_date;
    }

    public String getText_size() {
        return text_size;
    }

    public void setText_size(String text_size) {
        this.text_size = text_size;
    }

    public String getText_size_des() {
        return text_size_des;
    }

    public void setText_size_des(String text_size_des) {
        this.text_size_des = text_size_des;
    }

    public String getText_sub_num() {
        return text_sub_num;
    }

    public void setText_sub_num(String text_sub_num) {
        this.text_sub_num = text_sub_num;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getColor_num() {
        return color_num;
    }

    public void setColor_num(String color_num) {
        this.color_num = color_num;
    }

    public String getColor_num_date() {
        return color_num_date;
    }

    public void setColor_num_date(String color_num_date) {
        this.color_num_date = color_num_date;
    }

    public String getColor_num_des() {
        return color_num_des;
    }

    public void setColor_num_des(String color_num_des) {
        this.color_num_des = color_num_des;
    }

    public String getText_date() {
        return text_date;
    }

    public void setText_date(String text_date) {
        this.text_date = text_date;
    }

    public String getText_des() {
        return text_des;
    }

    public void setText_des(String text_des) {
        this.text_des = text_des;
    }

    public MeetEndUserModel getLeftModel() {
        return leftModel;
    }

    public void setLeftModel(MeetEndUserModel leftModel) {
        this.leftModel = leftModel;
    }

    public MeetEndUserModel getRightModel() {
        return rightModel;
    }

    public void setRightModel(MeetEndUserModel rightModel) {
        this.rightModel = rightModel;
    }

    public String getMeet_gong() {
        return meet_gong;
    }

    public void setMeet_gong(String meet_gong) {
        this.meet_gong = meet_gong;
    }
}
