/*
 * Wraps one nullable id for Gson, which accepts the keys "data", "member" or "owner".
 */
package com.dradetix.android.entity.im;

import com.google.gson.annotations.SerializedName;

public class MBean {
    /**
     * The alternate names let any of these three keys fill the same field. The value stays null
     * when none of them is present.
     */
    @SerializedName(value = "data", alternate = {"member", "owner"})
    private Long data;

    public Long getData() {
        return data;
    }

}
