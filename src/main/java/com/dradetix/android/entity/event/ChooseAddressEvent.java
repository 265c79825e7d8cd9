/*
 * Carries one address as four strings, the id, consignee, mobile and address text, set together in
 * the constructor and never changed, since there are no setters.
 */
package com.dradetix.android.entity.event;

import java.io.Serializable;

/**
 * 选择收货地址（H5 选择后回传，也是默认地址接口的返回）
 */
public class ChooseAddressEvent implements Serializable {
    private String id;
    private String consigner;
    private String mobile;
    private String address_info;

    /**
     * No argument is checked, so any of the four values may be null and readers must allow for
     * that.
     */
    public ChooseAddressEvent(String id, String consigner, String mobile, String address_info) {
        this.id = id;
        this.consigner = consigner;
        this.mobile = mobile;
        this.address_info = address_info;
    }

    public String getId() {
        return id;
    }

    public String getConsigner() {
        return consigner;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress_info() {
        return address_info;
    }
}
