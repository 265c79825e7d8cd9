/*
 * Robolectric tests of group g1's notice screens: the list, the publish screen with its minimum
 * lengths, and the details screen's delete and edit. The stub answers findnotice with a single
 * notice n1 and answers add and delete with empty objects. Each screen is built directly with a
 * groupId extra. The details screen also gets a NoticeItemBean that Gson parses from JSON and that
 * is passed as a serializable extra.
 */
package com.dradetix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.ui.activity.chat.notice.ChatGroupNoticeActivity;
import com.dradetix.android.ui.activity.chat.notice.ChatGroupNoticeDetailsActivity;
import com.dradetix.android.ui.activity.chat.notice.ReleaseNoticeActivity;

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

/** Group notices: the list, publishing (with its length rules) and deleting. */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticeTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "social.example/api/v2/easemob/group/findnotice",
                        "[{\"notice_id\": \"n1\", \"title\": \"周末活动\", \"content\": \"周六上午九点在图书馆集合\", \"author\": \"群主\", \"created_at\": 1600000000}]",
                "social.example/api/v2/easemob/group/addnotice", "{}",
                "social.example/api/v2/easemob/group/delnotice", "{}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        ChatSupport.loginWithIM(backend);
        ChatSupport.group("g1", "读书会", "42", "42", "7");
    }

    @After
    public void tearDown() {
        ChatSupport.logout();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_center_text)).getText().toString();
    }

    @Test
    public void theOwnerReadsTheNoticesOpensOneAndMayPublish() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupNoticeActivity.class).putExtra("groupId", "g1");
        ChatGroupNoticeActivity list = Robolectric.buildActivity(ChatGroupNoticeActivity.class, intent).setup().get();
        // The list is requested with the group id as a form field.
        assertTrue(backend.awaitRequest("easemob/group/findnotice").contains("im_group_id=g1"));
        RecyclerView recycler = ChatSupport.first(list.getWindow().getDecorView(), RecyclerView.class);
        // Waits for at least one row; the stub holds only n1.
        StubBackend.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);

        android.view.View row = ChatSupport.recyclerRow(recycler, 0);
        assertEquals("周末活动", ((TextView) row.findViewById(R.id.tv_notice_title)).getText().toString());
        Tap.tap(row);
        Intent details = ChatSupport.nextStarted();
        assertEquals(ChatGroupNoticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped notice is handed on whole as the serializable "notice" extra, keeping its id.
        assertEquals("n1", ((NoticeItemBean) details.getSerializableExtra("notice")).getNotice_id());

        // The title bar's right text opens the publish screen for the owner.
        Tap.tap(list.findViewById(R.id.tv_right_text));
        assertEquals(ReleaseNoticeActivity.class.getName(), ChatSupport.nextStartedClass());
    }

    /**
     * Fills both fields and taps submit without waiting for any result, so callers check the toast
     * or the request afterwards.
     */
    private static ReleaseNoticeActivity release(String title, String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseNoticeActivity.class).putExtra("groupId", "g1");
        ReleaseNoticeActivity release = Robolectric.buildActivity(ReleaseNoticeActivity.class, intent).setup().get();
        ((EditText) release.findViewById(R.id.et_release_notice_title)).setText(title);
        ((EditText) release.findViewById(R.id.et_release_notice_content)).setText(content);
        Tap.tap(release.findViewById(R.id.tv_right_text));
        return release;
    }

    @Test
    public void publishingSendsTitleContentAndAuthor() {
        // The title is 6 characters and the content 18, above the minimums of 4 and 15 named by
        // the refusal toasts.
        ReleaseNoticeActivity release = release("周末活动通知", "本周六上午九点在市图书馆门口集合出发");
        assertEquals("发布公告", title(release));

        String request = backend.awaitRequest("easemob/group/addnotice");
        // The notice goes out as form fields under id, not im_group_id. The author is not typed on
        // the screen yet is still sent.
        assertTrue(request, request.contains("id=g1") && request.contains("title=周末活动通知")
                && request.contains("content=本周六上午九点在市图书馆门口集合出发") && request.contains("author=测试用户"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("发布成功"));
        // On success the screen closes with RESULT_OK, so its caller can reload.
        assertTrue(release.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
    }

    @Test
    public void aTooShortTitleOrContentIsRefusedWithoutARequest() {
        // Taken before both tries, so either try sending addnotice would fail the last check.
        int mark = backend.requests().size();
        // A 2-character title is below 4 and is refused before any request.
        release("通知", "本周六上午九点在市图书馆门口集合出发");
        assertTrue(ShadowToast.showedToast("公告标题不能少于4个字"));
        // A 3-character content is below 15 and is refused the same way.
        release("周末活动通知", "周六见");
        assertTrue(ShadowToast.showedToast("公告内容不能少于15个字"));
        // Gives a late request 300 ms to be recorded before checking that none was sent.
        ChatSupport.sleep(300);
        assertFalse(ChatSupport.sentSince(backend, mark, "addnotice"));
    }

    private static ChatGroupNoticeDetailsActivity details() {
        // The notice is parsed from JSON rather than built by hand, so it gets the same fields the
        // list would pass.
        NoticeItemBean notice = new com.google.gson.Gson().fromJson(
                "{\"notice_id\": \"n1\", \"title\": \"周末活动\", \"content\": \"周六上午九点在图书馆集合\", \"author\": \"群主\"}", NoticeItemBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupNoticeDetailsActivity.class)
                .putExtra("groupId", "g1").putExtra("notice", notice);
        return Robolectric.buildActivity(ChatGroupNoticeDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void theOwnerDeletesANotice() {
        ChatGroupNoticeDetailsActivity details = details();
        assertEquals("周末活动", ((TextView) details.findViewById(R.id.tv_notice_details_title)).getText().toString());

        // The delete action in the title bar is found and clicked by its text.
        ChatSupport.clickText(details.findViewById(R.id.titlebar), "删除");
        // The delete names the notice by its id.
        assertTrue(backend.awaitRequest("easemob/group/delnotice").contains("notice_id=n1"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void aSavedEditClosesItsStaleDetailsForTheReloadingList() {
        ChatGroupNoticeDetailsActivity details = details();
        Tap.tap(details.findViewById(R.id.bt_edit_group_notice));
        // The edit screen gets the same notice so it can edit it in place.
        Intent edit = ChatSupport.nextStarted();
        assertEquals(ReleaseNoticeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("n1", ((NoticeItemBean) edit.getSerializableExtra("notice")).getNotice_id());
        // A cancelled edit leaves the details open.
        shadowOf(details).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertFalse(details.isFinishing());
        // A saved edit closes the details, so the list that reloads is not left under an outdated
        // copy.
        shadowOf(details).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
    }
}
