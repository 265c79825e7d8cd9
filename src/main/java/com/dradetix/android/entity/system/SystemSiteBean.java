/*
 * Reads the site's currency entry and exposes its name, giving an empty string when the entry is
 * missing.
 */
package com.dradetix.android.entity.system;

import com.google.gson.annotations.SerializedName;

/**
 * 数据描述: 系统站点
 */
public class SystemSiteBean {

    /**
     * Gson fills this field from the JSON key currency_name, not from the field's own name.
     */
    @SerializedName("currency_name")
    private GoldNameBean gold_name;

    //获取当前金币货币
    public String getGoldName() {
        //避免空指针
        return gold_name == null ? "" : gold_name.getName();
    }
}
