/*
 * Full-screen pager of images whose URL strings come in the launch intent, with one
 * ImagePreviewFragment per URL and an indicator kept in step with the selected page. The start()
 * overloads pass the URLs and a starting index. From API 21 they also pass a shared-element
 * transition tied to the tapped view under the name "image". On the same API levels, onBackPressed
 * plays that transition in reverse before closing.
 */
package com.dradetix.android.ui.activity.common;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.image.ImagePreviewFragment;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.base.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览
 */
public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static void start(View view, String[] urls) {
        // Launches from the activity AppManager reports on top and opens at the first image.
        start(AppManager.getAppManager().getTopActivity(), view, urls);
    }

    public static void start(Activity activity, View view, String[] urls) {
        start(activity, view, urls, 0);
    }

    /**
     * 启动图片浏览
     */
    public static void start(Activity activity, View view, String[] urls, int position) {
        // A null or empty URL array starts nothing, so initView can count on at least one URL in
        // the intent.
        if (urls == null || urls.length == 0) {
            return;
        }

        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);

        // Below API 21 the bundle stays null and the activity opens with the default animation;
        // from 21 the given view is paired with the shared-element name "image".
        Bundle bundle = null;
        if (Build.VERSION.SDK_INT >= 21) {
            bundle = ActivityOptions.makeSceneTransitionAnimation(activity, view, "image")
                    .toBundle();
        }
        activity.startActivity(intent, bundle);
    }

    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.indicator) IndicatorContainerView indicator;

    private String[] getImageUrls() {
        return getIntent().getStringArrayExtra("urls");
    }

    private int getPosition() {
        return getIntent().getIntExtra("position", 0);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        // The indicator is sized to the URL count before the pages exist, so the positions later
        // passed from onPageSelected fall inside that range.
        indicator.setupData(getImageUrls().length);

        List<Fragment> fragments = new ArrayList<>();
        for (String url : getImageUrls()) {
            Fragment fragment = ImagePreviewFragment.newInstance(url);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new CommonFragmentPagerAdapter(this, fragments));

        viewPager.addOnPageChangeListener(this);
        // Index 0 needs no call because the pager already starts there. Other positions jump
        // without animation, and because the listener is already attached, onPageSelected moves
        // the indicator to match.
        if (getPosition() != 0) {
            viewPager.setCurrentItem(getPosition(), false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= 21) {
            // finishAfterTransition plays the shared-element return animation back onto the tapped
            // view before the activity closes.
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Forwards the page index so the indicator highlights the image now shown.
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
