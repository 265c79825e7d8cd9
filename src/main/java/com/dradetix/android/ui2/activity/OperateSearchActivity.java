/*
 * Offers an in-memory feature search: a fixed list of entries built in initData is filtered by the
 * typed keyword, the matches are shown in a RecyclerView, and tapping a match opens a screen
 * chosen by its title. A SearchHistoryFragment placed in ll_fragment_content shows past keywords
 * while the input has focus and is hidden once a search runs. Three triggers reach searchResult:
 * the keyboard search action, the search button and a tapped history tag, which first fills the
 * input. Focus changes switch the page between the history panel and the result list.
 */
package com.dradetix.android.ui2.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityOperateSearchBinding;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui2.bean.SearchContentBean;
import com.dradetix.android.ui2.fragment.SearchHistoryFragment;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营搜索功能
 *
 */
public class OperateSearchActivity extends TitleBarBindingActivity<ActivityOperateSearchBinding> {

    @BindView(R.id.et_keyword)
    EditText etKeyword;

    /**
     * Created in initHistoryFragment from initView, so it exists before the focus and search
     * listeners can call show, hide or addKeyword on it.
     */
    private SearchHistoryFragment historyFragment;
    /**
     * Full, unfiltered catalog filled by initContentData; searchResult only reads it and copies
     * matches into the adapter, so a search never shrinks it.
     */
    private List<SearchContentBean> contentBeanList;
    /**
     * Starts over an empty list, so nothing is listed until the first non-empty search; each
     * search clears and refills its backing list in place.
     */
    private CommonAdapter<SearchContentBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_search;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    public boolean isShowLine() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The history fragment must exist before the focus listener below can fire, including from
        // the delayed requestFocus at the end of this method.
        initHistoryFragment();
        initRecyclerView();
        mBinding.ivBack.setOnClickListener(v -> finish());

        // 点击回车搜索事件
        mBinding.etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchResult();
            }
            // Returning false leaves the action unconsumed, so the editor still runs its default
            // handling of it.
            return false;
        });

        // Gaining focus hides the no-data view and opens the history panel; losing focus hides the
        // panel container and the fragment, which is how searchResult's clearFocus gets the
        // history out of the way.
        mBinding.etKeyword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.rlNoData.setVisibility(View.GONE);
                mBinding.llFragmentContent.setVisibility(View.VISIBLE);
                historyFragment.show();
            } else {
                mBinding.llFragmentContent.setVisibility(View.GONE);
                historyFragment.hide();
            }
        });
        // 点击搜索
        mBinding.tvSearch.setOnClickListener(view -> {
            // A blank or whitespace-only keyword does nothing here, while the keyboard path still
            // calls searchResult, which then reopens the history.
            if (!TextUtils.isEmpty(mBinding.etKeyword.getText().toString().trim())) {
                searchResult();
            }
        });
        // 点击取消
        mBinding.tvCancel.setOnClickListener(v -> finish());

        // 默认获取焦点
        mBinding.etKeyword.postDelayed(() -> mBinding.etKeyword.requestFocus(), 200);
    }

    @Override
    protected void initData() {
        initContentData();
    }

    // 初始化内容界面的数据
    private void initContentData() {
        // Insertion order is the order of results; titles here must match the cases in goActivity
        // exactly, or a tap falls through to the default toast.
        contentBeanList = new ArrayList<>();
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_wallet_bank_card, "银行卡", "提现和管理银行卡"));
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_wallet_recharge, "充值", "支持微信、支付宝等充值方式"));
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_wallet_withdraw, "提现", "为用户提供提现服务"));
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_wallet_search_recharge, "余额", "资金安全有保障"));
        contentBeanList.add(new SearchContentBean(R.mipmap.ic_zijinhuazhuan, "资金划转", "安全极速到账"));
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_wallet_card_bag, "卡包", "云禾共富卡包"));
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_life_public_welfare, "公益", "小善举，大力量"));
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_home_life_service, "生活服务", "提供安全便捷的生活服务"));
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_life_read, "云禾阅读", "聚合图书资源，构建书香社会"));
        contentBeanList.add(new SearchContentBean(R.mipmap.icon_life_expenses, "生活缴费", "更多服务就在生活缴费"));
    }

    // 搜索历史界面
    private void initHistoryFragment() {
        historyFragment = SearchHistoryFragment.newInstance();
        // The keyword is written into the input first because searchResult reads it back from the
        // input, not from this callback argument.
        historyFragment.setOnTagClickListener(keyword -> {
            mBinding.etKeyword.setText(keyword);
            searchResult();
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.ll_fragment_content, historyFragment, SearchHistoryFragment.class.getSimpleName());
        // commitAllowingStateLoss commits even after the activity state has been saved, at the
        // cost of the transaction being dropped if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void initRecyclerView() {
        mAdapter = new CommonAdapter<SearchContentBean>(this, R.layout.item_operate_search, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, SearchContentBean searchContentBean, int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                ImageView ivLogo = holder.getView(R.id.iv_logo);
                tvTitle.setText(searchContentBean.getTitle());
                tvContent.setText(searchContentBean.getContent());
                ivLogo.setImageResource(searchContentBean.getIcon());
            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's current filtered list, not contentBeanList, so
                // the bean is the row that was actually tapped.
                SearchContentBean searchContentBean = mAdapter.getDatas().get(position);
                goActivity(searchContentBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mBinding.rvContent.setAdapter(mAdapter);
    }

    private void searchResult() {
        // Surrounding spaces are trimmed, so a padded keyword matches the same entries as the bare
        // one.
        String keyword = etKeyword.getText().toString().trim();
        // Clearing focus first triggers the focus listener, which hides the history container and
        // fragment; the empty-keyword branch then calls show and hides the no-data view.
        mBinding.etKeyword.clearFocus();
        if (!TextUtils.isEmpty(keyword)) {
            historyFragment.hide();
            historyFragment.addKeyword(keyword);
        } else {
            historyFragment.show();
            mBinding.rlNoData.setVisibility(View.GONE);
            // Returning early leaves the previous results in the adapter unchanged.
            return;
        }
        List<SearchContentBean> newList = new ArrayList<>();
        for (SearchContentBean searchContentBean : contentBeanList) {
            // Case-sensitive substring match on title or subtitle; for example, the keyword "卡"
            // matches both the "银行卡" and "卡包" entries, so two rows are listed.
            if (searchContentBean.getTitle().contains(keyword)
                    || searchContentBean.getContent().contains(keyword)) {
                newList.add(searchContentBean);
            }
        }
        // The adapter's own list is mutated in place and notifyDataSetChanged redraws every row.
        mAdapter.getDatas().clear();
        mAdapter.getDatas().addAll(newList);
        mAdapter.notifyDataSetChanged();
        // The no-data view appears only when a non-empty keyword matched nothing.
        if (newList.isEmpty()) {
            mBinding.rlNoData.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlNoData.setVisibility(View.GONE);
        }
    }

    private void goActivity(SearchContentBean searchContentBean) {
        // Routing keys on the display title; four of the ten catalog entries have no case and only
        // show the default toast.
        switch (searchContentBean.getTitle()) {
            case "银行卡":
                // This route uses the top activity from AppManager as its context, not this
                // activity.
                IncomeWayListActivity.start(AppManager.getAppManager().getTopActivity(), true);
                break;
            case "提现":
                DradetixUtils.startActivity(WalletWithdrawActivity.class);
                break;
            case "充值":
                DradetixUtils.startActivity(WalletRechargeActivity.class);
                break;
            case "余额":
                BalanceActivityNoWebsocket.start(this);
                break;
            case "资金划转":
                WebActivity.start(18000);
                break;
            case "生活服务":
                DradetixUtils.startActivity(LifeServiceActivity.class);
                break;
            default:
                DradetixUtils.toast("功能正在开发中，敬请期待！");

        }
    }

}
