/*
 * Runs the shop search screen. The static start method puts two category filter ids into the
 * Intent, and initView hands them to the ShopSearchFragment declared in the layout. Each sort tab
 * and search tap pushes one setting into that fragment and then calls startRefresh, so the
 * fragment holds the whole query state.
 */
package com.dradetix.android.ui.activity.aaocean.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.aaocean.shop.ShopSearchFragment;
import com.dradetix.android.ui.widget.view.NormalTextTab;
import com.dradetix.baseproject.base.activity.BaseActivity;

import java.util.Arrays;

/**
 * 商城-搜索
 */
public class ShopSearchActivity extends BaseActivity implements NormalTextTab.OnTextTabClickListener {
    @BindView(R.id.tab)
    NormalTextTab mTextTab;
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;

    /**
     * Found in initView. Until then it is null, so the click and tab handlers depend on initView
     * having run.
     */
    private ShopSearchFragment fragment;

    /**
     * categoryId和categoryId2为分类筛选字段
     */
    public static void start(Activity activity, String categoryId, String categoryId2) {
        Intent intent = new Intent(activity, ShopSearchActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryId2", categoryId2);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        fragment = (ShopSearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        String categoryId = getIntent().getStringExtra("categoryId");
        String categoryId2 = getIntent().getStringExtra("categoryId2");
        fragment.setCategoryInfo(categoryId, categoryId2);

        // Tab positions 0, 1 and 2 (overall, price high to low, price low to high) go straight to
        // setSort, and 0 is selected at start.
        mTextTab.setupData(Arrays.asList("综合排序", "价格从高到低", "价格从低到高"), 0);
        mTextTab.setOnTextTabClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // The keyword is sent exactly as typed, even when it is empty, and the list then
                // refreshes with the current sort and category.
                String keyword = mEtKeyword.getText().toString();
                fragment.setSearchKeyword(keyword);
                fragment.startRefresh();
                break;
        }
    }

    @Override
    public void onTabClick(int position) {
        fragment.setSort(position);
        fragment.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
