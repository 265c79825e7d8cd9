/*
 * Full-screen activity drawn under a translucent status bar that uses dark status-bar icons. It
 * binds a bar-code image, a QR-code image and a back button. Its only behavior is to shift the
 * back button below the status bar and to close the screen when that button is tapped.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class ConsumptionActionActivity extends BaseActivity {


    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    @Override
    protected void initView() {
        // The cast requires the back button's parent to be a FrameLayout. Because
        // isTranslateStatusBar returns true, the content starts at the top edge, and this margin
        // keeps the button from sitting under the status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.topMargin = DradetixUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_action;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
