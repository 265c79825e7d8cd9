/*
 * Shows goods categories in two panes: a vertical list of top-level categories in mRvParent, and a
 * three-column grid of the selected category's children held by the list delegate. A single
 * request fetches the whole tree. Its map step fills the parent adapter as a side effect and
 * returns the first category's children as the grid data. Tapping a parent replaces the grid data
 * with that parent's children. The parent list and the title are hidden when loading fails and
 * shown again on success.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.nshop.NShopGoodsClassifyBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.adapter.shop.NShopClassifyChildAdapter;
import com.dradetix.android.ui.adapter.shop.NShopClassifyParentAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城-分类
 */
public class NShopClassifyFragment extends ListFragment<NShopGoodsClassifyBean> {

    @BindView(R.id.rv_parent)
    RecyclerView mRvParent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dd_shop_classify;
    }

    @OnClick(R.id.iv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Opens the search page through WebActivity with code 16004.
                WebActivity.start(16004);
                break;
        }
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        mRvParent.setLayoutManager(new LinearLayoutManager(mActivity));
        // The parent adapter starts with an empty list, and the map step in getRequestObservable
        // fills it once data arrives.
        NShopClassifyParentAdapter adapter = new NShopClassifyParentAdapter(mActivity, new ArrayList<>(), null);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marks the tapped parent and redraws the list so the highlight moves, then shows
                // that parent's title.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                tvTitle.setText(adapter.getSelectedGoodsClassify().getTitle());
                // The grid data is cleared first, so a parent whose ztree list is null or empty
                // shows an empty grid rather than the previous children.
                mListDelegate.getListData().clear();
                List<NShopGoodsClassifyBean> childList = adapter.getDatas().get(position).getZtreeList();
                if (childList != null && childList.size() > 0) {
                    mListDelegate.getListData().addAll(childList);
                }
                mListDelegate.refreshData();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvParent.setAdapter(adapter);
    }

    @Override
    protected ListDelegate<NShopGoodsClassifyBean> getListDelegate() {
        return new ListDelegate2<NShopGoodsClassifyBean>() {

            @Override
            public boolean isEnableRefresh() {
                // Refresh, paging and lazy loading are all off, and the tree comes from one
                // request.
                return false;
            }

            @Override
            public boolean isLazyLoad() {
                return false;
            }

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }
            @Override
            public void onNetResponseSuccess(List<NShopGoodsClassifyBean> listData, boolean isRefresh) {
                super.onNetResponseSuccess(listData, isRefresh);
                // The parent list and the title appear only after a successful load, and the error
                // path below hides them.
                mRvParent.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetResponseError(Throwable e, boolean isRefreshFromOne) {
                super.onNetResponseError(e, isRefreshFromOne);
                mRvParent.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return new GridLayoutManager(mContext, 3);
            }

            @Override
            protected Observable<List<NShopGoodsClassifyBean>> getRequestObservable(boolean isRefresh) {
                return HttpOceanRepository.getNShopRepository().getGoodsClassifyList().map(new Function<List<NShopGoodsClassifyBean>, List<NShopGoodsClassifyBean>>() {
                    @Override
                    public List<NShopGoodsClassifyBean> apply(List<NShopGoodsClassifyBean> t) throws Exception {
                        // The parent pane is filled here inside the map step, before the grid
                        // receives its data; if the view has no adapter set, this part is skipped.
                        NShopClassifyParentAdapter adapter = (NShopClassifyParentAdapter) mRvParent.getAdapter();
                        if (adapter != null) {
                            adapter.getDatas().clear();
                            if (t.size() > 0) {
                                adapter.getDatas().addAll(t);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // The first category starts out shown: its title goes to the header and
                        // its children become the grid data. Example: a tree [A with children a1,
                        // a2; B] gives parents A, B and a grid a1, a2. A null child list or an
                        // empty tree gives an empty grid.
                        if (t.size() > 0) {
                            tvTitle.setText(t.get(0).getTitle());
                            List<NShopGoodsClassifyBean> firstChildList = t.get(0).getZtreeList();
                            return firstChildList != null ? firstChildList : new ArrayList<NShopGoodsClassifyBean>();
                        }
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new NShopClassifyChildAdapter(mContext, mListData);
            }
        };
    }
}
