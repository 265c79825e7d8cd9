/*
 * Numeric server result codes the app handles specially. Two distinct codes, 10100 and 401, both
 * mean invalid authorization.
 */
package com.dradetix.android.constant;

public interface ErrorCodeConfig {

    int SYSTEM_MAINTENANCE = 503;  // 系统处于服务暂停或者维护中
    int AUTH_FAILED = 10100;  // 无效身份授权
    int AUTH_FAILED2 = 401;  // 无效身份授权2
    int ADD_GROUP_NEED_VERIFY = 425;  // 加入某个群，需要验证
    int ADD_FRIEND_NEED_VERIFY = 504; // 添加好友，需要验证
    int SOCIAL_SYSTEM_LIMIT = 412; // 当前用户正被管理员限制操作。
}
