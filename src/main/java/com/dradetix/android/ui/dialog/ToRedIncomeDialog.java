/*
 * Asks for a count and then a password, and passes both to DialogClickListener.onConfirm before
 * dismissing. The type argument selects the title, hint, tip and button text for moving product
 * coupons into the dividend pool, exchanging for silver shells, or joining consignment. The price
 * is inserted into the tip. The count must parse to a positive int before the password dialog
 * opens.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;

public class ToRedIncomeDialog extends BaseDialog
{
    /**
     * Values for the constructor's type argument. Any other value leaves all texts as the layout
     * defines them.
     */
    public static final int TYPE_TO_RED_INCOME_POOL = 0x1;
    public static final int TYPE_EXCHANGE_POINT = 0x2;
    public static final int TYPE_JOIN_CONSIGNMENT = 0x3;
    private DialogClickListener mDialogClickListener;

    public ToRedIncomeDialog(Activity context, int type, String price, final DialogClickListener dialogClickListener)
    {
        super(context, R.layout.dialog_to_red_income, false);
        mDialogClickListener = dialogClickListener;
        final EditText etNumber = (EditText) getView(R.id.et_num);
        final TextView tvTitle = (TextView) getView(R.id.tv_title);
        TextView tvInputTip = (TextView) getView(R.id.tv_input_tip);
        final TextView tvTip = (TextView) getView(R.id.tv_tip);
        final TextView tvConfirm = (TextView) getView(R.id.tv_confirm);

        // Prefilled with 1, so confirming straight away submits a single unit.
        etNumber.setText("1");
        if(type == TYPE_TO_RED_INCOME_POOL) {
            tvTitle.setText("进入分红池");
            etNumber.setHint("请输入进入分红池数量");
            tvTip.setText("提示：1张产品券可分红"+price+"银贝");
            tvConfirm.setText("确认");
        } else if(type == TYPE_EXCHANGE_POINT) {
            tvTitle.setText("兑换银贝");
            etNumber.setHint("请输入兑换数据");
            tvTip.setText("提示：1张认购券="+price+"银贝");
            tvConfirm.setText("确认兑换");
        } else if(type == TYPE_JOIN_CONSIGNMENT) {
            tvTitle.setText("参与寄售");
            etNumber.setHint("请输入参与寄售数量");
            // Only the consignment case relabels the input. The other two keep the layout's label.
            tvTip.setText("提示：单次最多只能转入1张进入排队");
            tvInputTip.setText("转入数量");
            tvConfirm.setText("确定");
        }
        tvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String numStr = etNumber.getText().toString();
                if(TextUtils.isEmpty(numStr)) {
                    DradetixUtils.toast(R.string.text_please_input_number);
                    return;
                }
                // Input that fails to parse, such as "abc" or "3000000000" past int range, leaves
                // numberInt at 0. It then gets the same toast as zero or a negative count like
                // "-2".
                int numberInt = 0;
                try
                {
                    numberInt = Integer.parseInt(numStr);
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                if(numberInt <= 0) {
                    DradetixUtils.toast(R.string.text_number_can_not_below_zero);
                } else if(mDialogClickListener != null) {
                    // Copied into a final local because numberInt is reassigned and the anonymous
                    // callback can only capture effectively final variables.
                    final int numberIntFinal = numberInt;
                    new InputOceanPwdDialog(mContext, new OnInputPwdListener()
                    {
                        @Override
                        public void onInputPwdComplete(String pwd)
                        {
                            mDialogClickListener.onConfirm(numberIntFinal, pwd);
                            dismissDialog();
                        }
                    }).showDialog();
                }
            }
        });
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissDialog();
            }
        });
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener)
    {
        mDialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener
    {
        void onConfirm(int number, String pwd);
    }
}
