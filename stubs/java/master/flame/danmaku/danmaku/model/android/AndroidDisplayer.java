// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served by any registry: only the types and members this app uses (it never shows a DanmakuView).
package master.flame.danmaku.danmaku.model.android;

/**
 * Draws danmakus on an Android canvas.
 */
public class AndroidDisplayer {

    /**
     * Paint settings handed to a cache stuffer's drawDanmaku.
     */
    public static class DisplayerConfig {
    }
}
