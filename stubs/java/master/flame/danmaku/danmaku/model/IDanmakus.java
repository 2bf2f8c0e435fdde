// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served by any registry: only the types and members this app uses (it never shows a DanmakuView).
package master.flame.danmaku.danmaku.model;

/**
 * A collection of danmakus, as returned by a parser.
 */
public interface IDanmakus {
}
