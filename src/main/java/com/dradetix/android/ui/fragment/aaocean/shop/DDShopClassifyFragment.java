/*
 * Shows a two-pane category browser: parent categories in a left list with their own adapter, and
 * the selected parent's child categories in a three-column grid run by the list base. One request
 * for the category tree fills both panes; its map step replaces the parent adapter's data and
 * returns the first parent's children as the grid's data. Tapping a parent selects it, copies its
 * children into the grid's list and refreshes the grid without a new request. Paging and refresh
 * are off and loading starts right away; the search icon opens the search screen.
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
import com.dradetix.android.entity.shop.GoodsClassifyBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.shop.ShopSearchActivity;
import com.dradetix.android.ui.adapter.shop.ShopClassifyChildAdapter;
import com.dradetix.android.ui.adapter.shop.ShopClassifyParentAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DDShopClassifyFragment extends ListFragment<GoodsClassifyBean> {


  /**
   * Filled by DDShopClassifyFragment_ViewBinding when the view is bound, before initView uses
   * them.
   */
  @BindView(R.id.rv_parent)
  RecyclerView mRvParent;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dd_shop_classify;
  }

  @Override
  protected void initView(View rootView) {
    super.initView(rootView);

    // The parent adapter starts with an empty list; getRequestObservable's map step fills it once
    // the tree arrives.
    mRvParent.setLayoutManager(new LinearLayoutManager(mActivity));
    ShopClassifyParentAdapter adapter = new ShopClassifyParentAdapter(mActivity, new ArrayList<>(), null);
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The new selection is stored before the redraw and before reading
        // getSelectedGoodsClassify, so the title matches the tapped parent.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        tvTitle.setText(adapter.getSelectedGoodsClassify().getTitle());

        // The grid's data is replaced by the tapped parent's children; a null or empty child list
        // leaves the grid empty. No new request is made here.
        mListDelegate.getListData().clear();
        List<GoodsClassifyBean> ztreeList = adapter.getDatas().get(position).getZtreeList();
        if (ztreeList != null && ztreeList.size() > 0) {
          mListDelegate.getListData().addAll(ztreeList);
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
  protected ListDelegate<GoodsClassifyBean> getListDelegate() {
    return new ListDelegate2<GoodsClassifyBean>() {

      @Override
      public void onNetResponseSuccess(List<GoodsClassifyBean> newData, boolean isRefresh) {
        super.onNetResponseSuccess(newData, isRefresh);
        mRvParent.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
      }

      @Override
      public void onNetResponseError(Throwable throwable, boolean isRefresh) {
        super.onNetResponseError(throwable, isRefresh);
        mRvParent.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
      }

      // The whole tree comes in one response, so there are no further pages and no
      // pull-to-refresh.
      @Override
      public boolean isEnableLoadMore() {
        return false;
      }

      @Override
      public boolean isEnableRefresh() {
        return false;
      }

      // Loading is not lazy, so the request starts without waiting for the fragment to become
      // visible.
      @Override
      public boolean isLazyLoad() {
        return false;
      }

      @Override
      public RecyclerView.LayoutManager getLayoutManager() {
        // Child categories are laid out three per row.
        return new GridLayoutManager(mContext, 3);
      }

      @Override
      protected Observable<List<GoodsClassifyBean>> getRequestObservable(boolean isRefresh) {
        return HttpOceanRepository.getDDShopRepository()
                .getGoodsClassifyList()
                .map(goodsClassifyBeans -> {
                  // The adapter is read back from mRvParent because initView creates it locally;
                  // the null check covers the case where it is not set yet.
                  ShopClassifyParentAdapter mClassifyParentAdapter = (ShopClassifyParentAdapter) mRvParent.getAdapter();
                  if (mClassifyParentAdapter != null) {
                    mClassifyParentAdapter.getDatas().clear();
                    if (goodsClassifyBeans.size() > 0) {
                      mClassifyParentAdapter.getDatas().addAll(goodsClassifyBeans);
                    }
                    mClassifyParentAdapter.notifyDataSetChanged();
                  }
                  // Example: a response with 5 parents fills the left list with 5 rows, sets the
                  // title to the first parent's title and returns its children for the grid. An
                  // empty response empties both lists and leaves the title unchanged.
                  if (goodsClassifyBeans.size() > 0) {
                    tvTitle.setText(goodsClassifyBeans.get(0).getTitle());
                    List<GoodsClassifyBean> ztreeList = goodsClassifyBeans.get(0).getZtreeList();
                    if (ztreeList != null) {
                      return ztreeList;
                    }
                  }
                  return new ArrayList<>();
                });
      }

      @Override
      public RecyclerView.Adapter getAdapter() {
        return new ShopClassifyChildAdapter(mContext, mListData);
      }
    };
  }

  /**
   * iv_search is the only id bound to this handler, through the binding class.
   */
  @OnClick({R.id.iv_search})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_search:
        DradetixUtils.startActivity(ShopSearchActivity.class);
        break;
    }
  }
}
