/*
 * Tests for the mall category screen. Each test sets the catList answer, then logs in and opens
 * NShopClassifyActivity. The first test checks that the first parent's children and title show,
 * that tapping another parent swaps in its children, and that tapping a child opens WebActivity
 * with the child's name and id. The second checks that a refused load hides the parent list and
 * the title.
 */
package com.dradetix.android.main;

import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.nextIntentOf;
import static com.dradetix.android.main.MainBackend.ok;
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
import com.dradetix.android.ui.activity.aaocean.shop.NShopClassifyActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 商城分类（NShopClassifyActivity 里的 NShopClassifyFragment）：左侧一级、右侧二级、进入分类商品页 */
@RunWith(RobolectricTestRunner.class)
public class NShopClassifyFragmentTest {

    private static final String CATS = "mall.backend.example/api.php/index/catList";
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
    }

    private static Activity openClassify() {
        MainBackend.login(backend);
        return Robolectric.buildActivity(NShopClassifyActivity.class).setup().get();
    }

    @Test
    public void parentsShowWithTheFirstOnesChildrenAndAChildOpensItsGoods() {
        // There are two parents with one child each, and the distinct child ids 11 and 21 show
        // which child the URL was built from.
        backend.answer(CATS, ok("{\"list\": [{\"id\": \"1\", \"title\": \"海鲜\", \"ztreeList\": [{\"id\": \"11\", \"name\": \"贝类\", \"title\": \"贝类\"}]}, "
                + "{\"id\": \"2\", \"title\": \"干货\", \"ztreeList\": [{\"id\": \"21\", \"name\": \"海带\", \"title\": \"海带\"}]}]}"));
        Activity classify = openClassify();
        View list = classify.findViewById(R.id.recyclerView);
        await(() -> findText(list, "贝类"));
        assertEquals("海鲜", ((TextView) classify.findViewById(R.id.tv_title)).getText().toString());

        click(parentRow(classify, "干货"));
        await(() -> findText(list, "海带"));
        // After switching parents the first parent's child must be gone, which shows the list was
        // replaced and not appended to.
        assertNull(findText(list, "贝类"));
        assertEquals("干货", ((TextView) classify.findViewById(R.id.tv_title)).getText().toString());

        View child = findText(list, "海带");
        while (child.getParent() != list) {
            child = (View) child.getParent();
        }
        click(child);
        Intent web = nextIntentOf(WebActivity.class);
        // The URL ends with the tapped child's name and id, here "海带" and 21.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("ConnectText_main=海带&category_id=21"));
    }

    @Test
    public void aFailedLoadHidesTheCategories() {
        backend.answer(CATS, "{\"code\": \"500\", \"message\": \"分类维护中\"}");
        Activity classify = openClassify();
        // await keeps polling until the parent list is GONE, since a false condition is turned
        // into null.
        await(() -> classify.findViewById(R.id.rv_parent).getVisibility() == View.GONE ? true : null);
        assertEquals(View.GONE, classify.findViewById(R.id.tv_title).getVisibility());
    }

    private static View parentRow(Activity classify, String title) {
        // parentRow climbs from the title to the direct child of rv_parent, which is the row that
        // takes the click.
        View parents = classify.findViewById(R.id.rv_parent);
        View v = await(() -> findText(parents, title));
        while (v.getParent() != parents) {
            v = (View) v.getParent();
        }
        return v;
    }
}
