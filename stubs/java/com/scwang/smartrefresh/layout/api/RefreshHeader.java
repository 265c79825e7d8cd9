// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.x, not served).
package com.scwang.smartrefresh.layout.api;

/**
 * Marks the view shown above the content while refreshing.
 */
public interface RefreshHeader extends RefreshInternal {
}
