// Stand-in for the XDanmuku fork (com.orzangleli.xdanmuku), not served by any registry: only the members this app calls.
package com.orzangleli.xdanmuku;

import android.view.View;

/**
 * Makes the views of a DanmuContainerView. Views that scrolled off are handed back as
 * convertView for an item of the same type.
 */
public abstract class XAdapter<M extends Model> {

    public XAdapter() {
    }

    /**
     * @param convertView a recycled view of the same type, or null
     */
    public abstract View getView(M model, View convertView);

    /** The view types getView handles. */
    public abstract int[] getViewTypeArray();

    /** Height in pixels of one danmaku line. */
    public abstract int getSingleLineHeight();
}
