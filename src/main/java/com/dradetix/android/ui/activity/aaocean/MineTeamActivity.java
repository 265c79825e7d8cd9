/*
 * Shows the signed-in user's team page: a collapsing header with profile, inviter, team counts and
 * progress toward the next grade, above a one-page pager holding a TeamFragment. initView sets up
 * the title bar and an app-bar offset listener that fades the header to white as it collapses, and
 * past a threshold swaps the title colour, back icon and status-bar mode. initData fetches team
 * data and certification info together, then setupData fills the header and rewrites the pager's
 * single tab title. The isWhiteBar flag is the shared state that makes the style swap run once per
 * threshold crossing rather than on every scroll offset.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.MineTeamBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.fragment.aaocean.TeamFragment;
import com.dradetix.android.ui.widget.CircleProgressView;
import com.dradetix.android.ui2.activity.AliPayAuthActivity;
import com.dradetix.android.ui2.utils.UserGradeUtils;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.utils.statusbar.StatusBarCompat;
import com.dradetix.baseproject.widget.TitleBar;
import com.dradetix.baseproject.widget.navigator.SimpleBgPagerTitleView;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import timber.log.Timber;

public class MineTeamActivity extends ViewPagerActivity {


    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.iv_mine_inviter)
    ImageView ivMineInviter;
    @BindView(R.id.tv_mine_inviter_account)
    TextView tvMineInviterAccount;
    @BindView(R.id.tv_mine_inviter_level)
    TextView tvMineInviterLevel;
    @BindView(R.id.tv_team_member_number)
    TextView tvTeamMemberNumber;
    @BindView(R.id.tv_team_direct_member_number)
    TextView tvTeamDirectMemberNumber;
    @BindView(R.id.tv_target_level)
    TextView tvTargetLevel;
    @BindView(R.id.tv_direct_team_need_number)
    TextView tvDirectTeamNeedNumber;
    @BindView(R.id.iv_inviter_phone)
    ImageView ivInviterPhone;
    @BindView(R.id.ll_inviter)
    LinearLayout llInviter;
    @BindView(R.id.progress_circular_direct_number)
    CircleProgressView progressCircularDirectNumber;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_to_next_level)
    TextView tvToNextLevel;
    @BindView(R.id.my_team_title_bar)
    TitleBar myTeamTitleBar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    /**
     * True while the header is in its opaque white style; onOffsetChanged flips it so the icon,
     * title colour and status-bar changes run only when the threshold is crossed, not on every
     * offset callback.
     */
    private boolean isWhiteBar = false;


    @Override
    public String setCenterTitle() {
        return "我的团队";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_team;
    }

    /**
     * The page uses myTeamTitleBar from its own layout, configured in initView.
     */
    @Override
    public boolean isUseTitleBar() {
        return false;
    }


    /**
     * The status bar starts in dark mode to match the white back icon over the transparent header;
     * the offset listener switches it to light mode once the header turns white.
     */
    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Initial style for the expanded header: white back icon, later swapped to black when the
        // header goes opaque.
        myTeamTitleBar.setLeftDrawable(R.mipmap.topbar_back_white);
        myTeamTitleBar.setTitleTextSize(18);
        myTeamTitleBar.setLeftClick(view -> finish());
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar's vertical offset, 0 when fully expanded and negative as it
                // collapses; dividing by 200 maps 200 px of scroll to ratio 1, e.g. i = -100 gives
                // ratio 0.5 and a white background at alpha 127.
                float abs = Math.abs(i * 1f);
                float ratio = abs / 200;
                // Past 0.8 (an offset beyond 160 px) the header becomes fully opaque, and the dark
                // title, black icon and light status bar are applied only on the first crossing.
                if (ratio > 0.8f) {
                    if (!isWhiteBar) {
                        isWhiteBar = true;
                        llHead.setBackgroundColor(changeAlpha(Color.WHITE, 1));
                        myTeamTitleBar.setTitleTextColor(ContextCompat.getColor(MineTeamActivity.this, R.color.text_color_normal_dark));
                        myTeamTitleBar.setLeftDrawable(R.mipmap.topbar_back_black);
                        StatusBarCompat.changeToLightStatusBar(MineTeamActivity.this);
                    }
                } else {
                    // Below the threshold the background alpha follows the ratio on every
                    // callback, while the white-icon style is restored only if the opaque style
                    // was active.
                    llHead.setBackgroundColor(changeAlpha(Color.WHITE, ratio));
                    if (isWhiteBar) {
                        myTeamTitleBar.setLeftDrawable(R.mipmap.topbar_back_white);
                        myTeamTitleBar.setTitleTextColor(ContextCompat.getColor(MineTeamActivity.this, R.color.white));
                        StatusBarCompat.cancelLightStatusBar(MineTeamActivity.this);
                        isWhiteBar = false;
                    }

                }
            }
        });
    }


    /**
     * 改变颜色透明度
     **/
    public int changeAlpha(int color, float fraction) {
        // Keeps the colour's RGB and scales its own alpha by fraction, e.g. Color.WHITE (alpha
        // 255) with 0.5 gives (int) 127.5 = 127; callers here pass fractions from 0 to 1.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        return Color.argb((int) (alpha * fraction), red, green, blue);
    }

    /**
     * 数据初始化
     **/
    @Override
    protected void initData() {
        // zip emits only once both requests have emitted, pairing their first results into one
        // map; an error from either ends the stream without onSuccess. Results are moved to the
        // main thread because onSuccess touches views.
        Observable.zip(
                HttpOceanRepository.getUserRepository().getMineTeamV2(),
                HttpOceanRepository.getCertificationRepository().getUserCertificationInfo(),
                (mineTeamBean, userCertificationInfo) -> {
                    // These two keys must match the lookups in onSuccess, which cast the values
                    // back to their types.
                    Map<String, Object> map = new HashMap<>();
                    map.put("mineTeam", mineTeamBean);
                    map.put("certificate", userCertificationInfo);
                    return map;
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Map<String, Object>>(this) {
                    @Override
                    protected void onSuccess(Map<String, Object> stringObjectMap) {
                        MineTeamBean bean = (MineTeamBean) stringObjectMap.get("mineTeam");
                        UserCertificationInfo info = (UserCertificationInfo) stringObjectMap.get("certificate");
                        // The certification info is stored as tvCert's tag so the click handler
                        // can read it back from the clicked view.
                        tvCert.setTag(info);
                        if (bean.getInviter_info() != null) {
                            // The inviter phone is stored as a String tag only when inviter info
                            // exists; the + "" converts whatever getPhone returns to text.
                            ivInviterPhone.setTag(bean.getInviter_info().getPhone() + "");
                        }
                        setupData(bean);
                    }
                });
    }


    /**
     * Supplies one fragment and one matching title; the title starts with "-" as its number and
     * setupData later replaces it with the count of valid direct members.
     */
    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                return Arrays.asList(
                        TeamFragment.newInstance(1)
                );
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList(
                        getString(R.string.text_already_cert_with_number, "-")
                );
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                // Tabs show selection through background and text colour: white text on
                // shape_team_tab_select when selected, primary-dark text on a white rounded shape
                // otherwise, with no separate indicator supplied.
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {
                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        return new SimpleBgPagerTitleView(context);
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.white);
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.colorPrimaryDark);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        return null;
                    }

                    @Override
                    protected int getNormalBgRes() {
                        return R.drawable.shape_round_5dp_white;
                    }

                    @Override
                    protected int getSelectedBgRes() {
                        return R.drawable.shape_team_tab_select;
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                // Adjust mode makes MagicIndicator spread the tabs across the full width instead
                // of scrolling.
                return true;
            }
        };
    }


    @OnClick({R.id.tv_cert, R.id.iv_inviter_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The tag set in initData is read here; the click opens the Alipay authentication
            // screen.
            case R.id.tv_cert:
                UserCertificationInfo info = (UserCertificationInfo) view.getTag();
                DradetixUtils.startActivity(AliPayAuthActivity.class);
                break;
        }
    }

    /**
     * 设置数据
     **/
    private void setupData(MineTeamBean bean) {
        // Name, avatar and certification text come from the locally stored current user, while
        // grade, counts and inviter come from the fetched team bean.
        UserInfoBean currentUser = AppUtils.getCurrentUser();
        tvNickname.setText(currentUser.getName());
        ivLevel.setVisibility(View.VISIBLE);
        ivLevel.setImageResource(UserGradeUtils.getGradeImageRes(bean.getGrade()));
        ImageLoader.loadCircleImage(ivHeader, currentUser.getAvatar());
        tvCert.setText(currentUser.getCertification_info());
        tvTeamMemberNumber.setText(bean.getTeam_total());
        tvTeamDirectMemberNumber.setText(bean.getDirect_num());
        // At the top grade the target label is cleared; otherwise it shows the next grade's
        // description after the prompt.
        if (bean.isIs_max_grade()) {
            tvToNextLevel.setText("您已经是最高等级");
            tvTargetLevel.setText("");
        } else {
            tvToNextLevel.setText("距离下一等级：");
            tvTargetLevel.setText(bean.getNext_grade_info());
        }
        // 团队直推成员
        String textNeed = getString(R.string.text_still_need_number, bean.getNext_direct_need_num());
        String textMemberNeeded = getString(R.string.text_still_need_number, bean.getNext_team_need_num());
        SpannableString string = SpannableTextUtils.getColorfulString(textNeed,bean.getNext_direct_need_num(), Color.parseColor("#EF6610"));
        SpannableTextUtils.getColorfulString(textMemberNeeded,bean.getNext_team_need_num(),Color.parseColor("#EF6610"));
        tvDirectTeamNeedNumber.setText(string);
        // Worked example: direct 10 and directNeed 4 give (10 - 4) / 10 * 100 = 60; Math.min caps
        // the result at 100. A null or non-numeric string makes parseDouble throw, which is
        // caught, leaving the progress as it was.
        try {
            double direct = Double.parseDouble(bean.getNext_direct_num());
            double directNeed = Double.parseDouble(bean.getNext_direct_need_num());
            double team = Double.parseDouble(bean.getNext_team_num());
            double teamNeed = Double.parseDouble(bean.getNext_team_need_num());
            progressCircularDirectNumber.setProgress(Math.min((int) ((direct - directNeed) / direct * 100), 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The inviter row is shown and filled only when the bean carries inviter info; otherwise
        // it is removed from the layout.
        if (bean.getInviter_info() != null) {
            llInviter.setVisibility(View.VISIBLE);
            tvMineInviterAccount.setText(bean.getInviter_info().getPhone_mask());
            tvMineInviterLevel.setText(UserGradeUtils.getGradeText(bean.getInviter_info().getGrade()));
            ImageLoader.loadCircleImage(ivMineInviter, bean.getInviter_info().getAvatar());

        } else {
            llInviter.setVisibility(View.GONE);
        }
        // The title is updated in the delegate's list before notifyDataSetChanged so the navigator
        // rebuilds from the new text; the indicator is then hidden. Any failure here, such as the
        // cast, is logged with Timber, and the header filled above stays in place.
        try {
            CommonNavigator navigator = (CommonNavigator) mViewPagerDelegate.getMagicIndicator().getNavigator();
            mViewPagerDelegate.getTitleList().set(0,
                    getString(R.string.text_already_cert_with_number, bean.getDirect_valid_num()));
            navigator.notifyDataSetChanged();
            mViewPagerDelegate.getMagicIndicator().setVisibility(View.GONE);
        } catch (Exception e) {
            Timber.e(e);

        }

    }
}
