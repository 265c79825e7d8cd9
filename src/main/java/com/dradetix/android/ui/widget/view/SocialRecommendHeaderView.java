/*
 * Header holding an ad banner and a page indicator. setupData gives the banner an adapter for the
 * list and the indicator the page count, and registers this view for page changes so each selected
 * position is forwarded to the indicator. The scroll callbacks are left empty.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dradetix.android.R;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 社交推荐 header
 */
public class SocialRecommendHeaderView extends FrameLayout implements OnPageChangeListener {

    Banner<UPAdvertListBean, CommBannerAdapter<UPAdvertListBean>> banner;
    IndicatorContainerView indicator;

    public SocialRecommendHeaderView(Context context) {
        super(context);
        initView();
    }

    public SocialRecommendHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SocialRecommendHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Full width with a fixed height of 154dp converted to pixels.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DradetixUtils.dip2px(getContext(), 154)));

        LayoutInflater.from(getContext()).inflate(R.layout.view_social_recommend_header, this);
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator);
    }

    /**
     * dataList must be non-null since its size is read; the indicator gets as many slots as there
     * are items, e.g. three ads give three slots.
     */
    public void setupData(List<UPAdvertListBean> dataList) {
        banner.setAdapter(new CommBannerAdapter<>(dataList));
        indicator.setupData(dataList.size());
        banner.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator in step with the page the banner settles on.
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
