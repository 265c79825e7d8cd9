/*
 * Shows a title-bar screen headed by the text from setCenterTitle over the activity_free_travel
 * layout; initView and initData add nothing, so the layout appears as inflated.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

public class FreeTravelActivity extends TitleBarActivity {
    @Override
    public String setCenterTitle() {
        return "旅游";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_travel;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
