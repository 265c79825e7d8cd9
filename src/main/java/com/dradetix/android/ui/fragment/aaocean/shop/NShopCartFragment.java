/*
 * Shows the shop cart as a list of shops, each holding a nested list of goods, and lets the user
 * tick goods, change counts, delete lines and go to checkout. The list delegate loads the whole
 * cart in one request. Every change to a choose flag, a count or the list is followed by
 * refreshData and then resetStatus, which recomputes the total, the all-select box and the
 * chooseIds cache that carries the selection across reloads. The selected state of tvEdit is the
 * mode switch: selected means checkout mode, and unselected means delete mode.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.nshop.ShopCartBean;
import com.dradetix.android.entity.nshop.ShopCartItemBean;
import com.dradetix.android.entity.nshop.ShopCartItemBean.GoodsBean;
import com.dradetix.android.entity.nshop.ShopConfirmGoodsBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.widget.CountDownView;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商城购物车
 */
public class NShopCartFragment extends ListFragment<ShopCartItemBean> {


    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    private String goldBeanNum;

    /**
     * Goods ids of the currently ticked lines. resetStatus rebuilds this list, and requestNetData
     * reads it to tick the same goods again after a reload replaces the list objects that held the
     * flags.
     */
    private List<String> chooseIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nshop_cart;
    }


    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // tvEdit starts selected, so the screen opens in checkout mode with the action button
        // reading settle.
        tvEdit.setText("编辑");
        tvEdit.setSelected(true);
        tvAction.setText("结算");

        // Back navigation is handled by this listener, which hands the press to the host activity.
        contentView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the cart whenever the hidden fragment is shown again; isAdded keeps this from
        // running while the fragment is detached.
        if (isAdded() && !hidden) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment reloads on resume; a hidden one waits for onHiddenChanged
        // instead.
        if (isVisible()) {
            mListDelegate.getNewDataFromNet();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<ShopCartItemBean> getListDelegate() {
        return new ListDelegate<ShopCartItemBean>() {

            @Override
            public boolean isEnableRefresh() {
                return true;
            }

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The outer adapter binds one row per shop over mListData, and each row hosts its
                // own RecyclerView of goods.
                return new CommonAdapter<ShopCartItemBean>(NShopCartFragment.this.getActivity(), R.layout.item_shop_cart, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ShopCartItemBean shopCartItemBean, int position) {
                        List<GoodsBean> goodsList = shopCartItemBean.getGoods();
                        TextView tvShopName = (TextView) holder.getView(R.id.tv_shop_name);
                        tvShopName.setText(shopCartItemBean.getShop_name());
                        // The shop name's selected state mirrors shopCartItemBean.isChoose(), and
                        // the click below reads it to decide the new flag for every goods in the
                        // shop.
                        tvShopName.setSelected(shopCartItemBean.isChoose());
                        tvShopName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sets all goods of the shop to the opposite of the shop's current
                                // state: a ticked shop unticks all its goods, and an unticked one
                                // ticks them all.
                                for (GoodsBean goodBean : shopCartItemBean.getGoods()) {
                                    goodBean.setChoose(!tvShopName.isSelected());
                                }
                                // refreshData rebinds the rows with the new flags, then
                                // resetStatus rebuilds the total and chooseIds; the same pair
                                // follows every change below.
                                mListDelegate.refreshData();
                                resetStatus();
                            }
                        });
                        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv);
                        // A new layout manager and child adapter are set on every bind, because a
                        // recycled row may have shown another shop.
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        rv.setAdapter(new CommonAdapter<GoodsBean>(mContext, R.layout.item_shop_cart_child, goodsList) {
                            @Override
                            protected void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
                                holder.setText(R.id.tv_name, goodsBean.getGoods_name());
                                TextView tvType = (TextView) holder.getView(R.id.tv_type);
                                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                                TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
                                ImageView ivChoose = (ImageView) holder.getView(R.id.iv_choose);
                                ImageView ivRemove = (ImageView) holder.getView(R.id.iv_remove);
                                CountDownView cdvCountDown = (CountDownView) holder.getView(R.id.v_count_down);

                                // The stepper cannot go below 1, so a line leaves the cart only
                                // through the remove icon.
                                cdvCountDown.setMinNumber(1);
                                cdvCountDown.setNumber(goodsBean.getNum());
                                ivChoose.setSelected(goodsBean.isChoose());

                                ImageLoader.loadRoundImage(ivImg, goodsBean.getPicture_info().getPic_cover_mid(), DradetixUtils.dip2px(mContext, 10));
                                tvMoney.setText("￥" + goodsBean.getPrice());
                                tvType.setText(goodsBean.getSku_name());

                                //点击选中
                                ivChoose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        goodsBean.setChoose(!goodsBean.isChoose());
                                        mListDelegate.refreshData();
                                        resetStatus();
                                    }
                                });
                                //移除
                                ivRemove.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Deletes this single line on the server and removes it
                                        // locally only once that request succeeds.
                                        HttpOceanRepository.getNShopRepository()
                                                .deleteShopCart(goodsBean.getCart_id())
                                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(mDisposable, mProgressbar) {
                                                    @Override
                                                    protected void onSuccess(BaseResponse response) {
                                                        goodsList.remove(goodsBean);
                                                        // A shop left with no goods is dropped from the
                                                        // outer list so that no empty shop row remains.
                                                        if (shopCartItemBean.getGoods().size() <= 0) {
                                                            mListDelegate.getListData().remove(shopCartItemBean);
                                                        }
                                                        mListDelegate.refreshData();
                                                        resetStatus();
                                                    }
                                                });
                                    }
                                });
                                //变更数量
                                cdvCountDown.setOnNumberChangeListener(new CountDownView.OnNumberChangeListener() {
                                    @Override
                                    public void onNumberChange(int num) {
                                        // Keeps the count from before the change so that a failed
                                        // update can roll the stepper back; the bean takes the new
                                        // count only on success. Example: going from 2 to 3 with a
                                        // failing request sets 2 again and rebinds, so the stepper
                                        // shows 2.
                                        int currentNum = goodsBean.getNum();
                                        HttpOceanRepository.getNShopRepository()
                                                .updateShopCart(goodsBean.getCart_id(), num)
                                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(mDisposable, mProgressbar) {
                                                    @Override
                                                    protected void onSuccess(BaseResponse response) {
                                                        goodsBean.setNum(num);
                                                        mListDelegate.refreshData();
                                                        resetStatus();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        goodsBean.setNum(currentNum);
                                                        mListDelegate.refreshData();
                                                        resetStatus();
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                    }
                };
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                // Each load fetches the full cart, with the subscriber tied to the fragment.
                HttpOceanRepository.getNShopRepository().getShopCartList().subscribe(new BaseHandleSubscriber<BaseResponse<ShopCartBean>>(NShopCartFragment.this) {
                    @Override
                    protected void onSuccess(BaseResponse<ShopCartBean> response) {
                        // Before the list is handed over, every goods whose goods id is in
                        // chooseIds is ticked again, so the selection survives a reload. Matching
                        // is by goods id, so every cart line of that goods gets ticked.
                        if (chooseIds.size() > 0) {
                            for (ShopCartItemBean shopCartItemBean : response.getData().getList()) {
                                for (GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                                    for (String goodsId : chooseIds) {
                                        if (goodsBean.getGoods_id().equals(goodsId)) {
                                            goodsBean.setChoose(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // onNetResponseSuccess puts the new list in place first, and resetStatus
                        // must run after it so that chooseIds and the total are rebuilt from the
                        // new list.
                        onNetResponseSuccess(response.getData().getList(), isRefresh);
                        resetStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the old list stays, and resetStatus recomputes from it.
                        onNetResponseError(e, isRefresh);
                        resetStatus();
                    }
                });
            }
        };
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_action, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Toggles between checkout mode (selected, labels edit and settle) and delete mode
                // (unselected, labels done and delete); delete mode shows no total.
                tvEdit.setSelected(!tvEdit.isSelected());
                if (tvEdit.isSelected()) {
                    tvEdit.setText("编辑");
                    tvAction.setText("结算");
                } else {
                    tvEdit.setText("完成");
                    tvAction.setText("删除");
                    tvTotalPrice.setText("");
                }
                // countTotalPrice writes the total back in checkout mode and blanks it in delete
                // mode.
                countTotalPrice();
                break;
            case R.id.tv_all:
                // Flips the all-select box and applies it to every goods. On an empty cart
                // selectAll does nothing, so the box stays as flipped here.
                tvAll.setSelected(!tvAll.isSelected());
                selectAll(tvAll.isSelected());
                resetStatus();
                break;
            case R.id.tv_action:
                // In checkout mode the ticked goods become settlement JSON for the web page; in
                // delete mode the ticked lines are deleted.
                if (tvEdit.isSelected()) {
                    String result = getSettlement();
                    if (!TextUtils.isEmpty(result)) {
                        // The cart is fetched again to read the gold bean count from the response,
                        // which goes to the web page as the second argument next to the settlement
                        // JSON.
                        HttpOceanRepository.getNShopRepository().getShopCartList().subscribe(new BaseHandleProgressSubscriber<BaseResponse<ShopCartBean>>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse<ShopCartBean> response) {
                                WebActivity.start(16001, new String[]{result, response.getData().getGold_bean_num()});
                            }
                        });
                    } else {
                        // An empty result means no goods is ticked.
                        DradetixUtils.toast("请先选择商品");
                    }
                } else {
                    remove();
                }
                break;
        }
    }

    /**
     * 重置状态
     */
    private void resetStatus() {
        // Walks every goods once to rebuild chooseIds, decide the all-select box and sum the
        // total. Call it after any change to choose flags, counts or the list.
        chooseIds.clear();
        // All-select starts true only for a non-empty list and turns false at the first unticked
        // goods, so an empty cart starts with the box off.
        boolean mIsAllSelect = mListDelegate.getListData().size() > 0 ? true : false;
        double balance = 0;
        for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
            for (GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                if (goodsBean.isChoose()) {
                    chooseIds.add(goodsBean.getGoods_id());
                    try {
                        // Price arrives as a string; a value that fails to parse adds nothing, but
                        // the goods still counts as ticked. Example: ticked lines priced "12.5"
                        // with count 2 and "3" with count 1 give 25 + 3 = 28.
                        balance += Double.parseDouble(goodsBean.getPrice()) * goodsBean.getNum();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!goodsBean.isChoose()) {
                        mIsAllSelect = false;
                    }
                }
            }
        }
        tvAll.setSelected(mIsAllSelect);
        // Delete mode shows no total.
        if (!tvEdit.isSelected()) {
            tvTotalPrice.setText("");
        } else {
            tvTotalPrice.setText("总计￥" + ConvertUtils.format(balance, 2));
        }
    }

    /**
     * 计算总价格
     */
    private void countTotalPrice() {
        // Sums the same total as resetStatus without touching chooseIds or the all-select box, for
        // when only the mode changes. In delete mode it blanks the total and returns at once.
        if (!tvEdit.isSelected()) {
            tvTotalPrice.setText("");
            return;
        }
        double balance = 0;
        for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
            for (GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                if (goodsBean.isChoose()) {
                    try {
                        balance += Double.parseDouble(goodsBean.getPrice()) * goodsBean.getNum();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        tvTotalPrice.setText("总计：" + ConvertUtils.format(balance, 2));
    }

    /**
     * 全选或者不选
     */
    private void selectAll(boolean isSelect) {
        // An empty list is skipped, so neither refreshData nor resetStatus runs in that case.
        if (mListDelegate.getListData().size() > 0) {
            for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
                for (GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                    goodsBean.setChoose(isSelect);
                }
            }
            mListDelegate.refreshData();
            resetStatus();
        }
    }

    /**
     * 获取选中商品的结算数据
     */
    private String getSettlement() {
        // Builds one ShopConfirmGoodsBean per shop that holds at least one ticked goods, with only
        // the ticked goods inside, then serialises the list with Gson. Example: shop A with goods
        // 1 ticked and goods 2 unticked, plus shop B with nothing ticked, gives a one-entry list
        // holding A with goods 1.
        List<ShopConfirmGoodsBean> tempList = new ArrayList<>();
        for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
            boolean isShopContainChoose = false;
            for (GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                if (goodsBean.isChoose()) {
                    isShopContainChoose = true;
                    break;
                }
            }
            if (!isShopContainChoose) {
                continue;
            }
            // The shop's own choose flag goes into the bean as it stands.
            boolean isShopSupport = shopCartItemBean.isChoose();
            List<GoodsBean> ld = new ArrayList<>();
            for (GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                if (goodsBean.isChoose()) {
                    ld.add(goodsBean);
                }
            }
            tempList.add(new ShopConfirmGoodsBean(shopCartItemBean.getCo_id(), shopCartItemBean.getCompany_name(), ld, isShopSupport, shopCartItemBean.getShop_id(), shopCartItemBean.getShop_logo(), shopCartItemBean.getShop_name(), shopCartItemBean.getContribution_num()));
        }
        // An empty string tells onClick that nothing is ticked.
        if (tempList.size() <= 0) {
            return "";
        }
        return new Gson().toJson(tempList);
    }

    /**
     * 删除购物车
     */
    private void remove() {
        // Puts a comma before the cart id of each ticked line, e.g. ",11,12", and replaceFirst
        // then drops the first comma so that "11,12" is sent. With no ticked line, ids stays empty
        // and no request is made.
        String ids = "";
        for (ShopCartItemBean shopCartItemBean : mListDelegate.getListData()) {
            for (GoodsBean goodsBean : shopCartItemBean.getGoods()) {
                if (goodsBean.isChoose()) {
                    ids = ids + "," + goodsBean.getCart_id();
                }
            }
        }
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        HttpOceanRepository.getNShopRepository().deleteShopCart(ids.replaceFirst(",", ""))
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Both lists are walked from the end, so removing an element does not
                        // shift the indices still to be visited.
                        for (int i = mListDelegate.getListData().size() - 1; i >= 0; i--) {
                            List<GoodsBean> goods = mListDelegate.getListData().get(i).getGoods();
                            for (int j = goods.size() - 1; j >= 0; j--) {
                                if (goods.get(j).isChoose()) {
                                    goods.remove(j);
                                }
                            }
                            // After its ticked goods are gone, a shop entry is dropped when its
                            // own choose flag is set.
                            if (mListDelegate.getListData().get(i).isChoose()) {
                                mListDelegate.getListData().remove(i);
                            }
                        }
                        mListDelegate.refreshData();
                        resetStatus();
                    }
                });
    }

}
