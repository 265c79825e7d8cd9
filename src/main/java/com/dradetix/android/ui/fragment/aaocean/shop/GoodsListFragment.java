/*
 * Shows goods in a two-column staggered grid, reading them from the bundled goods.json asset
 * parsed with Gson instead of a network call. getRequestObservable routes each list request to
 * getGoodsListObservable. An item decoration spaces the columns evenly and leaves header rows
 * unpadded. Tapping an item opens WebActivity with that item's goods id, taking header rows into
 * account.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.app.glide.GlideApp;
import com.dradetix.android.entity.shop.GoodsListBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsListFragment extends ListFragment<GoodsListBean> {
    /**
     * page and limit are accepted but not used, so each subscription emits the whole asset list
     * once and then completes; a subclass can override this to page through real data.
     */
    protected Observable<List<GoodsListBean>> getGoodsListObservable(int page, int limit){
        return Observable.create(new ObservableOnSubscribe<List<GoodsListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GoodsListBean>> emitter) throws Exception {
                String json = DradetixUtils.getStringFromAssets(mActivity, "goods.json");
                // An exception thrown while reading or parsing reaches the subscriber through
                // onError, because Observable.create catches what subscribe throws.
                List<GoodsListBean> list = new Gson().fromJson(json, new TypeToken<List<GoodsListBean>>() {
                }.getType());
                emitter.onNext(list);
                emitter.onComplete();
            }
        });
    }

    @Override
    protected ListDelegate<GoodsListBean> getListDelegate() {
        return (ListDelegate<GoodsListBean>) new ListDelegate2<GoodsListBean>() {


            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // GAP_HANDLING_NONE stops the layout manager from moving items between columns to
                // close gaps.
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                return layoutManager;
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Outer edges get 8dp and each side of the middle gets half that; e.g. at density
                // 2.0 this gives 16px and 8px.
                final int normalSpacing = DradetixUtils.dip2px(mActivity,8);
                final int middleSpacing = DradetixUtils.dip2px(mActivity,8)/2;
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildLayoutPosition(view);
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        // Header rows get no left, right or bottom spacing, so they span edge to
                        // edge.
                        if (position < mHeaderAndFooterWrapper.getHeadersCount()) { //头部无间隔
                            outRect.left = 0;
                            outRect.right = 0;
                            outRect.bottom = 0;
                        } else {
                            // Even span index is the left column. Example at 16px/8px: a left item
                            // gets left 16 and right 8, a right item gets left 8 and right 16, so
                            // the gap between columns is also 16px.
                            if (layoutParams.getSpanIndex() % 2 == 0) {
                                outRect.left = normalSpacing;
                                outRect.right = middleSpacing;
                            } else {
                                outRect.left = middleSpacing;
                                outRect.right = normalSpacing;
                            }
                            outRect.top = middleSpacing;
                        }
                    }
                };
            }

            @Override
            protected Observable<List<GoodsListBean>> getRequestObservable(boolean isRefresh) {
                return getGoodsListObservable(getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Only the top corners of the cover image are rounded, with an 8dp radius.
                final int radius = DradetixUtils.dip2px(mActivity, 8);
                CommonAdapter commonAdapter = new CommonAdapter<GoodsListBean>(
                        mActivity, R.layout.item_goods_list, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, GoodsListBean data, int position) {
                        GlideApp.with(GoodsListFragment.this)
                                .load(data.getGoodsCover())
                                .loadRoundedCrop(radius, RoundedCornersTransformation.CornerType.TOP)
                                .into((ImageView) holder.getView(R.id.iv));

                        holder.setText(R.id.tv_title, data.getGoodsTitle());
                        // The price is shown as the display price prefixed with ¥.
                        holder.setText(R.id.tv_price, "¥" + data.getDisplayPrice());
                    }
                };
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position counts header rows, so headers are subtracted to index
                        // mListData; e.g. with 1 header, position 3 maps to item 2.
                        int realPosition = position - mHeaderAndFooterWrapper.getHeadersCount();
                        String goodsId = mListData.get(realPosition).getGoodsId();
                        // The goods id is passed as the only element of the string array.
                        WebActivity.start(15000, new String[]{goodsId});
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return commonAdapter;
            }
        };
    }

}
