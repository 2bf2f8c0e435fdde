// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served by any registry: only the types and members this app uses (it never shows a DanmakuView).
package master.flame.danmaku.danmaku.model;

/**
 * One danmaku: its text, a free tag, and the size its stuffer measured for it.
 */
public class BaseDanmaku {

    public CharSequence text;
    public Object tag;
    public float paintWidth = -1;
    public float paintHeight = -1;
}
