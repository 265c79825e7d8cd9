/*
 * Turns a membership level string into a badge icon resource and a display label. Both methods
 * treat empty input as the base level and collapse any number above 6 to the top level. Otherwise
 * they match the exact string, and a non-numeric string is caught and falls to the default case.
 */
package com.dradetix.android.ui2.utils;

import android.text.TextUtils;

import com.dradetix.android.R;

public class UserGradeUtils {

    public static int getGradeImageRes(String level) {
        if (TextUtils.isEmpty(level)) {
            return R.mipmap.icon_level_0;
        }
        try {
            if (Integer.parseInt(level) > 6) {
                return R.mipmap.icon_level_5;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Icons sit one step below the level: "2" maps to icon_level_1 and "6" to icon_level_5.
        // "1" has no case here, so it shares icon_level_0 with the base level, even though it gets
        // its own label below.
        switch (level) {
            case "2":
                return R.mipmap.icon_level_1;
            case "3":
                return R.mipmap.icon_level_2;
            case "4":
                return R.mipmap.icon_level_3;
            case "5":
                return R.mipmap.icon_level_4;
            case "6":
                return R.mipmap.icon_level_5;
            default:
                return R.mipmap.icon_level_0;
        }
    }

    public static String getGradeText(String level) {
        if (TextUtils.isEmpty(level)) {
            return "普通会员";
        }
        try {
            if (Integer.parseInt(level) > 6) {
                return "省代";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (level) {
            case "1":
                return "VIP";
            case "2":
                return "合伙人";
            case "3":
                return "镇代";
            case "4":
                return "区代";
            case "5":
                return "市代";
            case "6":
                return "省代";
            default:
                return "普通会员";
        }
    }
}
