/*
 * Shows the user's performance summary in a collapsing header above a paged list of performance
 * items. initData fetches the summary once, binds it to the layout and picks a level icon from the
 * level name, while the list delegate fetches item pages by page number and size. A translucent
 * title bar sits over the header; an AppBarLayout offset listener fades it and the status-bar view
 * toward white as the header collapses, and switches to dark text and a dark back icon past a
 * threshold. The right-hand text opens PerformanceHistoryActivity.
 */
package com.dradetix.android.ui2.activity;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.databinding.ActivityPerformanceAppraisalBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.PerformanceInfoBean;
import com.dradetix.android.ui2.bean.PerformanceItemBean;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.statusbar.StatusBarCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 绩效考评
 *
 */
public class PerformanceAppraisalActivity extends ListBindingActivity<PerformanceItemBean, ActivityPerformanceAppraisalBinding> {

    // 状态栏的颜色是否变成白色
    private boolean isWhiteBar = false;

    /**
     * isWhiteBar above records whether the opaque, dark-text style is applied, so the style swap
     * runs only when the 0.8 threshold is crossed, not on every offset callback.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance_appraisal;
    }

    @Override
    protected int getTitleBarLayoutId() {
        return R.layout.activity_translate_title_bar;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public String setRightText() {
        return "历史业绩";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        DradetixUtils.startActivity(PerformanceHistoryActivity.class);
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    @Override
    public void setLeftClick() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setRightTextColor(ContextCompat.getColor(this, R.color.white));
        // Despite its name, this is the status bar height plus a 48 dp title bar, the full height
        // the translucent bars cover.
        int statusBarHeight = DradetixUtils.getStatusBarHeight(this) + PlayerUtils.dp2px(this, 48);
        // 将副标题下移到状态栏和标题栏下方，折叠布局相应上移
        AppBarLayout.LayoutParams linearLayoutParams = (AppBarLayout.LayoutParams) mBinding.llSubTitle.getLayoutParams();
        // Pushes the subtitle below both bars so they don't cover it.
        linearLayoutParams.topMargin = statusBarHeight;
        mBinding.llSubTitle.setLayoutParams(linearLayoutParams);

        AppBarLayout.LayoutParams collapsingLayoutParams = (AppBarLayout.LayoutParams) mBinding.collapsingLayout.getLayoutParams();
        // A negative bottom margin of the same height pulls the collapsing layout's following
        // content up by that amount, offsetting the subtitle's push down.
        collapsingLayoutParams.bottomMargin = -statusBarHeight;
        mBinding.collapsingLayout.setLayoutParams(collapsingLayoutParams);

        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Opacity is the scroll offset over 200 pixels: an offset of -100 gives 0.5, and the
            // dark style starts past -160; values above 1 only occur in the branch that uses a
            // fixed 1.0.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 设置TitleBar和状态栏的透明度
                float alpha = Math.abs(verticalOffset * 1.0f) / 200;
                // 滑到一定程度后，改变状态栏字体颜色和TitleBar透明度
                if (alpha > 0.8f) {
                    // 没有改变状态栏字体颜色
                    if (!isWhiteBar) {
                        // Set before the style changes so later offsets above the threshold skip
                        // this block.
                        isWhiteBar = true;
                        findViewById(R.id.v_status_bar).setBackgroundColor(changeAlpha(Color.WHITE, 1.0f));
                        mTitleBar.setBackgroundColor(changeAlpha(Color.WHITE, 1.0f));

                        mTitleBar.setTitleTextColor(ContextCompat.getColor(PerformanceAppraisalActivity.this, R.color.text_color_normal_dark));
                        mTitleBar.setRightTextColor(ContextCompat.getColor(PerformanceAppraisalActivity.this, R.color.text_color_normal_dark));
                        mTitleBar.setLeftDrawable(R.mipmap.topbar_back_black);
                        StatusBarCompat.changeToLightStatusBar(PerformanceAppraisalActivity.this);
                    }
                } else {
                    // 设置TitleBar透明度
                    mTitleBar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
                    // 设置状态栏透明度
                    findViewById(R.id.v_status_bar).setBackgroundColor(changeAlpha(Color.WHITE, alpha));
                    // Only when dropping back below the threshold from the dark style are the
                    // white icon, white text and dark status bar restored, once.
                    if (isWhiteBar) {
                        mTitleBar.setLeftDrawable(R.mipmap.topbar_back_white);
                        mTitleBar.setTitleTextColor(ContextCompat.getColor(PerformanceAppraisalActivity.this, R.color.white));
                        mTitleBar.setRightTextColor(ContextCompat.getColor(PerformanceAppraisalActivity.this, R.color.white));
                        StatusBarCompat.cancelLightStatusBar(PerformanceAppraisalActivity.this);
                        isWhiteBar = false;
                    }
                }
            }
        });

    }

    // 根据百分比改变颜色的透明度
    public int changeAlpha(int color, float alphaFactor) {
        // Scales the color's existing alpha and keeps its RGB; for white (alpha 255) with factor
        // 0.5, the cast truncates 127.5 to 127, giving argb(127, 255, 255, 255).
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        int alpha = (int) (Color.alpha(color) * alphaFactor);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void initData() {
        super.initData();
        HttpOceanRepository.getSanShengIntegralRepository().getPerformanceInfo()
                .subscribe(new BaseHandleProgressSubscriber<PerformanceInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(PerformanceInfoBean performanceInfoBean) {
                        // The summary is bound to the layout before the level icon is chosen.
                        mBinding.setItem(performanceInfoBean);
                        // 设置等级图标
                        switch (performanceInfoBean.getLevel_name()) {
                            // Any level name without a case falls to icon_proxy_0; a null name
                            // would throw NullPointerException in the string switch.
                            case "省代理":
                                mBinding.ivLevel.setImageResource(R.mipmap.icon_proxy_5);
                                break;
                            case "市代理":
                                mBinding.ivLevel.setImageResource(R.mipmap.icon_proxy_4);
                                break;
                            case "区代理":
                                mBinding.ivLevel.setImageResource(R.mipmap.icon_proxy_3);
                                break;
                            case "镇代理":
                                mBinding.ivLevel.setImageResource(R.mipmap.icon_proxy_2);
                                break;
                            case "合伙人":
                                mBinding.ivLevel.setImageResource(R.mipmap.icon_proxy_1);
                                break;
                            default:
                                mBinding.ivLevel.setImageResource(R.mipmap.icon_proxy_0);
                        }
                    }
                });

    }

    @Override
    protected ListDelegate<PerformanceItemBean> getListDelegate() {
        return new ListDelegate2<PerformanceItemBean>() {
            @Override
            protected Observable<List<PerformanceItemBean>> getRequestObservable(boolean isAppend) {
                // The page and page size come from the delegate and are sent as strings; isAppend
                // is not used to build the request.
                return HttpOceanRepository.getSanShengIntegralRepository()
                        .getPerformanceList(String.valueOf(getPage()), String.valueOf(getPageSize()));
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<PerformanceItemBean>(
                        PerformanceAppraisalActivity.this, R.layout.item_performance_appraisal, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, PerformanceItemBean bean, int position) {
                        holder.setText(R.id.tv_title, bean.getGoods_name());
                        holder.setText(R.id.tv_amount, bean.getGoods_money().toString());
                        holder.setText(R.id.tv_time, bean.getCreate_time());
                    }
                };
            }
        };
    }

}
