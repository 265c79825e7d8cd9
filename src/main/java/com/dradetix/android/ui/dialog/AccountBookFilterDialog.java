/*
 * Dialog that shows account book type items in a grid where a tap marks one item as chosen. The
 * one-argument constructor sets up the buttons: confirm notifies the listener and then dismisses,
 * while cancel only dismisses. The full constructor adds the listener, the adapter and the tap
 * handling that moves the choice.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.wallet.AccountBookTypeItemBean;
import com.dradetix.baseproject.base.BaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AccountBookFilterDialog extends BaseDialog {
    private DialogClickListener mDialogClickListener;
    private CommonAdapter<AccountBookTypeItemBean> adapter;
    private RecyclerView mRv;
    /**
     * Index of the chosen item; it starts at 0, but that item's choose flag is not set here.
     */
    private int currentChoose = 0;

    public AccountBookFilterDialog(Activity activity) {
        super(activity, R.layout.dialog_account_book_filter, false);
        //禁止返回
        getDialog().setCancelable(false);
        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onConfirm();
                }
                dismissDialog();
            }
        });

        getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public AccountBookFilterDialog(Activity activity, List<AccountBookTypeItemBean> datas, DialogClickListener dialogClickListener) {
        this(activity);
        mDialogClickListener = dialogClickListener;
        mRv = (RecyclerView) getView(R.id.rv);
        mRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new CommonAdapter<AccountBookTypeItemBean>(activity, R.layout.item_account_booke_type, datas) {
            @Override
            protected void convert(ViewHolder holder, AccountBookTypeItemBean item, int position) {
                TextView tv_name = holder.getView(R.id.tv_name);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the chosen item does nothing. Otherwise, e.g. from 0 to a tap on 2, item
                // 0 is cleared, item 2 is set, the whole list redraws and currentChoose becomes 2.
                if (currentChoose == position)
                    return;
                adapter.getDatas().get(currentChoose).setChoose(false);
                adapter.getDatas().get(position).setChoose(true);
                adapter.notifyDataSetChanged();
                currentChoose = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // This replaces the 3-column layout manager set above, so the grid shows 4 columns.
        mRv.setLayoutManager(new GridLayoutManager(activity, 4));
        mRv.setAdapter(adapter);
    }

    public interface DialogClickListener {
        void onConfirm();
    }

    /**
     * Replaces the listener given to the constructor; with null, confirm only dismisses.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }
}
