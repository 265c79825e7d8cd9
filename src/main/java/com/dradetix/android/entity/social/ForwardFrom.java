/*
 * Holds the user a post was forwarded from, with a nullable boxed Long id and a display name, both
 * set through plain setters.
 */
package com.dradetix.android.entity.social;

import java.io.Serializable;

/**
 * 转发来源用户
 */
public class ForwardFrom implements Serializable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
