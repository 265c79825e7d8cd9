/*
 * Shows five InviteFragment pages in a ViewPager, each built with the background image and colour
 * at the same index. The activity casts every page to OnInviteDataListener and sends three things
 * through it: page changes go to all pages, the share URL from initData goes to all pages, and a
 * share tap goes only to the current page. The copy button copies the current user's code.
 */
package com.dradetix.android.ui2.activity;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.fragment.InviteFragment;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.base.adapter.CommonFragmentPagerAdapter;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：邀请分享
 */
public class InviteActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public String setCenterTitle() {
        return "邀请分享";
    }

    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Filled once in initView; its order is the pager's page order, and the index-based calls
     * below rely on it.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        // Scales and fades each page by its distance from the centre: at position 0 it is full
        // size, at ±0.5 it is 1 − 0.5 × 0.1 = 0.95, and at ±1 or beyond it stays at 0.9.
        vp.setPageTransformer(false, (page, position) -> {
            if (position <= -1 || position >= 1) {
                page.setScaleX(0.9f);
                page.setScaleY(0.9f);
                page.setAlpha(0.9f);
            } else {
                float max = 1.0f;
                float min = 0.9f;
                float scale = (max - Math.abs(position)*(max-min));
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(max - Math.abs(position)*(max-min));
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Every page is told the selected index, not only the selected page; any page that
                // does not implement OnInviteDataListener fails the cast here.
                for (int j=0; j<fragments.size(); j++)
                    ((OnInviteDataListener)fragments.get(j)).onInvitePageChanged(i);
            }
        });

        int[] bgResInts = new int[]{
                R.mipmap.bg_invite_two,
                R.mipmap.bg_invite_three,
                R.mipmap.bg_invite_four,
                R.mipmap.bg_invite_five,
                R.mipmap.bg_invite_six};
        int[] bgColors = new int[]{
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#568EED"),
                Color.parseColor("#5374FF"),
                Color.parseColor("#D98543"),
                Color.parseColor("#FF9215") };
        // The fixed count of 5 matches the length of both arrays, so adding a page means extending
        // bgResInts and bgColors too.
        for (int i=0; i<5; i++)
            fragments.add(InviteFragment.newInstance(i, bgResInts[i], bgColors[i]));
        vp.setAdapter(new CommonFragmentPagerAdapter(this, fragments));
    }

    @Override
    protected void initData() {
        // The pages are already built when this response arrives, so the URL is pushed to each of
        // them through onInviteDataChanged.
        HttpOceanRepository.getUserRepository().getH5Url()
                .subscribe(new BaseHandleSubscriber<BaseResponse<H5UrlBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<H5UrlBean> response) {
                        String url = response.getData().getSea_url();
                        for (int i=0; i<fragments.size(); i++)
                            ((OnInviteDataListener) fragments.get(i)).onInviteDataChanged(url);
                    }
                });
    }

    @OnClick({R.id.tv_copy_invite_code, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_invite_code:
                // The code comes from AppUtils.getCurrentUser, not from a server request.
                DradetixUtils.copyToClipBoard(AppUtils.getCurrentUser().getUser_code());
                DradetixUtils.toast(R.string.text_copy_success);
                break;
            case R.id.tv_share:
                ((OnInviteDataListener) fragments.get(vp.getCurrentItem())).onInviteStart();
                break;
        }
    }

    /**
     * Contract each page fragment must implement: onInviteDataChanged gets the share URL,
     * onInviteStart runs on a share tap, and onInvitePageChanged gets each newly selected index.
     */
    public interface OnInviteDataListener {
        void onInviteDataChanged(String data);
        void onInviteStart();
        void onInvitePageChanged(int position);
    }
}
