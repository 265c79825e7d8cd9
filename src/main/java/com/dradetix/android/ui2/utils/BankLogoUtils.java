/*
 * Maps a bank's full Chinese name to the mipmap resource ID of its logo icon. The table is filled
 * once, in the private constructor of a single lazily created instance, and callers look names up
 * through getLogo.
 */
package com.dradetix.android.ui2.utils;

import com.dradetix.android.R;

import java.util.HashMap;

public class BankLogoUtils {

    /**
     * Keys must match a name exactly, character for character. Entries are added only in the
     * constructor and are never changed afterwards.
     */
    private HashMap<String, Integer> bankLogoMap = new HashMap<>();

    private static BankLogoUtils bankLogoUtils;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BankLogoUtils getInstance() {
        if (bankLogoUtils == null)
            bankLogoUtils = new BankLogoUtils();
        return bankLogoUtils;
    }

    private BankLogoUtils() {
        bankLogoMap.put("中国银行", R.mipmap.icon_bank_china);
        bankLogoMap.put("中国建设银行", R.mipmap.icon_bank_jianshe);
        bankLogoMap.put("交通银行", R.mipmap.icon_bank_jiaotong);
        bankLogoMap.put("招商银行", R.mipmap.icon_bank_zhaoshang);
        bankLogoMap.put("华夏银行", R.mipmap.icon_bank_huaxia);
        bankLogoMap.put("中国农业银行", R.mipmap.icon_bank_nongye);
        bankLogoMap.put("光大银行", R.mipmap.icon_bank_guangda);
        bankLogoMap.put("北京银行", R.mipmap.icon_bank_beijing);
        bankLogoMap.put("兴业银行", R.mipmap.icon_bank_xingye);
        bankLogoMap.put("民生银行", R.mipmap.icon_bank_minsheng);
        bankLogoMap.put("中国邮政储蓄银行", R.mipmap.icon_bank_youzheng);
        bankLogoMap.put("平安银行", R.mipmap.icon_bank_pingan);
        bankLogoMap.put("中信银行", R.mipmap.icon_bank_zhongxin);
        bankLogoMap.put("广州银行", R.mipmap.icon_bank_guangzhou);
        bankLogoMap.put("广发银行", R.mipmap.icon_bank_guangfa);
        bankLogoMap.put("上海银行", R.mipmap.icon_bank_shanghai);
        bankLogoMap.put("中原银行", R.mipmap.icon_bank_zhongyuan);
        bankLogoMap.put("国家开发银行", R.mipmap.icon_bank_guojiakafa);
        bankLogoMap.put("上海浦东发展银行", R.mipmap.icon_bank_pufa);
        bankLogoMap.put("珠海华润银行", R.mipmap.icon_bank_huarun);
        bankLogoMap.put("福建海峡银行", R.mipmap.icon_bank_huaxia);
        bankLogoMap.put("东莞银行", R.mipmap.icon_bank_dongguan);
        bankLogoMap.put("江西银行", R.mipmap.icon_bank_jiangxi);
    }

    /**
     * Returns null for any name not in the table. A caller that assigns the result to an int must
     * check for null first, or unboxing throws NullPointerException.
     */
    public Integer getLogo(String bankName) {
        return bankLogoMap.get(bankName);
    }
}
