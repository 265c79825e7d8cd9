/*
 * Single callback with no arguments, onRefresh, for group room changes.
 */
package com.dradetix.android.interfaces;

public interface OnGroupRoomChangeListener {
    void onRefresh();
}
