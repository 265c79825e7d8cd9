/*
 * Shows two tag clouds for search: a fixed set of four popular terms and the stored search history
 * read from KeywordUtils. Tapping a tag in either cloud passes its text to the listener set
 * through setOnTagClickListener. addKeyword saves a term and refills the history cloud in place.
 * The delete icon, after confirmation, wipes stored and shown history together. The lists and
 * adapters exist only after initView runs; addKeyword tolerates being called earlier.
 */
package com.dradetix.android.ui2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui2.utils.KeywordUtils;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class SearchHistoryFragment extends BaseFragment {

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.flow_layout_hot)
    TagFlowLayout flowLayoutHot;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;

    /**
     * Each adapter wraps its list directly, so changing searchHistoryList or hotList and calling
     * notifyDataChanged is how the clouds update.
     */
    private TagAdapter<String> tagAdapter;
    private TagAdapter<String> hotAdapter;

    private ArrayList<String> searchHistoryList;
    private ArrayList<String> hotList;

    private OnTagClickListener onTagClickListener;

    private int type = 0;

    public SearchHistoryFragment() {
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static SearchHistoryFragment newInstance() {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_search_history;
    }

    /**
     * Hot tags are set up before history; the delete icon and title are shown only when history is
     * non-empty.
     */
    @Override
    protected void initView(View view) {
        initDefaultFlowLayout();
        initFlowLayout();

        ivDelete.setOnClickListener(view1 -> showCommonDialog());
    }

    /**
     * On confirm, storage and the in-memory list are cleared together so the adapter matches
     * storage, then the history title and icon are hidden.
     */
    private void showCommonDialog() {
        new ConfirmDialog(mActivity, "确定清空吗？", () -> {
            KeywordUtils.getInstance().clear();
            searchHistoryList.clear();
            tagAdapter.notifyDataChanged();
            tvTitle.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }).showDialog();
    }

    private void initDefaultFlowLayout() {
        hotList = new ArrayList<>();
        hotList.add("充值");
        hotList.add("提现");
        hotList.add("资金划转");
        hotList.add("生活服务");

        // Position indexes hotList, the same list the adapter shows; an empty string or a missing
        // listener is ignored.
        flowLayoutHot.setOnTagClickListener((view, position, parent) -> {
            String s = hotList.get(position);

            if (onTagClickListener != null && !TextUtils.isEmpty(s)) {
                onTagClickListener.onTagClick(s);
            }
            return false;
        });

        hotAdapter = new TagAdapter<String>(hotList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RelativeLayout rl = (RelativeLayout) View.inflate(mActivity, R.layout.item_history_flowlayout_tagview, null);
                TextView tv_tag = rl.findViewById(R.id.tv_tag);
                tv_tag.setText(s);
                return rl;
            }
        };
        flowLayoutHot.setAdapter(hotAdapter);
    }

    private void initFlowLayout() {
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            String s = searchHistoryList.get(position);

            if (onTagClickListener != null && !TextUtils.isEmpty(s)) {
                onTagClickListener.onTagClick(s);
            }
            return false;
        });

        // The adapter keeps this list reference, which addKeyword later refills in place.
        searchHistoryList = KeywordUtils.getInstance().getKeywordList();

        tagAdapter = new TagAdapter<String>(searchHistoryList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RelativeLayout rl = (RelativeLayout) View.inflate(mActivity, R.layout.item_history_flowlayout_tagview, null);
                TextView tv_tag = rl.findViewById(R.id.tv_tag);
                tv_tag.setText(s);
                return rl;
            }
        };
        if (searchHistoryList.size() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Saves first, then reloads the list from KeywordUtils, so order and duplicate handling come
     * from there. Refilling the existing list keeps the adapter on current data; if tagAdapter is
     * still null because initView has not run, only the list changes and no views are touched.
     */
    public void addKeyword(String keyword) {
        KeywordUtils.getInstance().saveKeyword(keyword);
        if (searchHistoryList == null) {
            searchHistoryList = KeywordUtils.getInstance().getKeywordList();
        } else {
            searchHistoryList.clear();
            searchHistoryList.addAll(KeywordUtils.getInstance().getKeywordList());
        }
        if (tagAdapter == null) {
            return;
        }
        tagAdapter.notifyDataChanged();
        tvTitle.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * hide and show toggle the content view returned by BaseFragment.
     */
    public void hide() {
        getContentView().setVisibility(View.GONE);
    }

    public void show() {
        getContentView().setVisibility(View.VISIBLE);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
