/*
 * Carries an unread task count; the int reads 0 until something fills it.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 商家未读任务
 */
public class BusinessTaskUnReadListBean implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
