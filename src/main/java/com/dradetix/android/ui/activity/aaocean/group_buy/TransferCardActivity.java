/*
 * Shows the transfer form layout under a fixed center title and binds a name field, a
 * transfer-type label and a number input. Taps on the recipient row and the transfer-type row both
 * reach onViewClicked, which tells them apart by view id.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

public class TransferCardActivity extends TitleBarActivity {

    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.tv_transfer_type)
    TextView tvTransferType;
    @BindView(R.id.et_number)
    EditText etNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "转让";
    }

    /**
     * Both row ids are wired through TransferCardActivity_ViewBinding, which calls this method for
     * each tap.
     */
    @OnClick({R.id.ll_to_who, R.id.ll_transfer_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_to_who:
                break;
            case R.id.ll_transfer_type:
                break;
        }
    }
}
