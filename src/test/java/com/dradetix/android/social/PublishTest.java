/*
 * Robolectric tests walk the publish flow: the type chooser, then the compose screen with its
 * topic, mention, emoji, whisper, media and repost paths. No post is sent from the screen itself.
 * Instead it is expected to finish and leave the dynamic in SPUtils under "send_dynamic_info",
 * which queued reads back and turns into JSON so assertions can search it. The helpers reach into
 * the SendDynamicFragment hosted at R.id.fragment_send to type, tap the finish text and read grid
 * cells. tearDown removes the stored dynamic so one test's queue never satisfies the next.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.activity.crop.CropImagesActivity;
import com.dradetix.android.ui.activity.social.SelectPublishTypeActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.activity.social.TalkListActivity;
import com.dradetix.android.ui.fragment.dynamic.send.SendDynamicFragment;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.utils.SPUtils;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Choosing what to publish (#26), composing (#27) with mentions (#32), topic (#33), emoji (#34), whisper (#35), media (#28, #31) and repost (#19), up to the background publish (#29). */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    private static final String API = "social.example/api/v2/";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The feeds reply covers the publish endpoint; the validation test checks that no request
        // reaches it when publishing is refused.
        backend = StubBackend.with(Map.of(API + "feeds", "{\"id\": 900}"));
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
        // Removing the stored dynamic before logging out keeps queued() in a later test from
        // reading this test's post.
        SPUtils.getInstance().remove("send_dynamic_info");
        TestSession.logout();
    }

    /**
     * The dynamic handed to the background publish (SendDynamicManager keeps it until it is sent;
     * the upload and POST feeds run in WorkManager, tested with the home screen's progress bar).
     */
    private static String queued() {
        // getObject gives null when nothing was stored, which the assertion turns into a readable
        // failure; the Gson output lets tests match fields such as "feed_type":1 as plain
        // substrings.
        SendDynamicBean bean = SPUtils.getInstance().getObject("send_dynamic_info", SendDynamicBean.class);
        assertTrue("nothing queued for publishing", bean != null);
        return new Gson().toJson(bean);
    }

    private static SendDynamicActivity compose(Intent intent) {
        return Robolectric.buildActivity(SendDynamicActivity.class, intent).setup().get();
    }

    private static SendDynamicActivity compose() {
        return compose(new Intent(RuntimeEnvironment.getApplication(), SendDynamicActivity.class));
    }

    private static SendDynamicFragment fragment(SendDynamicActivity screen) {
        // All compose widgets live in this fragment, so each helper below looks views up through
        // the fragment's view rather than through the activity.
        return (SendDynamicFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_send);
    }

    /**
     * append keeps text already in the box, such as an inserted mention or topic, in front of the
     * typed words, where setText would replace it.
     */
    private static void type(SendDynamicActivity screen, String text) {
        ((EditText) fragment(screen).getView().findViewById(R.id.et_dynamic_content)).append(text);
    }

    private static void publish(SendDynamicActivity screen) {
        Ui.tapText(fragment(screen).getView(), "完成");
    }

    /** The "+" cell and media cells of the compose grid. */
    private static View cell(SendDynamicActivity screen, int position) {
        RecyclerView list = fragment(screen).getView().findViewById(R.id.rv_list);
        // getChildAt indexes the laid-out cells, so in a fresh compose grid position 0 is the "+"
        // cell.
        return list.getChildAt(position);
    }

    @Test
    public void choosingDynamicOpensTheComposerAndTheOthersAreNotOpenYet() {
        SelectPublishTypeActivity select = Robolectric.buildActivity(SelectPublishTypeActivity.class).setup().get();
        // Choosing a dynamic starts the composer and finishes the chooser; the live choice only
        // toasts, but also finishes.
        Ui.click(select, R.id.tv_dynamic);
        Ui.nextStarted(SendDynamicActivity.class);
        assertTrue(select.isFinishing());

        SelectPublishTypeActivity again = Robolectric.buildActivity(SelectPublishTypeActivity.class).setup().get();
        Ui.click(again, R.id.tv_live);
        assertTrue(ShadowToast.showedToast("暂未开放"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aTextPostIsPublishedInTheBackgroundToTheFriendCircle() {
        SendDynamicActivity screen = compose();
        type(screen, "今天跑了十公里");
        publish(screen);
        assertTrue(screen.isFinishing());

        String request = queued();
        // No place was touched, so the post is expected to go to the friend circle, which is
        // queued as feed_type 1.
        assertTrue(request, request.contains("今天跑了十公里") && request.contains("\"feed_type\":1"));
    }

    @Test
    public void publishingNeedsTextAPlaceAndMediaForTheSquare() {
        SendDynamicActivity screen = compose();
        // The checks come in order: empty text first, then missing media while the square is
        // selected, then no place selected at all.
        publish(screen);
        assertTrue(ShadowToast.showedToast("请输入内容"));

        type(screen, "只有文字");
        // The first iv_square tap turns the square on, and the second one below turns it off; the
        // circle starts selected, as the text-only post shows, so tapping iv_circle then clears
        // the last place.
        Ui.click(fragment(screen).getView(), R.id.iv_square);
        publish(screen);
        assertTrue(ShadowToast.showedToast("请至少选择一张图片或者视频"));

        Ui.click(fragment(screen).getView(), R.id.iv_square);
        Ui.click(fragment(screen).getView(), R.id.iv_circle);
        publish(screen);
        assertTrue(ShadowToast.showedToast("请至少选择一个发布位置"));
        assertTrue(!screen.isFinishing());
        Ui.idle(300);
        // The trailing space matches the feeds path itself, so requests to longer paths such as
        // feeds/talk do not count.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains(API + "feeds ")));
    }

    @Test
    public void aTopicIsChosenOrCreatedAndSentWithThePost() {
        backend.answer(API + "feeds/talk", "[{\"id\": \"3\", \"title\": \"读书\"}]");
        backend.answer(API + "feeds/addTalk", "{\"id\": \"8\"}");
        SendDynamicActivity screen = compose();
        Ui.click(fragment(screen).getView(), R.id.tv_talk);
        // Topic picking starts TalkListActivity for a result, so the test builds that activity
        // from the recorded intent and later hands its result back to the fragment by hand.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TalkListActivity.class.getName(), pick.getComponent().getClassName());

        TalkListActivity talks = Robolectric.buildActivity(TalkListActivity.class, pick).setup().get();
        Ui.awaitText(talks, "#读书#");
        ((EditText) talks.findViewById(R.id.et_search)).setText("夜跑");
        // Advancing the main looper by 600 ms lets work posted after typing run, which is expected
        // to send title=夜跑 to feeds/talk.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(backend.awaitRequest("title=夜跑").contains(API + "feeds/talk"));
        // The stub answers the search with only 读书, and the screen offers to create the typed
        // topic; creating it posts to feeds/addTalk and finishes with the new id 8 as the result.
        Ui.awaitText(talks, "创建话题 #夜跑#");
        Ui.tapText(talks, "创建话题 #夜跑#");
        assertTrue(backend.awaitRequest(API + "feeds/addTalk").contains("夜跑"));
        StubBackend.waitFor(talks::isFinishing);
        Intent result = shadowOf(talks).getResultIntent();
        assertEquals("8", ((TalkListBean) result.getSerializableExtra("data")).getId());

        // The result carries topic id "8" as a string, which is expected to be queued unchanged as
        // "talk_id":"8".
        fragment(screen).onActivityResult(1001, Activity.RESULT_OK, result);
        assertTrue(Ui.shows(screen, "#夜跑#"));
        type(screen, "出发");
        publish(screen);
        String request = queued();
        assertTrue(request, request.contains("\"talk_id\":\"8\""));
    }

    @Test
    public void anEmojiFromThePanelGoesIntoTheText() {
        SendDynamicActivity screen = compose();
        EditText content = fragment(screen).getView().findViewById(R.id.et_dynamic_content);
        Ui.click(fragment(screen).getView(), R.id.iv_emoji);
        Dialog emoji = ShadowDialog.getLatestDialog();
        // The emoji panel is a dialog whose ViewPager holds RecyclerView pages; clicking the first
        // cell of the first page is expected to insert one character carrying one ImageSpan.
        RecyclerView firstPage = (RecyclerView) ((androidx.viewpager.widget.ViewPager) emoji.findViewById(R.id.vp)).getChildAt(0);
        Ui.click(firstPage.getChildAt(0));

        assertEquals(1, content.getText().length());
        assertEquals(1, content.getText().getSpans(0, 1, android.text.style.ImageSpan.class).length);
    }

    @Test
    public void aWhisperWrittenOnTheBackGoesWithThePost() {
        SendDynamicActivity screen = compose();
        Ui.idle(100);
        // Idling first lets the grid lay out its "+" cell; long-pressing that cell opens a window
        // holding the whisper option.
        Tap.longTap(cell(screen, 0));
        Ui.tapInWindows("悄悄话");
        Ui.idle(500);
        View whisper = screen.getSendWhisperFragment().getView();
        ((EditText) whisper.findViewById(R.id.et_content)).setText("只给你看");
        Ui.click(whisper, R.id.rb_open);
        // The counter is expected to count the four characters of the whisper.
        assertTrue(Ui.shows(screen, "4/52"));
        Ui.tapText(whisper, "发表");
        Ui.idle(500);
        assertEquals(1f, fragment(screen).getView().getAlpha(), 0f);

        type(screen, "带悄悄话的动态");
        publish(screen);
        String request = queued();
        // Choosing rb_open is expected to queue whisper_type 2 next to the whisper text.
        assertTrue(request, request.contains("\"whisper\":\"只给你看\"") && request.contains("\"whisper_type\":2"));
    }

    @Test
    public void pickedImagesGoToCroppingAndAVideoWithoutALengthIsRefused() throws Exception {
        SendDynamicActivity screen = compose();
        File image = File.createTempFile("pick", ".jpg");
        // A three-byte file with an image extension is enough to send the pick on to cropping.
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        ArrayList<String> picked = new ArrayList<>(List.of(image.getAbsolutePath()));
        fragment(screen).onActivityResult(100, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // Picked images are not added to the grid at once; they first start CropImagesActivity for
        // a result.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImagesActivity.class.getName(), crop.getComponent().getClassName());

        // The video file is left empty, so its length cannot be read and the pick is refused with
        // a toast.
        File video = File.createTempFile("pick", ".mp4");
        ArrayList<String> videos = new ArrayList<>(List.of(video.getAbsolutePath()));
        fragment(screen).onActivityResult(100, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, videos));
        assertTrue(ShadowToast.showedToast("获取视频时长失败"));
    }

    @Test
    public void croppedImagesAreShownAndQueuedWithTheOriginals() throws Exception {
        SendDynamicActivity screen = compose();
        File image = File.createTempFile("crop", ".jpg");
        Files.write(image.toPath(), new byte[64]);
        ArrayList<String> cropped = new ArrayList<>(List.of(image.getAbsolutePath()));
        // Cropped paths travel in "data" and originals in "history"; both lists hold the same file
        // here, so img_paths and ori_img_paths are both expected to equal that one path.
        fragment(screen).onActivityResult(1004, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", cropped).putStringArrayListExtra("history", cropped));
        Ui.idle(100);
        // One cropped image plus the "+" cell gives 2 adapter items.
        assertEquals(2, ((RecyclerView) fragment(screen).getView().findViewById(R.id.rv_list)).getAdapter().getItemCount());

        type(screen, "晒图");
        publish(screen);
        SendDynamicBean bean = SPUtils.getInstance().getObject("send_dynamic_info", SendDynamicBean.class);
        assertEquals(image.getAbsolutePath(), bean.getImg_paths());
        assertEquals(image.getAbsolutePath(), bean.getOri_img_paths());
    }

    @Test
    public void repostingShowsTheOriginalAndSendsItsId() {
        // DynamicDetailsTest.dynamic() supplies the feed being reposted: its text is quoted, the
        // media grid is hidden, and its id 101 with type "feeds" is queued as forward_id and
        // forward_type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendDynamicActivity.class)
                .putExtra("dynamic", DynamicDetailsTest.dynamic());
        SendDynamicActivity screen = compose(intent);
        assertTrue(Ui.shows(screen, "今天天气很好"));
        assertEquals(View.GONE, fragment(screen).getView().findViewById(R.id.rv_list).getVisibility());

        type(screen, "转发一下");
        publish(screen);
        String request = queued();
        assertTrue(request, request.contains("\"forward_id\":101") && request.contains("\"forward_type\":\"feeds\""));
    }

    @Test
    public void mentionedFriendsAreInsertedAndSentAsReminders() {
        // 好友已在本地缓存里（通讯录同步时写入）
        ObCacheManager.getInstance().getChatUserBox().put(new ChatUserBean(9, "小九", null));
        SendDynamicActivity screen = compose();
        Ui.click(fragment(screen).getView(), R.id.tv_at);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(pick.getComponent().getClassName().endsWith("InviteFriendListActivity"));

        // The friend picker returns user ids only; the fragment is expected to resolve id 9 to the
        // cached name for the "@小九" text and to queue the id as the remind string "9".
        fragment(screen).onActivityResult(1003, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra("data", new ArrayList<>(List.of(9))));
        assertTrue(Ui.shows(screen, "@小九"));
        type(screen, "一起跑");
        publish(screen);
        assertTrue(queued(), queued().contains("\"remind\":\"9\""));
    }
}
