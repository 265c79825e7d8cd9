/*
 * Generic QR code payload that pairs a type string with data of any type T; both are fixed by the
 * constructor and have no setters.
 */
package com.dradetix.android.entity.qrcode;

import java.io.Serializable;

/**
 * 二维码内容：type 区分用途（join_chat_group、pc_scan_login、san_receive_qr_code、san_send_qr_code），data 为对应数据
 */
public class QrCodeBean<T> implements Serializable {
    private String type;
    private T data;

    public QrCodeBean(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
