package com.lorrotro.sweetchat.friend.entity;

/**
 * One tab of the moments square: its id and its title. Built on the client, not parsed.
 */
public class DynamicsCategory {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
