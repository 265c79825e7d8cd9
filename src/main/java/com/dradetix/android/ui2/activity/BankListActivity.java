/*
 * Lets the user pick a bank from a server-provided list and returns the choice to the caller. Each
 * load, started on every onResume, turns bank names into spaced pinyin, sorts them through
 * treeMap, and builds a mixed list of String header rows and BankListBean rows. That list holds a
 * fixed "常用" section, then one section per pinyin initial, and those initials also feed the side
 * bar. Typing a keyword hides the list and side bar and shows a search list filtered from treeMap.
 * A click in either list returns "bank" (the name) and "bankBean" through setResult, then
 * finishes.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui2.adapter.BankContentItem;
import com.dradetix.android.ui2.adapter.BankTitleItem;
import com.dradetix.android.ui2.utils.BankLogoUtils;
import com.dradetix.android.ui2.view.LetterSideBar;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.AfterTextChangedTextWatcher;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

//银行列表
public class BankListActivity extends ListActivity<Object> {
    @BindView(R.id.letter_lv)
    LetterSideBar mLetterSideBar;
    @BindView(R.id.tv_letter_dialog)
    TextView tvLetter;
    @BindView(R.id.tv_commonly)
    TextView tvCommonly;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.fl_list_container)
    FrameLayout flContent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_letter)
    RelativeLayout rlLetter;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    /**
     * Latest server response; it is read only inside the success callback that fills treeMap.
     */
    private List<BankListBean> mBankList;
    /**
     * Search results adapter; searchBank replaces its backing list in place on every keystroke.
     */
    private CommonAdapter<BankListBean> mSearchAdapter;
    /**
     * Maps each bank's spaced pinyin to the server bean. TreeMap keeps keys in sorted order, which
     * sets the section order and the search result order. Two banks with identical pinyin collapse
     * to the later one.
     */
    TreeMap<String, BankListBean> treeMap = new TreeMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public String setCenterTitle() {
        return "选择开户行";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first creation, so returning to this screen
        // re-fetches the list.
        mListDelegate.startRefresh();
    }

    @Override
    protected ListDelegate<Object> getListDelegate() {
        return new ListDelegate<Object>() {

            @Override
            public void requestNetData(boolean isRefresh) {
                HttpRepository.getWalletRepository()
                        .getBankList()
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse<List<BankListBean>>>(BankListActivity.this, BankListActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<BankListBean>> response) {
                                mBankList = response.getData();
                                // A null or empty response only toasts and returns, without
                                // calling onNetResponseSuccess or onNetResponseError.
                                if (mBankList == null || mBankList.size() == 0) {
                                    DradetixUtils.toast("获取银行列表失败");
                                    return;
                                }

                                // Cleared first so banks from an earlier refresh cannot linger in
                                // the sections or in search.
                                treeMap.clear();
                                // 以拼音为键，按拼音排序
                                for (BankListBean item : mBankList) {
                                    // Builds the key by appending each character's pinyin plus a
                                    // space, so a four-character name yields four syllables, each
                                    // followed by a space.
                                    StringBuilder sb = new StringBuilder();
                                    for (int j = 0; j < item.name.length(); j++) {
                                        // 汉字转拼音
                                        sb.append(Pinyin.toPinyin(item.name.charAt(j)) + " ");
                                    }
                                    item.pinyin = sb.toString();
                                    // The pinyin is also stored on the bean itself before it
                                    // becomes the map key.
                                    treeMap.put(item.pinyin, item);
                                }

                                List<Object> banks = new ArrayList<>();
                                List<String> letters = new ArrayList<>();
                                // The "常用" string is a header row. The beans after it are built
                                // from a name only, so they carry none of the server's fields; the
                                // click handler resolves the full bean through treeMap.
                                banks.add("常用");
                                banks.add(new BankListBean("中国银行"));
                                banks.add(new BankListBean("中国建设银行"));
                                banks.add(new BankListBean("交通银行"));
                                banks.add(new BankListBean("招商银行"));
                                banks.add(new BankListBean("华夏银行"));
                                banks.add(new BankListBean("中国农业银行"));
                                banks.add(new BankListBean("光大银行"));
                                banks.add(new BankListBean("北京银行"));
                                banks.add(new BankListBean("兴业银行"));
                                banks.add(new BankListBean("民生银行"));
                                banks.add(new BankListBean("中国邮政储蓄银行"));


                                // Walks treeMap in key order and emits a header row, plus a side
                                // bar letter, whenever the key's first character changes. For
                                // example, keys starting a, a, b give: header a, two banks, header
                                // b, one bank.
                                String tempLetter = "";
                                for (Map.Entry<String, BankListBean> entry : treeMap.entrySet()) {
                                    String key = entry.getKey().substring(0, 1);
                                    if (!tempLetter.equals(key)) {
                                        banks.add(key);
                                        letters.add(key);
                                        tempLetter = key;
                                    }
                                    banks.add(entry.getValue());
                                }

                                // The side bar gets only the initials that actually occur, in the
                                // same order as the headers.
                                mLetterSideBar.setLetters(letters.toArray(new String[]{}));
                                mLetterSideBar.invalidate();

                                onNetResponseSuccess(banks, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });

            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Both row delegates draw over mListData, the same mixed list of header strings
                // and beans.
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(mContext, mListData);
                adapter.addItemViewDelegate(new BankTitleItem());
                adapter.addItemViewDelegate(new BankContentItem());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Object item = mListData.get(position);
                        // Header rows are ignored. For a bank, its name is converted to pinyin the
                        // same way as at load time, and treeMap is queried to find the full server
                        // bean.
                        if (item instanceof BankListBean) {
                            BankListBean bank = (BankListBean) item;
                            StringBuilder sb = new StringBuilder();
                            for (int j = 0; j < bank.name.length(); j++) {
                                // 汉字转拼音
                                sb.append(Pinyin.toPinyin(bank.name.charAt(j)) + " ");
                            }

                            String pinyin = sb.toString();
                            BankListBean bankListBean = treeMap.get(pinyin);
                            Intent intent = new Intent();
                            intent.putExtra("bank", bank.name);
                            // For a "常用" row whose name matches no server bank, treeMap.get
                            // returns null, so "bankBean" is null while "bank" still holds the
                            // name.
                            intent.putExtra("bankBean", bankListBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public boolean isEnableLoadMore() {
                // The whole list arrives in one request, so paging is off.
                return false;
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        tvCommonly.setOnClickListener(view -> {
            // Position 0 is the "常用" header, so this jumps back to the top section.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mListDelegate.getRecyclerView().getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        });
        mLetterSideBar.setOnTouchingLetterChangedListener(new LetterSideBar.OnTouchLetterChangedListener() {
            @Override
            public void onLetterTouch(String letter) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
                // Linear scan for the first header string equal to the touched letter, which is
                // then scrolled to the top. If none matches, the overlay still shows but the list
                // does not move.
                for (int i = 0; i < mListDelegate.getListData().size(); i++) {
                    Object item = mListDelegate.getListData().get(i);
                    if (item instanceof String) {
                        String s = (String) item;
                        if (s.equals(letter)) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mListDelegate.getRecyclerView().getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onLetterCancel() {
                tvLetter.setVisibility(View.GONE);
            }
        });
        etKeyword.addTextChangedListener(new AfterTextChangedTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty keyword restores the sectioned list and side bar; old search results
                // stay in the adapter but are hidden.
                String keyword = editable.toString();
                if (TextUtils.isEmpty(keyword)) {
                    llSearch.setVisibility(View.GONE);
                    flContent.setVisibility(View.VISIBLE);
                    rlLetter.setVisibility(View.VISIBLE);
                } else {
                    llSearch.setVisibility(View.VISIBLE);
                    flContent.setVisibility(View.GONE);
                    rlLetter.setVisibility(View.GONE);
                    searchBank(keyword);
                }
            }
        });
        mSearchAdapter = new CommonAdapter<BankListBean>(this, R.layout.item_bank_list_content, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, BankListBean bankListBean, int position) {
                holder.setText(R.id.tv_name, bankListBean.name);
                // Uses a local logo from BankLogoUtils as the image placeholder when one exists
                // for the name, otherwise a default icon.
                ImageLoader.loadRoundImage((ImageView) holder.getView(R.id.iv_icon), bankListBean.logo, 0, BankLogoUtils.getInstance().getLogo(bankListBean.name) == null ? R.mipmap.icon_bank_default : BankLogoUtils.getInstance().getLogo(bankListBean.name));

            }
        };
        mSearchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Search results come straight from treeMap, so the full server bean is returned
                // without a pinyin lookup.
                BankListBean bank = mSearchAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.putExtra("bank", bank.name);
                intent.putExtra("bankBean", bank);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvSearch.setAdapter(mSearchAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Matches by plain substring on the Chinese name, not on pinyin, so typing pinyin letters
     * finds nothing unless the name contains them. Results keep treeMap's pinyin order.
     */
    private void searchBank(String keyword) {

        Iterator<Map.Entry<String, BankListBean>> it = treeMap.entrySet().iterator();
        List<BankListBean> banks = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, BankListBean> entry = it.next();
            BankListBean bank = entry.getValue();
            if (bank.name.contains(keyword))
                banks.add(bank);
        }

        // Updated in place because the adapter reads from its own list object.
        mSearchAdapter.getDatas().clear();
        mSearchAdapter.getDatas().addAll(banks);
        mSearchAdapter.notifyDataSetChanged();
        // The results title is shown only when at least one bank matches.
        if (banks.isEmpty()) {
            tvSearchTitle.setVisibility(View.GONE);
        } else {
            tvSearchTitle.setVisibility(View.VISIBLE);
        }
    }

}
