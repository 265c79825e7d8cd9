/*
 * Shows a layout with a count text and a count-down control under a fixed title. Its setup hooks
 * do no work, so the screen shows the layout exactly as inflated.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.CountDownView;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

public class ChooseProductCardActivity extends TitleBarActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.v_count_down)
    CountDownView vCountDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "选择产品券";
    }
}
