/*
 * Activity with no screen that finishes during onCreate. When started with a data URI and a
 * registered listener, it passes the URI's "code" query value, or null if there is none, to
 * UPingAuthListener.auth.
 */
package com.rallalia.upinglib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.rallalia.upinglib.i.UPingAuthListener;

/**
 * Description U评授权完成后回到 upinglib://api/auth?code=xxx，把 code 交给注册的授权监听器后关闭
 */
public class UPingAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        UPingAuthListener listener = UPingLib.getInstance().getUPingAuthListener();
        if (data != null && listener != null) {
            listener.auth(data.getQueryParameter("code"));
        }
        finish();
    }
}
