/*
 * Reports whether a string already contains at least one percent-escape made of '%' followed by
 * two hex digits.
 */
package com.dradetix.baseproject.utils;

/**
 * URL 编码判断工具
 */
public class UrlEncoderUtils {

    /**
     * 判断字符串是否已经过 URL 编码：含有合法的 %XX 转义序列即视为已编码
     */
    public static boolean hasUrlEncoded(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // i + 2 < length guarantees two characters after '%'. So "a%2Fb" is true, while "100%"
            // and "%zz" are false.
            if (c == '%' && i + 2 < str.length()) {
                char c1 = str.charAt(i + 1);
                char c2 = str.charAt(i + 2);
                if (isHex(c1) && isHex(c2)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
}
