/*
 * Lists withdraw records page by page. ListDelegate2 calls getProxyWalletEnableList2 with type "0"
 * and the current page and page size, and each row shows the content, amount and creation time
 * exactly as the server sends them. It extends ListActivity rather than a binding activity, so it
 * only supplies the title and the delegate.
 */
package com.dradetix.android.ui2.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.ProxyWalletItemBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class ProxyWalletWithdrawRecordActivity extends ListActivity<ProxyWalletItemBean> {

    @Override
    public String setCenterTitle() {
        return "提现记录";
    }

    @Override
    protected ListDelegate<ProxyWalletItemBean> getListDelegate() {
        return new ListDelegate2<ProxyWalletItemBean>(){
            @Override
            protected Observable<List<ProxyWalletItemBean>> getRequestObservable(boolean isRefresh) {
                // isRefresh is unused, and the page number comes from the delegate's own state.
                return HttpOceanRepository.getSanShengIntegralRepository().getProxyWalletEnableList2("0", getPage()+"", getPageSize()+"");
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Uses mContext from the base class as the adapter's context instead of the
                // activity reference.
                return new CommonAdapter<ProxyWalletItemBean>(mContext, R.layout.item_proxy_wallet, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ProxyWalletItemBean proxyWalletItemBean, int position) {
                        holder.setText(R.id.tv_title, proxyWalletItemBean.getContent());
                        holder.setText(R.id.tv_amount, proxyWalletItemBean.getNumber());
                        holder.setText(R.id.tv_time, proxyWalletItemBean.getCreate_time());
                    }
                };
            }
        };
    }
}
