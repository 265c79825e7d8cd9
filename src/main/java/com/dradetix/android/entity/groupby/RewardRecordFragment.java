/*
 * Shows one reward-record list, whose type argument (1, 2 or 3) chooses both the summary labels
 * and the shop-repository call that loads each page. ListFragment drives paging, and
 * requestNetData fetches the page given by getPage and getPageSize. On success it passes the items
 * to onNetResponseSuccess and overwrites the total and yesterday texts with the response sums
 * rounded to two places. Errors go through BaseHandleSubscriber's handling first, then to
 * onNetResponseError with the same refresh flag.
 */
package com.dradetix.android.entity.groupby;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.BigDecimalUtil;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/*
 * Description: 竞马奖推广记录fragment（根据type判断用法）
 */

public class RewardRecordFragment extends ListFragment<RewardRecordItemBean> {

    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_yesterday_income)
    TextView tvYesterdayIncome;
    @BindView(R.id.tv_yesterday_income_text)
    TextView tvYesterdayIncomeText;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    /**
     * Keeps the type in the arguments Bundle rather than in a field, because Android restores
     * arguments when it recreates the fragment.
     */
    public static RewardRecordFragment newInstance(int type) {
        RewardRecordFragment fragment = new RewardRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType(){
        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this call throws.
        return getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward_record;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Type 1 gets the weekly labels in one unit, while types 2, 3 and any other value get the
        // daily labels in the other unit.
        if (1 == getType()){
            tvUnit.setText("总收益(金贝）");
            tvYesterdayIncomeText.setText("上周收益（金贝）");
        }else{
            tvYesterdayIncomeText.setText("昨日收益（银贝）");
            tvUnit.setText("总收益(银贝）");
        }
    }

    @Override
    protected ListDelegate<RewardRecordItemBean> getListDelegate() {
        return new ListDelegate<RewardRecordItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                Observable<RewardRecordBean> observable = null;
                // A type outside 1 to 3 leaves observable null, so no request is sent and neither
                // callback runs.
                if (1 == getType()){
                    observable = HttpOceanRepository.getShopRepository().getRaceRewardRecord(getPage(), getPageSize());
                }else if (2 == getType()){
                    observable = HttpOceanRepository.getShopRepository().getRedIncomeRecord(getPage(), getPageSize());
                }else if (3 == getType()){
                    observable = HttpOceanRepository.getShopRepository().getProductRedIncomeRecord(getPage(), getPageSize());
                }
                if (observable != null)
                    observable.subscribe(new BaseHandleSubscriber<RewardRecordBean>(RewardRecordFragment.this) {
                        @Override
                        protected void onSuccess(RewardRecordBean bean) {
                            // Both summary texts are replaced on every successful page, so the
                            // sums from the latest response are the ones shown.
                            onNetResponseSuccess(bean.getList(), isRefresh);
                            tvTotalIncome.setText(BigDecimalUtil.round(bean.getTotal_sum(), 2));
                            tvYesterdayIncome.setText(BigDecimalUtil.round(bean.getYesterday_sum(),2));
                        }
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Passes on the same isRefresh flag the request was made with.
                            onNetResponseError(t, isRefresh);
                        }
                    });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<RewardRecordItemBean>(getActivity(), R.layout.item_reward_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, RewardRecordItemBean bean, int position) {
                        // Type 1 rows get one fixed label, and every other type gets the shared
                        // dividend label.
                        holder.setText(R.id.tv_name, getType() == 1  ? "竞马奖瓜分奖池" : "分红");
                        holder.setText(R.id.tv_time, bean.getAdd_time());
                        // Money is shown as received, with a plus sign in front.
                        holder.setText(R.id.tv_number, "+" + bean.getMoney());
                    }
                };
            }
        };
    }

}
