/*
 * Shows a paged list of the user's product cards. The ListDelegate fetches pages by getPage and
 * getPageSize and passes results or errors to the base with the refresh flag. Each row reuses
 * item_buy_card and shows a fixed title, the add time and a used or unused status.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.ProductCardItem;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.widget.LoadPageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProductCardUserFragment extends ListFragment<ProductCardItem> {

    @Override
    protected ListDelegate<ProductCardItem> getListDelegate() {
        return new ListDelegate<ProductCardItem>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                HttpOceanRepository.getShopRepository().getProductCardList(getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<ProductCardItem>>(ProductCardUserFragment.this) {
                            @Override
                            protected void onSuccess(List<ProductCardItem> productCards) {
                                // Passes the page and the refresh flag to the base list.
                                onNetResponseSuccess(productCards, isRefresh);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Base error handling runs before the list state is updated.
                                super.onError(t);
                                onNetResponseError(t, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<ProductCardItem>(ProductCardUserFragment.this.getActivity(), R.layout.item_buy_card, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ProductCardItem o, int position) {
                        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
						// The title is the same fixed text on every row rather than a field of the
						// item.
						holder.setText(R.id.tv_title, "产品券");
                        holder.setText(R.id.tv_time, o.getAdd_time());

                        // 是否使用产品券
                        boolean isUsed = o.getIs_use().equals("1");
                        // Only is_use equal to "1" counts as used; any other value, such as "0",
                        // is shown as unused.
                        TextView tv_number = (TextView) holder.getView(R.id.tv_number);
                        // Used rows get blue #2872FF with 已使用, unused rows red #F23C3C with 未使用.
                        if (isUsed) {
                            tv_number.setTextColor(Color.parseColor("#2872FF"));
                        } else {
                            tv_number.setTextColor(Color.parseColor("#F23C3C"));
                        }
                        tv_number.setText(isUsed ? "已使用" : "未使用");
                    }
                };
            }

            // Keeps the base load page view.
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
