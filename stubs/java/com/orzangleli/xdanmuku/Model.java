// Stand-in for the XDanmuku fork (com.orzangleli.xdanmuku), not served by any registry: only the members this app calls.
package com.orzangleli.xdanmuku;

/**
 * One danmaku item: its view type, and the time (ms into a progress cycle) at which it is shown
 * when it sits in a container's cache pool.
 */
public class Model {

    private int type;
    private long showTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
