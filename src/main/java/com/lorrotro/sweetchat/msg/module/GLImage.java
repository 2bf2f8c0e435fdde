package com.lorrotro.sweetchat.msg.module;

import java.io.Serializable;

/**
 * An image picked in the image picker (returned as "extra_result_items"): its file path and name.
 */
public class GLImage implements Serializable {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
