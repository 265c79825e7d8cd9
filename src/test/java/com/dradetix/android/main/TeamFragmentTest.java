/*
 * Opens MineTeamActivity under Robolectric against a stub backend and checks the direct-member
 * list, its taps and the shared error handling for failed responses. The class stubs Team/myTeam2
 * and a certification list once, and openTeam logs in before building the activity. tearDown
 * cleans the backend and stubs the member list again, so a test that swapped in an error body does
 * not leak it to the next test. The error test runs three cases in a row, cleaning the backend
 * between them.
 */
package com.dradetix.android.main;

import static com.dradetix.android.main.MainBackend.OC;
import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.nextIntentOf;
import static com.dradetix.android.main.MainBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.aaocean.MineTeamActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.PayPasswordManageActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.utils.AppUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 我的团队（MineTeamActivity 里的 TeamFragment），以及所有请求共用的出错处理（BaseSubscriber） */
@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {

    /**
     * Team list endpoint; its answer is replaced per test, so it is kept as a constant.
     */
    private static final String TEAM = OC + "Team/myDirectTeam2";
    /**
     * One member, with id 88, both the masked and the full phone, and direct and team counts 3 and
     * 9; the tests check the row's texts, the dialled number and the profile id against these
     * values.
     */
    private static final String MEMBER = ok("[{\"id\": 88, \"name\": \"小海\", \"grade\": \"2\", \"created_at\": \"2024-01-02\", "
            + "\"total_direct_num\": \"3\", \"total_team_num\": \"9\", \"phone\": \"13912345678\", \"phone_mask\": \"139****5678\"}]");
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
        backend.answer(OC + "Team/myTeam2", ok("{}"));
        // The certification list on the app.backend.example host gets an empty list.
        backend.answer("app.backend.example/api/UserCertification/show_list", ok("[]"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
        // Re-stubbing after cleanup keeps the member answer in place for whichever test runs next.
        backend.answer(TEAM, MEMBER);
    }

    private static Activity openTeam() {
        MainBackend.login(backend);
        return Robolectric.buildActivity(MineTeamActivity.class).setup().get();
    }

    @Test
    public void directMembersShowWithMaskedPhoneAndCounts() {
        backend.answer(TEAM, MEMBER);
        Activity team = openTeam();
        View name = await(() -> findText(team.getWindow().getDecorView(), "小海"));
        // The name's parent is treated as the member row, so the phone, date and counts must all
        // be found inside that one row.
        View row = (View) name.getParent();
        assertNotNull(findText(row, "139****5678"));
        assertNotNull(findText(row, "2024-01-02"));
        assertNotNull(findText(row, "3"));
        assertNotNull(findText(row, "9"));
        String request = backend.awaitRequest(TEAM);
        // The list request must carry is_valid and page as the JSON strings "1"; the full request
        // is the failure message.
        assertTrue(request, request.contains("\"is_valid\":\"1\"") && request.contains("\"page\":\"1\""));
    }

    @Test
    public void tappingThePhoneDialsTheFullNumberAndTheNameOpensTheProfile() {
        backend.answer(TEAM, MEMBER);
        Activity team = openTeam();
        // Only the masked number is on screen, yet the dial intent must hold the full 13912345678.
        click(await(() -> findText(team.getWindow().getDecorView(), "139****5678")));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other started intents are skipped until one with ACTION_DIAL comes up; if none does,
        // dial ends as null and the next assert fails on it.
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("tel:13912345678", dial.getData().toString());

        click(findText(team.getWindow().getDecorView(), "小海"));
        // The member's JSON id 88 must arrive as the long extra userId.
        assertEquals(88L, nextIntentOf(PersonalCenterActivity.class).getLongExtra("userId", 0));
    }

    @Test
    public void serverErrorsToastTheirMessageOrActOnTheirCode() {
        // Code 500 is the plain error case: its message is expected as a toast.
        backend.answer(TEAM, "{\"code\": \"500\", \"message\": \"团队数据维护中\"}");
        openTeam();
        StubBackend.waitFor(() -> ShadowToast.showedToast("团队数据维护中"));
        MainBackend.cleanup(backend);

        // 430：先设交易密码
        backend.answer(TEAM, "{\"code\": \"430\", \"message\": \"请先设置交易密码\"}");
        openTeam();
        // Code 430 must start PayPasswordManageActivity.
        assertNotNull(await(() -> nextIntentOf(PayPasswordManageActivity.class)));
        MainBackend.cleanup(backend);

        // 10100：登录失效，退出登录
        backend.answer(TEAM, "{\"code\": \"10100\", \"message\": \"登录已过期\"}");
        openTeam();
        // Code 10100 must log the user out, and its message must not be toasted.
        StubBackend.waitFor(() -> !AppUtils.hasLogin());
        assertTrue(!ShadowToast.showedToast("登录已过期"));
    }
}
