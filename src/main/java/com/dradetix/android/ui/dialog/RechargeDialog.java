/*
 * Builds a bottom-anchored recharge dialog with an amount field. The field is focused once it is
 * laid out, and the close icon dismisses the dialog.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.BaseDialog;

public class RechargeDialog extends BaseDialog {

    public RechargeDialog(Activity context){
        super(context, R.layout.dialog_recharge_point,true);
        setGravity(Gravity.BOTTOM);
        EditText etNum = getView(R.id.et_num);
        TextView tvAvailable = getView(R.id.tv_available);
        TextView tvPayWay = getView(R.id.tv_pay_way);

        // Filters run in array order: NumberScaleFilter(2) first, then the standard LengthFilter,
        // which rejects any edit that would make the text longer than 10 characters.
        etNum.setFilters(new InputFilter[]{new NumberScaleFilter(2), new InputFilter.LengthFilter(10)});
        // Posting the focus request delays it until the view has been attached and laid out.
        etNum.post(() -> etNum.requestFocus());

        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        getView(R.id.ll_pay_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
