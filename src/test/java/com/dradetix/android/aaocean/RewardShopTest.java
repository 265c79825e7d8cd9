/*
 * Covers the task centre, the rank lists, the reward-pool tabs, notices, the shop cart and
 * categories, and goods search. Each test registers canned replies, opens a screen and waits for
 * its requests or text. It then taps a control and checks either the next started intent's extras
 * or a new outgoing request. CART is one shared cart reply used by the checkout and delete tests.
 * Several screens open WebActivity, which is told apart only by its integer action extra.
 */
package com.dradetix.android.aaocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.Tap;
import com.dradetix.android.entity.groupby.RewardRecordActivity;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.MinePointActivity;
import com.dradetix.android.ui.activity.aaocean.NoticeListActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RankActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardActivity2;
import com.dradetix.android.ui.activity.aaocean.reward.RewardOceanActivity;
import com.dradetix.android.ui.activity.aaocean.shop.NShopCartActivity;
import com.dradetix.android.ui.activity.aaocean.shop.NShopClassifyActivity;
import com.dradetix.android.ui.activity.aaocean.shop.ShopSearchActivity;
import com.dradetix.android.ui.activity.aaocean.task.TaskDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Task centre, leaderboards, reward pools, notices, the N-shop cart and categories, DD-shop search. */
@RunWith(RobolectricTestRunner.class)
public class RewardShopTest extends AaoceanBase {

    /**
     * The cart reply holds one shop with one line: cart id c1, goods id g1, price 10, quantity 2,
     * and an empty cover picture.
     */
    private static final String CART = ok("{\"gold_bean_num\":\"8\",\"list\":[{\"shop_id\":\"1\",\"shop_name\":\"海味店\",\"goods\":["
            + "{\"cart_id\":\"c1\",\"goods_id\":\"g1\",\"goods_name\":\"扇贝\",\"price\":\"10\",\"num\":2,\"picture_info\":{\"pic_cover_mid\":\"\"}}]}]}");

    @Test
    public void taskCentreShowsTheShellAccountAndOpensRanksAndShells() {
        // sea_point 55 is shown as the shell account label on the task centre.
        answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"name\":\"测试用户\",\"sea_point\":\"55\"}"));
        answer("api.ocean.example/api/Task/taskList", ok("[{\"id\":\"1\",\"title\":\"每日签到\",\"award_number\":\"5\",\"number\":\"1\",\"finish_num\":\"0\"}]"));
        RewardOceanActivity reward = open(RewardOceanActivity.class);
        awaitShows(reward, "金贝账户:55");
        awaitShows(reward, "每日签到");
        click(reward, R.id.fl_rank);
        awaitStarted(RankActivity.class);
        // The task-point entry opens MinePointActivity, and the rank entry opens RankActivity.
        click(reward, R.id.ll_task_point);
        awaitStarted(MinePointActivity.class);
    }

    @Test
    public void leaderboardsSwitchBetweenRechargeAndRegisterLists() {
        // The recharge list (directList) loads first. The register list (taskList) loads after the
        // tv_task tap.
        answer("api.ocean.example/api/Rank/directList", ok("{\"my_rank\":\"3\",\"list\":[{\"name\":\"充值王\",\"predict_award_num\":\"100\"}]}"));
        answer("api.ocean.example/api/Rank/taskList", ok("{\"my_rank\":\"9\",\"list\":[{\"name\":\"注册王\",\"predict_award_num\":\"50\"}]}"));
        RankActivity rank = open(RankActivity.class);
        // The scrolling variant is used because the rows may sit below the visible part of the
        // page.
        awaitScrolledShows(rank, "充值王");
        click(rank, R.id.tv_task);
        awaitScrolledShows(rank, "注册王");
        click(rank, R.id.tv_rule);
        // The rule link opens article 7.
        assertEquals(7, awaitStarted(ArticleDetailsActivity.class).getIntExtra("articleId", 0));
    }

    @Test
    public void rewardPoolsShowThreeTabsAndOpenTheirRecords() {
        // No replies are registered; the three tab titles come from the screen itself.
        RewardActivity2 pools = open(RewardActivity2.class);
        awaitShows(pools, "竞马奖");
        awaitShows(pools, "游艇分红池");
        awaitShows(pools, "产品券分红池");
        awaitRequest("groupRewardPool/horse_header");
        click(pools, R.id.tv_right_text);
        // The record button passes type 1 from the first pool tab; the product tab passes type 3.
        assertEquals(1, awaitStarted(RewardRecordActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void oldRewardPoolsShowTheRuleArticle() {
        RewardActivity pools = open(RewardActivity.class);
        awaitRequest("groupRewardPool/horse_header");
        click(pools, R.id.tv_rule);
        // The older pool screen links to rule article 10.
        assertEquals(10, awaitStarted(ArticleDetailsActivity.class).getIntExtra("articleId", 0));
    }

    @Test
    public void raceRewardRanksTheRecommenders() {
        answer("api.ocean.example/api/groupRewardPool/horse_header", ok("{\"total_num\":\"900\",\"my_rank\":\"4\"}"));
        answer("api.ocean.example/api/groupRewardPool/recommend_list", ok("{\"list\":[{\"name\":\"冠军\",\"total_num\":\"88\",\"rank\":1},"
                + "{\"name\":\"第五\",\"total_num\":\"12\",\"rank\":5}]}"));
        RewardActivity2 pools = open(RewardActivity2.class);
        // The recommender list is requested from page 1.
        assertHas(awaitRequest("groupRewardPool/recommend_list"), "\"page\":\"1\"");
        awaitShows(pools, "赛马奖励排行");
        awaitShows(pools, "冠军");
        awaitShows(pools, "88");
        awaitShows(pools, "第五");
        RecyclerView list = pools.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // Index 2 holds the second entry, so one row comes before the entries. Its level reads "5"
        // from that entry's rank field.
        assertEquals("5", ((TextView) list.getChildAt(2).findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void yachtDividendsListUsersUnderThePoolSummary() {
        // totalPool "300.5" is shown with two decimals as "300.50".
        answer("api.ocean.example/api/group/personShare", ok("{\"totalPool\":\"300.5\",\"yesterdayDividend\":\"20\",\"todayExpect\":\"25\"}"));
        answer("api.ocean.example/api/groupRewardPool/dividends_user", ok("{\"list\":[{\"name\":\"船长\",\"total_packages\":\"3\"}]}"));
        RewardActivity2 pools = open(RewardActivity2.class);
        clickText(pools.getWindow().getDecorView(), "游艇分红池");
        assertHas(awaitRequest("groupRewardPool/dividends_user"), "\"page\":\"1\"");
        awaitShows(pools, "300.50");
        awaitShows(pools, "船长");
        // The package count is shown with a 游艇 suffix, so "3" reads "3游艇".
        awaitShows(pools, "3游艇");
    }

    @Test
    public void productDividendsListUsersUnderTheProductPoolSummary() {
        answer("api.ocean.example/api/group/personShareNew", ok("{\"totalPool\":\"80\",\"yesterdayDividend\":\"6\",\"todayExpect\":\"7\"}"));
        answer("api.ocean.example/api/groupRewardPool/dividends_user_new", ok("{\"list\":[{\"name\":\"券王\",\"total_packages\":\"4\"}]}"));
        RewardActivity2 pools = open(RewardActivity2.class);
        clickText(pools.getWindow().getDecorView(), "产品券分红池");
        assertHas(awaitRequest("groupRewardPool/dividends_user_new"), "\"page\":\"1\"");
        // The product pool total "80" is shown as "80.00", and the package count gets a 张 suffix.
        awaitShows(pools, "80.00");
        awaitShows(pools, "券王");
        awaitShows(pools, "4张");
        click(pools, R.id.tv_right_text);
        assertEquals(3, awaitStarted(RewardRecordActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void noticesListAndOpenTheirDetail() {
        answer("app.backend.example/api/News/newsList", ok("[{\"id\":\"31\",\"title\":\"停机维护公告\",\"content\":\"今晚维护\",\"create_time\":\"2026-12-15\"}]"));
        NoticeListActivity notices = open(NoticeListActivity.class);
        // Notices are news items in category 1, read from page 1.
        assertHas(awaitRequest("News/newsList"), "\"cate_id\":\"1\"", "\"page\":\"1\"");
        awaitShows(notices, "停机维护公告");
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        Tap.tap(list.getChildAt(0));
        Intent detail = awaitStarted(ArticleDetailsActivity.class);
        // The detail receives the whole item as a serializable "bean" extra, not only its id.
        assertEquals("今晚维护", ((NewItemBean) detail.getSerializableExtra("bean")).getContent());
    }

    @Test
    public void cartChecksOutTheChosenGoodsInTheShopPage() {
        answer("mall.backend.example/api.php/goods/cart", CART);
        NShopCartActivity cart = open(NShopCartActivity.class);
        awaitShows(cart, "扇贝");
        click(cart, R.id.tv_action);
        // Checking out with nothing selected shows a toast and starts nothing.
        assertTrue(ShadowToast.showedToast("请先选择商品"));
        click(cart, R.id.tv_all);
        click(cart, R.id.tv_action);
        Intent web = awaitStarted(WebActivity.class);
        // Checkout opens WebActivity with action 16001.
        assertEquals(16001, web.getIntExtra("action", 0));
        // The goods id may travel in either the url or the extra, so both are joined before
        // searching for g1.
        String page = web.getStringExtra("url") + " " + web.getStringExtra("extra");
        assertTrue(page, page.contains("g1"));
    }

    @Test
    public void cartDeletesTheChosenGoods() {
        answer("mall.backend.example/api.php/goods/cart", CART);
        NShopCartActivity cart = open(NShopCartActivity.class);
        awaitShows(cart, "扇贝");
        click(cart, R.id.tv_edit);
        click(cart, R.id.tv_all);
        click(cart, R.id.tv_action);
        // In edit mode the action button deletes. It sends a DELETE request keyed by the cart id
        // c1, not the goods id.
        assertHas(awaitRequest("del_id"), "DELETE", "del_id=c1");
    }

    @Test
    public void categoriesListAndSearchOpensTheShopSearchPage() {
        answer("mall.backend.example/api.php/index/catList", ok("{\"list\":[{\"id\":\"1\",\"title\":\"海鲜\",\"ztreeList\":[{\"id\":\"11\",\"title\":\"贝类\"}]}]}"));
        NShopClassifyActivity classify = open(NShopClassifyActivity.class);
        awaitShows(classify, "海鲜");
        click(classify, R.id.iv_search);
        // The search icon opens WebActivity with action 16004.
        assertEquals(16004, awaitStarted(WebActivity.class).getIntExtra("action", 0));
    }

    @Test
    public void shopSearchSendsTheKeywordCategoryAndSort() {
        answer("app.backend.example/mall/Goods/goodsList", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"list\":[{\"title\":\"龙虾\"}]}}");
        // The extras "3" and "4" become goodsCategoryOneId and goodsCategoryId; shelfState and
        // ddshop are always "1".
        ShopSearchActivity search = open(ShopSearchActivity.class, intent(ShopSearchActivity.class).putExtra("categoryId", "3").putExtra("categoryId2", "4"));
        type(search, R.id.et_keyword, "龙虾");
        click(search, R.id.tv_search);
        // The request is found by its keyword fragment, which also proves the keyword was sent as
        // goodsTitle.
        assertHas(awaitRequest("goodsTitle\":\"龙虾"), "\"goodsCategoryOneId\":\"3\"", "\"goodsCategoryId\":\"4\"", "\"shelfState\":\"1\"", "\"ddshop\":\"1\"");
        long before = newRequests().stream().filter(r -> r.contains("Goods/goodsList")).count();
        clickText(search.getWindow().getDecorView(), "价格从低到高");
        // Picking a sort option must send a fresh goods list request.
        waitFor(() -> newRequests().stream().filter(r -> r.contains("Goods/goodsList")).count() > before);
    }

    @Test
    public void theOldTaskDetailsShimOpensTheTaskScreen() {
        // An activity is opened first; the static start that follows takes no context argument.
        open(NoticeListActivity.class);
        TaskDetailsActivity.start("77");
        // The static start in the aaocean package opens the other package's TaskDetailsActivity
        // and passes the id as a string extra.
        assertEquals("77", awaitStarted(com.dradetix.android.ui.activity.task.TaskDetailsActivity.class).getStringExtra("id"));
    }
}
