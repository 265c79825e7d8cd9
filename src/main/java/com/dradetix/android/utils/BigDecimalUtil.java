/*
 * Formats numeric strings or doubles to a fixed number of decimal places with half-up rounding.
 * Empty or unparsable input falls back to "0".
 */
package com.dradetix.android.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额等数值的精确处理
 */
public class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    /**
     * 四舍五入保留 scale 位小数，补足位数，如 round("1.005", 2) 得 "1.01"，round("3", 2) 得 "3.00"。
     * 空或无法解析的值返回 "0"。
     */
    public static String round(String value, int scale) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            // Parsing the text rather than a double keeps "1.005" exact. toPlainString keeps a
            // large value like 1E+3 from coming out in exponent form.
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0";
        }
    }

    public static String round(double value, int scale) {
        // The double goes through its decimal string form. NaN or Infinity becomes "NaN" or
        // "Infinity", fails to parse, and returns "0".
        return round(String.valueOf(value), scale);
    }
}
