/*
 * String codes for the kinds of QR code, kept as constants so that the code producing a QR payload
 * and the code reading it compare the same text.
 */
package com.dradetix.android.entity.qrcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 二维码类型 */
public class QrCodeType {

    // APP内的某个对象绑定的二维码
    public static final String SAN_SEND_QR_CODE = "san_send_qr_code";
    public static final String SAN_RECEIVE_QR_CODE = "san_receive_qr_code";
    // 收款二维码
    public static final String COLLECT_MONEY = "collect_money";
    // 加入群组聊天二维码
    public static final String JOIN_CHAT_GROUP = "join_chat_group";
    // PC扫码登陆
    public static final String PC_SCAN_LOGIN = "pc_scan_login";

    /**
     * Type has source retention and no members, so the compiler drops it and it does not restrict
     * which values are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}
}
