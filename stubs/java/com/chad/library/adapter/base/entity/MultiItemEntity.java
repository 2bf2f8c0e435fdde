// Stand-in for BRVAH 2.x (com.chad.library), not served by any registry: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells a multi-type adapter which view type (and so which layout) it uses.
 */
public interface MultiItemEntity {

    int getItemType();
}
