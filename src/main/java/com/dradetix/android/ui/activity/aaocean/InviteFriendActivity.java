/*
 * Invitation screen with a translucent status bar that shows the current user's invite code and a
 * QR image built from the sea URL returned by getH5Url. The whole fl_container area is shared as a
 * bitmap. initView pushes the back and share icons below the status bar and starts the URL
 * request, while initData fills in the code text.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class InviteFriendActivity extends BaseActivity {


    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        // The status bar is translucent, so both icons get a top margin equal to its height to sit
        // below it.
        FrameLayout.LayoutParams backLp = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        backLp.topMargin = DradetixUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams shareLp = (FrameLayout.LayoutParams) ivShare.getLayoutParams();
        shareLp.topMargin = DradetixUtils.getStatusBarHeight(this);

        HttpOceanRepository.getUserRepository().getH5Url()
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<H5UrlBean>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<H5UrlBean> bean) {
                        // The QR image is set only from the success callback, so it stays empty
                        // until the request succeeds.
                        setQrCodeInfo(bean.getData().getSea_url());
                    }
                });
    }

    @Override
    protected void initData() {
        UserInfoBean currentUser = AppUtils.getCurrentUser();
        // Reads the code from the current user; it is shown as plain text and is not fetched over
        // the network.
        tvInviteCode.setText(currentUser.getUser_code());
    }

    @OnClick({R.id.tv_invite_code, R.id.iv_back, R.id.iv_share, R.id.iv_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_code:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Captures the whole fl_container as drawn at tap time; if the URL has not arrived
                // yet, the image has no QR in it.
                final Bitmap viewBitmap = ConvertUtils.view2Bitmap(flContainer);
                DradetixUtils.shareBitmapToSystem(InviteFriendActivity.this, viewBitmap);
                break;
            case R.id.iv_qr:
                break;
            default:
                break;
        }
    }

    /**
     * 根据二维码地址生成二维码图片
     * @param weixinUrl 二维码地址
     */
    private void setQrCodeInfo(String weixinUrl) {
        // The QR is rendered 116 dp wide, converted to pixels for this screen's density, and drawn
        // in the given color.
        ivQr.setImageBitmap(ImageLoader.createQrcodeImage(
                weixinUrl, DradetixUtils.dip2px(this, 116), null , Color.parseColor("#0D5D4C")));
    }
}
