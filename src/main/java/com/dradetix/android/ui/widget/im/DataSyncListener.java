package com.dradetix.android.ui.widget.im;

/**
 * 与IM服务器同步数据（群组、联系人、黑名单）完成的回调
 */
public interface DataSyncListener {

    /**
     * @param success 是否同步成功
     */
    void onSyncComplete(boolean success);
}
