/*
 * Holds one configured display name, exposed through a single getter.
 */
package com.dradetix.android.entity.system;

import java.io.Serializable;

/**
 * 金贝名称配置
 */
public class GoldNameBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
