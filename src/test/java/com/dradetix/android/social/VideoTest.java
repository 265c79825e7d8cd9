/*
 * Covers the video dynamic details screen, its comment sheet and the short-video feed fragment
 * against a class-wide stub backend serving post 102, its author and one comment. VIDEO is the
 * shared post JSON. It seeds the backend, becomes the "dynamic" extra through Gson in open, and is
 * reused as the feed's entry. Each test adds its action answers, then checks both the request sent
 * and the change on screen. Some controls live in separate windows and are reached through
 * Ui.windows.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.social.DynamicDetailsForVideoActivity;
import com.dradetix.android.ui.fragment.dynamic.video.VideoListFragment;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Watching a video dynamic (#23), its comment sheet (#24), the short-video feed (#25). */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private static final String API = "social.example/api/v2/";
    /**
     * like_count 3 and feed_comment_count 1 are the starting values that the tests expect to
     * become 4 and 2.
     */
    static final String VIDEO = "{\"id\": 102, \"user_id\": 7, \"feed_content\": \"海边的日落\", \"like_count\": 3, "
            + "\"feed_comment_count\": 1, \"has_like\": false, \"video\": {\"video_id\": 71, \"cover_id\": 72, \"width\": 720, \"height\": 1280}}";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                API + "feeds/102", VIDEO,
                API + "users/7", "{\"id\": 7, \"user_id\": 7, \"name\": \"阿七\", \"follower\": false}",
                API + "feeds/102/comments", "{\"pinneds\": [], \"comments\": [{\"id\": 511, \"user_id\": 8, \"body\": \"好美\", "
                        + "\"user\": {\"id\": 8, \"name\": \"小八\"}}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // 这里没有视频解码：播放器拿到的每个地址都当作一段 10 秒的视频
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        TestSession.login(backend);
        backend.requests().clear();
    }

    @After
    public void tearDown() {
        StubBackend.waitFor(() -> true);
        TestSession.logout();
    }

    /**
     * The screen gets the post from the extra and fetches its author separately. open returns once
     * the @-prefixed author name is on screen.
     */
    private DynamicDetailsForVideoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsForVideoActivity.class)
                .putExtra("dynamic", new Gson().fromJson(VIDEO, DynamicListBean.class));
        DynamicDetailsForVideoActivity video = Robolectric.buildActivity(DynamicDetailsForVideoActivity.class, intent).setup().get();
        Ui.awaitText(video, "@阿七");
        return video;
    }

    @Test
    public void aVideoDynamicShowsItsAuthorAndCanBeLikedAndTheAuthorFollowed() {
        backend.answer(API + "feeds/102/like", "{}");
        backend.answer(API + "user/followings/7", "{}");
        DynamicDetailsForVideoActivity video = open();
        assertTrue(Ui.shows(video, "海边的日落"));
        backend.awaitRequest(API + "users/7");

        Ui.click(video, R.id.tv_like);
        // Read right after the click, so the count rises from 3 on the device before the like
        // request is awaited.
        assertEquals("4", Ui.text(video, R.id.tv_like));
        backend.awaitRequest(API + "feeds/102/like");

        Ui.click(video, R.id.iv_follow);
        backend.awaitRequest(API + "user/followings/7");
        StubBackend.waitFor(() -> ShadowToast.showedToast("关注成功"));
    }

    @Test
    public void theCommentSheetListsCommentsAndANewOneRaisesTheCount() {
        DynamicDetailsForVideoActivity video = open();
        Ui.click(video, R.id.tv_comment);
        // The sheet is its own window, so the comment and the count header are searched for across
        // all windows.
        StubBackend.waitFor(() -> Ui.windows().stream().anyMatch(w -> Ui.find(w, "好美") != null));
        assertTrue(Ui.windows().stream().anyMatch(w -> Ui.find(w, "共1条评论") != null));

        // Re-answers the comments path so the post of the new comment gets a reply carrying the
        // new comment's id.
        backend.answer(API + "feeds/102/comments", "{\"comment\": {\"id\": 512}}");
        Ui.clickInWindows(R.id.tv_comment);
        // Takes the input box from the newest window that has one, which is the one the sheet's
        // comment button just opened.
        EditText input = (EditText) Ui.windows().stream().map(w -> w.findViewById(R.id.et_input))
                .filter(v -> v != null).reduce((a, b) -> b).orElseThrow();
        input.setText("真好看");
        Ui.clickInWindows(R.id.tv_confirm);
        // The request is found by its body and must have gone to post 102's comments path.
        // Afterwards the sheet header and the screen's comment count must both read 2.
        assertTrue(backend.awaitRequest("body=真好看").contains(API + "feeds/102/comments"));
        StubBackend.waitFor(() -> Ui.windows().stream().anyMatch(w -> Ui.find(w, "共2条评论") != null));
        assertEquals("2", Ui.text(video, R.id.tv_comment));
    }

    @Test
    public void theShortVideoFeedLoadsTwentyAtATime() {
        // The caption is changed so the awaited text can only come from this feed response. The
        // feed must ask for 20 items from after=0.
        backend.answer(API + "feeds/small_video", "{\"feeds\": [" + VIDEO.replace("海边的日落", "山顶的日出") + "]}");
        AppCompatActivity host = Host.show(VideoListFragment.newInstance("hot"));

        Ui.awaitText(host, "山顶的日出");
        String request = backend.awaitRequest(API + "feeds/small_video");
        assertTrue(request, request.contains("limit=20") && request.contains("after=0"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_follow).getVisibility());
    }

    @Test
    public void likingAVideoWhileLoggedOutAsksToLogIn() {
        backend.answer(API + "feeds/small_video", "{\"feeds\": [" + VIDEO + "]}");
        AppCompatActivity host = Host.show(VideoListFragment.newInstance(null));
        Ui.awaitText(host, "海边的日落");
        // Logging out after the feed has loaded leaves the row on screen. The like tap then finds
        // no session and must open the login screen without sending a like request.
        TestSession.logout();
        Ui.click(host, R.id.tv_like);
        assertTrue(Ui.nextStarted().getComponent().getClassName().endsWith("LoginOceanActivity"));
        Ui.idle(300);
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("feeds/102/like")));
    }
}
