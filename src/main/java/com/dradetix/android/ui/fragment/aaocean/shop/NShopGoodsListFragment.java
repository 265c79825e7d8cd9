/*
 * Shows a vertical, paged goods list whose rows carry a rounded cover image, title, contribution
 * value, current price, struck-through market price and sales count. The base ListFragment drives
 * loading through the delegate returned here: it asks for a request observable, layout manager,
 * decoration and adapter, and the adapter reads mListData. Data comes from getGoodsListObservable,
 * which subclasses can override; here it parses a list from an asset JSON file. Tapping a row maps
 * the adapter position back into mListData past any header rows and opens the web activity with
 * that goods ID.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.app.glide.GlideApp;
import com.dradetix.android.entity.nshop.NShopGoodsListBean;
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
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NShopGoodsListFragment extends ListFragment<NShopGoodsListBean> {
    @Override
    protected ListDelegate<NShopGoodsListBean> getListDelegate() {
        return new ListDelegate2<NShopGoodsListBean>() {

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return new LinearLayoutManager(mActivity);
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Sizes are converted from dp to pixels, and the vertical value is halved into the
                // gap above each row, so 20dp gives a 10dp gap.
                int itemOffsetHorizontal = DradetixUtils.dip2px(mActivity, 8.0F);
                int itemOffsetVertical = DradetixUtils.dip2px(mActivity, 20.0F);
                int centerSpacing = itemOffsetVertical / 2;
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                               @NonNull RecyclerView parent,
                                               @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int pos = parent.getChildLayoutPosition(view);
                        // Header rows from the wrapper come first in the layout, so a position
                        // below the header count is a header and gets zero left, right and bottom
                        // offsets, while every later position gets the gap above it.
                        if (pos < mHeaderAndFooterWrapper.getHeadersCount()) {
                            outRect.left = 0;
                            outRect.right = 0;
                            outRect.bottom = 0;
                        } else {
                            outRect.top = centerSpacing;
                        }

                    }
                };
            }

            @Override
            protected Observable<List<NShopGoodsListBean>> getRequestObservable(boolean isRefresh) {
                // Page and page size come from the delegate, whichever of refresh or load-more
                // triggered the request.
                return getGoodsListObservable(getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The corner radius is computed once per adapter and shared by every bound row's
                // image load.
                int cornerRadius = DradetixUtils.dip2px(mActivity, 4.0F);
                CommonAdapter<NShopGoodsListBean> recommendGoodsListBeanCommonAdapter
                        = new CommonAdapter<NShopGoodsListBean>(mActivity, R.layout.item_goods_list, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, NShopGoodsListBean goodsListBean, int position) {
                        GlideApp.with(NShopGoodsListFragment.this)
                                .load(goodsListBean.getGoodsCover())
                                .loadRoundedCrop(cornerRadius, RoundedCornersTransformation.CornerType.ALL)
                                .into((ImageView) holder.getView(R.id.iv));

                        TextView tvPriceOld = holder.getView(R.id.tv_price_old);
                        // The strike-through flag is OR-ed onto the existing paint flags so other
                        // flags survive, and setting it again on a recycled row changes nothing.
                        tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        holder.setText(R.id.tv_title, goodsListBean.getGoodsTitle());
                        holder.setText(R.id.tv_contribution, NShopGoodsListFragment.this.getString(R.string.text_contribution_value, goodsListBean.getPurchaseNum()));
                        holder.setText(R.id.tv_price, "¥" + goodsListBean.getDisplayPrice());
                        tvPriceOld.setText("¥" + goodsListBean.getMarketPrice());

                        // The sales count is formatted into a fixed Chinese label using the
                        // device's default locale.
                        holder.setText(R.id.tv_sales, String.format(Locale.getDefault(), "热销%s件", goodsListBean.sales));
                    }
                };

                recommendGoodsListBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The click position counts header rows, so the header count is subtracted
                        // before indexing mListData; with two headers, position 5 reads element 3.
                        String goodsId = mListData.get(position - mHeaderAndFooterWrapper.getHeadersCount()).getGoodsId();
                        WebActivity.start(16000, goodsId);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                return recommendGoodsListBeanCommonAdapter;
            }
        };
    }

    // Goods list is read from the bundled goods.json asset
    protected Observable<List<NShopGoodsListBean>> getGoodsListObservable(int page, int pageSize) {
        // Work runs on the subscribing thread at subscription time, and the whole parsed list is
        // emitted once and then completes, regardless of page or page size.
        return Observable.create(new ObservableOnSubscribe<List<NShopGoodsListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NShopGoodsListBean>> emitter) throws Exception {
                // A read or parse exception thrown inside subscribe reaches the subscriber as
                // onError through Observable.create.
                String json = DradetixUtils.getStringFromAssets(mActivity, "goods.json");
                List<NShopGoodsListBean> goodsList = new Gson().fromJson(json, new TypeToken<List<NShopGoodsListBean>>(){}.getType());
                emitter.onNext(goodsList);
                emitter.onComplete();
            }
        });
    }
}
