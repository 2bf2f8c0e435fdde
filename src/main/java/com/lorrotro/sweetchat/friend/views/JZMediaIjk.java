package com.lorrotro.sweetchat.friend.views;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The feed's video engine for Jzvd players. The ijkplayer natives are not part of this build,
 * so it plays through the platform MediaPlayer engine that Jzvd ships (JZMediaSystem).
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
