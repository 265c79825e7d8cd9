/*
 * Shows a sheet of publish choices whose container slides to its resting position on open. Only
 * the dynamic choice opens another screen, SendDynamicActivity; community and live show a toast
 * instead. Every choice, including close, ends the activity.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class SelectPublishTypeActivity extends BaseActivity {

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @Override
    protected void initData() {
        // Animates translationY to 0 over 200 ms, so any offset the layout gives the container is
        // eased away.
        mLlContainer.animate().translationY(0).setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_publish_type;
    }

    @OnClick({R.id.tv_community, R.id.tv_dynamic, R.id.tv_live, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_community:
                DradetixUtils.toast(R.string.zanweikaifang);
                break;
            case R.id.tv_dynamic:
                DradetixUtils.startActivity(SendDynamicActivity.class);
                break;
            case R.id.tv_live:
                DradetixUtils.toast(R.string.zanweikaifang);
                break;
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animations are set after super.finish. This runs on every choice,
        // because onViewClicked always ends with finish.
        overridePendingTransition(R.anim.animate_noting, R.anim.send_type_colse_fade_out);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }
}
