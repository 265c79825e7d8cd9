/*
 * Describes one organisation by its id and name, both read-only Strings.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * 组织
 */
public class OrgListBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
