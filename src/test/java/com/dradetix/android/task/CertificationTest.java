/*
 * Exercises the certification screens against a stub backend that starts with no routes; each test
 * adds the replies it needs. Before every test, the third-party list is answered with one Taobao
 * entry whose is_auth is 0. The user-certification reply then decides the list's state. A record
 * with status 1 marks the user row as certified and lets the Taobao row open its form. An id of 0
 * leaves the user row uncertified, and the Taobao row answers with a toast instead. The remaining
 * tests cover the real-name form's empty-field check, its id request with and without manual
 * audit, and the Taobao account form.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.certification.third.TbCertificationActivity;
import com.dradetix.android.ui.activity.certification.user.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.UserCertificationDetailsActivity;
import com.dradetix.baseproject.widget.CombinationButton;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Certification (rows 44-47): the status list, real name with a face check, details, Taobao account. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Route keys are host plus path; the waits and checks below match on shorter fragments of
     * these paths.
     */
    private static final String USER_CERT = "social.example/api/v2/user/certification";
    private static final String THIRD_LIST = "upapi.example/userInfo/authenticationList";

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        Ui.begin(backend);
        // Answered before each test so that the list screen can always fill its Taobao row,
        // whatever the user-certification reply is.
        backend.answer(THIRD_LIST, Ui.ok("[{\"id\": \"1\", \"name\": \"淘宝\", \"is_auth\": \"0\"}]"));
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    /**
     * Typed lookup so callers can read the row's right-hand text without a cast.
     */
    private static CombinationButton row(CertificationListActivity list, int id) {
        return list.findViewById(id);
    }

    @Test
    public void aPassedUserShowsItsDetailsAndMayCertifyTaobao() {
        // Status 1 with a name and number is the passed case. The 18-digit number is shown on the
        // details page with its first three and last four digits kept and eleven stars between.
        backend.answer(USER_CERT, "{\"id\": 5, \"certification_name\": \"user\", \"status\": 1,"
                + " \"data\": {\"name\": \"张三\", \"number\": \"110101199001011234\"}}");
        CertificationListActivity list = Robolectric.buildActivity(CertificationListActivity.class).setup().get();
        // The list loads asynchronously, so the test polls until the user row reads as certified.
        waitFor(() -> "已认证".contentEquals(row(list, R.id.cb_user).getRightText()));
        assertEquals("未认证", row(list, R.id.cb_tb).getRightText().toString());

        Ui.click(row(list, R.id.cb_user));
        Intent details = Ui.started(UserCertificationDetailsActivity.class);
        UserCertificationDetailsActivity page = Robolectric.buildActivity(UserCertificationDetailsActivity.class, details).setup().get();
        assertEquals("认证已通过", ((TextView) page.findViewById(R.id.tv_status_hint)).getText().toString());
        assertEquals("张三", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("110***********1234", ((TextView) page.findViewById(R.id.tv_id_card)).getText().toString());

        // Clicking the Taobao row on the same list shows that a passed user goes straight to the
        // Taobao form.
        Ui.click(row(list, R.id.cb_tb));
        assertNotNull(Ui.started(TbCertificationActivity.class));
    }

    @Test
    public void withoutARecordTheUserIsSentToTheFormAndTaobaoWaitsForIt() {
        // With only an id of 0 in the reply, the user row stays uncertified.
        backend.answer(USER_CERT, "{\"id\": 0}");
        CertificationListActivity list = Robolectric.buildActivity(CertificationListActivity.class).setup().get();
        // The test waits on the row's tag rather than its text, because uncertified is also the
        // text expected after loading.
        waitFor(() -> row(list, R.id.cb_user).getTag() != null);
        assertEquals("未认证", row(list, R.id.cb_user).getRightText().toString());
        Ui.click(row(list, R.id.cb_tb));
        // The expected toast is read from the string resource, so the assertion follows any change
        // to its wording.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_other_certification_depend_on_user_certification),
                ShadowToast.getTextOfLatestToast());
        Ui.click(row(list, R.id.cb_user));
        assertNotNull(Ui.started(RealUserCertificationActivity.class));
    }

    @Test
    public void realNameSendsNameAndIdThenEndsAtTheFaceCheck() {
        // manual_audit false with a token and bizId lets the form move past the id step toward the
        // face check.
        backend.answer("social.example/api/v2/thirdverification/idnumber", "{\"manual_audit\": false, \"token\": \"rp-1\", \"bizId\": \"biz-1\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealUserCertificationActivity form = Robolectric.buildActivity(RealUserCertificationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_number)).setText("110101199001011234");
        Ui.click(form.findViewById(R.id.bt_next));
        String request = backend.awaitRequest("thirdverification/idnumber");
        assertTrue(request, request.contains("\"name\":\"张三\"") && request.contains("\"idnumber\":\"110101199001011234\""));
        // the face check (a sign-in service absent here) never passes by itself
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // No liveness request follows the failure, so the flow ends at the face check.
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        assertFalse(Ui.sent(backend, "thirdverification/liveness"));
    }

    @Test
    public void realNameStopsWhenTheServerAsksForManualAuditOrAFieldIsEmpty() {
        RealUserCertificationActivity form = Robolectric.buildActivity(RealUserCertificationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        // Only the name is filled, so the form must refuse to send anything.
        Ui.click(form.findViewById(R.id.bt_next));
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());
        Ui.idle(200);
        // Matched on the shared prefix, so neither the id step nor the liveness step may have been
        // sent.
        assertFalse(Ui.sent(backend, "thirdverification"));

        // With manual_audit true the form ends with a toast telling the user to contact support.
        backend.answer("social.example/api/v2/thirdverification/idnumber", "{\"manual_audit\": true}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((EditText) form.findViewById(R.id.et_number)).setText("110101199001011234");
        Ui.click(form.findViewById(R.id.bt_next));
        waitFor(() -> "认证失败超过一定次数，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void taobaoAccountIsSentAndTheScreenCloses() {
        backend.answer("social.example/api/v2/user/retailersAuth", "{}");
        TbCertificationActivity tb = Robolectric.buildActivity(TbCertificationActivity.class).setup().get();
        // An empty account is refused with a toast before any request.
        Ui.click(tb.findViewById(R.id.tv_confirm));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) tb.findViewById(R.id.et_account)).setText("wang_zhang");
        Ui.click(tb.findViewById(R.id.tv_confirm));
        String request = backend.awaitRequest("user/retailersAuth");
        assertTrue(request, request.contains("\"wangwang\":\"wang_zhang\""));
        // The screen finishing after the request is the success signal; no toast is checked.
        waitFor(tb::isFinishing);
    }
}
