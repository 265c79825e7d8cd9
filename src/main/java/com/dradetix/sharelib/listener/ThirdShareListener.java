/*
 * Callback contract for a share's outcome; each method names the platform, and error adds a
 * message.
 */
package com.dradetix.sharelib.listener;

import com.dradetix.sharelib.entity.Platform;

public interface ThirdShareListener {
    void shareSuccess(Platform platform);

    void shareError(Platform platform, String error);

    void shareCancel(Platform platform);
}
