// Stand-in for com.alibaba.security.realidentity.RPVerifyCheckEnvException (Aliyun real-person verification SDK, not served).
package com.alibaba.security.realidentity;

/**
 * The device can't run a verification.
 */
public class RPVerifyCheckEnvException extends Exception {

    public RPVerifyCheckEnvException(String message) {
        super(message);
    }
}
