/*
 * Maps a currency code to a RateLogoBean holding an icon resource ID and the display symbol for
 * that currency. The map is built once, in the private constructor of a lazily created single
 * instance.
 */
package com.dradetix.android.ui2.utils;

import com.dradetix.android.R;
import com.dradetix.android.ui2.bean.RateLogoBean;

import java.util.HashMap;

public class RateLogoUtils {

    private HashMap<String, RateLogoBean> rateLogoMap = new HashMap<>();

    private static RateLogoUtils rateLogoUtils;

    /**
     * Creates the instance on the first call and reuses it on every later call.
     */
    public static RateLogoUtils getInstance() {
        if (rateLogoUtils == null)
            rateLogoUtils = new RateLogoUtils();
        return rateLogoUtils;
    }

    private RateLogoUtils() {
        rateLogoMap.put("USD",new RateLogoBean(R.mipmap.icon_rate_usd,"$"));
        rateLogoMap.put("EUR",new RateLogoBean(R.mipmap.icon_rate_eur,"€"));
        rateLogoMap.put("CNY",new RateLogoBean(R.mipmap.icon_rate_cny,"￥"));
        rateLogoMap.put("HKD",new RateLogoBean(R.mipmap.icon_rate_hkd,"HK$"));
        rateLogoMap.put("RUB",new RateLogoBean(R.mipmap.icon_rate_rub,"₽"));
        rateLogoMap.put("GBP",new RateLogoBean(R.mipmap.icon_rate_gbp,"￡"));
        rateLogoMap.put("JPY",new RateLogoBean(R.mipmap.icon_rate_jpy,"J￥"));
        rateLogoMap.put("SGD",new RateLogoBean(R.mipmap.icon_rate_sgd,"S$"));
    }

    /**
     * Lookup is exact and case-sensitive on the three-letter code, such as "USD". Any other code
     * returns null.
     */
    public RateLogoBean getLogoBean(String currencyCode) {
        return rateLogoMap.get(currencyCode);
    }
}
