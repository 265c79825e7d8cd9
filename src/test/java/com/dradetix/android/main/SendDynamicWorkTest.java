/*
 * Tests for posting a feed in the background through WorkManager, and for the progress view on the
 * home screen. Each test sets answers for feeds and, when needed, files. publish() then logs in,
 * builds MainActivity, pauses it, hands the post to SendDynamicManager, resumes it and marks the
 * network validated so the job can run. Before each test a new WorkManager is built for the
 * current Application. After each test the stored "send_dynamic_info" entry is removed.
 */
package com.dradetix.android.main;

import static com.dradetix.android.StubBackend.waitFor;
import static com.dradetix.android.main.MainBackend.REL;
import static com.dradetix.android.main.MainBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.work.SendDynamicManager;
import com.dradetix.baseproject.utils.SPUtils;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** 后台发布动态（SendDynamicWork 经 WorkManager）与首页上的进度条 */
@RunWith(RobolectricTestRunner.class)
public class SendDynamicWorkTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    /**
     * 应用里 WorkManager 由 androidx.startup 的 WorkManagerInitializer 建起（清单里的条目）；这里照样建一次。
     * 之前的测试可能已按需建过一个绑在旧 Application 上的实例，先丢掉它。
     */
    @org.junit.Before
    public void startWorkManager() throws Exception {
        java.lang.reflect.Field defaultInstance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        new androidx.work.WorkManagerInitializer().create(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // A failed post keeps its record under this key, and removing it stops the next test from
        // seeing a pending post.
        SPUtils.getInstance().remove("send_dynamic_info");
        MainBackend.cleanup(backend);
    }

    /** 发布页交给 SendDynamicManager 后关闭，回到首页：首页 onResume 显示进度 */
    private static ActivityController<MainActivity> publish(java.util.function.Supplier<SendDynamicBean> bean) {
        // This turns a bean supplier into the Runnable overload, so the bean is built and sent
        // while MainActivity is paused.
        return publish(() -> SendDynamicManager.sendDynamic(bean.get()));
    }

    private static ActivityController<MainActivity> publish(Runnable compose) {
        MainBackend.login(backend);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing before the post and resuming after it makes onResume run once the post is
        // queued, which is when the progress view is shown.
        main.pause();
        compose.run();
        main.resume();
        // The network is marked validated only after resume, so the job's network constraint is
        // met at this point.
        networkValidated();
        return main;
    }

    /** 设备在线且网络已验证：WorkManager 的网络约束（API 26+ 要 VALIDATED）由此满足 */
    private static void networkValidated() {
        network(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** 没有给出能力时即为断网 */
    private static void network(int... capabilities) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A new capabilities object is built on each call, so calling with no arguments leaves no
        // capability set.
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        for (int capability : capabilities) {
            org.robolectric.Shadows.shadowOf(caps).addCapability(capability);
        }
        // After the active network's capabilities are set, every registered callback is notified
        // directly so listeners see the change.
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (android.net.ConnectivityManager.NetworkCallback callback : org.robolectric.Shadows.shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
    }

    private static String state(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void aTextPostIsSentAndTheRecordCleared() {
        backend.answer(REL + "feeds", ok("null"));
        MainActivity main = publish(() -> {
            SendDynamicBean bean = new SendDynamicBean("今天出海了");
            bean.setFeed_type(1);
            return bean;
        }).get();
        // The progress view is visible straight after resume, before the request finishes.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_dynamic).getVisibility());

        String request = backend.awaitRequest("POST " + REL + "feeds");
        // feed_type is sent as the number 1, not as a string.
        assertTrue(request, request.contains("今天出海了") && request.contains("\"feed_type\":1"));
        waitFor(() -> "发布成功".equals(state(main)));
        // Success clears the in-progress record.
        assertFalse(SendDynamicManager.isDynamicProgressing());
    }

    @Test
    public void aFailedPostKeepsTheRecordCanBeRetriedAndCancelled() {
        backend.answer(REL + "feeds", "{\"code\": \"500\", \"message\": \"内容违规\"}");
        MainActivity main = publish(() -> new SendDynamicBean("违规内容")).get();
        waitFor(() -> "发布失败,点击重试,长按取消".equals(state(main)));
        // A failure keeps the record, so the post still counts as in progress.
        assertTrue(SendDynamicManager.isDynamicProgressing());

        // The feeds requests sent so far are counted; the tap retries, and the wait needs the
        // count to grow. The unchanged 500 answer makes the retry fail again.
        long sent = backend.requests().stream().filter(r -> r.contains(REL + "feeds")).count();
        Tap.tap(main.findViewById(R.id.view_dynamic));
        waitFor(() -> backend.requests().stream().filter(r -> r.contains(REL + "feeds")).count() > sent);
        waitFor(() -> "发布失败,点击重试,长按取消".equals(state(main)) && SendDynamicManager.start() == 1);

        Tap.longTap(main.findViewById(R.id.view_dynamic));
        // A long press cancels the post: the view becomes INVISIBLE rather than GONE, and the
        // record is dropped.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_dynamic).getVisibility());
        assertFalse(SendDynamicManager.isDynamicProgressing());
    }

    @Test
    public void aRetryThatWaitsForTheNetworkShowsAsSendingOnTheHomeScreen() {
        backend.answer(REL + "feeds", "{\"code\": \"500\", \"message\": \"内容违规\"}");
        ActivityController<MainActivity> controller = publish(() -> new SendDynamicBean("违规内容"));
        MainActivity main = controller.get();
        waitFor(() -> "发布失败,点击重试,长按取消".equals(state(main)));

        // The device is set offline before the retry, so the job waits for the network. Pausing
        // and resuming runs onResume, which must show the sending state.
        network();
        Tap.tap(main.findViewById(R.id.view_dynamic));
        controller.pause().resume();
        assertEquals("正在发布...", state(main));
    }

    @Test
    public void anImagePostUploadsTheImageThenSendsItsId() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // %032x pads the hex digest to 32 digits, keeping the leading zeros that BigInteger drops.
        // The digest keys the uploaded-lookup answer of id -1, after which the test expects a POST
        // to files and the id 77 in the feed.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(image.toPath()))));
        backend.answer(REL + "files/uploaded/" + md5, "{\"id\": -1}");
        backend.answer(REL + "files", "{\"id\": 77}");
        backend.answer(REL + "feeds", ok("null"));
        MainActivity main = publish(() -> {
            SendDynamicBean bean = new SendDynamicBean("晒图");
            bean.setImg_paths(image.getAbsolutePath());
            return bean;
        }).get();

        // The trailing space keeps files/uploaded/<md5> lookups from matching the upload request.
        backend.awaitRequest("POST " + REL + "files ");
        String request = backend.awaitRequest("POST " + REL + "feeds");
        assertTrue(request, request.contains("77") && request.contains("晒图"));
        waitFor(() -> "发布成功".equals(state(main)));
    }

    /** 发布页选了图库里的视频：时长与第一帧由系统读出（设备那一半交给 ShadowMediaMetadataRetriever），先传封面再传视频 */
    @Test
    public void aVideoPickedOnTheComposeScreenIsSentWithItsFirstFrameAsCover() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // These bytes only make the file exist with a fixed MD5. The duration and the frame come
        // from the shadow registrations below.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        // Both the 8000 duration and a 6×4 frame at time 0 are registered for this exact path.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888));
        backend.answer(REL + "files/uploaded/" + md5(video), "{\"id\": -1}");
        backend.answer(REL + "files", "{\"id\": 78}");
        backend.answer(REL + "feeds", ok("null"));
        MainActivity main = publish(() -> {
            SendDynamicActivity screen = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
            View form = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView();
            // The pick result is delivered to the compose fragment with request code 100, as the
            // picker's return carrying the video path.
            screen.getSupportFragmentManager().findFragmentById(R.id.fragment_send).onActivityResult(100, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(video.getAbsolutePath()))));
            ((EditText) form.findViewById(R.id.et_dynamic_content)).append("出海视频");
            // Tapping "完成" submits the post, and the compose screen must then finish.
            MainBackend.click(MainBackend.findText(form, "完成"));
            assertTrue(screen.isFinishing());
        }).get();

        String request = backend.awaitRequest("POST " + REL + "feeds");
        assertTrue(request, request.contains("出海视频") && request.contains("78"));
        // Two uploads are expected: the video, recorded with its file name, and the cover frame,
        // recorded as image/jpeg.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("POST " + REL + "files ") && r.contains("file:clip.mp4")));
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("POST " + REL + "files ") && r.contains("image/jpeg")));
        waitFor(() -> "发布成功".equals(state(main)));
    }

    private static String md5(File file) throws Exception {
        // The digest is computed as in the image test, so the uploaded-lookup key matches this
        // file.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))));
    }
}
