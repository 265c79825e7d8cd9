/*
 * Holder of two URL strings, sea_url and sun_url, each with a getter and a setter and null until
 * set.
 */
package com.dradetix.android.entity.account;

public class H5UrlBean {

    private String sea_url;
    private String sun_url;

    public String getSea_url() {
        return sea_url;
    }

    public void setSea_url(String sea_url) {
        this.sea_url = sea_url;
    }

    public String getSun_url() {
        return sun_url;
    }

    public void setSun_url(String sun_url) {
        this.sun_url = sun_url;
    }
}
