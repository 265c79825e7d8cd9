/*
 * Bottom dialog that lists pay entries in a RecyclerView. Each row shows the entry's name and
 * icon, and a tap forwards that BankcardBean to the caller's listener. Selecting a row doesn't
 * close the dialog, so the listener is responsible for dismissal.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.bean.BankcardBean;
import com.dradetix.baseproject.base.BaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 功能：支付方式弹窗
 */
public class PayWayDialog extends BaseDialog {

    public PayWayDialog(Activity activity, List<BankcardBean> mBankcardList, String description, OnSelectBankCardListener onSelectBankCardListener) {
        super(activity, R.layout.dialog_pay_way, false);
        setGravity(Gravity.BOTTOM);

        RecyclerView rvContent = (RecyclerView) getView(R.id.rv_content);
        rvContent.setAdapter(new PayWayAdapter(activity, mBankcardList, onSelectBankCardListener));
    }

    /**
     * Binds each BankcardBean to an item_pay_way row through CommonAdapter, which calls convert
     * once for each position it binds.
     */
    static class PayWayAdapter extends CommonAdapter<BankcardBean> {
        private OnSelectBankCardListener onSelectBankCardListener;
        public PayWayAdapter(Context context, List<BankcardBean> list, OnSelectBankCardListener onSelectBankCardListener) {
            super(context, R.layout.item_pay_way, list);
            this.onSelectBankCardListener = onSelectBankCardListener;
        }

        @Override
        protected void convert(ViewHolder holder, final BankcardBean bankcardBean, int position) {
            holder.setText(R.id.tv_name, bankcardBean.getName())
                    .setImageResource(R.id.iv_bank_card, bankcardBean.getIcon());
            // The lambda captures this row's bean, so a tap reports the entry bound at that
            // position.
            holder.setOnClickListener(R.id.rl_container, (View v) -> {
                onSelectBankCardListener.onSelectBankcard(bankcardBean);
            });
            // Hides the divider on the last row only; with three entries, positions 0 and 1 show
            // it and position 2 hides it.
            holder.setVisible(R.id.line, position != mDatas.size() - 1);
        }
    }

    public interface OnSelectBankCardListener {
        void onSelectBankcard(BankcardBean bankcardBean);
    }
}
