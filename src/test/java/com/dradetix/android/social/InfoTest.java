/*
 * Checks three information screens: about us, a notice's details and an agreement. Each test sets
 * the one answer its screen needs on a StubBackend that starts empty. It then checks the recorded
 * request and the HTML each screen hands to its WebView, read back through html().
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.ui.activity.common.AgreementActivity;
import com.dradetix.android.ui.activity.info.AboutUsActivity;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** About us (#69), a notice's details (#70), agreements (#71). */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private static final String API = "social.example/api/v2/";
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
        TestSession.login(backend);
        backend.requests().clear();
    }

    @After
    public void tearDown() {
        StubBackend.waitFor(() -> true);
        TestSession.logout();
    }

    /**
     * Returns the HTML most recently handed to the WebView with this id through
     * loadDataWithBaseURL, as recorded by its Robolectric shadow.
     */
    private static String html(android.app.Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aboutUsShowsTheFirstAboutEntry() {
        backend.answer(API + "news", "{\"code\": \"200\", \"message\": \"ok\", \"data\": {\"list\": [{\"id\": 1, \"title\": \"关于本应用\", "
                + "\"content\": \"# 欢迎\\n一起运动\"}]}}");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        // The trailing space keeps this from matching news/5; the request carries JSON with type
        // and pageSize as the strings "1".
        String request = backend.awaitRequest(API + "news ");
        assertTrue(request, request.contains("\"type\":\"1\"") && request.contains("\"pageSize\":\"1\""));
        StubBackend.waitFor(() -> "关于本应用".equals(Ui.text(about, R.id.tv_info_title)));
        assertTrue(Ui.shows(about, "关于我们"));
        // The first entry's content is rendered into the page, so its text 一起运动 appears in the
        // HTML.
        assertTrue(html(about, R.id.info_detail_content).contains("一起运动"));
    }

    @Test
    public void aNoticeIsFetchedByItsIdAndItsImagesPointAtTheFileServer() {
        backend.answer(API + "news/5", "{\"code\": \"200\", \"message\": \"ok\", \"data\": {\"id\": 5, \"title\": \"停服公告\", "
                + "\"content\": \"今晚维护 @![图](42)\"}}");
        InfoListBean notice = new Gson().fromJson("{\"id\": 5, \"title\": \"停服公告\", \"subject\": \"今晚维护\"}", InfoListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailsActivity.class).putExtra("data", notice);
        InfoDetailsActivity details = Robolectric.buildActivity(InfoDetailsActivity.class, intent).setup().get();

        // Title and subject come from the bean in the intent at once, while the detail content
        // appears only after news/5 answers, hence the wait below.
        assertEquals("停服公告", Ui.text(details, R.id.tv_info_title));
        assertTrue(html(details, R.id.info_content_subject).contains("今晚维护"));
        assertTrue(backend.awaitRequest(API + "news/5").contains("\"id\":\"5\""));
        StubBackend.waitFor(() -> shadowOf((WebView) details.findViewById(R.id.info_detail_content)).getLastLoadDataWithBaseURL() != null);
        // The image reference @![图](42) in the content is turned into a file-server URL for file
        // 42 with q=80.
        assertTrue(html(details, R.id.info_detail_content).contains("http://files.example/api/v2/files/42?q=80"));
    }

    @Test
    public void anAgreementIsTitledByItsTypeAndShowsItsText() {
        backend.answer(API + "help/info", "{\"title\": \"隐私政策\", \"content\": \"<p>我们保护你的隐私</p>\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", 3);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();

        // The screen started with type 3 shows 隐私政策 ("privacy policy"), asks help/info with type=3
        // and loads the answer's HTML into web_agreement.
        assertTrue(Ui.shows(agreement, "隐私政策"));
        assertTrue(backend.awaitRequest(API + "help/info").contains("type=3"));
        StubBackend.waitFor(() -> shadowOf((WebView) agreement.findViewById(R.id.web_agreement)).getLastLoadDataWithBaseURL() != null);
        assertTrue(html(agreement, R.id.web_agreement).contains("我们保护你的隐私"));
    }
}
