// Stand-in for com.alibaba.security.realidentity.RPResult (Aliyun real-person verification SDK, not served).
package com.alibaba.security.realidentity;

/**
 * Outcome of a face verification.
 */
public enum RPResult {
    AUDIT_PASS(1),
    AUDIT_FAIL(2),
    AUDIT_NOT(-1);

    public final int code;

    RPResult(int code) {
        this.code = code;
    }
}
