/*
 * Holds a circle category's numeric id and name, and has no setters, so code outside the class can
 * only read them.
 */
package com.dradetix.android.entity.circle;

import java.io.Serializable;

/**
 * 圈子分类
 */
public class CircleTypeBean implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
