/*
 * Loads a circle's info by id, then shows it in two fragments. A details fragment is added into
 * the container, and a navigation fragment already in the layout under R.id.navigation receives
 * the same data. A right-side drawer holds the extra info: showCircleMoreInfo opens it, and the
 * back key closes it before leaving the screen. If loading fails the screen finishes.
 */
package com.dradetix.android.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.circle.CircleDetailsFragment;
import com.dradetix.android.ui.fragment.circle.CircleNavigationFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;

/**
 * @desc 圈子详情界面
 *
 */
public class CircleDetailsActivity extends BaseActivity {

    public static void start(Activity activity, long circleId) {
        Intent starter = new Intent(activity, CircleDetailsActivity.class);
        starter.putExtra("circleId", circleId);
        activity.startActivity(starter);
    }

    /**
     * Returns 0 if the screen was started without the "circleId" extra.
     */
    private long getCircleId() {
        return getIntent().getLongExtra("circleId", 0);
    }

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.colorPrimaryDark);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        HttpRepository.getCircleRepository().getCircleInfo(getCircleId())
                .subscribe(new BaseHandleProgressSubscriber<CircleInfo>(this, this) {
                    @Override
                    protected void onSuccess(CircleInfo circleData) {
                        // The details fragment is added only once data arrives;
                        // commitAllowingStateLoss lets the commit go through even if the
                        // activity's state was saved before the response came back.
                        CircleDetailsFragment fragment = CircleDetailsFragment.newInstance(getCircleId(), circleData);
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.fl_fragment_container, fragment)
                                .commitAllowingStateLoss();
                        // The navigation fragment is looked up, not created, so the layout must
                        // hold a CircleNavigationFragment under R.id.navigation or the cast fails.
                        CircleNavigationFragment navigationFragment = (CircleNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.navigation);
                        navigationFragment.setupData(circleData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open right drawer and consumes the press; the activity goes back
        // only when the drawer is already closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        super.onBackPressed();
    }

    public void showCircleMoreInfo() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }
}
