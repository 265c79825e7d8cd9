/*
 * Opens DynamicDetailsActivity for dynamic 103 under Robolectric and follows each action reachable
 * from it: image preview, saving, sharing, gifts and tips. The backend serves the dynamic, its
 * author 7 and an empty comment list; setUp restores the dynamic's answer, since one test swaps
 * the author, then logs in and clears recorded requests. open builds the page from the same JSON
 * and waits for 共0条评论 so the page has loaded. bannerImage finds the tappable picture in the banner
 * for the image tests.
 */
package com.dradetix.android.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.RewardActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** From a dynamic's page: image preview (#16) and saving (#15), share sheet (#17) to friends (#18) or own feed, gift (#20), tip (#21). */
@RunWith(RobolectricTestRunner.class)
public class DetailActionsTest {

    private static final String API = "social.example/api/v2/";
    /**
     * Two images with file ids 31 and 32, and big_image holding their two URLs joined by a comma;
     * the preview must receive them as two separate URLs.
     */
    static final String DYNAMIC = "{\"id\": 103, \"user_id\": 7, \"feed_content\": \"山里的风景\", \"feed_comment_count\": 0, "
            + "\"images\": [{\"file\": 31, \"width\": 100, \"height\": 100}, {\"file\": 32, \"width\": 100, \"height\": 100}], "
            + "\"big_image\": \"http://files.example/api/v2/files/31,http://files.example/api/v2/files/32\"}";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                API + "feeds/103", DYNAMIC,
                API + "users/7", "{\"id\": 7, \"user_id\": 7, \"name\": \"阿七\"}",
                API + "feeds/103/comments", "{\"pinneds\": [], \"comments\": []}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Put back before each test because the gift test replaces it with a dynamic owned by user
        // 42.
        backend.answer(API + "feeds/103", DYNAMIC);
        TestSession.login(backend);
        backend.requests().clear();
    }

    @After
    public void tearDown() {
        StubBackend.waitFor(() -> true);
        TestSession.logout();
    }

    private static DynamicDetailsActivity open() {
        DynamicListBean bean = new Gson().fromJson(DYNAMIC, DynamicListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("data", bean);
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        Ui.awaitText(details, "共0条评论");
        return details;
    }

    /**
     * Depth-first search in child order: it returns the first ImageView with a click listener, or
     * null when the subtree has none.
     */
    private static ImageView bannerImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = bannerImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tappingAnImageOpensThePreviewOfAllBigImages() {
        DynamicDetailsActivity details = open();
        Ui.click(bannerImage(details.findViewById(R.id.banner)));
        Intent preview = Ui.nextStarted(ImagePreviewActivity.class);
        // The comma-separated big_image value must arrive split into two URLs, in order.
        assertArrayEquals(new String[]{"http://files.example/api/v2/files/31", "http://files.example/api/v2/files/32"},
                preview.getStringArrayExtra("urls"));

        // The preview is started again with position 1, so the pager must hold 2 pages and show
        // the second.
        ImagePreviewActivity pager = Robolectric.buildActivity(ImagePreviewActivity.class, preview.putExtra("position", 1)).setup().get();
        ViewPager images = pager.findViewById(R.id.view_pager);
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(1, images.getCurrentItem());
    }

    @Test
    public void longPressingAnImageOffersSavingAfterTheStoragePermission() {
        DynamicDetailsActivity details = open();
        Tap.longTap(bannerImage(details.findViewById(R.id.banner)));
        Ui.tapInWindows("保存到本地");
        // Without storage permission, saving only toasts 请打开存储权限.
        assertTrue(ShadowToast.showedToast("请打开存储权限"));

        // The file download is stubbed and the permission granted, so the second try gets as far
        // as a toast that begins with 存储路径:.
        backend.answer("server.example/api/v2/files/31", "{}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Tap.longTap(bannerImage(details.findViewById(R.id.banner)));
        Ui.tapInWindows("保存到本地");
        StubBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("存储路径:"));
    }

    @Test
    public void theShareSheetForwardsToFriendsOrToMyOwnFeed() {
        DynamicDetailsActivity details = open();
        Ui.click(details, R.id.iv_share);
        Ui.clickInWindows(R.id.ll_app);
        // The friends option must start an activity whose class name ends with
        // ForwardDynamicToFriendActivity.
        assertTrue(Ui.nextStarted().getComponent().getClassName().endsWith("ForwardDynamicToFriendActivity"));

        Ui.click(details, R.id.iv_share);
        Ui.clickInWindows(R.id.ll_app_circle);
        // The own-feed option passes the dynamic itself as the Serializable extra dynamic to
        // SendDynamicActivity.
        DynamicListBean forwarded = (DynamicListBean) Ui.nextStarted(SendDynamicActivity.class).getSerializableExtra("dynamic");
        assertEquals(103L, (long) forwarded.getId());
    }

    @Test
    public void aGiftGoesToTheAuthorButNotToMyself() {
        backend.answer("app.backend.example/api/Gift/giftList", "{\"code\": \"200\", \"message\": \"ok\", \"data\": []}");
        DynamicDetailsActivity details = open();
        Ui.click(details, R.id.fl_rewad);
        // For someone else's dynamic the gift button only has to request the gift list.
        backend.awaitRequest("app.backend.example/api/Gift/giftList");

        // The author is swapped to 42 both in the intent's bean and in the backend's answer; the
        // expected 不能赠送给自己 toast shows the app treats 42 as the logged-in user.
        DynamicListBean mine = new Gson().fromJson(DYNAMIC.replace("\"user_id\": 7", "\"user_id\": 42"), DynamicListBean.class);
        backend.answer(API + "feeds/103", DYNAMIC.replace("\"user_id\": 7", "\"user_id\": 42"));
        backend.answer(API + "users/42", "{\"id\": 42, \"user_id\": 42, \"name\": \"测试用户\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("data", mine);
        DynamicDetailsActivity own = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        Ui.awaitText(own, "共0条评论");
        Ui.click(own, R.id.fl_rewad);
        assertTrue(ShadowToast.showedToast("不能赠送给自己"));
    }

    @Test
    public void aTipNeedsAnAmountAndThePayPassword() {
        backend.answer(API + "feeds/103/new-rewards", "{}");
        // 系统配置（打赏页显示积分名）由启动页拉取
        backend.answer(API + "bootstrappers", "{\"site\": {}}");
        backend.answer("main-api.example/api/bootstrap/config", "{\"code\": \"200\", \"message\": \"ok\", \"data\": {}}");
        HttpRepository.getSystemRepository().getSystemConfigFromServer().subscribe(config -> { }, error -> { });
        StubBackend.waitFor(() -> HttpRepository.getSystemRepository().getSystemConfig() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class)
                .putExtra("dynamic", new Gson().fromJson(DYNAMIC, DynamicListBean.class));
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
        Ui.click(reward, R.id.tv_confirm);
        // Confirming with an empty amount toasts 请输入正确的金额.
        assertTrue(ShadowToast.showedToast("请输入正确的金额"));

        ((EditText) reward.findViewById(R.id.et_input)).setText("5");
        Ui.click(reward, R.id.tv_confirm);
        // After a valid amount, six taps on 1 in the shown windows enter the pay password 111111.
        for (int i = 0; i < 6; i++) {
            Ui.tapInWindows("1");
        }
        // Runs main-thread work due in the next 300 ms before the request is awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        String request = backend.awaitRequest(API + "feeds/103/new-rewards");
        // The amount 5 may be sent as the JSON string 5.0 or as a form field amount=5; either
        // passes.
        assertTrue(request, request.contains("\"amount\":\"5.0\"") || request.contains("amount=5"));
        assertTrue(request, request.contains("111111"));
        StubBackend.waitFor(() -> ShadowToast.showedToast("打赏成功"));
    }
}
