/*
 * Tests the mall flows: categories lead to search results and then to a goods page, and the
 * shopping cart shows totals, quantity changes, an empty cart, deleting and checkout. Each
 * fragment is hosted on a bare activity through MainBackend.host after MainBackend.login, and
 * every mall request goes to a path under AB, answered by the stub that is set up once for the
 * class. tearDown cleans up and restores the two-item cart answer, since one test switches it to
 * an empty cart. Links out of the mall are checked as WebActivity intents with their action code
 * and URL.
 */
package com.dradetix.android.main;

import static com.dradetix.android.StubBackend.waitFor;
import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.nextIntentOf;
import static com.dradetix.android.main.MainBackend.ok;
import static com.dradetix.android.main.MainBackend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.shop.ShopSearchActivity;
import com.dradetix.android.ui.fragment.aaocean.shop.DDShopClassifyFragment;
import com.dradetix.android.ui.fragment.aaocean.shop.ShoppingCartFragment;
import com.dradetix.android.ui.widget.view.NormalTextTab;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 自营商城（DD）：分类 → 搜索结果 → 商品详情；购物车（DDShopClassifyFragment、ShoppingCartFragment 树中无宿主，挂在空 activity 上） */
@RunWith(RobolectricTestRunner.class)
public class DDShopTest {

    /**
     * Common prefix of the mall endpoints; requests are matched as POST plus this prefix and the
     * path.
     */
    private static final String AB = "app.backend.example/mall/";
    /** 两件商品：12.5×2、3×1 */
    private static final String CART = ok("{\"list\": [{\"skuId\": \"s1\", \"goodsId\": \"g1\", \"goodsName\": \"扇贝\", \"skuName\": \"大份\", \"skuPrice\": 12.5, \"num\": 2}, "
            + "{\"skuId\": \"s2\", \"goodsId\": \"g2\", \"goodsName\": \"海带\", \"skuName\": \"小份\", \"skuPrice\": 3, \"num\": 1}]}");
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
        // Two top categories, 海鲜 (1) with child 贝类 (11) and 水果 (2) with child 苹果 (21); the first
        // is shown on open.
        backend.answer(AB + "Goods/GoodsCategory", ok("[{\"id\": \"1\", \"title\": \"海鲜\", \"ztreeList\": [{\"id\": \"11\", \"pid\": \"1\", \"title\": \"贝类\"}]}, "
                + "{\"id\": \"2\", \"title\": \"水果\", \"ztreeList\": [{\"id\": \"21\", \"pid\": \"2\", \"title\": \"苹果\"}]}]"));
        backend.answer(AB + "Goods/goodsList", ok("{\"list\": [{\"goodsId\": \"88\", \"goodsTitle\": \"红富士\", \"apiSalePrice\": \"9.9\"}]}"));
        backend.answer(AB + "Order/listCart", CART);
        backend.answer(AB + "Order/updateCart", ok("null"));
        backend.answer(AB + "Order/delCart", ok("null"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
        // Restores the two-item cart, since cartShowsRowsTotalAndQuantityChangesAndAnEmptyCart
        // leaves the empty-cart answer in place.
        backend.answer(AB + "Order/listCart", CART);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesLeadToTheSearchWhoseGoodsOpenTheirDetails() {
        MainBackend.login(backend);
        Activity classify = MainBackend.host(new DDShopClassifyFragment());
        // The grid shows the subcategories of the chosen top category.
        View grid = classify.findViewById(R.id.recyclerView);
        await(() -> findText(grid, "贝类"));
        assertEquals("海鲜", text(classify, R.id.tv_title));
        // Each mall call checked in these tests sends ddshop set to 1.
        assertTrue(backend.awaitRequest("POST " + AB + "Goods/GoodsCategory").contains("\"ddshop\":\"1\""));

        // Choosing 水果 replaces the grid with its children and renames the title, so 贝类 must
        // disappear.
        click(row(classify.findViewById(R.id.rv_parent), "水果"));
        await(() -> findText(grid, "苹果"));
        assertNull(findText(grid, "贝类"));
        assertEquals("水果", text(classify, R.id.tv_title));
        click(row(grid, "苹果"));
        Intent search = nextIntentOf(ShopSearchActivity.class);
        // The search intent carries the top category id 2 and the subcategory id 21 of the tapped
        // 苹果.
        assertEquals("2", search.getStringExtra("categoryId"));
        assertEquals("21", search.getStringExtra("categoryId2"));
        click(classify.findViewById(R.id.iv_search));
        // The search icon opens the search screen as well; only that an intent was started is
        // checked.
        assertTrue(nextIntentOf(ShopSearchActivity.class) != null);

        // 搜索页：按分类查商品，两列网格，点商品打开详情 H5
        Activity results = Robolectric.buildActivity(ShopSearchActivity.class, search).setup().get();
        // row waits until the goods grid shows 红富士; its price is apiSalePrice with ¥ in front.
        View goods = row(results.findViewById(R.id.recyclerView), "红富士");
        assertTrue(findText(goods, "¥9.9") != null);
        String request = backend.awaitRequest(AB + "Goods/goodsList");
        // The goods query uses the two category ids taken from the intent extras.
        assertTrue(request, request.contains("\"goodsCategoryOneId\":\"2\"") && request.contains("\"goodsCategoryId\":\"21\""));
        click(goods);
        Intent web = nextIntentOf(WebActivity.class);
        // The action code must be 15000 and the URL must end with the goods page for goodsId 88.
        assertEquals(15000, web.getIntExtra("action", 0));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("goodsDetails?goodsId=88"));

        // 重新载入排序 tab：原有的 tab 被替换，选中的是新的第三个
        NormalTextTab tab = results.findViewById(R.id.tab);
        tab.setupData(Arrays.asList("综合排序", "价格从高到低", "价格从低到高"), 2, true);
        assertEquals(3, tab.getChildCount());
        assertTrue(tab.getChildAt(2).isSelected());
    }

    private static Activity openCart(ShoppingCartFragment cart) {
        MainBackend.login(backend);
        Activity host = MainBackend.host(cart);
        // Waits until the last cart row, 海带, is bound, so both rows exist before a test reads
        // them.
        MainBackend.scrolledTo(host.findViewById(R.id.recyclerView), "海带");
        return host;
    }

    @Test
    public void cartShowsRowsTotalAndQuantityChangesAndAnEmptyCart() {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Activity cart = openCart(fragment);
        View scallop = row(cart.findViewById(R.id.recyclerView), "扇贝");
        // A row's price is its line total: 12.5 × 2 = ¥25.00.
        assertEquals("¥25.00", ((TextView) scallop.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("大份", ((TextView) scallop.findViewById(R.id.tv_type)).getText().toString());
        assertTrue(backend.awaitRequest("POST " + AB + "Order/listCart").contains("\"ddshop\":\"1\""));

        click(cart.findViewById(R.id.tv_all));
        // With all rows chosen the total is 25.00 + 3 × 1 = 28.00, printed with a space after ¥.
        assertEquals("¥ 28.00", text(cart, R.id.tv_total_price));
        assertTrue(cart.findViewById(R.id.tv_all).isSelected());
        click(scallop.findViewById(R.id.iv_add));
        String request = backend.awaitRequest(AB + "Order/updateCart");
        // The add button sends the new quantity 3 for s1 as a string.
        assertTrue(request, request.contains("\"skuId\":\"s1\"") && request.contains("\"num\":\"3\""));
        // The total then becomes 12.5 × 3 + 3 = 40.50.
        waitFor(() -> "¥ 40.50".equals(text(cart, R.id.tv_total_price)));

        // 服务器以“购物车为空”作答：列表清空，显示空页面
        backend.answer(AB + "Order/listCart", "{\"code\": \"400\", \"message\": \"购物车为空\", \"data\": null}");
        // Hiding and then showing the fragment makes it load the cart again, which now gets the
        // 400 answer.
        fragment.getParentFragmentManager().beginTransaction().hide(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().show(fragment).commitNow();
        // await is given true or null, so it keeps polling while the 海带 row is still present.
        await(() -> findText(cart.findViewById(R.id.recyclerView), "海带") == null ? true : null);
        assertTrue(cart.findViewById(R.id.iv_page_empty).isShown());
        // With no rows left the total falls back to 0.00.
        assertEquals("¥ 0.00", text(cart, R.id.tv_total_price));
    }

    @Test
    public void editModeDeletesTheChosenItemsAndNeedsAChoice() {
        Activity cart = openCart(new ShoppingCartFragment());
        // Edit mode changes the action label, shows delete and hides the checkout button.
        click(cart.findViewById(R.id.tv_action));
        assertEquals("完成", text(cart, R.id.tv_action));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.tv_confirm).getVisibility());
        click(cart.findViewById(R.id.tv_delete));
        assertEquals("请先选择购物车中的商品", ShadowToast.getTextOfLatestToast());
        // With nothing chosen, delete stops at a toast and no delCart request is sent.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("Order/delCart")));

        click(row(cart.findViewById(R.id.recyclerView), "海带").findViewById(R.id.iv_choose));
        click(cart.findViewById(R.id.tv_delete));
        // Choosing only 海带 sends its skuId s2 as skus; that row then leaves the list while 扇贝
        // stays.
        assertTrue(backend.awaitRequest(AB + "Order/delCart").contains("\"skus\":\"s2\""));
        await(() -> findText(cart.findViewById(R.id.recyclerView), "海带") == null ? true : null);
        assertTrue(findText(cart.findViewById(R.id.recyclerView), "扇贝") != null);
    }

    @Test
    public void checkoutNeedsAChoiceThenOpensTheConfirmPage() {
        Activity cart = openCart(new ShoppingCartFragment());
        click(cart.findViewById(R.id.tv_confirm));
        // Checkout with nothing chosen shows a toast and starts no WebActivity.
        assertEquals("请先选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntentOf(WebActivity.class));

        click(row(cart.findViewById(R.id.recyclerView), "扇贝").findViewById(R.id.iv_choose));
        click(cart.findViewById(R.id.tv_confirm));
        Intent web = nextIntentOf(WebActivity.class);
        // The confirm page opens in WebActivity with action 15002 and gets the chosen items as
        // JSON in the extra, so only s1 appears there.
        assertEquals(15002, web.getIntExtra("action", 0));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/#/ConfirmOrder?from=android"));
        String extra = web.getStringExtra("extra");
        assertTrue(extra, extra.contains("\"skuId\":\"s1\"") && !extra.contains("s2"));
    }
}
