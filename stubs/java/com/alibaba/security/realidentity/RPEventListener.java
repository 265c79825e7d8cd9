// Stand-in for com.alibaba.security.realidentity.RPEventListener (Aliyun real-person verification SDK, not served).
package com.alibaba.security.realidentity;

/**
 * Told once when a verification ends, with its result and the service's code and message.
 */
public abstract class RPEventListener {

    public abstract void onFinish(RPResult result, String code, String msg);
}
