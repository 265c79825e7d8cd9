/*
 * Holds a single public im_pwd_hash string with no getter or setter.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * 环信账号信息
 */
public class IMInfoBean implements Serializable {
    public String im_pwd_hash;
}
