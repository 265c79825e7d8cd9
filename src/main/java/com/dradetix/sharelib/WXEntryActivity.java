/*
 * Receives WeChat SDK callbacks: the activity passes its intent to the IWXAPI, which calls onReq
 * or onResp, and then the activity finishes. A successful login response starts a chain of two
 * OkHttp requests: the authorization code is exchanged for an access token and openid, which are
 * then used to fetch the user profile into a ThirdUserInfo. Login results go to the LoginTools
 * listener on the UI thread. Share results go to ShareLib.thirdShareListener, which is cleared
 * after one use.
 */
package com.dradetix.sharelib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.BaseApplication;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdUserInfo;
import com.dradetix.sharelib.tools.LoginTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * Registers the app with WeChat again when the refresh broadcast from onCreate arrives; it
     * relies on api having been set in onCreate.
     */
    BroadcastReceiver wxLaunchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api has to exist before handleIntent and the receiver use it. An exception from handling
        // the launch intent is only logged, so the receiver is still registered.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerReceiver(wxLaunchReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch, and handleIntent sends the new
        // intent to onReq or onResp just as onCreate does.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(wxLaunchReceiver);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
        // Incoming requests are not acted on; the activity just closes.
        WXEntryActivity.this.finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result;
        // The errCode becomes a readable message that is logged and also passed as the error text
        // to loginError or shareError. Any code not listed gets the generic text.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "发送成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "发送取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            default:
                result = "发送返回";
                break;
        }


        Timber.d(result + ", type=" + baseResp.getType());
        // Type 1 is the login response: only ERR_OK goes on to exchange the code, a cancel reports
        // loginCancel, and any other code reports loginError.
        if (baseResp.getType() == 1) {/*接口登录回调*/
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                getAccessTokenByCode(((SendAuth.Resp) baseResp).code);
            }
            else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                loginCancel();
            }
            else {
                loginError(result);
            }
        }
        else if (baseResp.getType() == 2 && ShareLib.thirdShareListener != null) {/*接口分享回调*/
            // Type 2 is a share response, handled only while a share listener is set. Other types
            // just close the activity.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ShareLib.thirdShareListener.shareSuccess(Platform.WECHAT);
            }
            else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ShareLib.thirdShareListener.shareCancel(Platform.WECHAT);
            }
            else {
                ShareLib.thirdShareListener.shareError(Platform.WECHAT, result);
            }
            // Clearing the static listener makes each share result fire once and drops the
            // reference to the caller.
            ShareLib.thirdShareListener = null;
        }

        // The activity closes right away, while any login requests already enqueued keep running
        // and report back later through runOnUiThread.
        WXEntryActivity.this.finish();
    }

    /** 接口换取access_token */
    private void getAccessTokenByCode(String code) {
        // Uses the application's shared OkHttpClient; the cast requires the application to be a
        // BaseApplication.
        OkHttpClient okHttpClient = ((BaseApplication)AppManager.getAppManager().getApplication()).getOkHttpClient();
        // The token exchange sends the app id, the app secret and the code from the auth response
        // as query parameters.
        String url = String.format(Locale.getDefault(),"https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code","YOUR_WECHAT_APP_ID","YOUR_WECHAT_APP_SECRET",code);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request on an OkHttp background thread, so these callbacks run off the
        // main thread and rely on the login helpers to switch back.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loginError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    try {
                        String string = response.body().string();

                        Gson mGson = new Gson();
                        // A missing key yields null, which is still passed to the next request. A
                        // body that is not JSON throws and ends in loginError.
                        Map<String,Object> resultMap = mGson.fromJson(string, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        String accessToken = (String) resultMap.get("access_token");
                        String openid = (String) resultMap.get("openid");
                        getUserInfoByAccessTokenAndOpenId(accessToken, openid);
                    } catch (Exception e) {
                        Timber.e(e);
                        loginError(e.getMessage());
                    }
                }
                else{
                    // A non-2xx response is closed without reading its body and reported with its
                    // HTTP status message.
                    response.close();
                    loginError(response.message());
                }
            }
        });
    }
    /** 接口通过access_token和openid换取用户信息 */
    private void getUserInfoByAccessTokenAndOpenId(String accessToken, String openid) {
        OkHttpClient okHttpClient = ((BaseApplication)AppManager.getAppManager().getApplication()).getOkHttpClient();
        String url = String.format(Locale.getDefault(),"https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",accessToken,openid);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loginError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    // thirdUserInfo stays null if any step throws, so loginSuccess runs only after
                    // every field is read. In that case the error was already reported by the
                    // catch.
                    ThirdUserInfo thirdUserInfo = null;
                    try {
                        String string = response.body().string();
                        Timber.d(string);

                        Gson mGson = new Gson();
                        Map<String,Object> resultMap = mGson.fromJson(string, new TypeToken<Map<String, Object>>() {
                        }.getType());

                        String oid = (String) resultMap.get("openid");
                        String uid = (String) resultMap.get("unionid");
                        String name = (String) resultMap.get("nickname");
                        // Gson reads JSON numbers in an Object map as Double, so sex goes through
                        // intValue, turning 1.0 into "1". A missing sex field throws and ends in
                        // loginError.
                        String gender = String.valueOf(((Number) resultMap.get("sex")).intValue());
                        String province = (String) resultMap.get("province");
                        String city = (String) resultMap.get("city");
                        String country = (String) resultMap.get("country");
                        String iconurl = (String) resultMap.get("headimgurl");

                        thirdUserInfo = new ThirdUserInfo();
                        thirdUserInfo.oid = oid;
                        thirdUserInfo.uid = uid;
                        thirdUserInfo.name = name;
                        thirdUserInfo.iconurl = iconurl;
                        thirdUserInfo.gender = gender;
                        thirdUserInfo.province = province;
                        thirdUserInfo.city = city;
                        thirdUserInfo.country = country;
                        thirdUserInfo.platform = Platform.WECHAT;
                    } catch (Exception e) {
                        Timber.e(e);
                        loginError(e.getMessage());
                    }
                    if (thirdUserInfo != null){
                        loginSuccess(thirdUserInfo);
                    }
                }
                else{
                    response.close();
                    loginError(response.message());
                }
            }
        });
    }

    /**
     * The login helpers post to the UI thread because they are called from OkHttp threads as well
     * as from onResp. Each one looks up the listener from LoginTools at call time.
     */
    private void loginSuccess(ThirdUserInfo thirdUserInfo) {
        runOnUiThread(() -> LoginTools.getThirdLoginListener().loginSuccess(thirdUserInfo));
    }

    private void loginCancel() {
        runOnUiThread(() -> LoginTools.getThirdLoginListener().loginCancel(Platform.WECHAT));
    }

    private void loginError(String errorMsg) {
        runOnUiThread(() -> LoginTools.getThirdLoginListener().loginError(Platform.WECHAT, errorMsg));
    }


}
