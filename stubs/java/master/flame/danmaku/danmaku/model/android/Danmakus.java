// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served by any registry: only the types and members this app uses (it never shows a DanmakuView).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * A collection of danmakus; the app only ever creates empty ones.
 */
public class Danmakus implements IDanmakus {

    public Danmakus() {
    }
}
