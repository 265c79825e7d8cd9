/*
 * Centered dialog that lists exchange currencies built from RateBean entries. Each row shows the
 * currency's currency_name_cn and currency_name_en values, and a tap passes that RateBean to the
 * caller's listener. Only the close icon dismisses the dialog, so after a selection the listener
 * has to close it.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.bean.RateBean;
import com.dradetix.baseproject.base.BaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 功能：兑换交易汇率弹窗
 */
public class RateDialog extends BaseDialog {

    public RateDialog(Activity activity, List<RateBean> list, OnSelectRateListener onSelectRateListener) {
        super(activity, R.layout.dialog_rate, false);
        setGravity(Gravity.CENTER);

        getView(R.id.iv_close).setOnClickListener((View v) -> {
            dismissDialog();
        });
        RecyclerView rvContent = (RecyclerView) getView(R.id.rv_content);
        rvContent.setAdapter(new RateAdapter(activity, list, onSelectRateListener));
    }

    /**
     * Binds each RateBean to an item_rate row; CommonAdapter calls convert once for each bound
     * position.
     */
    static class RateAdapter extends CommonAdapter<RateBean> {
        private OnSelectRateListener onSelectRateListener;
        public RateAdapter(Context context, List<RateBean> list, OnSelectRateListener onSelectRateListener) {
            super(context, R.layout.item_rate, list);
            this.onSelectRateListener = onSelectRateListener;
        }

        @Override
        protected void convert(ViewHolder holder, final RateBean rateBean, int position) {
            // Reads the nested currency object of each entry, so every RateBean must carry a
            // non-null currency for its row to bind.
            holder.setText(R.id.tv_name, rateBean.getCurrency().getCurrency_name_cn())
                    .setText(R.id.tv_name_english, rateBean.getCurrency().getCurrency_name_en());
            holder.setOnClickListener(R.id.rl_container, (View v) -> {
                onSelectRateListener.onSelectRate(rateBean);
            });
            // The divider is hidden only on the final position; with a single entry, no divider
            // shows at all.
            holder.setVisible(R.id.line, position != mDatas.size() - 1);
        }
    }

    public interface OnSelectRateListener {
        void onSelectRate(RateBean rateBean);
    }
}
