/*
 * Serializable verification details holding a name and an ID number as read-only Strings.
 */
package com.dradetix.android.entity.certification;

import java.io.Serializable;

/**
 * 认证资料
 */
public class UserCertificationData implements Serializable {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
