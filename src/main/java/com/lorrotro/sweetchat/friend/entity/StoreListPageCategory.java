package com.lorrotro.sweetchat.friend.entity;

import java.util.ArrayList;

/**
 * One tab of the store or backpack pager: the page type it lists and how it opens. Built on the client.
 */
public class StoreListPageCategory {
    private String title;
    private int page;
    private int use_account;
    private int goType;
    private ArrayList<Integer> givingDayList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getUse_account() {
        return use_account;
    }

    public void setUse_account(int use_account) {
        this.use_account = use_account;
    }

    public int getGoType() {
        return goType;
    }

    public void setGoType(int goType) {
        this.goType = goType;
    }

    public ArrayList<Integer> getGivingDayList() {
        return givingDayList;
    }

    public void setGivingDayList(ArrayList<Integer> givingDayList) {
        this.givingDayList = givingDayList;
    }
}
