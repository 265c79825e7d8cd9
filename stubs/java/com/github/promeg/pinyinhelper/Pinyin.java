// Stand-in for com.github.promeg.pinyinhelper.Pinyin (TinyPinyin, not served).
package com.github.promeg.pinyinhelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Chinese character to pinyin (upper case, no tones) from a short table of the characters common
 * in bank and place names. A character outside the table, and every non-Chinese character, comes
 * back as itself.
 */
public final class Pinyin {

    private static final String CHARS = "中国工商农业建设交通招银行邮政储蓄民生光大兴浦发平安华夏信北京上海江苏浙宁波杭州南徽渤恒丰花旗汇渣打东亚天津重庆成都西广深圳福厦门青岛河湖山陕黑龙吉辽内蒙甘肃云贵四川口新疆藏武汉长沙郑合肥济昆明兰哈尔滨沈阳连台温绍嘉无锡常扬泰临微众网快钱利金融用社村镇市省和乐惠康富顺支付宝财科技有限公司人联协会德意志美日本韩英法澳港香学书";
    private static final String PINYINS = "ZHONG GUO GONG SHANG NONG YE JIAN SHE JIAO TONG ZHAO YIN HANG YOU ZHENG CHU XU MIN SHENG GUANG DA XING PU FA PING AN HUA XIA XIN BEI JING SHANG HAI JIANG SU ZHE NING BO HANG ZHOU NAN HUI BO HENG FENG HUA QI HUI ZHA DA DONG YA TIAN JIN CHONG QING CHENG DU XI GUANG SHEN ZHEN FU XIA MEN QING DAO HE HU SHAN SHAN HEI LONG JI LIAO NEI MENG GAN SU YUN GUI SI CHUAN KOU XIN JIANG ZANG WU HAN CHANG SHA ZHENG HE FEI JI KUN MING LAN HA ER BIN SHEN YANG LIAN TAI WEN SHAO JIA WU XI CHANG YANG TAI LIN WEI ZHONG WANG KUAI QIAN LI JIN RONG YONG SHE CUN ZHEN SHI SHENG HE LE HUI KANG FU SHUN ZHI FU BAO CAI KE JI YOU XIAN GONG SI REN LIAN XIE HUI DE YI ZHI MEI RI BEN HAN YING FA AO GANG XIANG XUE SHU";
    private static final Map<Character, String> TABLE = new HashMap<>();

    static {
        String[] pinyins = PINYINS.split(" ");
        for (int i = 0; i < CHARS.length(); i++) {
            TABLE.put(CHARS.charAt(i), pinyins[i]);
        }
    }

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == 0x3007;
    }

    public static String toPinyin(char c) {
        if (isChinese(c)) {
            String pinyin = TABLE.get(c);
            if (pinyin != null) {
                return pinyin;
            }
        }
        return String.valueOf(c);
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(toPinyin(str.charAt(i)));
            if (i != str.length() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
