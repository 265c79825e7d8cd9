// Stand-in for com.scwang.smartrefresh.layout.api.RefreshInternal (SmartRefreshLayout 1.x, not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header or footer piece of the refresh container: told when a refresh or load starts and ends.
 */
public interface RefreshInternal {

    View getView();

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    int onFinish(RefreshLayout refreshLayout, boolean success);
}
