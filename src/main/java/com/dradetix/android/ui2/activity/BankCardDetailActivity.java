/*
 * Shows one bound bank card passed in by the caller and lets the user unbind it. The card arrives
 * as a parcelable intent extra in initView and is bound to the layout. The title bar's right icon
 * opens a removal dialog, which leads to a confirmation prompt. Confirming calls deleteIncomeWay,
 * which sends the delete request and, on success, returns RESULT_OK and closes.
 */
package com.dradetix.android.ui2.activity;

import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityBankCardDetailBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui2.dialog.RemoveBindBankCardDialog;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class BankCardDetailActivity extends TitleBarBindingActivity<ActivityBankCardDetailBinding> {

    private IncomeWayListBean incomeWayListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The caller must put the card under the "item" key; this same instance is what
        // deleteIncomeWay later sends.
        incomeWayListBean = getIntent().getParcelableExtra("item");
        mBinding.setItem(incomeWayListBean);

    }

    @Override
    public String setCenterTitle() {
        return "银行卡详情";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.topbar_more_black;
    }

    @Override
    public void setRightClick() {
        // Removal takes two steps: the removal dialog's click opens a second AlertDialog, and only
        // its positive button deletes; the negative button just dismisses.
        new RemoveBindBankCardDialog(this, view -> new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                .setTitle("提示")
                .setMessage("确定解除绑定吗？")
                .setPositiveButton("确定", (dialog, which) -> deleteIncomeWay(incomeWayListBean))
                .setNegativeButton("取消", (dialog, which) -> {
                }).create().show()).showDialog();
    }

    private void deleteIncomeWay(IncomeWayListBean item) {
        HttpRepository.getWalletRepository().deleteIncomeWay(item).subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                DradetixUtils.toast(baseResponse.getMessage());
                // RESULT_OK tells the launching screen the card is gone; only the success path
                // finishes, so on any other outcome this screen stays open.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
