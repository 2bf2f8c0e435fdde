// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown above the content while pulling and refreshing; implementations are Views.
 */
public interface RefreshHeader {
}
