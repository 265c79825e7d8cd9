/*
 * Shows the user's shopping cart with per-row quantity changes, select-all, checkout and a delete
 * mode. The list delegate fetches the whole cart in one request, with lazy load and load-more both
 * off, and the fragment reloads it whenever it resumes while shown or is unhidden. The adapter
 * reports quantity and selection changes back through the listener interface. Quantity changes are
 * sent to the server, and selection changes update the select-all state and the total. The
 * shoppingCartAdapter field is set in getAdapter and is then used by the response, click and
 * listener paths.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.GoodsCartBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.adapter.shop.ShoppingCartAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ShoppingCartFragment extends ListFragment<GoodsCartBean>
        implements ShoppingCartAdapter.OnShoppingCartActionListener {
    /**
     * Assigned when the delegate builds its adapter; the click handlers and callbacks below use
     * it, so they rely on getAdapter having run first.
     */
    private ShoppingCartAdapter shoppingCartAdapter;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected ListDelegate<GoodsCartBean> getListDelegate() {
        return new ListDelegate<GoodsCartBean>() {
            @Override
            public void onNetResponseSuccess(List<GoodsCartBean> data, boolean isRefresh) {
                // The base handling runs first, and then the adapter recounts the settle price
                // over its current items.
                super.onNetResponseSuccess(data, isRefresh);

                shoppingCartAdapter.countSettlePrice();
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                HttpOceanRepository.getDDShopRepository()
                        .getShoppingCartGoodsList()
                        .subscribe(new BaseHandleSubscriber<List<GoodsCartBean>>(mDisposable) {
                            @Override
                            protected void onSuccess(List<GoodsCartBean> data) {
                                onNetResponseSuccess(data, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The server reports an empty cart as an error carrying this exact
                                // message ("cart is empty"), and it is passed on as a success with
                                // null data. Any other error gets the default handling.
                                if (e instanceof ServerCodeErrorException
                                        && "购物车为空".equals(e.getMessage())) {
                                    onNetResponseSuccess(null, isRefresh);
                                } else {
                                    super.onError(e);
                                }

                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                shoppingCartAdapter = new ShoppingCartAdapter(mActivity, mListData);
                shoppingCartAdapter.setOnShoppingCartActionListener(ShoppingCartFragment.this);
                shoppingCartAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The click position is used as a direct index into mListData.
                        WebActivity.start(15000, mListData.get(position).getGoodsId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return shoppingCartAdapter;
            }

            @Override
            public boolean isLazyLoad() {
                return false;
            }

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded() && isVisible()) {
            // Reloads on every resume while the fragment is shown; a hidden fragment reloads
            // instead when onHiddenChanged reports it shown.
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @OnClick({R.id.tv_action, R.id.tv_all, R.id.tv_confirm, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action: {
                // The action button's selected state is the edit-mode flag. When selected, the
                // delete button shows and the total and confirm are hidden; when unselected, the
                // reverse holds, and the label switches between the two texts to match.
                tvAction.setSelected(!tvAction.isSelected());
                tvAction.setText(tvAction.isSelected() ? "完成" : "编辑");
                tvTotalPrice.setVisibility(tvAction.isSelected() ? View.INVISIBLE : View.VISIBLE);
                tvConfirm.setVisibility(tvAction.isSelected() ? View.GONE : View.VISIBLE);
                tvDelete.setVisibility(tvAction.isSelected() ? View.VISIBLE : View.GONE);
                break;
            }
            case R.id.tv_all: {
                shoppingCartAdapter.allSelectOrUnSelect();
                break;
            }
            case R.id.tv_confirm: {
                List<GoodsCartBean> confirmList = shoppingCartAdapter.getSelectedGoodsCart();
                // A null or empty selection only shows a toast and returns before opening
                // checkout.
                if (null == confirmList || confirmList.size() == 0) {
                    DradetixUtils.toast("请先选择要结算的商品");
                    return;
                }
                // The selected cart items are passed to the web page as one JSON string.
                WebActivity.start(15002, new Gson().toJson(confirmList));
                break;
            }
            case R.id.tv_delete: {
                deleteCart();
                break;
            }
        }
    }

    @Override
    public void onCartNumChanged(GoodsCartBean goodsCartBean, int num) {
        // The server update comes first. On success the bean and the total change locally, and on
        // failure the whole list is reloaded so the rows match the server again.
        HttpOceanRepository.getDDShopRepository()
                .updateShoppingCartNum(goodsCartBean.getSkuId(), num)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        //没有重新刷新就直接设置起来
                        goodsCartBean.setNum(num);

                        shoppingCartAdapter.countSettlePrice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mListDelegate.refreshData();
                    }
                });
    }

    @Override
    public void onCartSettleChanged(boolean isChecked, String totalPrice) {
        tvAll.setSelected(isChecked);
        tvTotalPrice.setText(totalPrice);
        mListDelegate.refreshData();
    }

    private void deleteCart() {
        // Deletion needs at least one selected SKU, and the selected rows leave the adapter only
        // after the server confirms.
        List<String> selectedSkuIds = shoppingCartAdapter.getSelectedSkuIds();
        if (selectedSkuIds.size() == 0) {
            DradetixUtils.toast("请先选择购物车中的商品");
            return;
        }
        HttpOceanRepository.getDDShopRepository()
                .deleteShoppingCart(selectedSkuIds)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        shoppingCartAdapter.deleteSelectedShoppingCart();
                    }
                });
    }
}
