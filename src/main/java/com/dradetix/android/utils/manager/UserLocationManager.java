/*
 * Runs a one-shot AMap location request and forwards each result to registered listeners. On a
 * successful fix it stores the raw location text and its province, city, district and area code in
 * `SPUtils`. When any of those values differs from what was stored, the new values are saved and
 * listeners receive `onLocationChanged`. The getters read the stored values with fixed fallbacks,
 * so they return a place even before any fix has arrived.
 */
package com.dradetix.android.utils.manager;

import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dradetix.android.interfaces.OnUserLocationChangedListener;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 用户定位
 */
public class UserLocationManager {

    private static UserLocationManager instance;

    public static UserLocationManager getInstance() {
        if (instance == null) {
            synchronized (UserLocationManager.class) {
                if (instance == null) {
                    instance = new UserLocationManager();
                }
            }
        }
        return instance;
    }

public UserLocationManager(){

}

    /**
     * Shared by `start`'s callback and `saveUserLocation`. Null entries are skipped when
     * notifying.
     */
    private List<OnUserLocationChangedListener> listeners = new ArrayList<>();

    /**
     * Each call creates a new client from the application context. The client is asked for a
     * single fix and is destroyed inside its own callback once that result has been handled.
     */
    public void start() {
        AMapLocationClient locationClient = new AMapLocationClient(AppManager.getAppManager().getApplication());
        AMapLocationListener locationListener = location -> {
            try {
                // `onLocationReturn` receives every result, including failed fixes, before the
                // error code is checked.
                for (OnUserLocationChangedListener listener : listeners) {
                    if (listener != null) {
                        listener.onLocationReturn(location);
                    }
                }
                // A failed fix (error code other than 0) carries no place, so the stored one stays.
                if (location.getErrorCode() == 0) {
                SPUtils.getInstance().saveString("user_location_info", location.toStr());
                saveUserLocation(location.getProvince(),
                location.getCity(),
                location.getDistrict(),
                location.getAdCode());
                }
        locationClient.onDestroy();
            }catch (Exception e){
                e.printStackTrace();
            }
        };
        locationClient.setLocationListener(locationListener);

        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // Once mode delivers one result and then stops, which is why the callback can destroy the
        // client.
        mOption.setOnceLocation(true);
        locationClient.setLocationOption(mOption);
        locationClient.startLocation();
    }


    /**
     * 注册用户定位变化监听
     */
    public void registerUserLocationListener(OnUserLocationChangedListener listener) {
        // Uses `equals` through `contains`, so registering the same listener twice leaves one
        // entry.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void unRegisterUserLocationListener(OnUserLocationChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * The province, city and area getters fall back to a fixed default place when nothing is
     * stored.
     */
    public String getCurrentProvince() {
        String province = SPUtils.getInstance().getString("user_location_province");
        if(TextUtils.isEmpty(province)){
            province = "北京市";
        }
        return province;
    }

    public String getCurrentCity() {
        String city = SPUtils.getInstance().getString("user_location_city");
        if(TextUtils.isEmpty(city)){
            city = "北京市";
        }
        return city;
    }

    public String getCurrentArea() {
        String area = SPUtils.getInstance().getString("user_location_area");
        if(TextUtils.isEmpty(area)){
            area = "朝阳区";
        }
        return area;
    }



    /**
     * Returns the stored `toStr()` text when present. Otherwise it builds a JSON-shaped string
     * from the getters; with nothing stored this gives
     * {"province":"北京市","city":"北京市","district":"朝阳区"}.
     */
    public String getCurrentLocation() {
        String location = SPUtils.getInstance().getString("user_location_info");
        if(TextUtils.isEmpty(location)){
            String province = getCurrentProvince();
            String city = getCurrentCity();
            String district = getCurrentArea();
            location = String.format(Locale.getDefault(),"{\"province\":\"%s\",\"city\":\"%s\",\"district\":\"%s\"}",province,city,district);
        }
        return location;
    }
    /**
     * Returns the stored code with its last two characters replaced by "0". For example, "110105"
     * becomes "110100", and a one-character code such as "5" becomes "0". An empty or missing code
     * returns "110000".
     */
    public String getCurrentAreaCode() {
        String areaCode = SPUtils.getInstance().getString("user_location_area_code");
        if(TextUtils.isEmpty(areaCode)){
            return "110000";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<areaCode.length();i++){
            if(i<areaCode.length()-2){
                stringBuilder.append(areaCode.substring(i,i+1));
            }else{
                stringBuilder.append("0");
            }
        }
        return stringBuilder.toString();
    }


    /**
     * 检测并保存用户定位城市
     *
     * @param areaCode 地区代码
     */
    private void saveUserLocation(String province,String city,String area,String areaCode) {
        boolean needRefresh = false;

        // The province, city and area comparisons use the getters, defaults included; the area
        // code is compared with the stored value as saved.
        String old_province = getCurrentProvince();
        String old_city = getCurrentCity();
        String old_area = getCurrentArea();
        String old_areaCode = SPUtils.getInstance().getString("user_location_area_code");
        // On the first fix the stored area code is empty, so any non-empty `areaCode` forces a
        // save and a notification, even when the names match the defaults.
        if(!old_province.equals(province)
                ||!old_city.equals(city)
                ||!old_area.equals(area)
                ||!areaCode.equals(old_areaCode)){
            SPUtils.getInstance().saveString("user_location_province", province);
            SPUtils.getInstance().saveString("user_location_city", city);
            SPUtils.getInstance().saveString("user_location_area", area);
            SPUtils.getInstance().saveString("user_location_area_code", areaCode);
            needRefresh = true;
        }

        // Listeners receive `onLocationChanged` only when the values were rewritten. An unchanged
        // place produces only the earlier `onLocationReturn`.
        if (needRefresh) {
            for (OnUserLocationChangedListener listener : listeners) {
                if (listener != null) {
                    listener.onLocationChanged(province,
                            city,
                            area,
                            areaCode);
                }
            }
        }
    }

}
