/*
 * Shows the signed-in user's profile page: a toolbar that fades in as the page scrolls, a
 * four-column grid of shortcut buttons, and text taken from the locally stored user. Each time the
 * fragment resumes or is shown again, getUserInfoFromServer zips three server requests into one
 * map. On success it sets the card counts and the certification tag, then calls initData to refill
 * the text from the current user. Taps on grid items and on the bound views open other screens,
 * open a chat, or log out. Most grid items are dispatched by their icon resource and bound views
 * by their id.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.common.AppBean;
import com.dradetix.android.entity.groupby.GroupBuyUserAssetBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.BindPhoneActivity;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.ui.activity.aaocean.MineGiftBackpackActivity;
import com.dradetix.android.ui.activity.aaocean.MineGoldBeanActivity;
import com.dradetix.android.ui.activity.aaocean.MineTeamActivity;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;
import com.dradetix.android.ui.activity.aaocean.WalletOceanActivity2;
import com.dradetix.android.ui.activity.aaocean.account.OceanSettingsActivity;
import com.dradetix.android.ui.activity.aaocean.account.TodayIncomeRecordActivity;
import com.dradetix.android.ui.activity.aaocean.account.UserInfoOceanActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.UserCertificationDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.BigCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ConsumptionLimitActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyRecordActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ProductCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.SeafoodCardActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.SubscribeCardActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardActivity2;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.user.FollowFansListActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui2.activity.InviteActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MineFragment extends BaseFragment {

    /**
     * ButterKnife fills each of these fields with the view of the given id in the inflated layout.
     */
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_publish_num)
    TextView tvPublishNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.tv_receive_gift_num)
    TextView tvReceiveGiftNum;
    @BindView(R.id.tv_consumption)
    TextView tvConsumption;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_gold_bean)
    TextView tvGoldBean;
    @BindView(R.id.tv_card_seafood_number)
    TextView tvCardSeafoodNumber;
    @BindView(R.id.tv_card_big_number)
    TextView tvCardBigNumber;
    @BindView(R.id.tv_card_receive_number)
    TextView tvCardReceiveNumber;
    @BindView(R.id.tv_product_card_number)
    TextView tvProduceCardNumber;
    @BindView(R.id.rv_btns)
    RecyclerView rvBtns;


    /**
     * 我的用户信息查询订阅
     */
    private Disposable userDisposable = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ocean;
    }

    @Override
    protected void initView(View mRootView) {

        // The toolbar is stretched to cover the status bar as well: height = status bar + toolbar
        // dimension, with the status bar height as top padding so the toolbar content sits below
        // it. For example, 72 px + 144 px gives total = 216, which is also the scroll distance the
        // fade uses.
        int statusBarHeight = DradetixUtils.getStatusBarHeight(getActivity());
        int total = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        rlToolbar.getLayoutParams().height = total;
        rlToolbar.setPadding(0, statusBarHeight, 0, 0);

        // The grid has four columns, no horizontal spacing, and 18 dp between rows.
        rvBtns.setLayoutManager(new GridLayoutManager(getContext(), 4));
        int itemSpacing = DradetixUtils.dip2px(getContext(), 0);
        int lineSpacing = DradetixUtils.dip2px(getContext(), 18);
        rvBtns.addItemDecoration(new GridInsetDecoration(4, itemSpacing, false) {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int column = position % 4;
                // Positions 0–3 form the first row and keep only the base offsets. Every later
                // item gets an 18 dp top offset. With six items, positions 4 and 5 form the second
                // row and sit that far below the first.
                if (position < 4) {
                } else {
                    outRect.top = lineSpacing;
                }
            }
        });
        // The adapter is built once here; its item list is fixed and isn't refreshed with user
        // data.
        rvBtns.setAdapter(getAppAdapter());

        // View.setOnScrollChangeListener needs API 23. On older devices no listener is set, so the
        // toolbar background never fades in.
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha grows linearly with scroll until the toolbar height is reached, then
                    // stays at 255. With total = 216 and scrollY = 108, that is 108 / 216 × 255 =
                    // 127.5, truncated to 127. At scrollY ≥ 216 it is fully opaque. The RGB
                    // channels stay fixed.
                    int alpha = scrollY >= total ? 255 : (int) (scrollY * 1.f / total * 255);
                    rlToolbar.setBackgroundColor(Color.argb(alpha, 0, 100, 255));
                }
            });
        }

    }

    @Override
    protected void initData() {
        // Reads the locally stored user. Without one, the method returns and every text view keeps
        // its previous content.
        UserInfoBean userInfoBean = AppUtils.getCurrentUser();
        if (userInfoBean == null)
            return;

        tvNickname.setText(userInfoBean.getName());
        ImageLoader.loadCircleImage(ivHeader, userInfoBean.getAvatar());
        tvPoint.setText(userInfoBean.getSea_point());
        tvGoldBean.setText(userInfoBean.getBean());
        // The amounts are formatted with two decimals in the device locale, so 12.5 shows as
        // ¥12.50. Some locales use a comma as the decimal separator.
        tvTotal.setText(String.format(Locale.getDefault(), "¥%.2f", userInfoBean.getTotal()));
        tvTotalIncome.setText(String.format(Locale.getDefault(), "%.2f金贝", userInfoBean.getToday_income()));
        tvCert.setText(userInfoBean.getCertification_info());
        tvLevel.setText(userInfoBean.getGrade_info());
        tvPublishNum.setText(userInfoBean.getFeeds_count());
        // Concatenating with an empty string makes the count a CharSequence. TextView.setText(int)
        // would otherwise treat the number as a string resource id.
        tvFollowNum.setText("" + userInfoBean.getFollowings_count());
        tvFanNum.setText("" + userInfoBean.getFollowers_count());
        tvReceiveGiftNum.setText(userInfoBean.getGift_receive_number());
        tvConsumption.setText("¥" + userInfoBean.getFormatConsumptionBalance());

    }

    /**
     * onHiddenChanged runs when a host shows or hides this fragment without resuming it, so the
     * refresh must happen here too. isAdded skips the request when the fragment is no longer
     * attached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            getUserInfoFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page fetches fresh data on every resume, not only on first creation.
        getUserInfoFromServer();
    }

    /**
     * Pairs iconIds[i] with textIds[i] to build six entries. Both arrays must keep the same order
     * and hold at least six elements, because the loop bound is fixed at 6.
     */
    private CommonAdapter<AppBean> getAppAdapter() {
        List<AppBean> list = new ArrayList<>();
        int[] iconIds = new int[]{R.mipmap.ic_mine_invite_friend, R.mipmap.ic_mine_team, R.mipmap.ic_mine_withdraw_manage,
                R.mipmap.ic_mine_about_as, R.mipmap.ic_mine_setting, R.mipmap.ic_kf};
        int[] textIds = new int[]{R.string.text_invite_friends, R.string.text_mine_team, R.string.text_withdraw_record, R.string.text_about_as, R.string.text_setting
                , R.string.text_kf};
        for (int i = 0; i < 6; i++) {
            list.add(new AppBean(iconIds[i], textIds[i]));
        }
        CommonAdapter<AppBean> adapter = new CommonAdapter<AppBean>(getContext(), R.layout.item_home_app, list) {
            @Override
            protected void convert(ViewHolder holder, AppBean appBean, int position) {
                // Each cell shows the entry's local icon and the text looked up from its string
                // resource id.
                ImageLoader.loadImageFromLocal((ImageView) holder.getView(R.id.iv), appBean.getResId());
                holder.setText(R.id.tv, mContext.getResources().getString(appBean.getText()));

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps are dispatched by the icon resource of the tapped entry, so two entries
                // sharing an icon would open the same screen.
                switch (list.get(position).getResId()) {
                    case R.mipmap.ic_mine_invite_friend:
                        DradetixUtils.startActivity(InviteActivity.class);
                        break;
                    case R.mipmap.ic_mine_about_as:
                        getArticleInfo(2);
                        break;
                    case R.mipmap.ic_mine_setting:
                        DradetixUtils.startActivity(OceanSettingsActivity.class);
                        break;
                    case R.mipmap.ic_mine_withdraw_manage:
                        DradetixUtils.startActivity(BindPhoneActivity.class);
                        break;
                    case R.mipmap.ic_mine_become_an_agent:
                        WebActivity.start(12000);
                        break;
                    case R.mipmap.ic_mine_reward:
                        DradetixUtils.startActivity(RewardActivity2.class);
                        break;
                    case R.mipmap.ic_mine_group_record:
                        DradetixUtils.startActivity(GroupBuyRecordActivity.class);
                        break;
                    case R.mipmap.ic_mine_team:
                        DradetixUtils.startActivity(MineTeamActivity.class);
                        break;
                    case R.mipmap.ic_kf:
                        // A helper id of 0 is treated as "not configured": a toast is shown
                        // instead of opening a one-to-one chat.
                        long systemImHelperId = HttpRepository.getSystemRepository().getSystemImHelperId();
                        if (0 != systemImHelperId) {
                            ChatActivity.startSingleChat(mActivity, systemImHelperId);
                        } else {
                            DradetixUtils.toast("获取客服配置失败");
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return adapter;
    }

    /**
     * A single handler serves every id listed here. A view reacts only if its id appears both in
     * this list and in a case of the switch below.
     */
    @OnClick({R.id.iv_header, R.id.tv_nickname, R.id.tv_personal_home, R.id.tv_safe_exit, R.id.tv_order_all, R.id.tv_order_wait_pay,
            R.id.tv_order_wait, R.id.tv_order_wait_join, R.id.tv_order_wait_commen, R.id.ll_publish, R.id.tv_cert
            , R.id.ll_gold_bean, R.id.ll_point, R.id.ll_open_wallet, R.id.tv_open_wallet, R.id.ll_u, R.id.ll_today_income, R.id.ll_receive_gift
            , R.id.tv_order_all1, R.id.tv_order_wait_pay1, R.id.tv_order_wait1, R.id.tv_order_wait_join1, R.id.tv_order_wait_commen1, R.id.fl_card_seafood, R.id.fl_card_big, R.id.fl_card_receive, R.id.fl_product_card,
            R.id.cb_withdraw_manage, R.id.cb_mine_team, R.id.cb_invite_friend, R.id.cb_about_as, R.id.cb_our_store, R.id.cb_password, R.id.ll_fan, R.id.ll_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
            case R.id.tv_nickname:
                DradetixUtils.startActivity(UserInfoOceanActivity.class);
                break;
            case R.id.tv_personal_home:
            case R.id.ll_publish:
                PersonalCenterActivity.start(AppUtils.getCurrentUser());
                break;
            case R.id.tv_cert:

                // The tag is set in onSuccess. Before the first successful load it is null, so the
                // tap opens the certification flow. A certificate whose id is 0 is handled the
                // same way; any other certificate opens its details screen.
                UserCertificationInfo cert = (UserCertificationInfo) view.getTag();
                if (cert != null && cert.getId() != 0) {
                    UserCertificationDetailsActivity.start(cert);
                } else {
                    DradetixUtils.startActivity(RealUserCertificationActivity.class);
                }
                break;
            case R.id.tv_order_all:
                // Each order entry opens WebActivity with a numeric page argument and a
                // one-element status array. The unsuffixed ids and the ids ending in "1" use the
                // same status strings and differ only in that number.
                WebActivity.start(getActivity(), 12002, new String[]{"all"});
                break;
            case R.id.tv_order_wait:
                WebActivity.start(getActivity(), 12002, new String[]{"1"});
                break;
            case R.id.tv_order_wait_pay:
                WebActivity.start(getActivity(), 12002, new String[]{"0"});
                break;
            case R.id.tv_order_wait_join:
                WebActivity.start(getActivity(), 12002, new String[]{"2"});
                break;
            case R.id.tv_order_wait_commen:
                WebActivity.start(getActivity(), 12002, new String[]{"4"});
                break;
            case R.id.tv_order_all1:
                WebActivity.start(getActivity(), 16002, new String[]{"all"});
                break;
            case R.id.tv_order_wait1:
                WebActivity.start(getActivity(), 16002, new String[]{"1"});
                break;
            case R.id.tv_order_wait_pay1:
                WebActivity.start(getActivity(), 16002, new String[]{"0"});
                break;
            case R.id.tv_order_wait_join1:
                WebActivity.start(getActivity(), 16002, new String[]{"2"});
                break;
            case R.id.tv_order_wait_commen1:
                WebActivity.start(getActivity(), 16002, new String[]{"4"});
                break;
            case R.id.ll_fan:
                // Fans and follows open the same list screen, with null as the second argument.
                // Only the boolean differs: false for fans, true for follows.
                FollowFansListActivity.start(getActivity(), null, false);
                break;
            case R.id.ll_follow:
                FollowFansListActivity.start(getActivity(), null, true);
                break;
            case R.id.tv_gift_backpack:
                MineGiftBackpackActivity.start(getActivity(), 1);
                break;
            case R.id.cb_password:
                DradetixUtils.startActivity(OceanSettingsActivity.class);
                break;

            case R.id.cb_about_as:
                // Article ids select the page: "about" passes 2 and the store entry passes 3. The
                // grid's "about" item passes 2 as well.
                getArticleInfo(2);
                break;
            case R.id.cb_our_store:
                getArticleInfo(3);
                break;
            case R.id.cb_withdraw_manage:
                DradetixUtils.startActivity(BindPhoneActivity.class);
                break;
            case R.id.ll_receive_gift:
                MineGiftBackpackActivity.start(getActivity(), 2);
                break;
            case R.id.cb_invite_friend:
                DradetixUtils.startActivity(InviteFriendActivity.class);
                break;
            case R.id.ll_gold_bean:
                DradetixUtils.startActivity(MineGoldBeanActivity.class);
                break;
            case R.id.ll_point:
                DradetixUtils.startActivity(PointWalletActivity.class);
                break;
            case R.id.cb_mine_team:
                DradetixUtils.startActivity(MineTeamActivity.class);
                break;
            case R.id.tv_open_wallet:
            case R.id.ll_open_wallet:
                DradetixUtils.startActivity(WalletOceanActivity2.class);
                break;
            case R.id.ll_u:
                DradetixUtils.startActivity(ConsumptionLimitActivity.class);
                break;
            case R.id.ll_today_income:
                DradetixUtils.startActivity(TodayIncomeRecordActivity.class);
                break;
            case R.id.fl_card_receive:
                DradetixUtils.startActivity(SubscribeCardActivity.class);
                break;
            case R.id.fl_card_big:
                DradetixUtils.startActivity(BigCardActivity.class);
                break;
            case R.id.fl_card_seafood:
                DradetixUtils.startActivity(SeafoodCardActivity.class);
                break;
            case R.id.fl_product_card:
                DradetixUtils.startActivity(ProductCardActivity.class);
                break;
            case R.id.tv_safe_exit:
                // Logout is delegated entirely to AppUtils.exitLogin.
                AppUtils.exitLogin();
                break;
        }
    }

    private void getArticleInfo(int id) {
        // Opens the article screen for the given id in this fragment's activity.
        ArticleDetailsActivity.start(getActivity(), id);

    }

    /**
     * 从服务器获取用户信息
     */
    private void getUserInfoFromServer() {
        // Cancels a request that is still running, so that onResume followed by onHiddenChanged
        // (or quick repeats) leaves only the newest request able to update the views.
        if (null != userDisposable && !userDisposable.isDisposed())
            userDisposable.dispose();

        final Observable<UserInfoBean> userInfoBeanObservable = HttpOceanRepository.getUserRepository().getCurrentUserFromServer();
        final Observable<UserCertificationInfo> certificationInfoObservable = HttpOceanRepository.getCertificationRepository().getUserCertificationInfo();
        final Observable<GroupBuyUserAssetBean> groupBuyUserAssetBeanObservable = HttpOceanRepository.getShopRepository().getGroupBuyUserAsset();
        // zip emits one map only after all three requests have each emitted a value. If any of
        // them fails, the combined stream fails and onSuccess is never reached, so no view
        // changes.
        Observable.zip(userInfoBeanObservable, certificationInfoObservable, groupBuyUserAssetBeanObservable, new Function3<UserInfoBean, UserCertificationInfo, GroupBuyUserAssetBean, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(UserInfoBean userInfoBean, UserCertificationInfo userCertificationInfo, GroupBuyUserAssetBean groupBuyUserAssetBean) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("user", userInfoBean);
                map.put("certificate", userCertificationInfo);
                map.put("userAsset", groupBuyUserAssetBean);
                return map;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHandleSubscriber<Map<String, Object>>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Storing the subscription lets the next call to getUserInfoFromServer dispose it.
                userDisposable = d;
            }

            @Override
            protected void onSuccess(Map<String, Object> map) {
                UserInfoBean userInfoBean = (UserInfoBean) map.get("user");
                UserCertificationInfo userCertificationInfo = (UserCertificationInfo) map.get("certificate");
                GroupBuyUserAssetBean groupBuyUserAssetBean = (GroupBuyUserAssetBean) map.get("userAsset");
                // Attaching the certificate to the view is what lets the tv_cert click choose
                // between the details screen and the certification flow.
                tvCert.setTag(userCertificationInfo);
                tvCardSeafoodNumber.setText(groupBuyUserAssetBean.getSeafood_voucher());
                tvCardBigNumber.setText(groupBuyUserAssetBean.getTotal_packages());
                tvCardReceiveNumber.setText(groupBuyUserAssetBean.getAdoption_voucher());
                tvProduceCardNumber.setText(groupBuyUserAssetBean.getProduct_voucher());
                // initData refills the text from AppUtils.getCurrentUser, not from the user entry
                // in the map.
                initData();
            }
        });

    }
}
