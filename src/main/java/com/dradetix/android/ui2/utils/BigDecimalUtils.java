/*
 * Performs decimal arithmetic, rounding and formatting on numbers passed in and returned as
 * strings, using BigDecimal. Most arithmetic helpers parse their inputs, compute, then apply
 * stripTrailingZeros and toPlainString, so results have no trailing zeros and no exponent. They
 * return "0" when parsing or the calculation throws. A negative scale is rejected with
 * IllegalArgumentException before the try block, so that error reaches the caller.
 */
package com.dradetix.android.ui2.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 大数计算工具类
 */
public class BigDecimalUtils {

    /**
     * 提供精确的加法运算。
     */
    public static String add(String v1, String v2) {
        String resultStr;
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // Example: "1.50" plus "2.50" gives 4.00, which strips to "4". A null or non-numeric
            // argument lands in the catch and yields "0".
            resultStr = b1.add(b2).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            resultStr = "0";
        }
        return resultStr;
    }

    /**
     * 提供精确的减法运算。
     */
    public static String sub(String v1, String v2) {
        String resultStr;
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            resultStr = b1.subtract(b2).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            resultStr = "0";
        }
        return resultStr;
    }

    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2) {
        String resultStr;
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            resultStr = b1.multiply(b2).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            resultStr = "0";
        }
        return resultStr;
    }

    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2, int scale) {
        String resultStr;
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // The exact product is formed first and only then rounded by round, so scale 8 rounds
            // half down here too. For example, "1.005" times "1" at scale 2 gives "1.01".
            String bTemp = b1.multiply(b2).stripTrailingZeros().toPlainString();
            resultStr = round(bTemp, scale);

        } catch (Exception e) {
            e.printStackTrace();
            resultStr = "0";
        }
        return resultStr;
    }

    /**
     * 提供除法运算，保留两位小数
     */
    public static String div(String v1, String v2) {
        // Example: "10" divided by "3" is 3.333…, which rounds half up to "3.33". Dividing by "0"
        // throws ArithmeticException, which is caught and returns "0".
        return div(v1, v2, 2);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     * 精度为8位时采用五舍六入
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String div(String v1, String v2, int scale) {
        String resultStr;
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // Only scale 8 rounds half down, so an exact tie is dropped: 1.123456785 becomes
            // 1.12345678. Every other scale rounds a tie up.
            if (scale == 8) {
                resultStr = b1.divide(b2, scale, BigDecimal.ROUND_HALF_DOWN)
                        .stripTrailingZeros().toPlainString();
            } else {
                resultStr = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP)
                        .stripTrailingZeros().toPlainString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultStr = "0";
        }
        return resultStr;
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度。
     * 此方法可以选择向上/向下进位
     * @param isUp true向上进位,false向下进位
     */
    public static String div(String v1, String v2, int scale, boolean isUp) {
        String result;
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // ROUND_UP moves away from zero and ROUND_DOWN moves toward zero, whatever the sign.
            // "10"/"3" at scale 2 gives "3.34" or "3.33", and "-10"/"3" gives "-3.34" or "-3.33".
            if (isUp) {
                result = b1.divide(b2, scale, BigDecimal.ROUND_UP)
                        .stripTrailingZeros().toPlainString();
            } else {
                result = b1.divide(b2, scale, BigDecimal.ROUND_DOWN)
                        .stripTrailingZeros().toPlainString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }


    /**
     * 提供小数位四舍五入处理，精度为8位时采用五舍六入
     * @param v  需要四舍五入的数字
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 四舍五入后的结果
     */
    public static String round(String v, int scale) {
        String result;
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b = new BigDecimal(v);
            // Dividing by one at the given scale is how the value gets rounded to that many
            // places.
            BigDecimal one = new BigDecimal("1");
            if (scale == 8) {
                result = subZeroAndDot(b.divide(one, scale, BigDecimal.ROUND_HALF_DOWN)
                        .stripTrailingZeros().toPlainString());
            } else {
                result = subZeroAndDot(b.divide(one, scale, BigDecimal.ROUND_HALF_UP)
                        .stripTrailingZeros().toPlainString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    public static String round(String v,int scale,boolean isUp) {
        // Preset to "0" so that a parse failure, caught below, still returns "0" as the other
        // helpers do.
        String result = "0";
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b = new BigDecimal(v);
            BigDecimal one = new BigDecimal("1");
            result = subZeroAndDot(b.divide(one, scale, isUp ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN)
                    .stripTrailingZeros().toPlainString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 按指定位数四舍五入
     */
    public static String floor(String v, int scale) {
        String result;
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b = new BigDecimal(v);
            BigDecimal one = new BigDecimal("1");
            // Always rounds half up, including at scale 8, unlike round. For example, "2.345" at
            // scale 2 gives "2.35".
            result = subZeroAndDot(b.divide(one, scale,BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros().toPlainString());
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are edited, so integers such as "100"
        // keep their zeros. "12.500" becomes "12.5" and "12.00" becomes "12"; the anchored lazy
        // pattern still removes every trailing zero.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 千分位格式化，保留两位小数
     */
    public static String formatTosepara(String data) {
        // Groups the integer part in threes and always prints two decimals: 1234567.891 becomes
        // "1,234,567.89". Unlike the arithmetic helpers, an unparsable string throws
        // NumberFormatException to the caller.
        DecimalFormat df = new DecimalFormat("#,###.00");
        return df.format(new BigDecimal(data));
    }

    /**
     * Splits a decimal string into its integer and fraction parts, truncating the fraction to two
     * characters rather than rounding it. "12.345" gives ["12", "34"], "12.3" gives ["12", "3"],
     * and "12" gives ["12", "00"].
     */
    public static String[] splitPoint(String str) {
        String[] strs;
        if (str.contains(".")) {
            strs = str.split("\\.");
            if (strs[1].length() >= 2) {
                strs[1] = strs[1].substring(0, 2);
            }
        } else {
            strs = new String[]{str,"00"};
        }
        return strs;
    }

    /**
     * 比较大小
     * @param v1 字符串1
     * @param v2 字符串2
     * @return int类型,1表示v1大于v2，0表示v1等于v2，-1表示v1小于v2
     */
    public static int compare(String v1, String v2) {
        // Returns 0 both for equal values and when parsing fails, and null counts as zero.
        // compareTo ignores scale, so "2.0" and "2" compare as equal.
        int result = 0;
        try {
            if (v1 == null) {
                v1 = "0";
            }
            if (v2 == null) {
                v2 = "0";
            }
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            result = b1.compareTo(b2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 余额转化，将区块链上的余额转化为标准余额
     * @param balance 原始余额
     * @param decimals 小数点位数
     * @return 返回标准余额
     */
    public static String balanceFormat(String balance, int decimals) {
        // Null, empty and exactly "0" return "0.00"; any other value comes back without fixed
        // decimals. Division by a power of ten always terminates, so no scale is needed:
        // "1500000000000000000" with 18 decimals gives "1.5".
        if (balance == null || balance.isEmpty() || balance.equals("0")) {
            return "0.00";
        } else {
            return new BigDecimal(balance).divide(new BigDecimal(10).pow(decimals)).toPlainString();
        }
    }

    /**
     * 是否整除
     * @param v1 第一个值
     * @param v2 第二个值
     * @return true表示整除
     */
    public static boolean isIntDivisible(String v1, String v2) {
        // Divides to eight places, strips trailing zeros and a dangling dot, and treats the
        // quotient as whole when no dot remains. So 9/3 gives "3" and returns true, while 10/4
        // gives "2.5" and returns false. An empty or null argument returns false, but a zero
        // divisor or non-numeric input throws.
        boolean resultBoolean = false;
        if (!TextUtils.isEmpty(v1) && !TextUtils.isEmpty(v2)) {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            BigDecimal resuBigDecimal = b1.divide(b2, 8, BigDecimal.ROUND_HALF_UP);
            String result = resuBigDecimal.toString();
            if (result.contains(".")) {
                result = result.replaceAll("0+?$", "");//去掉多余的0
                result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            resultBoolean = !result.contains(".");
        }
        return resultBoolean;
    }

    public static String formatNumber(String num) {
        // Reverses the string so the pattern can insert a comma after every three digits counted
        // from the right, then reverses it back. "1234567" becomes "7654321", then "765,432,1",
        // then "1,234,567".
        StringBuffer s1 = new StringBuffer().append(num).reverse();
        String tempStr = Pattern.compile("(\\d{3})(?=\\d)").matcher(s1.toString()).replaceAll("$1,");
        return new StringBuffer().append(tempStr).reverse().toString();
    }
}
