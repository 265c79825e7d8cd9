/*
 * Shows the signed-in user's profile page: name, avatar, invite code, balance and grade badge,
 * plus two menu grids and shortcuts to order, wallet and settings screens. initData fills the
 * header from the locally cached user. getUserInfoFromServer runs on every resume and whenever the
 * fragment becomes visible. It fetches the user, certification and integral info together, fills
 * the integral and team fields, then runs initData again. userDisposable ensures that only the
 * latest server request stays subscribed.
 */
package com.dradetix.android.ui.fragment.v2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.account.OceanSettingsActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.adapter.MineMenuAdapter;
import com.dradetix.android.ui2.activity.IntegralWalletActivity;
import com.dradetix.android.ui2.activity.NodeShopActivity;
import com.dradetix.android.ui2.activity.ProxyWalletActivity;
import com.dradetix.android.ui2.activity.WalletSanShengActivity;
import com.dradetix.android.ui2.bean.IntegralInfoBean;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.android.ui2.utils.UserGradeUtils;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MineFragmentV2 extends BaseFragment {

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_more)
    RecyclerView rvMore;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_mt4_account)
    TextView tvMt4Account;
    @BindView(R.id.ll_mt4)
    LinearLayout llMt4;
    @BindView(R.id.tv_shengjijiedian)
    TextView tvShengjijiedian;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.tv_proxy_amount)
    TextView tvProxyAmount;

    /**
     * Holds the cached user read in initData. The proxy-wallet click checks this field, not
     * userInfoBean.
     */
    private UserInfoBean user;
    private UserInfoBean userInfoBean;
    private Disposable userDisposable = null;

    @Override
    protected void initView(View view) {
        // Both menus are four-column grids. MineMenuAdapter receives 1 for the upper grid and 2
        // for the lower one.
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        MineMenuAdapter adapter = new MineMenuAdapter(mActivity, 1);
        rv.setAdapter(adapter);

        rvMore.setLayoutManager(new GridLayoutManager(mActivity, 4));
        MineMenuAdapter adapter2 = new MineMenuAdapter(mActivity, 2);
        rvMore.setAdapter(adapter2);
    }

    @Override
    protected void initData() {
        // When no cached user exists, the method returns before touching any view, so the header
        // keeps its layout defaults.
        user = AppUtils.getCurrentUser();
        if (user == null) {
            return;
        }
        tvName.setText(user.getName());
        ImageLoader.loadCircleImage(ivAvatar, user.getAvatar());
        tvInviteCode.setText("邀请码：" + user.getUser_code());
        tvInviteCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies the bare invite code, without the label shown on screen, to
                // the clipboard.
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("示例应用邀请码：", user.getUser_code()));
                DradetixUtils.toast("已复制邀请码");
                return true;
            }
        });
        tvMt4Account.setText("MT4：" + user.getMt4_account());

        tvBalance.setText(user.getFormatBalance());
        ivLevel.setImageResource(UserGradeUtils.getGradeImageRes(user.getGrade()));

        // These two views are hidden on every call, whatever the user data holds.
        llMt4.setVisibility(View.GONE);
        tvShengjijiedian.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show/hide do not get onResume, so the data is also refreshed
        // when the fragment is shown again. isAdded guards against calls made while the fragment
        // is detached.
        if (isAdded() && !hidden) {
            getUserInfoFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfoFromServer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_v2;
    }

    @OnClick({R.id.iv_avatar, R.id.tv_name, R.id.iv_setting, R.id.itv_dfk, R.id.itv_dfh, R.id.itv_dsh, R.id.itv_ysh, R.id.itv_sh, R.id.fl_point, R.id.fl_balance, R.id.rl_proxy_wallet, R.id.tv_shengjijiedian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_name:
                DradetixUtils.startActivity(UserInfoActivity.class);
                break;
            case R.id.iv_setting:
                DradetixUtils.startActivity(OceanSettingsActivity.class);
                break;
            case R.id.itv_dfk:
                // The four order shortcuts all pass 16002 and differ only in the single string
                // argument ("0", "1", "2", "4"). The after-sale shortcut passes 16008 with no
                // arguments.
                WebActivity.start(getActivity(), 16002, new String[]{"0"});
                break;
            case R.id.itv_dfh:
                WebActivity.start(getActivity(), 16002, new String[]{"1"});
                break;
            case R.id.itv_dsh:
                WebActivity.start(getActivity(), 16002, new String[]{"2"});
                break;
            case R.id.itv_ysh:
                WebActivity.start(getActivity(), 16002, new String[]{"4"});
                break;
            case R.id.itv_sh:
                WebActivity.start(getActivity(), 16008, new String[]{});
                break;
            case R.id.fl_point:
                DradetixUtils.startActivity(IntegralWalletActivity.class);
                break;
            case R.id.fl_balance:
                DradetixUtils.startActivity(WalletSanShengActivity.class);
                break;
            case R.id.rl_proxy_wallet:
                // Does nothing until initData has loaded a cached user.
                if (user == null) {
                    break;
                }
                // The grade string is parsed as an integer. For example, grade "1" shows the toast
                // and grade "2" opens the proxy wallet.
                if (Integer.parseInt(user.getGrade()) < 2) {
                    DradetixUtils.toast("您的等级不够，请努力升级后再来哦~");
                } else {
                    DradetixUtils.startActivity(ProxyWalletActivity.class);
                }
                break;
            case R.id.tv_shengjijiedian:
                DradetixUtils.startActivity(NodeShopActivity.class);
                break;
            default:
                break;
        }
    }

    private void getUserInfoFromServer() {
        // Disposes a request still in flight, so rapid resume and show events do not leave two
        // responses writing to the views.
        if (null != userDisposable && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
        // zip waits for all three requests and emits once with their results combined. If any one
        // of them fails, the whole request fails and onSuccess does not run.
        Observable.zip(HttpOceanRepository.getUserRepository().getCurrentUserFromServer(),
                HttpOceanRepository.getCertificationRepository().getUserCertificationInfo(),
                HttpOceanRepository.getSanShengIntegralRepository().getIntegralInfo(),
                (UserInfoBean userInfoBean, UserCertificationInfo userCertificationInfo, IntegralInfoBean integralInfoBean) -> {
                    // The three results are packed into a map under fixed keys. onSuccess must
                    // cast each value back using these same keys.
                    Map<String, Object> data = new HashMap<>();
                    data.put("user", userInfoBean);
                    data.put("certificate", userCertificationInfo);
                    data.put("integral", integralInfoBean);
                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Map<String, Object>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stores the disposable as soon as the subscription starts, so a later
                        // call can cancel this request.
                        userDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        userInfoBean = (UserInfoBean) data.get("user");
                        UserCertificationInfo certificate = (UserCertificationInfo) data.get("certificate");
                        IntegralInfoBean integralInfoBean = (IntegralInfoBean) data.get("integral");
                        // The displayed integral value combines amount and price through
                        // BigDecimalUtils.mul, with 2 passed as the third argument. Both values
                        // are converted to strings first.
                        tvIntegralMoney.setText(BigDecimalUtils.mul(integralInfoBean.getAmount().toString(), integralInfoBean.getPrice().toString(), 2));

                        tvProxyAmount.setText(integralInfoBean.getTeam_num());
                        // Runs initData again to refresh the header. initData reads the user from
                        // AppUtils.getCurrentUser(), not from the userInfoBean just received.
                        initData();
                    }
                });
    }
}
