/*
 * Lets the user pick seafood cards and counts to discount a goods price, then returns the choice
 * to the caller. The caller passes the price and any earlier choice as Intent extras. The list
 * loads once, and before display either the earlier choices or a default first card are marked.
 * Row controls then edit each item's choose flag and count in place. Confirm totals the chosen
 * cards, rejects an empty choice or one worth more than the price, and returns the encoded choice,
 * a display text and the discount through setResult.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.ChooseSeafoodCardItemBean;
import com.dradetix.android.entity.groupby.SeafoodCardItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.widget.CountDownView;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseSeafoodCardActivity extends SeafoodCardActivity {

    public static final int REQUEST_CODE = 101;
    /**
     * @param money         商品价格
     * @param voucherStr          已经选择的海鲜券
     */
    public static void startForResult(Activity activity, String money, String voucherStr) {
        // voucherStr uses the same comma-joined "count:goodsId" form that onChooseCard returns as
        // "str", so a returned value can be passed back in to restore the selection.
        Intent intent = new Intent(activity, ChooseSeafoodCardActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("voucherStr", voucherStr);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private double getMoney() {
        try {
            // A missing or non-numeric price is caught and becomes 0, which initData treats as
            // invalid.
            return Double.parseDouble(getIntent().getStringExtra("money"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String getVoucherStr() {
        return getIntent().getStringExtra("voucherStr");
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Any price of zero or below, including a failed parse, shows a toast and closes the
        // screen after the parent's setup has already run.
        if (getMoney() <= 0) {
            DradetixUtils.toast("数据异常");
            finish();
        }
    }

    @Override
    protected ListDelegate<SeafoodCardItemBean> getListDelegate() {
        return new ListDelegate<SeafoodCardItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                HttpOceanRepository.getShopRepository()
                        .getSeafoodCardList()
                        .subscribe(new BaseHandleSubscriber<List<SeafoodCardItemBean>>(ChooseSeafoodCardActivity.this) {
                            @Override
                            protected void onSuccess(List<SeafoodCardItemBean> response) {
                                // Re-selection: each "count:goodsId" entry is parsed. Entries that
                                // do not split into exactly two parts, or that have a non-integer
                                // part, are skipped. The goods-id part goes to the constructor
                                // first and the count part second, so "2:15,1:7" builds beans from
                                // (15, 2) and (7, 1).
                                if (!TextUtils.isEmpty(getVoucherStr())) {// 重选
                                    String[] voucherStrings = getVoucherStr().split(",");
                                    List<ChooseSeafoodCardItemBean> beans = new ArrayList<>();
                                    for (String voucher : voucherStrings) {
                                        String[] strings = voucher.split(":");
                                        if (strings.length == 2) {
                                            try {
                                                beans.add(new ChooseSeafoodCardItemBean(
                                                        Integer.parseInt(strings[1]),
                                                        Integer.parseInt(strings[0])));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    if (beans.size() > 0) {
                                        // Each card takes the count of the first saved entry with
                                        // a matching goods id. Cards with no match keep their
                                        // state from the response.
                                        for (SeafoodCardItemBean card : response) {
                                            for (ChooseSeafoodCardItemBean chooseCard : beans) {
                                                if (card.getGoods_id() == chooseCard.getGoods_id()) {
                                                    card.setChoose(true);
                                                    card.setChooseNumber(chooseCard.getChooseNumber());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // With no earlier choice, only the first card is preselected:
                                    // with count 1 if it has any vouchers left, and 0 otherwise.
                                    // An empty response is left as it is.
                                    if (response.size() > 0) {
                                        response.get(0).setChoose(true);
                                        response.get(0).setChooseNumber(
                                                response.get(0).getSeafood_voucher() > 0 ? 1 : 0);
                                    }
                                }
                                onNetResponseSuccess(response, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return getCommonAdapter();
            }

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }
        };
    }

    @Override
    protected CommonAdapter<SeafoodCardItemBean> getCommonAdapter() {
        // Rows bind to the delegate's list, which holds the same objects that onChooseCard later
        // scans, so edits made in the rows are what confirm reads.
        return new CommonAdapter<SeafoodCardItemBean>(this, R.layout.item_choose_seafood_card, mListDelegate.getListData()) {
            @Override
            protected void convert(ViewHolder holder, SeafoodCardItemBean seafoodCardItemBean, int position) {
                ImageView ivChoose = holder.getView(R.id.iv_choose);
                CountDownView countDownView = holder.getView(R.id.v_count_down);
                countDownView.setMaxNumber(seafoodCardItemBean.getSeafood_voucher());
                holder.setText(R.id.tv_name, seafoodCardItemBean.getGoods_name());
                holder.setText(R.id.tv_number, getString(R.string.text_remain_number, seafoodCardItemBean.getSeafood_voucher() + ""));
                ImageLoader.loadImage(holder.<ImageView>getView(R.id.iv_img), seafoodCardItemBean.getPictureUrl());
                ivChoose.setSelected(seafoodCardItemBean.isChoose());
                countDownView.setNumber(seafoodCardItemBean.getChooseNumber());

                holder.getView(R.id.tv_record).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeafoodCardRecordActivity.start(ChooseSeafoodCardActivity.this, seafoodCardItemBean.getGoods_id() + "");
                    }
                });

                countDownView.setOnNumberChangeListener(new CountDownView.OnNumberChangeListener() {
                    @Override
                    public void onNumberChange(int number) {
                        // Count changes are stored on the item and the row is rebound, so the
                        // shown count stays in step with the stored one. The position used is the
                        // one captured at bind time.
                        seafoodCardItemBean.setChooseNumber(number);
                        notifyItemChanged(position);
                    }
                });

                ivChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling only flips the flag: a card that becomes unchosen keeps its
                        // count, and a chosen card with count 0 is ignored on confirm.
                        seafoodCardItemBean.setChoose(!seafoodCardItemBean.isChoose());
                        mListDelegate.refreshData(position);
                    }
                });
            }
        };
    }

    private void onChooseCard() {
        List<SeafoodCardItemBean> chooseList = new ArrayList<>();
        for (SeafoodCardItemBean bean : mListDelegate.getListData()) {
            // A card counts only when it is chosen and its count is above zero.
            if (bean.isChoose() && bean.getChooseNumber() > 0) {
                chooseList.add(bean);
            }
        }

        if (chooseList.size() <= 0) {
            DradetixUtils.toast("请选择券");
            return;
        }

        // The discount is the sum of count times unit price. For 2 cards at 10 and 1 at 5 it is
        // 25, which is accepted only when the price is at least 25.
        double discount = 0;
        for (SeafoodCardItemBean card : chooseList) {
            discount += card.getChooseNumber() * card.getPrice();
        }
        if (discount > getMoney()) {
            DradetixUtils.toast("海鲜券价格超过商品价格");
            return;
        }

        String str = "";
        String strShow = "";
        for (SeafoodCardItemBean card : chooseList) {
            // Each entry gets a leading comma, and replaceFirst below drops the first one, so
            // ",2:15,1:7" becomes "2:15,1:7". strShow is built the same way from name-x-count
            // pairs.
            str += "," + card.getChooseNumber() + ":" + card.getGoods_id();
            strShow += "," + card.getGoods_name() + "x" + card.getChooseNumber();
        }

        Intent intent = new Intent();
        intent.putExtra("strShow", strShow.replaceFirst(",", ""));
        intent.putExtra("str", str.replaceFirst(",", ""));
        intent.putExtra("discount", discount);
        // The result extras are str for re-selection, strShow for display, and discount as a
        // double.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        onChooseCard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_seafood;
    }
}
