/*
 * Bottom sheet listing exchange account options, with a check mark on the single chosen one. The
 * constructor adopts the first item already flagged as chosen, or flags item 0 if none is, and the
 * list adapter renders the flag. A tap moves the flag from the old item to the tapped one and
 * redraws, and confirm passes the chosen item to the listener and closes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.baseproject.base.BaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 提现积分选择账号
 */

public class PointChooseAccountDialog extends BaseDialog {

    private DialogClickListener mDialogClickListener;
    /**
     * Index of the row holding the check mark; it is -1 only while the list is empty, and both the
     * constructor and row binding write it.
     */
    private int currentChoose = -1;
    /**
     * The item confirm will report; it stays null for an empty list, in which case confirm just
     * closes.
     */
    private ExchangeConfigItemBean chooseExchangeConfigItemBean;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onConfirm(ExchangeConfigItemBean accountBean);
    }

    public PointChooseAccountDialog(Activity activity,
                                    List<ExchangeConfigItemBean> accountBeanList,
                                    DialogClickListener dialogClickListener) {
        super(activity, R.layout.dialog_point_choose_account2, true);
        setGravity(Gravity.BOTTOM);//底部布局
        mDialogClickListener = dialogClickListener;
        RecyclerView recyclerView = (RecyclerView) getView(R.id.recyclerView);

        for (int i = 0; i < accountBeanList.size(); i++) {
            if (accountBeanList.get(i).isChoose() == true) {
                currentChoose = i;
                chooseExchangeConfigItemBean = accountBeanList.get(i);
                break;
            }
        }
        // Defaulting to item 0 writes the flag into the caller's item itself, so the caller sees
        // that item as chosen afterwards.
        if (currentChoose < 0 && accountBeanList.size() > 0) {
            //默认选中第一个
            accountBeanList.get(0).setChoose(true);
            currentChoose = 0;
            chooseExchangeConfigItemBean = accountBeanList.get(0);
        }

        final CommonAdapter<ExchangeConfigItemBean> adapter =
                new CommonAdapter<ExchangeConfigItemBean>(activity, R.layout.item_choose_account, accountBeanList) {
                    @Override
                    protected void convert(ViewHolder holder, ExchangeConfigItemBean accountBean, int position) {
                        TextView tvAccount = holder.getView(R.id.tv_account);
                        ImageView ivChoose = holder.getView(R.id.iv_choose);

                        tvAccount.setText(accountBean.getExchange_info());
                        if (accountBean.isChoose() == true) {
                            ivChoose.setVisibility(View.VISIBLE);
                            // Rebinding the flagged row records its position, which is how
                            // currentChoose follows a tap after notifyDataSetChanged.
                            currentChoose = position;
                        } else {
                            ivChoose.setVisibility(View.GONE);
                        }
                    }
                };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Tapping the checked row does nothing. Otherwise the old flag is cleared before
                // the new one is set, so exactly one item stays flagged.
                if (currentChoose == position) {
                    return;
                }
                ExchangeConfigItemBean oldChosen =
                        adapter.getDatas().get(currentChoose);
                oldChosen.setChoose(false);
                ExchangeConfigItemBean newChosen =
                        adapter.getDatas().get(position);
                newChosen.setChoose(true);
                chooseExchangeConfigItemBean = newChosen;
                // A full redraw hides the old mark and shows the new one; it also re-runs convert,
                // which updates currentChoose.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener or a chosen item, the dialog still closes.
                if (mDialogClickListener != null &&
                        chooseExchangeConfigItemBean != null) {
                    mDialogClickListener.onConfirm(chooseExchangeConfigItemBean);
                }
                dismissDialog();
            }
        });

        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }
}
