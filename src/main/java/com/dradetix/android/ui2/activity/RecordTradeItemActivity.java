/*
 * Shows one trade record passed in as the serializable "item" extra by the list screen. initView
 * overwrites the bean's create and close times, given as epoch-second strings, with formatted text
 * before binding it. It then fills tvContent with a transfer description built from the remark and
 * the profit/loss sign for type 6, or with the symbol for other types.
 */
package com.dradetix.android.ui2.activity;

import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityRecordItemBinding;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui2.bean.RecordTradeItemBean;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;

import java.text.SimpleDateFormat;

/**
 * 交易记录
 *
 */
public class RecordTradeItemActivity extends TitleBarBindingActivity<ActivityRecordItemBinding> {

    private UserInfoBean user;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void initView() {

        RecordTradeItemBean itemBean = ((RecordTradeItemBean) getIntent().getSerializableExtra("item"));
        // The bean is changed in place, so both times must be numeric seconds on entry or
        // Long.parseLong throws.
        itemBean.setCreateTime(format.format(Long.parseLong(itemBean.getCreateTime()) * 1000));
        itemBean.setCloseTime(format.format(Long.parseLong(itemBean.getCloseTime()) * 1000));

        mBinding.setItem(itemBean);

        user = AppUtils.getCurrentUser();

        // Uses the same remark rules as the list rows, with "划转到" or "到" wording in place of the
        // plain arrow.
        if (itemBean.getTradeType() == 6) {
            if (TextUtils.isEmpty(itemBean.getRemark())) {
                if (itemBean.getProfitLoss().contains("-")) {
                    mBinding.tvContent.setText("交易账户划转到钱包账户");

                } else {
                    mBinding.tvContent.setText("钱包账户划转到交易账户");
                }
            } else {
                if (itemBean.getRemark().contains("to")) {

                    String[] split = itemBean.getRemark().split("to");
                    if (split.length == 2 && split[0].trim().equals(split[1].trim()) && !TextUtils.isEmpty(split[0].trim())) {
                        if (itemBean.getProfitLoss().contains("-")) {
                            mBinding.tvContent.setText("交易账户划转到钱包账户");

                        } else {
                            mBinding.tvContent.setText("钱包账户划转到交易账户");
                        }
                    } else if (itemBean.getProfitLoss().contains("-") && split.length > 1) {
                        mBinding.tvContent.setText("交易账户 - 到" + split[1]);
                    } else {
                        mBinding.tvContent.setText(split[0] + " - 到交易账户");

                    }


                } else if (itemBean.getRemark().contains("f")) {
                    String s = itemBean.getRemark().replaceFirst("f", "");
                    mBinding.tvContent.setText(s + " -  到交易账户");

                } else {
                    String s = itemBean.getRemark().replace("t ", "");
                    // A remark such as "t bank 1234" becomes "bank 1234" after the first step, and
                    // then "1234" after "bank" is removed and the text trimmed.
                    if (s.contains("bank")) {

                        String s1 = s.replace("bank", "").trim();
                        mBinding.tvContent.setText("交易账户 -  到银行卡" + s1);

                    } else {
                        mBinding.tvContent.setText("交易账户 -  到" + s);

                    }

                }

            }


        } else {

            mBinding.tvContent.setText(itemBean.getSymbol());

        }


    }

    @Override
    public String setCenterTitle() {
        return "交易账单明细";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_item;
    }


    /**
     * Left empty because everything shown comes from the intent extra.
     */
    @Override
    protected void initData() {
    }
}
