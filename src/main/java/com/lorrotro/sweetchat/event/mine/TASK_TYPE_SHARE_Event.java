/*
 * Bundles the four strings a share needs (link, title, description and icon) so the share task is
 * handled in one place. They are set once by the constructor and each has only a getter, so the
 * bundle does not change after it is posted.
 */
package com.lorrotro.sweetchat.event.mine;

/**
 * Task: share, with the share link, title, text and icon.
 */
public class TASK_TYPE_SHARE_Event {
    private String share_url;
    private String share_title;
    private String share_desc;
    private String share_icon;

    public TASK_TYPE_SHARE_Event(String share_url, String share_title, String share_desc, String share_icon) {
        this.share_url = share_url;
        this.share_title = share_title;
        this.share_desc = share_desc;
        this.share_icon = share_icon;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_icon() {
        return share_icon;
    }
}
