package com.lorrotro.sweetchat.friend.entity;

/**
 * One picked image in the post-a-moment grid; path is the local file path.
 */
public class ShareImgModel {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
