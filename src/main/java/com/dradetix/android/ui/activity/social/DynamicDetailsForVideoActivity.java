/*
 * Shows a video item by adding VideoDetailsFragment to the layout's container, with a back button
 * above it. The item arrives as the serialized "dynamic" extra set by start, and initView hands it
 * to the fragment. initData has no work.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.fragment.dynamic.video.VideoDetailsFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 视频动态详情页面
 */
public class DynamicDetailsForVideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    public static void start(Activity activity, DynamicListBean data) {
        Intent i = new Intent(activity, DynamicDetailsForVideoActivity.class);
        // Key "dynamic" must match getDynamicData. It differs from the "data" key used by
        // DynamicDetailsActivity.
        i.putExtra("dynamic", data);
        activity.startActivity(i);
    }

    private DynamicListBean getDynamicData() {
        return (DynamicListBean) getIntent().getSerializableExtra("dynamic");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details_for_video;
    }

    @Override
    protected void initView() {
        //返回按钮下移状态栏高度
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvBack.getLayoutParams();
        // Moves the back button down by the status bar height, since isTranslateStatusBar returns
        // true for this screen.
        params.topMargin = DradetixUtils.getStatusBarHeight(this);

        //视频详情页面
        VideoDetailsFragment fragment = VideoDetailsFragment.newInstance(getDynamicData());
        // Added without a tag and committed allowing state loss, so it does not throw after state
        // is saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
