/*
 * Drives account-related screens through canned server replies and checks both the requests they
 * send and what they show or start. Each test first registers the replies it needs, then opens the
 * screen and waits for its request to go out. It then acts on the views and reads the result from
 * the views, toasts, the clipboard or the next started intent. The screens covered are article
 * details, third-party sign-in, the real-name check, certification details, the team page and two
 * invite screens. No state is shared between tests beyond what the base class sets up.
 */
package com.dradetix.android.aaocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.AuthActivity;
import com.dradetix.android.ui.activity.aaocean.InviteFriend2Activity;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.ui.activity.aaocean.MineTeamActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.UserCertificationDetailsActivity;
import com.dradetix.android.ui2.activity.AliPayAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Articles, third-party sign-in, real-name check, certification details, team, invitations. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest extends AaoceanBase {

    @Test
    public void anArticleIsFetchedByItsIdAndShownWithItsTitle() {
        // The article list reply holds a single entry, so whatever the screen shows can only come
        // from it.
        answer("app.backend.example/api/News/newsList", ok("[{\"id\":\"8\",\"title\":\"用户协议\",\"content\":\"<p>协议正文</p>\"}]"));
        // The integer extra 8 must come back as the text "8" in the request's cate_id field, next
        // to a limit of "1".
        ArticleDetailsActivity article = open(ArticleDetailsActivity.class, intent(ArticleDetailsActivity.class).putExtra("articleId", 8));
        assertHas(awaitRequest("News/newsList"), "\"cate_id\":\"8\"", "\"limit\":\"1\"");
        waitFor(() -> "用户协议".equals(text(article, R.id.tv_center_text)));
        WebView web = article.findViewById(R.id.web);
        // The body reaches the WebView through loadDataWithBaseURL, so the HTML is read from the
        // shadow's last call rather than from a loaded URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>协议正文</p>"));
    }

    @Test
    public void authorizingAThirdPartyAppReturnsTheTokenToIt() {
        // The sign-in screen waits for the user info request before it acts on the confirm tap,
        // which is why the test waits for that request before clicking.
        answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"name\":\"测试用户\"}"));
        // NO_WRAP keeps the Base64 text on one line, so it stays a single query value in the deep
        // link.
        String back = Base64.encodeToString("partner://auth/done".getBytes(), Base64.NO_WRAP);
        // The deep link carries the key, the shown app name, the target package and the encoded
        // return address as query parameters.
        Intent deepLink = intent(AuthActivity.class).setData(Uri.parse("dradetix://auth?key=k1&appName=合作应用&pkgName=com.partner.app&return=" + back));
        AuthActivity auth = open(AuthActivity.class, deepLink);
        assertEquals("合作应用", text(auth, R.id.tv_title));
        awaitRequest("user/userinfo");
        click(auth, R.id.tv_positive);
        Intent toPartner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toPartner.getAction());
        assertEquals("com.partner.app", toPartner.getPackage());
        assertEquals("partner://auth/done?token=tok-42", toPartner.getDataString());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void aReturnAddressThatIsNotBase64ClosesTheScreenWithoutLeavingTheApp() {
        answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"name\":\"测试用户\"}"));
        // A single Base64 character cannot hold a full byte, so "A" cannot be decoded; this link
        // also has no pkgName.
        AuthActivity auth = open(AuthActivity.class, intent(AuthActivity.class).setData(Uri.parse("dradetix://auth?key=k1&appName=合作应用&return=A")));
        awaitRequest("user/userinfo");
        click(auth, R.id.tv_positive);
        // No intent is started, yet the screen still finishes after the confirm tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void realNameCheckSendsNameAndNumberAndEndsAtTheFaceCheck() {
        // Camera permission is granted up front, so the flow does not stop at a permission prompt
        // before the face check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        answer("app.backend.example/api/ThirdVerification/idnumber", ok("{\"manual_audit\":false,\"VerifyToken\":\"vt-1\",\"BizId\":\"biz-1\"}"));
        RealUserCertificationActivity cert = open(RealUserCertificationActivity.class);
        // With both fields empty, the screen shows a toast and sends no verification request.
        click(cert, R.id.bt_next);
        assertTrue(ShadowToast.showedToast("请输入完整的信息"));
        assertNoRequest("ThirdVerification");

        type(cert, R.id.et_name, "张三");
        type(cert, R.id.et_number, "110101199001011234");
        click(cert, R.id.bt_next);
        // The name and the 18-digit number are sent unchanged as the name and idnumber fields.
        assertHas(awaitRequest("ThirdVerification/idnumber"), "\"name\":\"张三\"", "\"idnumber\":\"110101199001011234\"");
        // the face check stand-in never passes by itself
        awaitToast("认证失败");
        // After the failure toast, no liveness result is posted.
        assertNoRequest("ThirdVerification/liveness");
    }

    @Test
    public void certificationDetailsShowTheStatusAndAMaskedNumber() {
        // Gson fills the entity from server-shaped JSON, so the screen receives it exactly as it
        // would after a real fetch.
        com.dradetix.android.entity.certification.UserCertificationInfo info = new com.google.gson.Gson().fromJson(
                "{\"id\":3,\"certification_name\":\"user\",\"status\":1,\"data\":{\"name\":\"张三\",\"number\":\"110101199001011234\"}}",
                com.dradetix.android.entity.certification.UserCertificationInfo.class);
        UserCertificationDetailsActivity details = open(UserCertificationDetailsActivity.class,
                intent(UserCertificationDetailsActivity.class).putExtra("data", info));
        // Status 1 is shown as the passed message.
        assertEquals("认证已通过", text(details, R.id.tv_status_hint));
        assertEquals("张三", text(details, R.id.tv_name));
        // The first 3 and last 4 digits are kept and the 11 between them are masked: 3 + 11 + 4 =
        // 18 characters.
        assertEquals("110***********1234", text(details, R.id.tv_id_card));
        // With certification_name "user", the company block is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_company).getVisibility());
    }

    @Test
    public void myTeamShowsCountsTheInviterAndDirectMembers() {
        // The counts arrive as strings and are shown as they are: team_total "30", direct_num "5",
        // and next_grade_info as the target level.
        answer("api.ocean.example/api/Team/myTeam2", ok("{\"team_total\":\"30\",\"direct_num\":\"5\",\"grade\":\"1\",\"is_max_grade\":false,"
                + "\"next_grade_info\":\"二级\",\"next_direct_need_num\":\"3\",\"next_team_need_num\":\"20\",\"next_direct_num\":\"8\","
                + "\"next_team_num\":\"50\",\"direct_valid_num\":\"4\",\"inviter_info\":{\"phone\":\"13900001111\",\"phone_mask\":\"139****1111\",\"grade\":\"2\"}}"));
        // The certification list is answered with a single status-0 entry, so the page has
        // certification data to load.
        answer("app.backend.example/api/UserCertification/show_list", ok("[{\"id\":0,\"status\":0}]"));
        answer("api.ocean.example/api/Team/myDirectTeam2", ok("[{\"name\":\"下级甲\",\"phone_mask\":\"137****2222\",\"total_direct_num\":\"1\",\"total_team_num\":\"2\"}]"));
        MineTeamActivity team = open(MineTeamActivity.class);
        waitFor(() -> "30".equals(text(team, R.id.tv_team_member_number)));
        assertEquals("5", text(team, R.id.tv_team_direct_member_number));
        assertEquals("二级", text(team, R.id.tv_target_level));
        // The inviter is shown by the masked phone, not the full number.
        assertEquals("139****1111", text(team, R.id.tv_mine_inviter_account));
        // Direct members are fetched from page 1.
        assertHas(awaitRequest("Team/myDirectTeam2"), "\"page\":\"1\"");
        awaitShows(team, "下级甲");
        click(team, R.id.tv_cert);
        // Tapping tv_cert starts AliPayAuthActivity.
        awaitStarted(AliPayAuthActivity.class);
    }

    @Test
    public void inviteScreenShowsMyCodeAndSharesThePoster() {
        answer("api.ocean.example/api/Apk/h5DownloadLink", ok("{\"sea_url\":\"http://h5.example/reg?code=INV42\"}"));
        InviteFriendActivity invite = open(InviteFriendActivity.class);
        // The shown code INV42 is the code query parameter of the returned sea_url.
        assertEquals("INV42", text(invite, R.id.tv_invite_code));
        awaitRequest("Apk/h5DownloadLink");
        click(invite, R.id.iv_share);
        // the poster goes into the MediaStore before the share sheet
        Uri saved = ((Intent) awaitStartedAction(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must sit under the external images content URI; the message shows the
        // actual URI if it does not.
        assertTrue(String.valueOf(saved), saved.toString().startsWith(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Test
    public void posterCarouselCopiesTheCodeAndHasSixPosters() {
        answer("api.ocean.example/api/Apk/h5DownloadLink", ok("{\"sea_url\":\"http://h5.example/reg?code=INV42\"}"));
        InviteFriend2Activity invite = open(InviteFriend2Activity.class);
        RecyclerView posters = invite.findViewById(R.id.rv);
        // The adapter is attached only after loading, so the test waits for it before counting
        // items.
        waitFor(() -> posters.getAdapter() != null);
        assertEquals(6, posters.getAdapter().getItemCount());
        click(invite, R.id.tv_copy_invite_code);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the code from the link on the clipboard as the first clip item.
        assertEquals("INV42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Only the presence of a non-empty toast is checked, not its wording.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
