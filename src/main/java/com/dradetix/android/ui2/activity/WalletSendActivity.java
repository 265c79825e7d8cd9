/*
 * Shows the user's payment codes and runs a payment flow chosen by the intent extra "type". With 1
 * it asks for the pay password and shows an Alipay code for the passed amount. With any value
 * other than 0 or 1 it fetches a general code and a pay code. The pay code is serialised to JSON
 * with the amount from the binding and drawn as a QR image. requestQrScanResult then asks the
 * server again one second after each not-confirmed reply, until a result opens
 * MoneySendInfoActivity. SetAmountActivity returns a new amount through onActivityResult, which
 * redraws the code.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.databinding.ActivityWalletSendBinding;
import com.dradetix.android.entity.qrcode.QrCodeBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.bean.PayCodeBean;
import com.dradetix.android.ui2.bean.ReceiveAggregationCodeBean;
import com.dradetix.android.ui2.bean.ScanResultBean;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.QrCodeUtils;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WalletSendActivity extends TitleBarBindingActivity<ActivityWalletSendBinding> {

    @Override
    public int getTitleTextColor() {
        return Color.WHITE;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * Amount and remark start from the intent and are replaced by values returned from
     * SetAmountActivity; the pay code itself reads the amount from the binding, not from this
     * field.
     */
    private String amount;
    private String remark;
    /**
     * Mode from the intent extra "type"; it is -1 when the extra is missing, which falls into the
     * default branch of every switch on it.
     */
    private int wayType;
    /**
     * Last pay code from the server. It is null until requestSanShengQrCodeInfo succeeds, and
     * processQrCode and requestQrScanResult both need it set.
     */
    private PayCodeBean data;
    private ScanResultBean scanResultBean;
    /**
     * Cached pay-code image, so resetQrCode can put it back into ivQrcode1 when type 1 is
     * selected.
     */
    private Bitmap sanShengBitmap;
    private Bitmap alipayPersonBitmap;
    /**
     * True from the start of a poll chain until it ends with a result, or with any error other
     * than the not-confirmed reply; processQrCode checks it before starting a chain.
     */
    private boolean polling;

    @Override
    public void setLeftClick() {
        finish();
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getTitleBarLayoutId() {
        return R.layout.activity_translate_title_bar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_send;
    }

    @Override
    protected void initData() {



        // wayType is filled in initView, so this switch depends on initView having run first. Mode
        // 0 does nothing here and waits for the user to set an amount.
        switch (wayType){

            case 0:
                break;
            case 1:
                showPayPasswordDialog(amount);
                break;
            default:

                requestQrCodeInfo();
                requestSanShengQrCodeInfo();

                // Placeholder barcode and QR image built from a fixed string. They are drawn at
                // once and replaced when requestQrCodeInfo returns a non-null value.
                Bitmap mBitmap = ImageLoader.createBarcode("169891564987484561865421");
                Bitmap mBitmap1 = ImageLoader.createQrcodeImage("169891564987484561865421", DradetixUtils.dip2px(this, 215), BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_app_launcher));
                mBinding.ivBarcode.setImageBitmap(mBitmap);
                mBinding.ivQrcode.setImageBitmap(mBitmap1);

                break;
        }

    }


    @Override
    protected void initView() {
        mBinding.titleBar.setLeftDrawable(R.mipmap.topbar_back_white);
        mBinding.titleBar.setTitleTextSize(18);
        mBinding.titleBar.setLeftClick(view -> finish());

        // Read before any listener is set, because the tvSetAmount handler and initData both
        // branch on it.
        wayType = getIntent().getIntExtra("type", -1);
        amount = getIntent().getStringExtra("amount");
        remark = getIntent().getStringExtra("remark");

        // Only mode 1 shows the amount and remark passed in the intent.
        if(wayType==1) {
            mBinding.setAmount(amount);
            mBinding.setRemark(remark);
        }
        mBinding.setWayType(wayType);


        mBinding.tvSetAmount.setOnClickListener(v -> {

            switch (wayType) {
                case 0:
                case 1:

                    // Modes 0 and 1 always open SetAmountActivity with the current values
                    // prefilled; the answer comes back in onActivityResult under request 101.
                    Intent intent = new Intent(this, SetAmountActivity.class);
                    intent.putExtra("amount", amount);
                    intent.putExtra("remark", remark);
                    startActivityForResult(intent, 101);
                    break;
                default:
                    // In default mode this button toggles. An empty amount opens
                    // SetAmountActivity; otherwise the amount is cleared and a held pay code is
                    // redrawn without it.
                    if (TextUtils.isEmpty(mBinding.getAmount())) {
                        startActivityForResult(new Intent(this, SetAmountActivity.class), 101);
                    } else {
                        mBinding.setAmount("");
                        if (data != null) {
                            processQrCode();
                        }
                    }
                    break;

            }


        });

        mBinding.tvScan.setOnClickListener(v -> {
            QrCodeUtils.startScan(WalletSendActivity.this, null);
        });

        mBinding.tvAggregation.setOnClickListener(v -> {

            // The type is stored on the binding. resetQrCode only redraws for type 1, so switching
            // to type 0 changes nothing else here.
            mBinding.setType(0);
            resetQrCode();

        });

        mBinding.tvSanSheng.setOnClickListener(v -> {
            mBinding.setType(1);
            resetQrCode();

        });
        // Starts on type 0 each time the view is built.
        mBinding.setType(0);

    }

    private void showPayPasswordDialog(String money) {
        InputPayPwdDialog payPwdDialog = new InputPayPwdDialog(this, false);
        payPwdDialog.setOnInputOkListener(password -> requestAlipayPersonQrCodeInfo(money,password));
        // Cancelling closes the screen in modes 0 and 1; in any other mode this listener does
        // nothing.
        payPwdDialog.setOnInputCancelListener(() -> {


            switch (wayType){
                case 0:
                case 1:


                    DradetixUtils.toast("您取消了付款");
                    finish();
                    break;

            }




        });
        payPwdDialog.showDialog();
    }


    /**
     * Sends the amount and the password typed into the dialog. A null response draws nothing, and
     * errors are left to BaseHandleProgressSubscriber.
     */
    private void requestAlipayPersonQrCodeInfo(String money, String password) {
        HttpOceanRepository.getSanShengPayRepository()
                .getAliPayCode(money,password)
                .subscribe(new BaseHandleProgressSubscriber<ReceiveAggregationCodeBean>(this, this) {
                    @Override
                    protected void onSuccess(ReceiveAggregationCodeBean response) {
                        if (response != null) {
                            processAlipayPersonQrCode(response.getUrl());
                        }
                    }
                });
    }


    private void processAlipayPersonQrCode(String qrCode) {
        // Drawn at 156 dp into ivQrcode, smaller than the 215 dp used for the other codes, and
        // kept in alipayPersonBitmap.
        alipayPersonBitmap = ImageLoader.createQrcodeImage(qrCode, DradetixUtils.dip2px(this, 156), BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_app_launcher));
        mBinding.ivQrcode.setImageBitmap(alipayPersonBitmap);

    }


    private void requestQrCodeInfo() {

        HttpOceanRepository.getSanShengPayRepository().getQrCode()
                .subscribe(new BaseHandleProgressSubscriber<String>(this, this) {
                    @Override
                    protected void onSuccess(String url) {

                        // A null URL leaves the placeholder images from initData in place.
                        if (url != null) {

                            // The same URL feeds both the barcode and the QR image.
                            Bitmap mBitmap = ImageLoader.createBarcode(url);
                            Bitmap mBitmap1 = ImageLoader.createQrcodeImage(url, DradetixUtils.dip2px(WalletSendActivity.this, 215), BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_app_launcher));
                            mBinding.ivBarcode.setImageBitmap(mBitmap);
                            mBinding.ivQrcode.setImageBitmap(mBitmap1);
                        }

                    }
                });
    }

    private void requestSanShengQrCodeInfo() {

        // Takes the amount from the binding at call time. The response is stored in data before
        // drawing, so later redraws and the poll can reuse it.
        HttpOceanRepository.getSanShengPayRepository().getPayCode(mBinding.getAmount())
                .subscribe(new BaseHandleProgressSubscriber<PayCodeBean>(this, this) {
                    @Override
                    protected void onSuccess(PayCodeBean response) {
                        if (response != null) {
                            data = response;
                            processQrCode();
                        }
                    }
                });
    }

    private void resetQrCode() {

        // For type 0 nothing is redrawn. For type 1 the cached image is put back, and that image
        // is null if no pay code has been drawn yet.
        if(mBinding.getType()!=0){

            mBinding.ivQrcode1.setImageBitmap(sanShengBitmap);

        }

    }

    private void processQrCode() {

        // Writes the current amount into the held pay code before encoding, so each redraw carries
        // the latest value. For example, setting "50" and then clearing it with the toggle gives
        // two images from the same data: one with money "50" and one with an empty money.
        data.setMoney(mBinding.getAmount());
        // The pay code is wrapped with a fixed tag and serialised by Gson, so the QR image holds
        // JSON rather than a bare number.
        QrCodeBean<PayCodeBean> qrCodeBean = new QrCodeBean<>("san_send_qr_code", data);
        sanShengBitmap = ImageLoader.createQrcodeImage(new Gson().toJson(qrCodeBean), DradetixUtils.dip2px(this, 215), BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_app_launcher));
        mBinding.ivQrcode1.setImageBitmap(sanShengBitmap);
        // Polling starts only if no chain is already running, so a redraw after an amount change
        // does not add a second chain.
        if (!polling) {
            polling = true;
            requestQrScanResult();
        }
    }

    private void requestQrScanResult() {
        // Reads the pay code number from data on every call, including each retry.
        HttpOceanRepository.getSanShengPayRepository()
                .getScanResult(data.getPay_code_number())
                .subscribe(new BaseHandleSubscriber<ScanResultBean>(this) {
                    @Override
                    protected void onSuccess(ScanResultBean response) {
                        // Clearing the flag lets a later processQrCode start a new poll. This
                        // activity stays open under MoneySendInfoActivity.
                        polling = false;
                        scanResultBean = response;

                        Intent intent = new Intent(WalletSendActivity.this, MoneySendInfoActivity.class);
                        intent.putExtra("item", scanResultBean);
                        startActivity(intent);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a server-code error with the exact not-confirmed message schedules
                        // a retry, and polling stays true during the wait. Any other error ends
                        // the chain and falls back to the base error handling.
                        if (e instanceof ServerCodeErrorException) {
                            if ("收款方未确认".equals(e.getMessage())) {
                                // the payee has not confirmed yet: poll again after one second
                                Observable.timer(1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseHandleSubscriber<Long>(WalletSendActivity.this) {
                                            @Override
                                            protected void onSuccess(Long response) {
                                                // Each retry is a fresh request with a new
                                                // subscriber, so the chain goes on until a success
                                                // or a different error.
                                                requestQrScanResult();
                                            }
                                        });
                            } else {
                                polling = false;
                                super.onError(e);
                            }
                        } else {
                            polling = false;
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 101 that carries an Intent updates the amount. Everything
        // else, such as the scan started from tvScan, goes to QrCodeUtils.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            this.amount = data.getStringExtra("amount");
            this.remark = data.getStringExtra("remark");
            mBinding.setAmount(amount);
            mBinding.setRemark(remark);

            // this.data is the held pay code, while the parameter data is the returned Intent.
            // With a code held, the image is redrawn locally with the new amount; otherwise a new
            // code is requested with the amount just bound.
            if (this.data != null) {
                processQrCode();
            } else {
                requestSanShengQrCodeInfo();
            }
        } else{
            QrCodeUtils.handleQrCodeResultWithAction(requestCode, resultCode, data);

        }
    }

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }
}
