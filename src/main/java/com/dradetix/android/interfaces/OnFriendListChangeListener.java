/*
 * Callback that receives friend ids and blacklist ids as two lists of Long values.
 */
package com.dradetix.android.interfaces;

import java.util.List;

public interface OnFriendListChangeListener {
    void onFriendListChange(List<Long> friends, List<Long> blacks);
}
