/*
 * Shows a five-page image guide in a ViewPager, with a back button. initView inflates one
 * ImageView per drawable and keeps all of them in a list. The PagerAdapter adds and removes those
 * same views by position, so each page is reused rather than rebuilt.
 */
package com.dradetix.android.ui.activity.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新手指南
 */
public class NewGuideActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager mVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_guide;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        List<Integer> pics = Arrays.asList(
                R.mipmap.ic_guide_step_one,
                R.mipmap.ic_guide_step_two,
                R.mipmap.ic_guide_step_three,
                R.mipmap.ic_guide_step_four,
                R.mipmap.ic_guide_step_five
        );
        List<View> views = new ArrayList<>();
        ImageView iv;
        // Each page is inflated from view_guide_item and cast, so that layout's root must be an
        // ImageView. Full-size layout params are set because inflating with a null parent drops
        // the root's own layout params.
        for (int i = 0; i < pics.size(); i++) {
            iv = (ImageView) LayoutInflater.from(this).inflate(R.layout.view_guide_item, null);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setImageDrawable(getResources().getDrawable(pics.get(i)));
            views.add(iv);
        }

        // Setting the offscreen limit to the page count (5) keeps every page attached once it has
        // been created.
        mVp.setOffscreenPageLimit(views.size());
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view itself is returned as the page key, which isViewFromObject then matches
                // by identity.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
                container.removeView(views.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // The back icon behaves like the system back key.
                onBackPressed();
                break;
        }
    }

}
