/*
 * Callback contract for a login's outcome: success carries the profile, while error and cancel
 * carry only the platform.
 */
package com.dradetix.sharelib.listener;

import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdUserInfo;

public interface ThirdLoginListener {
    void loginSuccess(ThirdUserInfo userInfo);

    void loginError(Platform platform, String error);

    void loginCancel(Platform platform);
}
