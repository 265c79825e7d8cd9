/*
 * Starts a WeChat login and keeps the caller's listener in a static field, so that later code can
 * report the result through getThirdLoginListener. loginByWeChat stores the listener first, then
 * reports an error if the WeChat package is missing, and otherwise sends an authorization request.
 * The login result itself is not delivered in this file.
 */
package com.dradetix.sharelib.tools;

import android.app.Activity;

import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdUserInfo;
import com.dradetix.sharelib.listener.ThirdLoginListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

public class LoginTools {
    private static ThirdLoginListener thirdLoginListener;

    /**
     * Never returns null: when no listener is stored, each call builds a fresh listener that only
     * logs.
     */
    public static ThirdLoginListener getThirdLoginListener() {

        if (thirdLoginListener == null) {
            // 未设置监听时只打印日志
            return new ThirdLoginListener() {
                @Override
                public void loginSuccess(ThirdUserInfo info) {
                    Timber.d("loginSuccess:%s", info.toString());
                }

                @Override
                public void loginError(Platform platform, String error) {
                    Timber.d("loginError:%s", error);
                }

                @Override
                public void loginCancel(Platform platform) {
                    Timber.d("loginCancel");
                }
            };
        }

        return thirdLoginListener;
    }

    public static void loginByWeChat(Activity context, ThirdLoginListener listener) {
        // Stored before the install check, so a call with a null listener clears any earlier one.
        thirdLoginListener = listener;
        if (!DradetixUtils.hasAppInstalled(context, "com.tencent.mm")) {
            if (listener != null) {
                getThirdLoginListener().loginError(Platform.WECHAT, "微信未安装");
            }
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds serves as the request's state value.
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }
}
