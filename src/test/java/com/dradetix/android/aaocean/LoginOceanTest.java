/*
 * Exercises the login and registration screens under Robolectric against canned answers, starting
 * with no user logged in. Each test stubs its endpoints, fills fields, taps, and then checks the
 * request body, the auth stored through AppUtils and the start of MainActivity. The tests cover
 * password login with and without side tokens, WeChat missing, the UPing round trip through its
 * deep link, the manifest aliases for WeChat entry screens, the update dialog, phone binding after
 * WeChat and registration with its local checks.
 */
package com.dradetix.android.aaocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.aaocean.account.BindPhoneByWxActivity;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.ui.activity.aaocean.account.RegisterOceanActivity;
import com.dradetix.android.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in (password, WeChat, UPing), binding a phone after WeChat, registering, the update check. */
@RunWith(RobolectricTestRunner.class)
public class LoginOceanTest extends AaoceanBase {

    /**
     * Carries all three tokens, so a login answered with it needs no token exchange.
     */
    private static final String AUTH = ok("{\"token\":\"tok-7\",\"sns_token\":\"sns-7\",\"shop_token\":\"shop-7\","
            + "\"user\":{\"id\":7,\"name\":\"新用户\"}}");

    @Override
    protected boolean needsLogin() {
        // Returning false tells the base class this suite needs no logged-in user; the last test
        // relies on AppUtils.hasLogin() staying false.
        return false;
    }

    @Test
    public void passwordLoginSendsTheFieldsAndOpensMain() {
        answer("api.ocean.example/api/auth/login", AUTH);
        LoginOceanActivity login = open(LoginOceanActivity.class);
        type(login, R.id.et_username, "13900000000");
        type(login, R.id.et_pwd, "pass123");
        click(login, R.id.tv_login);

        assertHas(awaitRequest("auth/login"), "\"login\":\"13900000000\"", "\"password\":\"pass123\"");
        awaitStarted(MainActivity.class);
        // The token from the answer is stored as the current auth before MainActivity opens.
        assertEquals("tok-7", AppUtils.getCurrentAuth().getToken());
    }

    @Test
    public void aLoginWithoutSideTokensExchangesThem() {
        // An empty sns_token with no shop_token leads to exchangeSnsToken, whose tokens then
        // replace the missing ones.
        answer("api.ocean.example/api/auth/login", ok("{\"token\":\"tok-8\",\"sns_token\":\"\",\"user\":{\"id\":8}}"));
        answer("api.ocean.example/api/user/exchangeSnsToken", ok("{\"sns_token\":\"sns-8\",\"shop_token\":\"shop-8\"}"));
        LoginOceanActivity login = open(LoginOceanActivity.class);
        type(login, R.id.et_username, "13900000000");
        type(login, R.id.et_pwd, "pass123");
        click(login, R.id.tv_login);

        awaitRequest("user/exchangeSnsToken");
        awaitStarted(MainActivity.class);
        assertEquals("sns-8", AppUtils.getCurrentAuth().getSns_token());
        assertEquals("shop-8", AppUtils.getCurrentAuth().getShop_token());
    }

    @Test
    public void weChatLoginEndsAtTheMissingWeChatApp() {
        LoginOceanActivity login = open(LoginOceanActivity.class);
        click(login, R.id.iv_wechat);
        awaitToast("微信未安装");
        // Without the WeChat app the flow stops at a toast and never calls wxLogin.
        assertNoRequest("auth/wxLogin");
    }

    @Test
    public void upingLoginAsksTheUpingAppAndLogsInWithItsCode() throws Exception {
        LoginOceanActivity login = open(LoginOceanActivity.class);
        click(login, R.id.iv_uping);
        awaitToast("请先安装uping生活app");

        PackageInfo uping = new PackageInfo();
        uping.packageName = "com.rallalia.uping";
        // Installing a package under the UPing name lets the second tap start that app rather than
        // toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(uping);
        click(login, R.id.iv_uping);
        Intent toUping = shadowOf(login).getNextStartedActivity();
        assertEquals("com.rallalia.uping", toUping.getPackage());
        assertTrue(toUping.getDataString(), toUping.getDataString().startsWith("uping://api/login/third"));

        // the UPing app answers at the address it was given
        answer("api.ocean.example/api/user/tokenChange", AUTH);
        // UPing answers through the upinglib scheme. resolveActivity finds which of the app's
        // screens handles it, and that screen is built with the intent.
        Intent answer = new Intent(Intent.ACTION_VIEW, Uri.parse("upinglib://api/auth?code=up-9031"));
        ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0).activityInfo;
        Activity back = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), answer).setup().get();
        // The handling screen finishes at once after passing the code on.
        assertTrue(back.isFinishing());
        assertHas(awaitRequest("user/tokenChange"), "\"up_token\":\"up-9031\"");
        awaitStarted(MainActivity.class);
    }

    @Test
    public void weChatAnswersReachTheLibraryScreens() {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The class names under .wxapi resolve to aliases; targetActivity names the library screen
        // that actually runs.
        assertEquals("com.dradetix.sharelib.WXEntryActivity", pm.resolveActivity(new Intent()
                .setClassName(app, app + ".wxapi.WXEntryActivity"), 0).activityInfo.targetActivity);
        assertEquals("com.dradetix.paylib.wxpay.WXPayEntryActivity", pm.resolveActivity(new Intent()
                .setClassName(app, app + ".wxapi.WXPayEntryActivity"), 0).activityInfo.targetActivity);
    }

    @Test
    public void openingTheLoginScreenOffersANewerVersion() {
        answer("api.ocean.example/api/Apk/getNewVersions", ok("{\"version\":\"1.0.2\",\"version_code\":102,"
                + "\"description\":\"修复问题\",\"link\":\"http://apk.example/app.apk\",\"forceUpdate\":false}"));
        open(LoginOceanActivity.class);
        // The update check runs as the login screen opens and names the platform as android.
        assertHas(awaitRequest("Apk/getNewVersions"), "\"type\":\"android\"");
        Dialog dialog = awaitDialog();
        // The version is shown with a V prefix.
        assertTrue(shows(dialog.getWindow().getDecorView(), "V1.0.2"));
        assertTrue(shows(dialog.getWindow().getDecorView(), "修复问题"));
    }

    @Test
    public void bindingAPhoneAfterWeChatShowsTheCodeRowWhenAskedAndLogsIn() {
        Intent intent = intent(BindPhoneByWxActivity.class).putExtra("openId", "oid-1").putExtra("unionId", "uid-1");
        BindPhoneByWxActivity bind = open(BindPhoneByWxActivity.class, intent);
        // Stubbed after opening, since binding is only requested on tap. Code 1002 makes the
        // screen reveal the verify-code row instead of failing.
        answer("api.ocean.example/api/auth/bindPhone", fail("1002", "请输入验证码"));
        type(bind, R.id.et_phone, "13700000000");
        click(bind, R.id.tv_bind);
        waitFor(() -> bind.findViewById(R.id.ll_verify_code).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bind.findViewById(R.id.ll_invite_code).getVisibility());

        answer("api.ocean.example/api/auth/bindPhone", AUTH);
        type(bind, R.id.et_captcha, "1234");
        click(bind, R.id.tv_bind);
        waitFor(() -> newRequests().stream().filter(r -> r.contains("auth/bindPhone")).count() == 2);
        // reduce keeps the last match, which is the second bind request, the one carrying the
        // code.
        String second = newRequests().stream().filter(r -> r.contains("auth/bindPhone")).reduce((a, b) -> b).get();
        assertHas(second, "\"openid\":\"oid-1\"", "\"unionid\":\"uid-1\"", "\"phone\":\"13700000000\"", "\"code\":\"1234\"");
        awaitStarted(MainActivity.class);
    }

    @Test
    public void registeringSendsTheSmsCodeAfterTheCaptchaThenTheFormAndOpensMain() {
        answer("api.ocean.example/api/VerifyCode/generateVerificationCode", ok("{\"url\":\"\",\"key\":\"k-1\"}"));
        // ok() is assumed to set its message to "ok", so the replace makes 验证码已发送 the message the
        // toast must show.
        answer("api.ocean.example/api/UserPassMake/sendCode", ok("null").replace("\"ok\"", "\"验证码已发送\""));
        answer("api.ocean.example/api/User/register", AUTH);
        RegisterOceanActivity register = open(RegisterOceanActivity.class);
        type(register, R.id.et_phone, "13600000000");
        click(register, R.id.tv_send_code);
        // Sending the SMS code first asks for an image captcha; sendCode goes out only after
        // confirm, with the typed text as validate.
        Dialog captcha = awaitDialog(R.id.iv_captcha);
        awaitRequest("VerifyCode/generateVerificationCode");
        type(captcha, R.id.et_input, "ab12");
        Tap.tap(captcha.findViewById(R.id.tv_confirm));
        assertHas(awaitRequest("UserPassMake/sendCode"), "\"phone\":\"13600000000\"", "\"validate\":\"ab12\"", "\"type\":\"1\"");
        awaitToast("验证码已发送");

        type(register, R.id.et_name, "小海");
        type(register, R.id.et_code, "5678");
        type(register, R.id.et_login_pwd, "login123");
        type(register, R.id.et_deal_pwd, "123456");
        click(register, R.id.v_agreement);
        click(register, R.id.tv_register);
        // user_code is not entered by this test, yet it must be in the request.
        assertHas(awaitRequest("User/register"), "\"name\":\"小海\"", "\"phone\":\"13600000000\"",
                "\"verifiable_code\":\"5678\"", "\"password\":\"login123\"", "\"pay_password\":\"123456\"", "\"user_code\":\"8BDU3P\"");
        awaitStarted(MainActivity.class);
    }

    @Test
    public void registeringRefusesAShortPasswordAndAnUntickedAgreementWithoutARequest() {
        RegisterOceanActivity register = open(RegisterOceanActivity.class);
        type(register, R.id.et_name, "小海");
        type(register, R.id.et_phone, "13600000000");
        type(register, R.id.et_code, "5678");
        type(register, R.id.et_login_pwd, "12345");
        type(register, R.id.et_deal_pwd, "123456");
        click(register, R.id.tv_register);
        // A five-character login password is refused before the agreement is checked.
        assertTrue(ShadowToast.showedToast("请输入6位及以上的登录密码"));

        type(register, R.id.et_login_pwd, "123456");
        click(register, R.id.tv_register);
        // With the password fixed, the unticked agreement is the next refusal; neither attempt may
        // send a request or log in.
        assertTrue(ShadowToast.showedToast("请同意用户协议"));
        assertNoRequest("User/register");
        assertFalse(AppUtils.hasLogin());
    }
}
