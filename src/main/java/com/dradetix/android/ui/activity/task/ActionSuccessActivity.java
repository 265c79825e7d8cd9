/*
 * Shows a confirmation screen after a payment or a withdrawal. The title and tip text are chosen
 * from the "type" and "isSoon" Intent extras that start writes.
 */
package com.dradetix.android.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * 操作后成功提示页
 * 支付成功
 * 提现成功
 */
public class ActionSuccessActivity extends TitleBarActivity {

    @BindView(R.id.tv_tip)
    TextView tvTip;

    public static final int TYPE_PAY = 1;
    public static final int TYPE_WITHDRAW = 2;

    /**
     * type should be TYPE_PAY or TYPE_WITHDRAW. isWithdrawSoon only changes the text when the type
     * is not TYPE_PAY.
     */
    public static void start(Activity activity, int type,boolean isWithdrawSoon){
        Intent intent = new Intent(activity, ActionSuccessActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("isSoon",isWithdrawSoon);
        activity.startActivity(intent);
    }

    private int getType(){
        // A missing type defaults to 0, which matches neither constant, so it falls into the
        // withdrawal branches below.
        return getIntent().getIntExtra("type",0);
    }

    private boolean isSoon(){
        return getIntent().getBooleanExtra("isSoon",false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Any type other than TYPE_PAY is shown as a withdrawal. An immediate withdrawal (isSoon
        // true) leaves out the awaiting-review note that payments and delayed withdrawals show.
        if(TYPE_PAY == getType()){
            tvTip.setText("支付成功，等待审核！");
        }else{
            if(isSoon()){
                tvTip.setText("提现成功！");
            }else{
                tvTip.setText("提现成功，等待审核！");
            }
        }
    }

    @Override
    public String setCenterTitle() {
        if(TYPE_PAY == getType()){
            return "支付成功";
        }else{
            return "提现成功";
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

}
