// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served by any registry: only the types and members this app uses (it never shows a DanmakuView).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Turns a data source into danmakus.
 */
public abstract class BaseDanmakuParser {

    public BaseDanmakuParser() {
    }

    protected abstract IDanmakus parse();
}
