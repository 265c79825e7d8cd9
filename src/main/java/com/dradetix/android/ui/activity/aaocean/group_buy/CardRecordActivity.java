/*
 * Provides a paged record list whose rows show text, a time and a signed amount. Subclasses choose
 * the request and the goods id. The delegate calls back into them with its current page and page
 * size each time data is requested.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.groupby.CardRecordItemBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public abstract class CardRecordActivity extends ListActivity<CardRecordItemBean> {

    @Override
    protected ListDelegate<CardRecordItemBean> getListDelegate() {
        return new ListDelegate2<CardRecordItemBean>() {
            @Override
            protected Observable<List<CardRecordItemBean>> getRequestObservable(boolean isRefresh) {
                // isRefresh is not passed on; the page number from the delegate decides which
                // slice is fetched.
                return getCardRecordRequestObservable(getGoodsId(), getPage(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<CardRecordItemBean>(CardRecordActivity.this,
                        R.layout.item_buy_card, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, CardRecordItemBean bean, int position) {
                        TextView shopName = holder.getView(R.id.tv_name);

                        // Without a goods id each row shows its shop name. With one, the name view
                        // is set to GONE so it takes no space.
                        if (TextUtils.isEmpty(getGoodsId())) {
                            shopName.setVisibility(View.VISIBLE);
                            shopName.setText(bean.getShopName());
                        } else {
                            shopName.setVisibility(View.GONE);
                        }

                        holder.setText(R.id.tv_title, bean.getContent());
                        holder.setText(R.id.tv_time, bean.getAdd_time());
                        // Only the exact string "in" counts as incoming: it sets the selected
                        // state used for styling and a plus sign. So number_type "in" with number
                        // 3 shows "+3", and any other type with 3 shows "-3".
                        boolean isIn = bean.getNumber_type().equals("in");
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        tvNumber.setSelected(isIn);
                        tvNumber.setText((isIn ? "+" : "-") + bean.getNumber());
                    }
                };
            }
        };
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    protected abstract Observable<List<CardRecordItemBean>> getCardRecordRequestObservable(
            String id, int pageNum, int pageSize);

    protected abstract String getGoodsId();
}
