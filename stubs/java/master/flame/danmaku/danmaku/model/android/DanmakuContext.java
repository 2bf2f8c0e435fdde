// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served by any registry: only the types and members this app uses (it never shows a DanmakuView).
package master.flame.danmaku.danmaku.model.android;

/**
 * Display settings of a danmaku view.
 */
public class DanmakuContext {
}
