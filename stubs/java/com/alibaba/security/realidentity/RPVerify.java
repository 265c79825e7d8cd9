// Stand-in for com.alibaba.security.realidentity.RPVerify (Aliyun real-person verification SDK, not served).
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Face verification. It is a sign-in service that can't be had here, so it never verifies by
 * itself: every start ends, on the main thread, with {@link RPResult#AUDIT_NOT} and the
 * user-cancel code, as if the user had left the face capture.
 */
public final class RPVerify {

    private static final String TAG = "RPVerify";
    /** Code and message of a verification the user left. */
    public static final String CODE_USER_CANCEL = "-1";
    public static final String MSG_USER_CANCEL = "用户取消";

    private static Context sContext;

    private RPVerify() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void checkEnvironment(Context context) throws RPVerifyCheckEnvException {
        if (context == null) {
            throw new RPVerifyCheckEnvException("no context");
        }
    }

    public static void start(Context context, String token, RPEventListener listener) {
        finishNotPassed(token, listener);
    }

    public static void startByNative(Context context, String token, RPEventListener listener) {
        finishNotPassed(token, listener);
    }

    private static void finishNotPassed(String token, final RPEventListener listener) {
        Log.i(TAG, "face verification requested (service not available on this host), token " + token);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onFinish(RPResult.AUDIT_NOT, CODE_USER_CANCEL, MSG_USER_CANCEL));
    }
}
