/*
 * Drives the account screens in Robolectric: passwords, settings, nickname and avatar, income
 * records, the withdrawal phone and server error codes. Each test registers JSON answers for
 * backend paths, opens a screen, types into fields and taps. It then checks the request body the
 * app sent, a toast, the screen the app started, or the login state. Refused input is checked with
 * assertNoRequest, which waits briefly and then asserts that no matching request went out. Tests
 * run as the base class's logged-in user unless they call logout first.
 */
package com.dradetix.android.aaocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.aaocean.BindPhoneActivity;
import com.dradetix.android.ui.activity.aaocean.account.ChangePhoneActivity;
import com.dradetix.android.ui.activity.aaocean.account.ChangePhoneNextStepActivity;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.ui.activity.aaocean.account.OceanSettingsActivity;
import com.dradetix.android.ui.activity.aaocean.account.TodayIncomeRecordActivity;
import com.dradetix.android.ui.activity.aaocean.account.UserInfoOceanActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.ChangeLoginPasswordActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.ChangePayPasswordActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.FindLoginPasswordActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.FindPayPasswordActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.LoginPasswordManageActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.PayPasswordManageActivity;
import com.dradetix.android.ui.activity.setting.NewMessageRemindActivity;
import com.dradetix.android.ui.activity.setting.UserPrivacyActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.widget.CombinationButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Passwords, the settings screen, nickname and avatar, income records, the withdrawal phone, an expired session. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends AaoceanBase {

    /**
     * Text of the title view tv_center_text, which these screens share.
     */
    private static String title(android.app.Activity activity) {
        return text(activity, R.id.tv_center_text);
    }

    @Test
    public void resettingTheLoginPasswordBySmsWhileLoggedOutGoesBackToLogin() {
        // Logs out inside the test; logIn has already run, so mark still counts from after its
        // login.
        TestSession.logout();
        // Only the captcha key is answered; the test types the captcha text itself.
        answer("api.ocean.example/api/VerifyCode/generateVerificationCode", ok("{\"url\":\"\",\"key\":\"k-2\"}"));
        answer("api.ocean.example/api/UserPassMake/sendCode", ok("null"));
        answer("api.ocean.example/api/UserPassMake/retrieve", ok("null"));
        FindLoginPasswordActivity find = open(FindLoginPasswordActivity.class);
        assertEquals("找回登录密码", title(find));
        type(find, R.id.et_phone, "13800000000");
        click(find, R.id.tv_send_code);
        // Sending the code first opens a captcha dialog, found by its image view; the typed text
        // must go out as validate, together with type 2.
        Dialog captcha = awaitDialog(R.id.iv_captcha);
        type(captcha, R.id.et_input, "x9y8");
        Tap.tap(captcha.findViewById(R.id.tv_confirm));
        assertHas(awaitRequest("UserPassMake/sendCode"), "\"validate\":\"x9y8\"", "\"type\":\"2\"");

        type(find, R.id.et_code, "4321");
        type(find, R.id.et_pwd, "newpass1");
        type(find, R.id.et_pwd_re, "newpass1");
        // The reset request must carry the phone, the new password and the SMS code as
        // verifiable_code, and then the app opens the login screen.
        click(find, R.id.tv_confirm);
        assertHas(awaitRequest("UserPassMake/retrieve"), "\"phone\":\"13800000000\"", "\"password\":\"newpass1\"", "\"verifiable_code\":\"4321\"");
        awaitStarted(LoginOceanActivity.class);
    }

    @Test
    public void changingTheLoginPasswordLogsOut() {
        // Changing the login password ends the session: the app opens the login screen and
        // hasLogin turns false.
        answer("api.ocean.example/api/UserPassMake/resetPass", ok("null"));
        ChangeLoginPasswordActivity change = open(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_old_password, "secret1");
        type(change, R.id.et_new_password, "secret2");
        type(change, R.id.et_sure_new_password, "secret2");
        click(change, R.id.tv_right_text);
        assertHas(awaitRequest("UserPassMake/resetPass"), "\"password\":\"secret2\"", "\"old_password\":\"secret1\"");
        awaitStarted(LoginOceanActivity.class);
        assertFalse(AppUtils.hasLogin());
    }

    /**
     * Two refusals in one test: a confirmation that differs, then a pay password of five digits,
     * one short of the six required.
     */
    @Test
    public void newPasswordsThatDifferOrAreShortAreRefusedWithoutARequest() {
        ChangeLoginPasswordActivity change = open(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_old_password, "secret1");
        type(change, R.id.et_new_password, "secret2");
        type(change, R.id.et_sure_new_password, "secret3");
        click(change, R.id.tv_right_text);
        assertTrue(ShadowToast.showedToast("两次密码输入不一致"));

        FindPayPasswordActivity find = open(FindPayPasswordActivity.class);
        type(find, R.id.et_phone, "13800000000");
        type(find, R.id.et_code, "4321");
        type(find, R.id.et_pwd, "12345");
        type(find, R.id.et_pwd_re, "12345");
        click(find, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请输入6位数字密码"));
        // This single 400 ms check covers the clicks on both screens, because both came after
        // mark.
        assertNoRequest("UserPassMake");
    }

    @Test
    public void changingThePayPasswordShowsTheServerMessageAndCloses() {
        // The answer carries its own message so the test can check that the toast shows the
        // server's text.
        answer("api.ocean.example/api/UserPassMake/setPayPassword", "{\"code\":\"200\",\"message\":\"修改成功\",\"data\":null}");
        ChangePayPasswordActivity change = open(ChangePayPasswordActivity.class);
        assertEquals("修改支付密码", title(change));
        type(change, R.id.et_old_password, "111111");
        type(change, R.id.et_new_password, "222222");
        type(change, R.id.et_sure_new_password, "222222");
        click(change, R.id.tv_right_text);
        // Besides the new password, the body must hold the old one as old_pay_password, together
        // with type 2.
        assertHas(awaitRequest("UserPassMake/setPayPassword"), "\"password\":\"222222\"", "\"old_pay_password\":\"111111\"", "\"type\":\"2\"");
        awaitToast("修改成功");
        assertTrue(change.isFinishing());
    }

    @Test
    public void resettingThePayPasswordBySmsShowsTheMessageAndCloses() {
        answer("api.ocean.example/api/UserPassMake/resetPayPassWord", "{\"code\":\"200\",\"message\":\"设置成功\",\"data\":null}");
        FindPayPasswordActivity find = open(FindPayPasswordActivity.class);
        assertEquals("设置密码", title(find));
        type(find, R.id.et_phone, "13800000000");
        type(find, R.id.et_code, "4321");
        type(find, R.id.et_pwd, "654321");
        type(find, R.id.et_pwd_re, "654321");
        click(find, R.id.tv_confirm);
        // On this screen the SMS code goes out under the key code and the new password as
        // pay_password.
        assertHas(awaitRequest("UserPassMake/resetPayPassWord"), "\"phone\":\"13800000000\"", "\"pay_password\":\"654321\"", "\"code\":\"4321\"");
        awaitToast("设置成功");
        assertTrue(find.isFinishing());
    }

    @Test
    public void passwordMenusOfferSettingAndHideForgetWhenNoneIsSet() {
        LoginPasswordManageActivity login = open(LoginPasswordManageActivity.class);
        assertTrue(shows(login.findViewById(R.id.bt_change_login_password), "设置登录密码"));
        assertEquals(View.GONE, login.findViewById(R.id.bt_forget_login_password).getVisibility());
        click(login, R.id.bt_change_login_password);
        awaitStarted(FindLoginPasswordActivity.class);

        PayPasswordManageActivity pay = open(PayPasswordManageActivity.class);
        assertTrue(shows(pay.findViewById(R.id.bt_change_pay_password), "设置支付密码"));
        assertEquals(View.GONE, pay.findViewById(R.id.bt_forget_pay_password).getVisibility());
        click(pay, R.id.bt_change_pay_password);
        awaitStarted(FindPayPasswordActivity.class);
    }

    @Test
    public void clearingTheCacheResetsTheSizeLabel() {
        OceanSettingsActivity settings = open(OceanSettingsActivity.class);
        CombinationButton cache = settings.findViewById(R.id.bt_clean_cache);
        // The size label fills in after opening; waiting for it first makes the later 0.0B a real
        // change.
        waitFor(() -> cache.getRightText().length() > 0);
        click(settings, R.id.bt_clean_cache);
        awaitToast("清除缓存成功");
        assertEquals("0.0B", cache.getRightText().toString());
    }

    @Test
    public void checkingForAnUpdateByHandSaysTheVersionIsCurrent() {
        // The label reads V1.0.1 on open and the answered version is also 1.0.1, so the manual
        // check reports no update; the request must name the android platform.
        answer("api.ocean.example/api/Apk/getNewVersions", ok("{\"version\":\"1.0.1\",\"version_code\":101}"));
        OceanSettingsActivity settings = open(OceanSettingsActivity.class);
        assertEquals("V1.0.1", ((CombinationButton) settings.findViewById(R.id.bt_version)).getRightText().toString());
        click(settings, R.id.bt_version);
        assertHas(awaitRequest("Apk/getNewVersions"), "\"type\":\"android\"");
        awaitToast("当前是最新版本！");
    }

    @Test
    public void loggingOutFromSettingsOpensTheLoginScreen() {
        OceanSettingsActivity settings = open(OceanSettingsActivity.class);
        click(settings, R.id.bt_login_out);
        awaitStarted(LoginOceanActivity.class);
        // Logging out needs no answer from the backend; only the started login screen and the
        // cleared login are checked.
        assertFalse(AppUtils.hasLogin());
    }

    @Test
    public void messageAndPrivacySettingsOpenTheirScreens() {
        OceanSettingsActivity settings = open(OceanSettingsActivity.class);
        click(settings, R.id.bt_msg_remind);
        awaitStarted(NewMessageRemindActivity.class);
        click(settings, R.id.bt_change_privacy);
        awaitStarted(UserPrivacyActivity.class);
    }

    @Test
    public void changingThePhoneOnlyLeadsToTheSecondStep() {
        OceanSettingsActivity settings = open(OceanSettingsActivity.class);
        click(settings, R.id.bt_change_phone);
        awaitStarted(ChangePhoneActivity.class);
        // awaitStarted only takes the intent, so the test builds its own instance to click in.
        ChangePhoneActivity change = open(ChangePhoneActivity.class);
        click(change, R.id.tv_send_code);
        click(change, R.id.tv_confirm);
        awaitStarted(ChangePhoneNextStepActivity.class);
        open(ChangePhoneNextStepActivity.class);
        assertNoRequest("example");
    }

    @Test
    public void editingTheNicknameSendsItAndShowsIt() {
        answer("api.ocean.example/api/user/updateUserInfo", ok("null"));
        UserInfoOceanActivity info = open(UserInfoOceanActivity.class);
        CombinationButton nick = info.findViewById(R.id.cb_nick);
        assertEquals("测试用户", nick.getRightText().toString());
        click(info, R.id.cb_nick);
        Dialog dialog = awaitDialog(R.id.et_input);
        // Submitting the current name is refused with a toast and no request.
        type(dialog, R.id.et_input, "测试用户");
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(ShadowToast.showedToast("请修改昵称"));
        assertNoRequest("user/updateUserInfo");

        click(info, R.id.cb_nick);
        dialog = awaitDialog(R.id.et_input);
        // A new name is sent, then shown on the row and saved into the current user.
        type(dialog, R.id.et_input, "海风");
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        assertHas(awaitRequest("user/updateUserInfo"), "\"name\":\"海风\"");
        waitFor(() -> "海风".equals(nick.getRightText().toString()));
        assertEquals("海风", AppUtils.getCurrentUser().getName());
    }

    @Test
    public void changingTheAvatarAsksForStorageThenUploadsTheCroppedPicture() throws Exception {
        UserInfoOceanActivity info = open(UserInfoOceanActivity.class);
        click(info, R.id.ll_head);
        // Without granted storage permission, tapping the avatar only shows this toast.
        awaitToast("请打开读写存储的权限！");

        // the gallery and crop screens are a device here: the crop result comes back as UCrop returns it
        answer("api.ocean.example/api/Files/upload", ok("{\"id\":\"15\"}"));
        answer("api.ocean.example/api/user/avatar", ok("null"));
        // Three bytes are enough, because the upload request is checked only for the file's name.
        java.io.File picture = java.io.File.createTempFile("avatar", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[] {1, 2, 3});
        android.content.Intent cropped = new android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(picture));
        // Hands the crop result straight to onActivityResult; the id 15 from the upload answer
        // must come back as the avatar value.
        org.robolectric.Shadows.shadowOf(info).callOnActivityResult(
                com.yalantis.ucrop.UCrop.REQUEST_CROP, android.app.Activity.RESULT_OK, cropped);
        assertHas(awaitRequest("Files/upload"), picture.getName());
        assertHas(awaitRequest("user/avatar"), "\"avatar\":\"15\"");
    }

    @Test
    public void incomeRecordsListTheShellsAndTimes() {
        answer("api.ocean.example/api/user/getTodayIncomeList", ok("[{\"income\":\"12.5\",\"add_time\":\"2026-12-01 10:00\"}]"));
        TodayIncomeRecordActivity records = open(TodayIncomeRecordActivity.class);
        // The list asks for page 1 first, sent as a string.
        assertHas(awaitRequest("user/getTodayIncomeList"), "\"page\":\"1\"");
        // The income 12.5 must be shown with the 金贝 suffix.
        awaitShows(records, "12.5金贝");
        assertTrue(shows(records.getWindow().getDecorView(), "2026-12-01 10:00"));
    }

    @Test
    public void bindingAndUnbindingTheWithdrawalPhone() {
        // The first userinfo answer has an empty withdraw_phone, so the button reads 绑定.
        answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"name\":\"测试用户\",\"withdraw_phone\":\"\"}"));
        answer("api.ocean.example/api/Withdraw/bindingPhone", "{\"code\":\"200\",\"message\":\"绑定成功\",\"data\":null}");
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        awaitRequest("user/userinfo");
        // the user info has arrived when its loading dialog closes
        waitFor(() -> showingDialog() == null);
        assertEquals("绑定", text(bind, R.id.tv_bind));
        type(bind, R.id.et_phone, "13500000000");
        type(bind, R.id.et_captcha, "2468");
        // Re-answered before binding, so the user info read after the bind holds the new phone.
        answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"name\":\"测试用户\",\"withdraw_phone\":\"13500000000\"}"));
        click(bind, R.id.tv_bind);
        assertHas(awaitRequest("Withdraw/bindingPhone"), "\"code\":\"2468\"", "\"withdraw_phone\":\"13500000000\"");
        awaitToast("绑定成功");
        // After binding, the button turns to 解除绑定 and the phone field is disabled.
        waitFor(() -> "解除绑定".equals(text(bind, R.id.tv_bind)));
        assertFalse(bind.findViewById(R.id.et_phone).isEnabled());

        answer("api.ocean.example/api/Withdraw/unbindPhone", "{\"code\":\"200\",\"message\":\"解绑成功\",\"data\":null}");
        click(bind, R.id.tv_bind);
        // Unbinding first asks for confirmation, then opens the pay-password keypad, found by its
        // dot row; the six digits must go out as pay_password.
        Tap.tap(awaitDialog(R.id.bt_confirm).findViewById(R.id.bt_confirm));
        typePayPassword(awaitDialog(R.id.ll_dot), "123456");
        assertHas(awaitRequest("Withdraw/unbindPhone"), "\"pay_password\":\"123456\"");
        awaitToast("解绑成功");
    }

    @Test
    public void anExpiredSessionLogsOutAndAMissingPayPasswordOpensItsMenu() {
        // Code 430 with this message must open the pay-password menu.
        answer("api.ocean.example/api/user/getTodayIncomeList", fail("430", "请先设置交易密码"));
        open(TodayIncomeRecordActivity.class);
        awaitStarted(PayPasswordManageActivity.class);

        // Code 10100 must log out and open the login screen, without showing the server message as
        // a toast.
        answer("api.ocean.example/api/user/getTodayIncomeList", fail("10100", "登录失效"));
        open(TodayIncomeRecordActivity.class);
        awaitStarted(LoginOceanActivity.class);
        assertFalse(AppUtils.hasLogin());
        assertFalse(ShadowToast.showedToast("登录失效"));
    }
}
