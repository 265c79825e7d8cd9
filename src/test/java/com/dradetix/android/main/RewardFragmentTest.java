/*
 * Tests for the task page inside RewardOceanActivity. The backend adds a sea_point to the profile
 * and answers with two tasks: one with progress and one with ad_mark "motivate_video". Each test
 * logs in, opens the activity and waits for the second task's title. It then checks the balance,
 * each task row, and the activities started from the entries and the go buttons.
 */
package com.dradetix.android.main;

import static com.dradetix.android.main.MainBackend.OC;
import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.nextIntentOf;
import static com.dradetix.android.main.MainBackend.nextStartedOf;
import static com.dradetix.android.main.MainBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.aaocean.MinePointActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RankActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardOceanActivity;
import com.dradetix.android.ui2.activity.InviteActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 任务页（RewardOceanActivity 里的 RewardFragment）：金贝余额、任务列表、做任务、记录/排行/牧场入口 */
@RunWith(RobolectricTestRunner.class)
public class RewardFragmentTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
        // The "\"grade\"" key text is replaced so that sea_point "66.5" sits just before it,
        // giving a profile whose balance shows as "金贝账户:66.5".
        backend.answer(OC + "user/userinfo", ok(MainBackend.USER.replace("\"grade\"", "\"sea_point\": \"66.5\", \"grade\"")));
        // The first task has award 5 and finish_num 1 of number 3. The video task has number 0.
        backend.answer(OC + "Task/taskList", ok("[{\"id\": \"1\", \"title\": \"邀请好友\", \"award_number\": \"5\", \"number\": \"3\", "
                + "\"finish_num\": \"1\", \"ad_mark\": \"\"}, {\"id\": \"2\", \"title\": \"看视频\", \"award_number\": \"2\", "
                + "\"number\": \"0\", \"finish_num\": \"0\", \"ad_mark\": \"motivate_video\"}]"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
    }

    private static Activity openReward() {
        MainBackend.login(backend);
        Activity reward = Robolectric.buildActivity(RewardOceanActivity.class).setup().get();
        // The wait runs on the decor view, since the task list may not be found through a single
        // id before it is laid out.
        await(() -> findText(reward.getWindow().getDecorView(), "看视频"));
        return reward;
    }

    private static View taskRow(Activity reward, String title) {
        // taskRow climbs from the title to the direct child of rv_task, calling findViewById on
        // every step.
        View v = findText(reward.findViewById(R.id.rv_task), title);
        while (v.getParent() != reward.findViewById(R.id.rv_task)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void balanceAndTasksWithAwardAndProgressShow() {
        Activity reward = openReward();
        assertNotNull(findText(reward.getWindow().getDecorView(), "金贝账户:66.5"));
        View invite = taskRow(reward, "邀请好友");
        // The award shows as "+5", and the progress shows as finish_num/number, that is "1/3".
        assertNotNull(findText(invite, "+5"));
        assertNotNull(findText(invite, "1/3"));
        // The video task, whose number is 0, has its progress bar GONE.
        assertEquals(View.GONE, taskRow(reward, "看视频").findViewById(R.id.pb).getVisibility());
    }

    @Test
    public void goOpensInviteForAPlainTaskAndNothingForAVideoTask() {
        Activity reward = openReward();
        click(taskRow(reward, "看视频").findViewById(R.id.tv_go));
        // Tapping go on the video task must not start InviteActivity, while the plain task's go
        // button does.
        assertNull(nextStartedOf(InviteActivity.class));
        click(taskRow(reward, "邀请好友").findViewById(R.id.tv_go));
        assertEquals(InviteActivity.class.getName(), nextStartedOf(InviteActivity.class));
    }

    @Test
    public void entriesOpenPointsRankingAndSeaRanchAndBackCloses() {
        Activity reward = openReward();
        click(reward.findViewById(R.id.ll_task_point));
        assertEquals(MinePointActivity.class.getName(), nextStartedOf(MinePointActivity.class));
        click(reward.findViewById(R.id.fl_rank));
        assertEquals(RankActivity.class.getName(), nextStartedOf(RankActivity.class));
        click(reward.findViewById(R.id.iv_know_sea_pasture));
        // The sea ranch entry opens MainActivity with position 0; the default -1 would show that
        // the extra is missing.
        assertEquals(0, nextIntentOf(MainActivity.class).getIntExtra("position", -1));
        click(reward.findViewById(R.id.iv_back));
        assertTrue(reward.isFinishing());
    }
}
