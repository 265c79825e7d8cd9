/*
 * Gson reads the keys VerifyToken and BizId into token and bizId. manual_audit keeps its own name
 * as key and defaults to false.
 */
package com.dradetix.android.entity.certification;

import com.google.gson.annotations.SerializedName;

public class NameIDNumberVerifyInfo {

    public boolean manual_audit;
    @SerializedName("VerifyToken")
    public String token;
    @SerializedName("BizId")
    public String bizId;
}
