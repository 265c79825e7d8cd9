/*
 * Robolectric tests for the share dialogs of a post and of a task, the reward popup and the UPing
 * login button. Each test drives either a bare Activity or a real screen, then checks which
 * activity was started or which text is shown. One StubBackend with an empty reply map is started
 * once for the whole class and closed after it. Ui.begin receives that backend before each test,
 * and Ui.reset runs after it. The dialogs get Gson-parsed beans built from inline JSON, so only
 * the fields named in that JSON are set.
 */
package com.dradetix.android.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.task.RedPacketTaskBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.SeafoodCardActivity;
import com.dradetix.android.ui.activity.chat.im.ForwardDynamicToFriendActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.dialog.RewardDialog;
import com.dradetix.android.ui.dialog.share.ShareDynamicDialog;
import com.dradetix.android.ui.dialog.share.ShareTaskDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Sharing a post or a task, the reward popup, and the UPing login (rows 14, 65, 66, 70). */
@RunWith(RobolectricTestRunner.class)
public class ShareAndRewardTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // No path is given a reply up front, and no test in this class adds one with answer.
        backend = StubBackend.with(Map.of());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        Ui.begin(backend);
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    @Test
    public void aPostSharedInAppGoesToAFriendOrAsARepost() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicListBean post = new Gson().fromJson("{\"id\": 5, \"feed_content\": \"好吃的海鲜\"}", DynamicListBean.class);
        new ShareDynamicDialog(screen, post).showDialog();
        Dialog share = Ui.awaitDialog(R.id.ll_app);
        Ui.click(share.findViewById(R.id.ll_app));
        assertNotNull(Ui.started(ForwardDynamicToFriendActivity.class));

        new ShareDynamicDialog(screen, post).showDialog();
        Ui.click(Ui.awaitDialog(R.id.ll_app_circle).findViewById(R.id.ll_app_circle));
        // The repost screen must receive the post under the extra key dynamic; a null extra fails
        // this assertion.
        assertNotNull(Ui.started(SendDynamicActivity.class).getSerializableExtra("dynamic"));
    }

    @Test
    public void sharingATaskWithAPictureToWeChatHandsItToWeChat() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TaskListBean task = new Gson().fromJson("{\"id\": \"77\", \"title\": \"试用口红\", \"img\": \"http://img.example/1.png\"}", TaskListBean.class);
        new ShareTaskDialog(screen, task).showDialog();
        Dialog share = Ui.awaitDialog(R.id.ll_wechat);
        // the request goes to the WeChat app, absent here; with a picture URL and no bitmap it must not crash
        Ui.click(share.findViewById(R.id.ll_wechat));
        // The pass condition is that the click returns without throwing and the dialog is still
        // showing afterwards.
        assertTrue(share.isShowing());
    }

    @Test
    public void aSeafoodRewardShowsItsCountAndOpensTheCardPack() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 1 with goods_name and num is the case checked below: the name line joins
        // goods_name, a fixed word and num, so num 2 gives 大闸蟹海鲜券2张.
        RedPacketTaskBean reward = new Gson().fromJson("{\"id\": \"r1\", \"type\": 1, \"goods_name\": \"大闸蟹\", \"num\": \"2\"}", RedPacketTaskBean.class);
        new RewardDialog(screen, reward).showDialog();
        Dialog popup = Ui.awaitDialog(R.id.tv_action_two);
        assertEquals("大闸蟹海鲜券2张", ((TextView) popup.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已放入“我的海鲜券”卡包", ((TextView) popup.findViewById(R.id.tv_win_tip)).getText().toString());
        // For this reward, the second action button is expected to open the seafood card pack
        // screen.
        Ui.click(popup.findViewById(R.id.tv_action_two));
        assertNotNull(Ui.started(SeafoodCardActivity.class));
    }

    @Test
    public void loggingInWithUPingNeedsTheUPingApp() {
        // Ui.reset is called again here, ahead of the @After call. No UPing app is installed under
        // Robolectric, so clicking the button should only produce the install-first toast.
        Ui.reset();
        LoginOceanActivity login = Robolectric.buildActivity(LoginOceanActivity.class).setup().get();
        Ui.click(login.findViewById(R.id.iv_uping));
        assertEquals("请先安装uping生活app", ShadowToast.getTextOfLatestToast());
    }
}
