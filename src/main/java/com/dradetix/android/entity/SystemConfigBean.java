/*
 * System settings parsed by Gson. Keys containing colons, such as im:helper-user and wallet:ratio,
 * reach their fields only through SerializedName. getGoldName reads through the nested site
 * object.
 */
package com.dradetix.android.entity;

import com.dradetix.android.entity.system.SystemSiteBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemConfigBean {

    private SystemSiteBean site;

    public String getImHelperUser() {
        return im_helper_user;
    }

    @SerializedName("im:helper-user")
    private String im_helper_user;

    /**
     * Returns an empty string when site is null, so callers need no null check; otherwise it
     * returns whatever site.getGoldName gives.
     */
    public String getGoldName(){
        if(site == null){
            return "";
        }

        return site.getGoldName();
    }

    @SerializedName("wallet:ratio")
    private int wallet_ratio;//积分与金额比例

    public int getWallet_ratio() {
        return wallet_ratio;
    }

    /**
     * Null, not an empty list, when the response has no service_user key.
     */
    private List<Long> service_user;

    public List<Long> getService_user() {
        return service_user;
    }

    public void setService_user(List<Long> service_user) {
        this.service_user = service_user;
    }
}
