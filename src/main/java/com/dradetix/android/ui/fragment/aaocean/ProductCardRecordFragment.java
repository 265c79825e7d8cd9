/*
 * Shows a paged list of product card account book entries. ListFragment drives paging through the
 * returned ListDelegate. requestNetData fetches a page by getPage and getPageSize and hands either
 * the result or the error back with the refresh flag. The adapter renders the rows in mListData
 * with the item_buy_card layout.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.ProductCardAccountBookItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.widget.LoadPageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProductCardRecordFragment extends ListFragment<ProductCardAccountBookItemBean> {
    @Override
    protected ListDelegate<ProductCardAccountBookItemBean> getListDelegate() {
        return new ListDelegate<ProductCardAccountBookItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Passes isRefresh through unchanged, so the base handles the result as the same
                // kind of request it issued.
                HttpOceanRepository.getShopRepository().getProductCardAccountBookList(getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<ProductCardAccountBookItemBean>>(ProductCardRecordFragment.this) {
                            @Override
                            protected void onSuccess(List<ProductCardAccountBookItemBean> productCards) {
                                onNetResponseSuccess(productCards, isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The base subscriber's error handling runs first, then the list
                                // state is updated.
                                super.onError(t);
                                onNetResponseError(t, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<ProductCardAccountBookItemBean>(ProductCardRecordFragment.this.getActivity(), R.layout.item_buy_card, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ProductCardAccountBookItemBean o, int position) {
                        holder.setText(R.id.tv_title, o.getContent());
                        holder.setText(R.id.tv_time, o.getAdd_time());

                        // A positive num marks the number view selected; for example 3 is selected
                        // while 0 or -2 is not. The number is shown as plain text either way.
                        boolean isActivated = o.getNum() > 0;
                        TextView tv_number = (TextView) holder.getView(R.id.tv_number);
                        tv_number.setSelected(isActivated);
                        tv_number.setText(o.getNum()+"");
                    }
                };
            }

            // Returns the base load page view unchanged.
            @Override
            public LoadPageView getLoadPageView() {
                return super.getLoadPageView();
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
