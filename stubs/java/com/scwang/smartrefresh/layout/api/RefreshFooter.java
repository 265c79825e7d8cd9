// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout 1.x, not served).
package com.scwang.smartrefresh.layout.api;

/**
 * Marks the view shown below the content while loading more.
 */
public interface RefreshFooter extends RefreshInternal {

    boolean setNoMoreData(boolean noMoreData);
}
