/*
 * Serializable verification record holding an id, a type name, a numeric status and nested
 * details, plus an enum whose values are the status codes.
 */
package com.dradetix.android.entity.certification;

import java.io.Serializable;

/**
 * 用户认证信息
 */
public class UserCertificationInfo implements Serializable {
    private long id;
    //user：个人认证
    private String certification_name;
    private int status;
    private UserCertificationData data;

    public long getId() {
        return id;
    }

    public String getCertification_name() {
        return certification_name;
    }

    /**
     * Compare against CertifyStatusEnum.value: 0 is reviewing, 1 is pass and 2 is rejected; any
     * other number matches no constant.
     */
    public int getStatus() {
        return status;
    }

    public UserCertificationData getData() {
        return data;
    }

    /**
     * 认证状态
     */
    public enum CertifyStatusEnum {
            REVIEWING(0),
            PASS(1),
            REJECTED(2);
    
            public final int value;
    
            CertifyStatusEnum(int value) {
                this.value = value;
            }
    }
}
