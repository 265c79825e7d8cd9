/*
 * Opens RankActivity under Robolectric against a stub backend and checks both leaderboards it
 * shows in its fl_container. The three rank endpoints are answered once in startBackend and shared
 * by the class, while tearDown runs MainBackend.cleanup after each test. The test logs in before
 * building the activity, checks the team board that appears first, then taps the task tab and
 * checks the task board's row, medal, rank and pool.
 */
package com.dradetix.android.main;

import static com.dradetix.android.main.MainBackend.OC;
import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.ok;
import static com.dradetix.android.main.MainBackend.scrolledTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.aaocean.reward.RankActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 排行榜（RankActivity 里的 TaskRankFragment）：任务榜、团队榜，奖池与我的排名 */
@RunWith(RobolectricTestRunner.class)
public class TaskRankFragmentTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
        // The pools differ on purpose: the team board must show 奖池：500金豆 from direct_rank_pond and
        // the task board 奖池：1000金豆 from task_rank_pond, so a mix-up between the two fails.
        backend.answer(OC + "Rank/rankConfig", ok("{\"task_rank_pond\": \"1000\", \"task_end_time\": \"12-31\", "
                + "\"direct_rank_pond\": \"500\", \"direct_end_time\": \"12-30\"}"));
        backend.answer(OC + "Rank/taskList", ok("{\"my_rank\": \"3\", \"name\": \"测试用户\", \"predict_award_num\": \"20\", "
                + "\"list\": [{\"name\": \"阿浪\", \"predict_award_num\": \"60\", \"task_rank\": \"1\"}]}"));
        // my_rank "0" is the unranked case: the team board is expected to show 我的排名：未上榜 rather
        // than a place number.
        backend.answer(OC + "Rank/directList", ok("{\"my_rank\": \"0\", "
                + "\"list\": [{\"name\": \"阿潮\", \"predict_award_num\": \"30\", \"direct_rank\": \"5\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
    }

    @Test
    public void teamBoardOpensFirstAndTheTaskBoardShowsPoolMyRankAndMedals() {
        MainBackend.login(backend);
        Activity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        View root = rank.findViewById(R.id.fl_container);
        View team = scrolledTo(root, "阿潮");
        // The amount is searched inside the name's parent, so 30金豆 must sit in the same row as 阿潮
        // and not just anywhere on screen.
        assertNotNull(findText((View) team.getParent(), "30金豆"));
        // These two texts are waited for with await rather than asserted at once.
        await(() -> findText(root, "我的排名：未上榜"));
        await(() -> findText(root, "奖池：500金豆"));

        click(rank.findViewById(R.id.tv_task));
        View row = scrolledTo(root, "阿浪");
        assertNotNull(findText((View) row.getParent(), "60金豆"));
        // 第 1 名是奖牌图
        assertEquals(View.VISIBLE, ((View) row.getParent()).findViewById(R.id.iv_level).getVisibility());
        // my_rank "3" from Rank/taskList is expected as 我的排名：第3名.
        assertNotNull(findText(root, "我的排名：第3名"));
        assertNotNull(findText(root, "奖池：1000金豆"));
    }
}
