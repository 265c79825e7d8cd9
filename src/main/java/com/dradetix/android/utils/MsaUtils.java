/*
 * Resolves a device identifier from up to three sources in turn. It tries a stored OAID first,
 * then DradetixUtils' platform device id, then a random UUID that is generated once and saved, so
 * later calls return the same fallback.
 */
package com.dradetix.android.utils;

import android.app.Application;
import android.text.TextUtils;

import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;

import java.util.UUID;

/**
 * oaid相关工具类
 *
 */
public class MsaUtils {

    public static void init(Application application) {
    }

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId(){
        String deviceId = getOAID();
        // A stored value equal to this fixed string is rejected just like an empty one.
        if(TextUtils.isEmpty(deviceId) || "00000000-0000-0000-0000-000000000000".equals(deviceId)){
            deviceId = DradetixUtils.getDeviceId(AppManager.getAppManager().getApplication());
        }

        if(TextUtils.isEmpty(deviceId)){
            //都没有，则自动生成uuid
            deviceId = autoGenerateUUID();
        }

        return deviceId;
    }

    /**
     * Returns null when the key was never saved, so the caller moves on to the next source.
     */
    private static String getOAID(){
        if(SPUtils.getInstance().isDataExist("msa_oaid")){
            return SPUtils.getInstance().getString("msa_oaid");
        }
        return null;
    }

    /**
     * 如果获取不到设备唯一标识，则使用UUID
     */
    private static String autoGenerateUUID(){
        // The first call saves a new UUID under device_uuid, and later calls read that same value
        // back.
        String deviceId = SPUtils.getInstance().getString("device_uuid");
        if(TextUtils.isEmpty(deviceId)){
            deviceId = UUID.randomUUID().toString();
            SPUtils.getInstance().saveString("device_uuid", deviceId);
        }
        return deviceId;
    }

}
