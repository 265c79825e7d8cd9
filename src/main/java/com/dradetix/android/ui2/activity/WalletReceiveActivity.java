/*
 * Shows two receiving QR codes for the wallet. The user can switch between them, attach an amount
 * and remark, and save the card as a picture. On start three requests run: SanSheng code data, an
 * aggregation URL, and the real-name record; the nickname comes from stored user info. Each code
 * response builds a bitmap and keeps it in a field. The binding's type (0 aggregation, 1 SanSheng)
 * decides which bitmap ivQrCode shows, both when a response arrives and when a tab is tapped.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.databinding.ActivityWalletReceiveBinding;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.certification.UserCertificationData;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.qrcode.QrCodeBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.ReceiveAggregationCodeBean;
import com.dradetix.android.ui2.bean.ReceiveCodeBean;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.google.gson.Gson;

/**
 * Description：钱包二维码收款
 */
public class WalletReceiveActivity
        extends TitleBarBindingActivity<ActivityWalletReceiveBinding> {

    /**
     * User info read from preferences in initData; only its name is used here.
     */
    private UserInfoBean userinfo;
    /**
     * Set only when the certification response has a non-zero id.
     */
    private UserCertificationData userCertificationData;
    /**
     * 三盛生成的二维码数据
     */
    private ReceiveCodeBean data;
    /**
     * 聚合生成的二维码图片
     */
    private Bitmap aggregationBitmap;
    /**
     * 三盛二维码图片
     */
    private Bitmap sanShengBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_receive;
    }

    @Override
    protected void initView() {
        findViewById(R.id.titlebar).setBackgroundResource(R.color.translate);

        // The same button toggles. With no amount set, it opens the amount screen using request
        // code 101; with an amount set, it clears the amount in the binding and redraws both
        // codes without it.
        mBinding.tvSetAmount.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mBinding.getAmount())) {
                Intent intent = new Intent(this, SetAmountActivity.class);
                startActivityForResult(intent, 101);
            } else {
                mBinding.setAmount("");
                // data stays null until the first SanSheng response, and processSanShengQrCode
                // writes into it. If that response is still pending, it will draw its code with
                // the amount already cleared, because the amount is read at drawing time.
                if (data != null) {
                    processSanShengQrCode();
                }
                requestAggregationQrCodeInfo();
            }
        });

        // Each tap renders cardView into a new bitmap, so the picture shows the code and amount
        // shown at that moment.
        mBinding.tvSavePicture.setOnClickListener(view -> {
            // 生成bitmap
            Bitmap bitmap = ConvertUtils.view2Bitmap(mBinding.cardView);

            // bitmap插入媒体库以便保存到相册
            DradetixUtils.insertBitmap(WalletReceiveActivity.this, bitmap)
                    .subscribe(new BaseHandleSubscriber<Uri>(this) {
                        @Override
                        protected void onSuccess(Uri uri) {
                            DradetixUtils.toast("保存成功");
                        }
                    });
        });

        mBinding.tvRecord.setOnClickListener(view -> DradetixUtils.startActivity(RecordActivity.class));

        mBinding.tvAggregate.setOnClickListener(view -> {
            // If the aggregation response has not arrived yet, the field is null and the image is
            // cleared.
            mBinding.setType(0);
            mBinding.ivQrCode.setImageBitmap(aggregationBitmap);
        });

        mBinding.tvSansheng.setOnClickListener(view -> {
            mBinding.setType(1);
            mBinding.ivQrCode.setImageBitmap(sanShengBitmap);
        });

        // The screen starts on the aggregation tab.
        mBinding.setType(0);
    }

    @Override
    protected void initData() {
        // The three requests run independently, and their responses can arrive in any order. Each
        // code redraw checks the type, so a late response for the hidden tab only updates its
        // bitmap field.
        requestSanShengQrCodeInfo();
        requestAggregationQrCodeInfo();
        requestUserRealName();

        userinfo = SPUtils.getInstance().getObject("user_info", UserInfoBean.class);
        if (userinfo != null) {
            mBinding.setNickname(userinfo.getName());
        }
    }

    private void requestUserRealName() {
        HttpOceanRepository.getCertificationRepository()
                .getUserCertificationInfo()
                .subscribe(new BaseHandleProgressSubscriber<UserCertificationInfo>(this, this) {
                    @Override
                    protected void onSuccess(UserCertificationInfo bean) {
                        // The response is stored in the intent under "data" before the checks
                        // below, even when it is null.
                        getIntent().putExtra("data", bean);

                        // A null bean or an id of 0 leaves realName unset.
                        if (bean == null || bean.getId() == 0) {
                            return;
                        }

                        userCertificationData = bean.getData();
                        String name = userCertificationData.getName();
                        // Example: a name of length 3 keeps its last character and gets two
                        // asterisks in front, giving "**" plus that character. A one-character
                        // name is shown unchanged.
                        int len = name.length();
                        // 只显示姓名最后一个字，其余用*代替
                        if (len >= 2) {
                            name = name.substring(name.length() - 1);
                            for (int i = 0; i < len - 1; i++) {
                                name = "*" + name;
                            }
                        }
                        mBinding.setRealName(name);
                    }
                });
    }

    /**
     * 三盛支付获取二维码信息
     */
    private void requestSanShengQrCodeInfo() {
        // The binding's amount and remark are sent as they are and may be null before any amount
        // is set, unlike the aggregation request, which substitutes defaults.
        HttpOceanRepository.getSanShengPayRepository().getReceiveCode(mBinding.getAmount(), mBinding.getRemark())
                .subscribe(new BaseHandleProgressSubscriber<ReceiveCodeBean>(this, this) {
                    @Override
                    protected void onSuccess(ReceiveCodeBean bean) {
                        if (bean == null) {
                            return;
                        }

                        data = bean;
                        processSanShengQrCode();
                    }
                });
    }

    /**
     * 获取聚合二维码信息
     */
    private void requestAggregationQrCodeInfo() {
        // An empty or null amount is sent as "0", and a null remark as "".
        HttpOceanRepository.getSanShengPayRepository().getAggregationReceiveCode(
                TextUtils.isEmpty(mBinding.getAmount()) ? "0" : mBinding.getAmount(),
                mBinding.getRemark() == null ? "" : mBinding.getRemark())
                .subscribe(new BaseHandleProgressSubscriber<ReceiveAggregationCodeBean>(this, this) {
                    @Override
                    protected void onSuccess(ReceiveAggregationCodeBean bean) {
                        if (bean == null) {
                            return;
                        }
                        processAggregationQrCode(bean.getUrl());
                    }
                });
    }

    private void processAggregationQrCode(String aggregationUrl) {
        // The URL is encoded at 200dp converted to pixels, with the decoded launcher icon passed
        // along; the bitmap is stored even when the other tab is showing.
        aggregationBitmap = ImageLoader.createQrcodeImage(aggregationUrl,
                DradetixUtils.dip2px(this, 200),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher));
        if (mBinding.getType() == 0) {
            mBinding.ivQrCode.setImageBitmap(aggregationBitmap);
        }
    }

    private void processSanShengQrCode() {
        // data must be non-null, and every caller checks it first. The current amount is written
        // into the same data object before encoding, and the encoded content is the JSON of a
        // QrCodeBean wrapping data under the tag "san_receive_qr_code".
        data.setMoney(mBinding.getAmount());
        QrCodeBean scanBean = new QrCodeBean<>("san_receive_qr_code", data);
        sanShengBitmap = ImageLoader.createQrcodeImage(new Gson().toJson(scanBean),
                DradetixUtils.dip2px(this, 200),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher));
        if (mBinding.getType() == 1) {
            mBinding.ivQrCode.setImageBitmap(sanShengBitmap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the set-amount screen with RESULT_OK and a non-null intent are
        // handled; any other result leaves the amount and both codes unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            String amount = data.getStringExtra("amount");
            String remark = data.getStringExtra("remark");
            // The comparison runs before the binding is updated, so it compares the new remark
            // with the previous one.
            boolean sameRemark = TextUtils.equals(remark, mBinding.getRemark());
            mBinding.setAmount(amount);
            mBinding.setRemark(remark);
            // If the earlier SanSheng response has already arrived and the remark is unchanged,
            // the code is re-encoded locally (the local code carries no remark). Otherwise the
            // request is sent again with the new amount and remark. The aggregation code is always
            // requested again.
            if (this.data != null && sameRemark) {
                processSanShengQrCode();
            } else {
                requestSanShengQrCodeInfo();
            }
            requestAggregationQrCodeInfo();
        }
    }

    @Override
    protected int getTitleBarLayoutId() {
        return R.layout.activity_translate_title_bar;
    }

    @Override
    public String setCenterTitle() {
        return "二维码收款";
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    @Override
    public int getTitleTextColor() {
        return Color.WHITE;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public void setLeftClick() {
        finish();
    }
}
