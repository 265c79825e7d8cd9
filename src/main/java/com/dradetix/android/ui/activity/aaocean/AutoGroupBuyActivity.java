/*
 * Sets up a screen with a title bar and two tabs, pool records and automatic records, each backed
 * by a fragment from a ViewPagerDelegate. The title bar has a centered title, no divider line and
 * a question-mark icon on the right. Five summary TextViews and a recharge button are bound by the
 * view binding.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.aaocean.AllAutoGroupBuyRecordFragment;
import com.dradetix.android.ui.fragment.aaocean.AllGroupBuyRecordFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

import java.util.Arrays;
import java.util.List;

public class AutoGroupBuyActivity extends ViewPagerActivity {

    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tv_success_number)
    TextView tvSuccessNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_failure_number)
    TextView tvFailureNumber;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_group_buy;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        // A new delegate and new fragment instances are made on each call. Fragments and titles
        // pair by index: the first title labels AllGroupBuyRecordFragment and the second labels
        // AllAutoGroupBuyRecordFragment, so both lists must keep the same order and length.
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                return Arrays.asList(AllGroupBuyRecordFragment.newInstance(),
                        AllAutoGroupBuyRecordFragment.newInstance());
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("拼团池记录", "自动拼团记录");
            }
        };
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public boolean isShowLine() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "自动拼团礼包";
    }

    @Override
    public int setRightImg() {

        // The right icon is a resource id; setRightClick below only defers to the parent
        // behaviour.
        return R.mipmap.ic_question;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();

    }

    @OnClick(R.id.tv_recharge)
    public void onViewClicked() {

    }
}
