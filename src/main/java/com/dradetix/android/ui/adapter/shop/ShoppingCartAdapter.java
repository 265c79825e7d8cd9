/*
 * Shows shopping-cart lines with an image, a name, the SKU name, a line total and a quantity
 * stepper. It keeps a multi-selection of SKU ids. Checkbox taps, select-all and delete all change
 * that selection and then call countSettlePrice. The listener then gets the new total and a flag
 * for the settle action. Quantity changes only go to the listener, which has to update the beans
 * itself.
 */
package com.dradetix.android.ui.adapter.shop;

import android.content.Context;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.shop.GoodsCartBean;
import com.dradetix.android.ui.widget.CountDownView;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShoppingCartAdapter extends CommonAdapter<GoodsCartBean> {

    /**
     * The selection is kept by SKU id rather than by position, so it survives rebinding and
     * reordering. Cart lines that share a SKU id are selected and deselected together.
     */
    private List<String> selectedSkuIds = new ArrayList<>();

    public ShoppingCartAdapter(Context context, List<GoodsCartBean> datas) {
        super(context, R.layout.item_shopping_cart, datas);
    }

    /**
     * Optional; every callback site checks it for null, so an adapter without a listener still
     * works but reports nothing.
     */
    OnShoppingCartActionListener onShoppingCartActionListener;
    public void setOnShoppingCartActionListener(OnShoppingCartActionListener onShoppingCartActionListener) {
        this.onShoppingCartActionListener = onShoppingCartActionListener;
    }
    @Override
    protected void convert(ViewHolder holder, GoodsCartBean goodsCartBean, int position) {
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_img), goodsCartBean.getGoodsImage());
        holder.setText(R.id.tv_name, goodsCartBean.getGoodsName());
        holder.setText(R.id.tv_type, goodsCartBean.getSkuName());

        int cartNum = goodsCartBean.getNum();
        // The line total is unit price times quantity, formatted with two decimals in the default
        // locale. For example, 12.5 × 3 is shown as ¥37.50.
        holder.setText(R.id.tv_price, String.format(Locale.getDefault(), "¥%.2f", goodsCartBean.getSkuPrice() * cartNum));

        CountDownView countDown = holder.getView(R.id.v_count_down);
        // The minimum of 1 keeps the stepper from going below one item.
        countDown.setNumber(cartNum, false);
        countDown.setMinNumber(1);
        // Only forwards the new count; the bean and the shown line total stay unchanged until the
        // caller updates the data and rebinds.
        countDown.setOnNumberChangeListener(number -> {
            if (onShoppingCartActionListener != null) {
                onShoppingCartActionListener.onCartNumChanged(goodsCartBean, number);
            }
        });

        String skuId = goodsCartBean.getSkuId();
        holder.getView(R.id.iv_choose).setSelected(selectedSkuIds.contains(skuId));
        // Toggles this SKU in the selection, then recomputes the settle total. The checkbox's own
        // selected state is only refreshed on the next bind.
        holder.getView(R.id.iv_choose).setOnClickListener(v -> {
            if (selectedSkuIds.contains(skuId)) {
                selectedSkuIds.remove(skuId);
            } else {
                selectedSkuIds.add(skuId);
            }
            countSettlePrice();
        });
    }

    public List<String> getSelectedSkuIds() {
        // Hands out the live selection list, so callers who modify it change the adapter's state.
        return selectedSkuIds;
    }

    /**
     * 获取选中的购物车对象
     */
    public List<GoodsCartBean> getSelectedGoodsCart(){
        if (selectedSkuIds.isEmpty()){
            // Returns null, not an empty list, when nothing is selected, so callers must
            // null-check.
            return null;
        }
        List<GoodsCartBean> goodsCartBeans = new ArrayList<>();
        for (GoodsCartBean goodsCartBean : mDatas) {
            if (selectedSkuIds.contains(goodsCartBean.getSkuId()))
                goodsCartBeans.add(goodsCartBean);
        }
        return goodsCartBeans;
    }

    /**
     * 删除选中商品
     */
    public void deleteSelectedShoppingCart() {
        // Matching lines are collected first and removed afterwards, because removing from the
        // list while iterating over it would throw.
        List<GoodsCartBean> deleteCarts = new ArrayList<>();
        for (GoodsCartBean goodsCartBean : getDatas()) {
            if (selectedSkuIds.contains(goodsCartBean.getSkuId())) {
                deleteCarts.add(goodsCartBean);
            }
        }
        selectedSkuIds.clear();
        getDatas().removeAll(deleteCarts);
        // Recomputes the settle total but does not notify the list; the caller has to refresh the
        // rows.
        countSettlePrice();
    }

    /**
     * 全选或全取消
     */
    public void allSelectOrUnSelect() {
        // With an empty cart the loop finds no unselected line, so this branch only clears the
        // already empty selection.
        boolean isAllSelected = true;
        for (GoodsCartBean goodsCartBean : getDatas()) {
            if (!selectedSkuIds.contains(goodsCartBean.getSkuId())) {
                isAllSelected = false;
                break;
            }
        }
        if (isAllSelected) {
            selectedSkuIds.clear();
        } else {
            selectedSkuIds.clear();
            for (GoodsCartBean goodsCartBean : getDatas()) {
                selectedSkuIds.add(goodsCartBean.getSkuId());
            }
        }
        countSettlePrice();
    }

    /**
     * 计算结算金额
     */
    public void countSettlePrice() {
        // One pass sums unit price times quantity over the selected lines and records whether any
        // line is unselected. The flag sent to the listener is true only when every line is
        // selected and the total is positive. For example, lines priced 10×1 and 5×2, both
        // selected, give ¥ 20.00 and true. Deselecting one of them makes the flag false, even
        // though the total stays positive.
        double total = 0;
        boolean allSelected = true;
        for (GoodsCartBean goodsCartBean : getDatas()) {
            if (selectedSkuIds.contains(goodsCartBean.getSkuId())) {
                total += goodsCartBean.getSkuPrice() * goodsCartBean.getNum();
            } else {
                allSelected = false;
            }
        }
        if (onShoppingCartActionListener != null) {
            onShoppingCartActionListener.onCartSettleChanged(allSelected && total > 0
                    , String.format(Locale.getDefault(), "¥ %.2f", total));
        }
    }

    public interface OnShoppingCartActionListener{
        void onCartNumChanged(GoodsCartBean goodsCartBean, int newCartNum);
        void onCartSettleChanged(boolean enable, String newPrice);
    }
}
